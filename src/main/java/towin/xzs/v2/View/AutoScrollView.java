/*
 * Scrolls three inflated rows right to left across the view, fading each row in and out, with row
 * content supplied by ReplayCallBack.replay2Change(index). initInfo2View builds the animators and
 * must run after layout and before startScroll. Row 1 repeats forever and refills at its start and
 * on each repeat. When row 1 has moved far enough left, its update listener fills and starts row
 * 2, and row 2 starts row 3 in the same way. The rows share one index that wraps at max_index.
 * stop cancels all sets and parks the rows, and detaching from the window calls stop.
 */
package towin.xzs.v2.View;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.bean.JoinListV2Bean;

public class AutoScrollView extends RelativeLayout{

	private LinearLayout asv_i1;
	private LinearLayout asv_i2;
	private LinearLayout asv_i3;
	
	/**
	 * Next data position passed to replay2Change; set2View advances it and wraps it to 0 when it
	 * reaches max_index.
	 */
	private int index;
	private ReplayCallBack replayCallBack;
	/**
	 * Stops startScroll from launching a second set1; stop clears it.
	 */
	private boolean running = false;
	
	/**
	 * -1 means no wrap limit until initInfo2View sets a real maximum.
	 */
	private int max_index = -1;
	public AutoScrollView(Context context) {
		super(context);
		initView();
	}
	public AutoScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	public AutoScrollView(Context context, AttributeSet attrs,int defStyleAttr) {
		super(context, attrs,defStyleAttr);
		initView();
	}
	public AutoScrollView(Context context, AttributeSet attrs,int defStyleAttr,int defStyleRes) {
		super(context, attrs,defStyleAttr,defStyleRes);
		initView();
	}
	/**
	 * private ｉｎｉｔＶｉｅｗ
	 */
	private void initView(){
		// The layout is inflated into this view, so the three rows become its children.
		LayoutInflater.from(getContext()).inflate(R.layout.auto_scroll_view_layout, this);
		asv_i1 = (LinearLayout) findViewById(R.id.asv_i1);
		asv_i2 = (LinearLayout) findViewById(R.id.asv_i2);
		asv_i3 = (LinearLayout) findViewById(R.id.asv_i3);
	}
	
	ObjectAnimator alpha1;
	ObjectAnimator alpha2;
	ObjectAnimator alpha3;
	ObjectAnimator translation1 ;
	ObjectAnimator translation2 ;
	ObjectAnimator translation3 ;
	AnimatorSet set1;
	AnimatorSet set2;
	AnimatorSet set3;
	
	
	public interface ReplayCallBack{
		
		JoinListV2Bean.DataBean replay2Change(int index);
		
		void start();
		
		void inited();
	}
	/**
	 * 设置回调
	 * @param replayCallBack
	 */
	public void setReplayCallBack(ReplayCallBack replayCallBack){
		this.replayCallBack = replayCallBack;
	}
	/**
	 * 替换信息
	 */
	private void set2View(JoinListV2Bean.DataBean dataBean,View layout,boolean isAnimator){
		// The index is incremented before the wrap check. For example, with max_index 3 an index
		// of 2 becomes 3 and is reset to 0, so the next request is for item 0.
		index++;
		
		CircleImageView i1_img = (CircleImageView) layout.findViewById(R.id.asv_i1_img);
		
		GlideUtil.displayImage(layout.getContext(), dataBean.getAvatar(),i1_img, R.mipmap.icon_header_defult);

		TextView i1_name = (TextView) layout.findViewById(R.id.asv_i1_name);
		i1_name.setText(dataBean.getName());

		TextView i1_content = (TextView) layout.findViewById(R.id.asv_i1_content);
		i1_content.setText(dataBean.getContent());
		
		// Each call in this class passes false, so each fill also makes the row's parts visible.
		if (!isAnimator) {
			RelativeLayout i1_bg = (RelativeLayout) layout.findViewById(R.id.asv_i1_bg);
			i1_bg.setVisibility(View.VISIBLE);
			i1_img.setVisibility(View.VISIBLE);
			i1_name.setVisibility(View.VISIBLE);
			i1_content.setVisibility(View.VISIBLE);
		}
		
		if (index>=max_index&&max_index!=-1) {
			index =0;
		}
	}
	
	/**
	 * Call this only after the view has been measured, because initAnim reads widths that are 0
	 * before layout.
	 */
	public void initInfo2View(JoinListV2Bean.DataBean dataBean,int max_index,ReplayCallBack replayCallBack){
		
		this.max_index = max_index;
		
		setReplayCallBack(replayCallBack);
		
		initAnim();
		if (replayCallBack!=null) {
			replayCallBack.inited();
		}
	}
	
	private void initAnim(){
	
		
		//第一条滚动动画
		translation1 = ObjectAnimator.ofFloat(asv_i1,//Object
				"translationX",//Property 
				asv_i1.getWidth(), -getMeasuredWidth());
		translation1.setInterpolator(new LinearInterpolator());
		
		//先显示
		translation1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            	if (replayCallBack!=null) {
					set2View(replayCallBack.replay2Change(index), asv_i1,false);
				}
            	if (replayCallBack!=null) {
        			replayCallBack.start();
        		}
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            	super.onAnimationRepeat(animation);
            	if (replayCallBack!=null) {
					set2View(replayCallBack.replay2Change(index), asv_i1,false);
				}
            }
        });
		
		//设置动画时长
		translation1.setDuration(8100);
		//设置重复播放
		translation1.setRepeatCount(ValueAnimator.INFINITE);
		
		
		// Seven keyframes over 8000 ms give six steps of about 1333 ms: fade in from 0.2, hold at
		// full opacity, then fade out to 0 in the last step.
		alpha1 = ObjectAnimator.ofFloat(asv_i1, "alpha", 0.2f, 1.0f,1.0f,1.0f,1.0f,1.0f,0f);
	    alpha1.setDuration(8000);
	    alpha1.setRepeatCount(ValueAnimator.INFINITE);
		
	    //第2条滚动动画
	    translation2 = ObjectAnimator.ofFloat(asv_i2,
				"translationX",
				asv_i2.getWidth(), -getMeasuredWidth());
		translation2.setInterpolator(new LinearInterpolator());
		// There is no repeat count here, so row 2 makes one pass each time set2 starts.
		translation2.setDuration(8000);
		
		
		
	
		alpha2 = ObjectAnimator.ofFloat(asv_i2, "alpha", 0.2f, 1.0f,1.0f,1.0f,1.0f,1.0f,0f);
		alpha2.setDuration(8000);
	    alpha2.setRepeatCount(ValueAnimator.INFINITE);
	    
	    //第3条滚动动画
	    translation3 = ObjectAnimator.ofFloat(asv_i3,
				"translationX",
				asv_i3.getWidth(), -getMeasuredWidth());
	    translation3.setInterpolator(new LinearInterpolator());
	    translation3.setDuration(8000);
	    
	    
		alpha3 = ObjectAnimator.ofFloat(asv_i3, "alpha", 0.2f, 1.0f,1.0f,1.0f,1.0f,1.0f,0f);
		alpha3.setDuration(8000);
	    alpha3.setRepeatCount(ValueAnimator.INFINITE);
		
	    
        translation1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
				
				// Skipping while row 2 is still moving keeps the trigger below from restarting row
				// 2 on every frame of the same pass.
				if (translation2.isRunning())
					return;
				
                float curValue = (Float) valueAnimator.getAnimatedValue();
                
                // Fires once row 1 is past its own width plus 50 px to the left. For example, a
                // 300 px row triggers below -350, which is reached only if the container is wider
                // than 350 px.
                if (curValue<-(asv_i1.getWidth()+50)) {
                	
                	if (replayCallBack!=null) {
    					set2View(replayCallBack.replay2Change(index), asv_i2,false);
    				}
                	
                	set2 = new AnimatorSet();
                	set2.playTogether(translation2,alpha2);
                	//开启动画2
            		set2.start();
				}
            }
        });
        
        translation2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
				// Row 3 is the last in the chain, and nothing starts after translation3.
				if (translation3.isRunning())
					return;
				
                float curValue = (Float) valueAnimator.getAnimatedValue();
                if (curValue<-(asv_i2.getWidth()+50)) {
                	
                	if (replayCallBack!=null) {
    					set2View(replayCallBack.replay2Change(index), asv_i3,false);
    				}
                	
                	set3 = new AnimatorSet();
                	set3.playTogether(translation3,alpha3);
			    	set3.start();
				}
            }
        });
	}
	//随机执行时间 1-10 秒
	public long getRoandmDuration(){
		// The cast happens before the multiplication, so the result is whole seconds from 1000 to
		// 10000 ms. For example, 0.57 gives 6.7, which truncates to 6, giving 6000.
		return (long) (1+Math.random()*10)*1000;
	}
	
	/**
	 * 停止滚动
	 */
	public void stop(){
		if (set1!=null)
			set1.cancel();
		if (set2!=null)
			set2.cancel();
		if (set3!=null)
			set3.cancel();
		
		// Each row is parked at a translation equal to its own width, which matches where its
		// scroll animation begins.
		if (asv_i1!=null)
			asv_i1.setTranslationX(asv_i1.getWidth());
		if (asv_i2!=null)
			asv_i2.setTranslationX(asv_i2.getWidth());
		if (asv_i3!=null)
			asv_i3.setTranslationX(asv_i3.getWidth());
		
		running = false;
	}
	
	
	/**
	 * 开始滚动
	 */
	public void startScroll(){
		// translation1 and alpha1 exist only after initInfo2View has run.
		if (running)
			return;
		
		running = true;
		//第一条
		set1 = new AnimatorSet();
	    set1.playTogether(translation1,alpha1);
	    set1.start();
	}
	@Override
	protected void onDetachedFromWindow() {
		// Stopping here keeps the infinite animators from running on after the view leaves the
		// window.
		stop();
		super.onDetachedFromWindow();
	}
}
