/*
 * Dialog button handler on the home screen that registers the activity as AdManager's result
 * listener, then shows an indeterminate progress dialog with the downloading message.
 */
package com.renrenix.junior1.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.renrenix.junior1.R;

final class ProgressDialogClickListener implements
        DialogInterface.OnClickListener {

    final HomeActivity activity;

    ProgressDialogClickListener(HomeActivity a) {
        this.activity = a;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        com.lorlador.AdManager.setResultListener(this.activity);
        
        String message = this.activity.getString(R.string.downloading_data);
        ProgressDialog progressDialog = new ProgressDialog(this.activity); 
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        // Not cancelable, so the dialog stays until code holding activity.progressDialog dismisses
        // it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        this.activity.progressDialog = progressDialog;

        // The triggering dialog is closed only after the progress dialog is showing.
        dialog.dismiss();
    }

}
