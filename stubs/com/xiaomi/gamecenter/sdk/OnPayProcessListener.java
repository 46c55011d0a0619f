/* Stand-in for the Xiaomi game-centre SDK: the answer to miUniPay; code 0 is paid. */
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
