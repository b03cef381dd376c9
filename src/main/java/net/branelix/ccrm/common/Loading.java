package net.branelix.ccrm.common;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 【加载页面】
 */
public class Loading {

		private static Loading instance;

		private static Context mcontext;

		private ProgressDialog proDialog;

		private boolean canStopThread;

		private Thread threadLoading;

		public static Loading getLoading(Context context) {

			// A new instance is made whenever the context differs, so each screen's dialog is
			// bound to its own context.
			if (instance == null || mcontext != context) {

				instance = new Loading(context);

			}

			return instance;
		}
		 
		public static Loading getLoading() {
			return instance;
		}

		public Loading(Context context) {
			mcontext = context;
		}

		public void showLoading(String message) {

			// A second call while a dialog is showing does nothing, and the new message is
			// ignored.
			if (proDialog == null) {

				proDialog = ProgressDialog.show(mcontext, null, message);
				// 最多显示10秒后自动关闭
				threadLoading = new Thread() {
					public void run() {
						canStopThread = false;
						int i = 0;

						// Checks once a second, so the dialog closes itself after at most 10
						// seconds. When hideLoading interrupts it, the thread ends at once, so it
						// never dismisses a dialog shown after that.
						while (!canStopThread && i != 10) {
							i++;
							try {
								sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
								return;
							}

						}
						if (proDialog != null) {

							proDialog.dismiss();
							proDialog = null;
							threadLoading = null;
						}

					}

				};

				threadLoading.start();

			}

		}

		public void hideLoading() {

			if (proDialog != null) {
				proDialog.dismiss();
				proDialog = null;
			}

			if (threadLoading != null) {

				canStopThread = true;

				threadLoading.interrupt();
				threadLoading = null;
			}

		}

		/**
		 * Only clears the shared instance; a dialog that is already showing is not dismissed.
		 */
		public static void closeLoding() {

			if (instance != null) {
				instance = null;
			}
		}
}
