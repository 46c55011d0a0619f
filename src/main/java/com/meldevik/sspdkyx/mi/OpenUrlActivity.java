package com.meldevik.sspdkyx.mi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URISyntaxException;

/**
 * 类名：显示Html界面Activity
 */
public class OpenUrlActivity extends Activity {

    WebView webView;
    RelativeLayout rl = null;
    String url = "";
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            Log.i("sshd", "加载的url:" + url);
            boolean handled = false;
            // The page uses this scheme to ask for the activity to be closed. The URL is never
            // loaded.
            if (url.startsWith("sshddtc://")) {
                finish();
                handled = true;
            } else if (url.startsWith("weixin://") || url.startsWith("intent://") || url.startsWith("alipay://") || url.startsWith("alipays://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    if (url.startsWith("intent://")) {
                        // Clearing the component and selector and adding BROWSABLE means the
                        // parsed intent can only reach activities that accept browser launches,
                        // not a specific class named in the URL.
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                    }
                    startActivity(intent);
                } catch (ActivityNotFoundException | URISyntaxException e) {
                    Log.e("sshd", "无法打开:" + url);
                }
                handled = true;
            }

            return handled;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the rl_html and webview ids that initView looks up.
        setContentView(R.layout.activity_openur);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent); //设置透明

        //获取intent携带的数据
        if (getIntent() != null) {
            Log.e("sshd", "-----------------------");
            if (getIntent().getStringExtra("openurl") != null) {
                url = getIntent().getStringExtra("openurl");
            }

            Log.e("sshd", "-------url----" + url);
            // A missing extra defaults to 0, so only an explicit 1 gives portrait.
            int orientation = getIntent().getIntExtra("orientation", 0);
            if (orientation == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                //  竖屏
            } else {
                //  横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
            Log.e("sshd", "-------orientation----" + orientation);
        }


        // Finishing here skips initView, so webView stays null. onDestroy checks for that.
        if (url == null || url.isEmpty()) {
            finish();
            return;
        }

        initView();
    }

    private void initView() {
        rl = findViewById(R.id.rl_html);

        webView = findViewById(R.id.webview);
        webView.loadUrl(url);
        webView.addJavascriptInterface(this, "android");
        webView.setWebViewClient(webViewClient);
        // 注册给JS调用的类里的JAVA方法必须加@JavascriptInterface注解
        webView.addJavascriptInterface(new JavaScriptinterface(), "android");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//可用JS
        webSettings.setSupportZoom(false);//禁止缩放
        webSettings.setAppCacheEnabled(true);//开缓存
        webSettings.setLightTouchEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        // Sets the download handler after the page load has been requested in this method.
        initDownloadListener();

    }

    @Override
    protected void onRestart() {
        Log.i("sshd", "OpenUrl onRestart");
        super.onRestart();
    }

    @Override
    protected void onPause() {
        Log.i("sshd", "OpenUrl onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        Log.i("sshd", "OpenUrl onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.i("sshd", "OpenUrl onDestroy");
        // webView is null when onCreate finished early for lack of a URL.
        if (webView != null)
            webView.destroy();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // 关闭Activity的退出动画
        overridePendingTransition(0, 0);
    }

    private void initDownloadListener() {
        /*
         * webView的DownLoadListener监听，下载开始就触发DownloadStart等方法
         * 当webview有下载内容回调download方法
         */
        webView.setDownloadListener(new DownloadListener() {
            // The file is not downloaded here. The URL goes to whichever app handles ACTION_VIEW
            // for it, such as a browser.
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean flag = false;
        // Back shows the confirmation dialog instead of closing at once. All other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog(this);
        } else {
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;
    }

    /** Asks before the activity closes; the game's exit asks the same. */
    static void showExitDialog(final Activity activity) {
        // 创建退出对话框
        new AlertDialog.Builder(activity).setTitle("提示").setIconAttribute(android.R.attr.alertDialogIcon).setMessage("确定要退出吗?")
                // 设置确定按钮
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    // Confirming finishes the activity passed in. Cancel (null listener) only
                    // dismisses the dialog.
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // 关闭页面
                        activity.finish();
                    }
                })
                // 设置取消按钮
                .setNegativeButton("取消", null)
                // 显示对话框
                .create().show();
    }


    /**
     * Called from the script bridge and goes through the overridden finish, so the exit animation
     * is skipped.
     */
    public void close() {
        finish();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * An inner class so that its bridge method can reach the enclosing activity's close().
     */
    final class JavaScriptinterface {
        @JavascriptInterface
        public void CloseActivity() {
            close();
        }
    }

}
