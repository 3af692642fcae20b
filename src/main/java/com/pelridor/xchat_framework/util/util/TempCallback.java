/*
 * Holds one process-wide ITempCallback in a static field; setCallback replaces it, and getCallback
 * returns null until one is set.
 */
package com.pelridor.xchat_framework.util.util;

import android.content.Context;

public class TempCallback {

	private static ITempCallback callback;

	public static void setCallback(ITempCallback callback) {
		TempCallback.callback = callback;
	}

	public static ITempCallback getCallback() {
		return callback;
	}

	public static interface ITempCallback {

		public boolean isReady();

		public void showMessage(Context context, String msg);

		public int onSwitch(boolean to);

		public void onReset();

	}

}
