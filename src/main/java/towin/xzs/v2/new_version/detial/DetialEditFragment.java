/*
 * Hosts an editor for a comment or a reply. The user types text, picks images or one video, or
 * records one voice clip, and then submits. onViewCreated wires the record control, the
 * soft-keyboard listener, the click handlers and the media grid, and then restores a text draft
 * kept in SharedPreferences. changeComitState decides again how the commit button looks and acts
 * after each change to text, media or audio. Submitting runs comit2net, then upFiles2Oss, then
 * call2NetComit; the server reply comes back through httpView into setNetBack and, on success,
 * comitScuess, which clears the editor and pops the fragment. One PlayAduioHelper is shared by the
 * recording preview and the attached clip; whichever listener was set last receives its state.
 */
package towin.xzs.v2.new_version.detial;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import towin.xzs.v2.Utils.PicSelectHelper;
import towin.xzs.v2.Utils.SoftInputMethodUtil;
import towin.xzs.v2.Utils.SoftKeyBoardListener;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.NoScrollGridView;
import towin.xzs.v2.View.RecordCircleView;
import towin.xzs.v2.View.watch.view.ImageWatchActivity;
import towin.xzs.v2.album.AlbumSelectActivity;
import towin.xzs.v2.album.entity.LocalMedia;
import towin.xzs.v2.bean.CodeBean;
import towin.xzs.v2.course.bean.Item;
import towin.xzs.v2.course.fragment.ImagAndVideoAdapter;
import towin.xzs.v2.course.view.AudioWidthHelper;
import towin.xzs.v2.course.view.LoadingDialog;
import towin.xzs.v2.course.view.PlayAduioHelper;
import towin.xzs.v2.course.view.RecordViewCtrl;
import towin.xzs.v2.course.view.UpOssHelper;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;

public class DetialEditFragment extends Fragment {

    /**
     * Created in onViewCreated. Callbacks that can run outside that window check it for null.
     */
    private ViewHolder holder;
    /**
     * These three ids come from the arguments. A non-empty parent_id turns the editor into a
     * reply: it sets the title, and the request sends it along.
     */
    private String work_id;
    private String comment_id;
    private String parent_id;
    /**
     * Created on first use in call2NetComit, with httpView receiving its results.
     */
    private Presenter presenter;
    /**
     * Holds the chosen images and video. Its count is one of the inputs that enable the commit
     * button.
     */
    private ImagAndVideoAdapter adapter;
    /**
     * Set by showAudio and cleared by the clip's delete button or after a successful commit. A
     * non-empty value means a clip will be uploaded.
     */
    private String audio_path;
    /**
     * Whole seconds as text; for example, 12500 ms gives "12".
     */
    private String audio_duration;
    /**
     * The frame animation of the attached clip's play icon. seAudioPlayCallBack replaces it, and
     * AduioPlayListener starts and stops it.
     */
    AnimationDrawable drawable;
    /**
     * The single audio player. Whichever of the two play listeners was registered last gets its
     * start, stop and reset events.
     */
    private PlayAduioHelper playHelper;
    /**
     * The draft is stored under this key in the private preferences file TEMP_NAME.
     */
    private static final String EDIT_KEY = "edit_string";
    /**
     * The two listeners are kept so that, when one replaces the other on the player, the outgoing
     * one can be reset first.
     */
    AduioPlayListener aduioPlayListener;
    CenterPlayListerner centerPlayListerner;
    /**
     * AUDIO_REQUEST tags the permission requests made here. onRequestPermissionsResult also
     * handles CAMERA_REQUEST results.
     */
    public static final int CAMERA_REQUEST = 103;
    public static final int AUDIO_REQUEST = 104;
    public static final int READ_WRITE_REQUEST = 102;
    private static final String TEMP_NAME = "temp";
    /**
     * showLoading replaces this dialog each time, so at most one is referenced.
     */
    LoadingDialog loadingDialog;
    /**
     * Kept so that onDestroyView can cancel uploads still running.
     */
    UpOssHelper ossHelper;

    /**
     * Receives presenter results. Both success and error dismiss the loading dialog, but only the
     * comment-commit response is parsed.
     */
    HttpView httpView = new HttpView() {
        @Override
        public void success(String str, String from) {
            dismissLoading();
            if (Constants.FROM.WORKS_COMMIT_COMMENT.equals(from)) {
                setNetBack(str);
            }
        }

        @Override
        public void error(String from, String err) {
            dismissLoading();
            ToastUtils.showToast(getContext(), "请求出错了，请重试");
        }

        @Override
        public void end(String from) {

        }
    };

    /**
     * Puts the three ids into the arguments bundle, so they survive the fragment being re-created;
     * onCreateView reads them back.
     */
    public static DetialEditFragment getInstance(String work_id, String comment_id, String parent_id) {
        DetialEditFragment fragment = new DetialEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("work_id", work_id);
        bundle.putString("comment_id", comment_id);
        bundle.putString("parent_id", parent_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assumes the arguments exist, so the fragment must be created through getInstance.
        work_id = getArguments().getString("work_id");
        comment_id = getArguments().getString("comment_id");
        parent_id = getArguments().getString("parent_id");
        return inflater.inflate(R.layout.item_4course_comment_edit_layout, null);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        holder = new ViewHolder(view);
        // Final so that the recording callbacks, the keyboard listener and setCenterPlayCallBack
        // all drive the same control.
        final RecordViewCtrl rec_ctrl = new RecordViewCtrl();
        playHelper = new PlayAduioHelper();
        rec_ctrl.setView2Ctrl(getContext(), holder.i4ce_record_bt, holder.i4ce_record_img, holder.i4ce_record_clean, holder.i4ce_record_right, holder.i4ce_record_second, holder.i4ce_record_lab,
                new RecordViewCtrl.CallBack() {
                    // Stops any playback and routes player events to the record control. It
                    // returns true only when the microphone and storage permissions are all
                    // granted; otherwise checkAudioRequest has just asked for the missing ones.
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

                    // A finished recording stops any preview and becomes the attached clip through
                    // showAudio, which also refreshes the commit button.
                    @Override
                    public void comit(String path, long duration) {
                        play(null);
                        showAudio(holder, path, duration);
                    }

                    // The listener is switched to the record control before playback starts, so
                    // the preview's own animation, not the attached clip's icon, follows the
                    // player.
                    @Override
                    public void center_click(String path) {
                        setCenterPlayCallBack(rec_ctrl);
                        play(path);
                    }
                });
        rec_ctrl.setPraperState();
        // When the keyboard opens, the bottom panel takes the keyboard's height, so the recording
        // panel later occupies the same space. The record circle is then sized from that height;
        // for example, 700 px gives (int)(700 / 3.5 / 2) = 100, passed with 30000 as the second
        // argument.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogerUtil.e("------keyBoardShow-------");
                if (holder == null) {
                    return;
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.i4ce_bottom.getLayoutParams();
                // The layout is reapplied only when the height actually changed. Otherwise the
                // panel only has to be shown again.
                if (layoutParams.height != height) {
                    layoutParams.height = height;
                    holder.i4ce_bottom.setLayoutParams(layoutParams);
                    rec_ctrl.setCircleViewState((int) (height / 3.5f / 2.0f), 30 * 1000L);
                } else {
                    holder.i4ce_bottom.setVisibility(View.VISIBLE);
                }
                //尝试关闭语音编辑框
                if (holder.i4ce_record_bt.getVisibility() == View.VISIBLE) {
                    holder.i4ce_record_bt.setVisibility(View.GONE);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                LogerUtil.e("------keyBoardHide-------");
                // The bottom panel is hidden only when the recording panel is not open. When the
                // audio tab hid the keyboard, the recorder stays visible.
                if (holder.i4ce_record_bt.getVisibility() != View.VISIBLE) {
                    holder.i4ce_bottom.setVisibility(View.GONE);
                }
            }
        });
        // Lets text longer than the box scroll inside the EditText.
        holder.i4ce_edit.setMovementMethod(ScrollingMovementMethod.getInstance());
        holder.i4ce_edit.requestFocus();
        // Deferred until the view has been laid out. The recorder, hidden and detached state are
        // checked when it runs, because they may have changed since the post.
        holder.i4ce_edit.post(new Runnable() {
            @Override
            public void run() {
                //如果语音填写没有打开
                if (holder.i4ce_record_bt.getVisibility() != View.VISIBLE
                        && !isHidden() && !isDetached())
                    SoftInputMethodUtil.showSoftInput(getContext(), holder.i4ce_edit);
            }
        });
        initClick(holder);
        initAdapter(holder);
        // Runs after initClick and initAdapter, so setText fires the TextWatcher, which updates
        // the counter and the commit button for the restored draft. setSelection puts the cursor
        // at the end.
        String save_edit = getSave_edit();
        if (!StringCheck.isEmptyString(save_edit)) {
            holder.i4ce_edit.setText(save_edit);
            holder.i4ce_edit.setSelection(save_edit.length());
        }
    }

    /**
     * Enables the button (white text, green background, click commits) when the trimmed text is
     * non-empty, the grid has items, or a clip exists, found either through audio_path or through
     * the visible audio body. Otherwise it greys the button and a click only shows a toast. For
     * example, "   " with no media and no clip gives the grey state. Each call replaces the click
     * listener, so only the latest decision applies. When the text is empty, adapter must already
     * exist.
     */
    private void changeComitState() {
        LogerUtil.e("..changeComitState..");
        if (holder == null) {
            return;
        }
        if (!StringCheck.isEmptyString(holder.i4ce_edit.getText().toString().trim())) {
            holder.i4ce_comit.setTextColor(getResources().getColor(R.color.white));
            holder.i4ce_comit.setBackgroundResource(R.drawable.item_touch_comit_green_bg);
            holder.i4ce_comit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogerUtil.e("..111..");
                    comit2net(holder);
                }
            });
        } else {
            if (adapter.getCount() > 0) {
                holder.i4ce_comit.setTextColor(getResources().getColor(R.color.white));
                holder.i4ce_comit.setBackgroundResource(R.drawable.item_touch_comit_green_bg);
                holder.i4ce_comit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogerUtil.e("..222..");
                        comit2net(holder);
                    }
                });
            } else {
                if (StringCheck.isEmptyString(audio_path) && holder.i4ce_audio_body.getVisibility() != View.VISIBLE) {
                    holder.i4ce_comit.setTextColor(getResources().getColor(R.color.text_color2));
                    holder.i4ce_comit.setBackgroundResource(R.drawable.shape_gary_bg3);
                    holder.i4ce_comit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showToast(getContext(), "请编辑内容");
                        }
                    });
                } else {
                    holder.i4ce_comit.setTextColor(getResources().getColor(R.color.white));
                    holder.i4ce_comit.setBackgroundResource(R.drawable.item_touch_comit_green_bg);
                    holder.i4ce_comit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogerUtil.e("..333..");
                            comit2net(holder);
                        }
                    });
                }
            }
        }
    }


    /**
     * Refreshes the button first. An empty or unparsable response shows the generic error toast. A
     * code other than 200 shows the server message if there is one, else the generic text. A code
     * of 200 shows any message and then finishes the commit.
     */
    private void setNetBack(String str) {
        changeComitState();
        if (StringCheck.isEmptyString(str)) {
            ToastUtils.showToast(getContext(), "请求出错了，请重试");
            return;
        }
        CodeBean bean = GsonParse.parseJson(str, CodeBean.class);
        if (bean == null) {
            ToastUtils.showToast(getContext(), "请求出错了，请重试");
            return;
        }
        if (bean.getCode() != 200) {
            String msg = !StringCheck.isEmptyString(bean.getMsg()) ? bean.getMsg() : "请求出错了，请重试";
            ToastUtils.showToast(getContext(), msg);
        } else {
            if (!StringCheck.isEmptyString(bean.getMsg())) {
                ToastUtils.showToast(getContext(), bean.getMsg());
            }
            comitScuess(!StringCheck.isEmptyString(parent_id));
        }
    }

    /**
     * Clearing the text before close means close saves an empty draft, so nothing is restored next
     * time. The clip is stopped and dropped and the grid emptied. The host's comment list is
     * refreshed only when the host is DetialActivity2.
     */
    private void comitScuess(boolean isReply) {
        if (holder != null) {
            if (holder.i4ce_edit != null) {
                holder.i4ce_edit.setText("");
            }
            if (holder.i4ce_audio_clean != null) {
                if (playHelper != null) {
                    playHelper.playAndStop(null);
                }
                holder.i4ce_audio_body.setVisibility(View.GONE);
                audio_path = null;
                audio_duration = null;
            }
            if (adapter != null) {
                adapter.setList(new ArrayList<Item>());
            }
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof DetialActivity2) {
            ((DetialActivity2) activity).flush_comments();
        }
        close();
    }

    private void setTopState() {

    }

    /**
     * Saves the trimmed draft, detaches the keyboard listener, hides the keyboard and pops the
     * back stack. It needs the view and the activity, so it must be called while the view exists.
     */
    public void close() {
        if (holder != null && holder.i4ce_edit != null)
            save_edit(holder.i4ce_edit.getText().toString().trim());
        SoftKeyBoardListener.setListener(getActivity(), null);
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * commit writes synchronously, so the draft is on disk before the fragment leaves.
     */
    private void save_edit(String value) {
        SharedPreferences.Editor edit = getContext().getSharedPreferences(TEMP_NAME, Context.MODE_PRIVATE).edit();
        edit.putString(EDIT_KEY, value);
        edit.commit();
    }

    /**
     * Returns "" when no draft was ever saved.
     */
    private String getSave_edit() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(TEMP_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(EDIT_KEY, "");
    }

    /**
     * Turns the pressed view off while it decides. With no media and no clip, it commits the text
     * at once with null attachments. Otherwise it splits the grid items into photo paths and a
     * video path and hands them, together with audio_path, to UpOssHelper.
     */
    private void upFiles2Oss(final Handler handler, View view, final String content) {
        //禁止快速点击
        view.setClickable(false);
        List<String> photo = new ArrayList<>();
        String video = null;
        List<Item> list = adapter.getList();
        if (list == null || list.size() == 0) {
            if (StringCheck.isEmptyString(audio_path)) {
                //直接跳过文件上传
                call2NetComit(content, null, null, null, null, null);
                view.setClickable(true);
                return;
            }
        }
        // Replaces the dialog that comit2net opened, because showLoading always creates a fresh
        // one.
        showLoading();
        view.setClickable(true);
        Item item;
        for (int i = 0; i < list.size(); i++) {
            item = list.get(i);
            // showVideoSelect refuses a second video, so this loop finds at most one video path.
            if (item.isIsvideo()) {
                video = item.getPath();
            } else {
                photo.add(item.getPath());
            }
        }
        ossHelper = new UpOssHelper();
        ossHelper.startUp2Oss(getContext(), photo, video, audio_path, new UpOssHelper.CallBack() {
            @Override
            public void scuess(final String img_json_oss, final String video_url_oss,
                               final String image_video_cover_oss, final String audio_url_oss) {
                // Upload results are posted through the handler made in comit2net, so
                // call2NetComit and the UI updates run on that handler's thread. audio_duration is
                // read when the runnable runs.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        call2NetComit(content, img_json_oss, audio_url_oss,
                                audio_duration, video_url_oss, image_video_cover_oss);
                    }
                });
            }

            @Override
            public void error() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showToast(getContext(), "请求出错了，请重试");
                    }
                });
            }
        });
    }

    /**
     * Stops playback, opens the loading dialog and creates the Handler on the calling thread,
     * which is the click thread, before the upload starts. The text is trimmed before it is sent.
     */
    private void comit2net(ViewHolder holder) {
        if (holder == null) {
            holder = new ViewHolder(getView());
        }
        if (holder == null) {
            return;
        }
        if (playHelper != null) {
            playHelper.playAndStop(null);
        }
        showLoading();
        final Handler handler = new Handler();
        final String content = holder.i4ce_edit.getText().toString().trim();
        upFiles2Oss(handler, holder.i4ce_comit, content);
    }

    /**
     * Null arguments mean that kind of attachment is absent. The loading dialog is opened only if
     * none is showing, and the result arrives in httpView.success or httpView.error.
     */
    private void call2NetComit(String content, String img, String audio, String audio_time,
                               String video, String image_video_cover) {
        if (presenter == null) {
            presenter = new PresenterImpl(httpView, getContext());
        }
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            showLoading();
        }
        presenter.works_commit_comment(work_id, comment_id, parent_id, content, img, audio, video,
                image_video_cover, audio_time);
    }

    /**
     * The adapter reports isFull after its item set changes. The add cell is hidden when the grid
     * is full, and the commit state is evaluated again. A tap on an item opens the full-screen
     * viewer.
     */
    private void initAdapter(final ViewHolder holder) {
        adapter = new ImagAndVideoAdapter(getContext(), new ArrayList<Item>(), new ImagAndVideoAdapter.StateCallBack() {
            @Override
            public void change(boolean isFull) {
                if (isFull) {
                    holder.i4ce_grid.setVisibility(View.GONE);
                } else {
                    holder.i4ce_grid.setVisibility(View.VISIBLE);
                }
                changeComitState();
            }

            @Override
            public void click(List<Item> list, int position, View view) {
                jump2WatchView(list, position, view);
            }
        });
        holder.i4ce_grid.setAdapter(adapter);
    }

    public void jump2WatchView(List<Item> list, int position, View view) {
        if (adapter == null) {
            return;
        }
        ImageWatchActivity.start(getActivity(), position, list, view);
    }

    /**
     * Resets the attached clip's icon before the record control takes over the player, so the two
     * never both look as if they are playing.
     */
    private void setCenterPlayCallBack(RecordViewCtrl rec_ctrl) {
        if (aduioPlayListener != null) {
            aduioPlayListener.reset();
        }
        if (playHelper == null) {
            playHelper = new PlayAduioHelper();
        }
        centerPlayListerner = new CenterPlayListerner(rec_ctrl);
        playHelper.setStateListener(centerPlayListerner);
    }

    /**
     * Callers pass null to stop whatever is playing. A path plays that file through the shared
     * player.
     */
    private void play(String path) {
        if (playHelper == null) {
            playHelper = new PlayAduioHelper();
        }
        playHelper.playAndStop(path);
    }

    private void destoryPlay() {
        if (playHelper == null) {
            return;
        }
        playHelper.destory();
    }

    /**
     * The mirror of setCenterPlayCallBack. It resets the record control, stops the old icon
     * animation, reloads record_play and casts its drawable, so that resource must be an animation
     * drawable.
     */
    private void seAudioPlayCallBack(ViewHolder holder) {
        if (centerPlayListerner != null) {
            centerPlayListerner.reset();
        }
        if (playHelper == null) {
            playHelper = new PlayAduioHelper();
        }
        if (drawable != null && drawable.isRunning()) {
            drawable.stop();
        }
        holder.i4ce_audio_img.setImageResource(R.drawable.record_play);
        drawable = (AnimationDrawable) holder.i4ce_audio_img.getDrawable();
        aduioPlayListener = new AduioPlayListener(holder);
        playHelper.setStateListener(aduioPlayListener);
    }

    /**
     * Sizes the clip bubble from the duration and converts milliseconds to whole seconds by
     * integer division; for example, 4999 ms shows "4s". The delete button stops playback, hides
     * the bubble, clears both audio fields and updates the commit button again.
     */
    private void showAudio(final ViewHolder holder, String path, long duration) {
        AudioWidthHelper.fixAudioBodyWidth(holder.i4ce_audio, duration);
        holder.i4ce_audio_body.setVisibility(View.VISIBLE);
        this.audio_path = path;
        this.audio_duration = String.valueOf(duration / 1000);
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

    /**
     * The close icon and the background area both close the editor. The counter shows the raw
     * length over 200, including spaces that the commit later trims. The set-top button and title
     * arrow are hidden, and the title reflects whether parent_id is set.
     */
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
                int length = holder.i4ce_edit.getText().toString().length();
                holder.i4ce_count.setText(length + "/200");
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
        holder.i4ce_set_top.setVisibility(View.GONE);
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
     * Refuses when the grid has reached its limit or already holds a video. Otherwise it opens the
     * album in video mode with 1, true and 30L.
     */
    private void showVideoSelect() {
        if (!adapter.checkNot2PassMax()) {
            ToastUtils.showToast(getContext(), "最多可选择9个内容");
            return;
        }

        if (adapter.checkHasVideo()) {
            ToastUtils.showToast(getContext(), "最多只能添加1个视频");
            return;
        }
        start2AlbumVideo();
    }

    /**
     * Only the item-count limit applies to images. adapter.getSetSize() is passed to the album
     * picker.
     */
    private void showImageSelect() {
        if (!adapter.checkNot2PassMax()) {
            ToastUtils.showToast(getContext(), "最多可选择9个内容");
            return;
        }
        start2Album();
    }


    /**
     * Shows the recording panel first. On API 23 and later, it then asks for any missing runtime
     * permissions, since earlier versions grant them at install.
     */
    private void showAudioRecord(ViewHolder holder) {
        showAudioHasPermission2Record(holder);
        if (Build.VERSION.SDK_INT >= 23) {
            callAudoiRequest(holder);
        }
    }

    /**
     * Opens the bottom panel and the recorder, and hides the keyboard. keyBoardHide then leaves
     * the panel open because the recorder is visible.
     */
    private void showAudioHasPermission2Record(ViewHolder holder) {
        if (holder == null) {
            return;
        }
        if (holder.i4ce_bottom.getVisibility() != View.VISIBLE) {
            holder.i4ce_bottom.setVisibility(View.VISIBLE);
        }
        if (holder.i4ce_record_bt.getVisibility() != View.VISIBLE) {
            holder.i4ce_record_bt.setVisibility(View.VISIBLE);
        }
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
    }

    /**
     * The storage pair is requested together when either is missing, and RECORD_AUDIO only when it
     * is not held. For example, storage granted and microphone denied requests only RECORD_AUDIO.
     * Results arrive under AUDIO_REQUEST.
     */
    private void callAudoiRequest(ViewHolder holder) {
        PackageManager pm = getContext().getPackageManager();
        int per_w = pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getContext().getPackageName());
        int per_r = pm.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getContext().getPackageName());
        boolean granted4wr = per_w == PackageManager.PERMISSION_GRANTED && per_r == PackageManager.PERMISSION_GRANTED;
        int per_record = pm.checkPermission(Manifest.permission.RECORD_AUDIO, getContext().getPackageName());
        boolean grantedRecord = per_record == PackageManager.PERMISSION_GRANTED;
        //如果都获取了录音与读取的功能
        if (grantedRecord && granted4wr) {
            return;
        }
        List<String> permissions = new ArrayList<>();
        if (!granted4wr) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!grantedRecord) permissions.add(Manifest.permission.RECORD_AUDIO);
        String[] requested = new String[permissions.size()];
        permissions.toArray(requested);
        if (requested.length != 0) requestPermissions(requested, AUDIO_REQUEST);
    }

    /**
     * The same checks and requests as callAudoiRequest, but it reports true only when all three
     * permissions are already held.
     */
    private boolean checkAudioRequest() {
        PackageManager pm = getContext().getPackageManager();
        int per_w = pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getContext().getPackageName());
        int per_r = pm.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getContext().getPackageName());
        boolean granted4wr = per_w == PackageManager.PERMISSION_GRANTED && per_r == PackageManager.PERMISSION_GRANTED;
        int per_record = pm.checkPermission(Manifest.permission.RECORD_AUDIO, getContext().getPackageName());
        boolean grantedRecord = per_record == PackageManager.PERMISSION_GRANTED;
        //如果都获取了录音与读取的功能
        if (grantedRecord && granted4wr) {
            return true;
        }
        List<String> permissions = new ArrayList<>();
        if (!granted4wr) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!grantedRecord) permissions.add(Manifest.permission.RECORD_AUDIO);
        String[] requested = new String[permissions.size()];
        permissions.toArray(requested);
        if (requested.length != 0) requestPermissions(requested, AUDIO_REQUEST);
        return false;
    }

    /**
     * Hides the keyboard before leaving for the picker. The picker's result comes back through
     * onActivityResult.
     */
    private void start2Album() {
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        AlbumSelectActivity.start(this, adapter.getSetSize(), false);
    }

    private void start2AlbumVideo() {
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        AlbumSelectActivity.start(this, 1, true, 30L);
    }

    /**
     * An IOException from starting the camera is only printed, and no capture starts.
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
     * No-op until initAdapter has created the adapter.
     */
    public void setvideo2Adapter(String absolutePath) {
        if (adapter == null) {
            return;
        }
        adapter.addVideo(getContext(), absolutePath);
    }

    /**
     * Dismisses the loading dialog that the compression opened, even when the adapter is missing.
     */
    public void set2Adapter(String absolutePath) {
        dismissLoading();
        if (adapter == null) {
            return;
        }
        adapter.addPic(getContext(), absolutePath);
    }

    public void set2Adapter(List<String> absolutePath) {
        dismissLoading();
        if (adapter == null) {
            return;
        }
        adapter.addPic(getContext(), absolutePath);
    }


    /**
     * If compression fails, the original uncompressed path is added instead.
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
     * The counter sits in a one-element array so the anonymous listener can change it. The adapter
     * receives the whole batch once the number of successes equals the list size; for example,
     * with 3 paths, after the third onSuccess. On an error, the original list is passed instead.
     */
    public void setPath2Compress(final List<String> list) {
        showLoading();
        final List<String> compressed = new ArrayList<>();
        final int[] count = {0};
        CompressHelper.compressImage(getContext(), list, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                compressed.add(file.getAbsolutePath());
                count[0]++;
                if (count[0] == list.size()) {
                    set2Adapter(compressed);
                }
            }

            @Override
            public void onError(Throwable e) {
                set2Adapter(list);
            }
        });
    }

    /**
     * The first selected item's mime type decides the whole result. A video path goes straight to
     * the grid, while image paths are compressed first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (AlbumSelectActivity.check_result_from(requestCode, resultCode, data)) {
            List<LocalMedia> list = AlbumSelectActivity.get_result_list(data);
            if (list != null && list.size() > 0) {
                // mime type 2 marks a video
                if (LocalMedia.TYPE_VIDEO == list.get(0).getMimeType()) {
                    setvideo2Adapter(list.get(0).getPath());
                } else {
                    List<String> paths = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        paths.add(list.get(i).getPath());
                    }
                    setPath2Compress(paths);
                }
            }
        }
    }

    /**
     * Only toasts when any requested permission was refused. Recording is not started from here,
     * so the user presses record again after granting.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int okCount;
        if (requestCode == AUDIO_REQUEST) {
            okCount = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) okCount++;
            }
            if (okCount != permissions.length) ToastUtils.showToast(getContext(), "请在设置中开启麦克风权限");
            return;
        }

        if (requestCode == CAMERA_REQUEST) {
            okCount = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) okCount++;
            }
            if (okCount != permissions.length) ToastUtils.showToast(getContext(), "请在设置中开启存储权限");
            return;
        }
    }

    /**
     * Dismisses any earlier dialog before creating a new one, so only one shows. It cannot be
     * cancelled by the user; dismissLoading is the only way it closes.
     */
    private void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * When the fragment is hidden, it stops listening to the keyboard and closes it. This needs
     * the view to exist.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogerUtil.e("----onHiddenChanged---" + hidden);
        if (hidden) {
            SoftKeyBoardListener.setListener(getActivity(), null);
            SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        }
    }

    /**
     * Stops playback whenever the fragment is no longer in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (playHelper != null) {
            playHelper.playAndStop(null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogerUtil.e("----onStop---");
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
    }

    /**
     * The draft is saved before super.onDestroyView, while the EditText still holds text. Then the
     * keyboard listener is removed, the player released and pending uploads cancelled.
     */
    @Override
    public void onDestroyView() {
        if (holder != null && holder.i4ce_edit != null)
            save_edit(holder.i4ce_edit.getText().toString().trim());
        super.onDestroyView();
        SoftKeyBoardListener.setListener(getActivity(), null);
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        destoryPlay();
        if (ossHelper != null) {
            ossHelper.closeAllTask();
        }
    }

    /**
     * ButterKnife.bind fills these fields through DetialEditFragment$ViewHolder_ViewBinding. The
     * Unbinder it returns is not kept.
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
     * Drives the attached clip's play icon. start and stop use the drawable field, so
     * seAudioPlayCallBack must have loaded it before this listener is registered.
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

    /**
     * Forwards player events to the record control, so the recording preview animates while its
     * file plays.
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
}
