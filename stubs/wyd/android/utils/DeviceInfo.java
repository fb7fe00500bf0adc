// Stand-in for the engine's helper DeviceInfo: keeps the activity handed to it.
package wyd.android.utils;

import android.app.Activity;

public class DeviceInfo {
	private static Activity activity;

	public static void setActivity(Activity activity) {
		DeviceInfo.activity = activity;
	}
}
