/*
 * Shows and edits parental-control settings: a learning-time limit, two on/off switches (learning
 * status and order flag) and a 4-digit supervision code. Current values are read from the shared
 * login info in BLessonContext, and each change goes to the presenter as a string. A request
 * stores its target value in one of the succ* fields and shows a loading dialog. Only the matching
 * success callback writes that pending value into the shared login info and refreshes the widget,
 * so a failure leaves both untouched. The time picker and code dialogs are built once and then
 * reused.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.mine.presenter.IMineParentControlPresenter;
import com.ralrivel.blessonstu.modules.mine.presenter.ParentControlPresenter;
import com.ralrivel.blessonstu.modules.mine.widget.CodeInputLayout;
import com.ralrivel.blessonstu.modules.mine.widget.IInputCodeListenner;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.blessonstu.widget.ScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own view: the presenter is built with this activity and reports results through the
 * ...Succ and ...Fail callbacks below.
 */
public class ParentControlActivitiy extends BaseActivity<IMineParentControlView, IMineParentControlPresenter>
    implements IMineParentControlView {

  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.iv_back_arrow)
  ImageView mArrowIv;
  @BindView(R.id.iv_parent_control)
  ImageView mControlIv;
  @BindView(R.id.ll_control_content)
  LinearLayout mContentLl;
  @BindView(R.id.tv_control_title_tv)
  TextView mTitleTvTv;
  @BindView(R.id.rl_control_changeParentCode)
  RelativeLayout mChangeParentCodeRl;
  @BindView(R.id.tv_time_lock_title)
  TextView mLockTitleTv;
  @BindView(R.id.iv_time_lock)
  ImageView mLockIv;
  @BindView(R.id.tv_control_timeShow)
  TextView mTimeShowTv;
  @BindView(R.id.iv_time_lock_arrow)
  ImageView mLockArrowIv;
  @BindView(R.id.tv_time_clock_title)
  TextView mClockTitleTv;
  @BindView(R.id.iv_time_clock)
  ImageView mClockIv;
  @BindView(R.id.iv_time_clock_changer)
  ImageView mClockChangerIv;
  @BindView(R.id.tv_pay_title)
  TextView mTitleTv;
  @BindView(R.id.iv_icon_pay)
  ImageView mPayIv;
  @BindView(R.id.iv_pay_changer)
  ImageView mChangerIv;
  @BindView(R.id.tv_control_pass)
  TextView mPassTv;

  /**
   * Local display state only: true while the settings panel is visible. It is flipped by the
   * master switch icon and never sent to the presenter.
   */
  private boolean isControl = true;
  private Dialog mTimeDialog;
  /**
   * Label of the last tapped time chip. It stays empty until a chip is tapped, and the time
   * dialog's dismiss listener reads it to decide whether a request is needed.
   */
  private String seleteTime = "";
  /**
   * Chip labels in grid order. A numeric label becomes minutes by stripping "分钟" (for example
   * "90分钟" gives 90), and "不设置" stands for 0, meaning no limit.
   */
  private final String[] timeNames = {"120分钟", "90分钟", "60分钟", "30分钟", "不设置"};

  private ParentControlActivitiy mContext;
  private Dialog mDialog;
  private String mInputCode;
  private CodeInputLayout inputLayout;
  private String parentPwd;
  /**
   * Empty while the code dialog waits for the first entry; it then holds that entry until the
   * confirmation is compared against it.
   */
  private String firstTimeInput = "";
  /**
   * The new code sent in a request, which becomes parentPwd only after changePwdSucc.
   */
  private String succChangePwd;
  /**
   * Pending target values for the time limit, learning status and order flag, applied to the
   * shared login info only in their success callbacks.
   */
  private int succTimeLength = 0;
  private int succStatus = 0;
  private int succPayStetus = 0;

  @Override
  protected IMineParentControlPresenter createPresenter() {
    return new ParentControlPresenter(this, this);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = this;
    setContentView(R.layout.activity_parent_control);
    // Restores the current code after recreation; on a fresh start it comes from the launching
    // intent's "parentPwd" extra.
    if (null != savedInstanceState) {
      parentPwd = savedInstanceState.getString("parentPwd");
    } else {
      parentPwd = getIntent().getStringExtra("parentPwd");
    }
    ButterKnife.bind(this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("parentPwd", parentPwd);
  }

  @Override
  protected void initView(View view) {
    super.initView(view);
    mTvTitle.getPaint().setFakeBoldText(true);
    mTitleTvTv.getPaint().setFakeBoldText(true);
    mLockTitleTv.getPaint().setFakeBoldText(true);
    mClockTitleTv.getPaint().setFakeBoldText(true);
    mTitleTv.getPaint().setFakeBoldText(true);
    mPassTv.getPaint().setFakeBoldText(true);
    mControlIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reads isControl before flipping it: while the panel is shown, a tap hides it and shows
        // the off icon. The next tap reverses both.
        mContentLl.setVisibility(isControl ? View.GONE : View.VISIBLE);
        mControlIv.setImageResource(isControl ? R.drawable.ic_control_off : R.drawable.ic_control_on);
        isControl = !isControl;
      }
    });
    // A stored time of 0 is shown as "不设置"; any other value is shown with a minute suffix, for
    // example 60 becomes "60分钟".
    if (BLessonContext.getInstance().getLoginInfo().getParental().getLearningTime() == 0) {
      mTimeShowTv.setText("不设置");
    } else {
      mTimeShowTv.setText(BLessonContext.getInstance().getLoginInfo().getParental().getLearningTime() + "分钟");
    }

    // Only status 1 shows the on icon; every other value shows off.
    if (1 == BLessonContext.getInstance().getLoginInfo().getParental().getLearningStatus()) {
      mClockChangerIv.setImageResource(R.drawable.ic_control_on);
    } else {
      mClockChangerIv.setImageResource(R.drawable.ic_control_off);
    }

    mClockChangerIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BLessonStuLoadingDialog.show(mContext);
        // Requests the opposite state: 1 asks for "2", and any other value asks for "1". The
        // target is kept in succStatus so changeParentalLearningStatusSucc can store it.
        if (1 == BLessonContext.getInstance().getLoginInfo().getParental().getLearningStatus()) {
          succStatus = 2;
          getPresenter().changeParentalLearningStatus("2");
        } else {
          succStatus = 1;
          getPresenter().changeParentalLearningStatus("1");
        }
      }
    });

    if (1 == BLessonContext.getInstance().getLoginInfo().getParental().getOrderFlag()) {
      mChangerIv.setImageResource(R.drawable.ic_control_on);
    } else {
      mChangerIv.setImageResource(R.drawable.ic_control_off);
    }
    mChangerIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BLessonStuLoadingDialog.show(mContext);
        // Same toggle for the order flag: 1 requests "2", anything else requests "1", with the
        // target kept in succPayStetus.
        if (1 == BLessonContext.getInstance().getLoginInfo().getParental().getOrderFlag()) {
          succPayStetus = 2;
          getPresenter().changeParentalOrderFlag("2");
        } else {
          succPayStetus = 1;
          getPresenter().changeParentalOrderFlag("1");
        }
      }
    });


    mArrowIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @OnClick({R.id.iv_time_lock_arrow, R.id.tv_control_timeShow})
  public void onViewClicked(View view) {
    // The arrow and the time text both open the same picker.
    switch (view.getId()) {
      case R.id.iv_time_lock_arrow:
      case R.id.tv_control_timeShow:
        showTimeDialog();
        break;
    }
  }

  private void showTimeDialog() {
    // Built only on first use, so the chip list and its initial selection reflect the label at
    // first opening. Later openings reuse the same beans and selection.
    if (null == mTimeDialog) {
      mTimeDialog = new Dialog(this, R.style.BottomDialog);
      View view = LayoutInflater.from(this).inflate(R.layout.dialog_change_time_length, null);
      TextView title = view.findViewById(R.id.tv_parentManage_title);
      title.getPaint().setFakeBoldText(true);
      view.findViewById(R.id.iv_dialog_dimiss).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mTimeDialog.dismiss();
        }
      });
      ScrollGridView scrollGridView = view.findViewById(R.id.grv_time_control);
      final List<TimeBean> timeBeans = new ArrayList<>();
      for (int i = 0; i < timeNames.length; i++) {
        TimeBean bean = new TimeBean();
        // Pre-selects the chip whose label equals the displayed text, for example "60分钟" when the
        // stored time is 60. A value matching no label leaves no chip selected.
        bean.setSeleted(timeNames[i].equals(mTimeShowTv.getText().toString()));
        bean.setName(timeNames[i]);
        timeBeans.add(bean);
      }
      final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
          return null == timeBeans ? 0 : timeBeans.size();
        }

        @Override
        public TimeBean getItem(int position) {
          return timeBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
          return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
          ViewHolder holder = null;
          // Standard holder reuse: a recycled row keeps its TextView in the tag, so inflation
          // happens only for new rows.
          if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_control_choose_time, null);
            holder = new ViewHolder();
            holder.showTv = convertView.findViewById(R.id.tv_chooseTime_show);
            convertView.setTag(holder);
          } else {
            holder = (ViewHolder) convertView.getTag();
          }
          holder.showTv.setText(timeBeans.get(position).getName());
          // The selected chip gets the selected background and white text; the others get the pass
          // background and grey text.
          holder.showTv.setBackgroundResource(timeBeans.get(position).isSeleted() ? R.drawable.shape_control_choose_time_seleted : R.drawable.shape_control_choose_time_pass);
          holder.showTv.setTextColor(Color.parseColor(timeBeans.get(position).isSeleted() ? "#ffffff" : "#666666"));
          return convertView;
        }

        class ViewHolder {
          TextView showTv;
        }
      };
      scrollGridView.setAdapter(adapter);
      scrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          // Single selection: all flags are cleared before the tapped one is set. Tapping only
          // records the label; nothing is sent until the dialog is dismissed.
          for (int i = 0; i < timeBeans.size(); i++) {
            timeBeans.get(i).setSeleted(false);
          }
          timeBeans.get(position).setSeleted(true);
          seleteTime = timeBeans.get(position).getName();
          adapter.notifyDataSetChanged();
        }
      });
      mTimeDialog.setContentView(view);
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      // Sizes the content to the display's width and height minus R.dimen.dp0. Combined with FILL
      // gravity, this makes the dialog cover the screen.
      layoutParams.width = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.dp0);
      layoutParams.height = getResources().getDisplayMetrics().heightPixels - getResources().getDimensionPixelSize(R.dimen.dp0);
      view.setLayoutParams(layoutParams);
      mTimeDialog.getWindow().setGravity(Gravity.FILL);
      mTimeDialog.getWindow().setWindowAnimations(R.style.BottomDialog);
    }
    mTimeDialog.show();
    // Registered on every show, replacing the earlier listener. Closing the dialog is what submits
    // the choice.
    mTimeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        // No chip tapped yet means no request.
        if (TextUtils.isEmpty(seleteTime)) {
          return;
        }
        // Choosing "不设置" sends 0, unless the stored time is already 0.
        if (seleteTime.equals("不设置")) {
          if (BLessonContext.getInstance().getLoginInfo().getParental().getLearningTime() == 0) {
            return;
          }
          updateLength(0);
        } else {
          // For example "30分钟" parses to 30; if that equals the stored time, no request is made.
          int length = Integer.parseInt(seleteTime.replace("分钟", ""));
          if (length == BLessonContext.getInstance().getLoginInfo().getParental().getLearningTime()) {
            return;
          }
          updateLength(length);
        }

      }
    });
  }

  /**
   * Remembers the length for changeTimeLengthSucc and sends it as a decimal string, for example 90
   * becomes "90".
   */
  private void updateLength(int length) {
    BLessonStuLoadingDialog.show(mContext);
    succTimeLength = length;
    getPresenter().changeParentalLearningTime(length + "");
  }

  /**
   * Commits the pending length to the shared login info, then redraws the label with the same
   * 0-means-"不设置" rule used in initView.
   */
  @Override
  public void changeTimeLengthSucc() {
    ToastUtil.show("修改成功");
    BLessonContext.getInstance().getLoginInfo().getParental().setLearningTime(succTimeLength);
    if (BLessonContext.getInstance().getLoginInfo().getParental().getLearningTime() == 0) {
      mTimeShowTv.setText("不设置");
    } else {
      mTimeShowTv.setText(BLessonContext.getInstance().getLoginInfo().getParental().getLearningTime() + "分钟");
    }
  }

  /**
   * On failure the shared value and label keep their old state; only a toast is shown.
   */
  @Override
  public void changeTimeLengthFail() {
    ToastUtil.show("修改失败");
  }

  /**
   * Stores the requested status, then picks the icon from the stored value, so the switch matches
   * the shared login info.
   */
  @Override
  public void changeParentalLearningStatusSucc() {
    ToastUtil.show("修改成功");
    BLessonContext.getInstance().getLoginInfo().getParental().setLearningStatus(succStatus);
    if (1 == BLessonContext.getInstance().getLoginInfo().getParental().getLearningStatus()) {
      mClockChangerIv.setImageResource(R.drawable.ic_control_on);
    } else {
      mClockChangerIv.setImageResource(R.drawable.ic_control_off);
    }
  }

  @Override
  public void changeParentalLearningStatusFail() {
    ToastUtil.show("修改失败");
  }

  /**
   * Same commit-then-redraw step for the order flag, using succPayStetus.
   */
  @Override
  public void changePayStatusSucc() {
    ToastUtil.show("修改成功");
    BLessonContext.getInstance().getLoginInfo().getParental().setOrderFlag(succPayStetus);
    if (1 == BLessonContext.getInstance().getLoginInfo().getParental().getOrderFlag()) {
      mChangerIv.setImageResource(R.drawable.ic_control_on);
    } else {
      mChangerIv.setImageResource(R.drawable.ic_control_off);
    }
  }

  @Override
  public void changePayStatusFail() {
    ToastUtil.show("修改失败");
  }

  /**
   * The confirmed new code becomes parentPwd, so it is sent as the current code in the next change
   * and is saved with the instance state.
   */
  @Override
  public void changePwdSucc() {
    parentPwd = succChangePwd;
    ToastUtil.show("修改成功");
  }

  @Override
  public void changePwdFil() {
    ToastUtil.show("修改失败");
  }

  @OnClick({R.id.rl_control_changeParentCode})
    public void changeParentCode() {
      showParentDialog();
  }

  private void showParentDialog() {
    // Connects the code input widget to this activity: each edit is mirrored into mInputCode, and
    // the confirm button drives a two-step entry.
    final IInputCodeListenner iInputCodeListenner = new IInputCodeListenner() {
      @Override
      public void codeChangeListener(String code) {
        mInputCode = code;
      }

      @Override
      public void dimissView() {
        mDialog.dismiss();
      }

      @Override
      public void clickSure() {
        // Exactly 4 characters are required; a null or shorter input only shows a toast and keeps
        // the dialog open.
        if (mInputCode == null || mInputCode.length() != 4) {
          ToastUtil.show("密码位数不正确");
        } else {
          // first entry is stored, the second one must match it
          if (TextUtils.isEmpty(firstTimeInput)) {
            inputLayout.setTitle("请再次确认密码");
            firstTimeInput = mInputCode;
            inputLayout.resetEdit();
          } else {
            // A matching confirmation sends the old code together with the new one. A mismatch
            // closes the dialog, and the dismiss listener then clears the first entry, so the user
            // starts over.
            if (firstTimeInput.equals(mInputCode)) {
              BLessonStuLoadingDialog.show(mContext);
              succChangePwd = mInputCode;
              mDialog.dismiss();
              getPresenter().changeParentalSupervisionCode(parentPwd, mInputCode);
            } else {
              ToastUtil.show("两次密码不一致");
              mDialog.dismiss();
            }
          }
        }

      }

    };
    // Created once; inputLayout is assigned only here and reused on every later opening.
    if (null == mDialog) {
      mDialog = new Dialog(this, R.style.BottomDialog);
      View view = LayoutInflater.from(this).inflate(R.layout.dialog_parent_maneger, null);
      inputLayout = view.findViewById(R.id.rl_dialog_input);
      inputLayout.setInputCodeChamgeListener(iInputCodeListenner);
      mDialog.setContentView(view);
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      layoutParams.width = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.dp0);
      layoutParams.height = getResources().getDisplayMetrics().heightPixels - getResources().getDimensionPixelSize(R.dimen.dp0);
      view.setLayoutParams(layoutParams);
      mDialog.getWindow().setGravity(Gravity.FILL);
      mDialog.getWindow().setWindowAnimations(R.style.BottomDialog);
    }
    // Every opening starts clean: the input is empty, the phone number part is hidden, the
    // first-entry title is shown and no first entry is held.
    inputLayout.resetEdit();
    inputLayout.visiablePhoneNumber(false);
    inputLayout.setTitle("请输入新的家长管控密码");
    firstTimeInput = "";
    mDialog.show();
    // Any dismissal (close button, mismatch or submit) clears the input and the first entry, so a
    // reopened dialog always asks for the new code twice.
    mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        inputLayout.resetEdit();
        mInputCode = "";
        firstTimeInput = "";
      }
    });
  }

  /**
   * Model for one time chip: its label and whether it is currently selected. The grid adapter and
   * click listener change it in place.
   */
  class TimeBean {
    private boolean isSeleted;
    private String name;

    public boolean isSeleted() {
      return isSeleted;
    }

    public void setSeleted(boolean seleted) {
      isSeleted = seleted;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }
  }

  /**
   * Returns this activity as the view the base class hands to the presenter.
   */
  @Override
  protected IMineParentControlView createView() {
    return this;
  }
}
