package com.ralrivel.blessonstu.modules.practice.vo;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 任务详情的响应；界面只用到status和message
 */
public class TaskDetailVO extends BaseResponseObj {
}
