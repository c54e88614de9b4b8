/*
 * Holds static tables of purchase items indexed by SdkManager.chargeSMSId, plus the result codes
 * SdkManager passes to native code. The arrays differ in length: SmsCode has 9 entries, SmsName
 * and SmsDISC have 1, SmsSucc has 12, isShowMyDialog has 23 and SmsTIPS has 32. An id therefore
 * works only where every array it reaches is long enough, and the dialog path reaches SmsName and
 * SmsDISC.
 */
package com.tellabex.aiwan.sdk;

public class SmsInfo {
	/**
	 * These values are the state argument of SdkManager.GetSmsResult, and SdkManager sends only
	 * success and failure.
	 */
	public static final int smsResultSucc = 1;
	public static final int smsResultCancel = 0;
	public static final int smsResultFailed = -1;
	public static final String[] SmsCode = {
			"0211C3700111022210374511022210304201MC099470000000000000000000000000",
			"0211C3700111022210374511022210304301MC099470000000000000000000000000",
			"0211C3700111022210374511022210304401MC099470000000000000000000000000",
			"0211C3700111022210374511022210304501MC099470000000000000000000000000",
			"0211C3700111022210374511022210304601MC099470000000000000000000000000",
			"0411C3700111022210374511022210304101MC099470000000000000000000000000",
			"0211C3700111022210374511022210304501MC099470000000000000000000000000",
			"0211C3700111022210374511022210304601MC099470000000000000000000000000",
			"0411C3700111022210374511022210304101MC099470000000000000000000000000",
    };
	public static final String[] SmsName = { "双倍钻石"
	};
	
    public static final String[] SmsDISC = {"购买双倍钻石，游戏中获取奖励的钻石数量将加倍！资费0.10元。"
    };
    public static final String[] SmsSucc = {
    	"您已购买成功",
    	"您已购买成功",
    	"您已购买成功",
    	"您已购买成功",
    	"您已购买成功",
    	"您已购买成功",
    	"您已购买成功",
    	"您已购买成功",
    	"您已购买成功",
    	"您已购买成功",
    	"您已购买成功",
    	"您已购买成功",
    };
    /**
     * Read by checkFeesDialog; only index 0 is true, and it is the only id with a name and
     * description.
     */
    public static final boolean[] isShowMyDialog = {
     	true,
     	false,
     	false,
     	false,
     	false,
     	false,
     	false,
     	false,
     	false,
     	false,
     	false,
     	false,
     	false,
     	false,
     	false,
     	false,
     	false,
     	false,
     	false,
     	false,
     	false,
     	false,
     	false
     };
    /**
     * Every entry is true. checkFees uses this array both to allow the already-activated shortcut
     * and as doBilling's prompt flag.
     */
    public static final boolean[] SmsTIPS = {
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true,
        	true
        };
}
