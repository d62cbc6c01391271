/*
 * Splits a URL string into its base part and a map of query parameters. getParmarsByKey then reads
 * one value from that result and returns null when there is no query.
 */
package towin.xzs.v2.Utils;

import java.util.HashMap;
import java.util.Map;

public class UrlUtil {

    public static String getParmarsByKey(String key, UrlEntity urlEntity) {
        if (urlEntity == null)
            return null;
        if (urlEntity.params == null)
            return null;
        return urlEntity.params.get(key);
    }

    /**
     * Never returns null: null or blank input gives an entity whose baseUrl and params are both
     * null.
     */
    public static UrlEntity parse(String url) {

        UrlEntity urlEntity = new UrlEntity();
        if (url == null)
            return urlEntity;
        url = url.trim();
        if (url.equals(""))
            return urlEntity;
        // A trailing '?' produces no query, so "a?" yields baseUrl "a" with params null; text
        // after a second '?' is dropped.
        String[] stringList = url.split("\\?");
        urlEntity.baseUrl = stringList[0];
        if (stringList.length == 1)
            return urlEntity;

        stringList = stringList[1].split("&");
        urlEntity.params = new HashMap<String, String>();

        for (String string : stringList) {
            // Values are not URL-decoded. "x=1=2" stores "1", a bare "y" stores "", and a repeated
            // key keeps its last value.
            String[] params = string.split("=");
            String key = params.length > 0 ? params[0] : "";
            String value = params.length > 1 ? params[1] : "";
            urlEntity.params.put(key, value);
        }

        return urlEntity;
    }

    public static class UrlEntity {
        public String baseUrl;
        public Map<String, String> params;
    }
}
