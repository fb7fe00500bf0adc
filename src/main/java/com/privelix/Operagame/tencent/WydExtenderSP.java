/*
 * Fixes the set of request handlers that JsctLinker must supply, each taking its request as a JSON
 * string. The native object address passes straight through to WydExtenderBase.
 */
package com.privelix.Operagame.tencent;

import wyd.adapter.WydExtenderBase;

/*************************************************************************
    > Abstract template class extending WydExtenderBase
    > that declares the methods called from lua.
 ************************************************************************/
public abstract class WydExtenderSP extends WydExtenderBase {

	public WydExtenderSP(long cppObjAddr) {
		super(cppObjAddr);
	}

	public abstract void MoreGame(String jsonStr);
	public abstract void initJsctPay(String jsonStr);
	public abstract void CallPhone(String jsonStr);
	public abstract void CopyText(String jsonStr);
	public abstract void changeToMediaPlayer(String jsonStr);
	public abstract void isNetworkConnected(String jsonStr);

}
