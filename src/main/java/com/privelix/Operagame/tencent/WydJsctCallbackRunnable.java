/*
 * Runnable base that holds a callback's method name and text for its run body.
 */
package com.privelix.Operagame.tencent;

public abstract class WydJsctCallbackRunnable implements Runnable {
	public String m_methodName;
	public String m_string;
	
	public WydJsctCallbackRunnable(String methodName, String string){
		this.m_methodName = methodName;
		this.m_string = string;
	}
}
