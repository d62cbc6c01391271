/*
 * Holds one match's upload rules and screen styling as read from JSON by Gson. The upload rules
 * are count and size limits for images, videos and files, plus the allowed extensions. The styling
 * covers colours, images and sizes for a start screen, an intro page, the main page and its submit
 * button. Each field is tied to its JSON key by @SerializedName and is read or written only
 * through plain getters and setters, with no checks, so values pass through exactly as sent.
 * Implementing Serializable lets the whole object travel in a Bundle or Intent extra.
 */
package towin.xzs.v2.match_intro.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfigBean implements Serializable {

    /**
     * Gson reads a JSON number into these String fields as text, for example 12 becomes "12", so
     * ids arrive as strings whatever form the server uses.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("match_id")
    private String match_id;
    @Expose
    @SerializedName("match_sub_id")
    private String match_sub_id;
    /**
     * Kept as raw text; no set of allowed values is checked here.
     */
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Count limits are ints and size limits are longs. A key missing from the JSON leaves the
     * value at 0, which this class cannot tell apart from a real limit of 0.
     */
    @Expose
    @SerializedName("image_count_limit")
    private int image_count_limit;
    /**
     * Using long lets sizes beyond the int range, such as 3000000000, parse without overflow; the
     * same holds for the video and file size limits.
     */
    @Expose
    @SerializedName("image_size_limit")
    private long image_size_limit;
    @Expose
    @SerializedName("video_count_limit")
    private int video_count_limit;
    @Expose
    @SerializedName("video_size_limit")
    private long video_size_limit;
    @Expose
    @SerializedName("file_count_limit")
    private int file_count_limit;
    @Expose
    @SerializedName("file_size_limit")
    private long file_size_limit;
    /**
     * Stored as one raw string; this class does no splitting, trimming or case folding of the
     * extensions.
     */
    @Expose
    @SerializedName("allow_exte")
    private String allow_exte;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Held as a single string rather than a list, so any parsing of the grade set is left to
     * whoever reads it.
     */
    @Expose
    @SerializedName("groups")
    private String groups; // 允许哪些年级参加
    @Expose
    @SerializedName("start_image")
    private String start_image;  //启动图地址
    /**
     * Width and height pairs are floats left at 0 when absent, so any aspect ratio taken as width
     * over height needs a zero check first.
     */
    @Expose
    @SerializedName("start_image_width")
    private float start_image_width;  //启动图宽度
    @Expose
    @SerializedName("start_image_height")
    private float start_image_height; //启动图高度
    @Expose
    @SerializedName("start_video")
    private String start_video; //启动视频地址
    /**
     * This initial value survives when the JSON has no such key, because Gson fills an object made
     * by the no-arg constructor; an explicit JSON null still replaces it with null.
     */
    @Expose
    @SerializedName("home_bg_color")
    private String home_bg_color = "#ffffff";//引导页 背景色
    @Expose
    @SerializedName("home_bg_image")
    private String home_bg_image;  //引导页 背景图地址
    @Expose
    @SerializedName("home_bg_image_width")
    private float home_bg_image_width;  //引导页 背景图宽度
    @Expose
    @SerializedName("home_bg_image_height")
    private float home_bg_image_height; //引导页 背景图高度
    /**
     * A layout hint kept as raw text; its allowed values are not checked here.
     */
    @Expose
    @SerializedName("home_bg_image_position")
    private String home_bg_image_position; //引导页 位置布局
    /**
     * Has no initial value, so it is null when the key is absent and readers need their own
     * fallback colour.
     */
    @Expose
    @SerializedName("home_close_btn_color")
    private String home_close_btn_color;
    @Expose
    @SerializedName("home_btn_text")
    private String home_btn_text; //引导页按钮文本
    /**
     * Width and radius are ints while font size is a float, so only font size accepts fractions; a
     * width such as 120.5 makes Gson's int parse fail and the whole object fail to read.
     */
    @Expose
    @SerializedName("home_btn_width")
    private int home_btn_width; //引导页按钮 宽度
    @Expose
    @SerializedName("home_btn_fontsize")
    private float home_btn_fontsize;//引导页按钮 文字大小
    @Expose
    @SerializedName("home_btn_fontcolor")
    private String home_btn_fontcolor; //引导页按钮文本色
    @Expose
    @SerializedName("home_btn_color")
    private String home_btn_color;   //引导页按钮 边框色
    @Expose
    @SerializedName("home_btn_bgcolor")
    private String home_btn_bgcolor; //引导页按钮背景色
    @Expose
    @SerializedName("home_btn_radius")
    private int home_btn_radius;//引导页按钮圆角
    /**
     * Unlike home_bg_color this has no initial value, so an absent key leaves it null.
     */
    @Expose
    @SerializedName("page_bg_color")
    private String page_bg_color; //页面背景色
    @Expose
    @SerializedName("page_bg_image")
    private String page_bg_image;  //页面 背景图地址
    @Expose
    @SerializedName("page_bg_image_width")
    private float page_bg_image_width;  //页面 背景图宽度
    @Expose
    @SerializedName("page_bg_image_height")
    private float page_bg_image_height; //页面 背景图高度
    @Expose
    @SerializedName("page_bg_image_position")
    private String page_bg_image_position; //页面 位置布局
    /**
     * Same shape as the background image fields: a URL string plus float dimensions that default
     * to 0.
     */
    @Expose
    @SerializedName("page_top_image")
    private String page_top_image;  //页面 上图地址
    @Expose
    @SerializedName("page_top_image_width")
    private float page_top_image_width;  //页面 上图宽度
    @Expose
    @SerializedName("page_top_image_height")
    private float page_top_image_height; //页面 上图高度
    /**
     * Null when absent, like the home page close button colour.
     */
    @Expose
    @SerializedName("page_close_btn_color")
    private String page_close_btn_color;
    /**
     * Both submit colours are raw strings, stored without parsing or checking here.
     */
    @Expose
    @SerializedName("submit_bg_color")
    private String submit_bg_color;          //提交按钮 背景色
    @Expose
    @SerializedName("submit_font_color")
    private String submit_font_color;          //提交按钮 字体色
    /**
     * Both descriptions are passed through as sent, with no trimming or length limit in this
     * class.
     */
    @Expose
    @SerializedName("rule_des")
    private String rule_des;                 //活动规则
    @Expose
    @SerializedName("success_des")
    private String success_des;          //作品提交成功描述
    /**
     * 0 when the key is absent; the meaning of each number is not defined in this class.
     */
    @Expose
    @SerializedName("state")
    private int state;                //活动状态

    /**
     * The accessors below only read or assign the field; none copies, trims or validates.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getMatch_sub_id() {
        return match_sub_id;
    }

    public void setMatch_sub_id(String match_sub_id) {
        this.match_sub_id = match_sub_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getImage_count_limit() {
        return image_count_limit;
    }

    public void setImage_count_limit(int image_count_limit) {
        this.image_count_limit = image_count_limit;
    }

    public long getImage_size_limit() {
        return image_size_limit;
    }

    public void setImage_size_limit(long image_size_limit) {
        this.image_size_limit = image_size_limit;
    }

    public int getVideo_count_limit() {
        return video_count_limit;
    }

    public void setVideo_count_limit(int video_count_limit) {
        this.video_count_limit = video_count_limit;
    }

    public long getVideo_size_limit() {
        return video_size_limit;
    }

    public void setVideo_size_limit(long video_size_limit) {
        this.video_size_limit = video_size_limit;
    }

    public int getFile_count_limit() {
        return file_count_limit;
    }

    public void setFile_count_limit(int file_count_limit) {
        this.file_count_limit = file_count_limit;
    }

    public long getFile_size_limit() {
        return file_size_limit;
    }

    public void setFile_size_limit(long file_size_limit) {
        this.file_size_limit = file_size_limit;
    }

    public String getAllow_exte() {
        return allow_exte;
    }

    public void setAllow_exte(String allow_exte) {
        this.allow_exte = allow_exte;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public String getStart_image() {
        return start_image;
    }

    public void setStart_image(String start_image) {
        this.start_image = start_image;
    }

    public float getStart_image_width() {
        return start_image_width;
    }

    public void setStart_image_width(float start_image_width) {
        this.start_image_width = start_image_width;
    }

    public float getStart_image_height() {
        return start_image_height;
    }

    public void setStart_image_height(float start_image_height) {
        this.start_image_height = start_image_height;
    }

    public String getStart_video() {
        return start_video;
    }

    public void setStart_video(String start_video) {
        this.start_video = start_video;
    }

    /**
     * Returns #ffffff until a parse or a setter replaces it.
     */
    public String getHome_bg_color() {
        return home_bg_color;
    }

    public void setHome_bg_color(String home_bg_color) {
        this.home_bg_color = home_bg_color;
    }

    public String getHome_bg_image() {
        return home_bg_image;
    }

    public void setHome_bg_image(String home_bg_image) {
        this.home_bg_image = home_bg_image;
    }

    public float getHome_bg_image_width() {
        return home_bg_image_width;
    }

    public void setHome_bg_image_width(float home_bg_image_width) {
        this.home_bg_image_width = home_bg_image_width;
    }

    public float getHome_bg_image_height() {
        return home_bg_image_height;
    }

    public void setHome_bg_image_height(float home_bg_image_height) {
        this.home_bg_image_height = home_bg_image_height;
    }

    public String getHome_bg_image_position() {
        return home_bg_image_position;
    }

    public void setHome_bg_image_position(String home_bg_image_position) {
        this.home_bg_image_position = home_bg_image_position;
    }

    public String getHome_close_btn_color() {
        return home_close_btn_color;
    }

    public void setHome_close_btn_color(String home_close_btn_color) {
        this.home_close_btn_color = home_close_btn_color;
    }

    public String getHome_btn_text() {
        return home_btn_text;
    }

    public void setHome_btn_text(String home_btn_text) {
        this.home_btn_text = home_btn_text;
    }

    public int getHome_btn_width() {
        return home_btn_width;
    }

    public void setHome_btn_width(int home_btn_width) {
        this.home_btn_width = home_btn_width;
    }

    public float getHome_btn_fontsize() {
        return home_btn_fontsize;
    }

    public void setHome_btn_fontsize(float home_btn_fontsize) {
        this.home_btn_fontsize = home_btn_fontsize;
    }

    public String getHome_btn_fontcolor() {
        return home_btn_fontcolor;
    }

    public void setHome_btn_fontcolor(String home_btn_fontcolor) {
        this.home_btn_fontcolor = home_btn_fontcolor;
    }

    public String getHome_btn_color() {
        return home_btn_color;
    }

    public void setHome_btn_color(String home_btn_color) {
        this.home_btn_color = home_btn_color;
    }

    public String getHome_btn_bgcolor() {
        return home_btn_bgcolor;
    }

    public void setHome_btn_bgcolor(String home_btn_bgcolor) {
        this.home_btn_bgcolor = home_btn_bgcolor;
    }

    public int getHome_btn_radius() {
        return home_btn_radius;
    }

    public void setHome_btn_radius(int home_btn_radius) {
        this.home_btn_radius = home_btn_radius;
    }

    public String getPage_bg_color() {
        return page_bg_color;
    }

    public void setPage_bg_color(String page_bg_color) {
        this.page_bg_color = page_bg_color;
    }

    public String getPage_bg_image() {
        return page_bg_image;
    }

    public void setPage_bg_image(String page_bg_image) {
        this.page_bg_image = page_bg_image;
    }

    public float getPage_bg_image_width() {
        return page_bg_image_width;
    }

    public void setPage_bg_image_width(float page_bg_image_width) {
        this.page_bg_image_width = page_bg_image_width;
    }

    public float getPage_bg_image_height() {
        return page_bg_image_height;
    }

    public void setPage_bg_image_height(float page_bg_image_height) {
        this.page_bg_image_height = page_bg_image_height;
    }

    public String getPage_bg_image_position() {
        return page_bg_image_position;
    }

    public void setPage_bg_image_position(String page_bg_image_position) {
        this.page_bg_image_position = page_bg_image_position;
    }

    public String getPage_top_image() {
        return page_top_image;
    }

    public void setPage_top_image(String page_top_image) {
        this.page_top_image = page_top_image;
    }

    public float getPage_top_image_width() {
        return page_top_image_width;
    }

    public void setPage_top_image_width(float page_top_image_width) {
        this.page_top_image_width = page_top_image_width;
    }

    public float getPage_top_image_height() {
        return page_top_image_height;
    }

    public void setPage_top_image_height(float page_top_image_height) {
        this.page_top_image_height = page_top_image_height;
    }

    public String getPage_close_btn_color() {
        return page_close_btn_color;
    }

    public void setPage_close_btn_color(String page_close_btn_color) {
        this.page_close_btn_color = page_close_btn_color;
    }

    public String getSubmit_bg_color() {
        return submit_bg_color;
    }

    public void setSubmit_bg_color(String submit_bg_color) {
        this.submit_bg_color = submit_bg_color;
    }

    public String getSubmit_font_color() {
        return submit_font_color;
    }

    public void setSubmit_font_color(String submit_font_color) {
        this.submit_font_color = submit_font_color;
    }

    public String getRule_des() {
        return rule_des;
    }

    public void setRule_des(String rule_des) {
        this.rule_des = rule_des;
    }

    public String getSuccess_des() {
        return success_des;
    }

    public void setSuccess_des(String success_des) {
        this.success_des = success_des;
    }

    /**
     * 0 when the JSON had no state key.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
