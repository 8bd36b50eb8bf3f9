/*
 * Base for the app's activities. onCreate caches a layout inflater and the screen size. The shared
 * options menu offers system display settings, a bundled help page and an About dialog. onResume
 * adds the context field to GlobalApplication.activities and onStop removes it. This class never
 * assigns context, so subclasses assign it in onCreate, as the shown subclasses do, before the
 * activity resumes.
 */
package com.renrenix.junior1.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renrenix.junior1.R;
import com.renrenix.junior1.android.GlobalApplication;
import com.renrenix.junior1.util.ToastHelper;

public class BaseActivity extends Activity {
	protected Context context;

	protected LayoutInflater layoutInflater;

	protected Integer screenWidth;

	protected Integer screenHeight;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layoutInflater = LayoutInflater.from(this);
		// Width and height are read only once, here. The dialog sizes below scale these cached
		// values, so they reflect the display as it was when the activity was created.
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.options_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case R.id.optional_menu_display_modify:
			// Starting the system display settings screen throws when no activity handles the
			// action. The catch turns that into an error toast instead of a crash.
			try {
				Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
				startActivityForResult(intent, 0);
			} catch (Exception e) {
				ToastHelper
						.show(getResources().getString(R.string.error_feature));
				e.printStackTrace();
			}
			break;
		case R.id.optional_menu_help:
			Intent localWeb = new Intent(BaseActivity.this,
					LocalWebActivity.class);
			// LocalWebActivity loads this file name from the assets web folder and shows the title
			// extra in its title bar.
			localWeb.putExtra("webview_url", "help.html");
			localWeb.putExtra("webview_title",
					getResources().getString(R.string.menu_help));
			startActivity(localWeb);
			break;
		case R.id.optional_menu_about:
			View aboutView = LayoutInflater.from(this).inflate(R.layout.view_about, null);
			// The version line joins the app name, the home string and the package versionName. If
			// the package lookup fails, the TextView keeps its layout text.
			try {
				((TextView) aboutView.findViewById(R.id.app_version)).setText(getString(R.string.app_name) + getString(R.string.home) + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
			}
			catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			final Dialog aboutDialog = new Dialog(this, R.style.Dialog_common_style);
			aboutDialog.setContentView(aboutView);
			// The dialog takes 90% of the cached width and 60% of the height. For example, a
			// 480x800 screen gives 432x480.
			aboutDialog.getWindow().setLayout((int)(this.screenWidth*0.9), (int)(this.screenHeight*0.6));
			aboutDialog.show();
			Button closeButton = (Button) aboutView.findViewById(R.id.dialog_ok);
			closeButton.setOnClickListener(new DialogDismissListener(this, aboutDialog));
			break;
		}
		// Returns true for every item, including ones not handled above, so the selection always
		// counts as consumed.
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		GlobalApplication.activities.add(context);
		super.onResume();
	}

	@Override
	protected void onStop() {
		GlobalApplication.activities.remove(context);
		super.onStop();
	}
}
