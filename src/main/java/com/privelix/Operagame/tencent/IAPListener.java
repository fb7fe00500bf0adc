/*
 * Receives the SMS purchase SDK's init and billing results and forwards each billing outcome to
 * the game through the JsctLinker given to setLinker, which must be set before a billing result
 * arrives. Each billing finish sends exactly one "initJsctPay" callback, records SUCCESS or FAILED
 * in resultLua, and closes the activity's progress dialog.
 */
package com.privelix.Operagame.tencent;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class IAPListener implements OnSMSPurchaseListener {

    private final String TAG = "IAPListener";
    public JsctLinker m_pJsctLinker;
    private Operagame context;
    private IAPHandler iapHandler;
	/**
	 * Holds the last billing outcome as SUCCESS or FAILED; it starts at 1, the same value as
	 * CANCEL, until the first billing finishes.
	 */
	public int resultLua=1;
	
	public static final int SUCCESS=0;
	public static final int FAILED=-1;
	public static final int CANCEL=1;

    public IAPListener(Context context, IAPHandler iapHandler) {
        // The cast requires the given context to be the Operagame activity, whose
        // dismissProgressDialog is called after every billing result.
        this.context = (Operagame) context;
        this.iapHandler = iapHandler;
    }
    
	public void setLinker(JsctLinker pJsctLinker)
	{
		this.m_pJsctLinker=pJsctLinker;
	}
	
    @Override
    public void onInitFinish(int code) {
        Log.d(TAG, "Init finish, status code = " + code);
        iapHandler.obtainMessage(10000);
    }

    @Override
    public void onBillingFinish(int code, HashMap arg1) {
        Log.d(TAG, "billing finish, status code = " + code);
        String result = "";
        Log.i("MM", "");
        // Code 1001 takes the success branch; any other code counts as a failure, except that 242
        // is still reported to the game as success, and the failure text comes from
        // SMSPurchase.getReason.
        if (code == 1001) {
        	Log.i("MM", "enterBuy");
        	m_pJsctLinker.callback("initJsctPay", String.format("",IAPListener.SUCCESS));
        	Log.i("MM", "overBuy");
            result += "";
            if (arg1 != null) {
                String paycode = (String) arg1.get("Paycode");
                if (paycode != null && paycode.trim().length() != 0) {
                    result += ",Paycode:"+ paycode;
                };   

                String tradeID = (String) arg1.get("TradeID");
                if (tradeID != null && tradeID.trim().length() != 0) {
                    result += ",tradeid:"+ tradeID;
                };
            }
            resultLua = SUCCESS;
        } else {
        	Log.i("MM", "failed");
        	// 242 is reported back to the game as success
        	if(code == 242){
        		m_pJsctLinker.callback("initJsctPay", String.format("",IAPListener.SUCCESS));
        	}else{
        		m_pJsctLinker.callback("initJsctPay", String.format("",IAPListener.FAILED));
        	}
            result += SMSPurchase.getReason(code);
            resultLua = FAILED;
        } 
        context.dismissProgressDialog();
        System.out.println(result);
    }


}
