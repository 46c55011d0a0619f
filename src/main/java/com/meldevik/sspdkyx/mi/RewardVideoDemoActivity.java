/*
 * Loads and plays a Mimo rewarded video and reports the result to Lua through Helper's reward and
 * failure calls. getInstance builds the object directly and keeps it. init recycles any earlier
 * worker, creates a new one, attaches a RewardVideoListener and starts the load. The listener
 * shows the video as soon as it loads. It reports a reward on completion, or on dismissal if no
 * completion came first, and reports failure when the load fails or show throws. The static
 * isComplete flag links the completion and dismissal callbacks.
 */
package com.meldevik.sspdkyx.mi;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.gartetor.org.Helper;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

public class RewardVideoDemoActivity extends Activity {

    private static final String TAG = "RewardVideoDemoActivity";
    private static final String LANDSCAPE_POS_ID = "YOUR_REWARD_VIDEO_POSITION_ID";
    /**
     * Reset by each init and set by onVideoComplete. It keeps the dismissal callback from
     * reporting a reward a second time.
     */
    private static boolean isComplete = false;
    IRewardVideoAdWorker mLandscapeVideoAdWorker;
    private static RewardVideoDemoActivity INSTANCE = null;

    public static RewardVideoDemoActivity getInstance(){
        if (INSTANCE == null) {
            INSTANCE = new RewardVideoDemoActivity();
        }
        return INSTANCE;
    }

    /**
     * Recycling the previous worker first leaves at most one worker held. Calling init again while
     * a video plays recycles the one that is playing.
     */
    public  void init(Activity act) {
        isComplete = false;
        try {
            if (mLandscapeVideoAdWorker != null) {
                mLandscapeVideoAdWorker.recycle();
            }
            // The worker gets the application context rather than the activity.
            mLandscapeVideoAdWorker = AdWorkerFactory.getRewardVideoAdWorker(act.getApplicationContext(), LANDSCAPE_POS_ID, AdType.AD_REWARDED_VIDEO);
            mLandscapeVideoAdWorker.setListener(new RewardVideoListener(mLandscapeVideoAdWorker));
            mLandscapeVideoAdWorker.load();

        } catch (Exception e) {
            e.printStackTrace();
            // If creating or starting the worker throws, Lua is told of the failure at once. No
            // listener callback will follow.
            Helper.androidToluasetFailedAD();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            Log.e(TAG,"destroy");
            // If no worker was ever created, recycle throws and only the log line is written.
            mLandscapeVideoAdWorker.recycle();
        } catch (Exception e) {
            Log.e(TAG,"onDestroy");
        }
    }

    private class RewardVideoListener implements MimoRewardVideoListener {
        /**
         * Keeps the worker this listener was created for, so onAdLoaded shows that worker even if
         * the outer field has since been replaced.
         */
        private IRewardVideoAdWorker mAdWorker;

        public RewardVideoListener(IRewardVideoAdWorker adWorker) {
            mAdWorker = adWorker;
        }

        @Override
        public void onVideoStart() {
            Log.e(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.e(TAG, "onVideoPause");
        }

        @Override
        public void onVideoComplete() {
            // The flag is set before the reward call so a later dismissal skips it. For example,
            // completing and then closing gives one reward call.
            isComplete = true;
            Helper.androidToluasetRewardAD();
            Log.e(TAG, "onVideoComplete");
        }

        @Override
        public void onAdPresent() {
            Log.e(TAG, "onAdPresent");
        }

        @Override
        public void onAdClick() {
            Log.e(TAG, "onAdClick");
        }

        @Override
        public void onAdDismissed() {
            Log.e(TAG, "onAdDismissed");
            // Closing without a completion event still sends the reward call, so the reward
            // reaches Lua exactly once per playback either way.
            if (!isComplete) {
                Helper.androidToluasetRewardAD();
            }
        }

        @Override
        public void onAdFailed(String s) {
            Log.e(TAG, "onAdFailed : " + s);
            Helper.androidToluasetFailedAD();
            // The failure toast is posted to the UI thread of the current AppActivity, since this
            // callback need not arrive there.
            AppActivity.getCurActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppActivity.getCurActivity(),"广告请求失败",Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onAdLoaded(int i) {
            Log.e(TAG, "onAdLoaded : " + i);


            try {
                // The video is shown as soon as it loads. If show throws, Lua is told of the
                // failure instead.
                mAdWorker.show();
            } catch (Exception e) {
                e.printStackTrace();
                Helper.androidToluasetFailedAD();
            }
        }

        @Override
        public void onStimulateSuccess() {
            Log.e(TAG, "onStimulateSuccess");
        }

    }
}
