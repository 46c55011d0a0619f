/*
 * Stand-in for the Cocos2d-x engine's game view: a plain view whose queued events run in order on
 * the main looper, as no GL thread runs here.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class Cocos2dxGLSurfaceView extends View {
    private final Handler glThread = new Handler(Looper.getMainLooper());

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    public void queueEvent(Runnable event) {
        glThread.post(event);
    }
}
