/*
 * Turns calls aimed at the native side mostly into Messages tagged with an AppConstants code and
 * posts them on the Handler saved by init, so the work runs wherever that Handler's looper runs.
 * Arguments travel in obj, in arg1, or packed into an SDKMessage. Several string arguments are
 * parsed to int first, which throws NumberFormatException before anything is sent when they are
 * not numeric. Clipboard, analytics and WeChat calls go to MethodCom.INSTANCE instead, device and
 * room requests reach Lua through Helper, and androidGetLocation answers directly. init must run
 * before any Handler-based method, since mHandler starts null.
 */
package com.gartetor.org;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.gartetor.org.common.AppConstants;
import com.gartetor.org.common.MethodCom;
import com.meldevik.sspdkyx.mi.AppActivity;
import com.meldevik.sspdkyx.mi.sdk.SDKMessage;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class HelperAndroid {
    static String s_device;
    static String s_channel;
    static String s_version;
    public static Handler mHandler;
    public static AppActivity m_Activity;
    public static String orderID = "";
    public static void init(Handler handler, Activity context)
    {
        mHandler = handler;
        // The cast requires context to be an AppActivity, otherwise it throws ClassCastException.
        m_Activity = (AppActivity)context;
    }
    public static  String test1(String msg,int num)
    {
        // Sends "success" to the Lua global luaFuncT and returns a fixed string to the caller,
        // without using msg or num.
        Log.e("test1","ssssaaaa");
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("luaFuncT", "success");
        return "I am Android";
    }

    public static void jniGetDevice(String msg,int num)
    {
        // Forwards to Helper.androidToluaSetParam on the same thread; the arguments are not passed
        // on.
        Helper.androidToluaSetParam();
    }

    public static void checkUpdate()
    {
        // obtainMessage returns a pooled Message already targeted at mHandler, so only what needs
        // setting before sendMessage.
        Message msg = mHandler.obtainMessage();
        msg.what = AppConstants.VERSION_CHECK;
        mHandler.sendMessage(msg);
    }
    public static void setProxy(String url)
    {
    }
    public static void jniSetFeedBack(String userId,String loginType)
    {
        // Neither userId nor loginType goes into the message; the handler receives only the
        // FEED_BACK code.
        Message msg = mHandler.obtainMessage();
        msg.what = AppConstants.FEED_BACK;
        mHandler.sendMessage(msg);
    }
    public static void setJniSdkLogin(String s, int luaFunc)
    {
        // The Lua function id is stored in Helper before parsing, so it is kept even if s throws
        // or matches no case. The codes are 0 LOGIN_SDK, 2 LOGIN_360, 4 LOGIN_QQ and 5 LOGIN_WX,
        // so "5" posts LOGIN_WX, while 1 or 6 post nothing.
        Helper.setLuaFuncId(luaFunc);
        int type = Integer.parseInt(s);
        Message msg = mHandler.obtainMessage();
        switch(type) {
            case 2:
                msg.what = AppConstants.LOGIN_360;
                mHandler.sendMessage(msg);
                break;
            case 3:
                // sent with no message code set
                mHandler.sendMessage(msg);
                break;
            case 0:
                msg.what = AppConstants.LOGIN_SDK;
                mHandler.sendMessage(msg);
                break;
            case 4:
                msg.what = AppConstants.LOGIN_QQ;
                mHandler.sendMessage(msg);
                break;
            case 5:
                msg.what = AppConstants.LOGIN_WX;
                mHandler.sendMessage(msg);
                break;
        }
    }
    public static void jniDoShare(String msg, String type)
    {
        // Type 1 posts QQ_SHARE and type 2 posts WX_SHARE, each with the msg text in obj. Any
        // other number returns before sending, so "3" does nothing.
        int shareType = Integer.parseInt(type);
        Message message = mHandler.obtainMessage();
        Log.e("","shareType="+shareType);
        switch (shareType){
            case 1:{
                message.what = AppConstants.QQ_SHARE;
                break;
            }
            case 2:{
                message.what = AppConstants.WX_SHARE;
                break;
            }
            default:
                return;
        }
        message.obj = msg;
        mHandler.sendMessage(message);
    }

    public static  void JniOpenWeb(String WebUrl)
    {
        Log.i("sshd",WebUrl);
        Message msg = mHandler.obtainMessage();
        msg.what = AppConstants.OPEN_VIEW;
        // WebUrl is only logged; the handler always gets the fixed address below in obj, whatever
        // the argument.
        msg.obj = "http://www.games.example:8028/gameMore.aspx?gameID=1001";
        mHandler.sendMessage(msg);
    }
    public static void setJavaButtonStatistics(String value)
    {
        // Only the listed values reach the log line: "30" logs, while "4" returns silently.
        // Nothing is posted in either case, and a non-numeric value throws from Integer.valueOf.
        int num = Integer.valueOf(value);
        switch(num) {
            case 1:
            case 2:
            case 3:
            case 8:
            case 9:
            case 30:
            case 31:
            case 32:
            case 33:
            case 50:
            case 51:
                break;
            default:
                return;
        }
        Log.e("HelperAndroid","value="+value);
    }

    /**
     * The pay fields travel together as one SDKMessage in obj under SDK_PAY. The handler reads them
     * from there.
     */
    public static void jniDoPay( String orderInfo, String payType,String payCode,String userId,String price,String billingIndex) {
        Log.i("sshd","支付");
        Message msg = mHandler.obtainMessage();
        msg.what = AppConstants.SDK_PAY;
        // Each call builds its own SDKMessage, so messages still waiting in the queue never share
        // a payload.
        SDKMessage pay = new SDKMessage();
        pay.payCode =payCode;
        pay.userId = userId ;
        pay.orderInfo = orderInfo;
        pay.price = price;
        pay.billingIndex = billingIndex;
        msg.obj = pay;
        mHandler.sendMessage(msg);
    }
    public static void systemKeyBack(){
        Log.i("sshd","11111");
        Message msg = mHandler.obtainMessage();
        msg.what = AppConstants.EXIT_SDK;
        mHandler.sendMessage(msg);
    }
    public static void startVoice(String fileName,String maxTime)
    {
        Log.i("hmjd","开始录音");
        Message msg = mHandler.obtainMessage();
		SDKMessage voice = new SDKMessage();
        msg.what = AppConstants.START;
        // The file name goes in uri, and the time limit is passed as an unparsed string in
        // maxTime.
        voice.uri = fileName;
        voice.maxTime = maxTime;
        msg.obj  = voice;


        mHandler.sendMessage(msg);
    }
    public static void cancelVoice()
    {
        Message msg = mHandler.obtainMessage();
        // CANCEL and SEND carry no obj or args, so the message code alone tells the handler which
        // one was asked for.
        msg.what = AppConstants.CANCEL;

        mHandler.sendMessage(msg);
    }
    public static void overVoice()
    {
        Message msg = mHandler.obtainMessage();
        msg.what = AppConstants.SEND;

        mHandler.sendMessage(msg);
    }

    public static String androidGetLocation()
    {
        Log.i("sshd","androidGetLocation");
        // The null test runs before length(), so a null value never reaches it. Values shorter
        // than two characters, such as "" or "5", become "-1|-1", and anything longer is returned
        // unchanged.
        return AppActivity.locationStr == null || AppActivity.locationStr.length() < 2 ? "-1|-1" : AppActivity.locationStr;

    }
    public  static void jniGetJumpGameRoom(){
        Log.i("sshd","jniGetJumpGameRoom");
        Helper.androidToluasetJumpGameRoom();
    }
    public static void gotoDownloadAPK()
    {
        Log.i("sshd","downapk");
        Message msg = mHandler.obtainMessage();
        msg.what = AppConstants.DOWNLOAD_APK;
        mHandler.sendMessage(msg);
    }
    public static void jniCopyText(String content)
    {
        // Runs on the caller's thread with no Handler message involved.
        MethodCom.INSTANCE.setContentClipborad(content);
    }
    public static void jniCopyImage(String path){
        MethodCom.INSTANCE.CopyImage(path);
    }

    public static void jnionPageStartTD(String content)
    {
        MethodCom.INSTANCE.onPageStartTD(content);
    }
    public static void jnionPageEndTD(String content)
    {
        MethodCom.INSTANCE.onPageEndTD(content);
    }
    public static void jnionClickable(String content)
    {
        MethodCom.INSTANCE.onClicklable(content);
    }
    public static void jnionGoldBank(String gameName,String gameLevel,String gameTrans,String gameMultiple)
    {
        MethodCom.INSTANCE.onGoldBank(gameName,gameLevel,gameTrans,gameMultiple);
    }


    public static void  jnitoWX(){
        MethodCom.INSTANCE.jumpToWX();
    }
    public static void showADByType(String type) {
        Message msg = mHandler.obtainMessage();
        msg.what = AppConstants.SHOW_AD;
        // The ad type is passed unparsed in obj, unlike openSdkAD, which parses its value first.
        msg.obj = type;
        mHandler.sendMessage(msg);
    }
    public  static void setSplashADState(String adState)
    {
        Message msg = mHandler.obtainMessage();
        msg.what = AppConstants.SET_SPLASH;
        msg.obj = adState;
        mHandler.sendMessage(msg);
    }

    /**
     * A non-numeric value throws NumberFormatException. Only type 2 sets AD_JILI and puts the raw
     * string in obj.
     */
    public static void openSdkAD(String value) {
        int type = Integer.parseInt(value);
        Log.i("11111", "openSdkAD " + value);
        Message msg = mHandler.obtainMessage();
        switch (type) {
            case 2:
                msg.what = AppConstants.AD_JILI;
                msg.obj = value;
                break;
        }
        // For any type other than 2 the message is still sent, with what left at 0 as
        // obtainMessage returns it and no obj.
        mHandler.sendMessage(msg);
    }

    public static void getDeviceID()
    {
        Helper.androidToluaSetDeviceID();
    }
    public static void jniOpenGame(String url,String value)
    {
        Log.i("sshd","jniopengame");
        Message msg = mHandler.obtainMessage();
        msg.what = AppConstants.OPEN_URL;
        msg.obj = url;
        // value is parsed into arg1 before sending, so a non-numeric value throws and nothing is
        // posted.
        msg.arg1 = Integer.parseInt(value);
        mHandler.sendMessage(msg);
    }

}
