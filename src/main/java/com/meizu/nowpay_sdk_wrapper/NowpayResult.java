/*
 * Maps the plugin's response code to one callback. Code 00 means success and 02 means cancel.
 * Codes 01 and 03 are failures with a message taken from respMsg, and anything else, null
 * included, is an unknown-error failure.
 */
package com.meizu.nowpay_sdk_wrapper;

import android.content.Context;
import android.text.TextUtils;

import com.meizu.flyme.indpay.process.R;
import com.meizu.pay_base_channel.PayChannelLoger;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NowpayResult {

	public interface Result{
		void onNowPaySuccess(String msg);
		void onNowPayError(String errCode,String msg);
		void onNowPayCanceled();
	}
	
	private static final String TAG = "NowpayResult";
	
	private String mRespCode;
	private String mRespMsg;
	private String mErrorCode;
	
	public NowpayResult(String respCode, String respMsg, String errorCode){
		mRespCode = respCode;
		mRespMsg = respMsg;
		mErrorCode = errorCode;
		
		PayChannelLoger.w(TAG, "respCode:"+mRespCode+", respMsg:"+mRespMsg+", errorCode:"+mErrorCode);
	}
	
	public void parseResult(Context context,Result cb){
		// The application context is used only for string lookups, and context must not be null
		// here.
		context = context.getApplicationContext();		
		if("00".equals(mRespCode)){//支付成功
			cb.onNowPaySuccess(context.getString(R.string.pay_base_channel_pay_success));
		}else if("02".equals(mRespCode)){//用户取消支付
			cb.onNowPayCanceled();	
		}else if("01".equals(mRespCode) || "03".equals(mRespCode)){//支付失败
			cb.onNowPayError(mRespCode, 
					TextUtils.isEmpty(mRespMsg) 
					? context.getString(R.string.pay_base_channel_pay_fail)
					:mapErrorMsg(mRespMsg, context.getString(R.string.pay_base_channel_pay_unknown_error)));
		}else{
			cb.onNowPayError(mRespCode,context.getString(R.string.pay_base_channel_pay_unknown_error));
		}
		
		PayChannelLoger.e(TAG, "respCode:"+mRespCode+", respMsg:"+mRespMsg+", errorCode:"+mErrorCode);
	}
	
	
	private String mapErrorMsg(String origin,String dft){
		// 错误信息形如 [序号 描述]，提取序号和描述
		String rst = dft;
		
		// Matches text such as "[7 over 500]". Group 1 holds the leading digits, and group 2 holds
		// everything after the dots, commas or spaces, up to the last closing bracket.
		ArrayList<String> ret = regPatternParse(origin, "\\[([0-9]+)[\\.,，．\\s]*(.+)\\]");
		
		// A match gives three entries (group 0 plus two groups); no match leaves the list empty,
		// and dft is returned.
		if(ret.size() > 2){
			String errCode = ret.get(1);
			String msg = ret.get(2);
			
			rst = msg;
			if("E004".equals(mErrorCode)){
				if("7".equals(errCode)){
					ArrayList<String> num = regPatternParse(msg, "[0-9]+");
					if(num.size() > 0){
						// For error code E004 with item 7, the first number in the description is
						// taken as the amount limit, so "[7 over 500]" puts 500 into the message.
						rst = "当前支付不允许超过"+num.get(0)+"元，请使用其他支付方式";
					}
				}
			}
		}
		
		return rst;
	}
	
	private ArrayList<String> regPatternParse(String src,String pattern){
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(src);
		ArrayList<String> out = new ArrayList<String>();
		
		if(m.find()){
			for(int i=0;i<=m.groupCount();i++){
				out.add(m.group(i));
			}
		}
		
		return out;
	}
}
