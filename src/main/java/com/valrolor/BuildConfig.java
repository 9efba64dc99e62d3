package com.valrolor;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.valrolor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "1.1.1";
  public static final String BASE_URL = "https://app.example/index.php/apis/";
  public static final String MARKET_URL = "https://api.coingecko.com/api/v3/";
  public static final String NEWS_URL = "https://cryptopanic.com/api/v1/";
}
