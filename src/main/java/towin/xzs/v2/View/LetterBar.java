/*
 * The view height is split into equal cells, one per letter, and each letter is drawn centred in
 * its cell. A touch down or move maps y to a cell and calls onLetter only when the cell changes;
 * up or cancel clears the highlight and calls onRelease. Subclasses supply the callbacks and may
 * replace letters or selectColor.
 */
package towin.xzs.v2.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shared part of the vertical letter pickers (LetterIndexView, SideLetterBar): draws the letters
 * top to bottom and reports the letter under the finger while it is pressed or dragged.
 */
public abstract class LetterBar extends View {

    static final List<String> DEFAULT_LETTERS = Arrays.asList("#", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z");

    /**
     * Each instance gets its own copy, so replacing or changing it leaves the shared fixed-size
     * DEFAULT_LETTERS alone.
     */
    protected List<String> letters = new ArrayList<>(DEFAULT_LETTERS);
    protected int selectColor = Color.parseColor("#21B573");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted letter; -1 means none.
     */
    private int choose = -1;

    public LetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Called each time the finger moves onto another letter. */
    protected abstract void onLetter(String letter);

    /** Called when the finger leaves the bar. */
    protected void onRelease() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) return;
        float cell = (float) getHeight() / letters.size();
        // Text takes 70% of a cell, capped at 12 sp. For a height of 540 with 27 letters, a cell
        // is 20 and the text is 14 px.
        paint.setTextSize(Math.min(cell * 0.7f, 12 * getResources().getDisplayMetrics().scaledDensity));
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? selectColor : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down until the glyphs are centred in the cell.
            float y = cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) return false;
        // With y = 100, a height of 540 and 27 letters, the index is (int) 5.0 = 5, which is "E".
        int index = (int) (event.getY() / getHeight() * letters.size());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // An index past the last letter, from dragging below the bar, is ignored.
                if (index != choose && index >= 0 && index < letters.size()) {
                    choose = index;
                    onLetter(letters.get(index));
                    invalidate();
                }
                // Returning true on down keeps the move and up events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                onRelease();
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
