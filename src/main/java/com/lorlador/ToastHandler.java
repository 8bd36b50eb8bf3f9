/*
 * Shows a long toast over the offer activity for messages whose what is 7, reading the text from
 * the "toast" bundle entry; other message codes are ignored.
 */
package com.lorlador;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ToastHandler extends Handler {
    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 7: // Toast
                Bundle data = message.getData();
                String text = data.getString("toast");
                Toast
                        .makeText(LorladorOfferActivity.instance, text, Toast.LENGTH_LONG)
                        .show();
                break;
        }
    }
}
