/*
 * Starts the app's SDKs when the process starts, before any activity runs, in this order: Mimo
 * ads, Xiaomi game center, TalkingData analytics, then the Tencent X5 web core. The ad workers in
 * InterstitialAD and RewardVideoDemoActivity and the X5 WebView in OpenUrlActivity depend on this
 * setup. Each init callback only logs its result, so a failure in one step does not stop the next.
 */
package com.meldevik.sspdkyx.mi;

import android.app.Application;
import android.util.Log;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;
import com.tencent.smtt.sdk.QbSdk;
import com.tendcloud.tenddata.TCAgent;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class MyGameApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Success or failure is only logged. Ad requests made later still go through whatever
        // state the SDK reached.
        MimoSdk.init(this, "YOUR_MI_APP_ID", "fake_app_key", "fake_app_token", new IMimoSdkListener() {
            @Override
            public void onSdkInitSuccess() {
                Log.e("sshd", "广告初始化成功");
            }

            @Override
            public void onSdkInitFailed() {
                Log.e("sshd", "广告初始化失败");
            }
        });

        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID");//设置您的appid
        appInfo.setAppKey("YOUR_MI_APP_KEY");//设置您的appKey
        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
            @Override
            public void onMiSplashEnd() {

            }

            @Override
            public void finishInitProcess(List<String> arg0, int arg1) {
                Log.i("sshd", "Init success");
            }
        });

        // LOG_ON turns on the SDK's own logging. The "小米" argument is the channel name the
        // analytics are reported under.
        TCAgent.LOG_ON = true;
        //具体接口需要申请的appID
        TCAgent.init(this, "YOUR_TALKINGDATA_APP_ID", "小米");
        //上报“未捕获异常”
        TCAgent.setReportUncaughtExceptions(true);

        //x5内核初始化接口
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                Log.d("sshd", " onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // X5 setup uses the application context, so it is not tied to any activity. Its callbacks
        // only log.
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

}
