/*
 * Screen where the user writes a description, adds up to nine pictures and picks up to five tags,
 * then submits a work for the home_id it was started with. Pictures come from the camera
 * (permissions, capture, crop, compress) or from the album (compress), and go into GridAdapter,
 * which keeps a "1" placeholder entry as the add tile. Hot tags are fetched from the server into
 * one flow layout, and chosen tags appear as chips in a second flow layout ending with a tag input
 * box. select_tag_list is the shared record that both layouts are kept in step with. Submitting
 * uploads every picture to OSS, counts the successes and, after the last one, sends keys,
 * description and tags through the presenter; a 200 reply sets RESULT_OK and finishes.
 */
package towin.xzs.v2.my_works;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.config.PictureConfig;

import cn.lankton.flowlayout.FlowLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import top.zibin.luban.OnCompressListener;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.CompressHelper;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ParseFilePath;
import towin.xzs.v2.Utils.PicSelectHelper;
import towin.xzs.v2.Utils.SoftInputMethodUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.NoScrollGridView;
import towin.xzs.v2.album.AlbumSelectActivity;
import towin.xzs.v2.album.entity.LocalMedia;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.inputfilter.EmojiExcludeFilter;
import towin.xzs.v2.inputfilter.SpaceFilter;
import towin.xzs.v2.listener.UploadCallBack;
import towin.xzs.v2.main.my.newview.CropImageHasRotaActivity;
import towin.xzs.v2.my_works.bean.HotTagResult;
import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.my_works.dialog.ImagSelectDialog;
import towin.xzs.v2.my_works.dialog.LoadingDialog;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.oss.OSSUpload;

public class MyWorksUpActivity extends BaseActivity {

    /**
     * Passed to startActivityForResult by start. The caller sees RESULT_OK only after the server
     * accepts the work in onComitBack.
     */
    public static final int REQUEST_CODE = 201;
    /**
     * Limit on selected tags, counting hot tags and typed tags together; check_is_max_tag_number
     * enforces it.
     */
    private static final int MAX_SELECT_TAG = 5;
    /**
     * Number of hot tags drawn before the "more" view is pressed.
     */
    private static final int HOT_TAG_SHOW_NUMBER = 12;
    /**
     * Character cap applied by the LengthFilter on the typed tag input.
     */
    private static final int MAX_TAG_INPUT = 15;

    /**
     * Holds only the delete popup currently open; show_delet_pop dismisses it before building a
     * new one.
     */
    PopupWindow popupWindow;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.mwu_edit)
    EditText mwu_edit;
    @BindView(R.id.mwu_count)
    TextView mwu_count;
    @BindView(R.id.mwu_grid)
    NoScrollGridView mwu_grid;
    @BindView(R.id.mwu_comit)
    TextView mwu_comit;
    @BindView(R.id.mwu_hot_body)
    FlowLayout mwu_hot_body;
    @BindView(R.id.mwu_hot_more)
    TextView mwu_hot_more;
    @BindView(R.id.mwu_stag_body)
    FlowLayout mwu_stag_body;
    @BindView(R.id.mwu_scroll)
    ScrollView mwu_scroll;

    /**
     * Read from the launching intent and passed unchanged to home_commit.
     */
    String home_id;
    ImagSelectDialog selectDialog;
    EditText mwu_tag_edit;

    GridAdapter adapter;
    OSSUpload ossUpload;
    /**
     * scuess_number and imgstring are recreated for each submission in upimg2oss. The counter is
     * advanced by every upload success callback.
     */
    AtomicInteger scuess_number;
    StringBuffer imgstring;

    Presenter presenter;
    @BindView(R.id.mwu_hot_view)
    LinearLayout mwu_hot_view;

    public static void start(Activity ac, String home_id) {
        Intent i = new Intent(ac, MyWorksUpActivity.class);
        i.putExtra("home_id", home_id);
        ac.startActivityForResult(i, REQUEST_CODE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_works_up);
        ButterKnife.bind(this);
        home_id = getIntent().getStringExtra("home_id");
        // This presenter is used only for the submit request. Every outcome (end, error, success)
        // closes the loading dialog that comit opened, and results are routed by the from key.
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void end(String from) {
                dismissLoading();
            }

            @Override
            public void error(String from, String message) {
                dismissLoading();
                switch (from) {
                    case Constants.FROM.HOME_COMIT:
                        ToastUtils.showToast(MyWorksUpActivity.this, "上传失败请重试");
                        break;
                }
            }

            @Override
            public void success(String data, String from) {
                dismissLoading();
                switch (from) {
                    case Constants.FROM.HOME_COMIT:
                        onComitBack(data);
                        break;
                }
            }
        }, this);
        initView();
        get_hot_tags();
    }

    /**
     * Uses its own presenter, so hot tag callbacks never touch the loading dialog. On error,
     * set_hot_tag2_view(null) returns at once and the hot tag area is left as the layout defines
     * it.
     */
    private void get_hot_tags() {
        new PresenterImpl(new HttpView() {
            @Override
            public void end(String from) {
            }

            @Override
            public void error(String from, String message) {
                set_hot_tag2_view(null);
            }

            @Override
            public void success(String data, String from) {
                switch (from) {
                    case Constants.FROM.GET_HOT_TAGS_4UPWORK:
                        set_hot_tag2_view(data);
                        break;
                }
            }
        }, this).get_hot_tags_4upwork();
    }

    /**
     * Toggles one hot tag. The order in select_tag_list is the order of selection, and comit2net
     * later joins tags in that order.
     */
    private void set_hot_tag_textview_state(String tag, TextView hot_tag_txt) {
        if (select_tag_list.contains(tag)) {
//            取消
            LogerUtil.e("已经在数组中");
            select_tag_list.remove(tag);
            hot_tag_txt.setTextColor(getResources().getColor(R.color.text_color1));
            hot_tag_txt.setBackgroundResource(R.drawable.shape_gary_bg_r5);
            delet_select_tag_2_view(tag);
        } else {
//            选中
            if (check_is_max_tag_number()) return;
            select_tag_list.add(tag);
            hot_tag_txt.setTextColor(getResources().getColor(R.color.white));
            hot_tag_txt.setBackgroundResource(R.drawable.shape_orange_bg_r5);
            add_select_tag_2_view(tag);
        }
    }

    /**
     * Both paths that add tags (hot tag tap and typed tag) call this first and add just one, so
     * the list stays at five or fewer. A null list counts as not full.
     */
    private boolean check_is_max_tag_number() {
        if (select_tag_list == null) return false;
        boolean is_max = select_tag_list.size() == MAX_SELECT_TAG;
        if (is_max)
            ToastUtils.showToast(MyWorksUpActivity.this, "最多只能选择" + MAX_SELECT_TAG + "个标签");
        return is_max;
    }

    /**
     * Shared by every hot tag TextView. The tag string comes from the view's tag set in
     * set_hot_2_view, and views without one are ignored.
     */
    private final View.OnClickListener tag_click_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LogerUtil.e("tag：" + v.getTag());
            if (!(v instanceof TextView)) return;
            if (v.getTag() == null) return;
            // Creates the list if a tap arrives before the first render has created it.
            if (select_tag_list == null) select_tag_list = new ArrayList<>();
            String tag = (String) v.getTag();
            LogerUtil.e("tag:" + tag);
            TextView hot_tag_txt = (TextView) v;
            set_hot_tag_textview_state(tag, hot_tag_txt);
        }
    };

    private List<String> hot_tag_list;
    private ArrayList<String> select_tag_list;

    /**
     * Empty data, parse failure, a non-200 code or an empty tag list all leave the hot area
     * untouched. Otherwise the first render is collapsed to HOT_TAG_SHOW_NUMBER tags and starts a
     * fresh selection list.
     */
    private void set_hot_tag2_view(String data) {
        if (StringCheck.isEmptyString(data)) return;
        HotTagResult hotTagResult = GsonParse.parseJson(data, HotTagResult.class);
        if (hotTagResult == null || hotTagResult.getCode() != 200) return;
        hot_tag_list = hotTagResult.getData();
        if (hot_tag_list == null || hot_tag_list.size() == 0) return;
        set_hot_2_view(hot_tag_list, HOT_TAG_SHOW_NUMBER, false, true);
    }

    /**
     * Relies on each tag's index in hot_tag_list matching its child position in mwu_hot_body,
     * since set_hot_2_view adds views in list order. A tag past the drawn children (list still
     * collapsed) is skipped here; its highlight is restored from select_tag_list when the list
     * expands.
     */
    private void set_hot_tag_view_select_by_string(String tag) {
        int index = hot_tag_list.indexOf(tag);
        if (index < 0) return;
        if(index> mwu_hot_body.getChildCount()-1)return;
        View v = mwu_hot_body.getChildAt(index);
        TextView hot_tag_txt = v.findViewById(R.id.i4ht_txt);
        hot_tag_txt.setTextColor(getResources().getColor(R.color.white));
        hot_tag_txt.setBackgroundResource(R.drawable.shape_orange_bg_r5);
    }

    /**
     * Mirror of the select method above, with the same index mapping and the same skip for tags
     * that are not drawn.
     */
    private void set_hot_tag_view_unselect_by_string(String tag) {
        int index = hot_tag_list.indexOf(tag);
        if (index < 0) return;
        if(index> mwu_hot_body.getChildCount()-1)return;
        View v = mwu_hot_body.getChildAt(index);
        TextView hot_tag_txt = v.findViewById(R.id.i4ht_txt);
        hot_tag_txt.setTextColor(getResources().getColor(R.color.text_color1));
        hot_tag_txt.setBackgroundResource(R.drawable.shape_gary_bg_r5);
    }

    /**
     * Redraws the hot tags. With number 12 and 20 tags, last_number becomes 12 and "more" is
     * shown; pressing it redraws with is_show_all true and need_cle_list false, so all 20 appear
     * and already chosen tags are repainted orange. With 5 tags, 12 > 5, so all 5 are drawn and
     * "more" is hidden. need_cle_list true empties the selection and is passed only on first load.
     */
    private void set_hot_2_view(List<String> list, int number, boolean is_show_all, boolean need_cle_list) {
        mwu_hot_body.removeAllViews();
        if (need_cle_list) select_tag_list = new ArrayList<>();
        int last_number = list.size();
        int show_number = 0;
        if (number == 0 || is_show_all) {
            last_number = list.size();
            mwu_hot_more.setVisibility(View.GONE);
        } else {
            if (number > list.size()) {
                last_number = list.size();
                mwu_hot_more.setVisibility(View.GONE);
            } else {
                last_number = number;
                mwu_hot_more.setVisibility(View.VISIBLE);
            }
        }
        LogerUtil.e("select_tag_list---" + select_tag_list);
        // show_number stays 0, so drawing always starts at the first tag.
        for (int i = show_number; i < last_number; i++) {
            View view = getLayoutInflater().inflate(R.layout.item_4_hot_tag_layout, null);
            TextView hot_tag_txt = view.findViewById(R.id.i4ht_txt);
            hot_tag_txt.setText(list.get(i));
            hot_tag_txt.setTag(list.get(i));
            // Highlighting is needed only on a redraw that keeps the selection; on first load the
            // list was just emptied.
            if (!need_cle_list) {
//            说明数据是在创建数组的过程中添加的
                if (select_tag_list.contains(list.get(i))) {
                    hot_tag_txt.setTextColor(getResources().getColor(R.color.white));
                    hot_tag_txt.setBackgroundResource(R.drawable.shape_orange_bg_r5);
                }
            }
            hot_tag_txt.setOnClickListener(tag_click_listener);
            mwu_hot_body.addView(view);
        }
        mwu_hot_view.setVisibility(View.VISIBLE);
        // The listener is replaced on each redraw and captures the original number, so the
        // expanded redraw keeps the same limit but shows all tags.
        mwu_hot_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mwu_hot_more.setVisibility(View.GONE);
                set_hot_2_view(hot_tag_list, number, true, false);
            }
        });
    }

    /**
     * Builds the typed-tag input. The filters drop spaces and emoji and cap the length at
     * MAX_TAG_INPUT characters.
     */
    private void add_edit_tag() {
        View view = getLayoutInflater().inflate(R.layout.item_4_hot_tag_edit_layout, null);
        mwu_tag_edit = view.findViewById(R.id.i4ht_txt);
        mwu_tag_edit.setFilters(new InputFilter[]{new SpaceFilter(), new EmojiExcludeFilter(),
                new InputFilter.LengthFilter(MAX_TAG_INPUT)
        });
        mwu_tag_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done adds the typed text as a tag. It is refused if five are already chosen, if
                // the trimmed text is empty, or if it is already selected. A text equal to a hot
                // tag also lights that hot tag, so deselecting either one later keeps both in
                // step.
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    if (check_is_max_tag_number()) return true;
                    if (select_tag_list == null) select_tag_list = new ArrayList<>();
                    String string = mwu_tag_edit.getText().toString().trim();
                    if (string.length() == 0) return true;
                    if (select_tag_list.contains(string)) {
//                        是否已经存在
                        ToastUtils.showToast(MyWorksUpActivity.this, "标签已存在");
                        return true;
                    }
                    if (hot_tag_list != null && hot_tag_list.contains(string)) {
//                        是否已经在热门标签中--------热门标签设为选中状态
                        set_hot_tag_view_select_by_string(string);
                    }
                    mwu_tag_edit.setText("");
                    select_tag_list.add(string);
                    add_select_tag_2_view(string);
                }
                // Every editor action is consumed, not only Done.
                return true;
            }
        });
        mwu_tag_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The outlined background is shown only while the box holds non-blank text.
                String string = mwu_tag_edit.getText().toString().trim();
                if (string.length() > 0) {
                    mwu_tag_edit.setBackgroundResource(R.drawable.shape_gary_bg_line_r5);
                } else {
                    mwu_tag_edit.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });
        mwu_tag_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The scroll is posted so it runs after the touch is processed, bringing the area
                // around the commit button into view. Returning false lets the EditText still take
                // focus.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mwu_scroll.post(new Runnable() {
                        @Override
                        public void run() {
                            mwu_scroll.scrollTo(0, mwu_comit.getTop());
                        }
                    });
                }
                return false;
            }
        });
        // Appended as the last child. Chips are inserted before it, so the input stays at the end.
        mwu_stag_body.addView(view);
    }

    /**
     * Stops before the last child so the input box (whose i4ht_txt is the EditText) is never
     * matched or removed. The chip is matched by its displayed text, and nothing happens if no
     * chip matches.
     */
    private void delet_select_tag_2_view(String tag) {
        int index = -1;
        for (int i = 0; i < mwu_stag_body.getChildCount() - 1; i++) {
            TextView txt = mwu_stag_body.getChildAt(i).findViewById(R.id.i4ht_txt);
            String string = txt.getText().toString();
            if (!tag.equals(string)) continue;
            index = i;
            break;
        }
        if (index < 0) return;
        mwu_stag_body.removeViewAt(index);
    }

    /**
     * Inserts the chip at childCount-1, just before the input. For example, with two chips plus
     * the input (3 children) the new chip goes to index 2 and the input moves to 3. Tapping the
     * chip opens the delete popup, whose confirm removes this tag.
     */
    private void add_select_tag_2_view(String string) {
        View view = getLayoutInflater().inflate(R.layout.item_4_hot_tag_selected_layout, null);
        TextView i4ht_txt = view.findViewById(R.id.i4ht_txt);
        i4ht_txt.setText(string);
        i4ht_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_delet_pop(i4ht_txt, new Runnable() {
                    @Override
                    public void run() {
                        delet_tag_by_string(string);
                    }
                });
            }
        });
        int index = mwu_stag_body.getChildCount() - 1;
        mwu_stag_body.addView(view, index);
    }

    /**
     * Removal path from a chip's popup. It updates select_tag_list, the chip layout and the hot
     * tag highlight together, so all three stay consistent.
     */
    private void delet_tag_by_string(String string) {
//                先判断是已经选中了这个标签
        if (!select_tag_list.contains(string)) return;
// 从选中数组中移除
        select_tag_list.remove(string);
        delet_select_tag_2_view(string);
//                看热门标签中有木有  如果有 热门标签中取消选中
        if (hot_tag_list == null || !hot_tag_list.contains(string)) return;
        set_hot_tag_view_unselect_by_string(string);
    }

    private void change_select_tag_2_view() {
        View view = getLayoutInflater().inflate(R.layout.item_4_hot_tag_selected_layout, null);
        TextView i4ht_txt = view.findViewById(R.id.i4ht_txt);
        i4ht_txt.setText("啊");
        mwu_stag_body.addView(view);
    }

    LoadingDialog loadingDialog;

    /**
     * Replaces any dialog already shown. It is made non-cancelable so the user cannot dismiss it
     * during compression or upload; it is closed by the presenter callbacks, compression
     * completion, upload failure or onDestroy.
     */
    private void showLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }


    /**
     * The adapter starts from an empty list, and its constructor adds the placeholder, so the grid
     * first shows a single add tile. The tag input is added last so later chips land before it.
     */
    private void initView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the description scrolls back to the top; the scroll is posted to run after the
        // touch.
        mwu_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mwu_scroll.post(new Runnable() {
                        @Override
                        public void run() {
                            mwu_scroll.scrollTo(0, 0);
                        }
                    });
                }
                return false;
            }
        });
        mwu_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = mwu_edit.getText().toString().trim();
                // Shows the length of the trimmed text, so "  ab " displays as "2/30".
                mwu_count.setText(string.length() + "/30");
            }
        });
        mwu_comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comit();
            }
        });
        adapter = new GridAdapter(new ArrayList<>());
        mwu_grid.setAdapter(adapter);
        add_edit_tag();
    }

    /**
     * Empty or unparsable replies are ignored. A non-200 code shows the server message if there is
     * one. A 200 code shows the message or a default text, then returns RESULT_OK to the caller of
     * start and closes the screen.
     */
    private void onComitBack(String data) {
        if (StringCheck.isEmptyString(data)) return;
        Result result = GsonParse.parseJson(data, Result.class);
        if (result == null) return;
        if (result.getCode() != 200) {
            if (!StringCheck.isEmptyString(result.getMsg())) {
                ToastUtils.showToast(this, result.getMsg());
            }
            return;
        }
        String string = result.getMsg();
        string = StringCheck.isEmptyString(string) ? "上传作品成功！" : string;
        ToastUtils.showToast(this, string);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Any earlier chooser is dismissed first. The photo choice leads to the camera path and the
     * album choice to the album picker.
     */
    private void showSelect() {
        if (selectDialog != null) selectDialog.dismiss();
        selectDialog = new ImagSelectDialog(this, new ImagSelectDialog.CallBack() {
            @Override
            public void photo() {
                showPicSeleDialog(true);
            }

            @Override
            public void album() {
                showPicSeleDialog(false);
            }
        });
        selectDialog.show();
    }

    /**
     * callCameraPermissions comes from BaseActivity. An IOException from starting the capture is
     * only printed, so nothing visible happens then.
     */
    private void startCapture() {
        if (!callCameraPermissions()) {
            ToastUtils.showToast(this, "请开启 相机 权限！");
            return;
        }
        try {
            PicSelectHelper.startCapture(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * isPhoto == true 拍照
     * isPhoto == false 从相册选择
     */
    protected void showPicSeleDialog(boolean isPhoto) {
        if (isPhoto) {
            // Below Android M, permissions are granted at install time, so capture starts
            // directly; otherwise the runtime permissions are checked or requested first.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                startCapture();
            } else {
                callCaptureRequest();
            }
        } else {
            // The album may return only as many pictures as the grid has free slots, as counted by
            // getAddSize.
            AlbumSelectActivity.start(MyWorksUpActivity.this, adapter.getAddSize(), false);
        }
    }


    /****************************公共部分****************************/

    public void comit() {
        // Requires a non-blank description and at least one real picture. getList excludes the
        // placeholder, so a grid showing only the add tile counts as empty.
        String string = mwu_edit.getText().toString().trim();
        if (StringCheck.isEmptyString(string)) {
            ToastUtils.showToast(this, "请填写描述信息");
            return;
        }
        if (adapter.getList().size() == 0) {
            ToastUtils.showToast(this, "请添加作品");
            return;
        }
        showLoading();
        upimg2oss();
    }

    /**
     * Starts one upload per picture. up2oss returns the object key at once, so imgstring is
     * complete before any upload finishes; two pictures with keys home_opus/a and home_opus/b give
     * "/home_opus/a,/home_opus/b".
     */
    public void upimg2oss() {
        imgstring = new StringBuffer();
        scuess_number = new AtomicInteger();
        List<String> list = adapter.getList();
        for (int i = 0; i < list.size(); i++) {
            imgstring.append("/");
            imgstring.append(up2oss(list.get(i), list.size()));
            if (i != list.size() - 1) imgstring.append(",");
        }
    }

    /**
     * Runs only from UploadCallBacks.success once every picture has succeeded. Tags are
     * comma-joined in selection order, so ["x","y"] gives "x,y"; with no tags, tags stays null
     * rather than an empty string.
     */
    private void comit2net() {
        String description = mwu_edit.getText().toString().trim();
        description = StringCheck.isEmptyString(description) ? "" : description;
        String tags = null;
        StringBuffer tag_stringBuffer = new StringBuffer();
        if (select_tag_list != null && select_tag_list.size() != 0) {
            for (int i = 0; i < select_tag_list.size(); i++) {
                tag_stringBuffer.append(select_tag_list.get(i));
                if (i != select_tag_list.size() - 1) tag_stringBuffer.append(",");
            }
            tags = tag_stringBuffer.toString();
        }
        LogerUtil.e("tags:" + tags);
        presenter.home_commit(home_id, imgstring.toString(), description, tags);
    }

    /**
     * The object key is "home_opus/" plus a generated file name. ossUpload is created only on the
     * first call; its callback is set on each call, so it counts this submission's pictures.
     */
    private String up2oss(String path, int size) {
        // The file name comes from the application instance when there is one, and from the static
        // getFileName otherwise.
        String file = null;
        if (MyApplication.getInstance() != null) {
            file = "home_opus/" + MyApplication.getInstance().getUpFileName();
        } else {
            file = "home_opus/" + MyApplication.getFileName();
        }
        if (ossUpload == null) ossUpload = new OSSUpload();
        ossUpload.setUploadCallBack(new UploadCallBacks(file, size));
        ossUpload.uploadPic(file, path);
        return file;
    }

    class UploadCallBacks implements UploadCallBack {
        String fileName;
        /**
         * Number of pictures in this submission; it is the success count that triggers the submit.
         */
        int count;

        public UploadCallBacks(String upFileName, int size) {
            this.fileName = upFileName;
            this.count = size;
        }

        @Override
        public void success(String objectKey, String url) {
            // The count is compared after incrementing, so only the callback that brings the count
            // to size submits. With 3 pictures, the third success calls comit2net.
            if (count == scuess_number.incrementAndGet()) {
                comit2net();
            }
        }

        @Override
        public void fail() {
            // Posted to the UI thread because it shows a toast and closes the dialog. The counter
            // is not reset here; the next comit creates a new one.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(MyWorksUpActivity.this, "上传失败请重试");
                    dismissLoading();
                }
            });
        }
    }

    /**
     * 压缩图片
     */
    private void compressImg2List(List<String> list) {
        // An empty list returns before the dialog is shown. The counter lives in an array so the
        // anonymous listener can update it. Both success and error advance it, and an error keeps
        // the uncompressed path at the current count. Once the count equals the input size, the
        // dialog closes and all paths are added in one adapter call.
        if (list.size() == 0) return;
        showLoading();
        final List<String> list2 = new ArrayList<>();
        final int[] i = {0};
        CompressHelper.compressImage1024(this, list, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                list2.add(file.getAbsolutePath());
                i[0] = i[0] + 1;
                if (i[0] == list.size()) {
                    dismissLoading();
                    adapter.addPicPath(list2);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (list.size() > i[0]) list2.add(list.get(i[0]));
                i[0] = i[0] + 1;
                if (i[0] == list.size()) {
                    dismissLoading();
                    adapter.addPicPath(list2);
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//        这里是裁剪相关的
        if (CropImageHasRotaActivity.checkRsult(requestCode, resultCode, data)) {
            final String path = CropImageHasRotaActivity.getCropPath(data);
            CompressHelper.compressImage1024(this, path, new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    adapter.addPicPath(file.getAbsolutePath());
                }

                @Override
                public void onError(Throwable e) {
                    adapter.addPicPath(path);
                }
            });
        } else if (AlbumSelectActivity.check_result_from(requestCode, resultCode, data)) {
            ArrayList<LocalMedia> list = AlbumSelectActivity.get_result_list(data);
            List<String> string_list = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                String string = list.get(i).getPath();
                if (!StringCheck.isEmptyString(list.get(i).getCutPath())) {
                    string = list.get(i).getCutPath();
                }
                string_list.add(string);
                LogerUtil.e("string:" + string);
            }
            compressImg2List(string_list);
        } else {
            // Cancelled results are ignored here, as is the picture picker's request code.
            if ((resultCode != RESULT_OK) || (requestCode == PictureConfig.CHOOSE_REQUEST)) return;
//            拍摄照片之后-获得照片的路径，进入裁剪页
            Uri uri = null;
            // This is the camera result. Its URI is turned into a file path and sent to the crop
            // screen, whose result comes back through the first branch.
            try {
                uri = PicSelectHelper.onResult(this, requestCode, resultCode, data, false);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (uri == null) return;
            String path = ParseFilePath.getPathFromUri(this, uri);
            LogerUtil.e("path:" + path);
            CropImageHasRotaActivity.start(this, path);
        }
    }

    /**
     * Storage read and write plus camera are required. Only the missing ones are requested, under
     * request code 103, and onRequestPermissionsResult resumes the capture.
     */
    private void callCaptureRequest() {
        boolean write_granted = (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        boolean carmer_granted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (carmer_granted && write_granted) {
            startCapture();
        } else {
            List<String> list = new ArrayList<>();
            if (!write_granted) {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!carmer_granted) {
                list.add(Manifest.permission.CAMERA);
            }
            String[] permissions = new String[list.size()];
            list.toArray(permissions);
            if (permissions.length != 0)
                ActivityCompat.requestPermissions(this, permissions, 103);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts the grants for request 103. Capture starts only if every requested permission was
        // granted; otherwise a toast is shown and then BaseActivity's showPermissionDialog.
        if (requestCode == 103) {
            int i = 0;
            for (int j = 0; j < permissions.length; j++) {
                if (grantResults[j] == PackageManager.PERMISSION_GRANTED) {
                    i++;
                }
            }
            if (i == permissions.length) {
                startCapture();
            } else {
                ToastUtils.showToast(this, "没有权限！");
                showPermissionDialog();
            }
        }
    }

    /**
     * Holds picture paths plus a "1" placeholder that draws the add tile. addPicPath and
     * removeImgs remove the placeholder before changing the list, and computList appends it again
     * while there is room, so it sits last.
     */
    public class GridAdapter extends BaseAdapter {
        /**
         * 作品集大小限制9张
         */
        int max = 9;
        private List<String> list;

        public GridAdapter(List<String> list) {
            this.list = list;
            computList();
        }

        /**
         * Removing the placeholder first keeps the new path ahead of it; computList then re-adds
         * it if the grid is still below nine entries.
         */
        public void addPicPath(String path) {
            list.remove("1");
            list.add(path);
            computList();
            notifyDataSetChanged();
        }

        public void addPicPath(List<String> add_list) {
            list.remove("1");
            list.addAll(add_list);
            computList();
            notifyDataSetChanged();
        }

        /**
         * True when only the add tile is present.
         */
        @Override
        public boolean isEmpty() {
            return list.size() == 1 && list.contains("1");
        }

        /**
         * Returns a copy without the placeholder, so the returned list holds image paths only.
         */
        public List<String> getList() {
            if (list == null) list = new ArrayList<>();
            return getFileList();
        }

        public List<String> getFileList() {
            List<String> datalist = new ArrayList<>();
            datalist.addAll(this.list);
            datalist.remove("1");
            return datalist;
        }

        public void setList(List<String> list) {
            this.list = list;
            computList();
        }

        /**
         * Removes by index, strips the placeholder, then re-adds it at the end. For example,
         * ["a","b","1"] with position 0 becomes ["b","1"], then ["b"], then ["b","1"]. A full grid
         * of nine pictures gets its add tile back after one removal.
         */
        private void removeImgs(int position) {
            list.remove(position);
            list.remove("1");
            computList();
            notifyDataSetChanged();
        }

        /**
         * With 8 pictures the size is 8, which is below 9, so "1" is appended to make nine tiles.
         * With 9 pictures the remove is a no-op when no placeholder is present.
         */
        public void computList() {
            if (list.size() < max) list.add("1");
            else list.remove("1");
        }

        /**
         * Counts free slots from real pictures only, so 3 pictures give 6.
         */
        public int getAddSize() {
            return max - getList().size();
        }

        @Override
        public int getCount() {
            if (list == null) return 0;
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the path; getView reads the path from list itself.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            @BindView(R.id.imwu_img)
            ImageView imwu_img;
            @BindView(R.id.imwu_add)
            ImageView imwu_add;
            @BindView(R.id.imwu_del)
            RelativeLayout imwu_del;

            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }

        /**
         * Reuses the holder stored in the view's tag. A "1" entry shows only the add button; any
         * other entry shows the image and the delete button. The click listeners are set on every
         * bind, so a recycled view removes the position it now shows.
         */
        @Override
        public View getView(final int position, View v, ViewGroup parent) {
            ViewHolder holder = null;
            if (v == null) {
                v = getLayoutInflater().inflate(R.layout.item_4my_works_img_up_layout, null);
                holder = new ViewHolder(v);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }
            if ("1".equals(list.get(position))) {
                holder.imwu_add.setVisibility(View.VISIBLE);
                holder.imwu_img.setVisibility(View.GONE);
                holder.imwu_del.setVisibility(View.GONE);
            } else {
                holder.imwu_add.setVisibility(View.GONE);
                holder.imwu_img.setVisibility(View.VISIBLE);
                holder.imwu_del.setVisibility(View.VISIBLE);
                GlideUtil.displayImageRounded(MyWorksUpActivity.this, list.get(position), holder.imwu_img, R.mipmap.icon_loading_img_bg);
            }
            holder.imwu_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    showSelect();
                }
            });
            holder.imwu_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    removeImgs(position);
                }
            });
            return v;
        }
    }

    /**
     * 隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch inside either edit box keeps the keyboard open. Other touches hide it when
        // SoftInputMethodUtil decides the focused view should lose it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SoftInputMethodUtil.isTouchView(mwu_edit, ev) || SoftInputMethodUtil.isTouchView(mwu_tag_edit, ev)) {
                return super.dispatchTouchEvent(ev);
            }
            if (SoftInputMethodUtil.isShouldHideInput(v, ev)) {
                SoftInputMethodUtil.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Dialogs still showing are dismissed so they do not outlive the activity window.
        super.onDestroy();
        dismissLoading();
        if (selectDialog != null && selectDialog.isShowing()) selectDialog.dismiss();
    }

    /**
     * 选中时的荧光效果
     */
    private void show_delet_pop(TextView v, Runnable delet_runnable) {
        // Shows a small popup over the tapped chip. Tapping its background only closes it, while
        // tapping its text runs delet_runnable and then closes it. The chip stays highlighted
        // while the popup is open and is restored in onDismiss.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        View view = getLayoutInflater().inflate(R.layout.item_4_hot_tag_delet_pop_layout, null);
        RelativeLayout pop_b = view.findViewById(R.id.pop_b);
        pop_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) popupWindow.dismiss();
            }
        });
        TextView i4htd_p_txt = view.findViewById(R.id.i4htd_p_txt);
        i4htd_p_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delet_runnable.run();
                if (popupWindow != null) popupWindow.dismiss();
            }
        });
        // A focusable popup with a transparent background and outside touches enabled closes when
        // the user taps elsewhere.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
//                状态复原
                v.setTextColor(getResources().getColor(R.color.text_color_orange));
                v.setBackgroundResource(R.drawable.shape_select_tag_unselected);
            }
        });
        v.setTextColor(getResources().getColor(R.color.white));
        v.setBackgroundResource(R.drawable.shape_select_tag_selected);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centers the popup horizontally over the chip and places it just above it. For a chip at
        // x=100 with width 60 and a popup of width 120, x = 100 - (60 - 30) = 70, so both centers
        // sit at 130; y is the chip's top minus the popup's height.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY,
                (location[0] - (view.getMeasuredWidth() / 2 - v.getMeasuredWidth() / 2)),
                +(location[1] - view.getMeasuredHeight()));
    }
}
