package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK's PayResp: WeChat's answer to a PayReq.
 */
public class PayResp extends BaseResp {
	/** 5: pay by WeChat. */
	@Override
	public int getType() {
		return 5;
	}
}
