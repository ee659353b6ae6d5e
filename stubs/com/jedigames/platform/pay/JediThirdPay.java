// Stand-in for the Jedi platform SDK's pay: no billing service; every order is answered unpaid (2) at once.
package com.jedigames.platform.pay;

import android.app.Activity;

import org.json.JSONObject;

public class JediThirdPay {
	private static final JediThirdPay instance = new JediThirdPay();

	public static JediThirdPay getInstance() {
		return instance;
	}

	public void init(Activity activity, String appId, String appKey, Object listener) {
	}

	public void doPay(JediOrder order, IJediThirdPayCallback callback) {
		callback.callback(2, "{\"cpOrderId\":" + JSONObject.quote(order.cpOrderId) + ",\"cpPayFee\":"
				+ order.cpPayFee + ",\"paid\":false}");
	}
}
