/*
 * Builds a code entry panel whose EditText content is mirrored one character each into four
 * TextViews, next to a title, close icon, confirm button and phone section. Each text change
 * stores the text in mEditStr, reports it to the IInputCodeListenner and redraws the four boxes
 * through setViewText. The close icon, confirm button and text changes call the listener without a
 * null check, so setInputCodeChamgeListener is expected before the panel takes input. resetEdit
 * clears both the field and the boxes.
 */
package com.ralrivel.blessonstu.modules.mine.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralrivel.blessonstu.R;

public class CodeInputLayout extends RelativeLayout {
    private ImageView mDimissIv;
    private EditText mInputEdtit;
    private TextView mTitleShowTv,mTv1,mTv2,mTv3,mTv4;
    private Button sureBtn;
    private View mShapeViewLeft,mShapeViewRight;
    /**
     * mEditStr mirrors the EditText content and is the only source setViewText reads.
     */
    private String mTitle,mEditStr;
    private LinearLayout mPhoneNumerLl;
    private IInputCodeListenner mListenner;

    public CodeInputLayout(Context context) {
        super(context);
        init(context,null);
    }

    public CodeInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public CodeInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public CodeInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // initData runs first so mEditStr is non-null before any watcher callback or setViewText
        // call can read it.
        initData();
        initViews();
    }

    private void initData() {
        mEditStr = "";
    }

    private void initViews() {
        View view = inflate(getContext(), R.layout.layout_code_input, this);
        mTitleShowTv = view.findViewById(R.id.tv_parentManage_title);
        mDimissIv = view.findViewById(R.id.iv_dialog_dimiss);
        mPhoneNumerLl = view.findViewById(R.id.ll_call_server);
        mDimissIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListenner.dimissView();
            }
        });
        // Renders the title in synthetic bold through its Paint rather than a bold typeface.
        mTitleShowTv.getPaint().setFakeBoldText(true);

        mTv1 = view.findViewById(R.id.tv_dialog_1);
        mTv2 = view.findViewById(R.id.tv_dialog_2);
        mTv3 = view.findViewById(R.id.tv_dialog_3);
        mTv4 = view.findViewById(R.id.tv_dialog_4);

        sureBtn = view.findViewById(R.id.btn_dialog_sure);
        sureBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListenner.clickSure();
            }
        });

        //输入框数据
        mInputEdtit = view.findViewById(R.id.edt_code_input);
        // Turning off long click keeps the long-press selection and paste menu from appearing on
        // the field.
        mInputEdtit.setLongClickable(false);
        mInputEdtit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mEditStr = s.toString();
                mListenner.codeChangeListener(mEditStr);
                setViewText();
            }
        });
        //遮住虚线框点击事件
        mShapeViewLeft = view.findViewById(R.id.view_shape_left);
        // Returning true consumes every touch on this view, so taps landing on it never reach the
        // views it covers.
        mShapeViewLeft.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Same touch swallowing for the right-hand cover.
        mShapeViewRight = view.findViewById(R.id.view_shape_right);
        mShapeViewRight.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * 设置显示框内容
     */
    private void setViewText(){
        // Clears all four boxes, then fills them by switch fall-through from the last present
        // character down to the first: for "ab", length 2 sets mTv2 to "b" and falls into case 1,
        // setting mTv1 to "a". Lengths of zero or above four hit default, so all boxes stay empty.
        int editLength = mEditStr.length();
        mTv1.setText("");
        mTv2.setText("");
        mTv3.setText("");
        mTv4.setText("");
        switch (editLength){
            case 4:
                mTv4.setText(mEditStr.substring(3,4));
            case 3:
                mTv3.setText(mEditStr.substring(2,3));
            case 2:
                mTv2.setText(mEditStr.substring(1,2));
            case 1:
                mTv1.setText(mEditStr.substring(0,1));
                break;
            default:
                break;
        }
    }

    /**
     * 重置editview内容
     */
    public void resetEdit(){
        mEditStr = "";
        // Setting the text can fire the watcher, which reports the empty code to the listener; the
        // following setViewText call clears the boxes either way.
        mInputEdtit.setText("");
        setViewText();
    }

    public void setTitle(String title) {
        // Null or empty titles are ignored and the current title text is kept.
        if(!TextUtils.isEmpty(title) && mTitleShowTv!= null ){
            mTitleShowTv.setText(title);
        }
    }

    public void setInputCodeChamgeListener(IInputCodeListenner listenner){
        this.mListenner = listenner;
    }

    public void visiablePhoneNumber(boolean isVisiable){
        // GONE removes the phone section from layout rather than just hiding it.
        mPhoneNumerLl.setVisibility(isVisiable?View.VISIBLE:View.GONE);
    }

    /**
     * 是否显示右上方差×
     * @param isDismiss
     */
    public void gonemDimissIv(boolean isDismiss){
        // The flag is inverted: true hides the close icon, false shows it.
        mDimissIv.setVisibility(isDismiss?GONE:VISIBLE);
    }
}
