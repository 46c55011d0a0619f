/* Stand-in for the Xiaomi ad SDK: the answer to MimoSdk.init. */
package com.miui.zeus.mimo.sdk.api;

public interface IMimoSdkListener {
    void onSdkInitSuccess();

    void onSdkInitFailed();
}
