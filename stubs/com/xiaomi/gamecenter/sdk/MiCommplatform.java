/*
 * Stand-in for the Xiaomi game-centre SDK, its sign-in and billing (no game-centre service is
 * reached here). Init finishes at once; miLogin signs in with an account made for this device;
 * miUniPay never takes money and always answers unpaid.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

public class MiCommplatform {
    /** What miUniPay answers: the payment was not made. */
    public static final int PAY_NOT_PAID = -1;
    private static MiCommplatform INSTANCE = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        listener.finishInitProcess(Collections.<String>emptyList(), 0);
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String uid = UUID.nameUUIDFromBytes(String.valueOf(device).getBytes(StandardCharsets.UTF_8)).toString();
        listener.finishLoginProcess(0, new MiAccountInfo(uid, UUID.randomUUID().toString()));
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        Log.i("MiCommplatform", "not paid: order " + buyInfo.getCpOrderId());
        listener.finishPayProcess(PAY_NOT_PAID);
    }
}
