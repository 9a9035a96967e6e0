/*
 * Shows a topic's study report, a web page whose address comes in the "reportUri" extra. The page
 * is loaded by WebBaseActivity like any KEY_URL page; the "TITLE_MODEL" extra picks its header.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import android.os.Bundle;

import com.ralrivel.blessonstu.base.WebBaseActivity;
import com.ralrivel.blessonstu.modules.studycenter.presenter.IStudyReportPresenter;
import com.ralrivel.blessonstu.modules.studycenter.presenter.StudyReportPresenter;

/**
 * 学习报告
 */
public class StudyReportActivity extends WebBaseActivity<IStudyReportView, IStudyReportPresenter> implements IStudyReportView {

    public static final String REPORT_URI = "reportUri";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Handed on under KEY_URL before the base class reads it in its onCreate.
        getIntent().putExtra(KEY_URL, getIntent().getStringExtra(REPORT_URI));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected IStudyReportPresenter createPresenter() {
        return new StudyReportPresenter(this, this);
    }

    @Override
    protected IStudyReportView createView() {
        return this;
    }
}
