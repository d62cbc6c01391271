/*
 * Rolling display of join-list entries, each shown as an avatar and name row stacked at the top of
 * this layout. initDanmuItemViews keeps the list and builds the first row, and start() plays
 * dm_hide on it. Whenever dm_hide starts on a row, the row before it plays dm_hide1, and the one
 * before that plays dm_hide2 and is then removed. When dm_hide ends, a row for a random entry is
 * added and the same animation restarts, until stop() clears the list.
 */
package towin.xzs.v2.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import java.util.Random;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.bean.JoinListBean;

public class XCDanmuView extends RelativeLayout {

    private Random mRandom;
    private Context mContext;
    /**
     * The three fields hold rows by stage: nowView in dm_hide, lastView in dm_hide1, lastLastView
     * in dm_hide2, shifted one step each time dm_hide starts.
     */
    private View nowView,lastView,lastLastView;
    private List<JoinListBean.DataBean> data;


    public XCDanmuView(Context context) {
        this(context, null);
    }

    public XCDanmuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCDanmuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        mRandom = new Random();
    }

    /**
     * An empty list makes get(0) throw. The list reference is kept rather than copied, so stop()
     * clearing it also empties the caller's list.
     */
    public void initDanmuItemViews(List<JoinListBean.DataBean> dataList) {
        this.data = dataList;
        nowView = createDanmuView(dataList.get(0));
    }

    /**
     * Rows show only avatar and name; each call adds the row as a WRAP_CONTENT child with no
     * layout rules, so it lands at the top-left over earlier rows.
     */
    public View createDanmuView(JoinListBean.DataBean dataBean) {
        final View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_danmu, null);
        RoundedImageView img = (RoundedImageView) inflate.findViewById(R.id.danMuImg);
        TextView name = (TextView) inflate.findViewById(R.id.name);

        GlideUtil.displayImage(mContext,dataBean.getAvatar(),img,R.mipmap.icon_header_defult);
        name.setText(dataBean.getName());

        LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = 0;
        addView(inflate);
        inflate.setLayoutParams(layoutParams);
        return inflate;
    }

    public void start() {
        startAnimal();
    }

    public void startAnimal(){
        // One Animation object is reused for every new row, and its listener advances the
        // pipeline. Example: A plays alone; when B starts, A moves to dm_hide1; when C starts, B
        // moves to dm_hide1 and A to dm_hide2 and removal.
        final Animation inAnimation = AnimationUtils.loadAnimation(mContext, R.anim.dm_hide);
        inAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if(lastView != null){
                    startAnimal1();
                }
                if(lastLastView!= null){
                    startAnimal2();
                }

                // These assignments must follow the two calls above, which read the slots before
                // they shift.
                lastLastView = lastView;
                lastView = nowView;

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers adding the child and restarting the animation to a later
                // main-thread message, outside the animation callback. An emptied list, as left by
                // stop(), ends the loop here.
                post(new Runnable() {
                    @Override
                    public void run() {
                        //动画结束后，重新新建一个弹幕，复用此方法，减少代码量
                        if (data != null && data.size() > 0){
                            // Every entry in the list is equally likely to be picked.
                            int index = mRandom.nextInt(data.size());
                            nowView = createDanmuView(data.get(index));
                            nowView.startAnimation(inAnimation);
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Fill-after keeps rows at their final animated state rather than returning to the start.
        inAnimation.setFillAfter(true);
        if(nowView != null) {
            nowView.startAnimation(inAnimation);
        }
    }


    public void startAnimal1(){
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.dm_hide1);
        animation.setFillAfter(true);
        if(lastView != null) {
            lastView.startAnimation(animation);
        }
    }


    public void startAnimal2(){
        // Captured now because onAnimationStart overwrites lastLastView right after this call, and
        // the removal must hit this row.
        final View view = lastLastView;
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.dm_hide2);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        //动画结束后，移除该弹幕
                        if(view != null) {
                            removeView(view);
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setFillAfter(true);
        if(lastLastView != null) {
            lastLastView.startAnimation(animation);
        }
    }

    /**
     * Emptying the data makes any pending post skip creating a row. removeAllViews also removes
     * rows still waiting for their dm_hide2 removal.
     */
    public void stop() {
        if(data!=null){
            data.clear();
        }
        if(nowView!=null){
            nowView.clearAnimation();
        }
        if(lastView!=null){
            lastView.clearAnimation();
        }
        if(lastLastView!=null){
            lastLastView.clearAnimation();
        }

        removeAllViews();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
}
