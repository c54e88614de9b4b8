package com.tellabex.aiwan.sdk;

/**
 * Hands the current time, in whole seconds since 1970, to SdkManager.SetCurBjTime.
 */
public class TimeThread extends Thread {

    @Override
    public void run() {
        // Integer division drops the milliseconds: 1_700_000_000_500 ms gives 1_700_000_000 s.
        SdkManager.SetCurBjTime((int) (System.currentTimeMillis() / 1000));
    }
}
