/*
 * Gson target for a reply whose data object carries share content; getData() is null when data is
 * absent, so check it before reading the four strings.
 */
package towin.xzs.v2.work_exhibitio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

/**
 * What to share for the exhibition: title, text, icon and link.
 */
public class ShareBeanResult extends Result {

    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * A static nested class, so Gson can create it on its own; each of title, des, icon and url is
     * null when the reply leaves it out.
     */
    public static class Data {
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("des")
        private String des;
        @Expose
        @SerializedName("icon")
        private String icon;
        @Expose
        @SerializedName("url")
        private String url;

        public String getTitle() {
            return title;
        }

        public String getDes() {
            return des;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }
    }
}
