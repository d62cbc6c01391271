/*
 * Static helpers that read and write single values in a named private SharedPreferences file, with
 * a get and set pair per type plus a key check and a clear. Each call reopens the store by name,
 * so writer and reader must pass the same store. Every setter calls commit, which writes
 * synchronously before returning, and its boolean result is ignored. With a null context, setters
 * do nothing and getters return a fixed value instead of the caller's default.
 */
package towin.xzs.v2.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {

    /**
     * Returns null for a null context; otherwise it returns the stored string, or defaultValue
     * when the key is absent.
     */
    public static String getPrefString(Context cx, String store, String settingName, String defaultValue) {
        if (cx == null)
            return null;
        SharedPreferences settings = cx.getSharedPreferences(store, Context.MODE_PRIVATE);
        String settingValue = settings.getString(settingName, defaultValue);
        return settingValue;
    }

    public static void setPrefString(Context cx, String store ,String settingName,
                                     String settingValue) {
        if (cx == null)
            return;
        SharedPreferences settings = cx.getSharedPreferences(store, Context.MODE_PRIVATE);
        settings.edit().putString(settingName, settingValue).commit();
    }


    /**
     * A null context yields true whatever defaultValue is.
     */
    public static boolean getPrefBoolean(Context cx, String store, String settingName,
                                         boolean defaultValue) {
        if (cx == null)
            return true;
        SharedPreferences settings = cx.getSharedPreferences(store, Context.MODE_PRIVATE);
        boolean settingValue = settings.getBoolean(settingName, defaultValue);
        return settingValue;
    }

    /**
     * True only if the key exists in that store, whatever type it holds; false for a null context.
     */
    public static boolean hasKey(Context cx, String store, String key) {
        if (cx == null)
            return false;
        SharedPreferences sp = cx.getSharedPreferences(store, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    public static void setPrefBoolean(Context cx,String store,  String settingName,
                                      boolean settingValue) {
        if (cx == null)
            return;
        SharedPreferences settings = cx.getSharedPreferences(store, Context.MODE_PRIVATE);
        settings.edit().putBoolean(settingName, settingValue).commit();
    }



    public static void setPrefInt(Context cx, String store,  String key, int value) {
        if (cx == null)
            return;
        SharedPreferences settings = cx.getSharedPreferences(store, Context.MODE_PRIVATE);
        settings.edit().putInt(key, value).commit();
    }

    /**
     * A null context yields 0 rather than defaultValue, and the float and long getters behave the
     * same way. Reading a key stored as another type makes SharedPreferences throw
     * ClassCastException.
     */
    public static int getPrefInt(Context cx, String store, String settingName, int defaultValue) {
        if (cx == null)
            return 0;
        SharedPreferences settings = cx.getSharedPreferences(store, Context.MODE_PRIVATE);
        int value = settings.getInt(settingName, defaultValue);
        return value;
    }

    public static void setPrefFloat(Context cx, String store, String key, float value) {
        if (cx == null)
            return;
        SharedPreferences settings = cx.getSharedPreferences(store, Context.MODE_PRIVATE);
        settings.edit().putFloat(key, value).commit();
    }

    public static float getPrefFloat(Context cx, String store, String settingName, float defaultValue) {
        if (cx == null)
            return 0;
        SharedPreferences settings = cx.getSharedPreferences(store, Context.MODE_PRIVATE);
        float value = settings.getFloat(settingName, defaultValue);
        return value;
    }

    /**
     * Counterpart of getPrefLong; a value written here is read back there with the same store and
     * name.
     */
    public static void setSettingLong(Context cx, String store, String settingName,
                                      long settingValue) {
        if (cx == null)
            return;
        SharedPreferences settings = cx.getSharedPreferences(store, Context.MODE_PRIVATE);
        settings.edit().putLong(settingName, settingValue).commit();
    }

    public static long getPrefLong(Context cx,String store, String settingName, long defaultValue) {
        if (cx == null)
            return 0;
        SharedPreferences settings = cx.getSharedPreferences(store, Context.MODE_PRIVATE);
        long settingValue = settings.getLong(settingName, defaultValue);
        return settingValue;
    }


    /**
     * Removes every key in the named store and commits at once; other stores are untouched.
     */
    public static void clearPreference(Context context,String store) {
        if (context == null)
            return;
        SharedPreferences settings = context.getSharedPreferences(store, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.commit();
    }
}
