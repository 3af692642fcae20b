/*
 * Static helpers in two groups. Two methods write a Bitmap as a PNG file into the app's internal
 * files directory. The others forward navigation requests to the user, room and home module
 * services, each looked up through SC.get on every call. gotoUserIfAlive and openUserInfoIfAlive
 * first check that the Context is not a finishing or destroyed Activity, and the user helpers
 * ignore non-positive ids. The only other state is the public static stateFlag.
 */
package com.jaldavia.mobile_gm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.home.api.IHomeModuleSvr;
import com.jaldavia.mobile_gm.room.api.IRoomModulesSvr;
import com.jaldavia.mobile_gm.user.api.IUserModuleSvr;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.dalvenix.core.log.L;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 *
 * 公共的常量
 */
public class CommonConstant {


	/**
	 * Bitmap 保存为PNG文件，返回路径
	 */
	public static String saveBitmapToPath(String filename, Bitmap bitmap) {
		// The file goes under the files directory of the app-wide context. Any existing file with
		// that name is deleted first, so the new PNG replaces it.
		File file = new File(BaseApp.getContext().getFilesDir(), filename);
		if (file.exists()) {
			file.delete();
		}
		try {
			FileOutputStream outputStream = new FileOutputStream(file);
			// PNG is lossless, so Android ignores the quality value of 100 for this format.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
			outputStream.flush();
			outputStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return file.getPath();
	}


	/**
	 * Bitmap 保存file
	 */
	public static File saveBitmapToFile(String filename, Bitmap bitmap) {
		// Uses the same delete-then-write steps as saveBitmapToPath, but returns the File object
		// instead of its path.
		File file = new File(BaseApp.getContext().getFilesDir(), filename);
		if (file.exists()) {
			file.delete();
		}
		try {
			FileOutputStream outputStream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
			outputStream.flush();
			outputStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return file;
	}

	/**
	 * Public, mutable and shared across the whole process. It starts at 1.
	 */
	public static int stateFlag = 1;


	/**
	 * Activity是否活跃
	 */
	private static boolean isActivityAlive(Context context) {
		// A null context counts as not alive, so the guarded helpers do nothing.
		if (context == null)
			return false;
		// Only an Activity is checked for finishing or destroyed. Any other Context, such as the
		// application, always counts as alive.
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			if (activity.isFinishing()) {
				return false;
			}
			if (activity.isDestroyed()) {
				return false;
			}
		}
		return true;
	}
	/**
	 * 用户信息
	 */
	public static void gotoUserInfo(Context context, long uid) {
		// The log line is written before the uid check, so ids of 0 or below are logged but do not
		// open anything.
		L.info("RoomConstant", "gotoInfo userId: %d", uid);

		if (uid > 0) {
			SC.get(IUserModuleSvr.class).openUserInfo(context, uid);
		}

	}

	/**
	 * 聊天室
	 *
	 * @param roomId　房间id
	 */
	public static void intoRoom(Context context, long roomId) {

		L.info("RoomConstant", "intoRoom roomUid: %d", roomId);

		// Passes an empty string as the third argument. intoRoomWithExtra passes its type there
		// instead.
		SC.get(IRoomModulesSvr.class).enterRoom(context, roomId, "");
	}

	/**
	 * 聊天室
	 *
	 * @param roomId　房间id
	 */
	public static void intoRoomWithExtra(Context context, long roomId, String type) {

		L.info("RoomConstant", "intoRoom roomUid: %d", roomId);

		SC.get(IRoomModulesSvr.class).enterRoom(context, roomId, type);
	}


	/**
	 * Same as gotoUserInfo, but without logging, and it returns early when isActivityAlive fails.
	 */
	public static void gotoUserIfAlive(Context context, long uid) {
		if (!isActivityAlive(context)) {
			return;
		}

		if (uid > 0) {
			SC.get(IUserModuleSvr.class).openUserInfo(context, uid);
		}

	}

	/**
	 * 转发动态
	 */
	public static void openRepost(Context context, MomentBean momentBean) {
		// The home module service is looked up again on each call and receives the MomentBean
		// unchanged.
		SC.get(IHomeModuleSvr.class).openRepost(context, momentBean);
	}

	/**
	 * 动态 评论列表
	 */
	public static void openMomentDetail(Context context, MomentBean momentBean) {
		SC.get(IHomeModuleSvr.class).openMomentDetail(context, momentBean);
	}

	/**
	 * 打开消息
	 */
	public static void openMessages(Context context) {
		SC.get(IHomeModuleSvr.class).openMessages(context);
	}

	/**
	 * 发表动态
	 */
	public static void openPublishMoment(Context context) {
		SC.get(IHomeModuleSvr.class).openPublish(context);
	}

	/**
	 * 打开首页Tab
	 */
	public static void openHomeTabAt(Context context, int index) {
		// The index is passed on unchecked. Its range is handled by the home module service.
		SC.get(IHomeModuleSvr.class).openTabAtIndex(context, index);
	}

	/**
	 * 用户资料
	 */
	public static void openUserInfoIfAlive(Context context, long uid) {
		// Behaves exactly like gotoUserIfAlive.
		if (!isActivityAlive(context)) {
			return;
		}

		if (uid > 0) {
			SC.get(IUserModuleSvr.class).openUserInfo(context, uid);
		}
	}

	/**
	 * 播放视频
	 */
	public static void openVideo(Context context, String url) {
		SC.get(IHomeModuleSvr.class).openVideo(context, url);
	}

}
