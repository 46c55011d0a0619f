/*
 * Groups stateless helpers behind the enum singleton INSTANCE: copying text to the clipboard,
 * saving an image for sharing, page and event tracking through TCAgent, and launching WeChat.
 * Every method gets its clipboard, Context or Activity from static members of AppActivity, so that
 * activity must be set up before any of them is called.
 */
package com.gartetor.org.common;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.meldevik.sspdkyx.mi.AppActivity;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public enum MethodCom {
	INSTANCE;

	public void setContentClipborad(final String content) {
		ClipData clipData = ClipData.newPlainText("simple text copy", content);
		AppActivity.clipboardManager.setPrimaryClip(clipData); // 复制
	}

	public void CopyImage(String path) {
		//获取原始图片
		Bitmap bmp= BitmapFactory.decodeFile(path);
		if (bmp == null) {
			Log.i("sshd", "sharee false");
			return;
		}

		// The copy is always written to the same file name in the dearxy folder of external
		// storage, so each call overwrites the previous image.
		String storePath = Environment.getExternalStorageDirectory()
				.getAbsolutePath()+File.separator+"dearxy";
		File appDir = new File(storePath);
		if (!appDir.exists()) {
			appDir.mkdir();
		}
		String fileName = "pdkxmshare.jpg";
		File f = new File(appDir, fileName);

		try {
			FileOutputStream fos = new FileOutputStream(f);
			// The image is saved as JPEG at quality 60, and the stream is flushed and closed
			// before the scan broadcast so that the media scanner sees the finished file.
			boolean isSuccess= bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
			fos.flush();
			fos.close();
			//发送广播，通知刷新图库的显示
			Uri uri=Uri.fromFile(f);
			AppActivity.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
			if(isSuccess)
				Log.i("sshd", "sharee success");
			else
				Log.i("sshd", "sharee false");
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void  onPageStartTD(String pageName){
		TCAgent.onPageStart(AppActivity.getContext(), pageName);
		Log.i("sshd", "进入页面"  );
	}
	public void  onPageEndTD(String pageName){
		TCAgent.onPageEnd(AppActivity.getContext(), pageName);
		Log.i("sshd", "退出页面"  );
	}
	public void  onClicklable(String EVENT_ID){

		TCAgent.onEvent(AppActivity.getContext(), EVENT_ID);
		Log.i("sshd", "点击按钮"  );
	}
	/**
	 * Sends one "金币游戏破产" event, with the four arguments as attribute values under fixed Chinese
	 * keys.
	 */
	public void  onGoldBank(String gameName,String gameLevel,String gameTrans,String gameMultiple){
		Log.i("sshd", "破产"  );
		Map<String, String> kv = new HashMap<String, String>();
		kv.put("游戏名称", gameName);
		kv.put("房间级别", gameLevel);
		kv.put("输金币数", gameTrans);
		kv.put("游戏倍数", gameMultiple);
		TCAgent.onEvent(AppActivity.getContext(), "金币游戏破产", "", kv);

	}

	/**
	 * Starts the com.tencent.mm launcher activity directly by component name; if that app is
	 * missing, startActivity throws and the catch shows a toast instead.
	 */
	public void jumpToWX(){
		try{
			//wc已安装直接吊起
			Intent intent = new Intent(Intent.ACTION_MAIN);
			ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
					Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setComponent(cmp);
			AppActivity.getCurActivity().startActivity(intent);
		}catch (Exception e){
			//手机未安装微信
			Toast.makeText(AppActivity.getCurActivity(), "检查到您手机没有安装微信，请安装后使用该功能",
					Toast.LENGTH_SHORT).show();
		}
	}

}
