package com.lorlador;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 积分墙. SDK 只带 download_notification 布局, 界面都在代码中创建
 */
public class LorladorOfferActivity extends Activity {
    /**
     * Static and reassigned in every onCreate, so it refers to the newest wall. Nothing here ever
     * clears it.
     */
    static LorladorOfferActivity instance;
    private static boolean serviceStarted = false;
    private static Handler toastHandler;

    WebView webView;
    View loadingView;
    boolean finished = false;
    String currencyName;
    private FrameLayout rootLayout;
    private final DownloadCallback downloadCallback = new ActivityCallbackAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Created on the main thread, so toasts posted through it show on the main thread.
        // showToast throws until the first onCreate has set this field.
        toastHandler = new ToastHandler();

        rootLayout = new FrameLayout(this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new OfferWebViewClient(this));
        webView.setDownloadListener(new DownloadStartListener(this));
        webView.setOnKeyListener(new KeyBackListener(this));
        rootLayout.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(this);
        rootLayout.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(rootLayout);

        AdManager.setResultListener(new LoadStateListener(this));
        // Posting the loader defers it until after onCreate has returned and the content view is
        // set.
        new Handler().post(new LoaderRunnable(this));
    }

    final void load() {
        StatsTracker.getInstance(this).loadWebView(webView, this);
    }

    static LorladorOfferActivity getInstance() {
        return instance;
    }

    static boolean isServiceStarted() {
        return serviceStarted;
    }

    static void setServiceStarted() {
        serviceStarted = true;
    }

    static void showToast(String text) {
        // Safe to call from a background thread, because the message is handled on the main looper
        // that toastHandler was built on.
        Message message = toastHandler.obtainMessage(7);
        Bundle data = new Bundle();
        data.putString("toast", text);
        message.setData(data);
        toastHandler.sendMessage(message);
    }

    /**
     * 网址中的参数
     */
    static Map parseUrlParams(String url) {
        Map params = new HashMap();
        // For example, x?a=1&b=&=c&d gives {a=1, b=}. A pair with no = or an empty name is
        // skipped, and a later duplicate name overwrites an earlier one. A URL without ? gives an
        // empty map.
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        for (String pair : url.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                // Only values are URL-decoded, so + in a value becomes a space; names are kept
                // exactly as given.
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }

    /**
     * 下载地址中的 offer: pack_name, name, icon
     */
    static AdItem parseAdItem(String url) {
        Map params = parseUrlParams(url);
        AdItem adItem = new AdItem();
        // A missing parameter leaves its field null. The full URL, not just the path, becomes the
        // download address.
        adItem.adId = (String) params.get("pack_name");
        adItem.name = (String) params.get("name");
        adItem.iconUrl = (String) params.get("icon");
        adItem.downloadUrl = url;
        return adItem;
    }

    /**
     * 网络错误: 可打开无线网络设置或离开
     */
    final void onLoadError() {
        LinearLayout errorLayout = new LinearLayout(this);
        errorLayout.setOrientation(LinearLayout.VERTICAL);
        errorLayout.setGravity(Gravity.CENTER);
        TextView message = new TextView(this);
        message.setText("网络连接失败，请检查网络设置！");
        errorLayout.addView(message);
        Button settingsButton = new Button(this);
        settingsButton.setText("设置网络");
        settingsButton.setOnClickListener(new WirelessSettingsListener(this));
        errorLayout.addView(settingsButton);
        Button finishButton = new Button(this);
        finishButton.setText("返回");
        finishButton.setOnClickListener(new FinishViewListener(this));
        errorLayout.addView(finishButton);
        // Added as the last child, so it draws over the WebView and the progress view. Each
        // further error adds another layout on top.
        rootLayout.addView(errorLayout);
    }

    /**
     * 离开前确认
     */
    final boolean handleBackPressed() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要离开吗？")
                .setPositiveButton("确定", new FinishDialogListener(this))
                .setNegativeButton("取消", new NoopClickListener(this)).show();
        // Returns true whatever the user picks, so the back key is always reported as consumed.
        return true;
    }

    final void openInstaller(File apkFile, AdItem adItem) {
        downloadCallback.onFileReady(apkFile, adItem);
    }

    /**
     * 打开下载好的 apk 的安装界面
     */
    final void onFileReady(File apkFile, AdItem adItem) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // NEW_TASK lets the same intent start from a non-Activity context, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent goes through downloadCallback.handleIntent rather than straight to
        // startActivity.
        downloadCallback.handleIntent(intent);
    }

    final void handleIntent(Intent intent) {
        startActivity(intent);
    }
}
