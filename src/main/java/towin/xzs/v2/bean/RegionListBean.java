/*
 * Maps a reply that extends Result to a list of regions, each holding an id and a name; Gson
 * leaves data null when the key is absent.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Regions the user can pick.
 */
public class RegionListBean extends Result {
    @SerializedName("data")
    @Expose
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One region. Its id is kept as a String, so comparisons against it use equals rather than ==.
     */
    public static class DataBean {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("region_name")
        @Expose
        private String region_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }
    }
}
