/*
 * Presenter for the class group chat screen. It adds no methods of its own and only ties
 * IClazzChatView to a ClazzModel.
 */
package com.ralrivel.blessonstu.modules.clazz.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.modules.clazz.model.ClazzModel;
import com.ralrivel.blessonstu.modules.clazz.model.IClazzModel;
import com.ralrivel.blessonstu.modules.clazz.view.IClazzChatView;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

/**
 * 班级群聊天
 */
public class ClazzChatPresenter extends AeduBasePresenter<IClazzChatView, IClazzModel>
        implements IClazzChatPresenter {
    /**
     * The context and view go unchanged to AeduBasePresenter.
     */
    public ClazzChatPresenter(Context context, IClazzChatView view) {
        super(context, view);
    }

    @Override
    public IClazzModel createModel() {
        // A new ClazzModel is built on each call and typed as IClazzModel.
        return new ClazzModel();
    }


}
