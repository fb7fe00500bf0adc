package com.privelix.Operagame.tencent;

public final class BuildConfig {
	  public final static boolean DEBUG = true;
}
