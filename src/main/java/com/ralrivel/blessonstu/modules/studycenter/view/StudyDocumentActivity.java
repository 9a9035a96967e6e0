/*
 * Shows a study document (an e-textbook or an attachment) in the web view. A caller either gives
 * the address itself ("url", with "docName" as the title), or only the "trainActivityId", and then
 * the presenter asks the server for the document's address and name and hands them back through
 * setStudyDocumentUrl.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import android.os.Bundle;
import android.text.TextUtils;

import com.ralrivel.blessonstu.base.WebBaseActivity;
import com.ralrivel.blessonstu.modules.studycenter.presenter.IStudyDocumentPresenter;
import com.ralrivel.blessonstu.modules.studycenter.presenter.StudyDocumentPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 图文资料
 */
public class StudyDocumentActivity extends WebBaseActivity<IStudyDocumentView, IStudyDocumentPresenter> implements IStudyDocumentView {

    public static final String URL = "url";
    public static final String DOC_NAME = "docName";
    public static final String TRAIN_ACTIVITY_ID = "trainActivityId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra(URL);
        if (!TextUtils.isEmpty(url)) {
            // A given address is loaded by WebBaseActivity like any KEY_URL page.
            getIntent().putExtra(KEY_URL, url);
        }
        super.onCreate(savedInstanceState);
        String docName = getIntent().getStringExtra(DOC_NAME);
        if (!TextUtils.isEmpty(docName)) {
            setTitle(docName);
        }
        if (TextUtils.isEmpty(url)) {
            Map<String, String> map = new HashMap<>(1);
            map.put(TRAIN_ACTIVITY_ID, getIntent().getStringExtra(TRAIN_ACTIVITY_ID));
            getPresenter().getStudyDocument(map);
        }
    }

    @Override
    public void setStudyDocumentUrl(String url, String title) {
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url.startsWith("http://") || url.startsWith("https://") ? url : "http://" + url);
        }
    }

    @Override
    protected IStudyDocumentPresenter createPresenter() {
        return new StudyDocumentPresenter(this, this);
    }

    @Override
    protected IStudyDocumentView createView() {
        return this;
    }
}
