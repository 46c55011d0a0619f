/*
 * Bridges the Lua game and the device. onCreate registers this activity and its main-looper
 * Handler with HelperAndroid and Helper, passes the device id, channel and version name to Helper,
 * forwards any opening link, and starts location updates. Requests from Lua arrive later as
 * Messages whose what picks the job: sign-in, payment, web page, ad, voice recording, share or
 * exit dialog. The payment result goes back through Helper. The recorder, voiceFile and the static
 * locationStr are the state those jobs share, and a recording has to be started before cancel or
 * send has any effect.
 */
package com.meldevik.sspdkyx.mi;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.gartetor.org.Helper;
import com.gartetor.org.HelperAndroid;
import com.gartetor.org.common.AppConstants;
import com.meldevik.sspdkyx.mi.sdk.SDKLogin;
import com.meldevik.sspdkyx.mi.sdk.SDKMessage;
import com.tendcloud.tenddata.TCAgent;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import java.io.File;
import java.io.IOException;

/**
 * The game screen. It hands itself to HelperAndroid and Helper, and its Handler does the work of
 * the Messages that HelperAndroid posts from Lua.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate; HelperAndroid's copy-text call writes the clipboard through it, as
     * DeviceJobsTest reads back.
     */
    public static ClipboardManager clipboardManager;
    /** "latitude|longitude" of the device's last fix; null while there is none. */
    public static String locationStr;
    /**
     * The most recently created instance, set in onCreate and returned by getCurActivity.
     */
    private static AppActivity curActivity;
    /**
     * Non-null only between startVoice and the next stopVoice; stopVoice takes null to mean there
     * is nothing to end.
     */
    private MediaRecorder recorder;
    /**
     * Path of the current or last recording, which stopVoice(false) deletes.
     */
    private String voiceFile;

    /**
     * The network and GPS providers both report here, and each update overwrites locationStr, so
     * the newest location from either provider wins.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            setLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Bound to the main looper, so every job runs on the main thread whichever thread posted it; a
     * what value with no case is ignored.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AppConstants.LOGIN_SDK:
                    SDKLogin.getInstance(AppActivity.this).doSDKLogin();
                    break;
                case AppConstants.SDK_PAY:
                    pay((SDKMessage) msg.obj);
                    break;
                // Both cases open the page in OpenUrlActivity, with msg.obj as the URL and arg1 as
                // the orientation; jniOpenGame(url, "1") arrives with arg1 1.
                case AppConstants.OPEN_VIEW:
                case AppConstants.OPEN_URL:
                    Intent intent = new Intent(AppActivity.this, OpenUrlActivity.class);
                    intent.putExtra("openurl", (String) msg.obj);
                    intent.putExtra("orientation", msg.arg1);
                    startActivity(intent);
                    break;
                case AppConstants.SHOW_AD:
                    InterstitialAD.getInstance().init(AppActivity.this, (String) msg.obj);
                    break;
                case AppConstants.AD_JILI:
                    RewardVideoDemoActivity.getInstance().init(AppActivity.this);
                    break;
                case AppConstants.START:
                    startVoice((SDKMessage) msg.obj);
                    break;
                // CANCEL discards the recording and SEND keeps its file, through stopVoice's keep
                // flag.
                case AppConstants.CANCEL:
                    stopVoice(false);
                    break;
                case AppConstants.SEND:
                    stopVoice(true);
                    break;
                case AppConstants.QQ_SHARE:
                    shareText((String) msg.obj, "com.tencent.mobileqq", "QQ");
                    break;
                case AppConstants.WX_SHARE:
                    shareText((String) msg.obj, "com.tencent.mm", "微信");
                    break;
                case AppConstants.EXIT_SDK:
                    OpenUrlActivity.showExitDialog(AppActivity.this);
                    break;
            }
        }
    };

    public static AppActivity getCurActivity() {
        return curActivity;
    }

    public Cocos2dxGLSurfaceView getSurfaceView() {
        return mGLSurfaceView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        curActivity = this;
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        HelperAndroid.init(mHandler, this);
        Helper.setActivity(this);
        // Stays null when the package lookup fails, and Helper then gets a null version.
        String version = null;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Helper.setParam(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                TCAgent.getChannel(), version);
        // Handles a link that launched the activity; links that arrive while it runs come through
        // onNewIntent.
        jumpGameRoom(getIntent());

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Network is read before GPS, so when both have a last known location the GPS one is left
        // in locationStr. A provider the device lacks is skipped instead of requested. Updates use
        // a minimum interval of 60000 ms and a minimum distance of 100 m.
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            if (!locationManager.getAllProviders().contains(provider)) {
                continue;
            }
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                setLocation(last);
            }
            locationManager.requestLocationUpdates(provider, 60000, 100, locationListener);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        jumpGameRoom(intent);
    }

    @Override
    protected void onDestroy() {
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(locationListener);
        super.onDestroy();
    }

    /** A link that opened the game (sshdgame://...) carries the room that Lua jumps to. */
    private void jumpGameRoom(Intent intent) {
        // Only VIEW intents with data count, so a plain launcher intent leaves Helper's room
        // untouched.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getDataString() != null) {
            Helper.setJumpGameRoom(intent.getDataString());
        }
    }

    private static void setLocation(Location location) {
        // The two coordinates are joined with a bar: 24.5 and 118.1 give "24.5|118.1".
        locationStr = location.getLatitude() + "|" + location.getLongitude();
    }

    private void pay(SDKMessage message) {
        MiBuyInfo buyInfo = new MiBuyInfo();
        buyInfo.setCpOrderId(message.orderInfo);
        buyInfo.setCpUserInfo(message.userId);
        buyInfo.setProductCode(message.payCode);
        buyInfo.setCount(1);
        MiCommplatform.getInstance().miUniPay(this, buyInfo, new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int code) {
                // Code 0 reports "1" to Lua, and any other code, negative ones included, reports
                // "3".
                Helper.androidToluasetSetPayResult(code == 0 ? "1" : "3");
            }
        });
    }

    /** Records the microphone to message.uri for at most message.maxTime seconds. */
    private void startVoice(SDKMessage message) {
        // Ends and keeps any recording still running and releases its recorder before the new one
        // replaces recorder and voiceFile.
        stopVoice(true);
        voiceFile = message.uri;
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(voiceFile);
        // maxTime is in seconds, so "60" becomes 60000 ms.
        recorder.setMaxDuration(Integer.parseInt(message.maxTime) * 1000);
        try {
            // If prepare fails, the error is only logged and recorder stays set. A later cancel or
            // send still releases it; its stop then throws and that is logged.
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            Log.e("sshd", "startVoice", e);
        }
    }

    /** Ends a recording; the file stays when keep is set and is deleted otherwise. */
    private void stopVoice(boolean keep) {
        // There is nothing to stop when no recording was started, so a stray cancel deletes no
        // file.
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop throws when nothing was recorded yet
            Log.e("sshd", "stopVoice", e);
        }
        // Release runs even when stop failed, and nulling recorder turns a second stop into a
        // no-op.
        recorder.release();
        recorder = null;
        if (!keep) {
            new File(voiceFile).delete();
        }
    }

    private void shareText(String text, String packageName, String appName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Setting the package sends the text straight to that app with no chooser. When the app is
        // not installed, startActivity throws and the toast names appName instead.
        intent.setPackage(packageName);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "检查到您手机没有安装" + appName + "，请安装后使用该功能", Toast.LENGTH_SHORT).show();
        }
    }
}
