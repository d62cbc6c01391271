/*
 * Runs the editor for posting a comment, or a reply, on an exhibited work, combining text, picked
 * images or one video, and a recorded voice clip. Picked media flows through onActivityResult and
 * image compression into ImagAndVideoAdapter, and recordings arrive through the RecordViewCtrl
 * callback into showAudio. Each such change calls changeComitState to enable or grey out the
 * submit button. Submitting uploads any files with UpOssHelper and then sends the returned strings
 * through the presenter; httpView handles the reply and, on success, clears the form and closes.
 * One PlayAduioHelper is shared by the recorder preview and the attached clip, whichever plays
 * installs its own state listener first, and unsent text is kept in SharedPreferences between
 * openings.
 */
package towin.xzs.v2.work_exhibitio;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnCompressListener;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.CompressHelper;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ParseFilePath;
import towin.xzs.v2.Utils.PicSelectHelper;
import towin.xzs.v2.Utils.SoftInputMethodUtil;
import towin.xzs.v2.Utils.SoftKeyBoardListener;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.MyListView;
import towin.xzs.v2.View.NoScrollGridView;
import towin.xzs.v2.View.RecordCircleView;
import towin.xzs.v2.View.watch.view.ImageWatchActivity;
import towin.xzs.v2.bean.CodeBean;
import towin.xzs.v2.course.bean.Item;
import towin.xzs.v2.course.bean.StudentResult;
import towin.xzs.v2.course.fragment.ImagAndVideoAdapter;
import towin.xzs.v2.course.fragment.StudentAdatper;
import towin.xzs.v2.course.view.AudioWidthHelper;
import towin.xzs.v2.course.view.LoadingDialog;
import towin.xzs.v2.course.view.PlayAduioHelper;
import towin.xzs.v2.course.view.RecordViewCtrl;
import towin.xzs.v2.course.view.UpOssHelper;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;

/**
 * 作品展评 的评论页
 **/

public class ExEditFragment extends Fragment {

    /**
     * Request codes passed to requestPermissions; onRequestPermissionsResult tells the microphone
     * and camera prompts apart by them.
     */
    public static final int AUDIO_REQUEST = 104;
    public static final int CAMERA_REQUEST = 103;
    public static final int READ_WRITE_REQUEST = 102;
    /**
     * Preference file and key that hold the unsent draft; close and onDestroyView write it, and
     * onViewCreated reads it back.
     */
    private static final String TEMP_NAME = "temp";
    private static final String EDIT_KEY = "edit_string";
    private ViewHolder holder;
    /**
     * Copied from the fragment arguments in onCreateView. A non-empty parent_id makes the post a
     * reply, and isTeacher decides the student id sent with it.
     */
    private String home_opus_id;
    private boolean isTeacher = false;
    private String parent_id;
    private Presenter presenter;
    private ImagAndVideoAdapter adapter;
    /**
     * Sent with every submission. initClick overwrites it before the user can submit, and
     * setTopState toggles it.
     */
    private boolean is_top = true;
    /**
     * Local file of the attached recording, and its length in whole seconds as text. showAudio
     * sets both; they are cleared when the clip is removed or the post succeeds. A non-empty path
     * on its own enables submit and forces the upload step.
     */
    private String audio_path;
    private String audio_duration;
    PopupWindow popupWindow;
    Dialog imagDialog;
    LoadingDialog loadingDialog;
    UpOssHelper ossHelper;
    /**
     * One player shared by the recorder's preview button and the attached clip; the two listener
     * classes at the end of this file take turns as its state listener.
     */
    private PlayAduioHelper playHelper;
    CenterPlayListerner centerPlayListerner;
    AduioPlayListener aduioPlayListener;
    /**
     * Frame animation of the attached clip's play icon, taken again from the ImageView each time
     * seAudioPlayCallBack resets the icon.
     */
    AnimationDrawable drawable;

    /**
     * Puts the three values into the argument Bundle so they survive fragment re-creation; pass a
     * null or empty parent_id to post a top-level comment rather than a reply.
     */
    public static ExEditFragment getInstance(String home_opus_id, String parent_id, boolean isTeacher) {
        ExEditFragment fragment = new ExEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("home_opus_id", home_opus_id);
        bundle.putString("parent_id", parent_id);
        bundle.putBoolean("isTeacher", isTeacher);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is assumed non-null here, so the fragment has to be created through
        // getInstance.
        home_opus_id = getArguments().getString("home_opus_id");
        isTeacher = getArguments().getBoolean("isTeacher");
        parent_id = getArguments().getString("parent_id");
        // Inflated without a parent, so the root's layout_* attributes are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.item_4course_comment_edit_layout, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every later step reads its views through this holder, so the holder must exist before
        // the recorder, the keyboard listener and the adapter are wired.
        holder = new ViewHolder(view);
        //录音
        final RecordViewCtrl rec_ctrl = new RecordViewCtrl();
        playHelper = new PlayAduioHelper();
        rec_ctrl.setView2Ctrl(getContext(), holder.i4ce_record_bt, holder.i4ce_record_img, holder.i4ce_record_clean, holder.i4ce_record_right, holder.i4ce_record_second, holder.i4ce_record_lab,
                new RecordViewCtrl.CallBack() {
                    // Before recording starts, any playback is halted with the same null-path call
                    // that onPause makes, and the preview listener takes over the player. The
                    // return value reports whether storage and microphone permissions are already
                    // granted; if they are not, the missing ones are requested.
                    @Override
                    public boolean start() {
                        play(null);
                        setCenterPlayCallBack(rec_ctrl);
                        return checkAudioRequest();
                    }

                    @Override
                    public void delet() {
                        play(null);
                    }

                    @Override
                    public void comit(String filePath, long duration) {
                        play(null);
                        showAudio(holder, filePath, duration);

                    }

                    @Override
                    public void center_click(String filePath) {
                        // The preview listener is installed before play, so the recorder's
                        // animation follows this playback and not the attached clip's.
                        setCenterPlayCallBack(rec_ctrl);
                        play(filePath);
                    }
                });
        rec_ctrl.setPraperState();

        // The bottom panel follows the keyboard. When the keyboard opens, the panel takes the
        // keyboard's height and the record button is hidden. When the keyboard closes, the panel
        // stays only while the record button is showing.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {/*活动view高度*/
                LogerUtil.e("------keyBoardShow-------");
                if (holder == null) return;
                // The cast requires i4ce_bottom to sit in a LinearLayout; any other parent type
                // throws ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.i4ce_bottom.getLayoutParams();
                //键盘的大小与bottom高度做比较，
                if ((layoutParams.height != height)) {
                    layoutParams.height = height;
                    holder.i4ce_bottom.setLayoutParams(layoutParams);
                    rec_ctrl.setCircleViewState((int) (height / 3.5f / 2f), 30 * 1000L);//按钮初始化高度，最大录音时长
                } else {
                    holder.i4ce_bottom.setVisibility(View.VISIBLE);
                }
                if (holder.i4ce_record_bt.getVisibility() == View.VISIBLE) {
                    holder.i4ce_record_bt.setVisibility(View.GONE);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                LogerUtil.e("------keyBoardHide-------");
                if (holder.i4ce_record_bt.getVisibility() != View.VISIBLE) {
                    holder.i4ce_bottom.setVisibility(View.GONE);
                }

            }
        });


        holder.i4ce_edit.setMovementMethod(ScrollingMovementMethod.getInstance());
        holder.i4ce_edit.requestFocus();
        // The keyboard is opened from a posted Runnable so that it runs after the view is
        // attached. It is skipped when the record button is already showing, or when the fragment
        // was hidden or detached in the meantime.
        holder.i4ce_edit.post(new Runnable() {
            @Override
            public void run() {
                if (holder.i4ce_record_bt.getVisibility() != View.VISIBLE)
                    if (!isHidden() && !isDetached())
                        SoftInputMethodUtil.showSoftInput(getContext(), holder.i4ce_edit);
            }
        });
        initClick(holder);
        initAdapter(holder);

        // Restoring the draft fires the TextWatcher set up in initClick, which updates the counter
        // and the submit state, so this has to come after both init calls. The cursor is then
        // placed at the end. Example: a saved "nice work" shows "9/200".
        String save_edit = getSave_edit();
        if (!StringCheck.isEmptyString(save_edit)) {
            holder.i4ce_edit.setText(save_edit);
            holder.i4ce_edit.setSelection(save_edit.length());
        }
    }

    /**
     * Called after every change to the text, media or audio. The button turns green and submits
     * when any of these holds, checked in this order: the trimmed text is non-blank, the adapter
     * holds at least one item, or a clip path is set or its row is visible. Otherwise it turns
     * grey and a tap only shows a prompt. The click listener is replaced on every call, so the
     * latest state decides what a tap does; the adapter must already exist whenever the text is
     * blank.
     */
    private void changeComitState() {
        if (holder == null) return;
        if (!StringCheck.isEmptyString(holder.i4ce_edit.getText().toString().trim())) {
            holder.i4ce_comit.setTextColor(getResources().getColor(R.color.white));
            holder.i4ce_comit.setBackgroundResource(R.drawable.item_touch_comit_green_bg);
            holder.i4ce_comit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    comit2net(holder);
                }
            });
        } else if (adapter.getCount() > 0) {
            holder.i4ce_comit.setTextColor(getResources().getColor(R.color.white));
            holder.i4ce_comit.setBackgroundResource(R.drawable.item_touch_comit_green_bg);
            holder.i4ce_comit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    comit2net(holder);
                }
            });
        } else if (!StringCheck.isEmptyString(audio_path) ||
                holder.i4ce_audio_body.getVisibility() == View.VISIBLE) {
            holder.i4ce_comit.setTextColor(getResources().getColor(R.color.white));
            holder.i4ce_comit.setBackgroundResource(R.drawable.item_touch_comit_green_bg);
            holder.i4ce_comit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    comit2net(holder);
                }
            });
        } else {
            holder.i4ce_comit.setTextColor(getResources().getColor(R.color.text_color2));
            holder.i4ce_comit.setBackgroundResource(R.drawable.shape_gary_bg3);
            holder.i4ce_comit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToast(getContext(), "请编辑内容");
                }
            });
        }
    }

    /**
     * Presenter callbacks. Success and error both dismiss the loading dialog and make submit
     * tappable again, undoing the setClickable(false) in upFiles2Oss. Only the comment-submit
     * response is parsed further.
     */
    HttpView httpView = new HttpView() {
        @Override
        public void success(String result, String from) {
            dismissLoading();
            if (holder != null) holder.i4ce_comit.setClickable(true);
            if (Constants.FROM.OPUS_SUBMIT_COMMENT.equals(from)) {
                setNetBack(result);
            }
        }

        @Override
        public void end(String from) {

        }

        @Override
        public void error(String from, String error) {
            dismissLoading();
            if (holder != null) holder.i4ce_comit.setClickable(true);
            ToastUtils.showToast(getContext(), "请求出错了，请重试");
        }
    };

    /**
     * Parses a StudentResult and, on code 200 with a live holder, hides the title arrow and sets
     * the title to reply when parent_id is set and to comment otherwise.
     */
    private void setStudet(String result) {
        if (StringCheck.isEmptyString(result)) return;
        StudentResult data = GsonParse.parseJson(result, StudentResult.class);
        if (data == null || 200 != data.getCode() || holder == null) return;
        holder.i4ce_title_arrow.setVisibility(View.GONE);
        if (!isTeacher)
            if (!StringCheck.isEmptyString(parent_id)) {
                holder.i4ce_title.setText("回复");
            } else {
                holder.i4ce_title.setText("评论");
            }
        else {
            if (!StringCheck.isEmptyString(parent_id)) {
                holder.i4ce_title.setText("回复");
            } else {
                holder.i4ce_title.setText("评论");
            }
        }
    }

    /**
     * An empty body, an unparsable body and a non-200 code all end in a toast, using the server's
     * msg when it is present. Only code 200 goes on to comitScuess, with reply true when parent_id
     * is non-empty.
     */
    private void setNetBack(String result) {
        if (StringCheck.isEmptyString(result)) {
            ToastUtils.showToast(getContext(), "请求出错了，请重试");
            return;
        }
        CodeBean data = GsonParse.parseJson(result, CodeBean.class);
        if (data == null) {
            ToastUtils.showToast(getContext(), "请求出错了，请重试");
        } else if (data.getCode() != 200) {
            String msg = "请求出错了，请重试";
            if (!StringCheck.isEmptyString(data.getMsg())) msg = data.getMsg();
            ToastUtils.showToast(getContext(), msg);
        } else {
            if (!StringCheck.isEmptyString(data.getMsg())) ToastUtils.showToast(getContext(), data.getMsg());
            comitScuess(!StringCheck.isEmptyString(parent_id));//回复
        }
    }

    /**
     * Clears the text, the clip and the media list before calling close, so the draft that close
     * saves is an empty string and the next editor opens blank. The host activity is notified of
     * success and reloaded only when it is an ExhibitioDetialActivity.
     */
    private void comitScuess(boolean reply) {//回复评论
        if (holder != null) {
            if (holder.i4ce_edit != null) holder.i4ce_edit.setText("");
            if (holder.i4ce_audio_clean != null) {
                if (playHelper != null) playHelper.playAndStop(null);
                holder.i4ce_audio_body.setVisibility(View.GONE);
                audio_path = null;
                audio_duration = null;
            }
            if (adapter != null) adapter.setList(new ArrayList<Item>());
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof ExhibitioDetialActivity) {
            ((ExhibitioDetialActivity) activity).comitScuess(reply);
            ((ExhibitioDetialActivity) activity).reload();
        }
        close();
    }

    /**
     * Also triggered by the close icon and by a tap on the body area. It saves the trimmed draft
     * first, then detaches the keyboard listener so the panel stops reacting, hides the keyboard
     * and pops this fragment off the activity's back stack. The view and the activity must still
     * exist when it runs.
     */
    public void close() {
        if (holder != null && holder.i4ce_edit != null) {
            save_edit(holder.i4ce_edit.getText().toString().trim());
        }
        SoftKeyBoardListener.setListener(getActivity(), null);
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * commit() writes synchronously on the calling thread, so the draft is stored before close
     * pops the fragment.
     */
    private void save_edit(String result) {
        SharedPreferences preferences = getContext().getSharedPreferences(TEMP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(EDIT_KEY, result);
        editor.commit();
    }

    /**
     * Returns an empty string when nothing was saved, which onViewCreated treats as having no
     * draft.
     */
    private String getSave_edit() {
        SharedPreferences preferences = getContext().getSharedPreferences(TEMP_NAME, Context.MODE_PRIVATE);
        return preferences.getString(EDIT_KEY, "");
    }

    /**
     * Splits the adapter's items into image paths and one video path, uploads them together with
     * any recorded clip, then submits. A post with only text skips the upload and goes straight to
     * call2NetComit. The upload callbacks are posted through handler, so the follow-up runs on the
     * thread that created it, which is the main thread when this starts from a click. On success
     * the strings the helper returns are sent in place of the local paths, and audio_duration is
     * read at the moment the upload finishes.
     */
    private void upFiles2Oss(final Handler handler, final View view, final String edit) {
        // Blocks repeated taps during upload. The upload error path and the request callbacks make
        // the view clickable again.
        view.setClickable(false);
        final List<String> list = new ArrayList<>();
        String video = null;
        List<Item> data = adapter.getList();
        // A direct submit happens only when there is neither media nor a clip. With an empty list
        // and a clip, the loop below adds nothing and only the clip is uploaded.
        if (data == null || data.size() == 0) {
            if (StringCheck.isEmptyString(audio_path)) {
                call2NetComit(edit, null, null, null, null, null);
                return;
            }
        }
        showLoading();
        for (int i = 0; i < data.size(); i++) {
            Item item = data.get(i);
            // Only one video path is carried forward; showVideoSelect refuses a second video while
            // the adapter reports one.
            if (item.isIsvideo()) video = item.getPath();
            else list.add(item.getPath());
        }
        ossHelper = new UpOssHelper();
        ossHelper.startUp2Oss(getContext(), list, video, audio_path, new UpOssHelper.CallBack() {
            @Override
            public void scuess(final String imgs, final String video, final String video_cover, final String audio) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        call2NetComit(edit, imgs, audio, audio_duration, video, video_cover);
                    }
                });
            }

            @Override
            public void error() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        view.setClickable(true);
                    }
                });
            }
        });
    }


    /**
     * Halts playback and shows the loading dialog. The Handler is created here, on the UI thread,
     * so the upload results can be posted back to it.
     */
    private void comit2net(ViewHolder holder) {
        if (holder == null) return;
        if (playHelper != null) playHelper.playAndStop(null);
        showLoading();
        Handler handler = new Handler();
        String edit = holder.i4ce_edit.getText().toString().trim();
        upFiles2Oss(handler, holder.i4ce_comit, edit);

    }

    private void call2NetComit(String edit, String imgs, String audio, String audio_duration, String video, String video_cover) {
        // The presenter is built on the first submit and reused afterwards. The dialog is shown
        // again only if it is not already up, which is the case after the upload path.
        if (presenter == null) presenter = new PresenterImpl(httpView, getContext());
        if (loadingDialog == null || !loadingDialog.isShowing()) showLoading();
        String student_id = null;
        // Teachers send the student id "0"; everyone else sends null.
        if (isTeacher) student_id = "0";
        presenter.opus_submit_comment(home_opus_id, student_id, parent_id, edit, imgs, audio, audio_duration, video, video_cover, is_top);
    }

    /**
     * The adapter's change callback hides the grid when the adapter is empty and shows it
     * otherwise, then re-evaluates submit. Tapping a thumbnail opens the full-screen viewer at
     * that position.
     */
    private void initAdapter(ViewHolder holder) {
        adapter = new ImagAndVideoAdapter(getContext(), new ArrayList<Item>(),
                new ImagAndVideoAdapter.StateCallBack() {
                    @Override
                    public void change(boolean isEmpty) {
                        if (isEmpty) holder.i4ce_grid.setVisibility(View.GONE);
                        else {
                            holder.i4ce_grid.setVisibility(View.VISIBLE);
                        }
                        changeComitState();
                    }

                    @Override
                    public void click(List<Item> pic_list, int position, View item_view) {
                        jump2WatchView(pic_list, position, item_view);
                    }
                });
        holder.i4ce_grid.setAdapter(adapter);
    }

    public void jump2WatchView(List<Item> pic_list, int position, View item_view) {
        if (adapter == null) return;
        ImageWatchActivity.start(getActivity(), position, pic_list, item_view);
    }

    /**
     * The player has a single state listener, so before the recorder preview takes it, the
     * attached clip's listener is reset and its icon returns to the idle image.
     */
    private void setCenterPlayCallBack(RecordViewCtrl rec_ctrl) {
        if (aduioPlayListener != null) aduioPlayListener.reset();
        if (playHelper == null) playHelper = new PlayAduioHelper();
        centerPlayListerner = new CenterPlayListerner(rec_ctrl);
        playHelper.setStateListener(centerPlayListerner);
    }

    private void play(String path) {
        if (playHelper == null) playHelper = new PlayAduioHelper();
        playHelper.playAndStop(path);
    }

    private void destoryPlay() {
        if (playHelper == null) return;
        playHelper.destory();
    }

    /**
     * Counterpart for the attached clip. It resets the recorder preview, stops the old animation,
     * reloads the play icon and takes that icon's drawable as the new animation, then makes itself
     * the player's listener. Because of the cast, record_play must be a frame-animation resource.
     */
    private void seAudioPlayCallBack(ViewHolder holder) {
        if (centerPlayListerner != null) centerPlayListerner.reset();
        if (playHelper == null) playHelper = new PlayAduioHelper();
        if (drawable != null) {
            if (drawable.isRunning()) drawable.stop();
        }
        holder.i4ce_audio_img.setImageResource(R.drawable.record_play);
        drawable = (AnimationDrawable) holder.i4ce_audio_img.getDrawable();
        aduioPlayListener = new AduioPlayListener(holder);
        playHelper.setStateListener(aduioPlayListener);
    }

    /**
     * Example: a 12 500 ms recording stores "12" through integer division and shows "12s", while
     * the row width is set from the raw milliseconds. The row's click handler plays the current
     * audio_path. The delete handler stops playback, hides the row, clears both fields and greys
     * the button if nothing else is attached.
     */
    private void showAudio(final ViewHolder holder, String path, long time) {
        AudioWidthHelper.fixAudioBodyWidth(holder.i4ce_audio, time);
        holder.i4ce_audio_body.setVisibility(View.VISIBLE);
        audio_path = path;
        audio_duration = String.valueOf(time / 1000);
        holder.i4ce_audio_time.setText(audio_duration + "s");
        holder.i4ce_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seAudioPlayCallBack(holder);
                play(audio_path);
            }
        });
        holder.i4ce_audio_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seAudioPlayCallBack(holder);
                playHelper.playAndStop(null);
                holder.i4ce_audio_body.setVisibility(View.GONE);
                audio_path = null;
                audio_duration = null;
                changeComitState();
            }
        });
        changeComitState();
    }

    private void initClick(final ViewHolder holder) {
        holder.i4ce_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        holder.i4ce_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        holder.i4ce_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the untrimmed length, so "hi " shows "3/200", while submit
                // checks the trimmed text.
                int size = holder.i4ce_edit.getText().toString().length();
                holder.i4ce_count.setText(size + "/200");
                changeComitState();
            }
        });
        holder.i4ce_tab_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAudioRecord(holder);
            }
        });
        holder.i4ce_tab_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageSelect();
            }
        });
        holder.i4ce_tab_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVideoSelect();
            }
        });

        // Decides whether the pin toggle is shown and seeds is_top, which is sent with the post.
        if (!isTeacher || StringCheck.isEmptyString(parent_id)) {
            is_top = false;
            holder.i4ce_set_top.setVisibility(View.GONE);
        } else {
            if (StringCheck.isEmptyString(parent_id)) {
                is_top = true;
                holder.i4ce_set_top.setVisibility(View.VISIBLE);
            } else {
                is_top = false;
                holder.i4ce_set_top.setVisibility(View.GONE);
            }
        }

        // The title reads reply when parent_id is set and comment otherwise; the arrow beside it
        // is hidden.
        holder.i4ce_title_arrow.setVisibility(View.GONE);
        if (!StringCheck.isEmptyString(parent_id)) {
            holder.i4ce_title.setText("回复");
        } else {
            holder.i4ce_title.setText("评论");
        }

        holder.i4ce_set_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTopState();
            }
        });
    }

    /**
     * Shows a dropdown list of students 20 px below v, replacing any list already open. The popup
     * takes focus and has a transparent background, so a tap outside it, or on the pop_b area,
     * dismisses it.
     */
    private void showStudentPop(View v, List<StudentResult.Student> students, StudentAdatper.StudentCallBack back) {
        if (popupWindow != null) popupWindow.dismiss();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_4course_tab3_student_pop_layout, null);
        RelativeLayout pop_b = view.findViewById(R.id.pop_b);
        pop_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) popupWindow.dismiss();
            }
        });
        MyListView pop_list = view.findViewById(R.id.pop_list);
        StudentAdatper adatper = new StudentAdatper(getContext(),
                students, back);
        pop_list.setAdapter(adatper);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(v, 0, 20);
    }

    /**
     * Flips is_top and restyles the toggle: a green outline and green text when pinned, grey
     * otherwise.
     */
    private void setTopState() {
        is_top = !is_top;
        if (is_top) {
            holder.i4ce_set_top.setBackgroundResource(R.drawable.shape_green_line_bg1);
            holder.i4ce_set_top.setTextColor(getResources().getColor(R.color.text_color_green));
        } else {
            holder.i4ce_set_top.setBackgroundResource(R.drawable.shape_gary_line_bg1);
            holder.i4ce_set_top.setTextColor(getResources().getColor(R.color.text_color4));
        }
    }

    /**
     * Refuses the pick when the adapter reports the item limit is reached, or when it already
     * holds a video; the toasts give a limit of three items and one video.
     */
    private void showVideoSelect() {
        if (!adapter.checkNot2PassMax()) {
            ToastUtils.showToast(getContext(), "最多可选择3个内容");
            return;
        }

        if (adapter.checkHasVideo()) {
            ToastUtils.showToast(getContext(), "最多只能添加1个视频");
            return;
        }
        start2AlbumVideo();
    }

    private void showImageSelect() {
        if (!adapter.checkNot2PassMax()) {
            ToastUtils.showToast(getContext(), "最多可选择3个内容");
            return;
        }
        showImgSelect();
    }

    /**
     * The record panel appears and the keyboard closes at once. On Android 6.0 and above, missing
     * storage and microphone permissions are also requested, because older versions grant them at
     * install time.
     */
    private void showAudioRecord(ViewHolder holder) {
        showAudioHasPermission2Record(holder);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            callAudoiRequest(holder);

        }
    }

    private void showAudioHasPermission2Record(ViewHolder holder) {
        if (holder == null) return;
        if (holder.i4ce_bottom.getVisibility() != View.VISIBLE)
            holder.i4ce_bottom.setVisibility(View.VISIBLE);
        if (holder.i4ce_record_bt.getVisibility() != View.VISIBLE)
            holder.i4ce_record_bt.setVisibility(View.VISIBLE);
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
    }

    /**
     * Asks for storage together with the microphone, listing each only when it is missing; nothing
     * is requested when all are already granted. checkAudioRequest below does the same and also
     * returns true only when everything was already granted.
     */
    private void callAudoiRequest(ViewHolder holder) {
        PackageManager packageManager = getContext().getPackageManager();
        boolean write =
                packageManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getContext().getPackageName())
                        ==
                        PackageManager.PERMISSION_GRANTED
                        &&
                        packageManager.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getContext().getPackageName())
                                ==
                                PackageManager.PERMISSION_GRANTED;
        boolean audio = packageManager.checkPermission(Manifest.permission.RECORD_AUDIO, getContext().getPackageName())
                ==
                PackageManager.PERMISSION_GRANTED;
        if (audio && write) return;//已授权
        List<String> list = new ArrayList<>();
        if (!write) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!audio) {
            list.add(Manifest.permission.RECORD_AUDIO);
        }
        String[] pm = new String[list.size()];
        list.toArray(pm);
        if (pm.length != 0)
            requestPermissions(pm, AUDIO_REQUEST);
    }

    private boolean checkAudioRequest() {
        PackageManager packageManager = getContext().getPackageManager();
        boolean write =
                packageManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getContext().getPackageName())
                        ==
                        PackageManager.PERMISSION_GRANTED
                        &&
                        packageManager.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getContext().getPackageName())
                                ==
                                PackageManager.PERMISSION_GRANTED;
        boolean audio = packageManager.checkPermission(Manifest.permission.RECORD_AUDIO, getContext().getPackageName())
                ==
                PackageManager.PERMISSION_GRANTED;
        if (audio && write) return true;//已授权
        List<String> list = new ArrayList<>();
        if (!write) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!audio) {
            list.add(Manifest.permission.RECORD_AUDIO);
        }
        String[] pm = new String[list.size()];
        list.toArray(pm);
        if (pm.length != 0)
            requestPermissions(pm, AUDIO_REQUEST);
        return false;
    }

    /**
     * Option 0 is the camera, which on 6.0 and above goes through the permission check first; any
     * other option opens the gallery.
     */
    private void showImgSelect() {
        final String[] items = new String[]{"拍照", "相册"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        startCapture();
                    } else {
                        callCaptureRequest();
                    }
                } else
                    start2Album();
            }
        });
        imagDialog = builder.show();
    }

    /**
     * Caps the multi-select at the adapter's getSetSize value and turns compression on; results
     * return under PictureConfig.CHOOSE_REQUEST.
     */
    private void start2Album() {
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)//主题样式设置 具体参考 values/styles
                .maxSelectNum(adapter.getSetSize())// 最大图片选择数量 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isCamera(false)//  是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .imageFormat(".JPEG")// 拍照保存图片格式后缀
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// int glide 加载宽高
                .forResult(PictureConfig.CHOOSE_REQUEST, true);//结果回调onActivityResult code
    }

    /**
     * Allows a single video, and the result comes back under request code 187, which
     * onActivityResult matches.
     */
    private void start2AlbumVideo() {
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())//视频
                .theme(R.style.picture_default_style)//主题样式设置 具体参考 values/styles
                .maxSelectNum(1)// 最大选择数量 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isCamera(false)//  是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .imageFormat(".JPEG")// 拍照保存图片格式后缀
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// int glide 加载宽高
                .forResult(187);//结果回调onActivityResult code
    }


    /**
     * An IOException from starting the capture is only logged, so the user sees nothing happen.
     */
    private void startCapture() {
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        try {
            PicSelectHelper.startCapture(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * With both permissions granted the camera opens at once. Otherwise the missing ones are
     * requested; onRequestPermissionsResult only reports a denial, so after granting, the user has
     * to choose the camera again.
     */
    private void callCaptureRequest() {//需要请求权限
        boolean write = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean camera = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (camera && write) {
            startCapture();
            return;
        }
        List<String> list = new ArrayList<>();
        if (!write) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!camera) {
            list.add(Manifest.permission.CAMERA);
        }
        String[] pm = new String[list.size()];
        list.toArray(pm);
        if (pm.length != 0)
            requestPermissions(pm, CAMERA_REQUEST);
    }

    public void setvideo2Adapter(String path) {
        if (adapter == null) return;
        adapter.addVideo(getContext(), path);
    }

    /**
     * Both set2Adapter variants close the loading dialog that the compression step opened, even
     * when the adapter is missing and nothing is added.
     */
    public void set2Adapter(final String path) {
        dismissLoading();
        if (adapter == null) return;
        adapter.addPic(getContext(), path);
    }

    public void set2Adapter(List<String> list) {
        dismissLoading();
        if (adapter == null) return;
        adapter.addPic(getContext(), list);
    }

    /**
     * The loading dialog stays up until compression ends. On failure, the uncompressed original
     * path is added instead.
     */
    public void setPath2Compress(final String path) {
        showLoading();
        CompressHelper.compressImage(getContext(), path, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                set2Adapter(file.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                set2Adapter(path);
            }
        });
    }

    /**
     * Finished files are counted in a one-element array, because the anonymous listener cannot
     * assign a local int. Example: three paths give three onSuccess calls; the third brings the
     * counter to 3, equal to list.size(), and all compressed paths are added together. An error
     * adds the original list instead.
     */
    public void setPath2Compress(final List<String> list) {
        showLoading();
        final List<String> new_list = new ArrayList<>();
        final int[] counter = {0};
        CompressHelper.compressImage(getContext(), list, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                new_list.add(file.getAbsolutePath());
                counter[0]++;
                if (counter[0] == list.size())
                    set2Adapter(new_list);
            }

            @Override
            public void onError(Throwable e) {
                set2Adapter(list);
            }
        });
    }

    /**
     * Only RESULT_OK is handled. Code 187 is the video gallery and CHOOSE_REQUEST is the image
     * gallery. Any other code goes to PicSelectHelper.onResult, and a non-null Uri it returns is
     * resolved to a file path and compressed.
     */
    @Override
    public void onActivityResult(int requestCode, int
            resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = null;
            switch (requestCode) {
                case 187://无裁剪的视频选择
                    List<LocalMedia> outputs = PictureSelector.obtainMultipleResult(data);
                    String path = outputs.get(0).getPath();
                    int mimeType = outputs.get(0).getMimeType();
                    // Only the first picked item is read, and it is added only when its mime type
                    // equals 2.
                    if (2 == mimeType) {
                        setvideo2Adapter(path);
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST://无裁剪的图片选择
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    List<String> paths = new ArrayList<>();
                    // A cropped path is used in place of the original when one is present.
                    for (int i = 0; i < images.size(); i++) {
                        if (!StringCheck.isEmptyString(images.get(i).getCutPath()))
                            paths.add(images.get(i).getCutPath());//path =cutpath
                        else
                            paths.add(images.get(i).getPath());
                    }
                    setPath2Compress(paths);
                    break;
                default:
                    try {
                        uri = PicSelectHelper.onResult(this, requestCode,
                                resultCode, data, false);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (uri != null) {
                        String photoPath = ParseFilePath.getPathFromUri(getContext(), uri);
                        setPath2Compress(photoPath);
                    }
                    break;
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[]

            permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // Counts the granted entries against the number requested; any denial shows a toast
        // pointing to the system settings. A grant starts nothing here, so the user has to repeat
        // the action.
        if (requestCode == AUDIO_REQUEST) {//语音权限回调
            int counter = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) counter++;
            }
            if (counter != permissions.length)
                ToastUtils.showToast(getContext(), "请在设置中开启麦克风权限");

        } else if (requestCode == CAMERA_REQUEST) {
            int counter = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) counter++;
            }
            if (counter != permissions.length)
                ToastUtils.showToast(getContext(), "请在设置中开启存储权限");
        }
    }

    /**
     * Any earlier dialog is dismissed and replaced, so only one dialog is tracked. Because it is
     * not cancelable, the back key won't close it; only dismissLoading does.
     */
    private void showLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    private void dismissLoading() {
        if (loadingDialog != null)
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogerUtil.e("----onHiddenChanged---" + hidden);
        // A hidden fragment stops reacting to keyboard changes and closes the keyboard.
        if (hidden) {
            SoftKeyBoardListener.setListener(getActivity(), null);
            SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Halts any playback whenever the fragment pauses.
        if (playHelper != null) playHelper.playAndStop(null);

    }

    @Override
    public void onStop() {
        super.onStop();
        LogerUtil.e("----onStop---");
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
    }

    @Override
    public void onDestroyView() {
        // The draft is saved before super.onDestroyView, while the holder's views are still
        // reachable. After that, the keyboard listener, the image dialog, the player and any
        // running uploads are released.
        if (holder != null && holder.i4ce_edit != null) {
            save_edit(holder.i4ce_edit.getText().toString().trim());
        }
        super.onDestroyView();
        SoftKeyBoardListener.setListener(getActivity(), null);
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        if (imagDialog != null) imagDialog.dismiss();
        destoryPlay();
        if (ossHelper != null) ossHelper.closeAllTask();
    }

    /**
     * Holder for the comment layout's views, filled by ButterKnife.bind through the ViewBinding
     * class; the fragment keeps one holder per created view.
     */
    static class ViewHolder {
        @BindView(R.id.i4ce_close)
        ImageView i4ce_close;
        @BindView(R.id.i4ce_select)
        RelativeLayout i4ce_select;
        @BindView(R.id.i4ce_title)
        TextView i4ce_title;
        @BindView(R.id.i4ce_title_arrow)
        ImageView i4ce_title_arrow;
        @BindView(R.id.i4ce_comit)
        TextView i4ce_comit;
        @BindView(R.id.i4ce_set_top)
        TextView i4ce_set_top;
        @BindView(R.id.i4ce_edit)
        EditText i4ce_edit;
        @BindView(R.id.i4ce_count)
        TextView i4ce_count;
        @BindView(R.id.i4ce_audio_clean)
        ImageView i4ce_audio_clean;
        @BindView(R.id.i4ce_audio_img)
        ImageView i4ce_audio_img;
        @BindView(R.id.i4ce_audio_time)
        TextView i4ce_audio_time;
        @BindView(R.id.i4ce_audio)
        RelativeLayout i4ce_audio;
        @BindView(R.id.i4ce_audio_body)
        RelativeLayout i4ce_audio_body;
        @BindView(R.id.i4ce_grid)
        NoScrollGridView i4ce_grid;
        @BindView(R.id.i4ce_tab_audio)
        ImageView i4ce_tab_audio;
        @BindView(R.id.i4ce_tab_img)
        ImageView i4ce_tab_img;
        @BindView(R.id.i4ce_tab_video)
        ImageView i4ce_tab_video;
        @BindView(R.id.i4ce_bottom)
        RelativeLayout i4ce_bottom;
        @BindView(R.id.i4ce_body)
        RelativeLayout i4ce_body;
        @BindView(R.id.i4ce_record_bt)
        RecordCircleView i4ce_record_bt;
        @BindView(R.id.i4ce_record_img)
        ImageView i4ce_record_img;
        @BindView(R.id.i4ce_record_second)
        TextView i4ce_record_second;
        @BindView(R.id.i4ce_record_lab)
        TextView i4ce_record_lab;
        @BindView(R.id.i4ce_record_clean)
        RelativeLayout i4ce_record_clean;
        @BindView(R.id.i4ce_record_right)
        RelativeLayout i4ce_record_right;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Player listener for the recorder's preview; it forwards start, stop and reset to the
     * recorder so its play animation follows the player.
     */
    class CenterPlayListerner implements PlayAduioHelper.StateListener {
        RecordViewCtrl rec_ctrl;

        public CenterPlayListerner(RecordViewCtrl rec_ctrl) {
            this.rec_ctrl = rec_ctrl;
        }

        @Override
        public void start() {
            rec_ctrl.startPlayAnimation();
        }

        @Override
        public void stop() {
            rec_ctrl.stopPlayAnimation();
        }

        @Override
        public void reset() {
            rec_ctrl.reset();
        }
    }

    /**
     * Player listener for the attached clip; it animates the icon while playing and restores the
     * idle icon on stop or reset. It uses the fragment's drawable field, so seAudioPlayCallBack
     * must run before playback begins.
     */
    class AduioPlayListener implements PlayAduioHelper.StateListener {
        ViewHolder holder;

        public AduioPlayListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void start() {
            drawable.start();
        }

        @Override
        public void stop() {
            drawable.stop();
            holder.i4ce_audio_img.setImageResource(R.drawable.record_play);

        }

        @Override
        public void reset() {
            holder.i4ce_audio_img.setImageResource(R.drawable.record_play);

        }
    }
}
