package app.config;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selrilix.chinese.words";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 64;
  public static final String VERSION_NAME = "3.4.0";
  public static final String ACTION_WORDS_RECEIVER = "selrilix.anychinese.intent.action.WORDS_RECEVIER";
  public static final String ACTION_SPEAK_WORD = "selrilix.anychinese.intent.action.SPEAK_WORD";
  public static final String ACTION_TOGGLE_FAVORITE = "selrilix.anychinese.intent.action.TOGGLE_FAVORITE";
  public static final String FLAVOR = "";
}
