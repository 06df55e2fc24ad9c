// Stand-in for the hdhz ad SDK's HzSDKEventType: the app events an ad can be triggered by.
package com.hdhz.hezisdk.enums;

public enum HzSDKEventType {
    LOGIN(1);

    private final int type;

    HzSDKEventType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
