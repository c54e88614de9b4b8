/*
 * Drives SdkManager's purchase, exit and time flows inside a launched GameActivity under
 * Robolectric. Billing goes through GameInterface, which answers unpaid unless a test sets paid,
 * and ShadowSdkManager records the id and state that each call reports to the game. Each purchase
 * goes through buy, which expects sendSms to return 1 and then drains the main looper so the
 * posted dialog appears. Results are read back from the shadow's static fields, so those fields
 * are reset before every test.
 */
package com.tellabex.aiwan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.widget.TextView;

import cn.cmgame.billing.api.GameInterface;

import com.tellabex.project1010.ydjd.GameActivity;
import com.tellabex.project1010.ydjd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {

    private GameActivity game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Static fields outlive a single test, so payment and the last reported result are cleared
        // here; -1 marks that no id has been reported yet.
        GameInterface.paid = false;
        ShadowSdkManager.lastId = -1;
        ShadowSdkManager.lastState = 0;
    }

    private static void assertResult(int id, int state) {
        assertEquals(id, ShadowSdkManager.lastId);
        assertEquals(state, ShadowSdkManager.lastState);
    }

    /**
     * Returns null when no dialog appeared, which the unpaid test expects for charge id 1.
     */
    private static Dialog buy(int chargeId) {
        assertEquals(1, SdkManager.sendSms(chargeId));
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void purchaseShowsDialogThenBillsAndReportsToTheGame() {
        Dialog dialog = buy(0);
        assertEquals(SmsInfo.SmsName[0], ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(SmsInfo.SmsDISC[0], ((TextView) dialog.findViewById(R.id.content)).getText().toString());

        // OK bills through the unpaid GameInterface, which answers status 2, so the game receives
        // state -1 and a failure toast appears for index 001.
        dialog.findViewById(R.id.ok).performClick();

        assertEquals("购买道具：[001] 失败！", ShadowToast.getTextOfLatestToast());
        assertResult(0, -1);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dialogCloseReportsFailureWithoutBilling() {
        Dialog dialog = buy(0);
        dialog.findViewById(R.id.close).performClick();

        assertResult(0, -1);
        // No toast means closing the dialog never reached billing.
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unpaidBillingReportsFailure() {
        assertNull(buy(1));
        assertEquals("购买道具：[002] 失败！", ShadowToast.getTextOfLatestToast());
        assertResult(1, -1);
    }

    @Test
    public void paidBillingSucceedsAndIsNotBilledTwice() {
        GameInterface.paid = true;
        buy(9);
        assertEquals("购买道具：[010] 成功！", ShadowToast.getTextOfLatestToast());
        assertResult(9, 1);

        // Clearing lastId shows that the next call makes a fresh report; index 010 is already
        // activated, so success comes back again without a second toast.
        ShadowSdkManager.lastId = -1;
        buy(9);
        assertResult(9, 1);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void billingIndexHasThreeDigits() {
        // The index is the charge id plus one, zero-padded to three digits: 0 becomes 001, and 9
        // becomes 010.
        assertEquals("001", SdkManager.getBillingIndex(0));
        assertEquals("009", SdkManager.getBillingIndex(8));
        assertEquals("010", SdkManager.getBillingIndex(9));
    }

    @Test
    public void exitCancelLeavesTheGameRunning() {
        ShadowSdkManager.exitCalled = false;
        SdkManager.exitGame();
        ShadowLooper.idleMainLooper();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());

        // The negative button runs onCancelExit, so exitGameCallBack is not reached and the
        // activity does not finish.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(alert.isShowing());
        assertFalse(ShadowSdkManager.exitCalled);
        assertFalse(game.isFinishing());
    }

    @Test
    public void curBjTimeComesFromTheTimeThread() throws InterruptedException {
        SystemClock.setCurrentTimeMillis(1_700_000_000_500L);
        SdkManager.GetCurBjTime();
        // TimeThread runs on its own thread, so this polls every 50 ms, for up to about 5 s, until
        // a non-zero time arrives.
        for (int i = 0; i < 100 && SdkManager.CocosGetCurBjTime() == 0; i++) {
            Thread.sleep(50);
        }
        // TimeThread divides by 1000 and truncates, so 1,700,000,000,500 ms becomes 1,700,000,000
        // s.
        assertEquals(1_700_000_000, SdkManager.CocosGetCurBjTime());
    }
}
