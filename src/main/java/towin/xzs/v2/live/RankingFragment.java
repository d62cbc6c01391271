/*
 * Shows a ranking result overlay: a banner for the user's own result, an optional appraise panel,
 * and a ranked list under a header row for the user, inside a panel whose height follows finger
 * drags. getInstance packs the data into arguments, onCreateView reads them, and initView builds a
 * fresh ViewHolder and fills every view from bean. no_baoming together with next_stage_id switches
 * to a list-only mode with no banners. startOutAnim plays the exit animation and then hides the
 * overlay. A result from SignUpV2Activity marks the user's state as 1 and redraws the header.
 */
package towin.xzs.v2.live;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.View.AutoScrollView;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.bean.JoinListV2Bean;
import towin.xzs.v2.bean.RankingV2Bean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.main.home.SignUpMatchActivity;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.nj_english.dialog.RankAdapter;
import towin.xzs.v2.signup.SignUpV2Activity;

public class RankingFragment extends Fragment {
    /**
     * Replaced on each initView call; the touch listener, the animations and setHeaderInfo all
     * read views through this one field.
     */
    private ViewHolder holder;
    /**
     * Every field is required by its binding, so the layout must contain all of these ids with
     * matching view classes.
     */
    static class ViewHolder {
        @BindView(R.id.fr2_scuess)
        RelativeLayout fr2_scuess;
        @BindView(R.id.f2r_autoscroll)
        AutoScrollView f2r_autoscroll;
        @BindView(R.id.fr2_error)
        RelativeLayout fr2_error;
        @BindView(R.id.f2r_user_img_e)
        CircleImageView f2r_user_img_e;
        @BindView(R.id.f2r_user_name_e)
        TextView f2r_user_name_e;
        @BindView(R.id.f2r_center_content)
        TextView f2r_center_content;
        @BindView(R.id.f2r_center_lab)
        TextView f2r_center_lab;
        @BindView(R.id.f2r_jinji_e)
        TextView f2r_jinji_e;
        @BindView(R.id.f2r_taotai_e)
        TextView f2r_taotai_e;

        @BindView(R.id.f2r_user_img)
        CircleImageView f2r_user_img;
        @BindView(R.id.f2r_user_name)
        TextView f2r_user_name;
        @BindView(R.id.f2r_jinji)
        TextView f2r_jinji;
        @BindView(R.id.f2r_taotai)
        TextView f2r_taotai;
        @BindView(R.id.f2r_baoming)
        TextView f2r_baoming;
        @BindView(R.id.f2r_bottom)
        LinearLayout f2r_bottom;
        @BindView(R.id.f2r_dianping)
        LinearLayout f2r_dianping;
        @BindView(R.id.f2r_des)
        TextView f2r_des;
        @BindView(R.id.f2r_finish)
        ImageView f2r_finish;
        @BindView(R.id.f2r_light)
        ImageView f2r_light;
        @BindView(R.id.f2r_body)
        LinearLayout f2r_body;
        @BindView(R.id.f2r_all)
        RelativeLayout f2r_all;

        @BindView(R.id.f2r_rank_title)
        TextView f2r_rank_title;
        @BindView(R.id.f2r_rank_content)
        TextView f2r_rank_content;
        @BindView(R.id.f2r_rank_bm)
        TextView f2r_rank_bm;
        @BindView(R.id.f2r_close)
        ImageView f2r_close;
        @BindView(R.id.f2r_recycle)
        RecyclerView f2r_recycle;
        @BindView(R.id.shimmer_view_container)
        ShimmerFrameLayout shimmer;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each animation is kept so its start method can cancel the previous run before loading a new
     * one. anim2in is shared by the success and error banners.
     */
    private Animation anim2in, anim2out, right_in, right_out, rotateAnimation;
    /**
     * The one height animator for f2r_body; setHeightByAnimator ignores new requests while it
     * runs.
     */
    private ValueAnimator animator;
    private RankingV2Bean.DataBean bean;
    private Presenter presenter;
    /**
     * When next_stage_id is "0" or empty, the buttons lead to jump2Baoming; any other value leads
     * to jump2XuanChang.
     */
    private String opus_id, match_id,match_type, student_id,next_stage_id;//报名

    private boolean no_baoming;//是否显示报名按钮

    /**
     * Request code passed by jump2Baoming and matched in onActivityResult.
     */
    public final static int REQUEST_FLUSH = 90;

    /**
     * Packs all inputs into the arguments Bundle so they come back when the fragment is recreated;
     * bean goes in through putSerializable.
     */
    public static RankingFragment getInstance(RankingV2Bean.DataBean bean, String opus_id, String match_id,String match_type, boolean no_baoming,String next_stage_id,String student_id) {
        RankingFragment fragment = new RankingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putString("opus_id", opus_id);
        bundle.putString("match_id", match_id);
        bundle.putString("match_type", match_type);
        bundle.putString("student_id", student_id);
        bundle.putString("next_stage_id", next_stage_id);
        bundle.putBoolean("no_baoming", no_baoming);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read again on every view creation. A fragment built without getInstance
        // has null arguments and fails here.
        bean = (RankingV2Bean.DataBean) getArguments().getSerializable("bean");
        opus_id = getArguments().getString("opus_id");
        match_id = getArguments().getString("match_id");
        match_type = getArguments().getString("match_type");
        next_stage_id = getArguments().getString("next_stage_id");
        student_id = getArguments().getString("student_id");
        no_baoming = getArguments().getBoolean("no_baoming", false);
        // An existing view is reused. It is detached from its old parent first, because Android
        // throws when a view that already has a parent is added to another one.
        View view = getView();
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_2_ranking, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs only once the view exists, since it binds the holder to this view.
        initView(view);
    }


    /**
     * Swaps in new data and rebuilds on the current view; initView returns at once if there is no
     * view.
     */
    public void restart(boolean reinit, RankingV2Bean.DataBean bean) {
        this.bean = bean;
        initView(getView());

    }

    /**
     * Kept so onActivityResult can refresh the same header row later.
     */
    HeadViewHolder headHolder;

    /**
     * Rebuilds from bean on each call: new holder, reset defaults, then a banner branch chosen by
     * my_ranking's promotion. A promotion value other than 0 or 1 leaves both banners as the
     * layout sets them.
     */
    private void initView(View view) {
        if (view == null) {
            return;
        }
        holder=new ViewHolder(view);
        holder.f2r_finish.setVisibility(View.VISIBLE);
        holder.f2r_bottom.setVisibility(View.VISIBLE);
        // The scroller stays hidden until the start callback in setEnroll2View shows it.
        holder.f2r_autoscroll.stop();
        holder.f2r_autoscroll.setVisibility(View.INVISIBLE);
        holder.f2r_autoscroll.postInvalidate();
        if (bean.getMy_ranking().getPromotion()==0){//不晋级
            // In list-only mode both banners and the bottom bar are hidden, so only the list is
            // shown.
            if (isOnlyShowList()){
                holder.fr2_error.setVisibility(View.GONE);
                holder.fr2_scuess.setVisibility(View.GONE);
                holder.f2r_bottom.setVisibility(View.GONE);
            }else {
                holder.fr2_error.setVisibility(View.VISIBLE);
                holder.fr2_scuess.setVisibility(View.GONE);
                startErrorAnim();
                holder.f2r_user_name_e.setText(bean.getMy_ranking().getName());
                GlideUtil.displayImage(getContext(),bean.getMy_ranking().getAvatar(),holder.f2r_user_img_e,R.mipmap.icon_header_defult);
                holder.f2r_jinji_e.setText(String.valueOf(bean.getPromotion_count()));
                holder.f2r_taotai_e.setText(String.valueOf(bean.getFail_count()));
                // With empty words, both quote and author are hidden. With words but no author,
                // the author label is hidden.
                if (StringCheck.isEmptyString(bean.getWords())) {
                    holder.f2r_center_content.setVisibility(View.GONE);
                    holder.f2r_center_lab.setVisibility(View.GONE);
                } else {
                    holder.f2r_center_content.setText(bean.getWords().trim());
                    if (!StringCheck.isEmptyString(bean.getAuthor())) {
                        holder.f2r_center_lab.setText(bean.getAuthor().trim());
                        holder.f2r_center_lab.setVisibility(View.VISIBLE);
                    } else {
                        holder.f2r_center_lab.setVisibility(View.GONE);
                    }
                    holder.f2r_center_content.setVisibility(View.VISIBLE);
                }
            }


        }else if (bean.getMy_ranking().getPromotion()==1){//晋级
            if (isOnlyShowList()){//只显示列表
                holder.fr2_error.setVisibility(View.GONE);
                holder.fr2_scuess.setVisibility(View.GONE);
                holder.f2r_bottom.setVisibility(View.GONE);
            }else {
                // Fires an async request; when it returns, its result fills f2r_autoscroll.
                getJoinList();
                holder.fr2_error.setVisibility(View.GONE);
                holder.fr2_scuess.setVisibility(View.VISIBLE);
                startScuessAnim();
                holder.f2r_user_name.setText(bean.getMy_ranking().getName());
                GlideUtil.displayImage(getContext(),bean.getMy_ranking().getAvatar(),holder.f2r_user_img,R.mipmap.icon_header_defult);
                holder.f2r_jinji.setText(String.valueOf(bean.getPromotion_count()));
                holder.f2r_taotai.setText(String.valueOf(bean.getFail_count()));

                if ("0".equals(next_stage_id)||StringCheck.isEmptyString(next_stage_id)){//加入晋级
                    // The state 1 label is not clickable. jump2Baoming also acts only when state
                    // is 0, so a click on the state 1 label starts nothing.
                    if (bean.getMy_ranking().getState() == 1) {//已报名
                        holder.f2r_baoming.setText("已报名");
                        holder.f2r_baoming.setClickable(false);
                    } else if (bean.getMy_ranking().getState() == 0) {
                        holder.f2r_baoming.setText("报名" + bean.getStage_name());
                        holder.f2r_baoming.setClickable(true);
                    }
                    if (no_baoming) {//不显示报名
                        holder.f2r_baoming.setVisibility(View.GONE);
                    } else {
                        holder.f2r_baoming.setVisibility(View.VISIBLE);
                    }
                    holder.f2r_baoming.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            jump2Baoming();
                        }
                    });
                }else {
                    //下个阶段不用报名 直接去选场
                    holder.f2r_baoming.setText("报名" + bean.getStage_name());
                    holder.f2r_baoming.setClickable(true);
                    holder.f2r_baoming.setVisibility(View.VISIBLE);
                    holder.f2r_baoming.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            jump2XuanChang();
                        }
                    });
                }

            }


        }

        // An empty appraise leaves f2r_dianping at its layout visibility and starts no slide-in.
        if (!StringCheck.isEmptyString(bean.getAppraise())){//点评
            holder.f2r_dianping.setVisibility(View.VISIBLE);
            holder.f2r_des.setText(bean.getAppraise());
            startDesAnim();
        }

        //点击关闭
        holder.f2r_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogerUtil.e("====close  click======");
                // true marks a close-button exit, unlike the false passed from jump2Baoming and
                // from a collapse drag.
                startOutAnim(true);
            }
        });


        // The font is loaded from assets on each initView; createFromAsset throws a
        // RuntimeException if the file is missing.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/yh.ttf");
        holder.f2r_rank_title.setTypeface(tf);
        holder.f2r_rank_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);

        holder.f2r_rank_content.setText(bean.getEvent_name());

        // The adapter also gets the two mode flags, so its rows can follow the same list-only and
        // no-button rules.
        List<RankingV2Bean.DataBean.ListBean> list = bean.getList();
        RankAdapter adapter = new RankAdapter(getContext(), no_baoming, isOnlyShowList(), list);
        //添加头部
        View head = getLayoutInflater().inflate(R.layout.dialog_ed_ranking_top_item, null);
        headHolder = new HeadViewHolder(head);
        // Must run after holder is set above, because setHeaderInfo also writes to
        // this.holder.f2r_rank_bm.
        setHeaderInfo(headHolder, bean.getStage_name(), bean.getMy_ranking());
        adapter.addHeaderView(head);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        holder.f2r_recycle.setLayoutManager(linearLayoutManager);
        holder.f2r_recycle.setAdapter(adapter);
        // Both views share one listener, so a drag that starts on either view updates the same sy
        // and open state.
        holder.f2r_bottom.setOnTouchListener(onTouchListener);
        holder.f2r_body.setOnTouchListener(onTouchListener);
        holder.f2r_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeListView();
            }
        });
        if (isOnlyShowList()) {//只显示list
            holder.f2r_close.setVisibility(View.GONE);
            // Measured height is 0 until the first layout pass, so the listener waits for a
            // nonzero value, removes itself so it acts only once, and then opens the list to 300
            // px short of full height. For example, sh 1800 opens the panel to 1500.
            holder.f2r_all.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int sh = holder.f2r_all.getMeasuredHeight();
                    if (sh != 0) {
                        holder.f2r_all.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) holder.f2r_body.getLayoutParams();
                        setHeightByAnimator(holder.f2r_body, rlp.height, sh - 300);
                    }
                }
            });
        } else {//正常
            // The endless rotation and the shimmer run only in normal mode; onDestroyView stops
            // them.
            startRotate();
            holder.shimmer.startShimmer();
        }

    }

    /**
     * Returns true only when no_baoming is set and next_stage_id is "0" or empty. For example,
     * no_baoming true with next_stage_id "12" gives false, so the banners still show.
     */
    private boolean isOnlyShowList(){
        boolean res = false;
        if(no_baoming){
            if ("0".equals(next_stage_id)||StringCheck.isEmptyString(next_stage_id)){
                res=true;
            }
        }
        return res;

    }

    //跳过报名到选场
    public void jump2XuanChang() {
        // Unlike jump2Baoming, this plays no exit animation, so the overlay stays up behind the
        // new screen.
        Bundle bundle = new Bundle();
        bundle.putString("studentID", student_id);
        bundle.putString("stage_id", next_stage_id);
        ActivityUtil.gotoActivity(getActivity(), SignUpMatchActivity.class, bundle);
    }
    public void jump2Baoming() {
        // Only state 0 acts. The overlay starts leaving first, and the result comes back to this
        // fragment through REQUEST_FLUSH.
        if (bean.getMy_ranking().getState() == 0) {//未报名
            startOutAnim(false);

            Bundle bundle = new Bundle();
            bundle.putString("studentID", opus_id);
            bundle.putString("matchID", match_id);
            bundle.putString("match_type", match_type);
            ActivityUtil.gotoActivityForResult(this, SignUpV2Activity.class, bundle,REQUEST_FLUSH);

        }
    }

    public void getJoinList() {
        // Nothing is fetched without opus_id, so the scroller stays hidden.
        if (StringCheck.isEmptyString(opus_id)) {
            return;
        }
        // The presenter is created once and reused. Only "enrollList" successes are handled; end
        // and error do nothing.
        if (null == presenter) {
            presenter = new PresenterImpl(new HttpView() {
                @Override
                public void success(String result, String type) {
                    if ("enrollList".equals(type)) {
                        setEnroll2View(result);
                    }
                }

                @Override
                public void end(String type) {

                }

                @Override
                public void error(String type, String error) {

                }
            }, getContext());
        }
        presenter.enrollList(opus_id);
    }

    /**
     * Each guard returns silently: empty text, a failed parse, an empty list, or no_baoming all
     * leave the scroller hidden.
     */
    private void setEnroll2View(String result) {
        if (StringCheck.isEmptyString(result)) {
            return;
        }
        JoinListV2Bean bean = GsonParse.parseJson(result, JoinListV2Bean.class);
        if (null == bean) {
            return;
        }
        List<JoinListV2Bean.DataBean> list = bean.getData();
        if (null == list || list.size() < 1) {
            return;
        }
        if (no_baoming) {
            return;
        }
        holder.f2r_autoscroll.initInfo2View(list.get(0), list.size(), new AutoScrollView.ReplayCallBack() {
            @Override
            public JoinListV2Bean.DataBean replay2Change(int index) {
                // Wraps past the end back to the first entry; with 3 entries, index 3 returns
                // entry 0.
                if (index > list.size() - 1) {
                    index = 0;
                }
                return list.get(index);
            }

            @Override
            public void inited() {
                // no_baoming is checked again at callback time because the scroller calls back
                // later, not during initInfo2View.
                if (no_baoming) {
                    return;
                }
                holder.f2r_autoscroll.startScroll();
            }

            @Override
            public void start() {
                if (no_baoming) {
                    return;
                }
                holder.f2r_autoscroll.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Cancels any banner slide still running before the new one starts, since both banners share
     * anim2in.
     */
    private void startScuessAnim() {
        if (anim2in != null) {
            anim2in.cancel();
        }
        anim2in = AnimationUtils.loadAnimation(getContext(), R.anim.anim_top_in);
        anim2in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        holder.fr2_scuess.startAnimation(anim2in);
    }

    /**
     * Same slide as the success banner, applied to fr2_error.
     */
    private void startErrorAnim() {
        if (anim2in != null) {
            anim2in.cancel();
        }
        anim2in = AnimationUtils.loadAnimation(getContext(), R.anim.anim_top_in);
        holder.fr2_error.startAnimation(anim2in);
    }


    /**
     * @param isbtn 是否是点击关闭
     */
    public boolean startOutAnim(final boolean isbtn) {
        // Returns true only when there is no root view; otherwise it starts the exit and returns
        // false.
        View rootView = getView();
        if (rootView == null) {
            return true;
        }
        // holder can be null here if initView returned early because there was no view at the
        // time.
        if (null == holder) {
            holder = new ViewHolder(getView());
        }
        if (null == holder) {
            return true;
        }
        {
            // An open list is collapsed before the banner leaves.
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) holder.f2r_body.getLayoutParams();
            if (rlp.height > 0) {
                closeListView();
            }
        }


        if (anim2out != null) {
            anim2out.cancel();
        }
        // Stops the scroller so it does not keep animating while the overlay leaves.
        if (holder != null && holder.f2r_autoscroll != null) {
            holder.f2r_autoscroll.stop();
        }

        anim2out = AnimationUtils.loadAnimation(getContext(), R.anim.anim_top_out);
        anim2out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The bottom controls and the appraise panel leave together with the banner.
                closeDesAnim();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Inside LiveV2Activity, the activity hides the overlay; anywhere else, the
                // fragment's parent container is set to GONE.
                if (getActivity() != null && getActivity() instanceof LiveV2Activity) {
                    ((LiveV2Activity) getActivity()).goneRankingView();
                } else {
                    if (getView() != null && getView().getParent() != null) {
                        ((ViewGroup) getView().getParent()).setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // If a banner is visible, hiding waits for its exit animation to end. The error banner is
        // checked first, and only one banner is animated.
        boolean isLater = false;
        if (holder.fr2_error.getVisibility() == View.VISIBLE) {
            holder.fr2_error.startAnimation(anim2out);
            isLater = true;
        } else if (holder.fr2_scuess.getVisibility() == View.VISIBLE) {
            holder.fr2_scuess.startAnimation(anim2out);
            isLater = true;
        }
        // With no visible banner, as in list-only mode, nothing plays, so the overlay is hidden at
        // once.
        if (!isLater) {
            if (getActivity() != null && getActivity() instanceof LiveV2Activity) {
                ((LiveV2Activity) getActivity()).goneRankingView();
            } else {
                if (getView() != null && getView().getParent() != null) {
                    ((ViewGroup) getView().getParent()).setVisibility(View.GONE);
                }
            }
        }
        return false;
    }

    private void startDesAnim() {
        if (right_in != null) {
            right_in.cancel();
        }
        right_in = AnimationUtils.loadAnimation(getContext(), R.anim.anim_right_in);
        holder.f2r_dianping.startAnimation(right_in);
    }

    /**
     * The finish button and bottom bar are always hidden; the appraise panel is animated only if
     * it is showing.
     */
    private void closeDesAnim() {
        holder.f2r_finish.setVisibility(View.GONE);
        holder.f2r_bottom.setVisibility(View.GONE);
        if (holder.f2r_dianping.getVisibility() != View.VISIBLE) {
            return;
        }
        if (right_out != null) {
            right_out.cancel();
        }
        right_out = AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_out);
        holder.f2r_dianping.startAnimation(right_out);
    }

    private void startRotate() {
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_4light);
        // A linear interpolator keeps the light rotating at a steady speed, with no easing at the
        // ends.
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatMode(Animation.INFINITE);
        holder.f2r_light.startAnimation(rotateAnimation);
    }

    /**
     * 通过属性动画设置高度
     *
     * @param view       LinearLayout
     * @param startValue 开始位置
     * @param endValue   结束位置
     */
    private void setHeightByAnimator(final LinearLayout view, int startValue, int endValue) {
        // A request is dropped while another run is active. For example, an ACTION_UP during the
        // list-only opening does not restart the animation.
        if (null != animator && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofInt(startValue, endValue);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the new height into the layout params and asks for layout, so
                // the panel resizes frame by frame over the 150 ms.
                int h = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = h;
                view.requestLayout();
            }
        });
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(150);
        animator.start();
    }


    /**
     * Resizes f2r_body by dragging. sy holds the last raw Y, and open holds the direction of the
     * last move, up meaning open.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        private int sy;
        // Starts as true, so a tap with no move snaps the panel to its full height on ACTION_UP.
        boolean open = true;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    sy = (int) event.getRawY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // sy is 0 or less when no press was recorded, so this move only sets the
                    // starting point.
                    if (sy <= 0) {
                        sy = (int) event.getRawY();
                    } else {
                        // Dragging up gives a negative dy and a taller panel. For example, height
                        // 400 with sy 1000 and the finger at 950 gives dy -50, so the height
                        // becomes 450.
                        int dy = (int) event.getRawY() - sy;
                        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) holder.f2r_body.getLayoutParams();
                        int newHeight = rlp.height - dy;
                        if (newHeight < 0) {
                            newHeight = 0;
                        }
                        // The height is kept between 0 and f2r_all's height minus 300. With
                        // f2r_all at 1800, any drag past 1500 stops at 1500.
                        if (newHeight < holder.f2r_all.getMeasuredHeight() - 300) {
                            rlp.height = newHeight;
                        } else {//设置最大高度
                            rlp.height = holder.f2r_all.getMeasuredHeight() - 300;
                        }
                        if (dy < 0) {
                            open = true;
                        } else {
                            open = false;
                        }
                        holder.f2r_body.setLayoutParams(rlp);
                        // sy moves to the current position, so each event uses only the change
                        // since the last one.
                        sy = (int) event.getRawY();
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) holder.f2r_body.getLayoutParams();
                    // A final downward move collapses the panel; in list-only mode this also
                    // closes the whole overlay.
                    if (!open) {//关闭
                        setHeightByAnimator(holder.f2r_body, rlp.height, 0);
                        if (isOnlyShowList()){
                            startOutAnim(false);
                        }
                    } else {//打开
                        if (rlp.height < holder.f2r_all.getMeasuredHeight() - 300) {
                            setHeightByAnimator(holder.f2r_body, rlp.height, holder.f2r_all.getMeasuredHeight() - 300);
                        } else {//设置最大高度
                            setHeightByAnimator(holder.f2r_body, rlp.height, holder.f2r_all.getMeasuredHeight() - 300);
                        }
                    }
                    break;
                }
            }
            // Returns true for every event, so these views consume the whole gesture.
            return true;
        }
    };


    /**
     * Filled by setHeaderInfo from my_ranking and added above the list as its header.
     */
    static class HeadViewHolder {
        @BindView(R.id.deri_lab)
        TextView deri_lab;
        @BindView(R.id.deri_img)
        CircleImageView deri_img;
        @BindView(R.id.deri_name)
        TextView deri_name;
        @BindView(R.id.deri_time)
        TextView deri_time;
        @BindView(R.id.deri_state)
        TextView deri_state;
        @BindView(R.id.deri_score)
        TextView deri_score;

        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fills the header row and sets up f2r_rank_bm in the fragment layout. The holder parameter
     * shadows the field, so this.holder means the fragment's views. stageName is shown on the
     * button.
     */
    private void setHeaderInfo(HeadViewHolder holder, String stageName, RankingV2Bean.DataBean.MyRankingBean bean) {
        // The number is turned into text by concatenation, since setText with a bare int would be
        // read as a resource id.
        holder.deri_lab.setText(bean.getNo() + "");
        holder.deri_name.setText(bean.getName());
        holder.deri_time.setText(bean.getSecond_text());
        holder.deri_score.setText(bean.getScore() + "分");
        GlideUtil.displayImage(getContext(), bean.getAvatar(), holder.deri_img, R.mipmap.icon_header_defult);
        LogerUtil.e("@@@@@@" + bean.getPromotion());
        // In list-only mode the promotion label is hidden, matching the hidden banners.
        if (isOnlyShowList()){
            holder.deri_state.setVisibility(View.GONE);
        }else {
            holder.deri_state.setVisibility(View.VISIBLE);
        }
        // Promotion 0 hides the header button. Values other than 0 or 1 leave deri_state and
        // f2r_rank_bm unchanged.
        if (bean.getPromotion() == 0) {//不晋级
            this.holder.f2r_rank_bm.setVisibility(View.GONE);
            holder.deri_state.setText("未晋级");
        } else if (bean.getPromotion() == 1) {//晋级
            holder.deri_state.setText("成功晋级");
            // Follows the same state, next_stage_id and no_baoming rules as f2r_baoming in
            // initView.
            if ("0".equals(next_stage_id)||StringCheck.isEmptyString(next_stage_id)){//加入晋级
                if (bean.getState() == 1) {//已报名
                    this.holder.f2r_rank_bm.setText("已报名");
                    this.holder.f2r_rank_bm.setClickable(false);
                } else if (bean.getState() == 0) {
                    this.holder.f2r_rank_bm.setText("报名" + stageName);
                    this.holder.f2r_rank_bm.setClickable(true);
                }
                if (no_baoming) {//不显示报名
                    this.holder.f2r_rank_bm.setVisibility(View.GONE);
                } else {
                    this.holder.f2r_rank_bm.setVisibility(View.VISIBLE);
                }
                this.holder.f2r_rank_bm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jump2Baoming();
                    }
                });
            }else {
                //下个阶段不用报名 直接去选场
                this.holder.f2r_rank_bm.setText("报名" + stageName);
                this.holder.f2r_rank_bm.setClickable(true);
                this.holder.f2r_rank_bm.setVisibility(View.VISIBLE);
                this.holder.f2r_rank_bm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jump2XuanChang();
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the request started by jump2Baoming counts. The state is set to 1
        // locally and the header is redrawn, and LiveV2Activity is told to rebuild its ranking.
        if (requestCode==REQUEST_FLUSH&&resultCode== Activity.RESULT_OK){//刷新界面
            bean.getMy_ranking().setState(1);
            setHeaderInfo(headHolder, bean.getStage_name(), bean.getMy_ranking());
            FragmentActivity activity=getActivity();
            if (activity!=null&&activity instanceof LiveV2Activity){
                ((LiveV2Activity) activity).setReinit_rank(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Animations, shimmer and scroller are stopped before the view goes away, so none keeps
        // running on detached views.
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        if (null != holder && null != holder.shimmer) {
            holder.shimmer.stopShimmer();
        }
        if (holder != null && holder.f2r_autoscroll != null) {
            holder.f2r_autoscroll.stop();
        }

        super.onDestroyView();
    }

    /**
     * Collapses the list to height 0; the request is dropped if a height animation is already
     * running.
     */
    private void closeListView(){
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) holder.f2r_body.getLayoutParams();
        setHeightByAnimator(holder.f2r_body, rlp.height, 0);
    }

}
