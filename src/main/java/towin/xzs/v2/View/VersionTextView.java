/*
 * Text view that always shows the installed version name from Utils.getLocalVersionName between a
 * fixed prefix and suffix, in grey, centered, at 14 sp.
 */
package towin.xzs.v2.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import towin.xzs.v2.Utils.Utils;

public class VersionTextView extends TextView {

    public VersionTextView(Context context) {
        super(context);
        initText(context);
    }

    public VersionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText(context);
    }

    public VersionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initText(context);
    }

    public VersionTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initText(context);
    }

    /**
     * Every constructor calls this after super, so any text, color, size or gravity given in XML
     * attributes is replaced; calling it again rewrites the same values.
     */
    public void initText(Context context){
        setText("竹果"+ Utils.getLocalVersionName(context)+"版");
        setTextColor(Color.parseColor("#999999"));
        setTextSize(14);
        setGravity(Gravity.CENTER);
    }
}
