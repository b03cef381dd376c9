/*
 * Checks that the pay flag lives in the single MyApplication object that every activity shares.
 * The flag starts false, and a value set through one activity's application is read back through
 * another's.
 */
package net.branelix.ccrm.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

	@Test
	public void everyScreenSharesThePayState() {
		Activity first = Robolectric.buildActivity(Activity.class).setup().get();
		MyApplication app = (MyApplication) first.getApplication();
		assertFalse(app.isOnPay());
		app.setOnPay(true);
		Activity second = Robolectric.buildActivity(Activity.class).setup().get();
		assertSame(app, second.getApplication());
		assertTrue(((MyApplication) second.getApplication()).isOnPay());
	}
}
