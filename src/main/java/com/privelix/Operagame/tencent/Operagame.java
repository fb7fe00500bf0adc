/*
 * Starts the game, registers itself with the helper libraries, and picks a payment path from the
 * SIM operator code. getTeleCom's result, kept in m_nSmsCom, decides which SDKs onCreate sets up
 * and which branch WydEgameMainThreadRunnable takes later. The SMS purchase object and its
 * listener stay in public fields for that runnable. The GL view handles the back key with an exit
 * prompt.
 */
package com.privelix.Operagame.tencent;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.sdk.log.EgameAgent;

import mm.sms.purchasesdk.SMSPurchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import wyd.adapter.WydExtenderBase;
import wyd.android.ui.WZNotification;
import wyd.android.utils.DeviceHelper;
import wyd.android.utils.DeviceInfo;
import wyd.android.utils.WydCommonUtil;

public class Operagame extends Cocos2dxActivity{	
	/**
	 * The single payment runnable shared with JsctLinker; only the default branch of onCreate's
	 * switch creates it.
	 */
	WydEgameMainThreadRunnable m_pWydEgameMainThreadRunnable;
	
	private ProgressDialog mProgressDialog;
	
	private static final String APPID = "";
	private static final String APPKEY = "";
	
	public static Activity alluserContext;
    public int m_nSmsCom;
	
    public SMSPurchase purchase;
	public IAPListener mListener;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//Don't forget to put here if you use some utils.
		WZNotification.setActivity(this);
		DeviceInfo.setActivity(this);
		DeviceHelper.setActivity(this);
		WydExtenderBase.setActivity(this);
		
		try {
			WydCommonUtil.init(this,this);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}  
		

		m_nSmsCom = getTeleCom();
		
		// The cases fall through. Code 1 sets up EgamePay and then the SMS purchase, code 2 starts
		// at the SMS setup, and both then reach default; code 3 and any other value go straight to
		// default.
		switch(m_nSmsCom)
		{
		case 1:
			EgamePay.init(this);
		case 2:
			this.purchase = SMSPurchase.getInstance();
			
			try {
				purchase.setAppInfo(APPID, APPKEY, 2);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			
			IAPHandler iapHandler = new IAPHandler(this);
		    mListener = new IAPListener(this, iapHandler);
		    
		    try {
				//注册短代计费模块
				purchase.smsInit(this, mListener);
			} catch (Exception e) {
				e.printStackTrace();
				// This break leaves the switch before default, so when smsInit throws,
				// m_pWydEgameMainThreadRunnable is not created and alluserContext is not set.
				break;
			}	    
			
		default:
			m_pWydEgameMainThreadRunnable = new WydEgameMainThreadRunnable();
			alluserContext = this;
			break;
		}
	}
	
	public Cocos2dxGLSurfaceView onCreateGLSurfaceView() {
		LuaGLSurfaceView view = new LuaGLSurfaceView(this);
		
		//Important!!!
		WydExtenderBase.setGLSurfaceView(view);
		return view;
	}
	
	public Cocos2dxGLSurfaceView onCreateView() {
    	LuaGLSurfaceView glSurfaceView = new LuaGLSurfaceView(this);
    	// Before Gingerbread the view asks for 5-6-5 RGB with no alpha, 8-bit depth and 8-bit
    	// stencil. Later versions ask for 8 bits per channel with alpha, 16-bit depth and 8-bit
    	// stencil.
    	if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.GINGERBREAD){
    		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 8, 8);
    	}else{
    		glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 8);
    	}

    	//Important!!!
		WydExtenderBase.setGLSurfaceView(glSurfaceView);
        return glSurfaceView;
    }

	@Override
	protected void onResume() {
		super.onResume();
		EgameAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		EgameAgent.onPause(this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	public void dismissProgressDialog() {
		// Does nothing when no dialog exists or it is already hidden; IAPListener calls it after
		// every billing result.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
	
	public int getTeleCom() {
		// Starts at 1 and stays 1 for an absent SIM, a null operator, the last listed code (whose
		// branch is empty) and any unlisted code. The first three codes give 2, and the single
		// code after them gives 3.
		int nRet=1;
	    TelephonyManager telManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE); 
	    String operator = telManager.getSimOperator(); 
	    if (telManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT || operator==null) 
	      nRet=1;
	    else if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) 
	    	  nRet=2; 
	    else if (operator.equals("46001")) 
	    	  nRet=3; 
	    else if (operator.equals("46003")) 
	    {
	    	  //ChinaTelecom
	    } 
	    return nRet;
	} 
	
	class LuaGLSurfaceView extends Cocos2dxGLSurfaceView
	{
		public LuaGLSurfaceView(Context context) {
			
			super(context);
		}
		
		@Override
		public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean ret = true;
	
		// The back key opens a confirmation dialog and returns true, so the event goes no further.
		// The positive button ends the process with System.exit, and the negative button only
		// closes the dialog.
		if(keyCode == KeyEvent.KEYCODE_BACK){	
		AlertDialog.Builder build = new AlertDialog.Builder(getContext());   
		build.setTitle("");   
		build.setMessage("您确定要退出游戏吗？");  
		build.setPositiveButton(""  ,  new   DialogInterface.OnClickListener() {  
		 
		public   void  onClick(DialogInterface dialog, int which) {  
		 System.exit(0) ;                                    
		} 
		});  
		 
		build.setNegativeButton(""  ,  new   DialogInterface.OnClickListener() {  
			 
		public   void  onClick(DialogInterface dialog, int which) {  
		         
		} 
		});  
		build.show(); 
		}else {
		ret = super.onKeyDown(keyCode, event);
		}
		return ret;
		} 
	}
	
	static {
        // Both libraries load when the class is first initialised, before onCreate runs.
        System.loadLibrary("");
        System.loadLibrary("hellolua");
   }
}
