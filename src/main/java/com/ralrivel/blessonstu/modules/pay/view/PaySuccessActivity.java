/*
 * Runs the screen shown after a payment. onCreate fills two message lines and a WeChat id from a
 * semicolon-separated preference string and reads orderId from the launching intent. onResume
 * calls the presenter's isCompleteOemProduct once; its answer can lead through
 * isCompleteOemProduct and getSt to a web page that carries st and orderId. onResume also reloads
 * a recommended-course list for the intent's productId on every resume. Clicks either leave with
 * result code 8194, copy the WeChat id, or confirm the order, save its success message back into
 * the preference and open ExistedOrderActivity.
 */
package com.ralrivel.blessonstu.modules.pay.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.base.SimpleWebActivity;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.pay.constant.PayConstant;
import com.ralrivel.blessonstu.modules.pay.presenter.IPaySuccessPresenter;
import com.ralrivel.blessonstu.modules.pay.presenter.PaySuccessPressenter;
import com.ralrivel.blessonstu.modules.pay.service.IPayService;
import com.ralrivel.blessonstu.modules.pay.vo.PurchaseVo;
import com.ralrivel.blessonstu.modules.takecourse.service.ITakeCourseService;
import com.ralrivel.blessonstu.modules.takecourse.view.CourseInfoActivity;
import com.ralrivel.blessonstu.modules.takecourse.vo.CourseRelationVo;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.wxapi.WXPayEntryActivity;
import com.ralrivel.http.ApiServiceManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;
import net.ralrivel.aeduui.widget.xscrollview.AeduFullyListView;

import retrofit2.Response;

public class PaySuccessActivity extends BaseActivity<IPaySuccessView, IPaySuccessPresenter> implements IPaySuccessView {
    @BindView(R.id.view_pay_successBack)
    View mViewPaySuccessBack;
    @BindView(R.id.tv_success_teacherVX)
    TextView mTeacherVx;

    @BindView(R.id.tv_pay_msg1)
    TextView msg1Tv;
    @BindView(R.id.tv_pay_msg2)
    TextView msg2Tv;
    @BindView(R.id.tv_pay_copyWx)
    TextView copyWxTv;
    @BindView(R.id.lv_order_like)
    AeduFullyListView mLikeLv;
    /**
     * WeChat id shown in mTeacherVx and copied by the copy click; it is set only in onCreate, so a
     * newly saved preference takes effect only the next time this screen is created.
     */
    private String wxStr;
    @BindView(R.id.ll_pay_seeOrader)
    LinearLayout seeOrderLl;
    /**
     * Order id from the launching intent, null if the extra is missing. It is passed to the
     * presenter check, to getSt, to the web URL and to the order-confirm request.
     */
    private String orderId;
    @BindView(R.id.ll_order_like)
    LinearLayout mLikeLl;

    /**
     * Limits the presenter check in onResume to the first resume of this instance, while the
     * course list below reloads on every resume.
     */
    private boolean showed = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "12-Android-Payment-successful");
        // Stored message format: "<line 1>;<WeChat id>;<line 2>"
        String[] msg = new AeduPreferenceUtils(BLessonStuApp.getInstance(), "com.ralrivel.blessonstu.teacherWeiChat")
                .getString("vxMessage", "请务必添加助教老师微信;demo-wechat-id;获取课程服务，学习资料").split(";");
        // A stored value with no semicolon splits into a single element, so msg[1] throws and
        // wxStr falls back to the fixed id.
        try {
            wxStr = msg[1];
        } catch (Exception e) {
            wxStr = "demo-wechat-id";
        }
        msg1Tv.setText(msg[0]);
        msg2Tv.setText(msg.length > 2 ? msg[2] : "");
        mTeacherVx.setText("微信号：" + wxStr);
        // onResume runs after onCreate, so orderId is already set when the presenter check and the
        // request below use it.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!showed) {
            // The result comes back through isCompleteOemProduct on this view.
            getPresenter().isCompleteOemProduct(orderId);
            showed = true;
        }
        // Runs on every resume, so coming back from a course page fetches the list again and
        // replaces the adapter.
        Map<String, String> param = new HashMap<>();
        param.put("productId", getIntent().getStringExtra("productId"));
        ApiServiceManager.getService(ITakeCourseService.class).productPopularizeList(param).enqueue(new CommonCallback<CourseRelationVo>() {
            @Override
            public void onResponse(Response<CourseRelationVo> response) {
                CourseRelationVo courseRelationVo = response.body();
                // A null body, a null list or an empty list hides the whole recommendation section
                // instead of showing an empty list.
                if (null != courseRelationVo && null != courseRelationVo.getList() && !courseRelationVo.getList().isEmpty()) {
                    mLikeLl.setVisibility(View.VISIBLE);
                    // The adapter reads the courseRelationVo captured from this response, and
                    // getItem indexes its list directly by row position.
                    mLikeLv.setAdapter(new BaseAdapter() {
                        @Override
                        public int getCount() {
                            return courseRelationVo.getList().size();
                        }

                        @Override
                        public CourseRelationVo.ListBean getItem(int position) {
                            return courseRelationVo.getList().get(position);
                        }

                        @Override
                        public long getItemId(int position) {
                            return position;
                        }

                        @Override
                        public View getView(final int position, View convertView, ViewGroup parent) {
                            MViewHolder viewHolder;
                            // Inflates the row and looks up its five child views once, keeping
                            // them in the tag; recycled rows reuse the holder.
                            if (convertView == null) {
                                convertView = LayoutInflater.from(PaySuccessActivity.this).inflate(R.layout.item_course_relation, null);
                                viewHolder = new MViewHolder();
                                viewHolder.labelTv = convertView.findViewById(R.id.tv_category_label);
                                viewHolder.itemTab = convertView.findViewById(R.id.ll_item_tab);
                                viewHolder.buyNumTv = convertView.findViewById(R.id.tv_has_buy_num);
                                viewHolder.image = convertView.findViewById(R.id.iv_abs_image_path);
                                viewHolder.realPrice = convertView.findViewById(R.id.tv_real_price);
                                convertView.setTag(viewHolder);
                            } else {
                                viewHolder = (MViewHolder) convertView.getTag();
                            }
                            // The label view gets the short name only when the category label is
                            // non-empty; otherwise labelTv is cleared.
                            if (!TextUtils.isEmpty(getItem(position).getCategoryLabel())) {
                                viewHolder.labelTv.setText(getItem(position).getShortName());
                            } else {
                                viewHolder.labelTv.setText("");
                            }

                            viewHolder.buyNumTv.setText(getItem(position).getHasBuyNum() + "人已购买");
                            // A real price of exactly 0 shows the free text; any other value is
                            // shown after the yuan sign.
                            if (getItem(position).getRealPrice() == 0) {
                                viewHolder.realPrice.setText("免费");
                            } else {
                                viewHolder.realPrice.setText("￥" + getItem(position).getRealPrice());
                            }
                            // Glide loads the image path when present; otherwise it loads nothing,
                            // which clears the ImageView and any earlier request on it.
                            if (!TextUtils.isEmpty(getItem(position).getAbsImagePath())) {
                                Glide.with(PaySuccessActivity.this).load(getItem(position).getAbsImagePath()).into(viewHolder.image);
                            } else {
                                Glide.with(PaySuccessActivity.this).load((String) null).into(viewHolder.image);
                            }
                            // The listener is set again on each bind, so a recycled row opens the
                            // course at its current position rather than the one it first showed.
                            viewHolder.itemTab.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(PaySuccessActivity.this, CourseInfoActivity.class);
                                    intent.putExtra("productId", getItem(position).getId());
                                    startActivity(intent);
                                }
                            });
                            return convertView;
                        }

                        class MViewHolder {
                            TextView labelTv;
                            TextView buyNumTv;
                            ImageView image;
                            LinearLayout itemTab;
                            TextView realPrice;
                        }
                    });
                } else {
                    mLikeLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Handles all three clickable views; the generated binding routes each click here through a
     * debouncing listener.
     */
    @OnClick({R.id.view_pay_successBack, R.id.tv_pay_copyWx, R.id.ll_pay_seeOrader})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_pay_successBack:
                // Same result code as onBackPressed, so the caller sees the same result whichever
                // way the screen is left.
                setResult(PayConstant.PURCHASE_COURSE_RESULT_COOD);
                finish();
                break;
            case R.id.tv_pay_copyWx:
                // Reports the copy through the presenter with an empty parameter map and an
                // analytics event before writing the clipboard.
                copyWXNetDataBuriedPoint();
                MobclickAgent.onEvent(BLessonStuApp.getInstance(), "12-android-copyWXNumSuccess");
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", wxStr));
                ToastUtil.show("微信已复制");
                break;
            case R.id.ll_pay_seeOrader:
                Map<String, String> param = new HashMap<>();
                param.put("orderId", orderId);
                // The confirm response does two things: its success message replaces the
                // preference that onCreate splits, and the whole body goes to ExistedOrderActivity
                // as the purchase extra with orderType 1.
                ApiServiceManager.getService(IPayService.class).orderConfirm(param).enqueue(new CommonCallback<PurchaseVo>() {
                    @Override
                    public void onResponse(Response<PurchaseVo> response) {
                        new AeduPreferenceUtils(BLessonStuApp.getInstance(), "com.ralrivel.blessonstu.teacherWeiChat")
                                .save("vxMessage", response.body().getSuccessMsg());
                        Intent intent = new Intent(PaySuccessActivity.this, ExistedOrderActivity.class);
                        intent.putExtra(WXPayEntryActivity.PURCHASE, response.body());
                        intent.putExtra("orderType", 1);
                        startActivity(intent);
                    }
                });

                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(PayConstant.PURCHASE_COURSE_RESULT_COOD);
        finish();
    }

    @Override
    protected IPaySuccessPresenter createPresenter() {
        return new PaySuccessPressenter(this, this);
    }

    @Override
    protected IPaySuccessView createView() {
        return this;
    }

    private void copyWXNetDataBuriedPoint() {
        getPresenter().copyWXNetDataBuriedPoint(new HashMap<String, String>());
    }

    /**
     * Callbacks for the presenter's copy report; both only log.
     */
    @Override
    public void onSucces() {
        Log.d("PaySuccessActivity", "Data buried point success");
    }

    @Override
    public void onFail() {
        Log.d("PaySuccessActivity", "Data buried point success");
    }

    @Override
    public void isCompleteOemProduct(int isOemCard, int isCompleteOem) {
        // Only isOemCard 1 with isCompleteOem 2 goes on to request st for this order; every other
        // combination does nothing.
        if (1 == isOemCard && 2 == isCompleteOem) {
            getPresenter().getSt(orderId);
        }
    }

    @Override
    public void getSt(String st) {
        // A null or empty st shows an error toast. Otherwise a web page opens with st and orderId
        // as query parameters and "no" as the third argument.
        if (TextUtils.isEmpty(st)) {
            ToastUtil.show("数据错误");
        } else {
            String url = "https://portal.example/megrezwap/klassoemproduct/selectGradeSpecialty.do?st=" + st;
            SimpleWebActivity.start(this, url + "&orderId=" + orderId, "no");
        }
    }
}
