/*
 * Presenter contract for the system message list, offering a refresh with no arguments and a
 * load-more that takes the page number and total count to request.
 */
package com.ralrivel.blessonstu.modules.clazz.presenter;

import com.ralrivel.blessonstu.modules.clazz.model.IClazzSystemDetailModel;
import com.ralrivel.blessonstu.modules.clazz.view.IClazzSystemDetailView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IClazzSystemDetailPresenter extends IAeduMvpPresenter<IClazzSystemDetailView, IClazzSystemDetailModel> {
    /**
     * 加载更多
     *
     * @param pageNo:     请求数据的页数
     * @param totalCount: 总数
     */
    void getSystemMessageLoadMore(Integer pageNo, Integer totalCount);

    /**
     * 重新加载数据
     */
    void getSystemMessageRefresh();
}
