/*
 * Adds nothing to BaseResponseObj and exists only as a separate response type.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import com.ralrivel.http.http.BaseResponseObj;

public class CommitLiveEvaluateVo extends BaseResponseObj {
}
