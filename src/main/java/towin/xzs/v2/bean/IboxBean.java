/*
 * Plain holder for two strings, answer and answer_packet, each with its own getter and setter and
 * no other logic.
 */
package towin.xzs.v2.bean;

public class IboxBean {
    private String answer;
    private String answer_packet;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswer_packet() {
        return answer_packet;
    }

    public void setAnswer_packet(String answer_packet) {
        this.answer_packet = answer_packet;
    }
}
