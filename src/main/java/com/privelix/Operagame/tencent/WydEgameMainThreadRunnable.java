/*
 * Carries one payment request to the UI thread and starts it through the SDK chosen by the
 * activity's carrier code, then reports the outcome to JsctLinker under "initJsctPay".
 * initPayRunnable must fill the fields before run is called. The single instance is reused, so
 * each request overwrites the last one.
 */
package com.privelix.Operagame.tencent;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

public class WydEgameMainThreadRunnable implements Runnable {
	
	public JsctLinker m_pJsctLinker;
	public String m_arg;
	public String m_name;
    public int m_bIsDebug;
	public Activity thisActivity;	

	public static final int SUCCESS=0;
	public static final int FAILED=-1;
	public static final int CANCEL=1;
	
	public void initPayRunnable(String arg,String name,Activity thisActivity,JsctLinker pJsctLinker,int bIsDebug){
		this.m_arg = arg;
		this.m_name = name;
		this.thisActivity = thisActivity;
		this.m_bIsDebug = bIsDebug;
		this.m_pJsctLinker = pJsctLinker;
	}
	
	@Override
	public void run() {
	    // The cast requires thisActivity to be Operagame. Codes other than 1, 2 and 3 start no
	    // payment and send no callback.
	    switch(((Operagame)thisActivity).m_nSmsCom){
	    case 1:
			HashMap<String, String> payParams = new HashMap<String, String>();
			payParams.put("toolsAlias", m_arg);
			payParams.put("toolsDesc",m_name );
			Log.i("aaa",m_arg);
			Log.i("aaa",m_name);
			EgamePay.pay(thisActivity, payParams, new EgamePayListener() {
				@Override
				public void paySuccess(Map<String, String> params) {
						Log.i("aaa","enter");
					        // With no braces, only the toast depends on the debug flag; the
					        // callback on the next line always runs. The same holds in payFailed
					        // and payCancel.
					        if(m_bIsDebug==1)
							Toast.makeText(thisActivity, "道具购买成功。",Toast.LENGTH_LONG).show();
							m_pJsctLinker.callback("initJsctPay", String.format("",SUCCESS));
				}

				@Override
				public void payFailed(Map<String, String> params,int errorInt) {
			        if(m_bIsDebug==1)
					
					Toast.makeText(thisActivity, "道具购买失败：" +errorInt,
							Toast.LENGTH_LONG).show();
					m_pJsctLinker.callback("initJsctPay", String.format("",FAILED));
				}

				@Override
				public void payCancel(Map<String, String> params) {
					if(m_bIsDebug==1)
					Toast.makeText(thisActivity, "道具购买失败",Toast.LENGTH_LONG).show();
					m_pJsctLinker.callback("initJsctPay", String.format("",CANCEL));
				}
			});
	    	break;   
	    case 2:
	    	((Operagame)thisActivity).mListener.setLinker(m_pJsctLinker);
			((Operagame)thisActivity).purchase.smsOrder(thisActivity, m_arg, ((Operagame)thisActivity).mListener);	
	    	break;
	    	
	    case 3:
		Utils.getInstances().pay(thisActivity,m_arg, new Utils.UnipayPayResultListener() {
			@Override
			public void PayResult(String paycode, int flag, int flag2, String error) {
				Log.i("",error);
				// Flags 1, 2 and 3 map to SUCCESS, FAILED and CANCEL; any other flag sends no
				// callback.
				if (flag == 1) {
					Toast.makeText(thisActivity, "", 1000).show();
					m_pJsctLinker.callback("initJsctPay", String.format("",SUCCESS));
				} else if (flag == 2) {
					Toast.makeText(thisActivity, "", 1000).show();
					m_pJsctLinker.callback("initJsctPay", String.format("",FAILED));
				} else if (flag == 3) {
					Toast.makeText(thisActivity, "", 1000).show();
					m_pJsctLinker.callback("initJsctPay", String.format("",CANCEL));
				}
			}
		});
	    	break;
	    }
	}
}
