/*
 * Home screen. It builds four feature buttons, shows a help dialog once, and locks study behind a
 * stored counter that an ad SDK's points callbacks can reset. While total_count is below 200,
 * startStudy opens StudyFirstActivity with the next scheduled word; at 200 or more it shows an
 * unlock dialog. onSuccess resets total_count to 0 and sets activation when the reported amount is
 * at least 50. onResult stores the SDK's message under the yyh key, which onCreate checks before
 * requesting. Pressing back shows a confirm dialog instead of leaving at once.
 */
package com.renrenix.junior1.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrenix.junior1.R;
import com.renrenix.junior1.domain.HomeBtn;
import com.renrenix.junior1.review.ReviewScheduler;
import com.renrenix.junior1.util.DialogHelper;
import com.renrenix.junior1.util.Logger;
import com.renrenix.junior1.util.Prefs;

public class HomeActivity extends BaseActivity implements com.lorlador.ResultCallback, com.lorlador.AdListener, com.lorlador.ErrorListener {
	private LinearLayout buttonContainer;
	private ViewGroup.LayoutParams dividerParams;
	private ImageButton menuButton;
	protected RelativeLayout backLayout;
	protected TextView titleView;
	private View.OnClickListener buttonClickListener = new HomeClickListener(this);
	ProgressDialog progressDialog;

	/**
	 * Each button's view tag is its HomeBtn id (1 browse, 2 review, 3 setting, 4 my study), so one
	 * shared click listener serves all four buttons.
	 */
	private View createButton(HomeBtn homeBtn) {
		View v = this.layoutInflater.inflate(R.layout.view_home_btn, null);
		ImageView icon = (ImageView) v.findViewById(R.id.home_icon);
		TextView title = (TextView) v.findViewById(R.id.home_title);
		icon.setBackgroundResource(homeBtn.getIcon());
		title.setText(homeBtn.getTitle());
		v.setTag(homeBtn.getId());
		v.setOnClickListener(this.buttonClickListener);
		return v;
	}

	// Opens the next word, or asks to unlock once total_count reaches 200
	static void startStudy(HomeActivity activity) {
		// busy is set and cleared within this same call, so it only stops a nested call made on
		// the same thread while the dialog or intent is being built.
		if (!activity.busy) {
			activity.busy = true;
			Logger.debug("" + Prefs.getInt("total_count", 200));
			// The default of 200 means a device with no stored count starts locked. For example, a
			// count of 199 opens a word and 200 shows the dialog.
			if (Prefs.getInt("total_count", 200) >= 200) {
				// Once activation is true, after an earlier unlock, a different lock message is
				// shown.
				int messageId = Prefs.getBoolean("activation", Boolean.valueOf(false)).booleanValue() ? R.string.lock_info_activated
						: R.string.lock_info;
				new AlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.btn_lock_info_title))
						.setMessage(activity.getResources().getString(messageId))
						.setPositiveButton(activity.getResources().getString(R.string.lock_btn_ok), new ProgressDialogClickListener(activity))
						.setNegativeButton(activity.getResources().getString(R.string.lock_btn_cancel), new HomeCancelListener(activity)).show();
				activity.busy = false;
			} else {
				Intent intent = new Intent(activity, StudyFirstActivity.class);
				// ReviewScheduler picks the word, which travels as the intent_word extra; Word is
				// Parcelable, so it can be sent this way.
				intent.putExtra("intent_word", ReviewScheduler.nextWord());
				activity.startActivity(intent);
				activity.busy = false;
			}
		}
	}

	private ImageView createDivider() {
		ImageView view = new ImageView(this);
		view.setBackgroundResource(R.drawable.home_divider);
		return view;
	}
	
	boolean busy = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		this.context = this;

		// push is reset to 0 every time the home screen is created.
		Prefs.putInt("push", 0);
		
		//推送
		com.cynono.pus.o.a(this, "YOUR_APP_ID", "dianjoy");
		// The SDK receives the activity, service and receiver classes as string literals, so
		// renaming those classes means updating these strings.
		com.cynono.pus.o.a("com.renrenix.junior1.android.MyActivity");
		com.cynono.pus.o.b("com.renrenix.junior1.android.MyService");
		com.cynono.pus.o.c("com.renrenix.junior1.android.MyReceiver");
		
		final String yyh = "yyh";
		com.lorlador.AdManager.init(this,"YOUR_APP_ID");
		// RMBActivity and RMBService are registered by name, so they must keep these exact package
		// paths.
		com.lorlador.AdManager.setActivityClassName("com.renrenix.junior1.ui.RMBActivity");
		com.lorlador.AdManager.setServiceClassName("com.renrenix.junior1.android.RMBService");
		// The request is skipped only when yyh holds exactly "1". onResult overwrites yyh with
		// whatever message the SDK sends back.
		if ( !"1".equals(Prefs.getString(yyh, "0")) ) {
			com.lorlador.AdManager.requestWithErrorListener(yyh, this,"0");
		}
		
		// title bar
		backLayout = (RelativeLayout) findViewById(R.id.base_back_layout);
		// The home screen has no back target, so the shared title bar's back area is hidden.
		backLayout.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.base_title);
		titleView.setText(getResources().getString(R.string.app_name) + getString(R.string.home));

		// Dividers fill the full width of the container and keep their natural height.
		this.dividerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		this.menuButton = (ImageButton) findViewById(R.id.menu);
		this.menuButton
				.setOnClickListener(new HomeOptionalClickListener(this));

		this.buttonContainer = (LinearLayout) findViewById(R.id.button_container);
		HomeBtn browse = new HomeBtn(Integer.valueOf(1), getResources()
				.getString(R.string.browse), getResources().getString(
				R.string.browse), Integer.valueOf(R.drawable.t1_ic));
		this.buttonContainer.addView(createButton(browse));
		// Dividers go only between buttons; none is added after the last one.
		this.buttonContainer.addView(createDivider(), this.dividerParams);
		HomeBtn review = new HomeBtn(Integer.valueOf(2), getResources()
				.getString(R.string.reviews), getResources().getString(
				R.string.reviews), Integer.valueOf(R.drawable.t2_ic));
		this.buttonContainer.addView(createButton(review));
		this.buttonContainer.addView(createDivider(), this.dividerParams);
		HomeBtn setting = new HomeBtn(Integer.valueOf(3), getResources()
				.getString(R.string.setting), getResources().getString(
				R.string.setting), Integer.valueOf(R.drawable.t3_ic));
		this.buttonContainer.addView(createButton(setting));
		this.buttonContainer.addView(createDivider(), this.dividerParams);
		HomeBtn myStudy = new HomeBtn(Integer.valueOf(4), getResources()
				.getString(R.string.my_study), getResources().getString(
				R.string.my_study), Integer.valueOf(R.drawable.t4_ic));
		this.buttonContainer.addView(createButton(myStudy));
		
		// 显示帮助提示
		if(Prefs.getInt("init_help", 0) == 0) {
			View helpView = LayoutInflater.from(this).inflate(R.layout.view_home_help, null);
			final Dialog helpDialog = new Dialog(this, R.style.Dialog_common_style);
			helpDialog.setContentView(helpView);
			// The help dialog takes 90% of the width and 50% of the height, smaller than the About
			// dialog's 60%.
			helpDialog.getWindow().setLayout((int)(this.screenWidth*0.9), (int)(this.screenHeight*0.5));
			helpDialog.show();
			Button closeButton = (Button) helpView.findViewById(R.id.dialog_ok);
			closeButton.setOnClickListener(new HomeDialogDismissListener(this, helpDialog));
			// The flag is stored as soon as the dialog is shown, so it appears on the first launch
			// only, even if it is never closed with OK.
			Prefs.putInt("init_help", 1);
		}
	}
	
	// 广告回调
	@Override
	public final void onFailure() {
		// progressDialog may never have been created, so it is checked for null before it is
		// dismissed.
		if(progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
		DialogHelper.showMessage(this,getString(R.string.feature_fail));
	}

	@Override
	public final void onResult(String message) {
		Prefs.putString("yyh", message);
	}
	@Override
	public final void onSuccess(String currencyName, long amount) {
		if(progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
		// The amount only matters while locked. With total_count below 200, this callback just
		// closes the progress dialog.
		if( Prefs.getInt("total_count", 200) >= 200 ) {
			// Below 50, for example 49, only a not-enough-points dialog appears. 50 or more
			// unlocks.
			if (amount < 50) {
				new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.btn_lock_info_title))
				.setMessage(
						getResources()
								.getString(
										R.string.btn_str_account_no_enough))
				.setPositiveButton(
						getResources().getString(R.string.btn_account_ok),
						new LorladorClickListener(this))
						.show();
			} 
			else // 通过积分解锁software
			{
				com.lorlador.AdManager.setBalanceListener(this);
				// Resetting total_count to 0 lets startStudy open words again, and activation
				// switches later lock dialogs to their other message.
				Prefs.putInt("total_count", 0);
				Prefs.putBoolean("activation", Boolean.valueOf(true));
				DialogHelper.showMessage(this,getString(R.string.feature_ok));
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back never finishes the activity directly. One button goes to RestartClickListener and
		// the other to HomeCloseListener.
		new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.closeTitle))
				.setMessage(getResources().getString(R.string.alert_info))
				.setPositiveButton(getResources().getString(R.string.btn_left),
						new RestartClickListener(this))
				.setNegativeButton(getResources().getString(R.string.btn_right),
						new HomeCloseListener(this)).show();
	}
}
