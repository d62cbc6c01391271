/*
 * Gson fills each field from the JSON key in its SerializedName, and Serializable lets the whole
 * head be put in an Intent or Bundle as one object.
 */
package towin.xzs.v2.main.home.newview.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Head of a match home page: background image/colour and its description (html).
 */
public class MatchinfoBean implements Serializable {
    @SerializedName("bg_image")
    @Expose
    private String bg_image;
    @SerializedName("bg_color")
    @Expose
    private String bg_color;
    /**
     * The description is html, so plain setText would show the tags; null when the reply has no
     * des key.
     */
    @SerializedName("des")
    @Expose
    private String des;

    public String getBg_image() {
        return bg_image;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
