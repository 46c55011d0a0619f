/*
 * Checks start-up: the application object with its analytics and ad set-up, the activity
 * registering itself, and the device values and test call that Lua receives.
 */
package com.meldevik.sspdkyx.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.gartetor.org.HelperAndroid;
import com.tendcloud.tenddata.TCAgent;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends GameTest {
    @Test
    public void appSetsUpItsSdks() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyGameApp);
        assertTrue(ShadowLog.getLogsForTag("sshd").toString(), ShadowLog.getLogsForTag("sshd").toString().contains("Init success"));
        assertTrue(TCAgent.records.toString(), TCAgent.records.contains("init YOUR_TALKINGDATA_APP_ID channel 小米"));
    }

    @Test
    public void gameStartsAndLuaGetsTheDevice() {
        assertSame(activity, AppActivity.getCurActivity());
        HelperAndroid.jniGetDevice("", 0);
        // The id, channel and version Lua gets are the ones onCreate gave Helper.setParam; each
        // lua() call idles and reads the whole log.
        assertTrue(lua().contains("setDeviceId(" + DEVICE_ID + ")"));
        assertTrue(lua().contains("setChannel(小米)"));
        assertTrue(lua().contains("setVersion(1.0)"));
    }

    @Test
    public void test1RoundTrip() {
        // test1 returns its string directly and also calls a Lua function.
        assertEquals("I am Android", HelperAndroid.test1("", 0));
        assertEquals("luaFuncT(success)", lua().get(0));
    }
}
