/*
 * Response type that carries only the fields inherited from BaseResponseObj.
 */
package com.ralrivel.blessonstu.modules.auth.VO;

import com.ralrivel.http.http.BaseResponseObj;

public class GetPhoneNumVerificationVO extends BaseResponseObj {
}
