package com.ralrivel.blessonstu.modules.clazz.presenter;

import com.ralrivel.blessonstu.modules.clazz.model.IClazzModel;
import com.ralrivel.blessonstu.modules.clazz.view.IClazzChatView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * 班级群聊天P
 */
public interface IClazzChatPresenter extends IAeduMvpPresenter<IClazzChatView, IClazzModel> {
}
