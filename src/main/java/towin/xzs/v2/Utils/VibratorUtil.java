/*
 * Static wrappers that look up the system Vibrator from the given activity on every call and then
 * vibrate once, vibrate in a pattern or cancel.
 */
package towin.xzs.v2.Utils;

import android.app.Activity;
import android.os.Vibrator;

public class VibratorUtil {
	
	/**
	 * vibrate要成功振动 需要获得声明权限
	 */
	public static void vibrate(Activity context,long milliseconds){
		Vibrator vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
		vibrator.vibrate(milliseconds);
	}
	/**
	 * 按模式振动
	 */
	public static void vibrate(Activity context,long[] pattern, int repeat){
		 	Vibrator vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
		    // Per the Android API, repeat is the pattern index to loop from, and -1 plays the
		    // pattern once.
		    vibrator.vibrate(pattern, repeat);
	}
	/**
	 * cancel
	 */
	public static void virateCancle(Activity context){
		Vibrator vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
		vibrator.cancel();
	}
}
