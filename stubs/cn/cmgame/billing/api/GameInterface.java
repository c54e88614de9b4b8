// Stand-in for the billing SDK's GameInterface. It answers unpaid: doBilling reports status 2
// unless a test's own call has set paid.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class GameInterface {

    /** False at start; only a test sets it. */
    public static boolean paid = false;

    private static final Set<String> activated = new HashSet<String>();

    public interface IPayCallback {
        void onResult(int status, String billingIndex, Object obj);
    }

    public interface GameExitCallback {
        void onConfirmExit();

        void onCancelExit();
    }

    /**
     * This does nothing here, unlike the real SDK, which initializes billing.
     */
    public static void initializeApp(Activity activity) {
    }

    /** True only for an index paid for before in this process. */
    public static boolean getActivateFlag(String billingIndex) {
        return activated.contains(billingIndex);
    }

    public static void doBilling(Context context, boolean useSms, boolean isRepeated, String billingIndex,
            String cpParam, IPayCallback callback) {
        if (paid) {
            activated.add(billingIndex);
        }
        callback.onResult(paid ? 1 : 2, billingIndex, null);
    }

    public static void exit(Context context, final GameExitCallback callback) {
        new AlertDialog.Builder(context).setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onConfirmExit())
                .setNegativeButton("取消", (dialog, which) -> callback.onCancelExit())
                .show();
    }
}
