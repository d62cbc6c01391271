package towin.xzs.v2.nj_english.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The resource files of the English test: picture/audio URLs and video URLs.
 */
public class ResResultBean {

    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @Expose
        @SerializedName("resources_data")
        private List<String> resources_data;
        @Expose
        @SerializedName("video_data")
        private List<String> video_data;

        public List<String> getResources_data() {
            return resources_data;
        }

        public List<String> getVideo_data() {
            return video_data;
        }
    }
}
