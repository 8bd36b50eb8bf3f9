/*
 * Dialog button handler for the home screen that only dismisses the dialog, whatever button index
 * it receives.
 */
package com.renrenix.junior1.ui;

import android.content.DialogInterface;

final class HomeCancelListener implements
		DialogInterface.OnClickListener {
    final HomeActivity activity;
    
    HomeCancelListener(HomeActivity a) {
        this.activity = a;
    }
    
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
