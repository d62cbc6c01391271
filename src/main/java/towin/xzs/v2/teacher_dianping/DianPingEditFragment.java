/*
 * Lets the user write a reply made of text, image and video attachments, and one recorded audio
 * clip, then submits it for the audition id given to getInstance. Picked or captured media comes
 * back through onActivityResult, is compressed, and lands in an ImagAndVideoAdapter; a finished
 * recording comes from RecordViewCtrl into showAudio. On submit, comit2net stops playback and
 * calls upFiles2Oss, which uploads local files with UpOssHelper; call2NetComit then turns the
 * returned keys into paths and calls the presenter, and httpView passes the reply to setNetBack.
 * One PlayAduioHelper serves both the recorder preview and the attached-clip button, and whichever
 * state listener was set last receives its events. Draft text is saved to SharedPreferences on
 * close and on view destruction, and restored in onViewCreated.
 */
package towin.xzs.v2.teacher_dianping;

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
import towin.xzs.v2.listener.UploadCallBack;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.oss.OSSUpload;
import towin.xzs.v2.teacher_dianping.bean.ComitBean;

public class DianPingEditFragment extends Fragment {

    /**
     * Permission request codes. onRequestPermissionsResult uses CAMERA_REQUEST and AUDIO_REQUEST
     * to choose which denial message to show.
     */
    public static final int CAMERA_REQUEST = 103;
    public static final int READ_WRITE_REQUEST = 102;
    public static final int AUDIO_REQUEST = 104;
    /**
     * View holder whose fields the generated ViewHolder_ViewBinding fills when the constructor
     * calls ButterKnife.bind. onViewCreated creates one per view and stores it in holder.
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
     * Null until onViewCreated. Callbacks that can fire late, such as the keyboard listener,
     * network results and changeComitState, check it first.
     */
    private ViewHolder holder;
    /**
     * Created lazily in call2NetComit with httpView as its callback, so replies arrive in
     * httpView.
     */
    private Presenter presenter;//网络请求的时候用的
    /**
     * Network callback. Both success and error dismiss the loading dialog. Only a success tagged
     * AUDITION_COMMIT_APPRAISE is acted on; other flags are ignored.
     */
    HttpView httpView = new HttpView() {
        @Override
        public void success(String data, String flags) {
            dismissLoading();
            if(Constants.FROM.AUDITION_COMMIT_APPRAISE.equals(flags)) {
                setNetBack(data);
            }
        }

        @Override
        public void error(String flags, String data) {
            dismissLoading();
            // upFiles2Oss made the submit button unclickable, so a failed request makes it
            // clickable again and allows a retry.
            if(holder != null){
                holder.i4ce_comit.setClickable(true);
            }
            ToastUtils.showToast(getContext(),"请求出错了，请重试");
        }

        @Override
        public void end(String from) {

        }
    };

    /**
     * The id goes into the arguments Bundle, so it is still there when the system recreates the
     * fragment. onCreateView reads it back, and it becomes the first argument of
     * audition_commit_appraise.
     */
    public static DianPingEditFragment getInstance(String audition_opus_id){
        Bundle args = new Bundle();
        DianPingEditFragment result_fragment = new DianPingEditFragment();
        args.putString("audition_opus_id",audition_opus_id);
        result_fragment.setArguments(args);
        return result_fragment;
    }
    /**
     * Opus id for the submit call, set from the arguments in onCreateView.
     */
    private String audition_opus_id=null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Assumes the fragment was built by getInstance; with no arguments, getArguments returns
        // null and this line throws.
        audition_opus_id = bundle.getString("audition_opus_id");
        return inflater.inflate(R.layout.item_4course_comment_edit_layout,null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        holder = new ViewHolder(view);
        // Local controller captured by the recorder callbacks and by the keyboard listener, which
        // resizes its circle.
        RecordViewCtrl rec_ctrl = new RecordViewCtrl();
        playHelper = new PlayAduioHelper();
        rec_ctrl.setView2Ctrl(getContext(), holder.i4ce_record_bt,
                holder.i4ce_record_img,
                holder.i4ce_record_clean,
                holder.i4ce_record_right,
                holder.i4ce_record_second,
                holder.i4ce_record_lab,
                new RecordViewCtrl.CallBack() {
                    @Override
                    public boolean start() {
                        play(null);
                        setCenterPlayCallBack(rec_ctrl);
                        return checkAudioRequest();//用于判断是否允许进行
                    }

                    @Override
                    public void delet() {
                        play(null);
                    }

                    @Override
                    public void comit(String filePath, long duration) {
                        play(null);
                        showAudio(holder,filePath,duration);
                    }

                    @Override
                    public void center_click(String filePath) {
                        setCenterPlayCallBack(rec_ctrl);
                        play(filePath);
                    }
                });
        rec_ctrl.setPraperState();
        // The bottom panel is sized to the keyboard height, so the recorder later fills the space
        // the keyboard used.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogerUtil.e("------keyBoardShow-------");
                if(holder == null){
                    return;
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.i4ce_bottom.getLayoutParams();
                if(params.height != height) {
                    params.height = height;
                    holder.i4ce_bottom.setLayoutParams(params);
                    // Circle radius is a fixed share of the panel height. For example, height 700
                    // gives 700/3.5 = 200, then /2 = 100.
                    int radius = (int) ((height / 3.5f)/2.0f);
                    rec_ctrl.setCircleViewState(radius,30000);
                }else{
                    holder.i4ce_bottom.setVisibility(View.VISIBLE);
                }
                // Keyboard and recorder never show together: a keyboard appearing hides the record
                // button.
                if(holder.i4ce_record_bt.getVisibility() == View.VISIBLE) {
                    holder.i4ce_record_bt.setVisibility(View.GONE);
                }
            }
            @Override
            public void keyBoardHide(int height) {
                LogerUtil.e("------keyBoardHide-------");
                // When the keyboard closes, the empty panel collapses unless the recorder is in
                // use.
                if(holder.i4ce_record_bt.getVisibility() != View.VISIBLE) {
                    holder.i4ce_bottom.setVisibility(View.GONE);
                }
            }
        });
        // Lets text taller than the field scroll inside it.
        holder.i4ce_edit.setMovementMethod(ScrollingMovementMethod.getInstance());
        holder.i4ce_edit.setText("");
        holder.i4ce_edit.requestFocus();
        // Posted so the keyboard is requested after the view is laid out. Nothing is shown if the
        // recorder became visible in the meantime, or if the fragment is hidden or detached by
        // then.
        holder.i4ce_edit.post(new Runnable() {
            @Override
            public void run() {
                if(holder.i4ce_record_bt.getVisibility() != View.VISIBLE) {
                    if( !isHidden() && !isDetached()){
                        SoftInputMethodUtil.showSoftInput(getContext(),holder.i4ce_edit);
                    }
                }
            }
        });
        initClick(holder);
        initAdapter(holder);
        // Restores the shared draft. An empty saved value leaves the field blank.
        String save_edit = getSave_edit();
        if(!StringCheck.isEmptyString(save_edit)){
            holder.i4ce_edit.setText(save_edit);
            holder.i4ce_edit.setSelection(save_edit.length());
        }
    }

    /**
     * Created in initAdapter. changeComitState, upFiles2Oss and the select methods use it without
     * a null check, so initAdapter must run first.
     */
    private ImagAndVideoAdapter adapter;
    /**
     * Enables submit (white text, green background, click calls comit2net) when any of these
     * holds: trimmed text is non-empty, the adapter has at least one item, an audio path is set,
     * or the audio body is visible. Otherwise the button turns grey and a click shows a prompt.
     * For example, text "  " plus one image trims to empty, but the count is 1, so submit is
     * enabled. Each call replaces the click listener.
     */
    private void changeComitState() {
        if(holder ==  null){
            return;
        }
        if(!StringCheck.isEmptyString(holder.i4ce_edit.getText().toString().trim())){
            holder.i4ce_comit.setTextColor(getResources().getColor(R.color.white));
            holder.i4ce_comit.setBackgroundResource(R.drawable.item_touch_comit_green_bg);
            holder.i4ce_comit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    comit2net(holder);
                }
            });
        }else{
            if(adapter.getCount() > 0){
                holder.i4ce_comit.setTextColor(getResources().getColor(R.color.white));
                holder.i4ce_comit.setBackgroundResource(R.drawable.item_touch_comit_green_bg);
                holder.i4ce_comit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        comit2net(holder);
                    }
                });
            }else{
                if(!StringCheck.isEmptyString(audio_path)
                        ||
                        holder.i4ce_audio_body.getVisibility() == View.VISIBLE){
                    holder.i4ce_comit.setTextColor(getResources().getColor(R.color.white));
                    holder.i4ce_comit.setBackgroundResource(R.drawable.item_touch_comit_green_bg);
                    holder.i4ce_comit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            comit2net(holder);
                        }
                    });
                }else {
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
        }
    }

    private void setStudet(String data) {
        if(StringCheck.isEmptyString(data)){

        }else{
            StudentResult result = GsonParse.parseJson(data, StudentResult.class);
            if(result == null || 200 != result.getCode()){

            }else{
                if(holder == null){
                    return;
                }
                holder.i4ce_title_arrow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Makes submit clickable again first, whatever the outcome. Empty or unparseable data shows
     * the generic error. A code other than 200 shows the server message or the generic error. A
     * code of 200 shows any message and then finishes with comitScuess.
     */
    private void setNetBack(String data) {
        if(holder != null){
            holder.i4ce_comit.setClickable(true);
        }
        if(StringCheck.isEmptyString(data)){
            ToastUtils.showToast(getContext(),"请求出错了，请重试");
        }else{
            CodeBean result = GsonParse.parseJson(data,CodeBean.class);
            if(result == null){
                ToastUtils.showToast(getContext(),"请求出错了，请重试");
            }else{
                if(result.getCode() !=200){
                    if(!StringCheck.isEmptyString(result.getMsg())){
                        ToastUtils.showToast(getContext(),result.getMsg());
                    }else {
                        ToastUtils.showToast(getContext(),"请求出错了，请重试");
                    }
                }else{
                    if(!StringCheck.isEmptyString(result.getMsg())){
                        ToastUtils.showToast(getContext(),result.getMsg());
                    }
                    comitScuess();
                }
            }
        }
    }

    /**
     * Resets the editor, then notifies the host, then closes. The text is cleared before close
     * saves the draft, so a sent reply is not restored the next time.
     */
    private void comitScuess() {
        if(holder != null) {
            if(holder.i4ce_edit != null){
                holder.i4ce_edit.setText("");
            }
            if (holder.i4ce_audio_clean != null) {
                if(playHelper != null){
                    // Stops a playing clip before the audio it belongs to is discarded.
                    playHelper.playAndStop(null);
                }
                holder.i4ce_audio_body.setVisibility(View.GONE);
                audio_path=null;
                audio_duration=null;
            }
            if(adapter != null){
                adapter.setList(new ArrayList<Item>());
            }
        }
        FragmentActivity activity = getActivity();
        {
            // Only an OpusListActivity host receives comitBean, the values call2NetComit sent; any
            // other host gets no notification.
            if(activity instanceof OpusListActivity){
                ((OpusListActivity) activity).comit_scuess(comitBean);
            }
        }
        close();
    }

    /**
     * Saves the trimmed draft, removes the keyboard listener, hides the keyboard, and pops the
     * back stack. getView() must still return the view here.
     */
    public void close() {
        if(holder != null){
            if(holder.i4ce_edit != null) {
                save_edit(holder.i4ce_edit.getText().toString().trim());
            }
        }
        SoftKeyBoardListener.setListener(getActivity(), null);
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        getActivity().getSupportFragmentManager().popBackStack();
    }
    /**
     * One key in one preferences file, so every instance shares a single draft slot whatever its
     * audition_opus_id.
     */
    private static final String EDIT_KEY="edit_string";
    private static final String TEMP_NAME="temp";
    /**
     * commit writes synchronously, so the draft is stored before close pops the fragment.
     */
    private void save_edit(String text) {
        SharedPreferences sp = getContext().getSharedPreferences(TEMP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(EDIT_KEY,text);
        edit.commit();
    }

    /**
     * Returns an empty string when no draft was ever saved.
     */
    private String getSave_edit() {
        SharedPreferences sp = getContext().getSharedPreferences(TEMP_NAME,Context.MODE_PRIVATE);
        return sp.getString(EDIT_KEY,"");
    }

    /**
     * Kept in a field so onDestroyView can cancel uploads still running.
     */
    UpOssHelper ossHelper;
    /**
     * Built in call2NetComit just before the request and handed to the host on success.
     */
    private ComitBean comitBean;
    /**
     * With no adapter items and no audio, the upload is skipped and the text goes straight to
     * call2NetComit. Otherwise items are split: a video item's path becomes video_path, and every
     * other item joins img_path. Upload callbacks are posted through handler, which comit2net
     * created on the thread that ran it, the UI thread for a click.
     */
    private void upFiles2Oss(final Handler handler, final View view, final String content) {
        // The submit view stays unclickable until the upload fails or the server answers.
        view.setClickable(false);
        String video_path = null;
        final List<String> img_path = new ArrayList<>();
        List<Item> list = adapter.getList();
        if((list == null || list.size() == 0) && StringCheck.isEmptyString(audio_path)){
            call2NetComit(content,null,null,null,null,null);
            return;
        }
        showLoading();
        // Each video item overwrites video_path; showVideoSelect refuses a second video, so at
        // most one is expected.
        for(int i =0;i <list.size(); i++){
            Item item = list.get(i);
            if(item.isIsvideo()){
                video_path = item.getPath();
            }else{
                img_path.add(item.getPath());
            }
        }
        ossHelper = new UpOssHelper();
        ossHelper.startUp2Oss(getContext(), img_path, video_path, audio_path, new UpOssHelper.CallBack() {
            @Override public void scuess(final String imags, final String video, final String videoCover, final String audio) {
                handler.post(new Runnable() {
                    @Override public void run() {
                        // audio_duration is read from the field when this runnable runs, not when
                        // the upload started.
                        call2NetComit(content,imags,audio,audio_duration,video,videoCover);
                    }
                });
            }

            @Override public void error() {
                // A failed upload makes submit clickable again and hides the loading dialog,
                // without any message.
                handler.post(new Runnable() {@Override public void run() {view.setClickable(true); dismissLoading();}});
            }
        });
    }

    /**
     * Stops clip playback so nothing plays during upload. The text is trimmed once here and passed
     * down unchanged.
     */
    private void comit2net(ViewHolder holder) {
        if(holder == null){
            return;
        }
        if(playHelper != null) {
            playHelper.playAndStop(null);
        }
        showLoading();
        Handler handler = new Handler();
        final String content = holder.i4ce_edit.getText().toString().trim(); //去掉空格的内容
        upFiles2Oss(handler,holder.i4ce_comit,content);
    }

    Dialog imagDialog;
    OSSUpload upload;
    LoadingDialog loadingDialog;
    /**
     * Upload results are keys that each carry one leading character; substring(1) drops it and
     * upload.getPath turns the rest into a full path. For example, an imags value holding two keys
     * separated by a comma yields two converted paths, joined again as "p1,p2". Null or empty
     * arguments pass through unchanged.
     */
    private void call2NetComit(String content, String imags, String audio, String audio_duration, String video, String videoCover) {
        if(presenter == null){
            presenter = new PresenterImpl(httpView,getContext());
        }
        // Shows the loading dialog only if none is showing, because comit2net has usually shown
        // one already.
        if(loadingDialog == null || !loadingDialog.isShowing()) {
            showLoading();
        }
        List<String> list = new ArrayList<>();
        // This OSSUpload gets empty callbacks; here it only converts keys to paths.
        if(upload == null){
            upload = new OSSUpload(new UploadCallBack() {
                @Override
                public void success(String key, String path) {

                }

                @Override
                public void fail() {

                }
            });
        }
        if(!StringCheck.isEmptyString(imags)){
            // A single key has no comma and is converted without splitting.
            if(imags.contains(",")){
                String[] split = imags.split(",");
                for(int location = 0;location <split.length;location++){
                    String img = split[location];
                    list.add(upload.getPath(img.substring(1)));
                }
            }else{
                list.add(upload.getPath(imags.substring(1)));
            }
            // Joins the converted paths with a comma between entries and none after the last. For
            // example, three paths give "p1,p2,p3".
            StringBuffer stringBuffer = new StringBuffer();
            for(int i=0;i < list.size();i++){
                String path = list.get(i);
                stringBuffer.append(path);
                if(i != list.size() -1){
                    stringBuffer.append(",");
                }
            }
            imags = stringBuffer.toString();
       }

        if(!StringCheck.isEmptyString(videoCover)){
            videoCover = upload.getPath(videoCover.substring(1));
        }
        if(!StringCheck.isEmptyString(audio)){
            audio = upload.getPath(audio.substring(1));
        }
        if(!StringCheck.isEmptyString(video)){
            video = upload.getPath(video.substring(1));
        }
        comitBean = new ComitBean(content,audio,imags,video,audio_duration,videoCover);
        presenter.audition_commit_appraise(audition_opus_id,content,audio,imags,video,audio_duration,videoCover);
    }

    /**
     * The adapter starts empty. Its change(has) callback hides the grid when has is true and shows
     * it otherwise, then re-evaluates submit. A tap on an item opens the full-screen viewer.
     */
    private void initAdapter(final ViewHolder holder) {
        adapter = new ImagAndVideoAdapter(getContext(), new ArrayList<Item>(), new ImagAndVideoAdapter.StateCallBack() {
            @Override
            public void change(boolean has) {
                if(has){
                    holder.i4ce_grid.setVisibility(View.GONE);
                }else{
                    holder.i4ce_grid.setVisibility(View.VISIBLE);
                }
                changeComitState();
            }

            @Override
            public void click(List<Item> list, int position, View backView) {
                jump2WatchView(list,position,backView);
            }
        });
        holder.i4ce_grid.setAdapter(adapter);
    }

    public void jump2WatchView(List<Item> list, int position, View backView) {
        if(adapter == null){
            return;
        }
        ImageWatchActivity.start(getActivity(),position,list,backView);
    }

    AduioPlayListener aduioPlayListener;
    /**
     * Clears the attached-clip icon state before taking over the shared player. A new recorder
     * listener is created on each call and replaces whatever listener was set before.
     */
    private void setCenterPlayCallBack(RecordViewCtrl rec_ctrl) {
        if(aduioPlayListener != null){
            aduioPlayListener.reset();
        }
        if(playHelper == null){
            playHelper = new PlayAduioHelper();
        }
        centerPlayListerner = new CenterPlayListerner(rec_ctrl);
        playHelper.setStateListener(centerPlayListerner);
    }

    CenterPlayListerner centerPlayListerner;
    /**
     * Forwards player start, stop and reset to the recorder's play animation.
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
     * Shared player, created in onViewCreated and lazily by any helper that finds it null.
     * playAndStop(null) is used throughout as the stop call.
     */
    private PlayAduioHelper playHelper;
    private void play(String filePath){
        if(playHelper == null){
            playHelper = new PlayAduioHelper();
        }
        playHelper.playAndStop(filePath);
    }

    /**
     * Called from onDestroyView to release the player; does nothing if none was made.
     */
    private void destoryPlay() {
        if(playHelper == null){
            return;
        }
        playHelper.destory();
    }

    /**
     * Animation of the clip icon. setImageResource replaces the drawable, so seAudioPlayCallBack
     * reads it again each time and the cast requires record_play to be an animation drawable.
     */
    AnimationDrawable drawable;
    /**
     * Counterpart of setCenterPlayCallBack: it resets the recorder animation, stops a running icon
     * animation, reloads the icon, and routes player events to the clip button.
     */
    private void seAudioPlayCallBack(ViewHolder holder) {
        if(centerPlayListerner != null){
            centerPlayListerner.reset();
        }
        if(playHelper == null){
            playHelper = new PlayAduioHelper();
        }
        if(drawable != null && drawable.isRunning()){
            drawable.stop();
        }
        holder.i4ce_audio_img.setImageResource(R.drawable.record_play);
        drawable = (AnimationDrawable) holder.i4ce_audio_img.getDrawable();
        aduioPlayListener = new AduioPlayListener(holder);
        playHelper.setStateListener(aduioPlayListener);
    }
    class AduioPlayListener implements PlayAduioHelper.StateListener {
        ViewHolder holder;
        public AduioPlayListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void start() {
            // Uses the drawable field that seAudioPlayCallBack set just before playback started.
            drawable.start();
        }

        @Override
        public void stop() {
            // Stops the animation, then reloads the icon so it shows its first frame; the next
            // play call refreshes drawable again.
            drawable.stop();
            holder.i4ce_audio_img.setImageResource(R.drawable.record_play);
        }

        @Override
        public void reset() {
            holder.i4ce_audio_img.setImageResource(R.drawable.record_play);
        }
    }

    /**
     * Set by showAudio and cleared by the clean button and by comitScuess. audio_duration holds
     * whole seconds as text.
     */
    private String audio_path,audio_duration;
    /**
     * The clip row's width depends on duration. Duration in milliseconds becomes seconds by
     * integer division; for example, 15800 gives "15" and the label "15s". The play listener reads
     * audio_path when tapped. Clean stops playback, hides the row, clears both fields, and
     * re-evaluates submit.
     */
    private void showAudio(ViewHolder holder, final String filePath, long duration) {
        AudioWidthHelper.fixAudioBodyWidth(holder.i4ce_audio,duration);
        holder.i4ce_audio_body.setVisibility(View.VISIBLE);
        audio_path = filePath;
        audio_duration = String.valueOf(duration / 1000);
        holder.i4ce_audio_time.setText(audio_duration+"s");
        holder.i4ce_audio.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                seAudioPlayCallBack(holder);
                play(audio_path);
            }
        });
        holder.i4ce_audio_clean.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                seAudioPlayCallBack(holder);
                // playHelper is non-null here, because seAudioPlayCallBack on the line before
                // creates it if needed.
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
     * Both the close icon and the body background close the editor. The counter shows the raw
     * length including spaces, while submit uses trimmed text. The set-top button and title arrow
     * are hidden and the title is fixed.
     */
    private void initClick(final ViewHolder holder) {
        holder.i4ce_close.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                close();
            }
        });
        holder.i4ce_body.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                close();
            }
        });
        holder.i4ce_edit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                int length = holder.i4ce_edit.getText().toString().length();
                // For example, 12 typed characters show "12/200".
                holder.i4ce_count.setText(length+"/200");
                changeComitState();
            }
        });
        holder.i4ce_tab_audio.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {showAudioRecord(holder);}});
        holder.i4ce_tab_img.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {showImageSelect();}});
        holder.i4ce_tab_video.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) { showVideoSelect();}});
        holder.i4ce_set_top.setVisibility(View.GONE);
        holder.i4ce_title_arrow.setVisibility(View.GONE);
        holder.i4ce_title.setText("回复");
        holder.i4ce_set_top.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                setTopState();
            }
        });
    }

    PopupWindow popupWindow;
    private void showStudentPop(View tag, List<StudentResult.Student> list, StudentAdatper.StudentCallBack call) {
        if(popupWindow != null){
            popupWindow.dismiss();
        }
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_4course_tab3_student_pop_layout,null);
        RelativeLayout pop_b = contentView.findViewById(R.id.pop_b);
        pop_b.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {
            if(popupWindow != null){popupWindow.dismiss();}
        }});
        MyListView pop_list = contentView.findViewById(R.id.pop_list);
        StudentAdatper adatper = new StudentAdatper(getContext(), list, call);
        pop_list.setAdapter(adatper);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(tag, 0, 20);
    }

    /**
     * Changes only the button's look; no other state is stored.
     */
    private void setTopState() {
        holder.i4ce_set_top.setBackgroundResource(R.drawable.shape_gary_line_bg1);
        holder.i4ce_set_top.setTextColor(getResources().getColor(R.color.text_color4));
    }

    /**
     * The capacity check runs before the one-video check, so a full list gives the capacity
     * message even when it already holds a video.
     */
    private void showVideoSelect() {
        if(!adapter.checkNot2PassMax()){
            ToastUtils.showToast(getContext(), "最多可选择3个内容");
        }else{
            if(adapter.checkHasVideo()){
                ToastUtils.showToast(getContext(), "最多只能添加1个视频");
            }else{
                start2AlbumVideo();
            }
        }
    }

    private void showImageSelect() {
        if(!adapter.checkNot2PassMax()){
            ToastUtils.showToast(getContext(), "最多可选择3个内容");
        }else{
            showImgSelect();
        }
    }

    /**
     * The record panel is shown first in every case. On API 23 and above, any missing permission
     * is then requested; the recorder's start callback checks again before recording.
     */
    private void showAudioRecord(ViewHolder holder) {
        showAudioHasPermission2Record(holder);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            callAudoiRequest(holder);
        }
    }

    private void showAudioHasPermission2Record(ViewHolder holder) {
        if(holder == null){
            return;
        }
        // Leaves the recorder visible, so the keyBoardHide handler keeps the panel open when the
        // keyboard hides just after.
        if(holder.i4ce_bottom.getVisibility() != View.VISIBLE) {
            holder.i4ce_bottom.setVisibility(View.VISIBLE);
        }
        if(holder.i4ce_record_bt.getVisibility() != View.VISIBLE) {
            holder.i4ce_record_bt.setVisibility(View.VISIBLE);
        }
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
    }

    /**
     * Storage is checked as a pair: if either read or write is missing, both are requested. Only
     * missing permissions are requested, for example only RECORD_AUDIO when storage is already
     * granted. The request is asynchronous, and the answer arrives in onRequestPermissionsResult.
     */
    private void callAudoiRequest(ViewHolder holder) {
        PackageManager pm = getContext().getPackageManager();
        boolean write =
                PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", getContext().getPackageName())
                        && (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.READ_EXTERNAL_STORAGE", getContext().getPackageName()));
        boolean audio = PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.RECORD_AUDIO", getContext().getPackageName());
        if(write && audio){
            return;
        }else{
            List<String> missing = new ArrayList<>();
            if(!write){
                missing.add("android.permission.WRITE_EXTERNAL_STORAGE");
                missing.add("android.permission.READ_EXTERNAL_STORAGE");
            }
            if(!audio){
                missing.add("android.permission.RECORD_AUDIO");
            }
            String[] perms = new String[missing.size()];
            missing.toArray(perms);
            if(perms.length != 0) {
                requestPermissions(perms, AUDIO_REQUEST);
            }
        }
    }

    /**
     * Same check as callAudioRequest, but it returns true only when all permissions are already
     * granted. Otherwise it asks and returns false, even if the user grants them afterwards.
     */
    private boolean checkAudioRequest() {
        PackageManager pm = getContext().getPackageManager();
        boolean write =
                PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", getContext().getPackageName())
                        && (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.READ_EXTERNAL_STORAGE", getContext().getPackageName()));
        boolean audio = PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.RECORD_AUDIO", getContext().getPackageName());
        if(write && audio){
            return true;
        }else{
            List<String> missing = new ArrayList<>();
            if(!write){
                missing.add("android.permission.WRITE_EXTERNAL_STORAGE");
                missing.add("android.permission.READ_EXTERNAL_STORAGE");
            }
            if(!audio){
                missing.add("android.permission.RECORD_AUDIO");
            }
            String[] perms = new String[missing.size()];
            missing.toArray(perms);
            if(perms.length != 0) {
                requestPermissions(perms, AUDIO_REQUEST);
            }
        }
        return false;
    }

    /**
     * Item 0 is the camera and any other item opens the album. On API 23 and above, the camera
     * goes through the runtime permission check; older versions start capture directly.
     */
    private void showImgSelect() {
        String [] sets = new String[]{"拍照","相册"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setItems(sets, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                if(which == 0){
                    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
                        callCaptureRequest();
                    }else{
                        startCapture();
                    }
                }else{
                    start2Album();
                }
            }
        });
        imagDialog = builder.show();
    }
    /**
     * Hides the keyboard before leaving for the picker, as every path that opens another screen
     * does.
     */
    private void start2Album() {
        SoftInputMethodUtil.hideSoftInput(getContext(),getView().getWindowToken());
        // Request code CHOOSE_REQUEST is read in onActivityResult as a batch of images. The selection limit
        // comes from the adapter.
        PictureSelector.create(DianPingEditFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(adapter.getSetSize())
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(false)
                .isZoomAnim(true)
                .imageFormat(".JPEG")
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160,160)
                .forResult(PictureConfig.CHOOSE_REQUEST,true);
    }
    /**
     * Allows one video; request code 187 sends the result to the video branch of onActivityResult.
     */
    private void start2AlbumVideo() {
        SoftInputMethodUtil.hideSoftInput(getContext(),getView().getWindowToken());
        PictureSelector.create(DianPingEditFragment.this)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(false)
                .isZoomAnim(true)
                .imageFormat(".JPEG")
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160,160)
                .forResult(187);
    }
    /**
     * The capture result returns through the last branch of onActivityResult. An IOException here
     * is only printed, and the user gets no message.
     */
    private void startCapture() {
        SoftInputMethodUtil.hideSoftInput(getContext(),getView().getWindowToken());
        try {
            PicSelectHelper.startCapture(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts capture at once when permissions are present. Otherwise it only requests them, and no
     * code path starts capture after a grant, so the user must pick the camera again.
     */
    private void callCaptureRequest() {
        boolean write =
                (ContextCompat.checkSelfPermission(getContext(),"android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(getContext(),"android.permission.READ_EXTERNAL_STORAGE")  == PackageManager.PERMISSION_GRANTED);
        boolean camare = (ContextCompat.checkSelfPermission(getContext(),"android.permission.CAMERA")  == PackageManager.PERMISSION_GRANTED);
        if(write && camare){
            startCapture();
        }else{

            List<String> missing = new ArrayList<>();
            if(!write){
                missing.add("android.permission.WRITE_EXTERNAL_STORAGE");
                missing.add("android.permission.READ_EXTERNAL_STORAGE");
            }
            if(!camare){
                missing.add("android.permission.CAMERA");
            }
            String[] perms = new String[missing.size()];
            missing.toArray(perms);
            if(perms.length != 0) {
                requestPermissions(perms, CAMERA_REQUEST);
            }

        }
    }
    public void setvideo2Adapter(String path){
        if(adapter == null){
            return;
        }
        adapter.addVideo(getContext(),path);
    }
    /**
     * Dismisses the loading dialog that setPath2Compress showed, even when adapter is null.
     */
    public void set2Adapter(String imgPath){
        dismissLoading();
        if(adapter == null){
            return;
        }
        adapter.addPic(getContext(),imgPath);
    }
    public void set2Adapter(List<String> paths){
        dismissLoading();
        if(adapter == null){
            return;
        }
        adapter.addPic(getContext(),paths);
    }

    /**
     * If compression fails, the original uncompressed path is added instead.
     */
    public void setPath2Compress(final String path) {
        showLoading();
        CompressHelper.compressImage(getContext(), path, new OnCompressListener() {
            @Override public void onStart() { }

            @Override public void onSuccess(File file) {
                set2Adapter(file.getAbsolutePath());
            }

            @Override public void onError(Throwable e) {
                set2Adapter(path);
            }
        });
    }public void setPath2Compress(final List<String> paths) {
        // The counter is an array so the anonymous listener can change it. Results go to the
        // adapter only when successes equal paths.size(); for example, three paths are added after
        // the third onSuccess. On an error, the original paths are added instead.
        showLoading();
        final List<String> compressed = new ArrayList<>();
        final int[] position = {0};
        CompressHelper.compressImage(getContext(), paths, new OnCompressListener() {
            @Override public void onStart() { }

            @Override public void onSuccess(File file) {
                compressed.add(file.getAbsolutePath());
                position[0]++;
                if(position[0] == paths.size()){
                    set2Adapter(compressed);
                }
            }

            @Override public void onError(Throwable e) {
                set2Adapter(paths);
            }
        });
    }

    /**
     * Only RESULT_OK is handled. Code 187 adds one video. CHOOSE_REQUEST compresses the batch of
     * images. Any other code goes to PicSelectHelper as a camera result, and a null uri adds
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == 187){
                List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
                // Only the first selection is read, and it is added only when its mime type equals
                // 2.
                int mimeType = select.get(0).getMimeType();
                if(2 == mimeType){
                    String path = select.get(0).getPath();
                    setvideo2Adapter(path);
                }
            }else if(requestCode == PictureConfig.CHOOSE_REQUEST){
                List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
                List<String> paths = new ArrayList<>();
                for(int i = 0 ;i < select.size() ;i ++){
                    // A cropped path is used when present, otherwise the original path.
                    if(!StringCheck.isEmptyString(select.get(i).getCutPath())){
                        paths.add(select.get(i).getCutPath());
                    }else{
                        paths.add(select.get(i).getPath());
                    }
                }
                setPath2Compress(paths);
            }else{
                Uri uri = null;
                try {
                    uri = PicSelectHelper.onResult(this,requestCode, resultCode, data,false);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if(uri != null){
                    String pathFromUri = ParseFilePath.getPathFromUri(getContext(), uri);
                    setPath2Compress(pathFromUri);
                }
            }
        }
    }


    /**
     * Counts granted entries, and if any was denied shows the matching message; nothing is retried
     * or resumed here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int count = 0;
        if(requestCode == AUDIO_REQUEST){
            for(int i = 0;i < permissions.length;i ++){
                if(grantResults[i] == PackageManager.PERMISSION_GRANTED){
                    count++;
                }
            }
            if(count != permissions.length){
                ToastUtils.showToast(getContext(), "请在设置中开启麦克风权限");
            }
        }else if(requestCode == CAMERA_REQUEST){
            for(int i = 0;i < permissions.length;i ++){
                if(grantResults[i] == PackageManager.PERMISSION_GRANTED){
                    count++;
                }
            }
            if(count != permissions.length){
                ToastUtils.showToast(getContext(), "请在设置中开启存储权限");
            }
        }
    }

    /**
     * Dismisses any previous dialog before creating a new one, so only one is on screen. Because
     * it is not cancelable, Back cannot close it; only dismissLoading can.
     */
    private void showLoading() {
        if(loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog=null;
        }
        loadingDialog=new LoadingDialog(getActivity());
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }
    /**
     * Keeps the reference, so call2NetComit can test isShowing later.
     */
    private void dismissLoading() {
        if(loadingDialog !=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    /**
     * When hidden, removes the keyboard listener and hides the keyboard. Nothing here registers
     * the listener again when the fragment is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogerUtil.e("----onHiddenChanged---"+hidden);
        if(hidden) {
            SoftKeyBoardListener.setListener(getActivity(), null);
            SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        }

    }
    /**
     * Stops any playing clip or preview when the fragment pauses.
     */
    @Override public void onPause() {
        super.onPause();
        if(playHelper != null){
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
     * The draft is saved before super.onDestroyView, while the holder's views still hold the text.
     * Afterwards the image dialog is dismissed, the player released, and any running uploads
     * cancelled.
     */
    @Override
    public void onDestroyView() {
        if(holder != null){
            if(holder.i4ce_edit != null) {
                save_edit(holder.i4ce_edit.getText().toString().trim());
            }
        }
        super.onDestroyView();
        SoftKeyBoardListener.setListener(getActivity(), null);
        SoftInputMethodUtil.hideSoftInput(getContext(), getView().getWindowToken());
        if(imagDialog != null){
            imagDialog.dismiss();
        }
        destoryPlay();
        if(ossHelper != null){
            ossHelper.closeAllTask();
        }
    }
}
