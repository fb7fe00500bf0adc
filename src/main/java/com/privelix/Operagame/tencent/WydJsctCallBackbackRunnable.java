package com.privelix.Operagame.tencent;

public abstract class WydJsctCallBackbackRunnable implements Runnable {
	public String m_methodName;
	public String m_string;
	
	public WydJsctCallBackbackRunnable(String methodName, String string){
		this.m_methodName = methodName;
		this.m_string = string;
	}
}
