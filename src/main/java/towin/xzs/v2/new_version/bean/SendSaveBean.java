/*
 * Bundles a list of LocalMedia items, a tag list, two strings and three ints into one
 * Serializable, Gson-mapped object. It is built whole through its single constructor and
 * afterwards read or changed through the getters and setters.
 */
package towin.xzs.v2.new_version.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import towin.xzs.v2.album.entity.LocalMedia;

public class SendSaveBean implements Serializable {
    /**
     * Java serialization of this bean also writes the media_list and every LocalMedia in it, so
     * both the list and that type must be serializable.
     */
    @Expose
    @SerializedName("media_list")
    private List<LocalMedia> media_list;
    @Expose
    @SerializedName("tag_list")
    private List<String> tag_list;
    @Expose
    @SerializedName("edit_info")
    private String edit_info;
    @Expose
    @SerializedName("edit_info2")
    private String edit_info2;
    @Expose
    @SerializedName("original")
    private int original;
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("color")
    private int color;

    /**
     * Both lists are stored by reference, so later changes the caller makes to them show up in
     * this bean. There is no no-argument constructor, so Gson creates instances without running
     * this one, and fields absent from the JSON stay null or 0.
     */
    public SendSaveBean(List<LocalMedia> media_list, List<String> tag_list, String edit_info, String edit_info2, int original, int type, int color) {
        this.media_list = media_list;
        this.tag_list = tag_list;
        this.edit_info = edit_info;
        this.edit_info2 = edit_info2;
        this.original = original;
        this.type = type;
        this.color = color;
    }

    public List<LocalMedia> getMedia_list() {
        return media_list;
    }

    public void setMedia_list(List<LocalMedia> media_list) {
        this.media_list = media_list;
    }

    public List<String> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<String> tag_list) {
        this.tag_list = tag_list;
    }

    public String getEdit_info() {
        return edit_info;
    }

    public void setEdit_info(String edit_info) {
        this.edit_info = edit_info;
    }

    public int getOriginal() {
        return original;
    }

    public void setOriginal(int original) {
        this.original = original;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getEdit_info2() {
        return edit_info2;
    }

    public void setEdit_info2(String edit_info2) {
        this.edit_info2 = edit_info2;
    }
}
