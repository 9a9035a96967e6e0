/*
 * Shows one introduction image whose drawable id comes from the arguments set by newInstance.
 * Tapping the image logs the use-now event and routes the same way as
 * IntroduceActivity.jumpToNext: to MainActivity when a stored session id exists, otherwise to
 * quick login when the pre-fetch is valid, else to code login. Unlike jumpToNext, it never
 * finishes the hosting activity.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.geetest.onelogin.OneLoginHelper;
import com.umeng.analytics.MobclickAgent;

public class IntroduceFragment extends Fragment{

    /**
     * Stores the drawable id under "img_Id", the key onCreateView reads back; a fragment built
     * with the bare constructor has no arguments, and getArguments would return null there.
     */
    public static IntroduceFragment newInstance(int imgId){
        IntroduceFragment introduceFragment = new IntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("img_Id" , imgId);
        introduceFragment.setArguments(bundle);
        return introduceFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_introduce, null);
        ImageView iv = (ImageView)view.findViewById(R.id.iv_fragment_introduce);
        // Falls back to 0 if the key is absent, which getDrawable cannot resolve.
        int imdId = getArguments().getInt("img_Id");
        iv.setImageDrawable(getResources().getDrawable(imdId));
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(BLessonStuApp.getInstance(), "0-Android-UseNow");
                if (BLessonContext.getInstance().getLoginInfo() != null &&
                        !TextUtils.isEmpty(BLessonContext.getInstance().getLoginInfo().getKEYSESSIONID())) {
                    Intent intentMain = new Intent(getActivity(), MainActivity.class);
                    intentMain.setClassName(getActivity().getPackageName(), MainActivity.class.getName());
                    // CLEAR_TASK with NEW_TASK replaces the whole task, so the host activity
                    // leaves the back stack even though it is not finished here.
                    intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentMain);
                    return;
                }
                // On the other two paths the host activity stays underneath the new login screen.
                if (OneLoginHelper.with().isPreGetTokenResultValidate()) { //如果当前有预取号，如果预取号成功则调起授权页
                    startActivity(new Intent(getActivity(), QuickLoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), CodeLoginActivity.class));
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
