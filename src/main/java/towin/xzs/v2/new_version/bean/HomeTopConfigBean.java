/*
 * Holds a flat set of numeric and string display settings plus two nested objects, filled by Gson
 * from JSON. Each JSON key maps to the field of the same name through @SerializedName. @Expose
 * keeps every field in play when Gson is set to skip unannotated fields. A key absent from the
 * JSON leaves its numeric field at 0 and its reference at null, so callers reading the colors,
 * icon, replace_image or the nested objects must handle null.
 */
package towin.xzs.v2.new_version.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeTopConfigBean implements Serializable {
    /**
     * bold, style, opacity, round and font_size are ints. A JSON value with a fraction, or one
     * beyond the int range, makes Gson throw instead of rounding or wrapping it.
     */
    @Expose
    @SerializedName("bold")
    private int bold;
    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("font_color")
    private String font_color;
    @Expose
    @SerializedName("bg_color")
    private String bg_color;
    @Expose
    @SerializedName("style")
    private int style;
    @Expose
    @SerializedName("opacity")
    private int opacity;
    @Expose
    @SerializedName("round")
    private int round;
    /**
     * width and height are floats, so fractional JSON values are kept here, unlike the int fields.
     * Gson reads the number as a double and then narrows it to float.
     */
    @Expose
    @SerializedName("width")
    private float width;
    @Expose
    @SerializedName("height")
    private float height;
    @Expose
    @SerializedName("text_align")
    private String text_align;
    @Expose
    @SerializedName("font_size")
    private int font_size;
    @Expose
    @SerializedName("replace_image")
    private String replace_image;
    @Expose
    @SerializedName("icon")
    private String icon;
    /**
     * Gson fills text_show and position from nested JSON objects under these keys. Because this
     * class is Serializable, Java serialization of it also writes both nested objects, so their
     * types must be serializable too.
     */
    @Expose
    @SerializedName("text_show")
    private HomeTopTextShowBean text_show;
    @Expose
    @SerializedName("position")
    private HomeTopPositionBean position;

    public int getBold() {
        return bold;
    }

    public void setBold(int bold) {
        this.bold = bold;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public int getFont_size() {
        return font_size;
    }

    public void setFont_size(int font_size) {
        this.font_size = font_size;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getText_align() {
        return text_align;
    }

    public void setText_align(String text_align) {
        this.text_align = text_align;
    }

    public String getReplace_image() {
        return replace_image;
    }

    public void setReplace_image(String replace_image) {
        this.replace_image = replace_image;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public HomeTopTextShowBean getText_show() {
        return text_show;
    }

    public void setText_show(HomeTopTextShowBean text_show) {
        this.text_show = text_show;
    }

    public HomeTopPositionBean getPosition() {
        return position;
    }

    public void setPosition(HomeTopPositionBean position) {
        this.position = position;
    }
}
