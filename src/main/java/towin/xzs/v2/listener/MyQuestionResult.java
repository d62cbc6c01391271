/*
 * A single boolean tells the implementer how the answer was judged.
 */
package towin.xzs.v2.listener;

/** 答题结果 */
public interface MyQuestionResult {
    void onQuestion(boolean right);
}
