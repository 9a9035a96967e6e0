/*
 * Model contract for the program list and program detail requests; each takes a raw parameter map
 * and returns its result only through the CommonCallback, not a return value.
 */
package com.ralrivel.blessonstu.modules.clazz.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.clazz.vo.ThirdProgramDetailVO;
import com.ralrivel.blessonstu.modules.clazz.vo.ThirdProgramListVO;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IClazzModel extends IAeduMvpModel {
    void thirdProgramList(Map map,CommonCallback<ThirdProgramListVO> callback);
    void thirdProgramDetail(Map map,CommonCallback<ThirdProgramDetailVO> callback);
}
