/*
 * Shows text through the single toast created in GlobalApplication.onCreate by changing only its
 * text. show must not be called before that toast exists.
 */
package com.renrenix.junior1.util;

import android.widget.Toast;

public final class ToastHelper {

    public static Toast toast;

    public static void show(String text) {
        toast.setText(text);
        toast.show();
    }

}
