/*
 * Callback that receives the position of a newly selected subject.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

/**
 * 选课学科 修改监听器
 */
public interface ChangeSubListener {
       void setSelectSubPositon(int position);
}
