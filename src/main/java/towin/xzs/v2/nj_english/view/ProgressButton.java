package towin.xzs.v2.nj_english.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that fills from the left with the share progress / maxProgress, its text drawn on top.
 */
public class ProgressButton extends AppCompatButton {

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxProgress = 100;
    private int progress = 0;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setColor(Color.parseColor("#FFC23B"));
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (maxProgress > 0 && progress > 0) {
            float right = getWidth() * Math.min(1f, progress / (float) maxProgress);
            canvas.drawRect(0, 0, right, getHeight(), progressPaint);
        }
        super.onDraw(canvas);
    }
}
