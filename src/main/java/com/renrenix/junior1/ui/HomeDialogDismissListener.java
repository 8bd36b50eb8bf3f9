/*
 * Dismisses the dialog given at construction when the bound view is tapped, letting a view inside
 * a home-screen dialog close it.
 */
package com.renrenix.junior1.ui;

import android.app.Dialog;
import android.view.View;

final class HomeDialogDismissListener implements View.OnClickListener {
	private final Dialog dialog;
    final HomeActivity activity;
	HomeDialogDismissListener(HomeActivity a, Dialog dialog) {
	    this.activity = a;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
