// Stand-in for the engine's helper DeviceHelper: keeps the activity handed to it.
package wyd.android.utils;

import android.app.Activity;

public class DeviceHelper {
	private static Activity activity;

	public static void setActivity(Activity activity) {
		DeviceHelper.activity = activity;
	}
}
