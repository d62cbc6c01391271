/*
 * Gson fills one of my works from JSON into four read-only fields; keys the server leaves out stay
 * null, so a work may have a video, pictures or neither.
 */
package towin.xzs.v2.new_version.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One of my works: cover and video, or pictures.
 */
public class MyWorkBean implements Serializable, MultiItemEntity {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("cover")
    private String cover;
    @Expose
    @SerializedName("video")
    private String video;
    @Expose
    @SerializedName("images")
    private List<String> images;

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getVideo() {
        return video;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Every work uses view type 0.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
