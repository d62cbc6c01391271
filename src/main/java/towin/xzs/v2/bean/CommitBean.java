/*
 * Gson target for a reply whose "data" object describes one person with name, avatar, phone and
 * school strings, plus an int count_limit. Values go in and out through plain getters and setters
 * with no checks. phone is kept as a String, so a quoted value keeps leading zeros or a plus sign.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

/**
 * The student shown on the upload page, with the number of pictures allowed.
 */
public class CommitBean extends Result {
    @SerializedName("data")
    @Expose
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("avatar")
        @Expose
        private String avatar;
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("school")
        @Expose
        private String school;
        /**
         * count_limit reads 0 both when the key is missing and when the server sends 0. A quoted
         * number still parses into this int, but a non-numeric string makes the whole reply fail.
         */
        @SerializedName("count_limit")
        @Expose
        private int count_limit;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public int getCount_limit() {
            return count_limit;
        }

        public void setCount_limit(int count_limit) {
            this.count_limit = count_limit;
        }
    }
}
