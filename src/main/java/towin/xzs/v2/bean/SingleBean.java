/*
 * Maps one question with exactly four options, held in the fixed fields A to D under
 * capital-letter JSON keys. Each option is an OptionBean that pairs content text with an int res.
 * A key missing from the JSON leaves that option null, so a question with fewer options yields
 * null in the later fields.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A single-choice question: options A to D, res 1 marks the right one.
 */
public class SingleBean {
    @SerializedName("A")
    @Expose
    private OptionBean A;
    @SerializedName("B")
    @Expose
    private OptionBean B;
    @SerializedName("C")
    @Expose
    private OptionBean C;
    @SerializedName("D")
    @Expose
    private OptionBean D;

    public OptionBean getA() {
        return A;
    }

    public void setA(OptionBean A) {
        this.A = A;
    }

    public OptionBean getB() {
        return B;
    }

    public void setB(OptionBean B) {
        this.B = B;
    }

    public OptionBean getC() {
        return C;
    }

    public void setC(OptionBean C) {
        this.C = C;
    }

    public OptionBean getD() {
        return D;
    }

    public void setD(OptionBean D) {
        this.D = D;
    }

    public static class OptionBean {
        @SerializedName("content")
        @Expose
        private String content;
        /**
         * res is an int and reads as 0 when absent; nothing here checks that exactly one option
         * carries a given value.
         */
        @SerializedName("res")
        @Expose
        private int res;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getRes() {
            return res;
        }

        public void setRes(int res) {
            this.res = res;
        }
    }
}
