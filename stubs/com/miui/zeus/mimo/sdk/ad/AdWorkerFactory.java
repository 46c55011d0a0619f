/*
 * Stand-in for the Xiaomi ad SDK (no ad service is reached here). A worker's load answers
 * onAdLoaded, or onAdFailed while noFill is set; show plays the ad out through the listener:
 * onAdPresent, for a reward video onVideoStart and onVideoComplete (not while closedEarly is set),
 * then onAdDismissed. Answers arrive later on the main looper, as a real ad service's would.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {
    /** When set, no ad fills: every load answers onAdFailed. */
    public static boolean noFill = false;
    /** When set, the player closes each reward video before it completes. */
    public static boolean closedEarly = false;

    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
        return new AdWorker(listener);
    }

    public static IRewardVideoAdWorker getRewardVideoAdWorker(Context context, String positionId, AdType type) {
        return new AdWorker(null);
    }

    private static class AdWorker implements IAdWorker, IRewardVideoAdWorker {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private MimoAdListener listener;

        AdWorker(MimoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void setListener(MimoRewardVideoListener listener) {
            this.listener = listener;
        }

        @Override
        public void load(String positionId) {
            load();
        }

        @Override
        public void load() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (noFill) {
                        listener.onAdFailed("no fill");
                    } else {
                        listener.onAdLoaded(1);
                    }
                }
            });
        }

        @Override
        public void show() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdPresent();
                    if (listener instanceof MimoRewardVideoListener) {
                        ((MimoRewardVideoListener) listener).onVideoStart();
                        if (!closedEarly) {
                            ((MimoRewardVideoListener) listener).onVideoComplete();
                        }
                    }
                    listener.onAdDismissed();
                }
            });
        }

        @Override
        public void recycle() {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
