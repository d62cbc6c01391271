/*
 * Parses a ranking response into a data object holding a list of ranked entries and the current
 * user's own entry. List entries and the own entry share the fields no, name, avatar, score,
 * second and state, and the own entry adds promotion. It does not extend Result, so only the data
 * key is mapped, and the two entry types have no common parent, so code showing both must read
 * each type's getters.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Ranking of a live match and the user's own place.
 */
public class RankingBean {
    /**
     * Null when the response has no data key; check before reading list or my_ranking.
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

    public static class DataBean {
        /**
         * Null when absent and empty for an empty array; its order is the order of the JSON array,
         * as this class does not sort it.
         */
        @SerializedName("list")
        @Expose
        private List<ListBean> list;
        /**
         * Null when the response lacks my_ranking, so show the own entry only after a null check.
         */
        @SerializedName("my_ranking")
        @Expose
        private MyRankingBean my_ranking;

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

        public static class ListBean {
            /**
             * A string, so ordering entries by it as text would put "10" before "2"; parse it
             * first if sorting is needed.
             */
            @SerializedName("no")
            @Expose
            private String no;
            @SerializedName("name")
            @Expose
            private String name;
            @SerializedName("avatar")
            @Expose
            private String avatar;
            /**
             * score and second are strings; parse them before comparing entries, and expect null
             * when the key is missing.
             */
            @SerializedName("score")
            @Expose
            private String score;
            @SerializedName("second")
            @Expose
            private String second;
            /**
             * An int code defaulting to 0 when absent; this class does not interpret it.
             */
            @SerializedName("state")
            @Expose
            private int state;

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

            public String getSecond() {
                return second;
            }

            public void setSecond(String second) {
                this.second = second;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }

        /**
         * Same fields as ListBean plus promotion; being a separate type, a ListBean cannot be
         * passed where a MyRankingBean is expected.
         */
        public static class MyRankingBean {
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
            @SerializedName("second")
            @Expose
            private String second;
            @SerializedName("state")
            @Expose
            private int state;
            /**
             * Defaults to 0 when the key is missing, the same value an explicit 0 gives.
             */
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

            public String getSecond() {
                return second;
            }

            public void setSecond(String second) {
                this.second = second;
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
