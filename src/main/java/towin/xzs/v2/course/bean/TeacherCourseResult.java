/*
 * Gson target whose data is a JSON array of course rows. Each TeacherCourse also serves directly
 * as a list item through MultiItemEntity. A row carries the course's id, title, sub_title and
 * cover together with the teacher's name and avatar.
 */
package towin.xzs.v2.course.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * One page of a teacher's courses.
 */
public class TeacherCourseResult extends Result {
    @SerializedName("data")
    @Expose
    private List<TeacherCourse> data;

    public List<TeacherCourse> getData() {
        return data;
    }

    public static class TeacherCourse implements MultiItemEntity {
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
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("avatar")
        @Expose
        private String avatar;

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

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Always 0, so every course row uses the same layout. A second row kind would need a
         * different return value here and a matching layout in the adapter.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
