/*
 * Loads the megjb native library when the application object is created.
 */
package com.tellabex.project1010.ydjd;

import android.app.Application;

public class CmgameApplication extends Application {
	public void onCreate() {
		System.loadLibrary("megjb");
	}
}
