/*
 * Checks the values Lua reads straight from the device through HelperAndroid: the location string,
 * an opening link's room, the clipboard, a shared image copy, analytics records, the start of
 * another app, and button logging. Each test starts from the game launched by GameTest, triggers
 * or reads one call, and inspects the Robolectric shadows or logs it leaves.
 */
package com.meldevik.sspdkyx.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;

import com.gartetor.org.HelperAndroid;
import com.tendcloud.tenddata.TCAgent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** What Lua reads from the device through HelperAndroid's direct calls. */
public class DeviceJobsTest extends GameTest {
    /**
     * Builds a Location carrying only a provider and coordinates, which is all setLocation
     * formats.
     */
    private static Location fix(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void locationIsTheDevicesFix() throws Exception {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The last known location has to exist before the activity is created, so startGame runs
        // again and a new onCreate reads it.
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 24.5, 118.1));
        startGame();
        assertEquals("24.5|118.1", HelperAndroid.androidGetLocation());

        // A later location reaches the registered listener only after the main looper is idled.
        shadowOf(locations).simulateLocation(fix(LocationManager.GPS_PROVIDER, 39.9, 116.4));
        idle();
        assertEquals("39.9|116.4", HelperAndroid.androidGetLocation());
    }

    @Test
    public void noFixGivesMinusOnes() {
        // GameTest clears locationStr and Robolectric's location service has no last known
        // location, so HelperAndroid answers -1 for both coordinates.
        assertEquals("-1|-1", HelperAndroid.androidGetLocation());
    }

    @Test
    public void linkReachesLuaOnce() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sshdgame://room/8001"));
        // The link is resolved through the manifest, so the activity that handles the link's
        // scheme is the one launched.
        Intent resolved = new Intent(link).setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.getComponentName());
        launch(resolved);
        // Asking twice yields a single Lua call, because the room is handed over once per link.
        HelperAndroid.jniGetJumpGameRoom();
        HelperAndroid.jniGetJumpGameRoom();
        assertEquals(Arrays.asList("jumpGameRoom(sshdgame://room/8001)"), lua());

        // A link that reaches the running activity goes through onNewIntent, and its room becomes
        // the second Lua entry, index 1.
        game.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("sshdgame://room/8002")));
        HelperAndroid.jniGetJumpGameRoom();
        assertEquals("jumpGameRoom(sshdgame://room/8002)", lua().get(1));
    }

    @Test
    public void textIsCopied() {
        HelperAndroid.jniCopyText("room 8001");
        assertEquals("room 8001", AppActivity.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void imageIsCopiedForSharing() throws Exception {
        // With invalid data disallowed, BitmapFactory returns null for bytes that are not an
        // image, which the non-image test relies on.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        HelperAndroid.jniCopyImage(picture.getPath());
        // The copy lands at a fixed path under external storage, and the first broadcast sent is a
        // media-scanner request for its file URI.
        File copy = new File(Environment.getExternalStorageDirectory(), "dearxy/pdkxmshare.jpg");
        assertTrue(copy.exists());
        assertNotNull(BitmapFactory.decodeFile(copy.getPath()));
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(copy), scan.getData());
    }

    @Test
    public void nonImageWritesNothing() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not an image".getBytes("UTF-8"));
        }
        HelperAndroid.jniCopyImage(text.getPath());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "dearxy/pdkxmshare.jpg").exists());
    }

    @Test
    public void analyticsRecordPagesAndEvents() {
        HelperAndroid.jnionPageStartTD("hall");
        HelperAndroid.jnionPageEndTD("hall");
        HelperAndroid.jnionClickable("shop_0");
        HelperAndroid.jnionGoldBank("跑得快", "1", "500", "2");
        // Page start and end make one record with the elapsed milliseconds. The last three records
        // are therefore the page, the click and the gold event, whose map holds the third
        // argument, 500.
        int last = TCAgent.records.size();
        assertTrue(TCAgent.records.get(last - 3), TCAgent.records.get(last - 3).matches("page hall \\d+ ms"));
        assertEquals("event shop_0 label  {}", TCAgent.records.get(last - 2));
        assertTrue(TCAgent.records.get(last - 1), TCAgent.records.get(last - 1).startsWith("event 金币游戏破产 label  {")
                && TCAgent.records.get(last - 1).contains("输金币数=500"));
    }

    @Test
    public void weChatLauncherStarts() {
        HelperAndroid.jnitoWX();
        Intent wx = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.LauncherUI", wx.getComponent().getClassName());
    }

    @Test
    public void listedButtonsAreLogged() {
        // 30 is logged once as value=30, while 7 logs nothing.
        HelperAndroid.setJavaButtonStatistics("30");
        HelperAndroid.setJavaButtonStatistics("7");
        assertEquals(1, ShadowLog.getLogsForTag("HelperAndroid").size());
        assertEquals("value=30", ShadowLog.getLogsForTag("HelperAndroid").get(0).msg);
    }
}
