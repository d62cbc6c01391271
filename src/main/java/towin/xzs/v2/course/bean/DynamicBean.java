/*
 * Gson target for one timeline post, also used directly as a list row through MultiItemEntity.
 * Every post reports item type 0, so the adapter has a single row type. Inside that row,
 * showCourseStyle() decides whether to draw the nested Course card or the work comment. type is a
 * plain int from the JSON, and only the value 4 is given meaning here.
 */
package towin.xzs.v2.course.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One post of a teacher's timeline: a course post (with its course card) or, type 4, a comment on
 * a work (home_opus_id).
 */
public class DynamicBean implements MultiItemEntity {
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("notice")
    @Expose
    private String notice;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("home_opus_id")
    @Expose
    private String home_opus_id;
    @SerializedName("course")
    @Expose
    private Course course;

    public int getType() {
        return type;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getNotice() {
        return notice;
    }

    public String getComment() {
        return comment;
    }

    public String getHome_opus_id() {
        return home_opus_id;
    }

    public Course getCourse() {
        return course;
    }

    /**
     * Every post but a work comment (type 4) shows the course card.
     */
    public boolean showCourseStyle() {
        // Example: type 1 gives true and the card is shown, while type 4 gives false. A missing
        // type key leaves 0, which also shows the card.
        return type != 4;
    }

    /**
     * Fixed at 0 for every post, so the row layout cannot vary by type. Any branching must use
     * getType() or showCourseStyle().
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Nested card data. Gson leaves course null when the post has no course object, so check for
     * null before reading it.
     */
    public static class Course {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("sub_title")
        @Expose
        private String sub_title;
        @SerializedName("cover")
        @Expose
        private String cover;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getCover() {
            return cover;
        }
    }
}
