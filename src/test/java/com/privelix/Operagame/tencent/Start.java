// The start: does the host's part in Robolectric and no more. Launches Operagame with the SIM operator
// -Dsim (none: no SIM), then plays the Lua side: makes a JsctLinker as the engine does, calls -Dmethod
// with -Djson, and prints what reaches the Lua side (the log), the toast and any activity started.
package com.privelix.Operagame.tencent;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// Sending the log to stdout makes the Lua answers appear in the printed output.
		ShadowLog.stream = System.out;
		ActivityController<Operagame> controller = launch(System.getProperty("sim", ""),
				System.getProperty("serial", "89860000000000000001"));
		Operagame activity = controller.get();

		JsctLinker linker = new JsctLinker(1);
		// The method is looked up by name and must take one String; with no -Dmethod set,
		// getMethod throws NullPointerException.
		linker.getClass().getMethod(System.getProperty("method"), String.class)
				.invoke(linker, System.getProperty("json", "{}"));
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		Intent started = shadowOf(activity).getNextStartedActivity();
		System.out.println("activity started: " + (started == null ? null : started.toUri(0)));
		controller.pause();
	}

	// Launches Operagame on a phone whose SIM has this operator ("": no SIM) and serial number.
	static ActivityController<Operagame> launch(String operator, String serial) {
		ActivityController<Operagame> controller = Robolectric.buildActivity(Operagame.class);
		// The SIM state has to be set before setup(), because onCreate reads the carrier during
		// setup.
		ShadowTelephonyManager sim = shadowOf(controller.get().getSystemService(TelephonyManager.class));
		if (operator.isEmpty()) {
			sim.setSimState(TelephonyManager.SIM_STATE_ABSENT);
		} else {
			sim.setSimOperator(operator);
		}
		sim.setSimSerialNumber(serial);
		// setup() runs create, start and resume and makes the activity visible.
		return controller.setup();
	}
}
