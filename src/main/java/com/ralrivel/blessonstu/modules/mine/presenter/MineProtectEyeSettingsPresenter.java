/*
 * Ties the eye-protection settings view to the base presenter. It declares no requests of its own
 * and supplies no model, since createModel returns null.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.modules.mine.model.IMineProtectEyeSettingsModel;
import com.ralrivel.blessonstu.modules.mine.view.IMineProtectEyeSettingsView;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

/**
 * 个人中心 护眼设置 Presenter层实现
 */
public class MineProtectEyeSettingsPresenter extends AeduBasePresenter<IMineProtectEyeSettingsView, IMineProtectEyeSettingsModel> implements IMineProtectEyeSettingsPresenter{

    public MineProtectEyeSettingsPresenter(Context context, IMineProtectEyeSettingsView view) {
        super(context, view);
    }

    @Override
    public IMineProtectEyeSettingsModel createModel() {
        return null;
    }
}
