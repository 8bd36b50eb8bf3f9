/*
 * Shows an alert with a localised title, the given message and a single positive button. Pressing
 * the button closes the alert through DismissListener.
 */
package com.renrenix.junior1.util;

import android.app.AlertDialog;
import android.content.Context;

import com.renrenix.junior1.R;

public final class DialogHelper {

    public static void showMessage(Context context, String message) {
        new AlertDialog.Builder(context).setTitle(context.getResources().getString(R.string.message_dialog_title))
            .setMessage(message)
            .setPositiveButton(context.getResources().getString(R.string.message_positive_button), new DismissListener())
            .show();
    }

}
