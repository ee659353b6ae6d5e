// Stand-in for the Jedi platform SDK's pay: the pay's answer.
package com.jedigames.platform.pay;

public interface IJediThirdPayCallback {
	void callback(int result, String message);

	void callLocalPay();
}
