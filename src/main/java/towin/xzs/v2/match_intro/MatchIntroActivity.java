/*
 * Shows a match introduction page styled by the ConfigBean passed in the launching Intent.
 * onCreate colours the background, title bar, close icon and bottom button from the config, then
 * requests the item list and hands it to MatchIntroAdapter. Scroll and attach listeners on the
 * RecyclerView fade the title bar in as the first item scrolls under it, update the floating views
 * in mt_top and mt_bottom, and start or stop video for items whose view is wholly inside the list
 * and which carry a video URL. The shared `touch` flag keeps scroll handling off until the user
 * first drags, and playback is stopped in onPause and onDestroy and rechecked in onRestart.
 */
package towin.xzs.v2.match_intro;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ScreenUtils;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.MyBitmaplistener;
import towin.xzs.v2.main.home.newview.bean.DateHomeResult2Bean;
import towin.xzs.v2.main.home.newview.bean.HomeBean;
import towin.xzs.v2.main.home.newview.bean.JumpBean;
import towin.xzs.v2.match_intro.adaper.MatchIntroAdapter;
import towin.xzs.v2.match_intro.bean.ConfigBean;
import towin.xzs.v2.match_intro.view.BackgroundRecyclerView;
import towin.xzs.v2.nj_english.StringCheck;

/**
 * Host screen for the match introduction list; every styling call depends on config_bean having
 * been read in onCreate.
 */
public class MatchIntroActivity extends BaseActivity {
    @BindView(R.id.mt_title_body)
    RelativeLayout mt_title_body;
    @BindView(R.id.mt_title)
    TextView mt_title;
    @BindView(R.id.mt_recyclerview)
    BackgroundRecyclerView mt_recyclerview;
    /**
     * Container that the adapter fills with the floating header copy of list items.
     */
    @BindView(R.id.mt_top)
    LinearLayout mt_top;
    /**
     * Container that the adapter fills with the floating footer copy of list items.
     */
    @BindView(R.id.mt_bottom)
    RelativeLayout mt_bottom;
    @BindView(R.id.mt_right)
    ImageView mt_right;
    @BindView(R.id.mt_button)
    RelativeLayout mt_button;
    @BindView(R.id.mt_comit)
    TextView mt_comit;
    @BindView(R.id.mt_img4_top)
    ImageView mt_img4_top;
    @BindView(R.id.mt_img4_bottom)
    ImageView mt_img4_bottom;
    /**
     * Root body whose background colour comes from the config, or from bg_color1 when the config
     * gives none.
     */
    @BindView(R.id.mt_body)
    RelativeLayout mt_body;
    /**
     * Read from the Intent in onCreate; when it is null, onCreate returns early, so initView never
     * runs and adapter stays null.
     */
    ConfigBean config_bean;
    MatchIntroAdapter adapter;


    /**
     * With CLEAR_TOP plus SINGLE_TOP, an instance already in the task is brought forward with the
     * activities above it closed, instead of a second copy being stacked.
     */
    public static void start(Context context,ConfigBean config_bean) {
        Intent starter = new Intent(context, MatchIntroActivity.class);
        starter.putExtra("config_bean",config_bean);
        starter.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    /**
     * 停止播放
     */

    @Override
    protected void onPause() {
        super.onPause();
        // The adapter is told to stop its current video whenever the page leaves the foreground.
        stopPlay();
    }

    /**
     * 重启播放
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Playback was stopped in onPause, so visible items are measured again and fully shown
        // video items resume; first-time playback instead comes from the child-attach listener.
        startAuto();
    }
    /**
     * 停止播放
     */

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_intro_layout);
        // The extra is read before binding; a missing config leaves only the bound layout with no
        // list, listeners or styling.
        config_bean= (ConfigBean) getIntent().getSerializableExtra("config_bean");
        ButterKnife.bind(this);
        if(config_bean==null){
            return;
        }
        initView();
        setBgImageAndColor(config_bean.getHome_bg_color(),config_bean.getHome_bg_image(),
                config_bean.getHome_bg_image_position(),
                config_bean.getHome_bg_image_width(),
                config_bean.getHome_bg_image_height());
        //顶部样式调节
        changeTitleColor(config_bean.getHome_close_btn_color());
        //底部按钮
        changeComit(config_bean.getHome_btn_text()
                ,config_bean.getHome_btn_bgcolor(),
                config_bean.getHome_btn_color()
        ,config_bean.getHome_btn_fontcolor(),
                config_bean.getHome_btn_fontsize(),
                config_bean.getHome_btn_width(),
                config_bean.getHome_btn_radius() == 0);
        // First page load: false makes setInfo replace the adapter data rather than append.
        getListInfo(false);

        // The title bar starts fully transparent, matching the alpha of 0 the scroll listener
        // computes while the first item's top sits at 0; mutate keeps the alpha change on this
        // drawable alone.
        Drawable drawable_title =  getDrawable(  getHomeBgColor(this, config_bean), 0).mutate();
        drawable_title.setAlpha(0);
        mt_title_body.setBackground(drawable_title);
        // changeTitleColor set the title colour above; only its alpha is zeroed here so the scroll
        // fade can raise it later.
        mt_title.setTextColor(mt_title.getTextColors().withAlpha(0));
    }

    private void getListInfo(boolean is_load_more) {
        new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String from) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                // Responses tagged with any other source are ignored and reach no setInfo call.
                if (from == Constants.FROM.APP_ITEM ||from==Constants.FROM.HOME_PAGE) {
                    DateHomeResult2Bean date = gson.fromJson(result, DateHomeResult2Bean.class);
                    if (date == null) {
                        setInfo(null,is_load_more);
                        return;
                    }
                    if (date.getCode() == 200) {
                        List<HomeBean> list = date.getData();
                        setInfo(list,is_load_more);
                        return;
                    }
                    setInfo(null,is_load_more);
                }
            }

            @Override
            public void error(String from, String result) {
                setInfo(null,is_load_more);
            }

            @Override
            public void end(String endPint) {

            }
        }, this).app_item(config_bean.getId());
    }

    /**
     * Turns a result page into adapter data. is_load_more chooses between appending to the current
     * list and replacing it.
     */
    private void setInfo(List<HomeBean> list,boolean is_load_more) {
         if(list==null){
             list=new ArrayList<>();
         }
         // The adapter fills the floating containers and returns the list that is actually shown,
         // so the later size check uses this list, not the raw one.
         List<HomeBean> homeBeans=adapter.createFloatInfo(list,mt_bottom,mt_top,is_load_more);

        if(is_load_more){
            adapter.addData(homeBeans);
            adapter.loadMoreComplete();
        }else {
            adapter.setNewData(homeBeans);
                //展示顶部浮动
            adapter.getStartTop2View(mt_top);
        }
        // A page of 10 or more keeps load-more open; for example 7 items marks the end and
        // disables it.
        if(homeBeans.size()>=10){
            adapter.setEnableLoadMore(true);
        }else {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        }

    }

    private void initView() {
        mt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Keeps up to 30 off-screen item views bound so scrolling back does not rebind them.
        mt_recyclerview.setItemViewCacheSize(30);
        mt_recyclerview.setDrawingCacheEnabled(true);
        mt_recyclerview.setDrawingCacheQuality( RecyclerView.DRAWING_CACHE_QUALITY_HIGH);
        mt_recyclerview.setLayoutManager(manager);
        adapter=new MatchIntroAdapter(this, new ArrayList<>(), mt_recyclerview,
                new MatchIntroAdapter.ClickCallBack() {
            @Override
            public void click(int position, String type, JumpBean jumpBean) {
            }
        });
        mt_recyclerview.setAdapter(adapter);
        mt_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LogerUtil.e("@@@@ onScrollStateChanged---"+newState);
                // Idle rechecks which video items are fully visible; dragging sets touch, which
                // unlocks onScrolled.
                switch (newState){
                    case RecyclerView.SCROLL_STATE_IDLE:
                        checkScroll2Play(recyclerView,manager);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        touch=true;
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                LogerUtil.e("@@@@ onScrolled---");
                // onScrolled also fires after layout passes without a drag; until the first drag
                // nothing, including the floating views, is updated.
                if(!touch){
                    return;
                }
               int firstVisibleItemPosition =manager.findFirstVisibleItemPosition();
               // Fade applies only while item 0 is the first visible row and more than one child
               // is laid out; otherwise the bar is fully opaque.
               if(firstVisibleItemPosition==0&&mt_recyclerview.getChildCount()>1){
                   float top = mt_recyclerview.getChildAt(0).getTop();
                   float sumHeight =Utils.dip2px(MatchIntroActivity.this,65);
                   // top is 0 or negative as item 0 scrolls up. With 65dp = 195px, top 0 gives 0,
                   // top -97.5 gives 127.5, top -195 gives 255; values beyond either end are
                   // clamped below.
                   float alpha=255-(255*((top+sumHeight)/sumHeight));
                   if(alpha>255){
                       alpha=255;
                   }
                   if(alpha<0){
                       alpha=0;
                   }
                   LogerUtil.e("alpha:"+alpha);

                   Drawable drawable_title =  getDrawable(  getHomeBgColor(MatchIntroActivity.this, config_bean), 0).mutate();
                   drawable_title.setAlpha((int) alpha);
                   mt_title_body.setBackground(drawable_title);
                   mt_title.setTextColor(mt_title.getTextColors().withAlpha((int) alpha));
               }else {
                   Drawable drawable_title =  getDrawable(  getHomeBgColor(MatchIntroActivity.this, config_bean), 0).mutate();
                   mt_title_body.setBackground(drawable_title);
                   mt_title.setTextColor(mt_title.getTextColors().withAlpha(255));
               }
               // Scroll direction from dy; a dy of 0 counts as downward.
               boolean down=true;
                if(dy < 0 ){
                    down=false;
                }else {
                    down=true;
                }
                // The adapter updates the top floating view, the top added view, then the bottom
                // floating view from the current positions.
                adapter.getTopFloatPosition(manager,mt_top,down);
                adapter.getTopAddPosition(manager,mt_top,down);
                adapter.getBottomFloatView(manager,mt_bottom);
            }
        });
        mt_recyclerview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                manager.getPosition(view);
                // A newly attached child may already be fully visible, so playback is checked
                // without waiting for the scroll to go idle.
                checkOnAttached2Play(mt_recyclerview,manager,view);
                if(adapter!=null){
                    // The banner in the attached item starts as it comes on screen and is stopped
                    // again on detach below.
                    adapter.start_banner_by_position(mt_recyclerview,manager.getPosition(view));
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                LogerUtil.e("@@@------onChildViewDetachedFromWindow-----"+manager.getPosition(view));
                checkOnAttached2Play(mt_recyclerview,manager,view);
                if(adapter!=null){
                    adapter.stop_banner_by_position(mt_recyclerview,manager.getPosition(view));
                    // The detached position is also passed to the adapter's delet2Vplist.
                    adapter.delet2Vplist(manager.getPosition(view));
                }
            }
        });
        mt_comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the students screen with the same config; onActivityResult closes this
                // page when that flow returns RESULT_OK for 2101.
                MatchIntroStudentsActivity.start(MatchIntroActivity.this,config_bean);
            }
        });
    }


    /**
     * 获得对应背景的drawable
     *
     * @param bgcolor       填充色
     * @param radius        圆角
     */
    public Drawable getDrawable( int bgcolor, int radius) {
        // A new GradientDrawable is built on each call, so callers can change its alpha without
        // touching other views; radius 0 gives square corners.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(radius);//设置圆角
        bg.setColor(bgcolor);//设置颜色
        return bg;
    }
    /**
     * The title bar's colour: the page background colour, with the same default as
     * setBgImageAndColor when the config leaves it empty. The other match_intro screens, which get
     * the same config, use it too.
     */
    static int getHomeBgColor(Context context, ConfigBean config_bean) {
        if (!StringCheck.isEmptyString(config_bean.getHome_bg_color())) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            return Color.parseColor(config_bean.getHome_bg_color());
        }
        return context.getResources().getColor(R.color.bg_color1);
    }
    /**
     * Set true on the first drag and not reset anywhere in this class.
     */
    boolean touch=false;
    /**
     * For each visible position, computes the percentage of the item's height lying inside the
     * RecyclerView and plays only at exactly 100, stopping all others. Positions with no view
     * holder or no video URL are skipped, and p is indexed by offset from the first visible
     * position.
     */
    private void checkScroll2Play(RecyclerView recyclerView,LinearLayoutManager linearLayoutManager){
            int firstVisibleItemPosition =linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            float p[]=new float[lastVisibleItemPosition-firstVisibleItemPosition+1];
            int index=0;
            for (int i=firstVisibleItemPosition;i<=lastVisibleItemPosition;i++,index++){
                   if(recyclerView.findViewHolderForLayoutPosition(i)==null){
                       continue;
                   }
                   View childItem =recyclerView.findViewHolderForLayoutPosition(i).itemView;
                   if(childItem==null){
                       continue;
                   }
                   if(!checkUrl(i)){
                       continue;
                   }
                int[] location1 = new int[2];
                int[] location2 = new int[2];
                childItem.getLocationOnScreen(location1);
                recyclerView.getLocationOnScreen(location2);
                // Item top relative to the list top, in screen pixels; negative means part of it
                // is scrolled above.
                int childView_y = location1[1] - location2[1];
                if (childView_y < 0) {
                    // Clipped at the top: height 400 at y -100 gives (400-100)*100/400 = 75, so it
                    // stops.
                    p[index] = ((childItem.getHeight() + childView_y)  * 100.0F) / childItem.getHeight();
                }
                else if (childItem.getHeight() + childView_y < recyclerView.getHeight()) {
                    // Bottom edge inside the list: y 200, height 400, list 1000 gives 600 < 1000,
                    // so 100 and it plays.
                    p[index] = 100;
                }
                else {
                    // Clipped at the bottom: y 600, height 400, list 1000 gives (1000-600)*100/400
                    // = 100, so an item ending exactly on the edge still plays.
                    p[index] = ((recyclerView.getHeight() - childView_y) * 100.0F) / childItem.getHeight();
                }
                if (p[index] == 100) {
                    checkHasVideoAndPlay( i,true,recyclerView, linearLayoutManager);
                } else {
                    checkHasVideoAndPlay(i,false,recyclerView, linearLayoutManager);
                }
            }
    }
    /**
     * Same visibility percentage as checkScroll2Play, for one attached or detached view; it
     * returns early when the position is outside the visible range, has no video URL, or the list
     * is null.
     */
    private void checkOnAttached2Play(RecyclerView recyclerView,LinearLayoutManager linearLayoutManager,View view){
        if(view==null){
            return;
        }
        int firstVisibleItemPosition =linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        float p;
        int position=linearLayoutManager.getPosition(view);
        if(position<firstVisibleItemPosition||position>lastVisibleItemPosition){
            return;
        }
         if(!checkUrl(position)){
              return;
         }
        if(recyclerView==null){
            return;
        }
        int[] location1 = new int[2];
        int[] location2 = new int[2];
        view.getLocationOnScreen(location1);
        recyclerView.getLocationOnScreen(location2);
        int childView_y = location1[1] - location2[1];
        if (childView_y < 0) {
            p = ((view.getHeight() + childView_y)  * 100.0F) / view.getHeight();
        }
        else if (view.getHeight() + childView_y < recyclerView.getHeight()) {
            p = 100;
        }
        else {
            p = ((recyclerView.getHeight() - childView_y) * 100.0F) / view.getHeight();
        }
        if (p == 100) {
            checkHasVideoAndPlay( position,true,recyclerView, linearLayoutManager);
        } else {
            checkHasVideoAndPlay(position,false,recyclerView, linearLayoutManager);
        }
    }

    /**
     * Sends a play or stop request for one position to the adapter; does nothing while the adapter
     * or list is missing.
     */
    public void checkHasVideoAndPlay(int position,boolean play,RecyclerView recyclerView,LinearLayoutManager linearLayoutManager){
        if(adapter==null){
            return;
        }
        if(recyclerView==null){
            return;
        }
        if(play){
            adapter.callPlay(recyclerView,position);
        }else {
            adapter.callStopPlay(recyclerView,position);
        }

    }

    /**
     * True only when the position lies within the adapter data, the item has a data object and its
     * video URL is not empty.
     */
    private boolean checkUrl(int position){
        if(adapter==null){
            return false;
        }
        if(position>=adapter.getData().size()||position<0){
            return false;
        }
        if(adapter.getData().get(position).getData()==null){
            return false;
        }
        return !StringCheck.isEmptyString(adapter.getData().get(position).getData().getVideo_url());
    }

    /**
     * Reruns the full visibility check on whatever is currently laid out, using the list's own
     * layout manager set in initView.
     */
    private void startAuto(){
       if(mt_recyclerview==null){
           return;
       }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mt_recyclerview.getLayoutManager();
        checkScroll2Play(mt_recyclerview,linearLayoutManager);
    }
    /**
     * Stops the adapter's current video; the null checks cover a page whose config was missing.
     */
    private void stopPlay(){
        if(adapter!=null){
            if(mt_recyclerview!=null) {
                adapter.stopNowPlay(mt_recyclerview);
            }
        }
    }
    /**
     * Stops the video at the position of the given attached view.
     */
    public void destoryPlay(RecyclerView recyclerView,LinearLayoutManager linearLayoutManager,View attachedView){
        int position=linearLayoutManager.getPosition(attachedView);
        adapter.callStopPlay(recyclerView,position);
    }
    /**
     * Tints the close icon and colours the title text with one parsed colour, and shows the config
     * name as the title.
     */
    public void changeTitleColor(String color){
        VectorDrawableCompat drawableCompat =  VectorDrawableCompat.create(getResources(),R.drawable.ic_svg_close,getTheme());
        drawableCompat.setTint(Color.parseColor(color));
        mt_right.setImageDrawable(drawableCompat);
        mt_title.setText(config_bean.getName());
        mt_title.setTextColor(Color.parseColor(color));
    }
    /**
     * Styles the bottom button: bg fills the container, stroke_color fills the button, and a
     * brighter version of it is shown while pressed. isSquare is true when the configured radius
     * is 0 and then gives 100px corners; otherwise corners are 5px.
     */
    public void changeComit(String text,String bg,String stroke_color,String text_color,float text_size,int width,boolean isSquare){
        if(!StringCheck.isEmptyString(bg)){
            mt_button.setBackgroundColor(Color.parseColor(bg));
        }else {
            mt_button.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        //点击按钮变色
        StateListDrawable stateListDrawable=new StateListDrawable();
        GradientDrawable gradientDrawable=new GradientDrawable();
        GradientDrawable gradientDrawable2=new GradientDrawable();
            if(isSquare){
                gradientDrawable.setCornerRadius(100f);//设置圆角
              gradientDrawable2.setCornerRadius(100f);
            }else {
                gradientDrawable.setCornerRadius(05f);//设置圆角
                gradientDrawable2.setCornerRadius(05f);
            }
        // With no stroke_color both state drawables keep no fill colour.
        if(!StringCheck.isEmptyString(stroke_color)) {
            gradientDrawable.setColor(Color.parseColor(stroke_color));//设置背景色
            gradientDrawable2.setColor(getBrighterColor(Color.parseColor(stroke_color)));
        }
        // The non-pressed drawable matches only when not pressed, so adding it first does not hide
        // the pressed one.
        stateListDrawable.addState(new int[] {
                -android.R.attr.state_pressed
        },gradientDrawable);
        stateListDrawable.addState(new int[] {
            android.R.attr.state_pressed
        },gradientDrawable2);
        mt_comit.setBackground(stateListDrawable);
        // TextView.setTextSize(float) reads the value as sp.
        mt_comit.setTextSize(text_size);
        if(!StringCheck.isEmptyString(text_color)){
            mt_comit.setTextColor(Color.parseColor(text_color));
        }
        mt_comit.setText(text);
        // width is a percentage of mt_button's width, applied once after the first layout when the
        // width is measured; 80 with a 1000px container gives 800px. Zero or less leaves the
        // layout width.
        if(width>0) {
            mt_comit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mt_comit.getLayoutParams().width=(int)((float)mt_button.getMeasuredWidth()/100*width);
                    mt_comit.requestLayout();
                    // The listener removes itself so the width is set once, not on every layout
                    // pass.
                    mt_comit.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

    }

    /**
     * Sets the body colour, then loads the background image: "none" hands the bitmap to the list
     * to draw behind its items, "top" uses the top image view, and any other value uses the bottom
     * one.
     */
    public void setBgImageAndColor(String home_bg_color, String home_bg_url,
                                   String home_bg_image_position, float width, float height){
        if(!StringCheck.isEmptyString(home_bg_color)) {
            mt_body.setBackgroundColor(Color.parseColor(home_bg_color));
        }else {
            mt_body.setBackgroundColor(getResources().getColor(R.color.bg_color1));
        }
       if("none".equals(home_bg_image_position)){
           GlideUtil.displayImageBitmap(this, home_bg_url, new MyBitmaplistener() {
               @Override
               public void onBitMap(Bitmap bitmap) {
                   mt_recyclerview.setBg_Bitmap(bitmap);
               }
           });
       }else {
           GlideUtil.displayImage(this, home_bg_url, setBg4TopOrBottom("top".equals(home_bg_image_position),width,height));
       }
    }
    /**
     * Sizes the chosen image view to full screen width at the config's aspect ratio: a 1080px
     * screen with width 750 and height 300 gives 1080*300/750 = 432px.
     */
    public ImageView setBg4TopOrBottom(boolean isTop,float width,float height){
        ImageView imageView = null;
        int h= (int) ((float)ScreenUtils.getWidth(this)*height/width);
        if(isTop){
            imageView=mt_img4_top;
            mt_img4_top.getLayoutParams().height=h;
            mt_img4_top.requestLayout();
        }else {
            imageView=mt_img4_bottom;
            mt_img4_bottom.getLayoutParams().height=h;
            mt_img4_bottom.requestLayout();
        }
        return imageView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2101 returning RESULT_OK closes this page as well.
        if(requestCode==2101&&resultCode == RESULT_OK){
            finish();
        }
    }
}
