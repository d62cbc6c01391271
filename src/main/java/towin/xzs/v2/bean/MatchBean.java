/*
 * Maps a reply that extends Result and holds one data object of six string fields and three long
 * fields. Gson fills data into DataBean by the annotated keys, and fills any mapped Result fields
 * from the top level. Getters and setters only read or replace a field, so a missing key surfaces
 * as null or 0 to callers.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

/**
 * A video match: the task and its times.
 */
public class MatchBean extends Result {
    @SerializedName("data")
    @Expose
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so Gson can build it through its implicit no-argument constructor without a
     * MatchBean instance.
     */
    public static class DataBean {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("avatar")
        @Expose
        private String avatar;
        @SerializedName("class_text")
        @Expose
        private String class_text;
        @SerializedName("content")
        @Expose
        private String content;
        @SerializedName("image")
        @Expose
        private String image;
        /**
         * image and video are stored as received, with no check that either is present.
         */
        @SerializedName("video")
        @Expose
        private String video;
        /**
         * read_at, upload_at and end_at are longs. A missing key leaves 0, and a JSON value with a
         * fraction, such as 1.5, fails to parse into a long and aborts reading the reply.
         */
        @SerializedName("read_at")
        @Expose
        private long read_at;
        @SerializedName("upload_at")
        @Expose
        private long upload_at;
        @SerializedName("end_at")
        @Expose
        private long end_at;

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

        public String getClass_text() {
            return class_text;
        }

        public void setClass_text(String class_text) {
            this.class_text = class_text;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public long getRead_at() {
            return read_at;
        }

        public void setRead_at(long read_at) {
            this.read_at = read_at;
        }

        public long getUpload_at() {
            return upload_at;
        }

        public void setUpload_at(long upload_at) {
            this.upload_at = upload_at;
        }

        public long getEnd_at() {
            return end_at;
        }

        public void setEnd_at(long end_at) {
            this.end_at = end_at;
        }
    }
}
