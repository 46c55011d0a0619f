/*
 * Small working replacement for the TalkingData analytics SDK (its service is not reached here):
 * it records each page visit with its time on the page and each event with its label and values,
 * keeps them in records and logs them while LOG_ON is true.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TCAgent {
    public static boolean LOG_ON = false;
    public static final List<String> records = new ArrayList<String>();
    private static final Map<String, Long> pageStarts = new HashMap<String, Long>();
    private static String channel;

    public static void init(Context context, String appId, String channelId) {
        channel = channelId;
        record("init " + appId + " channel " + channelId);
    }

    /** The channel that init was given. */
    public static String getChannel() {
        return channel;
    }

    public static void setReportUncaughtExceptions(boolean report) {
        if (!report) {
            return;
        }
        final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable error) {
                record("uncaught exception in " + thread.getName() + ": " + Log.getStackTraceString(error));
                if (next != null) {
                    next.uncaughtException(thread, error);
                }
            }
        });
    }

    public static void onPageStart(Context context, String pageName) {
        pageStarts.put(pageName, SystemClock.elapsedRealtime());
    }

    public static void onPageEnd(Context context, String pageName) {
        Long start = pageStarts.remove(pageName);
        long time = start == null ? 0 : SystemClock.elapsedRealtime() - start;
        record("page " + pageName + " " + time + " ms");
    }

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, "", new HashMap<String, String>());
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, String> values) {
        record("event " + eventId + " label " + label + " " + values);
    }

    private static synchronized void record(String line) {
        records.add(line);
        if (LOG_ON) {
            Log.i("TCAgent", line);
        }
    }
}
