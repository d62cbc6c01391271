/*
 * Screen for composing a post as a picture set, a single video, or a coloured text card, with
 * optional labels and an "original" toggle. onCreate restores any saved draft, which is read once
 * and then wiped, and picks the mode from the draft or the intent. It builds the media grid and
 * then calls get_config, which leads to config_2_view: that applies the limits and labels, lays
 * out the mode, chooses colour and text, and opens the album picker. Picked media come back
 * through onActivityResult into comput_list, whose list always keeps a single "add" placeholder as
 * its last item while there is room. On commit, PIC and VIDEO upload the media through
 * SendUpLoadHelper before calling works_publish; TAG publishes the card text with its colour as
 * hex. Back or cancel offers to store the current state as the draft.
 */
package towin.xzs.v2.new_version.send;

import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.Utils.SoftInputMethodUtil;
import towin.xzs.v2.Utils.SoftKeyBoardListener;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.watch.view.ImageWatchActivity;
import towin.xzs.v2.album.AlbumSelectActivity;
import towin.xzs.v2.album.entity.LocalMedia;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.course.bean.Item;
import towin.xzs.v2.course.view.LoadingDialog;
import towin.xzs.v2.dialog.SaveDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.my_order.bean.CodeResult;
import towin.xzs.v2.new_version.bean.SendConfigBean;
import towin.xzs.v2.new_version.bean.SendSaveBean;
import towin.xzs.v2.new_version.bean.result.SendConfigResult;
import towin.xzs.v2.nj_english.StringCheck;

public class SendActivity extends BaseFragmentActivity {
    /**
     * Default limits. config_2_view overwrites these statics from the server config, so the new
     * values stay in effect for later instances in the same process.
     */
    private static int PIC_MAX_SELECT = 6;
    private static int VIDEO_MAX_SELECT = 1;

    /**
     * Intent extra selecting the starting mode: 0 picture, 1 video, 2 text card. onCreate reads 0
     * when it is absent.
     */
    private static final String TYPE_KEY = "type_key";
    /**
     * SEND_SAVE and SAVE_KEY are the pair passed to SharePreferenceUtil under which the draft is
     * stored as Gson JSON.
     */
    public static final String SAVE_KEY = "info";
    public static final String SEND_SAVE = "send_save";
    @BindView(R.id.ns_cancel)
    TextView ns_cancel;
    @BindView(R.id.ns_color_bt)
    LinearLayout ns_color_bt;
    @BindView(R.id.ns_color_img)
    ImageView ns_color_img;
    @BindView(R.id.ns_edit)
    EditText ns_edit;
    @BindView(R.id.ns_bottom)
    View ns_bottom;
    @BindView(R.id.ns_recycle)
    RecyclerView ns_recycle;
    @BindView(R.id.ns_edit_2)
    EditText ns_edit_2;
    @BindView(R.id.ns_edit_2_count)
    TextView ns_edit_2_count;
    @BindView(R.id.ns_bd)
    LinearLayout ns_bd;
    @BindView(R.id.ns_tag_bd)
    LinearLayout ns_tag_bd;
    @BindView(R.id.ns_send_tag)
    LinearLayout ns_send_tag;
    @BindView(R.id.ns_comit)
    TextView ns_comit;
    @BindView(R.id.sn_img)
    LinearLayout sn_img;
    @BindView(R.id.sn_video)
    LinearLayout sn_video;
    @BindView(R.id.sn_call)
    LinearLayout sn_call;
    @BindView(R.id.sn_bottom_bd)
    RelativeLayout sn_bottom_bd;
    @BindView(R.id.sn_yc)
    LinearLayout sn_yc;
    @BindView(R.id.sn_yc_img)
    ImageView sn_yc_img;
    @BindView(R.id.sn_yc_text)
    TextView sn_yc_text;
    @BindView(R.id.ns_tag_click)
    FrameLayout ns_tag_click;
    @BindView(R.id.ns_tag_img)
    ImageView ns_tag_img;
    @BindView(R.id.ns_tag_count)
    TextView ns_tag_count;
    @BindView(R.id.ns_tag_flow)
    FlowLayout ns_tag_flow;

    /**
     * Last media selection seen in each mode, refreshed by check_comit_state. init_bottom_show
     * uses it so switching between picture and video brings the other mode's picks back.
     */
    private List<LocalMedia> pic_list;
    private List<LocalMedia> video_list;
    /**
     * Labels the user has ticked, in click order. set_tag_view recreates it, and get_tags joins it
     * for publishing.
     */
    private List<String> selected_tag;
    private SelectAdapter adapter;
    /**
     * Copied from PIC_MAX_SELECT or VIDEO_MAX_SELECT by init_bottom_show. It is still 0 when
     * onCreate first fills the adapter, so that first list gets no placeholder.
     */
    private int max_select;
    private SendType send_type;
    private SendUpLoadHelper upload_helper;
    /**
     * Card colour chosen by change_color. It is saved in the draft and sent as hex for text-card
     * posts.
     */
    private int bg_color;
    private LoadingDialog loadingDialog;
    /**
     * 1 when the "original" toggle is on, 0 otherwise. It is restored from the draft and saved
     * back with it.
     */
    private int original = 0;
    private SaveDialog save_dialog;
    /**
     * Draft read once in onCreate. While it is non-null, config_2_view does not open the album
     * automatically.
     */
    private SendSaveBean save_bean;
    private SendConfigBean config_bean;

    /**
     * Leaves TYPE_KEY unset, so the screen opens in picture mode unless a draft says otherwise.
     */
    public static void start(BaseFragmentActivity ac, SendConfigBean config_bean) {
        Intent intent = new Intent(ac, SendActivity.class);
        intent.putExtra("config_bean", config_bean);
        ac.startActivity(intent);
    }

    public static void start_pic(BaseFragmentActivity ac, SendConfigBean config_bean) {
        Intent intent = new Intent(ac, SendActivity.class);
        intent.putExtra(TYPE_KEY, 0);
        intent.putExtra("config_bean", config_bean);
        ac.startActivity(intent);
    }

    public static void start_video(BaseFragmentActivity ac, SendConfigBean config_bean) {
        Intent intent = new Intent(ac, SendActivity.class);
        intent.putExtra(TYPE_KEY, 1);
        intent.putExtra("config_bean", config_bean);
        ac.startActivity(intent);
    }

    public static void start_tag(BaseFragmentActivity ac, SendConfigBean config_bean) {
        Intent intent = new Intent(ac, SendActivity.class);
        intent.putExtra(TYPE_KEY, 2);
        intent.putExtra("config_bean", config_bean);
        ac.startActivity(intent);
    }

    /**
     * Dismisses any earlier loading dialog before showing a new one, so only one is on screen; it
     * cannot be cancelled by the user.
     */
    private void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(this, getResources().getColor(R.color.text_color_green));
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    private void dismissLoading() {
        if (loadingDialog != null &&
                loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * If nothing is worth keeping, the screen simply closes. If the save dialog is already
     * showing, this call only dismisses it and stays. Otherwise the dialog's ok saves the draft
     * and closes, and its cancel discards the stored draft and closes.
     */
    private void show_save() {
        if (!check_show_save()) {
            finish();
            return;
        }
        if (save_dialog != null &&
                save_dialog.isShowing()) {
            save_dialog.dismiss();
            return;
        }
        save_dialog = new SaveDialog(this, new SaveDialog.CallBack() {
            @Override
            public void ok() {
                save_now_info();
                finish();
            }

            @Override
            public void cancel() {
                // Writes null under the draft key so a draft left from earlier is discarded.
                SharePreferenceUtil.setPrefString(SendActivity.this, SEND_SAVE, SAVE_KEY, null);
                finish();
            }
        });
        save_dialog.show();
    }

    private void dismissSave() {
        if (save_dialog != null &&
                save_dialog.isShowing()) {
            save_dialog.dismiss();
        }
    }

    /**
     * PIC and VIDEO are worth saving when any media is picked or the description is not blank. TAG
     * looks only at the card text. Because change_color fills that text with a preset, TAG mode
     * usually counts as worth saving unless the user cleared it.
     */
    private boolean check_show_save() {
        List<LocalMedia> list = adapter.get_no_add_list();
        if (send_type == SendType.PIC || send_type == SendType.VIDEO) {
            if (list == null || list.size() == 0) {
                return !StringCheck.isEmptyString(ns_edit.getText().toString().trim());
            } else {
                return true;
            }
        } else {
            return !StringCheck.isEmptyString(ns_edit_2.getText().toString().trim());
        }
    }

    /**
     * Type is stored as 0, 1 or 2 to match TYPE_KEY. In TAG mode locals stays null, so no media
     * list goes into the draft.
     */
    private void save_now_info() {
        String edit = ns_edit.getText().toString().trim();
        String content = ns_edit_2.getText().toString().trim();
        int type;
        List<LocalMedia> locals = null;
        if (send_type == SendType.PIC || send_type == SendType.VIDEO) {
            locals = adapter.get_no_add_list();
            type = (send_type == SendType.PIC) ? 0 : (send_type == SendType.VIDEO ? 1 : 2);
        } else {
            type = 2;
        }

        SendSaveBean bean = new SendSaveBean(locals, selected_tag, edit, content, original, type, bg_color);
        SharePreferenceUtil.setPrefString(this, SEND_SAVE, SAVE_KEY, new Gson().toJson(bean));
    }

    /**
     * The draft is deleted as soon as it is read, so a given draft is restored at most once even
     * if the user then leaves without saving.
     */
    private SendSaveBean get_save_bean() {
        String json = SharePreferenceUtil.getPrefString(this, SEND_SAVE, SAVE_KEY, null);
        if (StringCheck.isEmptyString(json)) {
            return null;
        }
        SendSaveBean bean = new Gson().fromJson(json, SendSaveBean.class);
        SharePreferenceUtil.setPrefString(this, SEND_SAVE, SAVE_KEY, null);
        return bean;
    }

    /**
     * A config passed in the intent skips the network call. An error, an empty body, another
     * request tag or a non-200 code all still reach config_2_view with whatever config_bean holds,
     * so the screen falls back to the defaults.
     */
    private void get_config() {
        if (config_bean != null) {
            config_2_view();
            return;
        }
        new PresenterImpl(new HttpView() {
            @Override
            public void success(String json, String from) {
                if (!StringCheck.isEmptyString(json)) {
                    if (from.equals(Constants.FROM.WORKS_CONFIG)) {
                        SendConfigResult result = GsonParse.parseJson(json, SendConfigResult.class);
                        if (result != null && 200 == result.getCode()) {
                            config_bean = result.getData();
                            config_2_view();
                            // Returning here keeps config_2_view from also running at the fallback
                            // call below.
                            return;
                        }
                    }
                }
                config_2_view();
            }

            @Override
            public void error(String from, String message) {
                config_2_view();
            }

            @Override
            public void end(String from) {

            }
        }, this).works_config();
    }

    /**
     * The limits must be set before init_bottom_show, because it copies them into max_select,
     * which the album request and the placeholder logic read. change_color(true) restores the
     * draft's colour and text when there is a draft. start_2_album does nothing in TAG mode.
     */
    private void config_2_view() {
        if (config_bean != null) {
            PIC_MAX_SELECT = config_bean.getPhotoMaxNum();
            VIDEO_MAX_SELECT = config_bean.getVideoMaxNum();
        }
        set_tag_view();
        init_bottom_show();
        change_color(true);

        if (save_bean != null) {
            return;
        }

        start_2_album();
    }

    /**
     * Builds one chip per config label and preselects those that appear in the draft's tag list. A
     * draft tag that is no longer among the labels is dropped. Nothing is built, and ns_tag_click
     * gets no listener, when the config has no labels.
     */
    private void set_tag_view() {
        selected_tag = new ArrayList<>();
        if (config_bean != null &&
                config_bean.getLabels() != null &&
                config_bean.getLabels().size() != 0) {
            // Clears chips from an earlier call before adding the current labels.
            ns_tag_flow.removeAllViews();

            for (int i = 0; i < config_bean.getLabels().size(); i++) {
                View view = getLayoutInflater().inflate(R.layout.item_new_4_send_tag_layout, null);
                TextView txt = view.findViewById(R.id.in4st_txt);
                String label = config_bean.getLabels().get(i);
                txt.setText(label);

                if (save_bean != null
                        && save_bean.getTag_list() != null
                        && save_bean.getTag_list().contains(label)) {
                    selected_tag.add(label);

                    txt.setTextColor(getResources().getColor(R.color.text_color_green));
                    txt.setBackgroundResource(R.drawable.shape_new_green_line_bg_r15);

                    // The count text is written after each preselected chip, so it ends up showing
                    // the total number restored.
                    if (selected_tag.size() > 0) {
                        ns_tag_count.setText("已选" + selected_tag.size() + "个");
                    }
                }

                // Each tap toggles the label in selected_tag and switches the chip between green
                // and grey styles.
                txt.setOnClickListener(view_1 -> {
                    if (selected_tag.contains(label)) {
                        selected_tag.remove(label);

                        txt.setTextColor(getResources().getColor(R.color.text_color2));
                        txt.setBackgroundResource(R.drawable.shape_new_gary_line_bg_r15);
                    } else {
                        selected_tag.add(label);

                        txt.setTextColor(getResources().getColor(R.color.text_color_green));
                        txt.setBackgroundResource(R.drawable.shape_new_green_line_bg_r15);
                    }
                    if (selected_tag.size() > 0) {
                        ns_tag_count.setText("已选" + selected_tag.size() + "个");
                    }
                });
                ns_tag_flow.addView(view);
            }
            // Toggles the chip area. While the chips are visible the "selected N" count is hidden,
            // and the reverse when they are collapsed.
            ns_tag_click.setOnClickListener(view -> {
                if (ns_tag_flow.getVisibility() != View.VISIBLE) {
                    ns_tag_flow.setVisibility(View.VISIBLE);
                    ns_tag_img.setImageResource(R.mipmap.ic_new_arrow_down_lite);
                    ns_tag_count.setVisibility(View.GONE);
                } else {
                    ns_tag_flow.setVisibility(View.GONE);
                    ns_tag_count.setVisibility(View.VISIBLE);
                    ns_tag_img.setImageResource(R.mipmap.ic_new_arrow_right_lite);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_send);
        ButterKnife.bind(this);

        // A config passed by the start methods saves the network call in get_config.
        if (getIntent().getSerializableExtra("config_bean") != null) {
            config_bean = (SendConfigBean) getIntent().getSerializableExtra("config_bean");
        }

        int type = getIntent().getIntExtra(TYPE_KEY, 0);
        save_bean = get_save_bean();
        // A draft overrides the intent's mode so it reopens in the mode it was saved from.
        if (save_bean != null) {
            type = save_bean.getType();

            original = save_bean.getOriginal();
        }
        // Every mode restores the description into ns_edit. This happens before its watcher is
        // attached below, so the restore does not overwrite the card text.
        switch (type) {
            case 0:
                send_type = SendType.PIC;
                if (save_bean != null) {
                    ns_edit.setText(save_bean.getEdit_info());
                }
                break;
            case 1:
                send_type = SendType.VIDEO;
                if (save_bean != null) {
                    ns_edit.setText(save_bean.getEdit_info());
                }
                break;
            case 2:
                send_type = SendType.TAG;
                if (save_bean != null) {
                    ns_edit.setText(save_bean.getEdit_info());
                }
                break;
        }
        // Fades children of ns_bd in and out as init_bottom_show toggles their visibility.
        LayoutTransition transitioner = new LayoutTransition();
        transitioner.setAnimator(LayoutTransition.APPEARING, getAlphaAnimator(0, 1));
        transitioner.setAnimator(LayoutTransition.DISAPPEARING, getAlphaAnimator(1, 0));
        // 给最外层布局加上动画
        ns_bd.setLayoutTransition(transitioner);

        // The bottom bar buttons bounce-scale in and out when a mode hides or shows them.
        LayoutTransition transit = new LayoutTransition();
        transit.setAnimator(LayoutTransition.APPEARING, getScaleAnimator(0, 1));
        transit.setAnimator(LayoutTransition.DISAPPEARING, getScaleAnimator(1, 0));
        sn_bottom_bd.setLayoutTransition(transit);

        // 返回键
        ns_cancel.setOnClickListener(view -> {
            show_save();
        });

        // Draft media seed the adapter, but init_bottom_show later replaces the list with the one
        // for the current mode.
        List<LocalMedia> need_add_media = new ArrayList<>();
        if (save_bean != null
                && save_bean.getMedia_list() != null) {
            need_add_media = save_bean.getMedia_list();
        }
        // Deletion is handled inside SelectAdapter.convert, so delet has nothing to do here.
        adapter = new SelectAdapter(need_add_media, new CallBack() {
            @Override
            public void delet() {
            }

            @Override
            public void add() {
                start_2_album();
            }

            @Override
            public void item_click(View view, int i) {
                jump2_watch(view, i);
            }
        });
        // Four cells per row.
        ns_recycle.setLayoutManager(new GridLayoutManager(this, 4));
        ns_recycle.setAdapter(adapter);
        // With max_select still 0, get_list only filters out placeholders. For example, two draft
        // images give [img, img] with no add cell until config_2_view rebuilds the list.
        adapter.setNewData(get_list(null));

        // 拖拽排序
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

            // Only real media can be dragged, in any direction; swipe flags are 0, so swiping is
            // off.
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (!adapter.getData().get(viewHolder.getAbsoluteAdapterPosition()).isShow_add()) {
                    return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                }
                return 0;
            }

            // Moves that start or end on the add placeholder, or stay in place, are accepted but
            // change nothing. This keeps the placeholder last, which get_no_add_size and
            // jump2_watch rely on.
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAbsoluteAdapterPosition();
                int toPosition = target.getAbsoluteAdapterPosition();

                // 加号不参与拖动
                if (adapter.getData().get(fromPosition).isShow_add()) {
                    return true;
                }
                if (adapter.getData().get(toPosition).isShow_add()) {
                    return true;
                }
                //没有移动 取消操作
                if (fromPosition == toPosition) {
                    return true;
                }
                // Positions are checked to be in range before the swap and the move notification
                // keep the data and the grid in step.
                if (fromPosition >= 0 && fromPosition <= adapter.getData().size() && toPosition >= 0 && toPosition <= adapter.getData().size()) {
                    //交换出来
                    Collections.swap(adapter.getData(), fromPosition, toPosition);
                    //刷新适配器因为数据移动了
                    adapter.notifyItemMoved(fromPosition, toPosition);
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }
        };

        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(ns_recycle);

        // Pads ns_bottom to the keyboard height while the keyboard is open, so the layout above
        // stays in view; the padding drops to 0 when it closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ns_bottom.getLayoutParams();
                params.height = height;
                ns_bottom.requestLayout();
            }

            @Override
            public void keyBoardHide(int height) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ns_bottom.getLayoutParams();
                params.height = 0;
                ns_bottom.requestLayout();
            }
        });

        // Shows the restored "original" state: the outlined style for 0, the green filled style
        // for 1.
        if (original == 0) {
            sn_yc.setBackgroundResource(R.drawable.shape_new_line_bg_r15);
            sn_yc_img.setImageResource(R.drawable.ic_new_svg_tag_black);
            sn_yc_text.setTextColor(getResources().getColor(R.color.text_color1));
        } else {
            sn_yc.setBackgroundResource(R.drawable.shape_new_green_bg_r15);
            sn_yc_img.setImageResource(R.drawable.ic_new_svg_tag_white);
            sn_yc_text.setTextColor(getResources().getColor(R.color.white));
        }

        // Flips original between 0 and 1 and swaps the styling to match.
        sn_yc.setOnClickListener(view -> {
            if (original == 0) {
                original = 1;
                sn_yc.setBackgroundResource(R.drawable.shape_new_green_bg_r15);
                sn_yc_img.setImageResource(R.drawable.ic_new_svg_tag_white);
                sn_yc_text.setTextColor(getResources().getColor(R.color.white));
            } else {
                original = 0;
                sn_yc.setBackgroundResource(R.drawable.shape_new_line_bg_r15);
                sn_yc_img.setImageResource(R.drawable.ic_new_svg_tag_black);
                sn_yc_text.setTextColor(getResources().getColor(R.color.text_color1));
            }
        });

        // Each mode button switches send_type. init_bottom_show then hides the current mode's own
        // button and reloads that mode's media.
        sn_img.setOnClickListener(view -> {
            send_type = SendType.PIC;
            init_bottom_show();
        });

        sn_video.setOnClickListener(view -> {
            send_type = SendType.VIDEO;
            init_bottom_show();
        });

        sn_call.setOnClickListener(view -> {
            send_type = SendType.TAG;
            init_bottom_show();
        });

        // Spins the colour icon a full turn and picks a new random colour and text. Passing false
        // means the draft values are ignored.
        ns_color_bt.setOnClickListener(view -> {
            rotation_view(ns_color_img);
            change_color(false);
        });

        ns_edit_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            // Runs on every edit, including the programmatic setText calls from change_color and
            // the ns_edit watcher. The counter shows the trimmed length against 100.
            @Override
            public void afterTextChanged(Editable s) {
                check_comit_state();
                ns_edit_2_count.setText(ns_edit_2.getText().toString().trim().length() + "/100");
            }
        });

        ns_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            // Clearing the description re-randomises the card. Any non-blank description is copied
            // into the card text, which in turn fires the ns_edit_2 watcher.
            @Override
            public void afterTextChanged(Editable s) {
                String trim = ns_edit.getText().toString().trim();
                if (StringCheck.isEmptyString(trim)) {
                    change_color(false);
                } else {
                    ns_edit_2.setText(trim);
                }
            }
        });

        ns_comit.setOnClickListener(view -> comit_2_net());
        check_comit_state();

        // Runs last because config_2_view needs the adapter, the watchers and the views set up
        // above.
        get_config();
    }

    /**
     * The presenter is built first so the upload callback can publish through it. A 200 reply
     * shows the server message and closes the screen. Any other reply shows the server message, or
     * a default retry text when there is none.
     */
    private void comit_2_net() {
        showLoading();
        Presenter presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String json, String from) {
                if (!StringCheck.isEmptyString(json)) {
                    if (from.equals(Constants.FROM.WORKS_PUBLISH)) {
                        CodeResult result = GsonParse.parseJson(json, CodeResult.class);
                        dismissLoading();
                        if (result != null &&
                                result.getCode() == 200) {
                            ToastUtils.showToast(SendActivity.this, result.getMsg());
                            SendActivity.this.finish();
                        } else {
                            String message = (result != null && !StringCheck.isEmptyString(result.getMsg()))
                                    ? result.getMsg() : "发布失败请重试";
                            ToastUtils.showToast(SendActivity.this, message);
                        }
                    }
                }
            }

            @Override
            public void error(String from, String message) {
                ToastUtils.showToast(SendActivity.this, "发布失败请重试");
                dismissLoading();
            }

            @Override
            public void end(String from) {

            }
        }, this);
        // Media snapshot taken once, so the upload and the duration below use the same list even
        // if the grid changes meanwhile.
        List<LocalMedia> list = adapter.get_no_add_list();
        if (send_type == SendType.PIC || send_type == SendType.VIDEO) {
            String des = ns_edit.getText().toString().trim();
            if (upload_helper == null) {
                upload_helper = new SendUpLoadHelper();
            }
            upload_helper.startUp2Oss(list, new SendUpLoadHelper.CallBack() {
                @Override
                public void scuess(String link) {
                    String path = null;
                    String video = null;
                    String duration = null;
                    if (send_type == SendType.PIC) {
                        path = link;
                    } else if (send_type == SendType.VIDEO) {
                        video = link;

                        //视频时长，转成整数秒
                        duration = String.valueOf((int) ((list.get(0).getDuration() / 1000f)));
                    }
                    presenter.works_publish(path, video, des, get_tags(), null, duration);
                }

                @Override
                public void error() {
                    // The dialog and toast are posted to the UI thread, whichever thread the
                    // helper calls back on.
                    SendActivity.this.runOnUiThread(() -> {
                        dismissLoading();
                        ToastUtils.showToast(SendActivity.this, "上传失败请重试");
                    });
                }
            });

        } else {
            // Text cards send only the card text, the tags and bg_color converted by
            // StringCheck.toHexEncoding.
            presenter.works_publish(null, null, ns_edit_2.getText().toString().trim(), get_tags(), StringCheck.toHexEncoding(bg_color), null);
        }
    }

    /**
     * Joins the labels in click order: ["a","b","c"] gives "a,b,c". No labels gives null rather
     * than an empty string.
     */
    private String get_tags() {
        if (selected_tag == null
                || selected_tag.size() == 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selected_tag.size(); i++) {
            builder.append(selected_tag.get(i));
            if (i != (selected_tag.size() - 1)) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * The adapter position is used directly as the index into the filtered list. This works
     * because the add placeholder only ever sits last. Each entry is flagged as video when its
     * mime type equals LocalMedia.TYPE_VIDEO.
     */
    private void jump2_watch(View view, int position) {
        if (adapter == null) {
            return;
        }
        final List<LocalMedia> list = adapter.get_no_add_list();
        List<Item> watch_list = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            watch_list.add(new Item(list.get(i).getPath(), LocalMedia.TYPE_VIDEO == list.get(i).getMimeType()
            ));
        }

        ImageWatchActivity.start(SendActivity.this,
                position, watch_list, view);
    }

    /**
     * Media modes need at least one real item; TAG needs non-blank card text. The same pass also
     * records the current selection as that mode's pic_list or video_list.
     */
    private void check_comit_state() {
        if (send_type == SendType.PIC || send_type == SendType.VIDEO) {
            if (adapter.get_no_add_size() != 0) {
                ns_comit.setEnabled(true);
                ns_comit.setClickable(true);
            } else {
                ns_comit.setEnabled(false);
                ns_comit.setClickable(false);
            }
            if (send_type == SendType.PIC) {
                pic_list = adapter.get_no_add_list();
            } else if (send_type == SendType.VIDEO) {
                video_list = adapter.get_no_add_list();
            }
        } else {
            if (!StringCheck.isEmptyString(ns_edit_2.getText().toString().trim())) {
                ns_comit.setEnabled(true);
                ns_comit.setClickable(true);
            } else {
                ns_comit.setEnabled(false);
                ns_comit.setClickable(false);
            }
        }
    }

    /**
     * Asks the album for only the free slots. For example, max_select 6 with 2 picked requests 4.
     * Video mode adds the configured maximum duration when a config exists. TAG mode opens
     * nothing.
     */
    private void start_2_album() {
        if (send_type == SendType.PIC) {
            AlbumSelectActivity.start(SendActivity.this,
                    max_select - adapter.get_no_add_size(), false);
        } else if (send_type == SendType.VIDEO) {
            if (config_bean != null) {
                AlbumSelectActivity.start(SendActivity.this,
                        max_select - adapter.get_no_add_size(), true, config_bean.getVideoMaximumDuration());
            } else {
                AlbumSelectActivity.start(SendActivity.this,
                        max_select - adapter.get_no_add_size(), true);
            }
        }
    }

    /**
     * is_save is true only from config_2_view: the draft colour is used unless it is 0, and the
     * draft text unless it is empty. Otherwise a random config colour, parsed with
     * Color.parseColor, is picked, falling back to the bg_colors resource array. The text is
     * chosen the same way from the config texts or tag_string_array.
     */
    private void change_color(boolean is_save) {
        int[] img_colors;
        if (is_save
                && save_bean != null
                && save_bean.getColor() != 0) {
            bg_color = save_bean.getColor();
        } else {

            if (config_bean != null
                    && config_bean.getColors() != null
                    && config_bean.getColors().size() != 0) {
                Random random = new Random();
                int random_index = random.nextInt(config_bean.getColors().size());

                bg_color = Color.parseColor(config_bean.getColors().get(random_index));
            } else {
                img_colors = getResources().getIntArray(R.array.bg_colors);
                Random random = new Random();
                int random_index = random.nextInt(img_colors.length);

                bg_color = img_colors[random_index];
            }
        }
        // Draws the card background as an 8dp rounded rectangle in bg_color.
        GradientDrawable color = new GradientDrawable();
        color.setCornerRadius(ScreenUtils.dip2px(this, 8));
        color.setColor(bg_color);
        ns_send_tag.setBackground(color);


        String[] stringArray;
        String print_string;
        if (is_save
                && save_bean != null
                && !StringCheck.isEmptyString(save_bean.getEdit_info2())) {
            print_string = save_bean.getEdit_info2();
        } else {
            if (config_bean != null
                    && config_bean.getTexts() != null
                    && config_bean.getTexts().size() != 0) {
                Random random = new Random();
                int random_index = random.nextInt(config_bean.getTexts().size());

                print_string = config_bean.getTexts().get(random_index);
            } else {
                stringArray = getResources().getStringArray(R.array.tag_string_array);
                Random random = new Random();
                int random_index = random.nextInt(stringArray.length);
                print_string = stringArray[random_index];
            }
        }
        ns_edit_2.setText(print_string);
        // Puts the cursor after the new text.
        ns_edit_2.setSelection(print_string.length());
    }

    /**
     * Rotates one full turn from the current angle, so repeated taps keep spinning rather than
     * snapping back.
     */
    private void rotation_view(View view) {
        //属性动画类
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                view,
                "rotation",
                view.getRotation(),
                view.getRotation() + 360
        );
        animator.setDuration(150);  //持续时间
        // 设置差值器，动画过程的变化速率
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * Sets max_select and which controls show for the mode. For PIC and VIDEO it reloads the
     * mode's remembered list, or else the draft media only when the draft was saved in that same
     * mode. For TAG it carries a non-blank description over into the card text. Ends with
     * check_comit_state so the commit button matches the new mode.
     */
    private void init_bottom_show() {
        if (send_type == SendType.PIC) {
            max_select = PIC_MAX_SELECT;

            sn_img.setVisibility(View.GONE);
            sn_video.setVisibility(View.VISIBLE);
            sn_call.setVisibility(View.VISIBLE);
            sn_yc.setVisibility(View.VISIBLE);
            ns_send_tag.setVisibility(View.GONE);
            ns_edit.setVisibility(View.VISIBLE);
            if (config_bean == null
                    || config_bean.getLabels() == null
                    || config_bean.getLabels().size() == 0) {
                ns_tag_bd.setVisibility(View.GONE);
            } else {
                ns_tag_bd.setVisibility(View.VISIBLE);
            }
            ns_recycle.setVisibility(View.VISIBLE);

            if (adapter != null) {
                if (pic_list != null) {
                    adapter.setNewData(comput_list(pic_list, false));
                } else {
                    List<LocalMedia> need_add_media = new ArrayList<>();
                    if (save_bean != null
                            && save_bean.getMedia_list() != null
                            && save_bean.getType() == 0) {
                        need_add_media = save_bean.getMedia_list();
                    }
                    adapter.setNewData(comput_list(need_add_media, false));
                }
            }
        } else if (send_type == SendType.VIDEO) {
            max_select = VIDEO_MAX_SELECT;

            sn_img.setVisibility(View.VISIBLE);
            sn_video.setVisibility(View.GONE);
            sn_call.setVisibility(View.VISIBLE);
            sn_yc.setVisibility(View.VISIBLE);
            ns_send_tag.setVisibility(View.GONE);
            ns_edit.setVisibility(View.VISIBLE);
            if (config_bean == null
                    || config_bean.getLabels() == null
                    || config_bean.getLabels().size() == 0) {
                ns_tag_bd.setVisibility(View.GONE);
            } else {
                ns_tag_bd.setVisibility(View.VISIBLE);
            }
            ns_recycle.setVisibility(View.VISIBLE);

            if (adapter != null) {
                if (video_list != null) {
                    adapter.setNewData(comput_list(video_list, false));
                } else {
                    List<LocalMedia> need_add_media = new ArrayList<>();
                    if (save_bean != null
                            && save_bean.getMedia_list() != null
                            && save_bean.getType() == 1) {
                        need_add_media = save_bean.getMedia_list();
                    }
                    adapter.setNewData(comput_list(need_add_media, false));
                }
            }
        } else if (send_type == SendType.TAG) {
            if (!StringCheck.isEmptyString(ns_edit.getText().toString().trim())) {
                ns_edit_2.setText(ns_edit.getText().toString().trim());
            }

            sn_img.setVisibility(View.VISIBLE);
            sn_video.setVisibility(View.VISIBLE);
            sn_call.setVisibility(View.GONE);
            sn_yc.setVisibility(View.GONE);
            ns_send_tag.setVisibility(View.VISIBLE);
            ns_edit.setVisibility(View.GONE);
            ns_tag_bd.setVisibility(View.GONE);
            ns_recycle.setVisibility(View.GONE);
        }

        check_comit_state();
    }

    /**
     * Targets are left null for LayoutTransition to assign to the view that is appearing or
     * disappearing. Scale and alpha run together with a bounce.
     */
    private AnimatorSet getScaleAnimator(float from, float to) {
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(null, "scaleX", from, to);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(null, "scaleY", from, to);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(null, "alpha", from, to);
        set.setInterpolator(new BounceInterpolator());
        set.play(scaleX).with(scaleY).with(alpha);

        return set;
    }

    private ObjectAnimator getAlphaAnimator(float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(null, "alpha", from, to);
        animator.setDuration(350);
        animator.setInterpolator(new DecelerateInterpolator());

        return animator;
    }

    /**
     * Only results that check_result_from accepts from the album are added; anything else is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int result, Intent data) {
        super.onActivityResult(requestCode, result, data);
        if (AlbumSelectActivity.check_result_from(requestCode, result, data)) {
            add_2_view(
                    AlbumSelectActivity.get_result_list(data)
            );
        }
    }

    /**
     * Appends the picks to the current media (hava_old true) and then rechecks whether commit is
     * allowed.
     */
    private void add_2_view(ArrayList<LocalMedia> result_list) {
        adapter.setNewData(comput_list(result_list, true));
        check_comit_state();
    }

    /**
     * Hides the keyboard, then offers the draft dialog instead of closing straight away.
     */
    @Override
    public void onBackPressed() {
        SoftInputMethodUtil.hideSoftInput(
                this,
                this.getWindow().getDecorView().getWindowToken());
        show_save();
    }

    /**
     * Dismisses both dialogs so neither outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        dismissSave();
    }

    /**
     * A touch down on either text field passes through with the keyboard kept open. A touch
     * elsewhere hides the keyboard when SoftInputMethodUtil.isShouldHideInput says so. The event
     * is always dispatched.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SoftInputMethodUtil.isTouchView(ns_edit, ev)
                    || SoftInputMethodUtil.isTouchView(ns_edit_2, ev)) {
                return super.dispatchTouchEvent(ev);
            }
            if (SoftInputMethodUtil.isShouldHideInput(v, ev)) {
                SoftInputMethodUtil.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    enum SendType {
        PIC,
        VIDEO,
        TAG
    }

    /**
     * Grid adapter holding real media followed by at most one add placeholder. A layout is
     * registered for each item type, and each item's type comes from LocalMedia.
     */
    public class SelectAdapter extends BaseMultiItemQuickAdapter<LocalMedia, SelectAdapter.Holder> {
        private final CallBack callBack;

        public SelectAdapter(List<LocalMedia> data, CallBack callBack) {
            super(data);
            this.callBack = callBack;
            // 初始化时必须调用，绑定 item mType 和 item 布局的关联
            addItemType(0, R.layout.item_new_pic_select_layout);
            addItemType(1, R.layout.item_new_pic_add_layout);
        }

        /**
         * Checks only the last item for the placeholder. For example, [a, b, add] gives 2 and [a,
         * b] gives 2.
         */
        public int get_no_add_size() {
            if ((getData() != null && getData().size() > 0) && getData().get(getData().size() - 1).isShow_add()) {
                return getData().size() - 1;
            } else
                return getData().size();
        }

        /**
         * Returns a new list, so callers can keep it without it changing as the grid changes.
         */
        public List<LocalMedia> get_no_add_list() {
            List<LocalMedia> list = new ArrayList<>();
            for (int i = 0; i < getData().size(); i++) {
                if (!getData().get(i).isShow_add()) {
                    list.add(getData().get(i));
                }
            }
            return list;
        }

        /**
         * The placeholder cell only opens the album through callBack.add. Media cells show a
         * rounded thumbnail, a play overlay for videos, a delete button, and a tap that opens the
         * viewer.
         */
        @Override
        protected void convert(Holder helper, LocalMedia item) {
            if (item.isShow_add()) {
                helper.inpcl_add.setOnClickListener(v -> callBack.add());
            } else {
                show_round_img(item.getPath(), helper.inpcl_img);
                if (LocalMedia.TYPE_VIDEO == item.getMimeType()) {
                    helper.inpcl_play.setVisibility(View.VISIBLE);
                } else {
                    helper.inpcl_play.setVisibility(View.GONE);
                }
                helper.inpcl_delet.setOnClickListener(v -> {
                    // Removes the item from the adapter's own data in place, then rebuilds the
                    // list so the add cell comes back.
                    getData().remove(helper.getAbsoluteAdapterPosition());
                    // For example, with max_select 6 and six media, deleting one leaves five, and
                    // comput_list appends a placeholder to give [5 media, add].
                    setNewData(comput_list(getData(), false));
                    check_comit_state();
                });
                helper.inpcl_img.setOnClickListener(view -> callBack.item_click(view, helper.getAbsoluteAdapterPosition()));
            }
        }

        /**
         * Its views are bound through ButterKnife, using the binding class generated for it.
         */
        public class Holder extends BaseViewHolder {
            @BindView(R.id.inpcl_img)
            ImageView inpcl_img;
            @BindView(R.id.inpcl_play)
            FrameLayout inpcl_play;
            @BindView(R.id.inpcl_delet)
            ImageView inpcl_delet;
            @BindView(R.id.inpcl_add)
            ImageView inpcl_add;

            public Holder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Keeps the current media, appends media if there is room, then adds a placeholder if still
     * below max_select. For example, max 6 with 3 media and null gives [3 media, add].
     */
    public List<LocalMedia> get_list(LocalMedia media) {
        List<LocalMedia> list = new ArrayList<>();

        List<LocalMedia> list_all = adapter.getData();
        for (int i = 0; i < list_all.size(); i++) {
            if (!list_all.get(i).isShow_add()) {
                list.add(list_all.get(i));
            }
        }
        if (list.size() < max_select && media != null) {
            list.add(media);
        }
        //不足就补一个add
        if (list.size() < max_select) {
            LocalMedia media_4_add = new LocalMedia();
            media_4_add.setShow_add(true);
            list.add(media_4_add);
        }

        return list;
    }

    /**
     * With hava_old true, the current media are kept and in is appended. in is added whole
     * whenever the kept count is below max_select; start_2_album asks the album for only the free
     * slots. For example, 4 kept plus 2 picked with max 6 gives 6 items and no placeholder.
     */
    public List<LocalMedia> comput_list(List<LocalMedia> in, boolean hava_old) {
        List<LocalMedia> list = new ArrayList<>();
        if (hava_old) {
            List<LocalMedia> list_all = adapter.getData();
            for (int i = 0; i < list_all.size(); i++) {
                if (!list_all.get(i).isShow_add()) {
                    list.add(list_all.get(i));
                }
            }
        }
        // 先统计，已达上限就不加，不足则全加，加满了不显示加号
        //不足就补一个add
        if (list.size() < max_select) {
            list.addAll(in);
        }
        if (list.size() < max_select) {
            // Skips adding a second placeholder when in already ended with one, as happens when
            // the delete path passes the adapter's full data.
            if (list.size() == 0 || !list.get(list.size() - 1).isShow_add()) {
                LocalMedia media = new LocalMedia();
                media.setShow_add(true);
                list.add(media);
            }
        }
        return list;
    }

    /**
     * Empty paths leave the view unchanged. Otherwise the image is centre-cropped with 8dp corners
     * and shows a transparent drawable while loading, on error or for null. The memory cache is
     * skipped, and only the source data is kept on disk.
     */
    public void show_round_img(String path, ImageView view) {
        if (StringCheck.isEmptyString(path)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(this, 8)))
                .error(R.drawable.transeparent)
                .placeholder(R.drawable.transeparent)
                .fallback(R.drawable.transeparent)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)//缓存原始数据
        ;//利用Glide进行相关图片的加载
        Glide.with(this).load(path).apply(options).into(view);
    }

    /**
     * Hooks SelectAdapter uses to reach the activity: add opens the album and item_click opens the
     * viewer. onCreate implements delet empty.
     */
    public interface CallBack {
        void delet();

        void add();

        void item_click(View view, int position);
    }
}
