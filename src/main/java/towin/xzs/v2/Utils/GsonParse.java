/*
 * Parses JSON text with Gson into either a Class or a reflective Type, which is needed for generic
 * targets such as lists. Both overloads print any exception and return null instead of throwing.
 */
package towin.xzs.v2.Utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonParse {
    public static <T>T parseJson(String jsonData, Class<T> clazz){
        Gson gson;
        T t = null;
        try {
            gson = new Gson();
            t = gson.fromJson(jsonData, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;

    }

    public static <T>T parseJson(String jsonData, Type type){
        Gson gson;
        T t = null;
        try {
            // An empty string returns null without calling Gson. A null jsonData throws at equals,
            // which the outer catch handles, so the result is null.
            if (!jsonData.equals("")){
                gson = new Gson();
                try { //捕获 json 解析异常
                    t = gson.fromJson(jsonData, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;

    }
}
