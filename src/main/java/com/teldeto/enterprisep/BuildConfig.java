package com.teldeto.enterprisep;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.teldeto.enterprisep";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 628;
    public static final String VERSION_NAME = "3.9.15";

    public static final boolean LOG_DEBUG = false;
}
