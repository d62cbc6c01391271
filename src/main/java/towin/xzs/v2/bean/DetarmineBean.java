/*
 * Holds one string, answer, which Gson reads from the JSON key of the same name; it stays null
 * when the reply lacks that key.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A true/false question: the right answer.
 */
public class DetarmineBean {
    @SerializedName("answer")
    @Expose
    private String answer;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
