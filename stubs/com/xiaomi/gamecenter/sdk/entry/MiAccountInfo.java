/* Stand-in for the Xiaomi game-centre SDK: a signed-in account. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
    private final String uid;
    private final String sessionId;

    public MiAccountInfo(String uid, String sessionId) {
        this.uid = uid;
        this.sessionId = sessionId;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public String toString() {
        return "MiAccountInfo{uid=" + uid + ", sessionId=" + sessionId + "}";
    }
}
