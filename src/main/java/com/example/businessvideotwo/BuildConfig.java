package com.example.businessvideotwo;

public final class BuildConfig {
	public static final boolean DEBUG = false;
	public static final String APPLICATION_ID = "com.example.businesslexue";
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "lexue_oppo";
	public static final int VERSION_CODE = 43;
	public static final String VERSION_NAME = "1.0.1";
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";
	public static final String BASE_URL = "https://api.example/";
	public static final String H5_BASE_URL = "https://web.example/index.html#/";
	public static final String APP_STORE = "lexue_oppo";
	public static final Integer orientation = 0;
}
