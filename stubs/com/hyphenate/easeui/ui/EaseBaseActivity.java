// Stand-in for Hyphenate's EaseUI kit: the base of its screens. Coming to the front clears the
// chat notification; the title bar's back button calls back(View).
package com.hyphenate.easeui.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.hyphenate.easeui.controller.EaseUI;

public class EaseBaseActivity extends AppCompatActivity {
    @Override
    protected void onResume() {
        super.onResume();
        if (EaseUI.getInstance().getNotifier() != null) {
            EaseUI.getInstance().getNotifier().reset();
        }
    }

    public void back(View view) {
        finish();
    }
}
