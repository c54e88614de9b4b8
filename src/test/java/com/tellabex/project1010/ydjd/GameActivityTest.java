/*
 * Launching GameActivity through setup checks the wiring the SDK relies on. The application is a
 * CmgameApplication, the activity is published as both GameActivity.activity and
 * SdkManager.context, and SdkManager has a handler.
 */
package com.tellabex.project1010.ydjd;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tellabex.aiwan.sdk.SdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void launcherStartsTheGameAndItsSdk() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
        assertSame(game, GameActivity.activity);
        assertSame(game, SdkManager.context);
        assertNotNull(SdkManager.handler);
    }
}
