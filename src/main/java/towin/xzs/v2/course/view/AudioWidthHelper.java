/*
 * Sizes an audio bubble's layout width from the clip duration, scaling against the parent's
 * measured width when there is one and against fixed pixel bounds before layout.
 */
package towin.xzs.v2.course.view;

import android.view.View;
import android.view.ViewGroup;

public class AudioWidthHelper {

    private static final int MIN_WIDTH = 300;
    private static final int MAX_WIDTH = 600;

    public static void fixAudioBodyWidth(View body, long duration) {
        int maxWidth;
        if (body.getParent() != null && ((ViewGroup) body.getParent()).getWidth() != 0) {
            ViewGroup parent = (ViewGroup) body.getParent();
            // 30000 ms maps to the full parent width, then it is clamped to a quarter to a half;
            // e.g. parent 1080 and duration 6000 give 216, raised to 270.
            maxWidth = (int) (parent.getWidth() / 30000f * (duration));
            if (maxWidth < parent.getWidth() / 4) {
                maxWidth = parent.getWidth() / 4;
            } else if (maxWidth > parent.getWidth() / 2) {
                maxWidth = parent.getWidth() / 2;
            }
        } else {
            // Before layout, 2 px per 100 ms, clamped to 300..600; e.g. 20000 ms gives 400.
            maxWidth = ((int) (duration / 100)) * 2;
            if (maxWidth < MIN_WIDTH) {
                maxWidth = MIN_WIDTH;
            } else if (maxWidth > MAX_WIDTH) {
                maxWidth = MAX_WIDTH;
            }
        }

        body.getLayoutParams().width = maxWidth;
    }
}
