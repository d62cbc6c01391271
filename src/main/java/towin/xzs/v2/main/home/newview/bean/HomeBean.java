/*
 * Gson-mapped entry of a home feed list. It implements MultiItemEntity so a multi-type adapter can
 * pick a layout per row from getItemType(). The JSON "type" string selects the row kind, and the
 * local isMatch flag overrides it to TYPE_MATCH. The nested HomeData carries the card's content
 * (media, titles, sizes, jump target), and "list" carries sub-items of type MeunBean. Serializable
 * lets whole items travel in Intents or Bundles.
 */
package towin.xzs.v2.main.home.newview.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The getters and setters are plain field access; only getItemType derives anything.
 */
public class HomeBean implements MultiItemEntity, Serializable {
    @SerializedName("start_fixed")
    @Expose
    private String start_fixed;
    @SerializedName("run_fixed")
    @Expose
    private String run_fixed;
    @SerializedName("start_px")
    @Expose
    private float start_px;
    @SerializedName("run_px")
    @Expose
    private float run_px;
    /**
     * Kept as an int rather than a boolean, so the JSON sends a number here.
     */
    @SerializedName("is_full")
    @Expose
    private int is_full;

    private OngoingBean ongoing;
    /**
     * Defaults to false. Setting it true makes getItemType return TYPE_MATCH whatever the type
     * string says.
     */
    private boolean isMatch = false;

    public String getStart_fixed() {
        return start_fixed;
    }

    public void setStart_fixed(String start_fixed) {
        this.start_fixed = start_fixed;
    }

    public String getRun_fixed() {
        return run_fixed;
    }

    public void setRun_fixed(String run_fixed) {
        this.run_fixed = run_fixed;
    }

    public float getStart_px() {
        return start_px;
    }

    public void setStart_px(float start_px) {
        this.start_px = start_px;
    }

    public float getRun_px() {
        return run_px;
    }

    public void setRun_px(float run_px) {
        this.run_px = run_px;
    }

    public int getIs_full() {
        return is_full;
    }

    public void setIs_full(int is_full) {
        this.is_full = is_full;
    }

    public OngoingBean getOngoing() {
        return ongoing;
    }

    public void setOngoing(OngoingBean ongoing) {
        this.ongoing = ongoing;
    }

    public boolean isMatch() {
        return isMatch;
    }

    public void setMatch(boolean match) {
        isMatch = match;
    }

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("data")
    private HomeData data;
    private MatchinfoBean matchinfo;
    private List<MeunBean> meunlist;
    /**
     * Filled from the JSON key "list". The similar meunlist field above has no mapping and is only
     * set in code.
     */
    @Expose
    @SerializedName("list")
    private List<MeunBean> list;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public HomeData getData() {
        return data;
    }

    public void setData(HomeData data) {
        this.data = data;
    }

    public MatchinfoBean getMatchinfo() {
        return matchinfo;
    }

    public void setMatchinfo(MatchinfoBean matchinfo) {
        this.matchinfo = matchinfo;
    }

    public List<MeunBean> getMeunlist() {
        return meunlist;
    }

    public void setMeunlist(List<MeunBean> meunlist) {
        this.meunlist = meunlist;
    }

    public List<MeunBean> getList() {
        return list;
    }

    public void setList(List<MeunBean> list) {
        this.list = list;
    }

    /**
     * The row-type ids are not contiguous (10–12, 20–22, 24, 28, 29). The adapter must register a
     * layout for each value it can receive, and TYPE_LINE doubles as the fallback.
     */
    public static final int TYPE_HEADER = 10;
    public static final int TYPE_VIDEO = 11;
    public static final int TYPE_MENU = 12;
    public static final int TYPE_CAROUSEL = 24;
    public static final int TYPE_LIVE = 20;
    public static final int TYPE_CARD = 21;
    public static final int TYPE_COURSE = 22;
    public static final int TYPE_LINE = 28;
    public static final int TYPE_MATCH = 29;


    /**
     * isMatch is checked first. Otherwise the type string is compared against fixed names, with
     * the literal on the left so a null type gives false instead of throwing. For example, "video"
     * returns 11 and "top" returns 10, while "banner" or null fall through to 28 (TYPE_LINE).
     */
    @Override
    public int getItemType() {
        if (isMatch) {
            return TYPE_MATCH;
        }

        if ("live".equals(getType())) {
            return TYPE_LIVE;
        } else if ("card".equals(getType())) {
            return TYPE_CARD;
        } else if ("course".equals(getType())) {
            return TYPE_COURSE;
        } else if ("line".equals(getType())) {
            return TYPE_LINE;
        } else if ("top".equals(getType())) {
            return TYPE_HEADER;
        } else if ("video".equals(getType())) {
            return TYPE_VIDEO;
        } else if ("menu".equals(getType())) {
            return TYPE_MENU;
        } else if ("carousel".equals(getType())) {
            return TYPE_CAROUSEL;
        } else {
            return TYPE_LINE;
        }
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing HomeBean. Flag
     * fields arrive as ints and are read through autoplay(), muted() and showCtrl().
     */
    public class HomeData implements Serializable {
        @SerializedName("start_fixed")
        @Expose
        private String start_fixed;
        @SerializedName("run_fixed")
        @Expose
        private String run_fixed;
        @SerializedName("start_px")
        @Expose
        private float start_px;
        @SerializedName("run_px")
        @Expose
        private float run_px;
        /**
         * 头像
         */
        @Expose
        @SerializedName("avatar")
        private String avatar;
        @Expose
        @SerializedName("user_student_id")
        private String user_student_id;
        /**
         * 图片列表
         */
        @Expose
        @SerializedName("images")
        List<String> images;
        @Expose
        @SerializedName("autoplay")
        private int autoplay;
        @Expose
        @SerializedName("muted")
        private int muted;
        @Expose
        @SerializedName("controls")
        private int controls;
        @Expose
        @SerializedName("width")
        private double width;
        /**
         * width and height are doubles so getHeight2Width divides without integer truncation.
         */
        @Expose
        @SerializedName("height")
        private double height;
        @Expose
        @SerializedName("is_full")
        private int is_full;
        @Expose
        @SerializedName("cover")
        private String cover;
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("category")
        private String category;
        @Expose
        @SerializedName("org_name")
        private String org_name;
        @Expose
        @SerializedName("org_avatar")
        private String org_avatar;
        @Expose
        @SerializedName("trip")
        private String trip;
        @Expose
        @SerializedName("jump")
        private JumpBean jump;
        @Expose
        @SerializedName("des")
        private String des;
        @Expose
        @SerializedName("image")
        private String image;
        @Expose
        @SerializedName("video_url")
        private String video_url;
        @Expose
        @SerializedName("bg_image")
        private String bg_image;
        @Expose
        @SerializedName("name")
        private String name;

        /**
         * True only when the field equals 1. A value of 0, 2 or a missing key (left at 0) all give
         * false.
         */
        public boolean autoplay() {
            return 1 == autoplay;
        }

        /**
         * The test is inverted compared with autoplay(): muted=1 returns false, while 0 or a
         * missing key returns true.
         */
        public boolean muted() {
            return 1 != muted;
        }

        /**
         * True only when controls equals 1, so a missing key hides the controls.
         */
        public boolean showCtrl() {
            return 1 == controls;
        }

        public int getAutoplay() {
            return autoplay;
        }

        public void setAutoplay(int autoplay) {
            this.autoplay = autoplay;
        }

        public int getMuted() {
            return muted;
        }

        public void setMuted(int muted) {
            this.muted = muted;
        }

        public int getControls() {
            return controls;
        }

        public void setControls(int controls) {
            this.controls = controls;
        }

        public String getStart_fixed() {
            return start_fixed;
        }

        public void setStart_fixed(String start_fixed) {
            this.start_fixed = start_fixed;
        }

        public String getRun_fixed() {
            return run_fixed;
        }

        public void setRun_fixed(String run_fixed) {
            this.run_fixed = run_fixed;
        }

        public float getStart_px() {
            return start_px;
        }

        public void setStart_px(float start_px) {
            this.start_px = start_px;
        }

        public float getRun_px() {
            return run_px;
        }

        public void setRun_px(float run_px) {
            this.run_px = run_px;
        }

        /**
         * Ratio used to size media from its width. For example, height 720 and width 1280 give
         * 0.5625. Because this is double division, width 0 yields Infinity, or NaN if height is
         * also 0, rather than an exception.
         */
        public double getHeight2Width() {
            return getHeight() / getWidth();
        }

        public double getWidth() {
            return width;
        }

        public void setWidth(double width) {
            this.width = width;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public double getHeight() {
            return height;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public int getIs_full() {
            return is_full;
        }

        public void setIs_full(int is_full) {
            this.is_full = is_full;
        }

        public String getBg_image() {
            return bg_image;
        }

        public void setBg_image(String bg_image) {
            this.bg_image = bg_image;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public JumpBean getJump() {
            return jump;
        }

        public void setJump(JumpBean jump) {
            this.jump = jump;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getOrg_avatar() {
            return org_avatar;
        }

        public void setOrg_avatar(String org_avatar) {
            this.org_avatar = org_avatar;
        }

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getTrip() {
            return trip;
        }

        public void setTrip(String trip) {
            this.trip = trip;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_student_id() {
            return user_student_id;
        }

        public void setUser_student_id(String user_student_id) {
            this.user_student_id = user_student_id;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }

}
