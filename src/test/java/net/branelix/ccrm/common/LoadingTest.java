/*
 * Checks through Robolectric that Loading keeps one shared instance and one progress dialog: a
 * second showLoading call reuses the showing dialog, closeLoding drops the shared instance, and a
 * shown dialog closes by itself after a wait.
 */
package net.branelix.ccrm.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadingTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void showsOnceAndHides() {
		Loading loading = Loading.getLoading(activity);
		loading.showLoading("正在加载");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("正在加载", shadowOf((ProgressDialog) dialog).getMessage());

		// The second call brings a different message, yet it opens no new dialog and does not
		// replace the first, so the count of shown dialogs stays at one.
		Loading.getLoading(activity).showLoading("again");
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		// closeLoding forgets the shared instance and leaves its dialog showing.
		Loading.closeLoding();
		assertNull(Loading.getLoading());
		assertTrue(dialog.isShowing());
		loading.hideLoading();
		assertFalse(dialog.isShowing());
		Activity other = Robolectric.buildActivity(Activity.class).setup().get();
		// Once the shared instance is gone, a lookup for another activity builds a new Loading.
		assertNotSame(loading, Loading.getLoading(other));
	}

	@Test(timeout = 30000)
	public void closesItselfAfterTenSeconds() throws InterruptedException {
		Loading.getLoading(activity).showLoading("正在加载");
		Dialog dialog = ShadowDialog.getLatestDialog();
		// After eight real seconds the dialog must still show. The loop then idles the looper
		// every 100 ms until the dialog closes, and the 30 s timeout fails the test if it never
		// does.
		Thread.sleep(8000);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(dialog.isShowing());
		while (dialog.isShowing()) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
