/*
 * Gson target for a reply whose "data" object carries an event name, a ranking string, two ints
 * ("second" and "status") and a "time" string. All five are stored and returned through getData()
 * with no logic in between. Missing int keys stay 0 and missing strings stay null, so a caller
 * cannot tell an absent "status" from a status of 0.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

/**
 * The answer card of a live match: status, time left and ranking.
 */
public class CardBean extends Result {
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
        @SerializedName("event_name")
        @Expose
        private String event_name;
        @SerializedName("ranking")
        @Expose
        private String ranking;
        /**
         * "second" is an int here, so a JSON number beyond 2147483647 makes Gson fail the whole
         * parse rather than clip the value.
         */
        @SerializedName("second")
        @Expose
        private int second;
        @SerializedName("status")
        @Expose
        private int status;
        @SerializedName("time")
        @Expose
        private String time;

        public String getEvent_name() {
            return event_name;
        }

        public void setEvent_name(String event_name) {
            this.event_name = event_name;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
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
    }
}
