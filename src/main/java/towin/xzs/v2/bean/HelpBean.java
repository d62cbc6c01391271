/*
 * Maps a reply whose data key is an array of question and answer pairs, and each pair becomes a
 * DataBean in the list. The class extends Result, so Gson also binds any mapped fields that Result
 * declares from the same top-level object.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Help questions and answers.
 */
public class HelpBean extends Result {
    @SerializedName("data")
    @Expose
    private List<DataBean> data;

    /**
     * Returns the list Gson built, not a copy, and returns null when data is missing.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("question")
        @Expose
        private String question;
        @SerializedName("answer")
        @Expose
        private String answer;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
