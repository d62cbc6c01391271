/*
 * Shows a match ranking panel built from a RankingV2Bean. Based on the user's promotion value it
 * animates in either a success card or a failure card, and beside it a list that can slide out,
 * whose header row repeats the user's own entry. getInstance packs the bean and ids into arguments
 * and onCreateView unpacks them. onViewCreated or restart then runs initView, which rebinds the
 * ViewHolder, wires the views and leaves holder, bean and flags in fields for later calls. The
 * registration buttons either start SignUpV2Activity for a result, which onActivityResult applies,
 * or open SignUpMatchActivity for the next stage. startOutAnim collapses the list and/or animates
 * the card away, then hides the panel.
 */
package towin.xzs.v2.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.View.AutoScrollView;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.bean.JoinListV2Bean;
import towin.xzs.v2.bean.RankingV2Bean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.main.home.SignUpMatchActivity;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.nj_english.dialog.RankAdapter4Land;
import towin.xzs.v2.signup.SignUpV2Activity;

public class LandRankingFragment extends Fragment {
    /**
     * Bound anew by every initView call. startOutAnim binds one itself when this is still null, so
     * closing works even before initView has run.
     */
    private ViewHolder holder;
    /**
     * anim2in, anim2out and rotateAnimation each hold the last animation of their kind, so the
     * next start of that kind can cancel it first. anim2in is shared by the success and failure
     * card animations.
     */
    private Animation anim2in, anim2out, rotateAnimation, right_in, right_out;
    /**
     * A single width animator serves both expanding and collapsing the list body. While it runs,
     * setWidthByAnimator drops any new request.
     */
    private ValueAnimator animator;
    private String opus_id, match_id, next_stage_id,match_type;
    private boolean no_baoming;
    /**
     * Request code for SignUpV2Activity; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    public static final int REQUEST_FLUSH = 90;
    /**
     * Created on the first getJoinList call and reused afterwards.
     */
    private Presenter presenter;
    /**
     * Must be non-null and have a non-null my_ranking before initView runs, because initView
     * dereferences both without checks. restart replaces it, and onActivityResult changes its
     * state.
     */
    private RankingV2Bean.DataBean bean;
    /**
     * Kept so onActivityResult can refresh the header row after registration.
     */
    HeadViewHolder headHolder;
    private String student_id;

    /**
     * Every value is stored in the arguments so it survives fragment recreation. onCreateView
     * reads them back under the same keys, so keys must match in both places. no_baoming,
     * together with an empty or "0" next_stage_id, switches the panel to list-only mode.
     */
    public static LandRankingFragment getInstance(RankingV2Bean.DataBean bean, String opus_id, String match_id, String match_type, boolean no_baoming, String next_stage_id,String student_id) {
        LandRankingFragment fragment = new LandRankingFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putString("opus_id", opus_id);
        args.putString("match_id", match_id);
        args.putString("match_type",match_type);
        args.putString("student_id",student_id);
        args.putString("next_stage_id", next_stage_id);
        args.putBoolean("no_baoming", no_baoming);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * A public no-argument constructor lets the system recreate the fragment; all state then comes
     * back from the arguments.
     */
    public LandRankingFragment() {
        super();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are required here: a fragment not built through getInstance has none, and this
        // line throws.
        bean = (RankingV2Bean.DataBean) getArguments().getSerializable("bean");
        opus_id = getArguments().getString("opus_id");
        match_id = getArguments().getString("match_id");
        match_type = getArguments().getString("match_type");
        next_stage_id = getArguments().getString("next_stage_id");
        student_id = getArguments().getString("student_id");
        no_baoming = getArguments().getBoolean("no_baoming", false);
        // When the fragment already has a view, that view is reused instead of inflating a new
        // one.
        View view = getView();
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_2_ranking_land, container, false);
        }
        // A view can have only one parent, so it is detached from any previous parent before being
        // handed back to the container.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (null != parent) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * Replaces the data and re-runs initView on the current view, which rebinds and resets every
     * panel. If there is no view yet, initView returns at once and only the new bean is kept.
     */
    public void restart(boolean reinit, RankingV2Bean.DataBean bean) {
        this.bean = bean;
        initView(this.getView());
    }

    private void initView(View view) {
        // The view is null when restart is called before onCreateView or after the view has been
        // destroyed.
        if (view == null) {
            return;
        }
        holder = new ViewHolder(view);
        // Resets the scroller: it stays stopped and invisible until the start callback in
        // setEnroll2View shows it again.
        holder.f2r_finish.setVisibility(View.VISIBLE);
        holder.f2r_autoscroll.stop();
        holder.f2r_autoscroll.setVisibility(View.INVISIBLE);
        holder.f2r_autoscroll.postInvalidate();
        // The left tab opens the list body: the body is made visible at width 0 and widened to
        // 320dp over 150 ms. The empty runnable means nothing extra runs at the end.
        holder.f2rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.f2r_body.setVisibility(View.VISIBLE);
                setWidthByAnimator(holder.f2r_body, 0, Utils.dip2px(getContext(),320), new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
        // Only promotion values 0 and 1 pick a card. Any other value leaves both cards as the
        // layout declares them, while the list setup below still runs.
        if (bean.getMy_ranking().getPromotion() == 0) {//晋级失败
            // In list-only mode the cards and the left tab are all hidden.
            if(isOnlyShowList()){
                holder.fr2_error.setVisibility(View.GONE);
                holder.fr2_scuess.setVisibility(View.GONE);
                holder.f2rl_left.setVisibility(View.GONE);
            }else{
                holder.fr2_error.setVisibility(View.VISIBLE);
                holder.fr2_scuess.setVisibility(View.GONE);
                startErrorAnim();
                holder.f2r_user_name_e.setText(bean.getMy_ranking().getName());
                GlideUtil.displayImage(getContext(), bean.getMy_ranking().getAvatar(), holder.f2r_user_img_e, R.mipmap.icon_header_defult);
                // String.valueOf makes setText receive text; passing the int itself would be read
                // as a string resource id.
                holder.f2r_jinji_e.setText(String.valueOf(bean.getPromotion_count()));
                holder.f2r_taotai_e.setText(String.valueOf(bean.getFail_count()));
                // The author label is shown only when the words are non-empty; empty words hide
                // both labels.
                if (StringCheck.isEmptyString(bean.getWords())) {
                    holder.f2r_center_content.setVisibility(View.GONE);
                    holder.f2r_center_lab.setVisibility(View.GONE);
                } else {
                    holder.f2r_center_content.setText(bean.getWords().trim()+"");
                    if (!StringCheck.isEmptyString(bean.getAuthor())) {
                        holder.f2r_center_lab.setText(bean.getAuthor().trim());
                        holder.f2r_center_lab.setVisibility(View.VISIBLE);
                    } else {
                        holder.f2r_center_lab.setVisibility(View.GONE);
                    }
                    holder.f2r_center_content.setVisibility(View.VISIBLE);
                }
            }
        } else if (bean.getMy_ranking().getPromotion() == 1) {//晋级成功
            if(isOnlyShowList()){
                holder.fr2_error.setVisibility(View.GONE);
                holder.fr2_scuess.setVisibility(View.GONE);
                holder.f2rl_left.setVisibility(View.GONE);
            }else{
                // The enrollList request runs only for a promoted user outside list-only mode.
                getJoinList();
                holder.fr2_error.setVisibility(View.GONE);
                holder.fr2_scuess.setVisibility(View.VISIBLE);
                startScuessAnim();
                holder.f2r_user_name.setText(bean.getMy_ranking().getName());
                GlideUtil.displayImage(getContext(), bean.getMy_ranking().getAvatar(), holder.f2r_user_img, R.mipmap.icon_header_defult);
                holder.f2r_jinji.setText(String.valueOf(bean.getPromotion_count()));
                holder.f2r_taotai.setText(String.valueOf(bean.getFail_count()));
                // With no next stage (next_stage_id empty or "0"), the button registers for this
                // match. State 1 disables it, state 0 enables it, any other state leaves its text
                // and clickability unchanged, and no_baoming hides it. When there is a next stage,
                // the button is always visible and enabled and opens SignUpMatchActivity.
                if ("0".equals(next_stage_id) || StringCheck.isEmptyString(next_stage_id)) {
                    if (bean.getMy_ranking().getState() == 1) {//已报名
                        holder.f2r_baoming.setText("已报名");
                        holder.f2r_baoming.setClickable(false);
                    } else if (bean.getMy_ranking().getState() == 0) {//未报名
                        holder.f2r_baoming.setText("报名" + bean.getStage_name());
                        holder.f2r_baoming.setClickable(true);
                    }
                    if (no_baoming) {
                        holder.f2r_baoming.setVisibility(View.GONE);
                    } else {
                        holder.f2r_baoming.setVisibility(View.VISIBLE);
                    }
                    holder.f2r_baoming.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jump2Baoming();
                        }
                    });
                } else {
                    holder.f2r_baoming.setText("报名" + bean.getStage_name());
                    holder.f2r_baoming.setClickable(true);
                    holder.f2r_baoming.setVisibility(View.VISIBLE);
                    holder.f2r_baoming.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jump2XuanChang();
                        }
                    });
                }
            }
        }
        // The close button takes the full close path: startOutAnim collapses an open list and also
        // animates the card away.
        holder.f2r_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogerUtil.e("====close  click======");
                startOutAnim(true,false);
            }
        });
        // The font is loaded from assets again on every initView call.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/yh.ttf");
        holder.f2r_rank_title.setTypeface(tf);
        holder.f2r_rank_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        holder.f2r_rank_content.setText(bean.getEvent_name());
        List<RankingV2Bean.DataBean.ListBean> list = bean.getList();
        RankAdapter4Land rankAdapter = new RankAdapter4Land(getContext(), no_baoming,isOnlyShowList(), list);
        // Inflated without a parent; the adapter takes it as a header view, and headHolder keeps
        // its bindings for a later refresh.
        View topHead = getLayoutInflater().inflate(R.layout.dialog_ed_ranking_top_item, null);
        headHolder = new HeadViewHolder(topHead);
        setHeaderInfo(headHolder, bean.getStage_name(), bean.getMy_ranking());
        rankAdapter.addHeaderView(topHead);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        holder.f2r_recycle.setLayoutManager(linearLayoutManager);
        holder.f2r_recycle.setAdapter(rankAdapter);
        // Touches on the body that its children leave unhandled are consumed here, so they do not
        // fall through to views behind the panel.
        holder.f2r_body.setOnTouchListener(onTouchListener);
        // In list-only mode the list opens by itself once f2r_all has a measured height. The
        // listener then removes itself, so later layout passes do not restart the expansion.
        if (isOnlyShowList()) {
            holder.f2rl_left.setVisibility(View.GONE);
            holder.f2r_all.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (holder.f2r_all.getMeasuredHeight() != 0) {
                        holder.f2r_all.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.f2r_body.getLayoutParams();
                        holder.f2r_body.setVisibility(View.VISIBLE);
                        setWidthByAnimator(holder.f2r_body, 0, Utils.dip2px(getContext(),320), new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }
                }
            });
        } else {
            // The rotating light runs only when a card is shown.
            startRotate();
        }
    }

    /**
     * For example, no_baoming true with next_stage_id "0" or empty gives true. next_stage_id "12",
     * or no_baoming false, gives false.
     */
    private boolean isOnlyShowList() {
        return no_baoming && ("0".equals(next_stage_id) || StringCheck.isEmptyString(next_stage_id));
    }

    /**
     * Opens SignUpMatchActivity, passing student_id as studentID and next_stage_id as stage_id.
     */
    public void jump2XuanChang() {
        Bundle bundle = new Bundle();
        bundle.putString("studentID", student_id);
        bundle.putString("stage_id", next_stage_id);
        ActivityUtil.gotoActivity(getActivity(), SignUpMatchActivity.class, bundle);
    }

    /**
     * Does nothing unless the my_ranking state is 0. Otherwise it hides the panel through
     * startOutAnim and starts SignUpV2Activity for a result, passing opus_id under studentID along
     * with match_id and match_type.
     */
    public void jump2Baoming() {
        if (bean.getMy_ranking().getState() == 0) {//未报名
        } else {
            return;
        }
        startOutAnim(false,false);
        Bundle bundle = new Bundle();
        bundle.putString("studentID", opus_id);
        bundle.putString("matchID", match_id);
        bundle.putString("match_type",match_type);
        ActivityUtil.gotoActivityForResult(this, SignUpV2Activity.class, bundle,REQUEST_FLUSH);
    }


    /**
     * Returns early when opus_id is empty. The presenter is built once, and only a success tagged
     * enrollList is acted on; the end and error callbacks do nothing.
     */
    public void getJoinList() {
        if (StringCheck.isEmptyString(opus_id)) {
            return;
        }
        if (presenter == null) {
            presenter = new PresenterImpl(new HttpView() {
                @Override
                public void success(String json, String tag) {
                    if ("enrollList".equals(tag)) {
                        setEnroll2View(json);
                    }
                }

                @Override
                public void end(String end) {

                }

                @Override
                public void error(String tag, String msg) {

                }
            }, getContext());
        }
        // Each call sends a new request, so every initView that reaches the success branch fetches
        // the list again.
        presenter.enrollList(opus_id);
    }

    /**
     * Stops on empty JSON, a failed parse, a null or empty list, or when no_baoming is set.
     * Otherwise the scroller is primed with the first entry and the total count.
     */
    private void setEnroll2View(String json) {
        if (StringCheck.isEmptyString(json)) {
            return;
        }
        JoinListV2Bean joinListV2Bean = GsonParse.parseJson(json, JoinListV2Bean.class);
        if (joinListV2Bean == null) {
            return;
        }

        List<JoinListV2Bean.DataBean> lists = joinListV2Bean.getData();
        if (lists != null && lists.size() >= 1) {
            if (no_baoming) {
                return;
            }
            // replay2Change wraps any position past the end back to 0: with 3 entries, positions 3
            // and 4 both return entry 0. Scrolling begins when inited fires and the view becomes
            // visible on start; both callbacks check no_baoming again.
            holder.f2r_autoscroll.initInfo2View(lists.get(0), lists.size(), new AutoScrollView.ReplayCallBack() {
                @Override
                public JoinListV2Bean.DataBean replay2Change(int position) {
                    if (position > lists.size() - 1) {
                        position = 0;
                    }
                    return lists.get(position);
                }

                @Override
                public void inited() {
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
    }

    /**
     * Cancels any pending top-in animation, since anim2in is shared with startErrorAnim, then
     * plays a fresh one on the success card.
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
     * Same as startScuessAnim, but on the failure card.
     */
    private void startErrorAnim() {
        if (anim2in != null) {
            anim2in.cancel();
        }
        anim2in = AnimationUtils.loadAnimation(getContext(), R.anim.anim_top_in);
        holder.fr2_error.startAnimation(anim2in);
    }

    /**
     * Returns true when the fragment has no view and false otherwise. An open list (width above 0)
     * is collapsed first; with start true the call ends there, so a caller can close the list and
     * the card in two steps. Otherwise the scroller is stopped and the visible card slides out,
     * with the failure card checked first. The end of that animation hides the panel through
     * LiveV2Activity.goneRankingView, or by hiding the parent view. With no card visible, the
     * panel is hidden at once.
     */
    public boolean startOutAnim(boolean isNeedClose,  boolean start) {
        if (this.getView() == null) {
            return true;
        }
        // Binds a holder when initView has not run yet, so the close path also works on a fresh
        // view.
        if (holder == null) {
            holder = new ViewHolder(this.getView());
        }
        if (holder == null) {
            return true;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.f2r_body.getLayoutParams();
        // The collapse is dropped if the width animator is still running, because
        // setWidthByAnimator refuses overlapping animations.
        if (layoutParams.width > 0) {
            closeListView();
            if (start) {
                return false;
            }
        }
        if (anim2out != null) {
            anim2out.cancel();
        }
        if (holder != null && holder.f2r_autoscroll != null) {
            holder.f2r_autoscroll.stop();
        }
        anim2out = AnimationUtils.loadAnimation(getContext(), R.anim.anim_top_out);
        anim2out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                closeDesAnim();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Outside LiveV2Activity, the parent container of this view is hidden instead.
                if (getActivity() != null && getActivity() instanceof LiveV2Activity) {
                    ((LiveV2Activity) getActivity()).goneRankingView();
                } else if (getView() != null && getView().getParent() != null) {
                    ((ViewGroup) getView().getParent()).setVisibility(View.GONE);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (holder.fr2_error.getVisibility() == View.VISIBLE) {
            holder.fr2_error.startAnimation(anim2out);
        } else if (holder.fr2_scuess.getVisibility() == View.VISIBLE) {
            holder.fr2_scuess.startAnimation(anim2out);
        } else if (getActivity() != null && getActivity() instanceof LiveV2Activity) {
            ((LiveV2Activity) getActivity()).goneRankingView();
        } else {
            if (getView() != null && getView().getParent() != null) {
                ((ViewGroup) getView().getParent()).setVisibility(View.GONE);

            }
        }
        return false;
    }


    /**
     * Restarts the light rotation with a linear interpolator, so it turns at constant speed.
     */
    private void startRotate() {
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_4light);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatMode(Animation.INFINITE);
        holder.f2r_light.startAnimation(rotateAnimation);
    }


    /**
     * Animates the layout width of p from start to end pixels over 150 ms, speeding up as it goes.
     * Each frame writes the width and requests layout, and the runnable runs when the animation
     * ends. A request made while the shared animator is still running is ignored; for example,
     * tapping the left tab during a collapse does nothing.
     */
    private void setWidthByAnimator(LinearLayout p, int start, int end, Runnable runnable) {
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = p.getLayoutParams();
                layoutParams.width = value; //把变化后的值赋给宽度
                p.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                runnable.run();
            }
        });
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(150);
        animator.start();
    }

    /**
     * Shrinks the body from its current width to 0 and only then sets it GONE, so the shrinking
     * stays visible.
     */
    private void closeListView() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.f2r_body.getLayoutParams();
        setWidthByAnimator(holder.f2r_body, layoutParams.width, 0, new Runnable() {
            @Override
            public void run() {
                holder.f2r_body.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Consumes every event it receives; only ACTION_DOWN records the raw Y position.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        boolean open = true;
        private int sy;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    sy = (int) event.getRawY();
                    break;
            }
            return true;
        }
    };

    private void closeDesAnim() {

    }

    private void startDesAnim() {

    }


    /**
     * The holder parameter is the header row, while this.holder is the panel. The panel's
     * f2r_rank_bm button follows the same rules as f2r_baoming in initView: hidden for promotion
     * 0, and for promotion 1 set by next_stage_id, state and no_baoming. Called from initView, and
     * again from onActivityResult after registration.
     */
    private void setHeaderInfo(HeadViewHolder holder, String stageName, RankingV2Bean.DataBean.MyRankingBean listBean) {
        // Concatenation hands setText text rather than a number, which would be read as a resource
        // id.
        holder.deri_lab.setText("" + listBean.getNo());
        holder.deri_name.setText(listBean.getName());
        holder.deri_time.setText(listBean.getSecond_text());
        holder.deri_score.setText(listBean.getScore() + "分");
        GlideUtil.displayImage(getContext(), listBean.getAvatar(), holder.deri_img, R.mipmap.icon_header_defult);
        LogerUtil.e("@@@@@@" + listBean.getPromotion());
        // The state label is hidden only in list-only mode.
        if(isOnlyShowList()){
            holder.deri_state.setVisibility(View.GONE);
        }else{
            holder.deri_state.setVisibility(View.VISIBLE);
        }
        if (listBean.getPromotion() == 0) {
            this.holder.f2r_rank_bm.setVisibility(View.GONE);
            holder.deri_state.setText("未晋级");
        } else if (listBean.getPromotion() == 1) {
            holder.deri_state.setText("成功晋级");
            if ("0".equals(next_stage_id) || StringCheck.isEmptyString(next_stage_id)) {
                if (listBean.getState() == 1) {//已报名
                    this.holder.f2r_rank_bm.setText("已报名");
                    this.holder.f2r_rank_bm.setClickable(false);
                } else if (listBean.getState() == 0) {//未报名
                    this.holder.f2r_rank_bm.setText("报名" + stageName);
                    this.holder.f2r_rank_bm.setClickable(true);
                }
                if (no_baoming) {
                    this.holder.f2r_rank_bm.setVisibility(View.GONE);
                } else {
                    this.holder.f2r_rank_bm.setVisibility(View.VISIBLE);
                }
                this.holder.f2r_rank_bm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jump2Baoming();
                    }
                });
            } else {
                this.holder.f2r_rank_bm.setText("报名" + stageName);
                this.holder.f2r_rank_bm.setClickable(true);
                this.holder.f2r_rank_bm.setVisibility(View.VISIBLE);
                this.holder.f2r_rank_bm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jump2XuanChang();
                    }
                });
            }
        }

    }
    /**
     * After a successful registration, the local state is set to 1 and the header is refreshed.
     * When there is no next stage, f2r_rank_bm then reads 已报名 and stops being clickable.
     * LiveV2Activity is also flagged to rebuild its ranking.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQUEST_FLUSH&&resultCode==Activity.RESULT_OK){
            bean.getMy_ranking().setState(1);
            setHeaderInfo(headHolder,bean.getStage_name(),bean.getMy_ranking());
            FragmentActivity activity = getActivity();
            if (activity != null&&activity instanceof LiveV2Activity) {
                ((LiveV2Activity)activity).setReinit_rank(true);
            }
        }
    }
    /**
     * ButterKnife.bind fills these fields from the header row inflated in initView; every id must
     * exist in that layout.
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

        HeadViewHolder(View p) {
            ButterKnife.bind(this, p);
        }
    }

    /**
     * Stops the light rotation and the scroller before the view goes away.
     */
    @Override
    public void onDestroyView() {
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        if (holder != null && holder.f2r_autoscroll != null) {
            holder.f2r_autoscroll.stop();
        }
        super.onDestroyView();
    }

    /**
     * Bound against the fragment view in initView or startOutAnim. Every binding is required, so
     * each id must be present in that layout.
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
        @BindView(R.id.f2r_recycle)
        RecyclerView f2r_recycle;
        @BindView(R.id.f2rl_left)
        LinearLayout f2rl_left;

        ViewHolder(View p) {
            ButterKnife.bind(this, p);
        }
    }
}
