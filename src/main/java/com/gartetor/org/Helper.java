/*
 * Pushes values from the Java side into Lua global functions through Cocos2dxLuaJavaBridge, with
 * each method naming one Lua global and passing it a single string. setParam caches device,
 * channel and version, and setJumpGameRoom caches the pending room, so the matching push methods
 * send whatever was stored last. Several methods hand the Lua call to the activity's GL thread or
 * the surface view's event queue, while the rest call the bridge on the caller's own thread.
 * setActivity must therefore run before any of the queued ones, or m_AppActivity is null.
 */
package com.gartetor.org;

import android.util.Log;

import com.meldevik.sspdkyx.mi.AppActivity;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class Helper {
    static String s_device;
    static String s_channel;
    static String s_version;
    static int s_luaFuncId;
    static AppActivity m_AppActivity;
    /**
     * Empty means no room is pending, so androidToluasetJumpGameRoom sends nothing until
     * setJumpGameRoom stores a value.
     */
    static String s_gameroom = "";
    public static void setParam(String device,String channel,String version)
    {
        s_device = device;
        s_channel = channel;
        s_version = version;
    }
    public static void setJumpGameRoom(String data)
    {
        s_gameroom = data;
    }
    public static void setLuaFuncId(int luaFunc)
    {
        s_luaFuncId = luaFunc;
    }

    public static void setActivity(AppActivity acitivity)
    {
        m_AppActivity = acitivity;
    }

    /**
     * Sends the three values cached by setParam, so setParam has to run first; before that each
     * one is null. The last three globals get fixed values that don't depend on any stored state.
     */
    public static void androidToluaSetParam()
    {
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setDeviceId",s_device);
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setChannel",s_channel);
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setVersion",s_version);
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setLoginMode","8");
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setMoregame","1");
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setGameName","闪闪跑得快");
    }

    public static void androidToluaSetOpenId(final String openId)
    {
        // openId is final so the Runnable can hand it to Lua on the GL thread after this method
        // has returned.
        m_AppActivity.runOnGLThread(new Runnable(){
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setOpenId",openId);
            }
        });

    }

    /**
     * Unlike the login and pay callbacks, the token and the app key go to Lua at once on the
     * caller's thread, token first.
     */
    public static void androidToluaSetTokenAppId(final String token, final String appKey)
    {
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setAccessToken",token);
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setAppKey",appKey);
    }

    public static void androidToluaSetSDKLoginOver(final String data)
    {
        m_AppActivity.runOnGLThread(new Runnable(){
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setSDKLoginOver",data);
            }
        });
    }

    public static void androidToluasetSetPayResult(final String data)
    {
        Log.i("sshd",data);
        m_AppActivity.runOnGLThread(new Runnable(){
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setPayResult",data);
            }
        });
    }

    public static void androidToluasetSetWeShareResult(final String data)
    {
        // Queues straight onto the surface view's event queue, so the Lua call runs on the render
        // thread like the runOnGLThread callbacks.
        m_AppActivity.getSurfaceView().queueEvent(new Runnable(){
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setWeShareResult",data);
            }
        });
    }


    public static  void setLuaCallback(AppActivity context){
        // Sends the fixed string "success" to luaFuncT on the caller's thread. HelperAndroid.test1
        // makes the same call.
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("luaFuncT", "success");
    }

    public static void androidToluasetJumpGameRoom()
    {
        Log.i("sshd","androidToluasetJumpGameRoom:"+s_gameroom);
        // A stored room is delivered only once, because the field goes back to empty after the
        // push. For example, setJumpGameRoom("12") followed by two calls sends "12" once.
        if(!"".equals(s_gameroom)){
            Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("jumpGameRoom",s_gameroom);
            s_gameroom = "";
        }
    }

    public static void androidToluaADClose(final String data)
    {
        Log.i("sshd","androidToluaADClose:"+data);
        m_AppActivity.runOnGLThread(new Runnable(){
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("closeAdNoctice",data);
            }
        });
    }

    public static void androidToluaSetDeviceID()
    {
        Log.i("sshd","androidToluaSetDeviceID:"+s_device);
        // Re-sends only the cached device id, without the other values that androidToluaSetParam
        // sends.
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("setDeviceId",s_device);
    }


    public static void androidToluasetFailedAD()
    {
        Log.i("sshd","androidToluasetFailedAD：激励视频加载失败");
        m_AppActivity.runOnGLThread(new Runnable(){
            @Override
            public void run() {
                // FailedAD, SuccessAD and RewardAD all receive an empty string, so only the
                // global's name tells Lua which ad event happened.
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("FailedAD","");
            }
        });
    }

    public static void androidToluasetSuccessAD()
    {
        Log.i("sshd","androidToluasetSuccessAD：激励视频加载 成功");
        m_AppActivity.runOnGLThread(new Runnable(){
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("SuccessAD","");
            }
        });
    }

    public static void androidToluasetRewardAD()
    {
        Log.i("sshd","androidToluasetRewardAD：激励视频奖励");
        m_AppActivity.runOnGLThread(new Runnable(){
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("RewardAD","");
            }
        });
    }

}
