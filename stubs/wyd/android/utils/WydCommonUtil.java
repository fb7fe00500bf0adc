// Stand-in for the engine's common helper: keeps the context and activity handed to it.
package wyd.android.utils;

import android.app.Activity;
import android.content.Context;

public class WydCommonUtil {
	private static Context context;
	private static Activity activity;

	public static void init(Context context, Activity activity) throws InterruptedException {
		WydCommonUtil.context = context;
		WydCommonUtil.activity = activity;
	}
}
