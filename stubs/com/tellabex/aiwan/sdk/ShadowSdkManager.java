// Stand-in for the native game (libmegjb, libgame): a Robolectric shadow of SdkManager's native
// methods that keeps what the game would receive.
package com.tellabex.aiwan.sdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SdkManager.class)
public class ShadowSdkManager {

    public static int lastId = -1;
    public static int lastState;
    public static boolean exitCalled;

    /**
     * This only records the result; no native game code runs.
     */
    @Implementation
    protected static void GetSmsResult(int id, int state) {
        lastId = id;
        lastState = state;
    }

    @Implementation
    protected static void exitGameCallBack() {
        exitCalled = true;
    }
}
