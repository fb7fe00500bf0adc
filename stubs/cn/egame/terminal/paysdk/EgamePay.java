// Stand-in for China Telecom's pay SDK: no money moves here. Every payment answers payFailed with
// NOT_PAID, unless a test's own call to answerPaid(true) makes it answer paySuccess.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	public static final int NOT_PAID = -100;
	private static boolean paid;

	public static void answerPaid(boolean paid) {
		EgamePay.paid = paid;
	}

	public static void init(Activity activity) {
		Log.i("EgamePay", "init");
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.i("EgamePay", "pay " + params.get("toolsAlias"));
		if (paid) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, NOT_PAID);
		}
	}
}
