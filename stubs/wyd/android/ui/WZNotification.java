// Stand-in for the engine's helper WZNotification: keeps the activity handed to it.
package wyd.android.ui;

import android.app.Activity;

public class WZNotification {
	private static Activity activity;

	public static void setActivity(Activity activity) {
		WZNotification.activity = activity;
	}
}
