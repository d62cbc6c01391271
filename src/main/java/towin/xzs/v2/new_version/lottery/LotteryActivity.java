/*
 * Runs a points lottery screen with two tabs: a three-column grid of prize cards and a list of
 * tasks that earn draws. Every server request goes through one Presenter, whose single HttpView
 * sends each reply to a set_*_2_view parser by its source tag. Page info triggers the prize list,
 * and that list decides whether the start button shows. Starting requests a draw result in advance
 * while the cards flip face down and shuffle. Tapping a card turns it to that result, lowers the
 * remaining draws and points, and opens the result dialog, whose choices start the cycle again.
 */
package towin.xzs.v2.new_version.lottery;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.address.AddressListActivity;
import towin.xzs.v2.address.bean.AddressBean;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.dialog.LotteryDialog;
import towin.xzs.v2.dialog.LotteryIntegralsDialog;
import towin.xzs.v2.dialog.LotteryRecordDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.new_version.bean.LotteryBean;
import towin.xzs.v2.new_version.bean.LotteryInfoBean;
import towin.xzs.v2.new_version.bean.LotteryIntegralBean;
import towin.xzs.v2.new_version.bean.LotteryRecordBean;
import towin.xzs.v2.new_version.bean.LotteryTaskBean;
import towin.xzs.v2.new_version.bean.result.LotteryGetResult;
import towin.xzs.v2.new_version.bean.result.LotteryInfoResult;
import towin.xzs.v2.new_version.bean.result.LotteryListResult;
import towin.xzs.v2.new_version.bean.result.LotteryTaskResult;
import towin.xzs.v2.new_version.send.SendSelectActivity;
import towin.xzs.v2.nj_english.StringCheck;

public class LotteryActivity extends BaseFragmentActivity {

    @BindView(R.id.anvs_back_img_white)
    ImageView anvs_back_img_white;
    @BindView(R.id.al_tab_top)
    ImageView al_tab_top;
    @BindView(R.id.al_tab_left)
    RelativeLayout al_tab_left;
    @BindView(R.id.al_tab_l_txt1)
    TextView al_tab_l_txt1;
    @BindView(R.id.al_tab_l_txt2)
    TextView al_tab_l_txt2;
    @BindView(R.id.al_tab_l_line)
    View al_tab_l_line;
    @BindView(R.id.al_tab_right)
    RelativeLayout al_tab_right;
    @BindView(R.id.al_tab_r_txt1)
    TextView al_tab_r_txt1;
    @BindView(R.id.al_tab_r_line)
    View al_tab_r_line;
    @BindView(R.id.al_tab_base)
    ImageView al_tab_base;
    @BindView(R.id.al_jilu)
    TextView al_jilu;
    @BindView(R.id.al_jifen)
    TextView al_jifen;
    @BindView(R.id.al_tab1_view)
    LinearLayout al_tab1_view;
    @BindView(R.id.alt_list)
    RecyclerView alt_list;
    @BindView(R.id.al_number_txt)
    TextView al_number_txt;
    @BindView(R.id.al_get_txt)
    TextView al_get_txt;
    @BindView(R.id.al_get_arrow)
    ImageView al_get_arrow;
    @BindView(R.id.al_tab2_view)
    LinearLayout al_tab2_view;
    @BindView(R.id.alt2_list)
    RecyclerView alt2_list;
    @BindView(R.id.alt_start)
    TextView alt_start;
    @BindView(R.id.alt_start_bd)
    RelativeLayout alt_start_bd;

    /**
     * Created once by presenter_init and then reused, so every reply arrives in the same HttpView
     * callbacks.
     */
    private Presenter presenter;
    private LotteryRecordDialog record_dialog;
    private LotteryIntegralsDialog integrals_dialog;
    private LotteryDialog lottery_dialog;
    /**
     * Prize-card grid adapter; its show_all and lucked flags decide whether a card tap draws.
     */
    Adapter adapter;
    /**
     * Flip of the card being drawn; start_anim drops taps while it runs, so only one result flip
     * plays at a time.
     */
    private ObjectAnimator objectAnimator;
    TaskAdapter taskAdapter;
    /**
     * 0 opens the prize tab and any other value opens the task tab; it is read once from the
     * launch intent in onCreate.
     */
    int tab_select = 0;
    /**
     * Last non-empty message from a start-luck reply, shown as a toast when a card is tapped and
     * no draw result is stored.
     */
    String info_temp;

    /**
     * Draw result fetched in advance by vip_start_luck. It is reset to null at the start of every
     * start-luck reply and filled only by a successful one.
     */
    private LotteryBean resut_bean;
    /**
     * Record row that the user is picking an address for from the record dialog.
     */
    private LotteryRecordBean record_bean;

    /**
     * Latest page info; start_anim and the dialog callbacks read its remaining-draw count, and
     * start_anim also lowers it.
     */
    private LotteryInfoBean infoBean;

    /**
     * 进入第一个tab（tab_select为0）
     * @param activity
     * @param integral
     */
    public static void start1(Context activity, long integral){
        Intent intent = new Intent(activity , LotteryActivity.class);
        intent.putExtra("tab_select" , 0);
        intent.putExtra("integral" , integral);
        // CLEAR_TOP with SINGLE_TOP removes activities above an existing instance and hands it
        // this intent, instead of creating a second instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
        activity.startActivity(intent);
    }
    /**
     * Same as start1, but opens the task tab (tab_select 1).
     */
    public static void start2(Context activity, long integral){
        Intent intent = new Intent(activity , LotteryActivity.class);
        intent.putExtra("tab_select" , 1);
        intent.putExtra("integral" , integral);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
        activity.startActivity(intent);
    }


    /**
     * Shows the prize panel, hides the task panel and swaps the label colors, underline and tab
     * images; it returns early if the prize panel is already visible.
     */
    private void show_tab_left(){
        if(al_tab1_view.getVisibility() == View.VISIBLE){
            return;
        }
        al_tab1_view.setVisibility(View.VISIBLE);
        al_tab2_view.setVisibility(View.GONE);

        al_tab_l_txt1.setTextColor(getResources().getColor(R.color.lottery_txt_title));
        al_tab_l_txt2.setTextColor(getResources().getColor(R.color.lottery_txt_title));
        al_tab_r_txt1.setTextColor(getResources().getColor(R.color.white));
        al_tab_l_line.setVisibility(View.VISIBLE);
        al_tab_r_line.setVisibility(View.GONE);

        al_tab_base.setImageResource(R.mipmap.ic_lotter_tab_right_unselect);
        al_tab_top.setImageResource(R.mipmap.ic_lotter_tab_left_select);
    }

    /**
     * Mirror of show_tab_left for the task panel; it does nothing if that panel is already
     * visible.
     */
    private void show_tab_right(){
        if(al_tab2_view.getVisibility() != View.VISIBLE){
            al_tab1_view.setVisibility(View.GONE);
            al_tab2_view.setVisibility(View.VISIBLE);

            al_tab_l_txt1.setTextColor(getResources().getColor(R.color.white));
            al_tab_l_txt2.setTextColor(getResources().getColor(R.color.white));
            al_tab_r_txt1.setTextColor(getResources().getColor(R.color.lottery_txt_title));

            al_tab_l_line.setVisibility(View.GONE);
            al_tab_r_line.setVisibility(View.VISIBLE);

            al_tab_base.setImageResource(R.mipmap.ic_lotter_tab_left_unselect);
            al_tab_top.setImageResource(R.mipmap.ic_lotter_tab_right_select);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three dialogs are dismissed here so none stays attached to the finished window.
        dissmis_dialog();
        dissmis_integrals_dialog();
        dissmis_record_dialog();
    }

    /**
     * Row index in the record dialog whose address is being chosen; it is passed back to that
     * dialog in onActivityResult.
     */
    private int record_position;
    /**
     * Tells onActivityResult which dialog asked for an address: true for the record dialog, false
     * for the draw-result dialog.
     */
    private boolean record_selet_address = false;

    /**
     * Replaces any open record dialog with a new one. Choosing a record stores the record and its
     * row, then opens the address picker for a result.
     */
    private void show_record_dialog(){
        if(record_dialog != null){
            record_dialog.dismiss();
        }
        record_dialog = new LotteryRecordDialog(this, new LotteryRecordDialog.CallBack() {
            @Override
            public void get(LotteryRecordBean bean , int position) {
                record_position = position;

                record_selet_address = true;
                record_bean = bean;
                AddressListActivity.start4Select(LotteryActivity.this);
            }
        });
        record_dialog.show();
    }

    private void dissmis_record_dialog(){
        if(record_dialog != null){
            record_dialog.dismiss();
        }
    }

    /**
     * Replaces any open points dialog with a new one; its selection callback does nothing here.
     */
    private void show_integrals_dialog(){
        if(integrals_dialog != null){
            integrals_dialog.dismiss();
        }
        integrals_dialog = new LotteryIntegralsDialog(this, new LotteryIntegralsDialog.CallBack() {
            @Override
            public void get(LotteryIntegralBean bean) {
            }
        });
        integrals_dialog.show();
    }

    private void dissmis_integrals_dialog(){
        if(integrals_dialog != null){
            integrals_dialog.dismiss();
        }
    }

    /**
     * True during a follow-up round, so set_list_2_view swaps in the reloaded cards without
     * re-offering the start button.
     */
    private boolean is_again = false;

    /**
     * Shows the draw-result dialog for resut_bean and tells it whether any draws remain. Every way
     * out except the address button asks again for page info and for the next draw result, so a
     * later tap has a fresh result ready.
     */
    private void show_dialog(){
        if(lottery_dialog != null){
            lottery_dialog.dismiss();
        }
        lottery_dialog = new LotteryDialog(this, resut_bean, infoBean.getSurplus_times() > 0, new LotteryDialog.CallBack() {
            @Override
            public void click() {
                // Another round needs at least one draw left and strictly more points than one
                // draw costs. Only then does is_again make the next prize-list load reuse the
                // running round. In both branches the page info is refreshed and the next result
                // is requested in advance.
                if(infoBean.getSurplus_times() > 0 && integral > infoBean.getConsume_integral()){
                    is_again = true;
                    adapter.restart();
                    alt_start_bd.setVisibility(View.GONE);
                }else{
                    is_again = false;
                }
                presenter.vip_luck_page();
                presenter.vip_start_luck();
            }

            @Override
            public void cancel() {
                is_again = false;
                presenter.vip_luck_page();
                presenter.vip_start_luck();
            }

            // Clearing the flag before opening the picker makes the chosen address be saved
            // against resut_bean's prize record.
            @Override
            public void address(LotteryBean bean) {
                record_selet_address = false;
                AddressListActivity.start4Select(LotteryActivity.this);
            }
        });
        // A back press or an outside tap ends the round in the same way as the cancel button.
        lottery_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                is_again = false;
                presenter.vip_luck_page();
                presenter.vip_start_luck();
            }
        });
        lottery_dialog.show();
    }
    private void dissmis_dialog(){
        if(lottery_dialog != null){
            lottery_dialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(AddressListActivity.checkResult(requestCode, resultCode, data)){
            AddressBean bean = AddressListActivity.getAddress(data);
            if(record_selet_address){
                // Reset here so that a later pick from the result dialog is not sent to this
                // record.
                record_selet_address = false;
                presenter.vip_update_address(record_bean.getPrize_record_id(), bean.getName(),
                        bean.getPhone(),
                        bean.getAllAddress());
                record_dialog.show_address(bean , record_position);
            }else {
                presenter.vip_update_address(resut_bean.getPrize_record_id(), bean.getName(), bean.getPhone(), bean.getAllAddress());
                lottery_dialog.show_address(bean);
            }
        }
    }

    /**
     * Runs on every return to the screen, including back from a task or the address picker, so
     * tasks and page info (and through page info the prize list) reload each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter_init();
        presenter.vip_task();
        presenter.vip_luck_page();
    }

    /**
     * Builds the presenter only on the first call; onCreate, onResume and the reward callback all
     * call this method, so they share one instance.
     */
    private void presenter_init(){
        if(presenter == null){
            presenter = new PresenterImpl(new HttpView() {
                @Override
                public void success(String success, String fromStr) {
                    // Replies are matched by their source tag, and a reply with an unknown tag is
                    // ignored.
                    if(Constants.FROM.VIP_LUCK_PAGE.equals(fromStr)){
                        set_info_2_view(success);
                    }else if(Constants.FROM.VIP_PRIZE_LIST.equals(fromStr)){
                        set_list_2_view(success);
                    }else if(Constants.FROM.VIP_START_LUCK.equals(fromStr)){
                        set_luck_2_view(success);
                    }else if(Constants.FROM.VIP_TASK.equals(fromStr)){
                        set_task_2_view(success);
                    }
                }

                @Override
                public void error(String fromStr, String error) {
                    // Errors pass null, which every parser treats as an empty reply; for
                    // start-luck this also clears the stored draw result.
                    if(Constants.FROM.VIP_LUCK_PAGE.equals(fromStr)){
                        set_info_2_view(null);
                    }else if(Constants.FROM.VIP_PRIZE_LIST.equals(fromStr)){
                        set_list_2_view(null);
                    }else if(Constants.FROM.VIP_START_LUCK.equals(fromStr)){
                        set_luck_2_view(null);
                    }else if(Constants.FROM.VIP_TASK.equals(fromStr)){
                        set_task_2_view(null);
                    }
                }

                @Override
                public void end(String fromStr) {

                }
            } , this);
        }
    }

    /**
     * Points balance from the launch intent, 0 if the extra is absent. It is lowered locally after
     * each draw and must stay above the draw cost for a round to be offered.
     */
    long integral;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery);
        ButterKnife.bind(this);
        tab_select = getIntent().getIntExtra("tab_select" , 0);
        integral = getIntent().getLongExtra("integral" , 0);
        initView();

        presenter_init();
    }


    /**
     * Fills the task list only for code 200 with data; empty or unparsable replies leave the list
     * unchanged.
     */
    private void set_task_2_view(String str){
        if(StringCheck.isEmptyString(str)){
            return;
        }
        LotteryTaskResult result = GsonParse.parseJson(str , LotteryTaskResult.class);
        if(result != null){
            if(result.getCode() == 200){
                if(result.getData() != null){
                    // A view cache as large as the list keeps up to that many off-screen rows
                    // bound instead of recycled.
                    alt2_list.setItemViewCacheSize(result.getData().size());
                    taskAdapter.setNewData(result.getData());
                }
            }
        }
    }

    private void set_luck_2_view(String str){
        // Cleared first so that an empty or failed reply leaves no stale result; a tap then shows
        // info_temp instead of flipping a card.
        resut_bean = null;
        if(StringCheck.isEmptyString(str)){
            return;
        }
        LotteryGetResult result = GsonParse.parseJson(str , LotteryGetResult.class);
        if(result != null){
            // The message is kept even on success, and a reply with no message keeps the previous
            // one.
            if(!StringCheck.isEmptyString(result.getMsg())){
                info_temp = result.getMsg();
            }
            if(result.getCode() == 200){
                // On failure resut_bean stays null.
                if(result.getData() != null){
                    resut_bean = result.getData();
                }
            }
        }
    }

    /**
     * Applies page info only for code 200 with data, and then asks for the prize list.
     */
    private void set_info_2_view(String str){
        if(StringCheck.isEmptyString(str)){
            return;
        }
        LotteryInfoResult result = GsonParse.parseJson(str , LotteryInfoResult.class);
        if(result != null){
            if(result.getCode() == 200){
                if(result.getData() != null){
                    set_info(result.getData() , true);
                }
            }
        }
    }

    /**
     * Stores the info and writes the draw cost, remaining draws and total amount into the labels.
     * load_list false is used after a local draw, when only the labels need updating.
     */
    private void set_info(LotteryInfoBean info , boolean load_list){
        infoBean = info;
        al_tab_l_txt2.setText(String.format(getString(R.string.lottery_lab1) , info.getConsume_integral()));
        al_number_txt.setText(String.format(getString(R.string.lottery_lab2) , info.getSurplus_times()));

        String lab3 = getString(R.string.lottery_lab3);
        // txt is the tail of lab3 + txt, so setTextViewStyle always finds it and colors the
        // amount.
        String txt = BaseActivity.format_price(info.getTotal()) + "元";
        setTextViewStyle(al_get_txt, lab3 + txt , txt , R.color.lottery_txt);

        al_get_arrow.setVisibility(View.VISIBLE);

        if(!load_list){
            return;
        }
        presenter.vip_prize_list();
    }

    /**
     * On a follow-up round it only swaps in the new cards. Otherwise it shows every card face up
     * and offers the start button only when infoBean is loaded, draws remain and integral is above
     * the cost. For example, 2 draws and 100 points at a cost of 50 show the button, while exactly
     * 50 points hide it.
     */
    private void set_list_2_view(String str){
        if(StringCheck.isEmptyString(str)){
            return;
        }
        LotteryListResult result = GsonParse.parseJson(str , LotteryListResult.class);
        if(result != null){
            if(result.getCode() == 200){
                if(result.getData() != null){
                    alt_list.setItemViewCacheSize(result.getData().size());
                    if(is_again){
                        adapter.restart(result.getData());
                    }else {
                        adapter.init_list(result.getData());
                        if(infoBean != null && infoBean.getSurplus_times() > 0 && integral > infoBean.getConsume_integral()){
                            alt_start_bd.setVisibility(View.VISIBLE);
                            alt_start.setVisibility(View.VISIBLE);
                            alt_start.setText("开始抽奖");
                            alt_start.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    start_luck();
                                }
                            });
                        }else{
                            alt_start_bd.setVisibility(View.GONE);
                            // Clearing the listener stops the label from starting a draw when no
                            // round is allowed.
                            alt_start.setOnClickListener(null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests the result first so the reply can arrive while the cards shuffle. The button hides
     * at once so a second start is blocked.
     */
    private void start_luck(){
        presenter.vip_start_luck();
        alt_start_bd.setVisibility(View.GONE);
        adapter.start();
    }

    /**
     * Colors the first occurrence of check inside text; check must occur in text, because indexOf
     * would return -1. Example: text "Total 12.50" with check "12.50" is colored from index 6 to
     * 11.
     */
    public void setTextViewStyle(TextView view, String text ,String check, int colorRes) {
        int index = text.indexOf(check);
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(colorRes));
        // SPAN_EXCLUSIVE_INCLUSIVE also colors any text inserted right after the span's end.
        spannableString.setSpan(colorSpan, index, index + check.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        view.setText(spannableString);
    }

    private void initView(){
        anvs_back_img_white.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        al_tab_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_tab_left();
            }
        });
        al_tab_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_tab_right();
            }
        });
        // Three columns of cards; the adapter keeps the RecyclerView so it can find the holders it
        // animates.
        alt_list.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new Adapter(new ArrayList<LotteryBean>() , alt_list);
        alt_list.setAdapter(adapter);

        alt2_list.setLayoutManager(new LinearLayoutManager(this));
        // Task rows call back here: type "0" opens the send-select screen, and any other type
        // opens the task screen with the task's name.
        taskAdapter = new TaskAdapter(this , new ArrayList<LotteryTaskBean>(), new TaskCallBack() {
            @Override
            public void go_task(LotteryTaskBean bean) {
                if("0".equals(bean.getType())){
                    SendSelectActivity.start(LotteryActivity.this);
                }else{
                    LotteryTaskActivity.start(LotteryActivity.this , bean.getName());
                }
            }

            @Override
            public void get_reward(LotteryTaskBean bean, int position) {
                // The row is marked done before the request, so it rebinds into the completed
                // state, which has no click listener, and cannot be claimed again from the list.
                bean.setStatus("2");
                taskAdapter.notifyItemChanged(position);
                presenter_init();
                presenter.vip_receive_task_reward(bean.getIntegral_task_id());
            }
        });
        alt2_list.setAdapter(taskAdapter);

        al_jilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               show_record_dialog();
            }
        });
        al_jifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_integrals_dialog();
            }
        });

        al_get_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawActivity.start(LotteryActivity.this);
            }
        });
        al_get_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawActivity.start(LotteryActivity.this);
            }
        });

        // Picks the starting tab from tab_select.
        if(tab_select == 0){
            show_tab_left();
        }else{
            show_tab_right();
        }
    }

    public void show_img(Context activity , String url , ImageView imageView){
        // An empty url clears the ImageView to the transparent drawable.
        if(StringCheck.isEmptyString(url)){
            Glide.with(activity).clear(imageView);
            imageView.setImageResource(R.drawable.transeparent);
            return;
        }
        // DATA keeps the original downloaded bytes in the disk cache rather than the resized
        // image.
        RequestOptions options = new RequestOptions().error(R.drawable.transeparent).// 当加载错误(包括load的url为null)时显示的图片
                placeholder(R.drawable.transeparent).//当加载时显示的图片
                fallback(R.drawable.transeparent).//当load的url为空时显示的图片
                skipMemoryCache(true).//不使用内存缓存
                diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(activity)
                .load(url)
                .apply(options)
                .into(imageView);
    }
    /**
     * Runs when a face-down card is tapped. The click handler has already set lucked; it is cleared
     * here when no draw result has arrived yet, so the cards can be tapped again.
     */
    private void start_anim(final Adapter.Holder holder , final int position){
        if(resut_bean == null){
            if(!StringCheck.isEmptyString(info_temp)){
                ToastUtils.showToast(LotteryActivity.this,info_temp);
            }
            adapter.lucked = false;
            return;
        }
        // Prevents a second flip from starting while one is still running.
        if(objectAnimator != null && objectAnimator.isRunning()){
            return;
        }
        // One full 360-degree turn over 500 ms; the prize face is prepared when the turn starts
        // and revealed when it ends.
        objectAnimator = ObjectAnimator.ofFloat(holder.alti_b, "rotationY" , 0f,360f);
        objectAnimator.setDuration(500);
        objectAnimator.setInterpolator(new AccelerateInterpolator());
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The card shows its back during the turn. Meanwhile the hidden face receives the
                // result, which is also written into the list so a rebind keeps this prize.
                holder.ill_show.setVisibility(View.VISIBLE);
                holder.ill_result.setVisibility(View.GONE);
                holder.ill_r_txt2.setText(resut_bean.getName());
                show_img(LotteryActivity.this, resut_bean.getImage() , holder.ill_r_img);
                adapter.set_item_by_position(position , resut_bean);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                holder.ill_show.setVisibility(View.GONE);
                holder.ill_result.setVisibility(View.VISIBLE);
                // Local bookkeeping for one draw: for example, 3 draws and 200 points at a cost of
                // 50 become 2 draws and 150 points. The labels refresh without reloading the list,
                // and then the dialog opens.
                infoBean.setSurplus_times(infoBean.getSurplus_times() - 1);
                integral = integral - infoBean.getConsume_integral();
                set_info(infoBean , false);
                show_dialog();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    /**
     * Prize cards. show_all true shows every prize face up and blocks drawing. lucked true means a
     * card was tapped this round, which blocks further taps until a tap with no result or a list
     * reload clears it.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.Holder>{

        private List<LotteryBean> list;
        private final RecyclerView recyclerView;
        private boolean show_all = false;
        private boolean lucked = false;

        /**
         * Replaces the prize at a position with the draw result, just before the card flips.
         */
        public void set_item_by_position(int position , LotteryBean bean){
            list.set(position , bean);
        }

        public Adapter(List<LotteryBean> paramsList ,RecyclerView recyclerView) {
            this.list = paramsList;
            this.recyclerView = recyclerView;
            setHasStableIds(true);
        }

        /**
         * Fresh round: new prizes, all face up, with taps allowed once start() has turned them
         * face down.
         */
        public void init_list(List<LotteryBean> paramsList){
            this.list = paramsList;
            show_all = true;
            lucked = false;
            notifyDataSetChanged();
        }
        /**
         * Follow-up round with the current cards: shows them face up, then runs start() at once to
         * flip and shuffle them.
         */
        public void restart(){
            show_all = true;
            lucked = false;
            notifyDataSetChanged();
            start();
        }
        /**
         * Swaps in the reloaded prizes for a follow-up round and leaves show_all alone, because
         * start() clears it after its delay.
         */
        public void restart(List<LotteryBean> paramsList){
            this.list = paramsList;
            lucked = false;
            notifyDataSetChanged();
        }

        /**
         * Spins every card, then after 500 ms (the spin length) moves each card and sets show_all
         * false so taps can draw. Each position must have a laid-out holder at both moments.
         */
        public void start(){
            for (int i = 0; i < list.size(); i++) {
                start_begin_anim((Holder) recyclerView.findViewHolderForLayoutPosition(i));
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < list.size(); i++) {
                        Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(i);
                        // Offsets of minus left and minus top send the card to the grid's top-left
                        // corner; a card at left 300, top 200 moves by -300 and -200.
                        start_move_anim(holder.itemView , holder.itemView.getLeft() * -1 , holder.itemView.getTop() * -1);
                    }
                    show_all = false;
                }
            } , 500);
        }

        /**
         * Keyframes 0, offset, offset, 0 over 1050 ms move the card out, hold it and bring it
         * back, each leg taking a third of the run; both axes play together.
         */
        private void start_move_anim(View view , float left  , float top){
            AnimatorSet set = new AnimatorSet();
            ObjectAnimator moveX = ObjectAnimator.ofFloat(view, "translationX", 0f , left , left,  0f);
            ObjectAnimator moveY = ObjectAnimator.ofFloat(view, "translationY", 0f , top , top,  0f);

            set.setDuration(1050);
            set.play(moveX).with(moveY);
            set.start();
        }
        /**
         * One 500 ms turn that leaves the card on its back when it ends.
         */
        private void start_begin_anim(final Holder holder){
            ObjectAnimator spinAnimator = ObjectAnimator.ofFloat(holder.alti_b, "rotationY" , 0f,360f);
            spinAnimator.setDuration(500);
            spinAnimator.setInterpolator(new AccelerateInterpolator());
            spinAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }
                @Override
                public void onAnimationEnd(Animator animation) {
                    holder.ill_show.setVisibility(View.VISIBLE);
                    holder.ill_result.setVisibility(View.GONE);
                }
                @Override
                public void onAnimationCancel(Animator animation) {
                }
                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            spinAnimator.start();
        }


        public void setList(List<LotteryBean> list) {
            this.list = list;
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
        }

        @Override
        public Holder onCreateViewHolder(final ViewGroup parent, int i) {
            View inflate = getLayoutInflater().inflate(R.layout.item_lottery_layout , parent , false);
            return new Holder(inflate);
        }

        /**
         * show_all picks which face is shown. The click listener is set again on every bind and
         * captures this holder and position.
         */
        @Override
        public void onBindViewHolder(final Holder holder, final int position) {
            if(show_all){
                holder.ill_show.setVisibility(View.GONE);
                holder.ill_result.setVisibility(View.VISIBLE);
            }else{
                holder.ill_show.setVisibility(View.VISIBLE);
                holder.ill_result.setVisibility(View.GONE);
            }
            holder.ill_r_txt2.setText(list.get(position).getName());
            show_img(LotteryActivity.this , list.get(position).getImage(),holder.ill_r_img );

            holder.alti_b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only one card per round can start a draw, and none can while the cards are
                    // face up.
                    if(lucked){
                        return;
                    }
                    if(!show_all){
                        lucked = true;
                        start_anim(holder, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        /**
         * alti_b is the card that turns and takes taps; ill_show is its back, and ill_result is
         * its prize face with the image and name.
         */
        public class Holder extends RecyclerView.ViewHolder {
            RelativeLayout alti_b;
            FrameLayout ill_show;
            RelativeLayout ill_result;
            ImageView ill_r_img;
            TextView ill_r_txt2;

            public Holder(View view) {
                super(view);
                alti_b = (RelativeLayout) view.findViewById(R.id.alti_b);

                ill_show = (FrameLayout) view.findViewById(R.id.ill_show);
                ill_result = (RelativeLayout) view.findViewById(R.id.ill_result);
                ill_r_img = (ImageView) view.findViewById(R.id.ill_r_img);
                ill_r_txt2 = (TextView) view.findViewById(R.id.ill_r_txt2);

            }
        }
    }


    /**
     * Row actions raised by TaskAdapter: go_task for an undone task, and get_reward with the row's
     * adapter position for a task ready to claim.
     */
    public interface TaskCallBack {
        void go_task(LotteryTaskBean bean);
        void get_reward(LotteryTaskBean bean , int position);
    }

    /**
     * Task rows, all using the layout registered for item type 0; each row's views come from the
     * ButterKnife-bound Holder.
     */
    public class TaskAdapter extends BaseMultiItemQuickAdapter<LotteryTaskBean, TaskAdapter.Holder> {
        private final Context context;
        private final TaskCallBack callBack;
        public TaskAdapter(Context context , List<LotteryTaskBean> params, TaskCallBack callBack) {
            super(params);
            this.context = context;
            this.callBack = callBack;
            addItemType(0, R.layout.item_new_lottery_task_layout);
        }

        @Override
        protected void convert(final Holder helper, final LotteryTaskBean item) {
            helper.inltl_name.setText(item.getName());
            show_img(mContext, item.getIcon() , helper.inltl_img);
            helper.inltl_number.setText("+" + item.getReward_value());
            helper.inltl_des.setText("当天抽奖机会 + " + item.getReward_value());

            // Reward type "0" shows the icon and the plus number; any other type shows the
            // description line instead.
            if("0".equals(item.getReward_type())){
                helper.inltl_gz.setVisibility(View.VISIBLE);
                helper.inltl_number.setVisibility(View.VISIBLE);
                helper.inltl_des.setVisibility(View.GONE);
            }else{
                helper.inltl_gz.setVisibility(View.GONE);
                helper.inltl_number.setVisibility(View.GONE);
                helper.inltl_des.setVisibility(View.VISIBLE);
            }

            // Status "0" means do the task, "1" means claim the reward, and any other value shows
            // the task as completed with its click listener cleared.
            if("0".equals(item.getStatus())){
                helper.inltl_state.setText("做任务");
                helper.inltl_state.setBackgroundResource(R.drawable.shape_lottery_task_line_bg);
                helper.inltl_state.setTextColor(getResources().getColor(R.color.lottery_txt_task));
                helper.inltl_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.go_task(item);
                    }
                });
            }else if("1".equals(item.getStatus())){
                helper.inltl_state.setText("领取");
                helper.inltl_state.setBackgroundResource(R.drawable.shape_lottery_task_bg);
                helper.inltl_state.setTextColor(getResources().getColor(R.color.white));
                helper.inltl_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so it stays correct if rows shift
                        // after binding.
                        callBack.get_reward(item , helper.getAbsoluteAdapterPosition());
                    }
                });
            }else{
                helper.inltl_state.setText("已完成");
                helper.inltl_state.setBackgroundResource(R.drawable.shape_lottery_task_gray_bg);
                helper.inltl_state.setTextColor(getResources().getColor(R.color.text_color2));
                helper.inltl_state.setOnClickListener(null);
            }
        }

        public class Holder extends BaseViewHolder{

            @BindView(R.id.inltl_img)
            ImageView inltl_img;
            @BindView(R.id.inltl_state)
            TextView inltl_state;
            @BindView(R.id.inltl_name)
            TextView inltl_name;
            @BindView(R.id.inltl_gz)
            ImageView inltl_gz;
            @BindView(R.id.inltl_number)
            TextView inltl_number;
            @BindView(R.id.inltl_des)
            TextView inltl_des;

            /**
             * Binds the annotated fields from this row's view.
             */
            public Holder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

    }

}
