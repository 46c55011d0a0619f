/*
 * Drives each request Lua posts through HelperAndroid into AppActivity's Handler and checks what
 * comes out: Lua calls read from the log, started activities, toasts, files and dialogs. The game
 * centre is swapped by reflection for one that answers with a chosen code, and the ad workers'
 * noFill and closedEarly flags pick the ad outcome. Both are static, so restoreStandIns resets
 * them after every test.
 */
package com.meldevik.sspdkyx.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.gartetor.org.HelperAndroid;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** Each request that Lua posts through HelperAndroid reaches its result through AppActivity's Handler. */
public class HandlerJobsTest extends GameTest {
    /**
     * Static state outlives a test, so without this reset a failing game centre or a no-fill flag
     * would carry into the next test.
     */
    @After
    public void restoreStandIns() throws Exception {
        AdWorkerFactory.noFill = false;
        AdWorkerFactory.closedEarly = false;
        setGameCentre(new MiCommplatform());
    }

    /** Puts a game centre in place that answers with the given code. */
    private static void setGameCentre(MiCommplatform platform) throws Exception {
        // Writes the private static INSTANCE field by reflection; the null target works because
        // the field is static.
        Field instance = MiCommplatform.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, platform);
    }

    private static void answerWith(final int code) throws Exception {
        setGameCentre(new MiCommplatform() {
            @Override
            public void miLogin(Activity activity, OnLoginProcessListener listener) {
                // Answers at once, on the calling thread, with the chosen code and no account.
                listener.finishLoginProcess(code, null);
            }

            @Override
            public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
                listener.finishPayProcess(code);
            }
        });
    }

    @Test
    public void signInTellsLuaTheOpenId() {
        HelperAndroid.setJniSdkLogin("0", 7);
        List<String> lua = lua();
        assertEquals(2, lua.size());
        // A default sign-in yields two Lua calls in order: an open id, then setSDKLoginOver(1).
        assertTrue(lua.get(0), lua.get(0).matches("setOpenId\\(.+\\)"));
        assertEquals("setSDKLoginOver(1)", lua.get(1));
    }

    @Test
    public void gameCentreAnswers() throws Exception {
        answerWith(-12);
        HelperAndroid.setJniSdkLogin("0", 7);
        // A code of -12 sends nothing to Lua, while -102 below sends setSDKLoginOver(3).
        assertEquals(Arrays.asList(), lua());
        answerWith(-102);
        HelperAndroid.setJniSdkLogin("0", 7);
        assertEquals(Arrays.asList("setSDKLoginOver(3)"), lua());
        answerWith(0);
        HelperAndroid.jniDoPay("order-1", "1", "gold_6", "user-1", "6", "0");
        // The log still holds setSDKLoginOver(3) at index 0, so code 0's pay result, "1", sits at
        // index 1.
        assertEquals("setPayResult(1)", lua().get(1));
    }

    @Test
    public void unpaidPayAnswersThree() {
        HelperAndroid.jniDoPay("order-1", "1", "gold_6", "user-1", "6", "0");
        // The game centre that was not replaced answers with a non-zero code, which pay reports as
        // 3.
        assertEquals(Arrays.asList("setPayResult(3)"), lua());
    }

    @Test
    public void pagesOpenInOpenUrlActivity() {
        // The argument is not used: the page opened is a fixed more-games address.
        HelperAndroid.JniOpenWeb("ignored");
        idle();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenUrlActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("http://www.games.example:8028/gameMore.aspx?gameID=1001", more.getStringExtra("openurl"));

        HelperAndroid.jniOpenGame("http://localhost/game", "1");
        idle();
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenUrlActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("http://localhost/game", game.getStringExtra("openurl"));
        // jniOpenGame's second argument "1" arrives as the orientation extra 1.
        assertEquals(1, game.getIntExtra("orientation", 0));
    }

    @Test
    public void interstitialIsShownAndClosed() {
        HelperAndroid.showADByType("4");
        // One interstitial is received and then closed, and the close carries the requested type
        // 4.
        assertEquals(Arrays.asList("GDTADReceive()", "GDTADCloseReward(4)"), lua());
    }

    @Test
    public void rewardVideoRewards() {
        HelperAndroid.openSdkAD("2");
        assertEquals(Arrays.asList("RewardAD()"), lua());
        AdWorkerFactory.closedEarly = true; // a later video, closed before its end, rewards on closing
        HelperAndroid.openSdkAD("2");
        assertEquals(Arrays.asList("RewardAD()", "RewardAD()"), lua());
    }

    @Test
    public void rewardVideoWithoutFillFails() {
        AdWorkerFactory.noFill = true;
        HelperAndroid.openSdkAD("2");
        assertEquals(Arrays.asList("FailedAD()"), lua());
        // A failed load reports FailedAD to Lua and also shows a toast.
        assertEquals("广告请求失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ignoredRequestsDoNothing() {
        // Sign-in types 1 to 5, share type 3 and ad type 1 reach neither Lua nor a new activity.
        for (String type : new String[]{"1", "2", "3", "4", "5"}) {
            HelperAndroid.setJniSdkLogin(type, 7);
        }
        HelperAndroid.jniDoShare("text", "3");
        HelperAndroid.openSdkAD("1");
        assertEquals(Arrays.asList(), lua());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void voiceIsCancelledOrKept() throws Exception {
        File cancelled = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cancelled.amr");
        // After the START message has run, the file is created by hand so that cancel has
        // something to delete.
        HelperAndroid.startVoice(cancelled.getPath(), "60");
        idle();
        assertTrue(cancelled.createNewFile()); // what the microphone wrote
        HelperAndroid.cancelVoice();
        idle();
        assertFalse(cancelled.exists());

        File kept = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kept.amr");
        HelperAndroid.startVoice(kept.getPath(), "60");
        idle();
        assertTrue(kept.createNewFile());
        HelperAndroid.overVoice();
        idle();
        assertTrue(kept.exists());
    }

    @Test
    public void textIsSharedToQqOrWeChat() {
        HelperAndroid.jniDoShare("come and play", "1");
        idle();
        Intent qq = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, qq.getAction());
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        assertEquals("come and play", qq.getStringExtra(Intent.EXTRA_TEXT));

        // With activity checks on, starting an activity that nothing handles throws, which sends
        // the share into its not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        HelperAndroid.jniDoShare("come and play", "2");
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("微信"));
    }

    @Test
    public void exitAsksThenFinishes() {
        HelperAndroid.systemKeyBack();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(activity.isFinishing());
        // The activity finishes only after the dialog's positive button is clicked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
