/*
 * Static helpers that build and start property animations on a view: scale pops from 0.8 to 1.0,
 * text zoom-and-fade effects, and a full turn around the X or Y axis. Each call creates new
 * animators, attaches the given SimpleAnimatorListener and starts at once, so the caller learns of
 * the start and end only through that listener. Only startBodyAnimator returns its set, which lets
 * the caller keep hold of it.
 */
package towin.xzs.v2.nj_english.animator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.TextView;

import towin.xzs.v2.nj_english.listener.SimpleAnimatorListener;

public class AnimatorHelper {

    /*
       选中或超时正确答案的图标动画
     */
    public static void startTimeOutAnimation(View childView, SimpleAnimatorListener listener) {
        AnimatorSet timeOutAnimatorSet = new AnimatorSet();
        ObjectAnimator scaleBodyX = ObjectAnimator.ofFloat(childView,
                "scaleX", 0.8F, 1.0F);
        ObjectAnimator scaleBodyY = ObjectAnimator.ofFloat(childView,
                "scaleY", 0.8F, 1.0F);
        timeOutAnimatorSet.addListener(listener);
        timeOutAnimatorSet.setDuration(1200);
        // BounceInterpolator keeps the fraction between 0 and 1, so the scale never passes 1.0 but
        // drops back toward 0.8 a few times before settling; the adapter waits for this end before
        // its select and timeOut callbacks.
        timeOutAnimatorSet.setInterpolator(new BounceInterpolator());
        timeOutAnimatorSet.play(scaleBodyX).with(scaleBodyY);
        timeOutAnimatorSet.start();
    }

    /*
         同上，时长更长的版本
       */
    public static void startTimeOutAnimationLong(View childView, SimpleAnimatorListener listener) {
        AnimatorSet timeOutAnimatorSet = new AnimatorSet();
        ObjectAnimator scaleBodyX = ObjectAnimator.ofFloat(childView,
                "scaleX", 0.8F, 1.0F);
        ObjectAnimator scaleBodyY = ObjectAnimator.ofFloat(childView,
                "scaleY", 0.8F, 1.0F);
        timeOutAnimatorSet.addListener(listener);
        // Identical to startTimeOutAnimation except for the 2000 ms length.
        timeOutAnimatorSet.setDuration(2000);
        timeOutAnimatorSet.setInterpolator(new BounceInterpolator());
        timeOutAnimatorSet.play(scaleBodyX).with(scaleBodyY);
        timeOutAnimatorSet.start();
    }



    /*
        文字动画：缩放由0.5到1.5、透明度变化由0到1
     */
    public static void startTimeTextAnimator(TextView target, SimpleAnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();


        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target,
                "scaleX", 0.5f, 1.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target,
                "scaleY", 0.5f, 1.5f);

        scaleX.setDuration(500);
        scaleY.setDuration(500);

        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.play(scaleX).with(scaleY);


        ObjectAnimator alpha = ObjectAnimator.ofFloat(target,
                "alpha", 0f, 1f);
        alpha.setDuration(200);

        set.addListener(listener);
        // A set duration overrides each child's own duration, so the 200 ms alpha also runs for
        // 500 ms here.
        set.setDuration(500);
        set.setInterpolator(new AccelerateInterpolator());
        // All three start together, so the text grows from half size to 1.5 times while it fades
        // in.
        set.playTogether(alpha,scaleX,scaleY);

        set.start();
    }


    public static void startLabTextAnimator(TextView target, SimpleAnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();


        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target,
                "scaleX",  1f, 1.2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target,
                "scaleY", 1f, 1.2f);

        scaleX.setDuration(550);
        scaleY.setDuration(550);

        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.play(scaleX).with(scaleY);


        ObjectAnimator alpha = ObjectAnimator.ofFloat(target,
                "alpha", 1f, 0.8F,-0.5F);
        // Keyframes are spaced evenly: the first half eases from 1 to 0.8 and the second half
        // drops through 0 toward -0.5, so the text is gone before the 1100 ms end.
        alpha.setDuration(1100);

        set.addListener(listener);
        set.setInterpolator(new AccelerateInterpolator());
        // The fade starts only when the 550 ms zoom finishes; with no set duration each keeps its
        // own length, so the whole effect runs 1650 ms.
        set.playSequentially(scaleSet, alpha);

        set.start();
    }

    /*
         body出入效果
        */
    public static AnimatorSet startBodyAnimator(View view, SimpleAnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view,
                "scaleX", 0.8F, 1.0F);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view,
                "scaleY", 0.8F, 1.0F);
        scaleX.setDuration(500);
        scaleY.setDuration(500);
        AnimatorSet bodyAnimatorSet = new AnimatorSet();
        bodyAnimatorSet.play(scaleX).with(scaleY);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view,
                "alpha", 0.5f, 1f);
        alpha.setDuration(200);
        set.addListener(listener);
        set.setInterpolator(new AccelerateInterpolator());
        // The 500 ms scale and the 200 ms fade from 0.5 to 1 start together; each keeps its own
        // duration because none is set on the set.
        set.playTogether(alpha, bodyAnimatorSet);
        set.start();
        // Returned so the caller can hold the running set and stop it.
        return set;
    }


    /*
     X轴旋转一圈
    */
    public static void startRollXAnimation(View childView, SimpleAnimatorListener listener) {
        // Both ends are given, so each call restarts from 0, and ending at 360 leaves the view
        // facing as it did before.
        ObjectAnimator object = ObjectAnimator.ofFloat(childView,
                "rotationX", 0.0F, 360.0F);
        object.setDuration(500);
        object.addListener(listener);
        object.start();
    }

    /*
     Y轴旋转一圈
    */
    public static void startRollYAnimation(View childView, SimpleAnimatorListener listener) {
        // Same turn as startRollXAnimation, but around the vertical axis.
        ObjectAnimator object = ObjectAnimator.ofFloat(childView,
                "rotationY", 0.0F, 360.0F);
        object.setDuration(500);
        object.addListener(listener);
        object.start();
    }
}
