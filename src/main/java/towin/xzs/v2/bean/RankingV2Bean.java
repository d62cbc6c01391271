/*
 * Holds a parsed stage ranking. RankingV2Bean wraps one DataBean, which carries the event and
 * stage texts, two counts, the ranked rows as ListBean items and the user's own row as
 * MyRankingBean. Gson fills each field from the JSON key named in @SerializedName; keys missing
 * from the JSON leave object fields null and int fields 0. Every type here implements
 * Serializable, so the whole tree, list included, can be put in a Bundle or Intent extra. ListBean
 * also implements MultiItemEntity, so its rows can feed a multi-type adapter without wrapping.
 */
package towin.xzs.v2.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Ranking of a match stage (v2) and the user's own place and result.
 */
public class RankingV2Bean implements Serializable {
    /**
     * The only top-level field; it is null when the JSON has no data key, so callers check it
     * before reading anything below it.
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
     * Payload of the ranking: header texts, counts and the two row types. Each nested type must
     * stay Serializable, or serializing the parent throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        @SerializedName("event_name")
        @Expose
        private String event_name;
        @SerializedName("stage_name")
        @Expose
        private String stage_name;
        @SerializedName("author")
        @Expose
        private String author;
        @SerializedName("words")
        @Expose
        private String words;
        @SerializedName("appraise")
        @Expose
        private String appraise;
        /**
         * Counts arrive as JSON numbers; a missing key reads as 0, which cannot be told apart here
         * from a real zero.
         */
        @SerializedName("promotion_count")
        @Expose
        private int promotion_count;
        @SerializedName("fail_count")
        @Expose
        private int fail_count;
        /**
         * Ranked rows in the order the JSON lists them; nothing here sorts them by no, and the
         * list is null rather than empty when the key is absent.
         */
        @SerializedName("list")
        @Expose
        private List<ListBean> list;
        /**
         * The user's own row, kept apart from list in a type of its own; it is null when the key
         * is absent.
         */
        @SerializedName("my_ranking")
        @Expose
        private MyRankingBean my_ranking;

        public String getEvent_name() {
            return event_name;
        }

        public void setEvent_name(String event_name) {
            this.event_name = event_name;
        }

        public String getStage_name() {
            return stage_name;
        }

        public void setStage_name(String stage_name) {
            this.stage_name = stage_name;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }

        public String getAppraise() {
            return appraise;
        }

        public void setAppraise(String appraise) {
            this.appraise = appraise;
        }

        public int getPromotion_count() {
            return promotion_count;
        }

        public void setPromotion_count(int promotion_count) {
            this.promotion_count = promotion_count;
        }

        public int getFail_count() {
            return fail_count;
        }

        public void setFail_count(int fail_count) {
            this.fail_count = fail_count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public MyRankingBean getMy_ranking() {
            return my_ranking;
        }

        public void setMy_ranking(MyRankingBean my_ranking) {
            this.my_ranking = my_ranking;
        }

        /**
         * One row of the ranking table. Its no is an int while MyRankingBean.no is a String, so
         * matching the user's row against a list row needs a conversion on one side.
         */
        public static class ListBean implements MultiItemEntity, Serializable {
            @SerializedName("no")
            @Expose
            private int no;
            @SerializedName("name")
            @Expose
            private String name;
            @SerializedName("avatar")
            @Expose
            private String avatar;
            /**
             * score is kept as text, so any numeric sort or comparison must parse it first and
             * handle text that does not parse.
             */
            @SerializedName("score")
            @Expose
            private String score;
            @SerializedName("second_text")
            @Expose
            private String second_text;
            @SerializedName("state")
            @Expose
            private int state;
            @SerializedName("promotion")
            @Expose
            private int promotion;

            /**
             * Returns the same constant 0 for each row, so a multi-type adapter built on
             * MultiItemEntity maps every row to one view type; a second row style would need
             * another value returned here and a layout registered for it in the adapter.
             */
            @Override
            public int getItemType() {
                return 0;
            }

            public int getNo() {
                return no;
            }

            public void setNo(int no) {
                this.no = no;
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

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getSecond_text() {
                return second_text;
            }

            public void setSecond_text(String second_text) {
                this.second_text = second_text;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getPromotion() {
                return promotion;
            }

            public void setPromotion(int promotion) {
                this.promotion = promotion;
            }
        }

        /**
         * The user's own ranking row. Unlike ListBean it has an int second next to second_text,
         * and its no is a String, so that field is not limited to digits.
         */
        public static class MyRankingBean implements Serializable {
            @SerializedName("no")
            @Expose
            private String no;
            @SerializedName("name")
            @Expose
            private String name;
            @SerializedName("avatar")
            @Expose
            private String avatar;
            @SerializedName("score")
            @Expose
            private String score;
            /**
             * second has no counterpart in ListBean, which carries only the text form second_text;
             * an absent key reads as 0.
             */
            @SerializedName("second")
            @Expose
            private int second;
            @SerializedName("second_text")
            @Expose
            private String second_text;
            @SerializedName("state")
            @Expose
            private int state;
            @SerializedName("promotion")
            @Expose
            private int promotion;

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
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

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public int getSecond() {
                return second;
            }

            public void setSecond(int second) {
                this.second = second;
            }

            public String getSecond_text() {
                return second_text;
            }

            public void setSecond_text(String second_text) {
                this.second_text = second_text;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getPromotion() {
                return promotion;
            }

            public void setPromotion(int promotion) {
                this.promotion = promotion;
            }
        }
    }
}
