// Stand-in for the engine's Lua bridge: the object whose methods the Lua scripts call.
// Here the Lua side's answer is logged (tag "Lua") instead of reaching the engine's C++ peer.
package wyd.adapter;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.util.Log;

public abstract class WydExtenderBase {
	private static Activity activity;
	private static GLSurfaceView glSurfaceView;
	protected long m_cppObjectAddr;

	public WydExtenderBase(long cppObjAddr) {
		m_cppObjectAddr = cppObjAddr;
	}

	public static void setActivity(Activity activity) {
		WydExtenderBase.activity = activity;
	}

	public static Activity getActivity() {
		return activity;
	}

	public static void setGLSurfaceView(GLSurfaceView view) {
		glSurfaceView = view;
	}

	public abstract String getVersion();

	public void runOnMainThread(Runnable runnable) {
		activity.runOnUiThread(runnable);
	}

	// no renderer thread here: runs at once
	public void runOnGLThread(Runnable runnable) {
		runnable.run();
	}

	public void callbackByMethodName(long cppObjAddr, String methodName, String value) {
		Log.i("Lua", methodName + "(" + value + ")");
	}
}
