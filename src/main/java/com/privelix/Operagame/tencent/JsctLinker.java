/*
 * Bridges calls from the game engine to Android actions and returns results through callback,
 * which posts them to the GL thread and passes the method name and text to the native object. A
 * payment request is parsed from JSON, loaded into the activity's shared
 * WydEgameMainThreadRunnable and posted to the main thread. The payment path chosen by the
 * activity's carrier code then reports back under "initJsctPay". Other requests open an app or web
 * page, answer getSimCom, or report network state.
 */
package com.privelix.Operagame.tencent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import wyd.adapter.WydExtenderBase;

public class JsctLinker extends WydExtenderSP {
	protected Activity thisActivity;
	protected String m_AccNumber;
	protected String m_itemName;
	/**
	 * Set to true when the payment JSON fails to parse; nothing after the constructor sets it back
	 * to false.
	 */
	protected boolean m_bIsFailed;
	protected int m_bIsDebug;
	public static final String egameAppPackageName = "com.egame";
    public static final int SUCCESS=0;
	public static final int FAILED=-1;
	public static final int CANCEL=1;
    public static final String TAG="";
    
	public JsctLinker(long cppObjAddr) {
		super(cppObjAddr);
		thisActivity = WydExtenderBase.getActivity();
		m_AccNumber = null;
		m_bIsFailed = false;
	}

	@Override
	public String getVersion() {
		return "1.0.0";
	}

	public void callback(final String methodName, final String string){   
        runOnGLThread(new WydJsctCallbackRunnable(methodName,string){

			@Override
			public void run() {
 			   Log.i("",  String.valueOf(m_string));
			   // Runs on the GL thread; the native address, method name and text reach the native
			   // side unchanged.
			   callbackByMethodName(m_cppObjectAddr,m_methodName,m_string);  
			}});    	
   }

	@Override
	public void initJsctPay(String jsonStr) {
		Log.i("MM", "enterCallBack");
		try {
			JSONTokener jsonParser = new JSONTokener(jsonStr);
			JSONObject jsonMap = (JSONObject) jsonParser.nextValue();
			m_AccNumber = jsonMap.getString("AccNumber");
			System.out.printf("AccNumber=%s", m_AccNumber);
			m_bIsDebug = jsonMap.getInt("isDebug");
			// A missing key throws JSONException. Fields read before that point keep their new
			// values, and fields after it keep the values from the previous request.
			this.m_itemName = jsonMap.getString("");
		} catch (final JSONException e) {
			e.printStackTrace();
			m_bIsFailed = true;
		}

		((Operagame) thisActivity).m_pWydEgameMainThreadRunnable.initPayRunnable(m_AccNumber, m_itemName, thisActivity, this, m_bIsDebug);
		runOnMainThread(((Operagame) thisActivity).m_pWydEgameMainThreadRunnable);
	}

	@Override
	public void CallPhone(String jsonStr) {
		
	}

	@Override
	public void MoreGame(String jsonStr) {
		try {
			// If the package is not installed or cannot be started, the resulting exception goes
			// to the catch, which opens a web page through ACTION_VIEW instead.
			Intent intent = thisActivity.getPackageManager()
					.getLaunchIntentForPackage(egameAppPackageName);
			thisActivity.startActivity(intent);
		} catch (Exception e) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("http://play.cn/"));
			thisActivity.startActivity(intent);
		}
	}

	@Override
	public void CopyText(String jsonStr) {

	}
	
	public void getSimCom(String jsonStr)
	{
		callback("getSimCom", String.format("", ((Operagame)thisActivity).m_nSmsCom));
	}
	
	@Override
	public void changeToMediaPlayer(String jsonStr) {

	}
	
	@Override  
	public void isNetworkConnected(String jsonStr) {  
     if (thisActivity != null) {    
       ConnectivityManager mConnectivityManager = (ConnectivityManager) thisActivity  
         .getSystemService(Context.CONNECTIVITY_SERVICE);  
       NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();  
       // With an available network the SIM serial number is sent back, and with none a formatted
       // value is sent. With no activity, no callback is made.
       if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {  
        TelephonyManager tManager = (TelephonyManager)
        thisActivity.getSystemService(Context.TELEPHONY_SERVICE);
        Log.i("",String.valueOf(tManager.getSimSerialNumber()));
        callback("isNetworkConnected", tManager.getSimSerialNumber()); 
       } else {   
        callback("isNetworkConnected", String.format("", -1)); 
       }   
     }   
    }
	
}
