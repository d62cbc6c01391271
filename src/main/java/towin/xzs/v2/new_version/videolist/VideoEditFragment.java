/*
 * Runs the composer for a comment or reply on a work, combining trimmed text, a grid of pictures
 * or one video, and at most one recorded audio clip. onViewCreated builds the view holder, the
 * recording control, the keyboard listener, the click handlers and the media adapter, then
 * restores draft text cached in SharedPreferences. Every change to the text, the grid or the clip
 * runs changeComitState, which recolours the submit button and rewires its handler. Submitting
 * runs comit2net, then upFiles2Oss (media upload), then call2NetComit (request), then httpView,
 * setNetBack and finally comitScuess, which clears the form and pops the fragment. One
 * PlayAduioHelper is shared between the recorder preview and the attached clip, with its state
 * listener swapped on each switch.
 */
package towin.xzs.v2.new_version.videolist;

import android.Manifest;
import android.app.Activity;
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

/**
 * Must be created through getInstance, because onCreateView reads its ids from the argument
 * bundle.
 */
public class VideoEditFragment extends Fragment {
    /**
     * Permission request codes; the requests made here use AUDIO_REQUEST, and
     * onRequestPermissionsResult picks its denial toast by AUDIO_REQUEST or CAMERA_REQUEST.
     */
    public static final int READ_WRITE_REQUEST = 102;
    public static final int CAMERA_REQUEST = 103;
    public static final int AUDIO_REQUEST = 104;
    /**
     * Created lazily on the first submit in call2NetComit and reused for later submits.
     */
    private Presenter presenter;
    /**
     * Taken from the arguments; a non-empty parent_id makes the title read reply rather than
     * comment, and all three ids are sent with the submit request.
     */
    private String work_id,comment_id,parent_id;
    private ViewHolder holder;
    private ImagAndVideoAdapter adapter;
    private PlayAduioHelper playHelper;
    /**
     * Only one of these two listeners is registered with playHelper at a time; installing one
     * first resets the other, so only one widget shows a playing state.
     */
    CenterPlayListerner centerPlayListerner;
    AduioPlayListener aduioPlayListener;
    /**
     * Replaced on every showLoading call, so at most one dialog created here is shown at once.
     */
    LoadingDialog loadingDialog;
    /**
     * Kept in a field so onDestroyView can cancel uploads that are still running.
     */
    UpOssHelper ossHelper;
    /**
     * Animation of the attached-clip icon, read back from the image each time seAudioPlayCallBack
     * runs.
     */
    AnimationDrawable drawable;
    /**
     * Set by showAudio and cleared by the clip's delete button or after a successful submit;
     * audio_duration is whole seconds as text, for example "12" for a 12,800 ms clip.
     */
    private String audio_path,audio_duration;
    /**
     * The draft text is kept under this key in a private preferences file named by TEMP_NAME, so
     * it survives closing and reopening the composer.
     */
    private static final String EDIT_KEY = "edit_string";
    private static final String TEMP_NAME = "temp";
    /**
     * Response callbacks for the presenter: every success or error dismisses the loading dialog,
     * but only a success tagged WORKS_COMMIT_COMMENT is parsed; any error shows the same retry
     * toast.
     */
    HttpView httpView = new HttpView() {
        @Override
        public void success(String json, String from) {
            dismissLoading();
            if(Constants.FROM.WORKS_COMMIT_COMMENT.equals(from)){
                setNetBack(json);
            }
        }

        @Override
        public void error(String from, String json) {
            dismissLoading();
            ToastUtils.showToast(getContext(),"请求出错了，请重试");
        }

        @Override
        public void end(String from) {

        }
    };

    /**
     * Packs the three ids into the argument bundle; pass a null or empty parent_id for a top-level
     * comment.
     */
    public static VideoEditFragment getInstance(String work_id, String comment_id, String parent_id) {
        VideoEditFragment in = new VideoEditFragment();
        Bundle b = new Bundle();
        b.putString("work_id", work_id);
        b.putString("comment_id", comment_id);
        b.putString("parent_id", parent_id);
        in.setArguments(b);
        return in;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() is null unless getInstance created this fragment, so these reads depend
        // on that factory.
        work_id = getArguments().getString("work_id");
        comment_id = getArguments().getString("comment_id");
        parent_id = getArguments().getString("parent_id");
        View view = inflater.inflate(R.layout.item_4course_comment_edit_layout,null);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built first, because every step below reads views through the holder.
        holder = new ViewHolder(view);
        // A local object, but the recorder callbacks and the keyboard listener keep it through
        // their captures for as long as they live.
        RecordViewCtrl rec_ctrl = new RecordViewCtrl();
        playHelper = new PlayAduioHelper();
        // The callback links the recorder to this fragment: start checks permissions, delet stops
        // playback, comit attaches the finished clip with its duration in milliseconds, and
        // center_click plays the recording back.
        rec_ctrl.setView2Ctrl(getContext(), holder.i4ce_record_bt, holder.i4ce_record_img, holder.i4ce_record_clean, holder.i4ce_record_right, holder.i4ce_record_second, holder.i4ce_record_lab,
                new RecordViewCtrl.CallBack() {
                    @Override
                    public boolean start() {
                        play(null);//开始录音的时候把其他的停止了
                        // Registers the recorder's listener so playback state animates the record
                        // button and not the attached-clip icon.
                        setCenterPlayCallBack(rec_ctrl);
                        // Returns false after issuing a permission request when any of the three
                        // permissions is missing; the user then has to start recording again once
                        // access is granted.
                        boolean checked = checkAudioRequest();
                        if(checked){//开始录音
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void delet() {
                        play(null);//停止
                    }

                    @Override
                    public void comit(final String path, final long duration) {
                        play(null);//停止在重置
                        // duration arrives in milliseconds; showAudio turns it into whole seconds
                        // for display and upload.
                        showAudio(holder,path,duration);
                    }

                    @Override
                    public void center_click(String path) {
                        setCenterPlayCallBack(rec_ctrl);
                        play(path);
                    }
                });
        // Puts the recording control into its starting state before the user interacts with it.
        rec_ctrl.setPraperState();

        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

                LogerUtil.e("------keyBoardShow-------");
                if(holder==null){
                    return;
                }
                // The cast requires the parent of i4ce_bottom to be a LinearLayout; the keyboard's
                // height is reused as the panel height so the recording panel takes the keyboard's
                // place.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.i4ce_bottom.getLayoutParams();
                if(params.height != height){
                    params.height = height;
                    holder.i4ce_bottom.setLayoutParams(params);
                    // The circle radius is derived from the panel height, for example 700 / 3.5 /
                    // 2 = 100; this runs only when the height changes, and otherwise the panel is
                    // just made visible.
                    rec_ctrl.setCircleViewState((int) (height/3.5f/2),30*1000L);//默认30秒
                }else{
                    holder.i4ce_bottom.setVisibility(View.VISIBLE);
                }
                // While the keyboard is up, the record button is hidden so text entry and
                // recording do not show at once.
                if(holder.i4ce_record_bt.getVisibility() == View.VISIBLE){
                    holder.i4ce_record_bt.setVisibility(View.GONE);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                LogerUtil.e("------keyBoardHide-------");
                // The panel collapses with the keyboard only when the record button is hidden; if
                // the audio tab opened the recorder, the panel stays.
                if(holder.i4ce_record_bt.getVisibility() != View.VISIBLE){
                    holder.i4ce_bottom.setVisibility(View.GONE);
                }
            }
        });

        // Lets long text scroll inside the edit box.
        holder.i4ce_edit.setMovementMethod(ScrollingMovementMethod.getInstance());
        holder.i4ce_edit.requestFocus();
        // Posted so the keyboard request runs after layout; it rechecks hidden and detached state
        // because the fragment may have changed by the time it runs, and it skips when the
        // recorder is showing.
        holder.i4ce_edit.post(new Runnable() {
            @Override
            public void run() {
                if(holder.i4ce_record_bt.getVisibility() != View.VISIBLE && !isHidden()&& !isDetached()) {
                    SoftInputMethodUtil.showSoftInput(getContext(),holder.i4ce_edit);
                }
            }
        });
        // The draft is restored after both set-up calls, because setText fires the text watcher,
        // which runs changeComitState and may read the adapter.
        initClick(holder);
        initAdapter(holder);

        //判断是否有缓存数据，有就显示到窗口上
        String save_edit = getSave_edit();
        if(!StringCheck.isEmptyString(save_edit)){
            holder.i4ce_edit.setText(save_edit);
            // Places the cursor after the restored text.
            holder.i4ce_edit.setSelection(save_edit.length());
        }
    }

    /**
     * Chooses the submit button's state in a fixed order: trimmed text that is not empty, any grid
     * item, a visible clip panel while audio_path is empty, or a set audio_path all make it green
     * and wired to comit2net. Otherwise it turns grey and only shows a toast. For example, text of
     * only spaces with no media and no clip gives grey. Each call replaces the click listener, so
     * repeated calls never stack handlers. It does nothing when the holder is null.
     */
    private void changeComitState() {
        LogerUtil.e("..changeComitState..");
        if(holder == null){
            return;
        }
        String comment = holder.i4ce_edit.getText().toString().trim();
        if(!StringCheck.isEmptyString(comment)){
            holder.i4ce_comit.setTextColor(getResources().getColor(R.color.white));
            holder.i4ce_comit.setBackgroundResource(R.drawable.item_touch_comit_green_bg);
            holder.i4ce_comit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogerUtil.e("..111..");
                    comit2net(holder);
                }
            });
            return;
        }
        // adapter is read here, so this point must only be reached after initAdapter.
        if(adapter.getCount() > 0){
            holder.i4ce_comit.setTextColor(getResources().getColor(R.color.white));
            holder.i4ce_comit.setBackgroundResource(R.drawable.item_touch_comit_green_bg);
            holder.i4ce_comit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogerUtil.e("..222..");
                    comit2net(holder);
                }
            });
            return;
        }
        if(StringCheck.isEmptyString(audio_path)){
            if(holder.i4ce_audio_body.getVisibility() == View.VISIBLE){
                holder.i4ce_comit.setTextColor(getResources().getColor(R.color.white));
                holder.i4ce_comit.setBackgroundResource(R.drawable.item_touch_comit_green_bg);
                holder.i4ce_comit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogerUtil.e("..333..");
                        comit2net(holder);
                    }
                });
            }else {
                holder.i4ce_comit.setTextColor(getResources().getColor(R.color.text_color2));
                holder.i4ce_comit.setBackgroundResource(R.drawable.shape_gary_bg3);
                holder.i4ce_comit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showToast(getContext(),"请编辑内容");
                    }
                });
            }
            return;
        }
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

    /**
     * Refreshes the button state first, then handles the response: an empty body, an unparsable
     * body or a code other than 200 shows a toast (the server message when present) and keeps the
     * form as it is. Only code 200 goes on to clear the form and close.
     */
    private void setNetBack(String json) {
        changeComitState();
        LogerUtil.e("@@@comment_back 1");
        if(StringCheck.isEmptyString(json)){
            ToastUtils.showToast(getContext(),"请求出错了，请重试");
            return;
        }
        CodeBean codeBean = GsonParse.parseJson(json,CodeBean.class);
        if(codeBean == null){
            ToastUtils.showToast(getContext(),"请求出错了，请重试");
            return;
        }
        if(codeBean.getCode() != 200){
            String err_info = "请求出错了，请重试";
            if(!StringCheck.isEmptyString(codeBean.getMsg())){
                err_info = codeBean.getMsg();
            }
            ToastUtils.showToast(getContext(),err_info);
            return;
        }
        LogerUtil.e("@@@comment_back 2");
        if(!StringCheck.isEmptyString(codeBean.getMsg())){
            ToastUtils.showToast(getContext(),codeBean.getMsg());
        }
        //评论数据成功后，需要清空数据，更新评论列表
        comitScuess(!StringCheck.isEmptyString(parent_id));
    }

    /**
     * Clears the text, stops and removes the clip, and empties the grid before close runs; because
     * close saves the now empty text, a successful submit also wipes the cached draft.
     */
    private void comitScuess(boolean head_flush) {
        //处理内容
        if(holder!=null){
            if(holder.i4ce_edit!=null){
                holder.i4ce_edit.setText("");
            }
            if(holder.i4ce_audio_clean!=null){
                if(playHelper != null){
                    // Stops any playback before the clip is dropped, so audio never plays for a
                    // clip that is no longer shown.
                    playHelper.playAndStop(null);
                }
                holder.i4ce_audio_body.setVisibility(View.GONE);
                audio_path=null;
                audio_duration = null;
            }
            if(adapter != null){
                adapter.setList(new ArrayList<>());
            }
        }

        FragmentActivity activity = getActivity();
        LogerUtil.e("@@@comment_back 3   "+activity);
        // The comment list is refreshed only when the host activity is a VideoListActivity; other
        // hosts just see the fragment close.
        if(activity instanceof VideoListActivity){
            LogerUtil.e("@@@评论成功");
            //更新列表
            ((VideoListActivity)activity).flush_comments();
        }
        close();
    }

    /**
     * Saves the trimmed draft, detaches the keyboard listener, hides the keyboard and pops the
     * back stack; it needs the view and the activity to still exist, since getView() and
     * getActivity() are dereferenced.
     */
    public void close() {
        //保存缓存数据
        if(holder!=null&&holder.i4ce_edit!=null) {
            save_edit(holder.i4ce_edit.getText().toString().trim());
        }

        SoftKeyBoardListener.setListener(getActivity(), null);
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * commit() writes the draft synchronously, so it is stored before the fragment is popped.
     */
    private void save_edit(String edit) {
        SharedPreferences sp = getContext().getSharedPreferences(TEMP_NAME, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(EDIT_KEY,edit);
        editor.commit();
    }

    private String getSave_edit() {
        SharedPreferences sp = getContext().getSharedPreferences(TEMP_NAME, Activity.MODE_PRIVATE);
        // An empty string means no draft, and onViewCreated then leaves the box empty.
        return sp.getString(EDIT_KEY,"");
    }

    /**
     * Splits the grid items into image paths and a video path (if several items are videos, the
     * last one wins). If there is any media or a clip, it uploads them through UpOssHelper and
     * posts the result back through handler before sending the comment. With text only, it sends
     * at once with every media argument null. The button v is made unclickable at the start and
     * clickable again once the upload starts or the request is sent.
     */
    private void upFiles2Oss(final Handler handler, View v, final String content) {
        v.setClickable(false);
        List<String> path_list = new ArrayList<>();
        String video = null;
        final List<Item> list = adapter.getList();
        if(list != null && list.size() != 0 || !StringCheck.isEmptyString(audio_path)) {
            // Replaces the dialog shown by comit2net with a fresh one for the upload.
            showLoading();
            v.setClickable(true);
            for(int i=0;i<list.size();i++){
                Item item = list.get(i);
                if(item.isIsvideo()) {
                    video = item.getPath();
                }else {
                    path_list.add(item.getPath());
                }
            }
            ossHelper = new UpOssHelper();
            // Callbacks from the helper are posted through handler, so the request and any UI work
            // happen on the thread that created the handler.
            ossHelper.startUp2Oss(getContext(), path_list, video,audio_path,new UpOssHelper.CallBack() {

                @Override
                public void scuess(String strSrcs, final String video, final String video_cover,final String aduio) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The clip's duration comes from the field as it is when the upload
                            // finishes, not from a copy taken when it started.
                            call2NetComit(content,strSrcs, aduio,audio_duration,video,video_cover);
                        }
                    });
                }

                @Override
                public void error() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            ToastUtils.showToast(getContext(),"请求出错了，请重试");
                        }
                    });
                }
            });
        }else {
            call2NetComit(content,null, null,null,null,null);
            v.setClickable(true);
        }
    }

    /**
     * Stops playback, shows loading, reads the trimmed text and starts the upload; if no holder is
     * given it builds one from the current view.
     */
    private void comit2net(ViewHolder holder) {
        if(holder == null) {
            holder = new ViewHolder(getView());
        }
        if(holder == null) {
            return;
        }
        if(playHelper != null){
            playHelper.playAndStop(null);
        }
        showLoading();

        // new Handler() uses the current thread's looper; this runs from a click, so upload
        // results come back on the main thread.
        Handler handler = new Handler();
        String content = holder.i4ce_edit.getText().toString().trim();
        upFiles2Oss(handler,holder.i4ce_comit, content);
    }

    private void call2NetComit(String content, String strSrcs, String aduio_path,String aduio_duration,String video,String video_cover) {
        if(presenter == null) {
            presenter = new PresenterImpl(httpView, getContext());
        }
        // Shows a dialog only when none is showing, because the upload path has usually shown one
        // already.
        if(loadingDialog==null || !loadingDialog.isShowing()) {
            showLoading();
        }
        // The duration is passed last, after the video cover, in the argument order the presenter
        // call expects.
        presenter.works_commit_comment(work_id,comment_id, parent_id,content,strSrcs,aduio_path,video,video_cover,aduio_duration);
    }

    /**
     * The adapter reports two events: change(isfull) hides the grid when isfull is true and shows
     * it otherwise, and then rechecks the submit button; click opens the full-screen viewer.
     */
    private void initAdapter(final ViewHolder holder) {
        adapter = new ImagAndVideoAdapter(getContext(), new ArrayList<>(), new ImagAndVideoAdapter.StateCallBack() {
            @Override
            public void change(boolean isfull) {
                if(isfull){
                    holder.i4ce_grid.setVisibility(View.GONE);
                }else {
                    holder.i4ce_grid.setVisibility(View.VISIBLE);
                }
                changeComitState();
            }

            @Override
            public void click(List<Item> list,int postion, View view) {
                jump2WatchView(list,postion,view);
            }
        });
        holder.i4ce_grid.setAdapter(adapter);
    }

    public void jump2WatchView(List<Item> list,int position,View view) {
        if(adapter == null){
            return;
        }
        // Opens the viewer at the tapped position; view is passed along with the list and the
        // position.
        ImageWatchActivity.start(getActivity(),position,list,view);
    }

    /**
     * Resets the clip icon's listener, then installs a new listener for the recorder, so playback
     * of a recording animates the record button.
     */
    private void setCenterPlayCallBack(RecordViewCtrl rec_ctrl) {
        if(aduioPlayListener!=null){
            aduioPlayListener.reset();
        }
        if(playHelper == null) {
            playHelper = new PlayAduioHelper();
        }
        centerPlayListerner = new CenterPlayListerner(rec_ctrl);
        playHelper.setStateListener(centerPlayListerner);
    }

    /**
     * Creates the player on demand; a null path is used throughout this class to stop playback.
     */
    private void play(String path) {
        if(playHelper == null) {
            playHelper = new PlayAduioHelper();
        }
        playHelper.playAndStop(path);
    }

    private void destoryPlay() {
        if(playHelper == null) return;
        playHelper.destory();
    }

    /**
     * Resets the recorder's listener, stops any running icon animation and reloads record_play. It
     * then takes the icon's drawable as the new AnimationDrawable, so record_play must be an
     * animation drawable or the cast fails. The clip listener then drives that animation.
     */
    private void seAudioPlayCallBack(ViewHolder holder) {
        if(centerPlayListerner!=null){
            centerPlayListerner.reset();
        }
        if(playHelper == null) {
            playHelper = new PlayAduioHelper();
        }
        if(drawable!=null&&drawable.isRunning()){
            drawable.stop();
        }
        holder.i4ce_audio_img.setImageResource(R.drawable.record_play);
        drawable = (AnimationDrawable) holder.i4ce_audio_img.getDrawable();
        aduioPlayListener = new AduioPlayListener(holder);
        playHelper.setStateListener(aduioPlayListener);

    }

    private void showAudio(final ViewHolder holder, String audio_path,long duration) {
        // The clip's bubble width is set from the duration in milliseconds before the panel is
        // shown.
        AudioWidthHelper.fixAudioBodyWidth(holder.i4ce_audio,duration);
        holder.i4ce_audio_body.setVisibility(View.VISIBLE);
        this.audio_path = audio_path;
        // Integer division drops the remainder, so 12,800 ms becomes "12" and displays as "12s".
        this.audio_duration = String.valueOf(duration/1000);
        holder.i4ce_audio_time.setText(this.audio_duration+"s");
        holder.i4ce_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seAudioPlayCallBack(holder);
                // Reads the field when tapped, so it plays whatever clip is attached at that
                // moment.
                play(VideoEditFragment.this.audio_path);
            }
        });
        holder.i4ce_audio_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting installs the clip listener first, so stopping resets the clip icon, and
                // then clears the path and duration so the next submit sends no audio.
                seAudioPlayCallBack(holder);
                playHelper.playAndStop(null);
                holder.i4ce_audio_body.setVisibility(View.GONE);
                VideoEditFragment.this.audio_path=null;
                VideoEditFragment.this.audio_duration=null;
                changeComitState();
            }
        });
        changeComitState();
    }

    /**
     * Both the close icon and the background area call close, so either one saves the draft.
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
                // The counter counts the untrimmed length, for example "ab " shows 3/200; this
                // code does not limit the length to 200.
                String edit_str = holder.i4ce_edit.getText().toString();
                int count = edit_str.length();
                holder.i4ce_count.setText(count+"/200");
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
        //置顶功能暂不开放
        holder.i4ce_set_top.setVisibility(View.GONE);
        holder.i4ce_title_arrow.setVisibility(View.GONE);//无点击状态
        if(!StringCheck.isEmptyString(parent_id)) {
            holder.i4ce_title.setText("回复");
        }else {
            holder.i4ce_title.setText("评论");
        }
        holder.i4ce_set_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTopState();
            }
        });
    }

    private void setTopState() {

    }

    /**
     * Rejects the choice when the grid is full or already holds a video, so a comment carries at
     * most one video; otherwise it opens the album in video mode for one item.
     */
    private void showVideoSelect() {
        if(!adapter.checkNot2PassMax()){
            ToastUtils.showToast(getContext(),"最多可选择9个内容");
            return;
        }
        if(adapter.checkHasVideo()){
            ToastUtils.showToast(getContext(),"最多只能添加1个视频");
            return;
        }
        start2AlbumVideo();
    }

    /**
     * Only the limit on the total count is checked; the album is then opened with the adapter's
     * getSetSize value.
     */
    private void showImageSelect() {
        if(!adapter.checkNot2PassMax()){
            ToastUtils.showToast(getContext(),"最多可选择9个内容");
            return;
        }
        start2Album();
    }


    /**
     * The recorder panel is shown first in every case; from API 23 the missing permissions are
     * then requested at runtime, while older versions grant them at install.
     */
    private void showAudioRecord(ViewHolder holder) {
        showAudioHasPermission2Record(holder);
        if(Build.VERSION.SDK_INT >= 23) {
            callAudoiRequest(holder);
        }
    }

    private void showAudioHasPermission2Record(ViewHolder holder) {
        if(holder == null) return;
        if(holder.i4ce_bottom.getVisibility() != View.VISIBLE){
            holder.i4ce_bottom.setVisibility(View.VISIBLE);
        }
        if(holder.i4ce_record_bt.getVisibility() != View.VISIBLE){
            holder.i4ce_record_bt.setVisibility(View.VISIBLE);
        }
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
    }

    /**
     * Requests only what is missing: if either storage permission is denied, both are requested,
     * plus RECORD_AUDIO if that is denied. For example, with only the microphone denied, the array
     * holds just RECORD_AUDIO. The answer arrives in onRequestPermissionsResult with
     * AUDIO_REQUEST.
     */
    private void  callAudoiRequest(final ViewHolder holder) {
        PackageManager pm = getContext().getPackageManager();
        boolean permission_write = (pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getContext().getPackageName()) == PackageManager.PERMISSION_GRANTED);
        boolean permission_read = (pm.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getContext().getPackageName()) == PackageManager.PERMISSION_GRANTED);
        boolean permission_audio = (pm.checkPermission(Manifest.permission.RECORD_AUDIO, getContext().getPackageName()) == PackageManager.PERMISSION_GRANTED);
        if(permission_audio && permission_write && permission_read) {
            return;
        }
        List<String> permiss_list = new ArrayList<>();
        if(!permission_write || !permission_read) {
            permiss_list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permiss_list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if(!permission_audio) {
            permiss_list.add(Manifest.permission.RECORD_AUDIO);
        }
        String[] permiss = new String[permiss_list.size()];
        permiss = permiss_list.toArray(permiss);
        if(permiss.length!=0){
            requestPermissions(permiss, AUDIO_REQUEST);
        }
    }


    /**
     * Performs the same check and request as callAudoiRequest, but returns true only when all
     * three permissions are already granted.
     */
    private boolean checkAudioRequest() {
        PackageManager pm = getContext().getPackageManager();
        boolean permission_write = (pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getContext().getPackageName()) == PackageManager.PERMISSION_GRANTED);
        boolean permission_read = (pm.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getContext().getPackageName()) == PackageManager.PERMISSION_GRANTED);
        boolean permission_audio = (pm.checkPermission(Manifest.permission.RECORD_AUDIO, getContext().getPackageName()) == PackageManager.PERMISSION_GRANTED);
        if(permission_audio && permission_write && permission_read) {
            return true;
        }
        List<String> permiss_list = new ArrayList<>();
        if(!permission_write || !permission_read) {
            permiss_list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permiss_list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if(!permission_audio) {
            permiss_list.add(Manifest.permission.RECORD_AUDIO);
        }
        String[] permiss = new String[permiss_list.size()];
        permiss = permiss_list.toArray(permiss);
        if(permiss.length!=0){
            requestPermissions(permiss, AUDIO_REQUEST);
        }
        return false;
    }

    private void start2Album() {
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        // The keyboard is hidden before the album opens, and its result returns to
        // onActivityResult.
        AlbumSelectActivity.start(VideoEditFragment.this,adapter.getSetSize(),false);
    }


    private void start2AlbumVideo() {
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        // Opens the album for a single video; 30L is passed straight to the album and is not
        // interpreted here.
        AlbumSelectActivity.start(VideoEditFragment.this,1,true,30L);
    }

    private void startCapture() {
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        // An IOException from starting the camera is only printed, so the user gets no message.
        try {
            PicSelectHelper.startCapture(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setvideo2Adapter(String path) {
        if(adapter == null) return;
        adapter.addVideo(getContext(),path);
    }

    /**
     * Both overloads dismiss the dialog that setPath2Compress showed before the adapter is
     * touched.
     */
    public void set2Adapter(String path) {
        dismissLoading();
        if(adapter == null) return;
        adapter.addPic(getContext(),path);
    }

    public void set2Adapter(List<String> paths) {
        dismissLoading();
        if(adapter == null) return;
        adapter.addPic(getContext(),paths);
    }

    /**
     * If compression fails, the original path is added instead, so the picture is never lost.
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

    public void setPath2Compress(final List<String> list) {
        showLoading();
        final List<String> new_list = new ArrayList<>();
        // A one-element array so the callbacks can update the count; it counts successful
        // compressions, and the list is added once that count equals the input size.
        final int[] counter = {0};
        CompressHelper.compressImage(getContext(), list, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // Paths are collected in the order the success callbacks arrive.
                new_list.add(file.getAbsolutePath());
                counter[0]++;
                if(counter[0] == list.size()) {
                    set2Adapter(new_list);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On the first error the whole original list is added uncompressed, once.
                if(counter[0] < 0) {
                    return;
                }
                // Setting MIN_VALUE makes later errors return early, and later successes can never
                // raise the counter back to list.size(), so the list is added only once.
                counter[0] = Integer.MIN_VALUE;
                set2Adapter(list);
            }
        });
    }

    /**
     * Only album results are handled. The first item's type decides the branch: for video only the
     * first item's path is added, and for pictures every path is compressed first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(AlbumSelectActivity.check_result_from(requestCode,resultCode,data)){
            ArrayList<LocalMedia> result = AlbumSelectActivity.get_result_list(data);
            if(result!=null&&result.size()>0){
                //类型2为视频
                if(LocalMedia.TYPE_VIDEO == result.get(0).getMimeType()) {
                    setvideo2Adapter(result.get(0).getPath());
                }else {
                    List<String> list = new ArrayList<>();
                    for(int i=0;i<result.size();i++){
                        String path = result.get(i).getPath();
                        list.add(path);
                    }
                    setPath2Compress(list);
                }
            }
        }
    }

    /**
     * Counts granted results; if any permission was denied, a toast tells the user to enable it in
     * settings. A cancelled request comes back empty, so the count and the length are both 0 and
     * no toast is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == AUDIO_REQUEST){
            int count = 0;
            for(int i=0;i<permissions.length;i++){
                if(grantResults[i] == PackageManager.PERMISSION_GRANTED){
                    count++;
                }
            }
            if(count != permissions.length) {
                ToastUtils.showToast(getContext(), "请在设置中开启麦克风权限");
            }
        }else if(requestCode == CAMERA_REQUEST) {
            int count = 0;
            for(int i=0;i<permissions.length;i++){
                if(grantResults[i] == PackageManager.PERMISSION_GRANTED){
                    count++;
                }
            }
            if(count != permissions.length) {
                ToastUtils.showToast(getContext(), "请在设置中开启存储权限");
            }
        }
    }

    /**
     * Dismisses any previous dialog before creating a new one that cannot be cancelled, so dialogs
     * do not pile up.
     */
    private void showLoading() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    private void dismissLoading() {
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    /**
     * Drives the attached clip's icon. It uses the drawable field that seAudioPlayCallBack sets,
     * so it must be installed through that method; stop reloads the still image, which is why
     * every tap on the clip reinstalls the listener.
     */
    class AduioPlayListener implements PlayAduioHelper.StateListener {
        ViewHolder holder;
        public AduioPlayListener(ViewHolder holder){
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
     * Forwards player start, stop and reset to the recording control so the record button shows
     * playback of the recording.
     */
    class CenterPlayListerner implements PlayAduioHelper.StateListener {
        RecordViewCtrl rec_ctrl;
        public CenterPlayListerner(RecordViewCtrl rec_ctrl){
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogerUtil.e("----onHiddenChanged---"+hidden);
        // When hidden, the keyboard listener is detached and the keyboard closed, so keyboard
        // events no longer resize this hidden panel.
        if(hidden){
            SoftKeyBoardListener.setListener(getActivity(), null);
            SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(playHelper!=null) {
            // Playback stops whenever the fragment pauses, so audio never continues in the
            // background.
            playHelper.playAndStop(null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogerUtil.e("----onStop---");
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
    }

    @Override
    public void onDestroyView() {
        // The draft is saved before super.onDestroyView, while the edit box still holds its text.
        if(holder!=null&&holder.i4ce_edit!=null) {
            save_edit(holder.i4ce_edit.getText().toString().trim());
        }
        super.onDestroyView();
        SoftKeyBoardListener.setListener(getActivity(), null);
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        // Releases the player and cancels pending uploads so their callbacks do not run after the
        // view is gone.
        destoryPlay();
        if(ossHelper!=null){
            ossHelper.closeAllTask();
        }
    }

    /**
     * Its fields are filled by the generated VideoEditFragment$ViewHolder_ViewBinding; every
     * annotated id must exist in the layout passed to the constructor.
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
        @BindView(R.id.i4ce_record_lab)
        TextView i4ce_record_lab;
        @BindView(R.id.i4ce_record_clean)
        RelativeLayout i4ce_record_clean;
        @BindView(R.id.i4ce_record_img)
        ImageView i4ce_record_img;
        @BindView(R.id.i4ce_record_second)
        TextView i4ce_record_second;
        @BindView(R.id.i4ce_record_right)
        RelativeLayout i4ce_record_right;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
