/*
 * Launches Operagame under Robolectric for several SIM operators through Start.launch, then calls
 * the JsctLinker methods as the Lua side would. Each test checks what reaches Lua (messages logged
 * under tag "Lua"), which pay class got the order, and any toast, started activity or exit dialog.
 * EgamePay and SMSPurchase keep a static paid flag that outlives a test, so answerUnpaid resets
 * both after each one. Each launch clears ShadowLog, so log checks see only that launch's
 * messages.
 */
package com.privelix.Operagame.tencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.List;
import java.util.stream.Collectors;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import wyd.adapter.WydExtenderBase;

@RunWith(RobolectricTestRunner.class)
public class OperagameTest {
	/**
	 * PAY_DEBUG differs only in isDebug 1, which lets payment outcomes be toasted.
	 */
	private static final String PAY = "{\"AccNumber\":\"7\",\"isDebug\":0,\"\":\"gem\"}";
	private static final String PAY_DEBUG = "{\"AccNumber\":\"7\",\"isDebug\":1,\"\":\"gem\"}";

	@After
	public void answerUnpaid() {
		EgamePay.answerPaid(false);
		SMSPurchase.getInstance().answerPaid(false);
	}

	private static Operagame launch(String operator) {
		// Cleared before launching, because the launch itself may log EgamePay "init", which the
		// first test checks.
		ShadowLog.clear();
		// The serial "8986" is what isNetworkConnected later answers while online.
		return Start.launch(operator, "8986").get();
	}

	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	private static View gameView(Operagame activity) {
		// The first child of the content frame is the view that onCreate handed to setContentView.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void startReadsTheCarrierAndSetsUpItsBillingSdks() {
		// Columns are operator, expected m_nSmsCom, whether EgamePay.init ran, and whether
		// mListener was set. For example, "46001" gives 3, no init and no listener, and "" (no
		// SIM) matches "46003".
		Object[][] cases = {{"46000", 2, false, true}, {"46001", 3, false, false}, {"46003", 1, true, true},
				{"", 1, true, true}};
		for (Object[] c : cases) {
			Operagame activity = launch((String) c[0]);
			assertEquals(c[1], activity.m_nSmsCom);
			assertEquals(c[2], logs("EgamePay").contains("init"));
			assertEquals(c[3], activity.mListener != null);
			assertTrue(gameView(activity) instanceof Operagame.LuaGLSurfaceView);
			assertSame(activity, WydExtenderBase.getActivity());
			assertNotNull(activity.m_pWydEgameMainThreadRunnable);
		}
	}

	@Test
	public void payGoesToTheCarriersSdkAndAnswersLua() {
		// Columns are operator, tag of the pay class expected to log, and its message; the "7" is
		// PAY's AccNumber.
		String[][] cases = {{"46003", "EgamePay", "pay 7"}, {"46000", "SMSPurchase", "order 7"},
				{"46001", "Utils", "pay 7"}};
		for (String[] c : cases) {
			launch(c[0]);
			new JsctLinker(1).initJsctPay(PAY);
			assertTrue(logs(c[1]).contains(c[2]));
			// One Lua answer per payment, whatever its outcome.
			assertEquals(List.of("initJsctPay()"), logs("Lua"));
		}
	}

	@Test
	public void telecomPayToastsTheOutcomeOnlyInDebug() {
		launch("46003");
		JsctLinker linker = new JsctLinker(1);
		linker.initJsctPay(PAY);
		// With isDebug 0, even a failed payment shows no toast.
		assertEquals(0, ShadowToast.shownToastCount());
		linker.initJsctPay(PAY_DEBUG);
		// The failure toast ends with the pay class's error code, here NOT_PAID.
		assertEquals("道具购买失败：" + EgamePay.NOT_PAID, ShadowToast.getTextOfLatestToast());
		EgamePay.answerPaid(true);
		linker.initJsctPay(PAY_DEBUG);
		assertEquals("道具购买成功。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void chinaMobileBillingSetsTheResultOnEachCode() {
		Operagame activity = launch("46000");
		JsctLinker linker = new JsctLinker(1);
		linker.initJsctPay(PAY);
		// resultLua follows the last billing code: FAILED for NOT_PAID, then SUCCESS once ORDER_OK
		// comes back.
		assertEquals(IAPListener.FAILED, activity.mListener.resultLua);
		SMSPurchase.getInstance().answerPaid(true);
		linker.initJsctPay(PAY);
		assertEquals(IAPListener.SUCCESS, activity.mListener.resultLua);
		assertEquals(2, logs("Lua").size());
	}

	@Test
	public void payWithAFieldMissingIsCaughtAndGoesOn() {
		launch("46000");
		JsctLinker linker = new JsctLinker(1);
		// Without the empty-keyed field the linker marks m_bIsFailed, yet still orders and answers
		// Lua once.
		linker.initJsctPay("{\"AccNumber\":\"7\",\"isDebug\":0}");
		assertTrue(linker.m_bIsFailed);
		assertTrue(logs("SMSPurchase").contains("order 7"));
		assertEquals(List.of("initJsctPay()"), logs("Lua"));
	}

	@Test
	public void getSimComAnswersLua() {
		launch("46001");
		new JsctLinker(1).getSimCom("");
		assertEquals(List.of("getSimCom()"), logs("Lua"));
	}

	@Test
	public void networkCheckAnswersTheSimSerialOnlyOnline() {
		Operagame activity = launch("46000");
		JsctLinker linker = new JsctLinker(1);
		linker.isNetworkConnected("");
		// Clearing the active network makes the second answer empty.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		linker.isNetworkConnected("");
		assertEquals(List.of("isNetworkConnected(8986)", "isNetworkConnected()"), logs("Lua"));
	}

	@Test
	public void moreGameOpensTheEgameAppElseItsPage() {
		Operagame activity = launch("46003");
		JsctLinker linker = new JsctLinker(1);
		// With no egame app installed, MoreGame falls back to viewing the web page.
		linker.MoreGame("");
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://play.cn/", page.getDataString());

		ComponentName egame = new ComponentName("com.egame", "com.egame.Main");
		ShadowPackageManager packages = shadowOf(activity.getPackageManager());
		// Registering a MAIN/LAUNCHER activity for the egame package makes it launchable, so
		// MoreGame starts it instead.
		packages.addActivityIfNotPresent(egame);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(egame, launcher);
		linker.MoreGame("");
		assertEquals(egame, shadowOf(activity).getNextStartedActivity().getComponent());
	}

	@Test
	public void backKeyAsksBeforeLeavingAndOtherKeysGoToTheView() {
		Operagame activity = launch("46000");
		// A non-back key goes to the game view, returns false and opens no dialog.
		assertFalse(gameView(activity).onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定要退出游戏吗？", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs the dismissal the button click posted, before isShowing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// The negative button closes the dialog but leaves the activity running.
		assertFalse(activity.isFinishing());
	}
}
