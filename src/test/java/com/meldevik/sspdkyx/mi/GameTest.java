package com.meldevik.sspdkyx.mi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts the game as Android does: MyGameApp, then AppActivity through its LAUNCHER intent. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    /** The id that a device has; Robolectric's has none of its own. */
    protected static final String DEVICE_ID = "5f2b9c07e1d4a836";
    protected ActivityController<AppActivity> game;
    protected AppActivity activity;

    @Before
    public void startGame() throws Exception {
        AppActivity.locationStr = null;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.meldevik.sspdkyx.mi"));
    }

    @SuppressWarnings("unchecked")
    protected void launch(Intent intent) throws Exception {
        Class<AppActivity> main = (Class<AppActivity>) Class.forName(intent.getComponent().getClassName());
        game = Robolectric.buildActivity(main, intent).setup();
        activity = game.get();
    }

    /** Runs what waits on the main looper (the game's GL-thread work included). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What reached Lua so far, as "function(value)". */
    protected static List<String> lua() {
        idle();
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Lua")) {
            calls.add(item.msg);
        }
        return calls;
    }
}
