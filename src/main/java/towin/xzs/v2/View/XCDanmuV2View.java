/*
 * Rolling display of join-list entries, each inflated as an avatar, name and content row stacked
 * at the top of this layout. initDanmuItemViews stores the list and builds the first row, and
 * start() runs dm_hide on it. Each time that animation starts, the previous row moves on to
 * dm_hide1 and the one before it to dm_hide2, after which that row is removed. When dm_hide ends,
 * a new row from a random list entry is built and the same animation restarts on it, so the cycle
 * runs until stop() empties the list.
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
import towin.xzs.v2.bean.JoinListV2Bean;

public class XCDanmuV2View extends RelativeLayout {

    private Random mRandom;
    private Context mContext;
    /**
     * nowView is the row playing dm_hide, lastView the one playing dm_hide1 and lastLastView the
     * one playing dm_hide2; onAnimationStart shifts them one step each cycle.
     */
    private View nowView,lastView,lastLastView;
    private List<JoinListV2Bean.DataBean> data;


    public XCDanmuV2View(Context context) {
        this(context, null);
    }

    public XCDanmuV2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCDanmuV2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        mRandom = new Random();
    }

    /**
     * The list must hold at least one entry, since get(0) throws on an empty list. The same list
     * object is kept, so stop() later clears the caller's list too.
     */
    public void initDanmuItemViews(List<JoinListV2Bean.DataBean> dataList) {
        this.data = dataList;
        nowView = createDanmuView(dataList.get(0));
    }

    public View createDanmuView(JoinListV2Bean.DataBean dataBean) {
        final View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_danmu, null);
        final RoundedImageView img = (RoundedImageView) inflate.findViewById(R.id.danMuImg);
        TextView name = (TextView) inflate.findViewById(R.id.name);
        TextView content = (TextView) inflate.findViewById(R.id.content);

        GlideUtil.displayImage(mContext,dataBean.getAvatar(),img,R.mipmap.icon_header_defult);
        name.setText(dataBean.getName());
        content.setText(dataBean.getContent());

        // No RelativeLayout rules are set, so every row is placed at the top-left corner on top of
        // earlier rows.
        LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = 0;
        // Each call adds a child; rows leave the layout only through startAnimal2's removal or
        // stop().
        addView(inflate);
        inflate.setLayoutParams(layoutParams);
        return inflate;
    }

    public void start() {
        startAnimal();
    }

    public void startAnimal(){
        // This single Animation instance is restarted on every new row, so its listener drives the
        // whole loop. Trace: row A starts with both older slots empty and becomes lastView. Row B
        // then sends A to dm_hide1, and row C sends B to dm_hide1 and A to dm_hide2.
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

                // The shift must come after startAnimal1 and startAnimal2 read the old slots;
                // doing it first would animate the wrong rows.
                lastLastView = lastView;
                lastView = nowView;

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting moves the child add and animation restart out of the animation callback
                // to a later main-thread message. After stop() the list is empty, no new row is
                // made, and the cycle ends.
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
        // Fill-after keeps each row at the animation's final state instead of snapping back to its
        // start.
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
        // The row is captured before onAnimationStart reassigns lastLastView, so the later removal
        // targets the row that actually played dm_hide2.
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
     * Clearing the data stops any pending post from creating a new row. Removing all children also
     * drops rows whose dm_hide2 removal had not yet run.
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
