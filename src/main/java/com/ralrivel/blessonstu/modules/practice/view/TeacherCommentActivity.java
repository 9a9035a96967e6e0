/*
 * Full-screen page that shows one teacher comment. The text comes from the "content" extra that
 * TaskScoreAnalyzeActivity puts on the Intent, and the page uses the base activity's header
 * template with a fixed title.
 */
package com.ralrivel.blessonstu.modules.practice.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 教师评语页面
 */

public class TeacherCommentActivity extends BaseActivity {

    @BindView(R.id.comment_content_tv)
    TextView mCommentTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_teacher_comment);

        setHeaderTemplate(HEADER_TEMPLATE_NORMAL1);

        // mCommentTv is filled through TeacherCommentActivity_ViewBinding, so it is only used
        // after setContentView. A missing extra leaves the view with null text.
        mCommentTv.setText(getIntent().getStringExtra("content"));

        setTitle("教师评语");
    }

    @Override
    protected IAeduMvpPresenter createPresenter() {
        // No presenter or MVP view is created; the page only displays the passed text.
        return null;
    }

    @Override
    protected IAeduMvpView createView() {
        return null;
    }
}
