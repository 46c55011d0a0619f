/* Stand-in for the Xiaomi ad SDK: an interstitial ad worker. */
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {
    void load(String positionId) throws Exception;

    void show() throws Exception;

    void recycle() throws Exception;
}
