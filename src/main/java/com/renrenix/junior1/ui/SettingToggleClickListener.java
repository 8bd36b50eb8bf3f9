/*
 * Toggles an on/off switch image on the settings screen and saves the new state, 0 or 1, under the
 * preference key held in the tag of the switch's parent layout.
 */
package com.renrenix.junior1.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renrenix.junior1.R;
import com.renrenix.junior1.util.Prefs;

final class SettingToggleClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingToggleClickListener(SettingActivity ba) {
        this.activity = ba;
    }

    @Override
    public final void onClick(View v) {
        RelativeLayout parentLayout = (RelativeLayout) v.getParent();
        String tag = parentLayout.getTag().toString();

        ImageView mSwitch = (ImageView) v;
        String mTag = mSwitch.getTag().toString();

        // The switch's own tag holds its state and must parse as an integer; any value other than
        // 0 counts as on and turns it off.
        if (Integer.parseInt(mTag) == 0) {
            mSwitch.setBackgroundResource(R.drawable.on_state);
            mSwitch.setTag(1);
            Prefs.putInt(tag, 1);
        } else {
            mSwitch.setBackgroundResource(R.drawable.off_state);
            mSwitch.setTag(0);
            Prefs.putInt(tag, 0);
        }
    }
}
