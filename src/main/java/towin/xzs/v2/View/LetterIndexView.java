package towin.xzs.v2.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * Letter index of the region lists: shows the letters the list has (or # and A-Z) and reports
 * the touched one through UpdateListView.
 */
public class LetterIndexView extends LetterBar {

    public interface UpdateListView {
        void updateListView(String letter);
    }

    private UpdateListView updateListView;

    public LetterIndexView(Context context) {
        this(context, null);
    }

    public LetterIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpdateListView(UpdateListView updateListView) {
        this.updateListView = updateListView;
    }

    public void setLetters(ArrayList<String> letters) {
        this.letters = new ArrayList<>(letters);
        invalidate();
    }

    public void setDefultLetters() {
        this.letters = new ArrayList<>(DEFAULT_LETTERS);
        invalidate();
    }

    /** A colour string such as "#FF7A2E" for the touched letter. */
    public void setSelect_color(String color) {
        selectColor = Color.parseColor(color);
    }

    @Override
    protected void onLetter(String letter) {
        if (updateListView != null) updateListView.updateListView(letter);
    }
}
