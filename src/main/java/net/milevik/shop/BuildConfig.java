package net.milevik.shop;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "net.milevik.shop";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 570;
    public static final String VERSION_NAME = "4.0.549";
}
