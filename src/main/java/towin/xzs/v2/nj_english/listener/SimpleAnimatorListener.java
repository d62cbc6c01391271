/*
 * Adapts Animator.AnimatorListener to a two-method callback: animation start and end go to
 * CallBack, while cancel and repeat are ignored.
 */
package towin.xzs.v2.nj_english.listener;

import android.animation.Animator;

public class SimpleAnimatorListener implements Animator.AnimatorListener {
    /**
     * Must not be null: start and end call it without a check.
     */
    CallBack callBack;

    public SimpleAnimatorListener(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        callBack.animStrar();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callBack.animEnd();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    public interface CallBack{
        void animStrar();
        void animEnd();
    }
}
