/*
 * Adds a shared title bar for feature screens. initTitleBar must run after setContentView, because
 * it looks up the bar's views in the current layout. It wires the back area to BackClickListener
 * only when the layout has one, and it sets the title unless the title is null.
 */
package com.renrenix.junior1.ui;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrenix.junior1.R;

public class BaseFunctionActivity extends BaseActivity {
	protected TextView titleView;
	protected RelativeLayout backLayout;

	protected final void initTitleBar(String title) {
		backLayout = (RelativeLayout) findViewById(R.id.base_back_layout);		
		if (this.backLayout != null) {
			this.backLayout.setOnClickListener(new BackClickListener(this));
		}
		// Unlike the back area, the title view is expected to exist, since it is used without a
		// null check.
		titleView = (TextView) findViewById(R.id.base_title);
		if (title != null) {
			titleView.setText(title);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
