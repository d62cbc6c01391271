/*
 * Parses a response whose data object describes one stage card: an integer status, a time label, a
 * seconds value, start, end and upload times, the submitted opus id, a promotion flag and a
 * ranking string. All values are read and written as sent, with no conversion or checks. Missing
 * keys leave numbers at 0 and strings null.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

/**
 * The stage card of a live match (new room): state, times and result.
 */
public class NewCardBean extends Result {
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
        @SerializedName("status")
        @Expose
        private int status;
        @SerializedName("time")
        @Expose
        private String time;
        /**
         * second and start_at are long while end_at and upload_at are int, so the int fields make
         * Gson fail on values above 2147483647 that the long fields accept.
         */
        @SerializedName("second")
        @Expose
        private long second;
        @SerializedName("start_at")
        @Expose
        private long start_at;
        @SerializedName("end_at")
        @Expose
        private int end_at;
        @SerializedName("upload_at")
        @Expose
        private int upload_at;
        @SerializedName("opus_id")
        @Expose
        private String opus_id;
        /**
         * An int defaulting to 0 when the key is missing, so an absent value cannot be told apart
         * from 0.
         */
        @SerializedName("promotion")
        @Expose
        private int promotion;
        /**
         * Kept as a string and null when absent; parse it before any numeric comparison.
         */
        @SerializedName("ranking")
        @Expose
        private String ranking;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * A string label held alongside the numeric second field; nothing here keeps the two in
         * step.
         */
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

        public int getEnd_at() {
            return end_at;
        }

        public void setEnd_at(int end_at) {
            this.end_at = end_at;
        }

        public int getUpload_at() {
            return upload_at;
        }

        public void setUpload_at(int upload_at) {
            this.upload_at = upload_at;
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
    }
}
