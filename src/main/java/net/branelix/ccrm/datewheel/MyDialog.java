/*
 * Dialog subclass that only adds a constructor passing a theme resource id to Dialog.
 */
package net.branelix.ccrm.datewheel;

import android.app.Dialog;
import android.content.Context;

public class MyDialog extends Dialog{

	public MyDialog(Context context, int theme) {
		super(context, theme);

	}

}
