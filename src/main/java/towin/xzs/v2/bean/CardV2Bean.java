/*
 * Gson target for a stage reply whose "data" object holds name and subject strings, an int status,
 * a "time" string, three long numbers (second, start_at, end_at), an int count_limit, an opus_id
 * string, an int promotion, a ranking string and an int test_paper_id. Each value is only stored
 * and handed back through getData(); no getter derives or checks anything. Absent ints and longs
 * parse to 0, and absent strings parse to null.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

/**
 * The stage card of a live match (v2): state, times in seconds, upload limit and result.
 */
public class CardV2Bean extends Result {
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
        @SerializedName("subject")
        @Expose
        private String subject;
        @SerializedName("status")
        @Expose
        private int status;
        @SerializedName("time")
        @Expose
        private String time;
        /**
         * These three are long, unlike the int "second" of CardBean, so values above the int range
         * parse here instead of failing. Code that copies them into an int narrows them silently.
         */
        @SerializedName("second")
        @Expose
        private long second;
        @SerializedName("start_at")
        @Expose
        private long start_at;
        @SerializedName("end_at")
        @Expose
        private long end_at;
        /**
         * count_limit reads 0 when the key is missing, which looks the same as an explicit limit
         * of 0.
         */
        @SerializedName("count_limit")
        @Expose
        private int count_limit;
        /**
         * opus_id is a String while test_paper_id is an int. Gson accepts a JSON number into the
         * String field. A quoted non-numeric value in the int field makes the whole reply fail to
         * parse.
         */
        @SerializedName("opus_id")
        @Expose
        private String opus_id;
        @SerializedName("promotion")
        @Expose
        private int promotion;
        @SerializedName("ranking")
        @Expose
        private String ranking;
        @SerializedName("test_paper_id")
        @Expose
        private int test_paper_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public long getSecond() {
            return second;
        }

        public void setSecond(long second) {
            this.second = second;
        }

        public long getStart_at() {
            return start_at;
        }

        public void setStart_at(long start_at) {
            this.start_at = start_at;
        }

        public long getEnd_at() {
            return end_at;
        }

        public void setEnd_at(long end_at) {
            this.end_at = end_at;
        }

        public int getCount_limit() {
            return count_limit;
        }

        public void setCount_limit(int count_limit) {
            this.count_limit = count_limit;
        }

        public String getOpus_id() {
            return opus_id;
        }

        public void setOpus_id(String opus_id) {
            this.opus_id = opus_id;
        }

        public int getPromotion() {
            return promotion;
        }

        public void setPromotion(int promotion) {
            this.promotion = promotion;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public int getTest_paper_id() {
            return test_paper_id;
        }

        public void setTest_paper_id(int test_paper_id) {
            this.test_paper_id = test_paper_id;
        }
    }
}
