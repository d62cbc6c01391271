package towin.xzs.v2.nj_english.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Carries the question pages to the answer screen and the outcome (counts, score, time in
 * milliseconds, right and wrong subject ids) on to the result screen.
 */
public class PassBean implements Serializable {

    private List<PageBean> list;
    private String opus_id;
    private String student_name;
    private int total;
    private int rightCount;
    private int score;
    private long second;
    private List<String> right_ids;
    private List<String> wrong_ids;

    public List<PageBean> getList() {
        return list;
    }

    public void setList(List<PageBean> list) {
        this.list = list;
    }

    public String getOpus_id() {
        return opus_id;
    }

    public void setOpus_id(String opus_id) {
        this.opus_id = opus_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public long getSecond() {
        return second;
    }

    public void setSecond(long second) {
        this.second = second;
    }

    public List<String> getRight_ids() {
        return right_ids;
    }

    public void setRight_ids(List<String> right_ids) {
        this.right_ids = right_ids;
    }

    public List<String> getWrong_ids() {
        return wrong_ids;
    }

    public void setWrong_ids(List<String> wrong_ids) {
        this.wrong_ids = wrong_ids;
    }
}
