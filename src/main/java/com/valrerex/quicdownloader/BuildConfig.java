package com.valrerex.quicdownloader;

public final class BuildConfig {
  // Fields from build type: release
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.valrerex.quicdownloader.flujo";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "flujo";

  public static final int VERSION_CODE = 3;

  public static final String VERSION_NAME = "1.3.4";
}
