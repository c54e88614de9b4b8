/*
 * Connects game code to the cn.cmgame GameInterface billing library. The entry points sendSms,
 * exitGame and openUrl post a message to the handler built in sdk_init, and PayHandler then shows
 * the purchase dialog, starts billing or shows the exit prompt on that handler's thread. Purchase
 * outcomes return to native code through GetSmsResult, keyed by the shared static chargeSMSId.
 * sdk_init must run before any posting method, because handler and context stay null until it
 * does.
 */
package com.tellabex.aiwan.sdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.tellabex.project1010.ydjd.GameActivity;
import com.tellabex.project1010.ydjd.R;

import java.lang.ref.WeakReference;

public class SdkManager {

    /**
     * Message.what values that PayHandler.handleMessage dispatches on.
     */
    public static final int MSG_TYPE_SEND_SMS = 0;
    public static final int MSG_TYPE_OPEN_URL = 1;
    public static final int MSG_TYPE_EXIT_GAME = 2;

    /**
     * Set to GameActivity.activity in sdk_init and used as the Context for billing, toasts,
     * dialogs and the exit prompt.
     */
    public static Context context;

    /**
     * Index into the SmsInfo arrays for the purchase in progress, and -1 until the first sendSms.
     * sendSms writes it before posting, and each later billing step reads it, so a second sendSms
     * that arrives before the first is handled replaces it.
     */
    public static int chargeSMSId = -1;
    public static int smsRet = -1;

    public static int curTime = 0;

    /**
     * The implicit Handler() constructor binds to the constructing thread's Looper. sdk_init runs
     * from GameActivity.onCreate, so these branches run on the main thread, where dialogs and
     * toasts can be shown.
     */
    public static class PayHandler extends Handler {
        WeakReference<GameActivity> mActivity;

        PayHandler(GameActivity activity) {
            mActivity = new WeakReference<GameActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {


            switch (msg.what) {

                case MSG_TYPE_SEND_SMS:
                    checkFeesDialog();
                    break;
                case MSG_TYPE_OPEN_URL:
                    openUrl();
                    break;
                case MSG_TYPE_EXIT_GAME:
                    exitGameDialog();
                    break;
            }
        }
    }

    public static Handler handler = null;

    /**
     * Implemented in native code and called from onConfirmExit just before the process exits.
     */
    public static native void exitGameCallBack();

    public static void sdk_init() {
        context = GameActivity.activity;
        handler = new PayHandler((GameActivity) context);
        GameInterface.initializeApp((GameActivity) context);
    }


    public static native void GetSmsResult(int id, int state);

    /**
     * Turns a zero-based id into the one-based, zero-padded index that the billing calls take: id
     * 0 gives "001", id 8 gives "009" and id 9 gives "010".
     */
    public static String getBillingIndex(int id) {

        String ret = "";

        if (id < 9) {
            ret = "00" + (id + 1);
        } else {
            ret = "0" + (id + 1);
        }

        return ret;
    }


    public static void checkFees() {
        try {
            // An id of -1 gives "000" here, and the SmsTIPS lookup below then throws, which the
            // catch prints.
            String billingIndex = getBillingIndex(chargeSMSId);
            // 如果用户已经激活了该代码，则不再提示购买，直接发送
            if (SmsInfo.SmsTIPS[chargeSMSId] && GameInterface.getActivateFlag(billingIndex)) {
                onPaySuccess();
            } else {
                // SmsTIPS also serves as doBilling's prompt flag, and payCallback receives the
                // outcome.
                GameInterface.doBilling(context, true, SmsInfo.SmsTIPS[chargeSMSId], billingIndex, null, payCallback);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Status 1 reports success. Status 2 and any other status both send smsResultFailed to native
     * code, and the toast is shown after the report.
     */
    static final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
        // status为返回状态
        @Override
        public void onResult(int status, String billingIndex, Object obj) {
            String result = "";
            switch (status) {
                case 1:
                    result = "购买道具：[" + billingIndex + "] 成功！";
                    onPaySuccess();
                    break;
                case 2:

                    result = "购买道具：[" + billingIndex + "] " + "失败！";
                    onPayFailure();
                    break;
                default:
                    result = "购买道具：[" + billingIndex + "] 取消！";
                    onPayFailure();
                    break;
            }
            Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
        }
    };

    public static void openUrl() {
    }


    /**
     * GameInterface.exit shows the confirmation. An exception from the native callback is
     * swallowed so that System.exit still runs.
     */
    public static void exitGameDialog() {


        GameInterface.exit(context, new GameInterface.GameExitCallback() {

                    public void onConfirmExit() {
                        try {
                            exitGameCallBack();
                        } catch (Exception e) {
                        }

                        System.exit(0);

                    }

                    public void onCancelExit() {
                    }
                }

        );

    }

    public static int GetMusicEnabled() {
        return 1;
    }

    /**
     * Both methods report for the current chargeSMSId, so it must still hold the id of the
     * purchase being finished.
     */
    public static void onPaySuccess() {
        GetSmsResult(chargeSMSId, SmsInfo.smsResultSucc);
    }

    public static void onPayFailure() {
        GetSmsResult(chargeSMSId, SmsInfo.smsResultFailed);
    }

    /**
     * Title and text come from SmsName and SmsDISC at chargeSMSId, and those arrays have an entry
     * only for index 0. OK starts checkFees and close reports failure, and each then cancels the
     * dialog.
     */
    public static void showMySMSDialog() {

        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.aw_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        TextView txtTitle = dialog.findViewById(R.id.title);
        txtTitle.setText(SmsInfo.SmsName[chargeSMSId]);

        TextView txtContent = dialog.findViewById(R.id.content);
        txtContent.setText(SmsInfo.SmsDISC[chargeSMSId]);


        View btnOK = dialog.findViewById(R.id.ok);
        btnOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                checkFees();
                dialog.cancel();

            }
        });

        View btnClose = dialog.findViewById(R.id.close);
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onPayFailure();
                dialog.cancel();

            }
        });
        dialog.show();

    }

    /**
     * Only ids flagged in isShowMyDialog get the custom confirmation dialog first. All other ids
     * go straight to checkFees.
     */
    static void checkFeesDialog() {


        if (SmsInfo.isShowMyDialog[chargeSMSId]) {
            showMySMSDialog();
        } else {
            checkFees();
        }
    }

    /**
     * The exit prompt is built later on the handler's thread, not on the caller's.
     */
    public static void exitGame() {

        Message msg = new Message();
        msg.what = MSG_TYPE_EXIT_GAME;
        handler.sendMessage(msg);

    }

    /**
     * Returns 1 at once, and the purchase result arrives later through GetSmsResult.
     */
    public static int sendSms(int chargeId) {
        Message msg = new Message();
        msg.what = MSG_TYPE_SEND_SMS;
        chargeSMSId = chargeId;
        handler.sendMessage(msg);
        return 1;
    }

    public static int url_open_type = 0;

    /**
     * url_open_type is stored before MSG_TYPE_OPEN_URL is posted, so the handler can read it.
     */
    public static void openUrl(int type) {
        Message msg = new Message();
        url_open_type = type;
        msg.what = MSG_TYPE_OPEN_URL;
        handler.sendMessage(msg);
    }


    public static void GetCurBjTime() {
        new TimeThread().start();
    }

    /**
     * curTime keeps the last value passed here, which is 0 before any call, and CocosGetCurBjTime
     * returns it.
     */
    public static void SetCurBjTime(int t) {

        curTime = t;
    }

    public static int CocosGetCurBjTime() {

        return curTime;
    }
}
