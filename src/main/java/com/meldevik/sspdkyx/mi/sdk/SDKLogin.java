/*
 * Runs the Xiaomi game-center login and reports the result to the Lua side through Helper.
 * getInstance must run before doSDKLogin, since it stores the activity the login uses. On success
 * the account uid is passed, then status "1"; codes -18006 and -12 report nothing.
 */
package com.meldevik.sspdkyx.mi.sdk;

import android.util.Log;

import com.gartetor.org.Helper;
import com.meldevik.sspdkyx.mi.AppActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class SDKLogin {
	public static String uid = "";
	public static SDKLogin instance = null;
	static AppActivity context;

	public static SDKLogin getInstance(AppActivity context) {
		// Overwritten on every call, even when the singleton already exists, so the latest
		// activity is used.
		SDKLogin.context = context;
		if (SDKLogin.instance == null) {
			SDKLogin.instance = new SDKLogin();
		}
		return SDKLogin.instance;
	}

	public void doSDKLogin() {
		
		Log.i("sshd", "login");
		 
		MiCommplatform.getInstance().miLogin(context,  new OnLoginProcessListener() {

				@Override
				public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
					switch (code) {
					case -18006:
					case -12:
						break;
					case 0:
						Log.i("sshd", "arg1"+accountInfo.toString());
						
						String uid = accountInfo.getUid();
						
						Helper.androidToluaSetOpenId(uid);
						Helper.androidToluaSetSDKLoginOver("1");
						
						break;
					case -102:
						Helper.androidToluaSetSDKLoginOver("3");
						
						break;
					default:
						Helper.androidToluaSetSDKLoginOver("3");
						
						break;
					}

				}
			});
		
		 
	}

}
