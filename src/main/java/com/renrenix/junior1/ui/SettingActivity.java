/*
 * Lists on/off settings, one row per preference key, each with its label and a toggle image. The
 * toggle shows the stored int: 1 means on, any other value means off, and a missing key defaults
 * to on. Each row is tagged with its key and each toggle with its current 0 or 1, so the shared
 * SettingToggleClickListener can tell rows apart and read their state.
 */
package com.renrenix.junior1.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrenix.junior1.R;
import com.renrenix.junior1.util.Prefs;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseFunctionActivity {
    private LinearLayout container;

    private View.OnClickListener toggleListener = new SettingToggleClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        this.context = this;

        this.initTitleBar(getString(R.string.setting));

        this.container = (LinearLayout) findViewById(R.id.setting_container);
        // HashMap iteration order is unspecified, so the rows may not appear in the order they are
        // put here.
        Map<String, String> toggle = new HashMap<String, String>();
        toggle.put("first_voice", getString(R.string.first_voice));
        toggle.put("sen_tips", getString(R.string.sen_tips));
        toggle.put("intelligent", getString(R.string.intelligent));

        for (String key : toggle.keySet()) {
            View view = getLayoutInflater().inflate(R.layout.view_setting, null);
            // The preference key is stored as the row tag, so the click listener can find which
            // setting to change.
            view.setTag(key);
            ((TextView) view.findViewById(R.id.setting_title)).setText(toggle.get(key));

            ImageView imageView = (ImageView) view.findViewById(R.id.setting_toggle);
            if (Prefs.getInt(key, 1) == 1) {
                imageView.setBackgroundResource(R.drawable.on_state);
                // The toggle's tag holds its current state as an Integer, matching the image
                // shown.
                imageView.setTag(Integer.valueOf(1));
            } else {
                imageView.setBackgroundResource(R.drawable.off_state);
                imageView.setTag(Integer.valueOf(0));
            }
            imageView.setOnClickListener(this.toggleListener);
            this.container.addView(view);
            // A divider is added after every row, including the last one.
            ImageView divider = new ImageView(this);
            divider.setBackgroundResource(R.drawable.home_divider);
            this.container.addView(divider);
        }
    }
}
