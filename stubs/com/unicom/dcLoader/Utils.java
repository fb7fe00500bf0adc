// Stand-in for China Unicom's pay SDK: no money moves here. Every payment answers flag 2 (failed),
// unless a test's own call to answerPaid(true) makes it answer flag 1 (paid).
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	private static final Utils instance = new Utils();
	private boolean paid;

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, int flag2, String error);
	}

	public static Utils getInstances() {
		return instance;
	}

	public void answerPaid(boolean paid) {
		this.paid = paid;
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		Log.i("Utils", "pay " + paycode);
		listener.PayResult(paycode, paid ? 1 : 2, 0, paid ? "" : "not paid");
	}
}
