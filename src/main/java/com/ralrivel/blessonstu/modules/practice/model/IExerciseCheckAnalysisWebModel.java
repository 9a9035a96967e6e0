package com.ralrivel.blessonstu.modules.practice.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

/**
 * 功能描述: 练习查看解析h5
 */
public interface IExerciseCheckAnalysisWebModel extends IAeduMvpModel{

    /**
     * 功能描述: 加载查看解析的内容
     */
    void getCheckAnalysis(Map<String, String> map, CommonCallback callback);
}
