/*
 * Closes the dialog passed to its constructor whenever the bound view is tapped; the dialog
 * reference is fixed at construction.
 */
package com.renrenix.junior1.ui;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    private final Dialog dialog;
    final BaseActivity activity;
    DialogDismissListener(BaseActivity ba, Dialog dialog) {
        this.activity = ba;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
