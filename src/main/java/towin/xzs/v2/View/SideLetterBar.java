package towin.xzs.v2.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Letter bar of the city picker (# and A-Z): reports the touched letter and shows it in the
 * overlay TextView while the finger is down.
 */
public class SideLetterBar extends LetterBar {

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    private OnLetterChangedListener listener;
    private TextView overlay;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    @Override
    protected void onLetter(String letter) {
        if (overlay != null) {
            overlay.setText(letter);
            overlay.setVisibility(VISIBLE);
        }
        if (listener != null) listener.onLetterChanged(letter);
    }

    @Override
    protected void onRelease() {
        if (overlay != null) overlay.setVisibility(GONE);
    }
}
