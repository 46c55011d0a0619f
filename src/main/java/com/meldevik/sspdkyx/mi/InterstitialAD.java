/*
 * Loads a Mimo interstitial ad over the current activity's window and reports its lifecycle to Lua
 * through Cocos2dxLuaJavaBridge. Callers get the one shared instance from getInstance and call
 * init, which saves the activity and content type, creates the ad worker with this object as its
 * listener, and starts the load. When the load finishes, onAdLoaded shows the ad and tells Lua
 * "GDTADReceive". On dismissal the worker is recycled and Lua gets "GDTADCloseReward" with the
 * content type saved by init. A failed load only recycles the worker and sends nothing to Lua.
 */
package com.meldevik.sspdkyx.mi;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * 插屏广告
 */
public class InterstitialAD implements MimoAdListener {

    private IAdWorker mAdWorker;
    private static InterstitialAD INSTANCE = null;

    private Activity act = null;
    private String contentType = "";
    private static final String POSITION_ID = "YOUR_INTERSTITIAL_POSITION_ID";

    /**
     * Every caller shares this one listener, so a later init replaces the worker and content type
     * that earlier callbacks would have used.
     */
    public static InterstitialAD getInstance(){
        if (INSTANCE == null) {
            INSTANCE = new InterstitialAD();
        }
        return INSTANCE;
    }

    public void init(Activity activity ,String contentype){
        Log.i("sshd", " =====插屏广告位");
                act = activity;
                contentType = contentype;
                try{
                    // The decor view is the container the interstitial is attached to, and
                    // registering this object as listener routes the worker's callbacks to the
                    // methods below.
                    mAdWorker = AdWorkerFactory.getAdWorker(act, (ViewGroup) act.getWindow().getDecorView(), this, AdType.AD_INTERSTITIAL);
                    mAdWorker.load(POSITION_ID);
                }catch (Exception e){
                    e.printStackTrace();
                }
    }

    @Override
    public void onAdDismissed() {
        try{
            mAdWorker.recycle();
        }catch (Exception e){
            e.printStackTrace();
        }

        Log.d("InterstitialAD", "onAdDismissed");
        // Lua functions are called on the Cocos GL thread, not the SDK callback thread, and
        // contentType is read when the runnable runs, not when it is posted.
        AppActivity.getCurActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
                        "GDTADCloseReward",
                        contentType);
            }
        });
    }

    @Override
    public void onAdPresent() {
        Log.d("InterstitialAD", "onAdPresent");
    }

    @Override
    public void onAdClick() {
        Log.d("InterstitialAD", "onAdClick");
    }

    @Override
    public void onStimulateSuccess() {

    }

    @Override
    public void onAdFailed(String s) {
        Log.d("InterstitialAD", "onAdFailed  msg:" + s);
        // A failed load sends nothing to Lua, so script code waiting on GDTADReceive or
        // GDTADCloseReward gets no answer for this request.
        try{
            mAdWorker.recycle();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(int i) {
        Log.d("InterstitialAD", "onAdLoaded");
        try {
            // The ad is shown as soon as it loads. If show throws, the error is only printed and
            // Lua still receives GDTADReceive.
            mAdWorker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppActivity.getCurActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
                        "GDTADReceive",
                        "");
            }
        });
    }

}
