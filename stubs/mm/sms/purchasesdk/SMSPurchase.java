// Stand-in for China Mobile's SMS purchase SDK: no SMS is sent. Every order answers NOT_PAID,
// unless a test's own call to answerPaid(true) makes it answer ORDER_OK.
package mm.sms.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class SMSPurchase {
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 1001;
	public static final int NOT_PAID = 401;
	private static final SMSPurchase instance = new SMSPurchase();
	private boolean paid;

	public static SMSPurchase getInstance() {
		return instance;
	}

	public static String getReason(int code) {
		return code == ORDER_OK ? "paid" : "not paid";
	}

	public void answerPaid(boolean paid) {
		this.paid = paid;
	}

	public void setAppInfo(String appId, String appKey, int mode) {
		Log.i("SMSPurchase", "setAppInfo");
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener) {
		Log.i("SMSPurchase", "order " + paycode);
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", paycode);
		listener.onBillingFinish(paid ? ORDER_OK : NOT_PAID, result);
	}
}
