/*
 * Header view for SwipeToLoadLayout's pull-to-refresh that switches a label and a progress bar as
 * the library reports drag, refresh and completion. onMove compares the pull distance with the
 * height read from refresh_header_height_twitter to pick the label and set the rotated flag.
 * onRefresh shows the spinner, and onComplete and onReset hide it and clear the flag.
 */
package towin.xzs.v2.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.LogerUtil;

public class TwitterRefreshHeaderView extends SwipeRefreshHeaderLayout {
    private TextView tvRefresh;
    private ProgressBar progressBar;
    private Animation rotateUp;
    private Animation rotateDown;

    private boolean rotated = false;

    /**
     * Field initializers run after the superclass constructor, so getResources() is already usable
     * here; the value is in pixels.
     */
    private int mHeaderHeight = getResources().getDimensionPixelOffset(R.dimen.refresh_header_height_twitter);

    public TwitterRefreshHeaderView(Context context) {
        this(context, null);
    }

    public TwitterRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwitterRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rotateUp = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        rotateDown = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children are found only here, so the header must be inflated from a layout holding
        // tvRefresh and progressbar before any refresh callback arrives, or those callbacks hit
        // null fields.
        tvRefresh = (TextView) findViewById(R.id.tvRefresh);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    public void onRefresh() {
        progressBar.setVisibility(VISIBLE);
        tvRefresh.setText("刷新中");
    }

    @Override
    public void onPrepare() {
        LogerUtil.e("TwitterRefreshHeader","onPrepare()");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // Example with a 100 px header height: y = 120 sets the first label and rotated to true,
        // and y = 60 sets the completion label and rotated to false. y = 100 matches neither
        // branch and leaves the label as it was. Once isComplete is true, nothing here changes.
        if (!isComplete) {
            progressBar.setVisibility(GONE);
            if(y > mHeaderHeight){
                tvRefresh.setText("下拉刷新");
                if(rotated == false){
                    rotated = true;
                }
            }else if(y < mHeaderHeight){
                if(rotated == true){
                    rotated = false;
                }
                tvRefresh.setText("刷新完成");
            }
        }
    }

    @Override
    public void onRelease() {
        LogerUtil.e("TwitterRefreshHeader","onRelease()");
    }

    @Override
    public void onComplete() {
        rotated = false;
        progressBar.setVisibility(GONE);
        tvRefresh.setText("刷新完成");
    }

    @Override
    public void onReset() {
        // Unlike onComplete, reset leaves the label text untouched.
        rotated = false;
        progressBar.setVisibility(GONE);
    }
}
