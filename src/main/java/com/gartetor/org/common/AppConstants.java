/*
 * Holds the app's shared constants as static finals and has no behaviour of its own. They are
 * account and key strings for payment and social-login services, integer action codes, login
 * result codes, result field keys and string event IDs. Because each one is a compile-time
 * constant of primitive or String type, Java copies its value into every class that reads it, so
 * changing a value means rebuilding those classes.
 */
package com.gartetor.org.common;

public class AppConstants {

    /**
     * The partner, seller and RSA key strings are inlined at build time like every other constant
     * here, so any class that reads them must be rebuilt after a change.
     */
    public static final String PARTNER = "PARTNER_ID_PLACEHOLDER";
    public static final String SELLER="SELLER_ID_PLACEHOLDER";
    public static final String RSA_PRIVATE="RSA_PRIVATE_KEY_PLACEHOLDER";
    public static final String RSA_PUBLIC="RSA_PUBLIC_KEY_PLACEHOLDER";





    /**
     * All integer codes in this class share one number space, and every int constant has a
     * distinct value between 1 and 141, so a new code should take a number that is not already in
     * use.
     */
    public static final int WP_PAY = 1;
    public static final int SDK_PAY = 2;
    public static final int MDS_PAY = 3;



    public static final String QQ_APP_ID="QQ_APP_ID_PLACEHOLDER";
    public static final String QQ_APP_KEY="QQ_APP_KEY_PLACEHOLDER";

    public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    public static final String WX_APP_KEY = "WX_APP_KEY_PLACEHOLDER";



    /**
     * These strings are field names rather than data: "result", "msg" and "ret" name the outcome
     * fields, and "action" and "invite" name the action entry.
     */
    public static final String WX_RESULT = "result";
    public static final String WX_RESULT_MSG = "msg";
    public static final String WX_RESULT_CODE = "ret";
    public static final String WX_ACTION_INVITE = "invite";
    public static final String WX_ACTION = "action";



    public static final int WX_PAY = 4;
    public static final int ZFB_CHECK_FLAG = 22;
    public static final int ZFB_PAY_FLAG = 23;
    /**
     * Event IDs are a category prefix plus a numeric suffix; the login series skips login_5 and
     * login_6.
     */
    public static final String GAME_SHUANGWANG_UMENG="game_1";
    public static final String GAME_ZIPAI_UMENG="game_2";
    public static final String GAME_LIUHUQIANG_UMENG="game_3";
    public static final String GAME_QUANMINGTANG_UMENG="game_4";

    public static final String SHARE_1_UMENG="share_1";
    public static final String SHARE_2_UMENG="share_2";

    public static final String LOGIN_PHONE_UMENG="login_1";
    public static final String LOGIN_QQ_UMENG="login_2";
    public static final String LOGIN_WEIXIN_UMENG="login_3";
    public static final String LOGIN_HUAWEI_UMENG="login_4";
    public static final String LOGIN_ND_UMENG="login_7";
    public static final String LOGIN_Oppo_UMENG="login_8";


    public static final String RECHARGE="recharge_0";
    public static final String SHOP_UMENG="shop_0";

    /**
     * Login outcome codes are the strings "1" to "3", and WX_NotInstall continues the series as
     * "4", so no two of the four are equal as strings.
     */
    public static final String LOGIN_SUCESS ="1";
    public static final String LOGIN_FAILD ="2";
    public static final String LOGIN_CANCEL ="3";

    public static final String WX_NotInstall ="4";


    public static final int RECHARGE_HUAWEI =24;
    public static final int RECHARGE_ND =25;
    public static final int RECHARGE_Oppo =26;

    public static final int LOGIN_SDK =27;
    public static final int FEED_BACK =12;

    public static final int START =28;
    public static final int DOWNLOAD_APK = 141;

    public static final int SEND = 31;

    public static final int CANCEL = 29;
    public static final int EXIT_SDK = 30;

   public static final int OPEN_VIEW = 5;
   public static final int OPEN_URL = 6;
    public static final int WX_SHARE = 18;

    public static final int VERSION_CHECK =  11;
   public static final int LOGIN_QQ = 13;
  public static final int LOGIN_360 = 14;
   public static final int DO_SHARE = 15;
   public static final int QQ_SHARE = 16;
   public static final int QZ_SHARE = 17;

    public static final int LOGIN_WX = 19;
    public static final int AD_JILI = 101;

    public static final int SHOW_AD = 100;
    public static final int SET_SPLASH = 102;



}
