package com.tellabex.project1010.ydjd;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
