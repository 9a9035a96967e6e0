/*
 * View callbacks for a homework detail screen. They cover showing the loaded detail and the
 * outcome of submitting. They report detail query failures, split into no-network and other
 * failures. They also cover each stage of attaching a file: upload token obtained or not, progress
 * per prgKey as a percent, and the finished attachment.
 */
package com.ralrivel.blessonstu.modules.homework.view;

import com.ralrivel.blessonstu.modules.homework.vo.AttachVO;
import com.ralrivel.blessonstu.modules.homework.vo.HwkDetailVO;
import com.ralrivel.blessonstu.modules.homework.vo.UploadFileVO;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IHwkDetailView extends IAeduMvpView {

    void showHwkDetail(HwkDetailVO hwkDetailVO);

    //提交反馈成功
    void onSubmitSuccess();

    //提交反馈失败
    void onSubmitFail();

    //查询作业详情网络错误
    void queryDetailNoNetwork();

    //查询作业详情失败
    void queryDetailFailed();

    /**
     * 上传进度的回调
     *
     * @param prgKey
     * @param percent
     */
    void onFileUploadProgress(String prgKey, int percent);

    /**
     * 上传图片或录音完成的回调
     */
    void onFileUploadCompleted(AttachVO attachVO);

    /**
     * 文件上传成功的回调
     *
     * @param uploadFileVO 上传结果
     * @param attachVO
     */
    void onFileUploadSuccess(final UploadFileVO uploadFileVO, final AttachVO attachVO);

    /**
     * 获取token失败的回调
     */
    void onFileUploadFailed();
}
