/*
 * Gson target for one course reply. "data" holds the course's text fields, price strings,
 * counters, 0/1 int flags, image and avatar lists, a teacher list, and a list of named sections,
 * each with its own video items. Besides plain getters and setters, DataBean turns four int flags
 * into booleans. Its praise_add and praise_del methods update the praise flag and the praise count
 * together, in memory only. Sections implement MultiItemEntity, so a multi-type adapter from that
 * library can render them as rows, all of one type.
 */
package towin.xzs.v2.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * A course: its info, teachers, chapters and videos, and the user's praise/collect state.
 */
public class Coursebean extends Result {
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
     * Unlike the other beans here, DataBean is changed after parsing by praise_add and praise_del,
     * so its praise fields may differ from what the server sent.
     */
    public static class DataBean {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("sub_title")
        @Expose
        private String sub_title;
        @SerializedName("category")
        @Expose
        private String category;
        @SerializedName("cover")
        @Expose
        private String cover;
        @SerializedName("content")
        @Expose
        private String content;
        @SerializedName("trip")
        @Expose
        private String trip;
        /**
         * price and original_price are strings, so any comparison or arithmetic needs parsing by
         * the caller. A missing key gives null, not "0".
         */
        @SerializedName("price")
        @Expose
        private String price;
        @SerializedName("original_price")
        @Expose
        private String original_price;
        /**
         * study_count is a String while the other counts are ints, so it cannot be stepped in
         * place the way praise_count is.
         */
        @SerializedName("study_count")
        @Expose
        private String study_count;
        /**
         * pass stays a raw int with no boolean helper; this class does not interpret its values.
         */
        @SerializedName("pass")
        @Expose
        private int pass;
        @SerializedName("is_teacher")
        @Expose
        private int is_teacher;
        @SerializedName("is_praise")
        @Expose
        private int is_praise;
        @SerializedName("is_collect")
        @Expose
        private int is_collect;
        @SerializedName("allow_top")
        @Expose
        private int allow_top;
        @SerializedName("collection")
        @Expose
        private int collection;
        /**
         * praise_count is the only counter this class changes itself. collection_count and
         * share_count change only through their setters.
         */
        @SerializedName("praise_count")
        @Expose
        private int praise_count;
        @SerializedName("collection_count")
        @Expose
        private int collection_count;
        @SerializedName("share_count")
        @Expose
        private int share_count;
        /**
         * avatar_list and banner hold strings as sent and are null when the key is missing. Their
         * getters return the field itself, so changes made through the returned list alter this
         * object.
         */
        @SerializedName("avatar_list")
        @Expose
        private List<String> avatar_list;
        @SerializedName("banner")
        @Expose
        private List<String> banner;
        /**
         * teacher_list and list are arrays of nested objects; Gson builds each element with the
         * Teachers and ListBean types below.
         */
        @SerializedName("teacher_list")
        @Expose
        private List<Teachers> teacher_list;
        @SerializedName("list")
        @Expose
        private List<ListBean> list;

        /**
         * Only the exact value 1 counts as true; 0, 2 or -1 all give false. A missing "is_teacher"
         * key parses to 0 and so to false.
         */
        public boolean isTeacher() {
            return is_teacher == 1;
        }

        public boolean isPraised() {
            return is_praise == 1;
        }

        /**
         * isCollect reads is_collect, not the separate int field collection, which no helper
         * interprets.
         */
        public boolean isCollect() {
            return is_collect == 1;
        }

        /**
         * This helper returns a boolean, while getAllow_top returns the raw int; both read the
         * same field.
         */
        public boolean allow_top() {
            return allow_top == 1;
        }

        /**
         * Sets the flag and increments the count with no guard, so calling it twice counts one
         * praise twice. Starting from is_praise 0 and praise_count 5, two calls leave 1 and 7.
         */
        public void praise_add() {
            is_praise = 1;
            praise_count++;
        }

        /**
         * Clears the flag and decrements only while the count is above 0, so this call never takes
         * the count below 0. From 1 and 0 it leaves 0 and 0; from 1 and 7 it leaves 0 and 6.
         */
        public void praise_del() {
            is_praise = 0;
            if (praise_count > 0) praise_count--;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTrip() {
            return trip;
        }

        public void setTrip(String trip) {
            this.trip = trip;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getStudy_count() {
            return study_count;
        }

        public void setStudy_count(String study_count) {
            this.study_count = study_count;
        }

        public int getPass() {
            return pass;
        }

        public void setPass(int pass) {
            this.pass = pass;
        }

        public int getIs_teacher() {
            return is_teacher;
        }

        public void setIs_teacher(int is_teacher) {
            this.is_teacher = is_teacher;
        }

        public int getIs_praise() {
            return is_praise;
        }

        public void setIs_praise(int is_praise) {
            this.is_praise = is_praise;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getAllow_top() {
            return allow_top;
        }

        public void setAllow_top(int allow_top) {
            this.allow_top = allow_top;
        }

        public int getCollection() {
            return collection;
        }

        public void setCollection(int collection) {
            this.collection = collection;
        }

        public int getPraise_count() {
            return praise_count;
        }

        public void setPraise_count(int praise_count) {
            this.praise_count = praise_count;
        }

        public int getCollection_count() {
            return collection_count;
        }

        public void setCollection_count(int collection_count) {
            this.collection_count = collection_count;
        }

        public int getShare_count() {
            return share_count;
        }

        public void setShare_count(int share_count) {
            this.share_count = share_count;
        }

        public List<String> getAvatar_list() {
            return avatar_list;
        }

        public void setAvatar_list(List<String> avatar_list) {
            this.avatar_list = avatar_list;
        }

        public List<String> getBanner() {
            return banner;
        }

        public void setBanner(List<String> banner) {
            this.banner = banner;
        }

        public List<Teachers> getTeacher_list() {
            return teacher_list;
        }

        public void setTeacher_list(List<Teachers> teacher_list) {
            this.teacher_list = teacher_list;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One section row. It implements MultiItemEntity from the com.chad adapter library so a
         * multi-type adapter can ask for its view type.
         */
        public static class ListBean implements MultiItemEntity {
            @SerializedName("name")
            @Expose
            private String name;
            /**
             * item holds the section's videos in server order and is null when the key is absent.
             */
            @SerializedName("item")
            @Expose
            private List<ItemBean> item;

            @Override
            public int getItemType() {
                // Every section reports view type 0, so an adapter that maps types to layouts
                // needs a layout registered for 0. The ItemBean entries are not entities
                // themselves and are not flattened into rows here.
                return 0;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ItemBean> getItem() {
                return item;
            }

            public void setItem(List<ItemBean> item) {
                this.item = item;
            }

            /**
             * One video entry: an int item_id, a title, a duration string, two int flags, and
             * three URL strings (sd_url, hd_url and fhd_url). Any of the URLs may be null, and
             * nothing here chooses among them.
             */
            public static class ItemBean {
                @SerializedName("item_id")
                @Expose
                private int item_id;
                @SerializedName("title")
                @Expose
                private String title;
                /**
                 * duration is text, so no time arithmetic happens in this class.
                 */
                @SerializedName("duration")
                @Expose
                private String duration;
                /**
                 * free and is_horizontal stay raw ints with no boolean helpers, unlike the flags
                 * of DataBean, so callers must compare their values themselves.
                 */
                @SerializedName("free")
                @Expose
                private int free;
                @SerializedName("is_horizontal")
                @Expose
                private int is_horizontal;
                @SerializedName("sd_url")
                @Expose
                private String sd_url;
                @SerializedName("hd_url")
                @Expose
                private String hd_url;
                @SerializedName("fhd_url")
                @Expose
                private String fhd_url;

                public int getItem_id() {
                    return item_id;
                }

                public void setItem_id(int item_id) {
                    this.item_id = item_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDuration() {
                    return duration;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                public int getFree() {
                    return free;
                }

                public void setFree(int free) {
                    this.free = free;
                }

                public int getIs_horizontal() {
                    return is_horizontal;
                }

                public void setIs_horizontal(int is_horizontal) {
                    this.is_horizontal = is_horizontal;
                }

                public String getSd_url() {
                    return sd_url;
                }

                public void setSd_url(String sd_url) {
                    this.sd_url = sd_url;
                }

                public String getHd_url() {
                    return hd_url;
                }

                public void setHd_url(String hd_url) {
                    this.hd_url = hd_url;
                }

                public String getFhd_url() {
                    return fhd_url;
                }

                public void setFhd_url(String fhd_url) {
                    this.fhd_url = fhd_url;
                }
            }
        }

        /**
         * One teacher with an int id and four strings. Because id is an int, a quoted non-numeric
         * id makes the whole course reply fail to parse.
         */
        public static class Teachers {
            @SerializedName("id")
            @Expose
            private int id;
            @SerializedName("name")
            @Expose
            private String name;
            @SerializedName("avatar")
            @Expose
            private String avatar;
            @SerializedName("introduce")
            @Expose
            private String introduce;
            @SerializedName("teacher_icon")
            @Expose
            private String teacher_icon;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getTeacher_icon() {
                return teacher_icon;
            }

            public void setTeacher_icon(String teacher_icon) {
                this.teacher_icon = teacher_icon;
            }
        }
    }
}
