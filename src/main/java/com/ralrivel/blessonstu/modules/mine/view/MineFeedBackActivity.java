/*
 * Lets the user pick one of four feedback categories, type a message and submit both through the
 * presenter. The chosen category is held as an index in mSeletedPosition, and makeSeleteView
 * restyles the four tags to match it. Submitting checks both inputs, shows a loading dialog and
 * makes the submit button unclickable. requestComplete later removes the dialog and re-enables the
 * button. feedBackSucc shows a success toast and closes the screen.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.mine.presenter.IMineFeedBackPresenter;
import com.ralrivel.blessonstu.modules.mine.presenter.MineFeedBackPresenter;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈
 */

public class MineFeedBackActivity extends BaseActivity<IMineFeedBackView,IMineFeedBackPresenter> implements IMineFeedBackView{
    private MineFeedBackActivity mContext;
    private TextView mUseQuestionTv,mServiceExperienceTv,mProductFunctionTv,mVisualDesign,mContentCountTv,mSureTv;
    private EditText mContentEdit;
    /**
     * The order of adds in initView must match the indices the click listeners assign (0 to 3),
     * because makeSeleteView compares each list index with mSeletedPosition.
     */
    private List<TextView> mTvList=new ArrayList<>(4);
    /**
     * -1 means no category is chosen yet; submit refuses with a toast while it stays -1.
     */
    private int mSeletedPosition;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        setContentView(R.layout.activity_feed_back);
        // The selection is reset before the views are wired, so a fresh screen always starts with
        // no category and all four tags styled as unchecked once one is tapped.
        mSeletedPosition=-1;
        initView();
        initData();
    }

    private void initView() {
        mUseQuestionTv=findViewById(R.id.tv_use_question);
        mTvList.add(mUseQuestionTv);
        mUseQuestionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSeletedPosition=0;
                makeSeleteView();
            }
        });
        mServiceExperienceTv=findViewById(R.id.tv_service_experience);
        mTvList.add(mServiceExperienceTv);
        mServiceExperienceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSeletedPosition=1;
                makeSeleteView();
            }
        });
        mProductFunctionTv=findViewById(R.id.tv_product_function);
        mTvList.add(mProductFunctionTv);
        mProductFunctionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSeletedPosition=2;
                makeSeleteView();
            }
        });
        mVisualDesign=findViewById(R.id.tv_visual_design);
        mTvList.add(mVisualDesign);
        mVisualDesign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSeletedPosition=3;
                makeSeleteView();
            }
        });
        mContentCountTv=findViewById(R.id.tv_content_count);
        mContentEdit=findViewById(R.id.edit_feedback_content);
        mContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 200, for example 57 characters gives
                // "57/200". The length is only displayed here and is not enforced.
                mContentCountTv.setText((""+s.length())+"/200");
            }
        });
        mSureTv=findViewById(R.id.tv_sure);
        mSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交
                if(-1==mSeletedPosition){
                    ToastUtil.show(getResources().getString(R.string.please_choose_update_type));
                    return;
                }
                // Whitespace-only input is rejected because of trim(), but the text put into the
                // map below is the untrimmed original.
                if(TextUtils.isEmpty(mContentEdit.getText().toString().trim())){
                    ToastUtil.show(getResources().getString(R.string.please_input_content));
                    return;
                }
                Map<String,String> paramMap=new HashMap<>(2);
                paramMap.put("content",mContentEdit.getText().toString());
                // The category is sent 1-based, so the third tag (index 2) is sent as type "3".
                paramMap.put("type",""+(mSeletedPosition+1));
                getPresenter().saveUserFeedback(paramMap);
                // The button stays unclickable until requestComplete re-enables it, which prevents
                // a second submission while the request is in flight.
                mSureTv.setClickable(false);
                BLessonStuLoadingDialog.show(mContext);
            }
        });
        findViewById(R.id.tv_mine_improve_info_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public void requestSucc() {

    }

    @Override
    public void requestFail(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void requestComplete() {
        // This undoes both effects of submit: it dismisses the dialog and restores clickability.
        BLessonStuLoadingDialog.dismiss();
        mSureTv.setClickable(true);
    }

    @Override
    public void feedBackSucc() {
        ToastUtil.show(getResources().getString(R.string.mine_feedback_commit_success));
        finish();
    }

    @Override
    protected IMineFeedBackView createView() {
        return this;
    }

    @Override
    protected IMineFeedBackPresenter createPresenter() {
        return new MineFeedBackPresenter(this,this);
    }

    private void initData() {

    }
    private void makeSeleteView(){
        // Every tag is restyled on each call: the selected index gets the checked background with
        // white text, and all others get the unchecked background with blue text. With -1, all
        // four look unchecked.
        for(int i=0;i<mTvList.size();i++){
            if(i!=mSeletedPosition){
                mTvList.get(i).setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.shape_feedback_unchecked, null));
                mTvList.get(i).setTextColor(getResources().getColor(R.color.common_blue_2fa2f6));
            }else{
                mTvList.get(i).setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.shape_feedback_checked, null));
                mTvList.get(i).setTextColor(getResources().getColor(R.color.common_bg_color_white));
            }

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking is paired with onPause, so start and end always bracket the time the
        // screen is visible.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("MineFeedBackActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MineFeedBackActivity");
    }
}
