// Stand-in for China Mobile's SMS purchase SDK listener (the SDK itself can't be had here).
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap arg1);
}
