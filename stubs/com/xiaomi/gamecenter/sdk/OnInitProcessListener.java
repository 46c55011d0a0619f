/* Stand-in for the Xiaomi game-centre SDK: the answer to MiCommplatform.Init. */
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void onMiSplashEnd();

    void finishInitProcess(List<String> messages, int code);
}
