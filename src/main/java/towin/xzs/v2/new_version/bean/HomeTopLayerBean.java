/*
 * Gson fills one layer of the home top: its type, a title, a HomeTopConfigBean and a list of
 * HomeTopMediaBean. The class is read-only and, not being a MultiItemEntity, exposes type only
 * through getType.
 */
package towin.xzs.v2.new_version.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One layer of the home top: type 0 main pager, 1 second pager, 2 text, 3 button, 4 list.
 */
public class HomeTopLayerBean implements Serializable {

    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("config")
    private HomeTopConfigBean config;
    /**
     * Null when the JSON has no media_list key.
     */
    @Expose
    @SerializedName("media_list")
    private List<HomeTopMediaBean> media_list;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public HomeTopConfigBean getConfig() {
        return config;
    }

    public List<HomeTopMediaBean> getMedia_list() {
        return media_list;
    }
}
