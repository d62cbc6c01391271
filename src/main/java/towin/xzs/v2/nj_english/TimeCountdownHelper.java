/*
 * Wraps a CountDownTimer and forwards its start, ticks and finish to a CountDownListener while the
 * running flag is set. A caller builds the helper, then calls start; the default tick interval is
 * 100 ms.
 */
package towin.xzs.v2.nj_english;

import android.os.CountDownTimer;

public class TimeCountdownHelper {

    private static final long STEP = 100;
    boolean running = false;
    private Timer timer;
    private CountDownListener countDownListener;

    /**
     * @param duration         执行时长
     * @param interval         执行时间间隔
     */
    public TimeCountdownHelper(long duration, long interval, CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
        if (timer != null) {
            running = false;
            timer.cancel();
        }
        timer = new Timer(duration, interval);


    }

    /**
     * @param duration         执行时长
     */
    public TimeCountdownHelper(long duration, CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
        if (timer != null) {
            running = false;
            timer.cancel();
        }
        timer = new Timer(duration, STEP);
    }


    public void start() {
        running = true;
        // The listener's start runs before the timer begins, so it comes before the first tick.
        countDownListener.start();
        timer.start();
    }

    public void stop() {
        // running is cleared first, so the cancel and the direct onFinish call below do not reach
        // listener.finish; only a natural end of the countdown calls it.
        running = false;
        timer.cancel();
        timer.onFinish();
    }

    //CountDownTimer 内部也用到了Handler
    class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (running) {
                // The seconds text is truncated, e.g. 2500 ms left gives "2".
                countDownListener.onTick(String.valueOf(millisUntilFinished / 1000), millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            if (running) {
                countDownListener.finish();
            }
        }

    }

    public interface CountDownListener {
        void start();

        void onTick(String second, long millisUntilFinished);

        void finish();
    }

}
