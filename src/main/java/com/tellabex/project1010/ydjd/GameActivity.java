/*
 * Cocos2d-x activity that loads the game library, stores itself in the static activity field, and
 * then initializes SdkManager from that field.
 */
package com.tellabex.project1010.ydjd;

import android.os.Bundle;

import com.tellabex.aiwan.sdk.SdkManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameActivity extends Cocos2dxActivity {
	static {
		System.loadLibrary("game");
	}

	public static GameActivity activity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede sdk_init, which reads this field as its context and as the handler's
		// activity.
		activity = this;
		SdkManager.sdk_init();

	}
}
