/*
 * Declares the detail-screen presenter, bound to IHwkDetailView and IHomeworkModel. Three of its
 * actions report to the view asynchronously, while extractImageUrls returns its answer directly.
 */
package com.ralrivel.blessonstu.modules.homework.presenter;

import com.ralrivel.blessonstu.modules.homework.model.IHomeworkModel;
import com.ralrivel.blessonstu.modules.homework.view.IHwkDetailView;
import com.ralrivel.blessonstu.modules.homework.vo.AttachVO;
import com.ralrivel.blessonstu.modules.homework.vo.HwkDetailVO;

import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IHwkDetailPresenter extends IAeduMvpPresenter<IHwkDetailView,IHomeworkModel> {
    void queryHwkDetail(Map map);

    /**
     * The map must provide the upload's folder and token values.
     */
    void uploadFile(AttachVO attachVO, Map map);

    void saveHomework(Map map);

    List<String> extractImageUrls(HwkDetailVO hwkDetailVO);
}
