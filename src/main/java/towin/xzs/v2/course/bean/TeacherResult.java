/*
 * Gson target for a teacher's page. data is one TeacherInfo object with text and image fields plus
 * three counters. TeacherInfo has only getters, so its fields are filled by Gson reflection and
 * are read-only to the rest of the app.
 */
package towin.xzs.v2.course.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

/**
 * A teacher's page: profile, introduction (HTML) and counts.
 */
public class TeacherResult extends Result {
    @SerializedName("data")
    @Expose
    private TeacherInfo data;

    public TeacherInfo getData() {
        return data;
    }

    public static class TeacherInfo {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("title")
        @Expose
        private String title;
        /**
         * avatar, icon and bg_image are kept exactly as the server sends them; nothing here checks
         * or rewrites them.
         */
        @SerializedName("avatar")
        @Expose
        private String avatar;
        @SerializedName("icon")
        @Expose
        private String icon;
        @SerializedName("bg_image")
        @Expose
        private String bg_image;
        /**
         * introduce and content are separate keys that nothing here links; a caller picks which
         * one to render.
         */
        @SerializedName("introduce")
        @Expose
        private String introduce;
        @SerializedName("content")
        @Expose
        private String content;
        /**
         * The three counts are ints. A missing key leaves 0, and a non-numeric value makes Gson
         * fail to parse the whole reply.
         */
        @SerializedName("course_count")
        @Expose
        private int course_count;
        @SerializedName("student_count")
        @Expose
        private int student_count;
        @SerializedName("dynamic_count")
        @Expose
        private int dynamic_count;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIcon() {
            return icon;
        }

        public String getBg_image() {
            return bg_image;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getContent() {
            return content;
        }

        public int getCourse_count() {
            return course_count;
        }

        public int getStudent_count() {
            return student_count;
        }

        public int getDynamic_count() {
            return dynamic_count;
        }
    }
}
