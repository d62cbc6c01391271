/*
 * Reads a text asset as UTF-8 and returns its lines concatenated into one string.
 */
package towin.xzs.v2.Utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取 assets 下的 json 文件
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, so the lines are joined without separators.
                sb.append(line);
            }
            reader.close();
        } catch (IOException e) {
            // On a missing asset or a read error, the stack trace is printed and whatever was read
            // so far is returned, possibly an empty string.
            e.printStackTrace();
        }
        return sb.toString();
    }
}
