/*
 * Fragment screen for writing a comment or reply on a course item, with up to a few images or one
 * video in a grid, an optional recorded audio clip, and an optional pin-to-top flag. getInstance
 * packs students and ids into arguments, onCreateView reads them, and onViewCreated wires the
 * recorder, the soft-keyboard listener, click handlers and the media adapter. Every edit runs
 * changeComitState, which restyles the submit button and swaps its handler; submitting goes
 * comit2net, then upFiles2Oss, then call2NetComit, then httpView.success, then setNetBack, then
 * comitScuess, which clears the form, asks the host activity to reload comments and pops the
 * fragment. One PlayAduioHelper is shared by the recorder preview and the audio attachment, and
 * only one state listener at a time receives its events.
 */
package towin.xzs.v2.course.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import towin.xzs.v2.course.CourseNewActivity;
import towin.xzs.v2.course.bean.Item;
import towin.xzs.v2.course.bean.PassBean;
import towin.xzs.v2.course.bean.StudentResult;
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
 * 编辑评论的页面
 */

public class CommentEditFragment extends Fragment {
    /**
     * Null until onViewCreated binds it; several callbacks check for null because they can run
     * before the view exists.
     */
    ViewHolder holder;
    /**
     * Comes from the arguments and can be replaced by the course_student response in setStudet.
     */
    List<StudentResult.Student> student_list;
    /**
     * Defaults to the first student in the list; for non-teachers its id is sent as the parent id
     * on submit, so changing it in the picker changes where the comment goes.
     */
    StudentResult.Student student;
    private String course_id;
    private String course_item_id;
    private boolean isTeacher = false;
    /**
     * Read from the arguments; the pin-to-top control can show only when this is true.
     */
    private boolean allow_top;
    /**
     * Starts true, but initClick overwrites it from allow_top and parent_id before the user can
     * act, and setTopState flips it; the final value is sent with the comment.
     */
    private boolean is_top = true;
    private ImagAndVideoAdapter adapter;
    private PlayAduioHelper playHelper;
    /**
     * Local path of the recorded clip, set by showAudio and cleared on delete or after a
     * successful submit; its emptiness is one input to changeComitState.
     */
    private String audio_path;
    /**
     * Whole seconds as a string, e.g. "12" for a 12500 ms recording.
     */
    private String audio_duration;
    /**
     * Non-empty means this screen is a reply: the title reads the reply label and the pin-to-top
     * control stays hidden.
     */
    private String parent_id;
    /**
     * Request codes passed to requestPermissions and matched again in onRequestPermissionsResult
     * to pick the right toast.
     */
    public static final int READ_WRITE_REQUEST = 102;
    public static final int CAMERA_REQUEST = 103;
    public static final int AUDIO_REQUEST = 104;
    /**
     * The last listener installed on playHelper for each audio surface; each setter resets the
     * other one's UI before taking over the shared helper.
     */
    AduioPlayListener aduioPlayListener;
    CenterPlayListerner centerPlayListerner;
    /**
     * Frame animation read from the attachment play icon; seAudioPlayCallBack fetches it again
     * each time because resetting the image resource replaces the drawable.
     */
    AnimationDrawable drawable;
    /**
     * Kept so that opening the student picker again first dismisses the previous popup.
     */
    PopupWindow popupWindow;
    Dialog imagDialog;
    /**
     * Created lazily with httpView as its callback, so every response comes back through that
     * object, keyed by flag.
     */
    private Presenter presenter;
    LoadingDialog loadingDialog;
    /**
     * Kept so that onDestroyView can cancel uploads still in flight.
     */
    UpOssHelper ossHelper;

    /**
     * Students are wrapped in a PassBean so the list can go into the Bundle with putSerializable;
     * arguments are kept by the framework, so the same values are read again if the fragment is
     * recreated. The patern_id parameter is stored under the key "parent_id".
     */
    public static CommentEditFragment getInstance(boolean allow_top, String course_id, String patern_id, String course_item_id, List<StudentResult.Student> students,boolean isTeacher) {
        CommentEditFragment fragment = new CommentEditFragment();
        Bundle args = new Bundle();
        PassBean bean = new PassBean(students);
        args.putSerializable("bean", bean);

        args.putBoolean("isTeacher",isTeacher);
        args.putBoolean("allow_top", allow_top);
        args.putString("course_id", course_id);
        args.putString("parent_id", patern_id);
        args.putString("course_item_id", course_item_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null or empty student list leaves student null, and the title then falls back to the
        // reply or comment label.
        PassBean bean = (PassBean) getArguments().getSerializable("bean");
        student_list = bean.getStudent();
        if (student_list != null && student_list.size() > 0) {
            student = student_list.get(0);
        }

        isTeacher = getArguments().getBoolean("isTeacher");
        allow_top = getArguments().getBoolean("allow_top");
        parent_id = getArguments().getString("parent_id");
        course_id = getArguments().getString("course_id");
        course_item_id = getArguments().getString("course_item_id");

        // Inflating with a null parent means the root element's layout_* attributes in the XML are
        // not applied to any container here.
        return inflater.inflate(R.layout.item_4course_comment_edit_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        holder = new ViewHolder(view);
        // A local captured by the recorder callbacks and the keyboard listener; they rely on this
        // one instance for the fragment's whole lifetime.
        RecordViewCtrl rec_ctrl = new RecordViewCtrl();
        playHelper = new PlayAduioHelper();
        // Each recorder callback first stops whatever the shared player is doing. start returns
        // the result of checkAudioRequest, which is false while microphone or storage permission
        // is missing and also fires the permission request in that case.
        rec_ctrl.setView2Ctrl(getContext(), holder.i4ce_record_bt, holder.i4ce_record_img, holder.i4ce_record_clean, holder.i4ce_record_right, holder.i4ce_record_second, holder.i4ce_record_lab, new RecordViewCtrl.CallBack() {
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
            public void comit(String path, long duration) {
                play(null);
                // Moves a finished recording into the attachment area; duration is in milliseconds
                // here.
                showAudio(holder, path, duration);
            }

            @Override
            public void center_click(String path) {
                // The listener is switched before playing so that the recorder's center button,
                // not the attachment icon, animates.
                setCenterPlayCallBack(rec_ctrl);
                play(path);
            }
        });
        rec_ctrl.setPraperState();

        // Sizes the bottom panel to the keyboard height so that the recorder can take the same
        // space when the keyboard goes away. The cast requires i4ce_bottom to sit inside a
        // LinearLayout; any other parent would throw ClassCastException.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogerUtil.e("------keyBoardShow-------");
                if (CommentEditFragment.this.holder == null) {
                    return;
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) CommentEditFragment.this.holder.i4ce_bottom.getLayoutParams();
                // Layout runs again only when the height really changes; for the same height the
                // panel is just shown again.
                if (params.height != height) {
                    params.height = height;
                    CommentEditFragment.this.holder.i4ce_bottom.setLayoutParams(params);
                    // The circle size is derived from the keyboard height: 840 px gives 840 / 3.5
                    // = 240, halved to 120; the second argument is 30000.
                    rec_ctrl.setCircleViewState((int) ((height / 3.5f) / 2), 30 * 1000);
                } else {
                    CommentEditFragment.this.holder.i4ce_bottom.setVisibility(View.VISIBLE);
                }

                // Opening the keyboard closes the recorder so that typing and recording do not
                // compete for the panel.
                if (CommentEditFragment.this.holder.i4ce_record_bt.getVisibility() == View.VISIBLE) {
                    CommentEditFragment.this.holder.i4ce_record_bt.setVisibility(View.GONE);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                LogerUtil.e("------keyBoardHide-------");
                // The panel collapses with the keyboard unless the recorder is open and still
                // needs it.
                if (CommentEditFragment.this.holder.i4ce_record_bt.getVisibility() != View.VISIBLE) {
                    CommentEditFragment.this.holder.i4ce_bottom.setVisibility(View.GONE);
                }
            }
        });
        // Lets long text scroll inside the edit box instead of growing it.
        holder.i4ce_edit.setMovementMethod(ScrollingMovementMethod.getInstance());
        holder.i4ce_edit.requestFocus();
        // Posting defers showing the keyboard until the edit box is attached and laid out; the
        // checks skip it when the recorder is open or the fragment is hidden or detached by then.
        holder.i4ce_edit.post(new Runnable() {
            @Override
            public void run() {
                if (CommentEditFragment.this.holder.i4ce_record_bt.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (isHidden()) {
                    return;
                }
                if (isDetached()) {
                    return;
                }
                SoftInputMethodUtil.showSoftInput(getContext(), CommentEditFragment.this.holder.i4ce_edit);
            }
        });
        // initClick installs the text watcher before initAdapter creates adapter; changeComitState
        // reads adapter, and the watcher fires only once text changes, after both calls have
        // returned.
        initClick(holder);
        initAdapter(holder);
    }

    /**
     * Checks in order: non-empty trimmed text, any grid item, then a missing clip with the audio
     * area hidden. The first two and the final fallback make the button green and submit on tap;
     * the third makes it grey and shows a toast instead. Example: only audio recorded, so the text
     * is empty, the grid is empty and audio_path is set, and the last branch enables submit. Each
     * call replaces the click listener, so the button's action always matches the latest state.
     */
    private void changeComitState() {
        if (holder == null) {
            return;
        }
        // Trimming means text of only spaces counts as empty.
        String cont = holder.i4ce_edit.getText().toString().trim();
        if (!StringCheck.isEmptyString(cont)) {
            holder.i4ce_comit.setTextColor(getResources().getColor(R.color.white));
            holder.i4ce_comit.setBackgroundResource(R.drawable.item_touch_comit_green_bg);
            holder.i4ce_comit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    comit2net(holder);
                }
            });
        } else if (adapter.getCount() > 0) {
            holder.i4ce_comit.setTextColor(getResources().getColor(R.color.white));
            holder.i4ce_comit.setBackgroundResource(R.drawable.item_touch_comit_green_bg);
            holder.i4ce_comit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    comit2net(holder);
                }
            });
        } else if (StringCheck.isEmptyString(audio_path) && holder.i4ce_audio_body.getVisibility() != View.VISIBLE) {
            holder.i4ce_comit.setTextColor(getResources().getColor(R.color.text_color2));
            holder.i4ce_comit.setBackgroundResource(R.drawable.shape_gary_bg3);
            holder.i4ce_comit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showToast(getContext(), "请编辑内容");
                }
            });
        } else {
            holder.i4ce_comit.setTextColor(getResources().getColor(R.color.white));
            holder.i4ce_comit.setBackgroundResource(R.drawable.item_touch_comit_green_bg);
            holder.i4ce_comit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    comit2net(holder);
                }
            });
        }
    }

    /**
     * Handles the course_student response: anything other than parseable JSON with code 200 is
     * ignored. On success it replaces the list, selects the first student again and redraws the
     * arrow and the title.
     */
    private void setStudet(String result) {
        if (StringCheck.isEmptyString(result)) {
            return;
        }
        StudentResult studentResult = GsonParse.parseJson(result, StudentResult.class);
        if (studentResult != null && 200 == studentResult.getCode()) {
            student_list = studentResult.getData();
            if (student_list != null && student_list.size() > 0) {
                student = student_list.get(0);
            }
            // The list is stored even without a view, so a later initClick still sees it.
            if(holder ==null){
                return;
            }
            if (student_list != null && student_list.size() > 1) {
                // The arrow tells the user that the picker has a choice; with one student or none
                // it is hidden.
                holder.i4ce_title_arrow.setVisibility(View.VISIBLE);
            } else {
                holder.i4ce_title_arrow.setVisibility(View.GONE);
            }
            // Teachers always see the reply or comment label; students see the chosen student's
            // name when there is one.
            if (isTeacher) {
                if (!StringCheck.isEmptyString(parent_id)) {
                    holder.i4ce_title.setText("回复");
                }else{
                    holder.i4ce_title.setText("评论");
                }
            }else{
                if (student != null) {
                    holder.i4ce_title.setText(student.getName());
                } else {
                    if (!StringCheck.isEmptyString(parent_id)) {
                        holder.i4ce_title.setText("回复");
                    } else {
                        holder.i4ce_title.setText("评论");
                    }
                }
            }
        }
    }

    /**
     * Result of the submit request. An empty or unparseable body gives the generic toast; a
     * non-200 code shows the server message when present; 200 shows any message and then runs the
     * success path.
     */
    private void setNetBack(String result) {
        if (StringCheck.isEmptyString(result)) {
            ToastUtils.showToast(getContext(), "请求出错了，请重试");
            return;
        }
        CodeBean bean = GsonParse.parseJson(result, CodeBean.class);
        if (bean == null) {
            ToastUtils.showToast(getContext(), "请求出错了，请重试");
            return;
        }
        if (bean.getCode() != 200) {
            String tip = "请求出错了，请重试";
            if (!StringCheck.isEmptyString(bean.getMsg())) {
                tip = bean.getMsg();
            }
            ToastUtils.showToast(getContext(), tip);
        } else {
            if (!StringCheck.isEmptyString(bean.getMsg())) {
                ToastUtils.showToast(getContext(), bean.getMsg());
            }
            comitScuess();
        }
    }

    /**
     * After a successful submit, clears text, audio and media, then asks the host activity to
     * reload comments under the same parent id used for the submit ("0" for teachers, the selected
     * student's id otherwise) and closes the screen. The cast means the host must be
     * CourseNewActivity.
     */
    private void comitScuess() {
        if(holder ==null){
            return;
        }
        if (holder.i4ce_edit != null) {
            holder.i4ce_edit.setText("");
        }
        if (holder.i4ce_audio_clean != null) {
            if (playHelper != null) {
                // Stops playback before the clip path is dropped, so no sound plays for an
                // attachment that no longer shows.
                playHelper.playAndStop(null);
            }
            holder.i4ce_audio_body.setVisibility(View.GONE);
            audio_path = null;
            audio_duration = null;
        }
        if (adapter != null) {
            adapter.setList(new ArrayList<Item>());
        }

        // A fragment that is already detached has no host to reload, so the form is cleared but
        // nothing else happens.
        if(getActivity() ==null){
            return;
        }

        CourseNewActivity activity = (CourseNewActivity) getActivity();

        String parent_id = null;
        if (isTeacher) {
            parent_id = "0";
        }else{
            if(student!=null){
                parent_id = student.getId();
            }
        }

        activity.reloadComment(parent_id);

        close();
    }

    /**
     * The keyboard listener is removed first so that hiding the keyboard cannot call back into a
     * fragment that is going away. popBackStack only removes this screen if it was added to the
     * back stack. getView must still be non-null here.
     */
    public void close() {
        SoftKeyBoardListener.setListener(getActivity(), null);
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Disables the submit view first so a second tap cannot start another upload; only the error
     * paths re-enable it. With no media and no audio it skips the upload and submits the text
     * alone. Each item goes to one of two buckets: images collect in up_paths, and a video goes to
     * vid_path, so if the list ever held two videos only the last would be sent.
     */
    private void upFiles2Oss(final Handler handler, final View view, final String content) {
        view.setClickable(false);
        List<String> up_paths = new ArrayList<>();
        String vid_path = null;
        List<Item> items = adapter.getList();
        if ((items == null || items.size() == 0) && StringCheck.isEmptyString(audio_path)) {
            call2NetComit(content, null, null, null,null,null);
            return;
        }

        // comit2net has already shown a dialog; showLoading dismisses it and shows a fresh one for
        // the upload.
        showLoading();

        // Keeps the list order for images, e.g. [img A, video V, img B] gives up_paths [A, B] and
        // vid_path V.
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            if (item.isIsvideo()) {
                vid_path = item.getPath();
            } else {
                up_paths.add(item.getPath());
            }
        }

        ossHelper = new UpOssHelper();
        // The callbacks are posted to the handler from comit2net, so dialog and view updates run
        // on the thread that created it whichever thread the uploader uses.
        ossHelper.startUp2Oss(getContext(), up_paths, vid_path, audio_path, new UpOssHelper.CallBack() {
            @Override
            public void scuess(final String path, final String video_url, final String cover_url, final String audio) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // audio_duration is read when the upload finishes, not when it starts.
                        call2NetComit(content, path, audio, audio_duration, video_url, cover_url);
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
     * Stops playback so that no audio plays during upload. The Handler created here is bound to
     * the current thread's looper, the main thread for a click, which is where the upload
     * callbacks get posted.
     */
    private void comit2net(final ViewHolder holder) {
        if (holder == null) {
            return;
        }
        if (playHelper != null) {
            playHelper.playAndStop(null);
        }
        showLoading();

        final Handler handler = new Handler();
        // The text is captured now; edits made during the upload are not sent.
        final String content = holder.i4ce_edit.getText().toString().trim();
        upFiles2Oss(handler, holder.i4ce_comit, content);
    }

    /**
     * Final request after any uploads; img, audio, video_url and cover_url are null when no media
     * was attached. The dialog is opened only if none is showing, so a text-only submit gets one
     * and the upload path keeps its own.
     */
    private void call2NetComit(String content, String img, String audio, String duration, String video_url, String cover_url) {
        if (presenter == null) {
            presenter = new PresenterImpl(httpView, getContext());
        }

        if(loadingDialog ==null || !loadingDialog.isShowing()){
            showLoading();
        }
        // The local parent_id shadows the field: the local is the student target, while
        // this.parent_id (the comment being replied to) goes as the second argument.
        String parent_id = null;
        if(isTeacher){
            parent_id = "0";
        }else {
            if(student!=null){
                parent_id = student.getId();
            }
        }

        presenter.course_submit_comment(parent_id,this.parent_id, course_id, course_item_id, content, img, audio, duration, video_url, cover_url, is_top);
    }

    /**
     * Asks for the course's students; httpView routes the reply by the COURSE_STUDENT flag to
     * setStudet.
     */
    private void getStudent() {
        if (presenter == null) {
            presenter = new PresenterImpl(httpView, getContext());
        }
        presenter.course_student(course_id);
    }

    /**
     * The adapter reports emptiness changes so that the grid hides when no media is left and the
     * submit state is recomputed; taps on an item open the full-screen viewer at that position.
     */
    private void initAdapter(ViewHolder holder) {
        adapter = new ImagAndVideoAdapter(getContext(), new ArrayList<Item>(), new ImagAndVideoAdapter.StateCallBack() {
            @Override
            public void change(boolean is_empty) {
                if (is_empty) {
                    holder.i4ce_grid.setVisibility(View.GONE);
                } else {
                    holder.i4ce_grid.setVisibility(View.VISIBLE);
                }
                changeComitState();
            }

            @Override
            public void click(List<Item> items, int pos, View view) {
                jump2WatchView(items, pos, view);
            }
        });
        holder.i4ce_grid.setAdapter(adapter);
    }

    /**
     * The view is passed to the viewer, which receives the tapped cell.
     */
    public void jump2WatchView(List<Item> items, int pos, View v) {
        if (adapter == null) {
            return;
        }
        ImageWatchActivity.start(getActivity(),pos,items,v);
    }

    /**
     * Connects player events to the recorder's center button animation; installed by
     * setCenterPlayCallBack.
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
     * The helper holds one listener, so the attachment icon is reset first; after the swap it
     * would no longer hear stop events and could stay in its playing state.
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
     * The helper is created on demand because this can run before or after onViewCreated set it;
     * callers pass null where playback should end.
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
     * Drives the attachment's play icon. start uses drawable, so seAudioPlayCallBack must have run
     * before playback starts.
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
     * Resets the recorder's center UI, stops any running icon animation, then sets the icon to
     * record_play and reads back its drawable. The cast requires record_play to be an animation
     * list; any other drawable throws ClassCastException.
     */
    private void seAudioPlayCallBack(ViewHolder holder) {
        if (centerPlayListerner != null) {
            centerPlayListerner.reset();
        }

        if(playHelper==null){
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
     * Duration arrives in milliseconds and is shown in whole seconds with truncation: 12500 gives
     * "12" and "12s". The attachment width scales with duration through AudioWidthHelper.
     */
    private void showAudio(ViewHolder holder, String path, long duration) {
        AudioWidthHelper.fixAudioBodyWidth(holder.i4ce_audio, duration);

        holder.i4ce_audio_body.setVisibility(View.VISIBLE);
        audio_path = path;
        audio_duration = String.valueOf(duration / 1000);
        holder.i4ce_audio_time.setText(audio_duration + "s");
        holder.i4ce_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is swapped before play so that the icon, not the recorder, animates
                // for this clip.
                seAudioPlayCallBack(holder);
                play(audio_path);
            }
        });

        holder.i4ce_audio_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seAudioPlayCallBack(holder);
                // playHelper is not null here because seAudioPlayCallBack on the line above
                // creates it if needed.
                playHelper.playAndStop(null);
                holder.i4ce_audio_body.setVisibility(View.GONE);
                audio_path = null;
                audio_duration = null;
                // Removing the clip may leave nothing to submit, so the button state is
                // recomputed.
                changeComitState();
            }
        });
        changeComitState();
    }

    /**
     * Tapping close or the background dims both close the screen. The counter shows the untrimmed
     * length, so spaces count: "ab " shows 3/200.
     */
    private void initClick(final ViewHolder holder) {
        holder.i4ce_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
        holder.i4ce_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });

        holder.i4ce_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String edit = holder.i4ce_edit.getText().toString();
                int len = edit.length();
                holder.i4ce_count.setText(len + "/200");
                changeComitState();
            }
        });
        holder.i4ce_tab_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAudioRecord(holder);
            }
        });
        holder.i4ce_tab_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showImageSelect();
            }
        });
        holder.i4ce_tab_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVideoSelect();
            }
        });

        // Net effect: the pin-to-top control shows, with is_top true, only when pinning is allowed
        // and this is not a reply; in every other case it is hidden and is_top is false.
        if (allow_top) {
            if(StringCheck.isEmptyString(parent_id)){
                if (StringCheck.isEmptyString(parent_id)) {
                    is_top = true;
                    holder.i4ce_set_top.setVisibility(View.VISIBLE);
                } else {
                    is_top = false;
                    holder.i4ce_set_top.setVisibility(View.GONE);
                }
            }else{
                is_top = false;
                holder.i4ce_set_top.setVisibility(View.GONE);
            }
        } else {
            is_top = false;
            holder.i4ce_set_top.setVisibility(View.GONE);
        }

        if (student_list != null && student_list.size() > 1) {
            holder.i4ce_title_arrow.setVisibility(View.VISIBLE);
        } else {
            holder.i4ce_title_arrow.setVisibility(View.GONE);
        }
        // Only non-teachers with a current student get a clickable title that opens the student
        // picker; teachers and empty lists get a static label.
        if (student != null && !isTeacher) {
            holder.i4ce_title.setText(student.getName());
            holder.i4ce_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setStudentSelect(holder.i4ce_select, holder.i4ce_title);
                }
            });
        } else {
            if (!StringCheck.isEmptyString(parent_id)) {
                holder.i4ce_title.setText("回复");
            } else {
                holder.i4ce_title.setText("评论");
            }
        }

        // The listener is set even while the control is hidden; a hidden view receives no taps.
        holder.i4ce_set_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTopState();
            }
        });
    }

    /**
     * Picking a student dismisses the popup and updates both the title and student, which decides
     * the parent id on the next submit.
     */
    private void setStudentSelect(RelativeLayout layout, TextView text) {
        showStudentPop(layout, student_list, new StudentAdatper.StudentCallBack() {
            @Override
            public void select(StudentResult.Student stu) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                student = stu;
                if (student != null) {
                    text.setText(student.getName());
                } else {
                    if (!StringCheck.isEmptyString(parent_id)) {
                        text.setText("回复");
                    } else {
                        text.setText("评论");
                    }
                }

            }
        });
    }

    /**
     * Dismisses any previous popup before building a new one. Passing true makes the popup
     * focusable so that the back key closes it; the transparent background is what lets outside
     * touches dismiss it. It appears 20 px below the title row, and tapping the popup's root also
     * closes it.
     */
    private void showStudentPop(View view, List<StudentResult.Student> list, StudentAdatper.StudentCallBack callBack) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.item_4course_tab3_student_pop_layout, null);
        RelativeLayout root = popView.findViewById(R.id.pop_b);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        MyListView listView = popView.findViewById(R.id.pop_list);
        StudentAdatper adatper = new StudentAdatper(getContext(), list, callBack);
        listView.setAdapter(adatper);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view, 0, 20);
    }

    /**
     * Flips the flag and restyles the control: green when pinned, grey when not.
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
     * Both checks must pass before the video picker opens: free space under the adapter limit and
     * no video already in the grid.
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

    /**
     * Images are checked only against the total limit; a video already in the grid does not block
     * them.
     */
    private void showImageSelect() {
        if (!adapter.checkNot2PassMax()) {
            ToastUtils.showToast(getContext(), "最多可选择3个内容");
            return;
        }
        showImgSelect();
    }

    /**
     * The recorder panel opens at once; on API 23 and above missing permissions are requested as
     * well, and start() checks them again when recording begins.
     */
    private void showAudioRecord(ViewHolder holder) {
        showAudioHasPermission2Record(holder);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            callAudoiRequest(holder);
        }
    }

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
        // Hiding the keyboard triggers keyBoardHide, which leaves the panel open because the
        // recorder is now visible.
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
    }

    /**
     * Builds the request list from what is missing; both storage permissions are added together if
     * either is missing. Example: only the microphone missing gives [RECORD_AUDIO]; everything
     * missing gives three entries.
     */
    private void callAudoiRequest(ViewHolder holder) {
        PackageManager pm = getContext().getPackageManager();
        boolean p_storage_w = pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getContext().getPackageName()) == PackageManager.PERMISSION_GRANTED;
        boolean p_storage_r = pm.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getContext().getPackageName()) == PackageManager.PERMISSION_GRANTED;
        boolean p_record = pm.checkPermission(Manifest.permission.RECORD_AUDIO, getContext().getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (p_record && p_storage_w && p_storage_r) {
            return;
        }
        List<String> list = new ArrayList<>();
        if (!p_storage_w || !p_storage_r) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!p_record) {
            list.add(Manifest.permission.RECORD_AUDIO);
        }
        String[] perms = new String[list.size()];
        list.toArray(perms);
        if (perms.length != 0) {
            requestPermissions(perms, AUDIO_REQUEST);
        }
    }

    /**
     * Same check as callAudoiRequest but reports the result: true only when all three permissions
     * are held; otherwise it requests the missing ones and returns false, so recording does not
     * start on that tap.
     */
    private boolean checkAudioRequest() {
        PackageManager pm = getContext().getPackageManager();
        boolean p_storage_w = pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getContext().getPackageName()) == PackageManager.PERMISSION_GRANTED;
        boolean p_storage_r = pm.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getContext().getPackageName()) == PackageManager.PERMISSION_GRANTED;
        boolean p_record = pm.checkPermission(Manifest.permission.RECORD_AUDIO, getContext().getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (p_record && p_storage_w && p_storage_r) {
            return true;
        }
        List<String> list = new ArrayList<>();
        if (!p_storage_w || !p_storage_r) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!p_record) {
            list.add(Manifest.permission.RECORD_AUDIO);
        }
        String[] perms = new String[list.size()];
        list.toArray(perms);
        if (perms.length != 0) {
            requestPermissions(perms, AUDIO_REQUEST);
        }
        return false;
    }

    /**
     * Option 0 is the camera and option 1 the album. Below API 23 permissions are granted at
     * install, so the camera starts directly.
     */
    private void showImgSelect() {
        String[] items = new String[]{"拍照", "相册"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == 0) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        startCapture();
                    } else {
                        callCaptureRequest();
                    }
                } else {
                    start2Album();
                }
            }
        });
        // The dialog is kept so that onDestroyView can dismiss it.
        imagDialog = builder.show();
    }

    private void start2Album() {
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)
                .maxSelectNum(adapter.getSetSize())// 最大图片选择数量
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .imageFormat(PictureMimeType.JPEG)// 拍照保存图片格式后缀,默认jpeg
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .forResult(PictureConfig.CHOOSE_REQUEST, true);//结果回调onActivityResult code
    }

    private void start2AlbumVideo() {
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .imageFormat(PictureMimeType.JPEG)// 拍照保存图片格式后缀,默认jpeg
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .forResult(PictureConfig.CHOOSE_REQUEST - 1);//结果回调onActivityResult code
    }

    /**
     * A failure to start the camera is only logged; nothing is added to the grid.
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
     * With all three permissions the camera opens at once; otherwise only the missing ones are
     * requested and the user has to choose the camera again after granting.
     */
    private void callCaptureRequest() {
        boolean p_w = false;
        boolean p_r = false;
        boolean p_c = false;
        p_w = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        p_r = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        p_c = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (p_c && p_r && p_w) {
            startCapture();
        } else {
            List<String> list = new ArrayList<>();
            if (!(p_r && p_w)) {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!p_c) {
                list.add(Manifest.permission.CAMERA);
            }
            String[] array = new String[list.size()];
            list.toArray(array);
            if (array.length != 0) {
                requestPermissions(array, CAMERA_REQUEST);
            }
        }
    }

    /**
     * Results that arrive before the adapter exists are dropped.
     */
    public void setvideo2Adapter(String path) {
        if(adapter ==null){
            return;
        }
        adapter.addVideo(getContext(), path);
    }

    /**
     * Ends the loading dialog opened by setPath2Compress before adding the image.
     */
    public void set2Adapter(String path) {
        dismissLoading();
        if(adapter ==null){
            return;
        }
        adapter.addPic(getContext(), path);
    }

    public void set2Adapter(List<String> path) {
        dismissLoading();
        if(adapter ==null){
            return;
        }
        adapter.addPic(getContext(), path);
    }

    /**
     * On compression error the original path is added, so the image is still attached, just
     * uncompressed.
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

    public void setPath2Compress(final List<String> path) {
        showLoading();
        final List<String> new_list = new ArrayList<>();
        // A one-element array lets the anonymous listener increase a counter the method can see.
        final int[] count = {0};
        CompressHelper.compressImage(getContext(), path, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                new_list.add(file.getAbsolutePath());
                count[0]++;
                // The grid is updated once, after the last success: with 3 paths the third
                // onSuccess hands over all three compressed files together.
                if (count[0] == path.size()) {
                    set2Adapter(new_list);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error the original uncompressed paths are passed to the adapter.
                set2Adapter(path);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> images;
                images = PictureSelector.obtainMultipleResult(data);
                List<String> path_list = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    // A cropped copy is used when one exists, otherwise the original path.
                    if (!StringCheck.isEmptyString(images.get(i).getCutPath())) {
                        path_list.add(images.get(i).getCutPath());
                    } else {
                        path_list.add(images.get(i).getPath());
                    }
                }
                setPath2Compress(path_list);
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST - 1) {
                List<LocalMedia> images;
                images = PictureSelector.obtainMultipleResult(data);
                // Only the first picked item is used, and only when its MIME type is video, which
                // matches the picker's limit of one.
                if (PictureMimeType.ofVideo() == images.get(0).getMimeType()) {
                    setvideo2Adapter(images.get(0).getPath());
                }
            } else {
                // Any other code is treated as a camera result; a null URI, or an IOException,
                // adds nothing.
                Uri uri = null;
                try {
                    uri = PicSelectHelper.onResult(this, requestCode, resultCode, data, false);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (uri != null) {
                    setPath2Compress(ParseFilePath.getPathFromUri(getContext(), uri));
                }
            }
        }
    }

    /**
     * A toast appears if any requested permission was refused; a grant starts nothing, so the
     * user taps again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == AUDIO_REQUEST) {
            int count = 0;
            for (int i = 0; i < permissions.length; i++) {
                // Counting grants and comparing with the request size means one refusal among
                // three gives 2 != 3 and the toast.
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    count++;
                }
            }
            if (count != permissions.length) {
                ToastUtils.showToast(getContext(), "请在设置中开启麦克风权限");
            }
        } else if (requestCode == CAMERA_REQUEST) {
            int count = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    count++;
                }
            }
            if (count != permissions.length) {
                ToastUtils.showToast(getContext(), "请在设置中开启存储权限");
            }
        }
    }

    /**
     * Routes each response by its flag to the submit or student handler, and closes the loading
     * dialog on every success or error so that the screen is not left blocked.
     */
    HttpView httpView = new HttpView() {
        @Override
        public void success(String result, String flag) {
            dismissLoading();
            if (Constants.FROM.COURSE_SUBMIT_COMMENT.equals(flag)) {
                setNetBack(result);
            } else if (Constants.FROM.COURSE_STUDENT.equals(flag)) {
                setStudet(result);
            }
        }

        @Override
        public void error(String flag, String result) {
            dismissLoading();
            // An error carries the request tag first and the message second.
            if (Constants.FROM.COURSE_SUBMIT_COMMENT.equals(flag) && holder != null) {
                holder.i4ce_comit.setClickable(true);
            }
            // The generic toast is shown for every error flag, including the student request.
            ToastUtils.showToast(getContext(), "请求出错了，请重试");
        }

        @Override
        public void end(String flag) {

        }
    };

    /**
     * Any existing dialog is dismissed first so that only one is ever showing. Not cancelable, so
     * the back key cannot close it during an upload or request.
     */
    private void showLoading(){
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Safe to call when nothing was shown; a missing or already-closed dialog is left alone.
     */
    private void dismissLoading(){
        if(loadingDialog ==null){
            return;
        }
        if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogerUtil.e("----onHiddenChanged---"+hidden);
        // While hidden the keyboard listener is removed, so keyboard events from other screens do
        // not resize this panel.
        if(hidden){
            SoftKeyBoardListener.setListener(getActivity(), null);
            SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        }
    }

    /**
     * Leaving the foreground stops any clip or preview that is playing.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(playHelper!=null){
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
     * Cleans up what outlives the view: the keyboard listener on the activity, the picker dialog,
     * the audio player, and uploads whose callbacks would otherwise post into a destroyed view.
     * getView is still non-null during this callback.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SoftKeyBoardListener.setListener(getActivity(), null);
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        if (imagDialog != null) {
            imagDialog.dismiss();
        }
        destoryPlay();
        if(ossHelper!=null){
            ossHelper.closeAllTask();
        }
    }

    /**
     * Fields are package-private because ButterKnife's generated binding class in the same package
     * assigns them directly.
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
            // Fills every annotated field from view; a missing id or wrong type throws here.
            ButterKnife.bind(this, view);
        }
    }

}
