/*
 * Holds the current user's profile as parsed by Gson from a response whose data object carries
 * identity, region, login and VIP flags, a set of counters, display switches and an optional
 * advert. Two helper methods turn the integer flags is_vip and show_dianping into booleans,
 * treating only the value 1 as on. DataBean and its nested Ad implement Serializable so the object
 * can go through Java serialization, and the advert's jump target reuses the jump type of
 * SystemMessageBean.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import towin.xzs.v2.my_works.bean.Result;

/**
 * The user: profile, counters and the advert of the "my" page.
 */
public class MyBean extends Result {
    /**
     * Null if the response lacks a data key, so check it before reading any profile field.
     */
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
     * Java serialization writes every non-transient field, so ad and its jump must be serializable
     * too or be null, otherwise writing throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        @SerializedName("user_id")
        @Expose
        private int user_id;
        @SerializedName("nickname")
        @Expose
        private String nickname;
        @SerializedName("avatar")
        @Expose
        private String avatar;
        @SerializedName("sex")
        @Expose
        private int sex;
        @SerializedName("phone")
        @Expose
        private String phone;
        /**
         * A separate key from phone; this class applies no formatting or masking to either.
         */
        @SerializedName("real_phone")
        @Expose
        private String real_phone;
        @SerializedName("region_id")
        @Expose
        private String region_id;
        @SerializedName("region_name")
        @Expose
        private String region_name;
        /**
         * Integer flags such as is_login, is_vip and has_password are 0 when the key is missing,
         * so an absent flag reads as off.
         */
        @SerializedName("is_login")
        @Expose
        private int is_login;
        @SerializedName("is_vip")
        @Expose
        private int is_vip;
        @SerializedName("has_password")
        @Expose
        private int has_password;
        @SerializedName("integral")
        @Expose
        private int integral;
        @SerializedName("cert_count")
        @Expose
        private int cert_count;
        @SerializedName("new_cert_count")
        @Expose
        private int new_cert_count;
        @SerializedName("collection_count")
        @Expose
        private int collection_count;
        @SerializedName("my_course_count")
        @Expose
        private int my_course_count;
        /**
         * order_count and my_view_total arrive as strings while the other counters are ints, so
         * parse them before any arithmetic or comparison.
         */
        @SerializedName("order_count")
        @Expose
        private String order_count;
        @SerializedName("fans_count")
        @Expose
        private int fans_count;
        @SerializedName("my_attention_count")
        @Expose
        private int my_attention_count;
        @SerializedName("praise_me_count")
        @Expose
        private int praise_me_count;
        @SerializedName("my_view_total")
        @Expose
        private String my_view_total;
        /**
         * Unlike show_dianping, this flag has no boolean helper; callers read the raw int.
         */
        @SerializedName("show_my_opus")
        @Expose
        private int show_my_opus;
        @SerializedName("show_dianping")
        @Expose
        private int show_dianping;
        /**
         * Null when the response has no ad object, so the advert must be checked before use.
         */
        @SerializedName("ad")
        @Expose
        private Ad ad;

        /**
         * True only when is_vip equals exactly 1; 0, 2 or a missing key (default 0) all give
         * false.
         */
        public boolean showVipIcon() {
            return is_vip == 1;
        }

        /**
         * Same rule as showVipIcon applied to show_dianping: a value of 1 gives true, anything
         * else including a missing key gives false.
         */
        public boolean showDianPing() {
            return show_dianping == 1;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getReal_phone() {
            return real_phone;
        }

        public void setReal_phone(String real_phone) {
            this.real_phone = real_phone;
        }

        public String getRegion_id() {
            return region_id;
        }

        public void setRegion_id(String region_id) {
            this.region_id = region_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public int getIs_login() {
            return is_login;
        }

        public void setIs_login(int is_login) {
            this.is_login = is_login;
        }

        /**
         * Returns the raw flag; showVipIcon reads the same field, so both stay consistent when
         * setIs_vip changes it.
         */
        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public int getHas_password() {
            return has_password;
        }

        public void setHas_password(int has_password) {
            this.has_password = has_password;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getCert_count() {
            return cert_count;
        }

        public void setCert_count(int cert_count) {
            this.cert_count = cert_count;
        }

        public int getNew_cert_count() {
            return new_cert_count;
        }

        public void setNew_cert_count(int new_cert_count) {
            this.new_cert_count = new_cert_count;
        }

        public int getCollection_count() {
            return collection_count;
        }

        public void setCollection_count(int collection_count) {
            this.collection_count = collection_count;
        }

        public int getMy_course_count() {
            return my_course_count;
        }

        public void setMy_course_count(int my_course_count) {
            this.my_course_count = my_course_count;
        }

        /**
         * Returned as sent, possibly null; parsing it with Integer.parseInt throws on null or
         * non-numeric text.
         */
        public String getOrder_count() {
            return order_count;
        }

        public void setOrder_count(String order_count) {
            this.order_count = order_count;
        }

        public int getFans_count() {
            return fans_count;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public int getMy_attention_count() {
            return my_attention_count;
        }

        public void setMy_attention_count(int my_attention_count) {
            this.my_attention_count = my_attention_count;
        }

        public int getPraise_me_count() {
            return praise_me_count;
        }

        public void setPraise_me_count(int praise_me_count) {
            this.praise_me_count = praise_me_count;
        }

        /**
         * Like order_count, a string that may be null, so check before parsing.
         */
        public String getMy_view_total() {
            return my_view_total;
        }

        public void setMy_view_total(String my_view_total) {
            this.my_view_total = my_view_total;
        }

        public int getShow_my_opus() {
            return show_my_opus;
        }

        public void setShow_my_opus(int show_my_opus) {
            this.show_my_opus = show_my_opus;
        }

        /**
         * The raw value behind showDianPing; setting it to 1 makes showDianPing return true.
         */
        public int getShow_dianping() {
            return show_dianping;
        }

        public void setShow_dianping(int show_dianping) {
            this.show_dianping = show_dianping;
        }

        public Ad getAd() {
            return ad;
        }

        public void setAd(Ad ad) {
            this.ad = ad;
        }

        /**
         * An advert with an image address and a jump target; both fields are null when absent from
         * the JSON.
         */
        public static class Ad implements Serializable {
            @SerializedName("image")
            @Expose
            private String image;
            /**
             * Typed with SystemMessageBean's jump class, so Gson parses the advert's jump object
             * with the same field mapping used there.
             */
            @SerializedName("jump")
            @Expose
            private SystemMessageBean.DataBeanX.JumpBean jump;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public SystemMessageBean.DataBeanX.JumpBean getJump() {
                return jump;
            }

            public void setJump(SystemMessageBean.DataBeanX.JumpBean jump) {
                this.jump = jump;
            }
        }
    }
}
