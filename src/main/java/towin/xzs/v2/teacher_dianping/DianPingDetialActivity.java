/*
 * Loads one detail record for the audition_opus_id it is started with and fills the screen in
 * three parts: the remarks with their image grid, a teacher card, and a reply with text, an image
 * grid and an optional audio bar. onCreate binds the views and sends the detail request. A success
 * tagged AUDITION_APPRAISE_DETAIL is parsed by setInfo2View and written out by set2view. Grid taps
 * go through the CallBack interface to open ImageWatchActivity at the tapped cell. Audio taps play
 * the clip on the one shared PlayAduioHelper while the drawable field animates the icon, and
 * playback stops on pause and destroy.
 */
package towin.xzs.v2.teacher_dianping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.NoScrollGridView;
import towin.xzs.v2.View.TitleView;
import towin.xzs.v2.View.watch.view.ImageWatchActivity;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.course.bean.Item;
import towin.xzs.v2.course.view.AudioWidthHelper;
import towin.xzs.v2.course.view.PlayAduioHelper;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.teacher_dianping.bean.DianPingDetialBean;
import towin.xzs.v2.teacher_dianping.bean.result.DpDetialResult;

/**
 * 点评详情
 */
public class DianPingDetialActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.dpd_name)
    TextView dpd_name;
    @BindView(R.id.dpd_class)
    TextView dpd_class;

    Presenter presenter;
    /**
     * Read from the launching intent under the same key that both start methods write, and passed
     * unchanged to the detail request.
     */
    String audition_opus_id;

    @BindView(R.id.i4tlc_content)
    TextView i4tlc_content;
    @BindView(R.id.i4tlc_grid)
    NoScrollGridView i4tlc_grid;
    @BindView(R.id.i4tlc_time)
    TextView i4tlc_time;
    @BindView(R.id.i4i_top)
    RelativeLayout i4i_top;
    @BindView(R.id.i4tl_img)
    CircleImageView i4tl_img;
    @BindView(R.id.i4tl_arrow)
    ImageView i4tl_arrow;
    @BindView(R.id.i4tl_name)
    TextView i4tl_name;
    @BindView(R.id.i4tl_lab_img)
    ImageView i4tl_lab_img;
    @BindView(R.id.i4tl_content)
    TextView i4tl_content;
    @BindView(R.id.dpd_t_body)
    RelativeLayout dpd_t_body;

    //点评回复
    @BindView(R.id.i4tlc_re_content)
    TextView i4tlc_re_content;
    @BindView(R.id.i4tlc_re_grid)
    NoScrollGridView i4tlc_re_grid;

    @BindView(R.id.i4ct_audio_img)
    ImageView i4ct_audio_img;
    @BindView(R.id.i4ct_audio_time)
    TextView i4ct_audio_time;
    @BindView(R.id.i4ct_audio)
    RelativeLayout i4ct_audio;
    /**
     * The frame animation last started on an audio icon, kept so that a new start or a stop can
     * halt it.
     */
    AnimationDrawable drawable;
    /**
     * The only player on this screen; playAudio, stopPlay and both lifecycle methods all go
     * through this one instance.
     */
    PlayAduioHelper aduioHelper;

    public static void start(Activity activity, String audition_opus_id) {
        Intent intent = new Intent(activity, DianPingDetialActivity.class);
        intent.putExtra("audition_opus_id", audition_opus_id);
        activity.startActivity(intent);
    }

    /**
     * Builds the same intent as the Activity overload, for a caller that holds only a Context.
     */
    public static void start(Context context, String audition_opus_id) {
        Intent intent = new Intent(context, DianPingDetialActivity.class);
        intent.putExtra("audition_opus_id", audition_opus_id);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dian_ping_detial);
        // Binding has to follow setContentView, because the views are looked up in the content
        // that was just set.
        ButterKnife.bind(this);

        aduioHelper = new PlayAduioHelper();
        audition_opus_id = getIntent().getStringExtra("audition_opus_id");
        // Only successes tagged AUDITION_APPRAISE_DETAIL with a non-empty body are handled; error
        // and end leave the screen unchanged.
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String from) {
                if (Constants.FROM.AUDITION_APPRAISE_DETAIL.equals(from)) {
                    if (StringCheck.isEmptyString(result)) {
                        return;
                    }
                    setInfo2View(result);
                }
            }

            @Override
            public void error(String from, String result) {

            }

            @Override
            public void end(String from) {

            }
        }, this);
        // Sent once per creation of the screen; nothing else in this class requests the detail
        // again.
        presenter.audition_appraise_detail(audition_opus_id);
    }

    /**
     * A parse that returns null shows a retry toast. Code 200 prepares both item lists and fills
     * the views. Any other code shows the server message, but only when that message isn't empty.
     */
    private void setInfo2View(String result) {
        DpDetialResult detialResult = GsonParse.parseJson(result, DpDetialResult.class);
        if (detialResult == null) {
            ToastUtils.showToast(this, "数据异常请重试");
            return;
        }
        if (200 == detialResult.getCode()) {
            DianPingDetialBean data = detialResult.getData();
            // Both initializers run before set2view, which reads getItem_list and
            // getAppraise_item_list.
            data.initItemList();
            data.initAppraiseItemList();
            set2view(data);
        } else {
            if (!StringCheck.isEmptyString(detialResult.getMsg())) {
                ToastUtils.showToast(this, detialResult.getMsg());
            }
        }
    }

    /**
     * Each optional part is set to VISIBLE or GONE in both branches, so its visibility always
     * matches the data just bound, even when the screen is filled a second time.
     */
    private void set2view(DianPingDetialBean bean) {
        dpd_name.setText(bean.getName());
        dpd_class.setText(bean.getClass_text());
        //我的点评
        if (!StringCheck.isEmptyString(bean.getRemarks())) {
            i4tlc_content.setVisibility(View.VISIBLE);
            i4tlc_content.setText(bean.getRemarks());
        } else {
            i4tlc_content.setVisibility(View.GONE);
        }

        List<Item> item_list = bean.getItem_list();
        // A null or empty list hides the grid and sets no adapter.
        if (item_list == null || item_list.size() == 0) {
            i4tlc_grid.setVisibility(View.GONE);
        } else {
            i4tlc_grid.setVisibility(View.VISIBLE);
            ImageAdapter adapter = new ImageAdapter(this, bean.getItem_list(), new CallBack() {
                @Override
                public void img_watch(List<Item> list, int currentItem, View view) {
                    ImageWatchActivity.start(DianPingDetialActivity.this, currentItem, list, view);
                }
            });
            i4tlc_grid.setAdapter(adapter);
        }
        i4tlc_time.setText(bean.getCreated_at());
        //以上是我的点评
        i4tl_name.setText(bean.getTeacher_name());
        i4tl_content.setText(bean.getTeacher_introduce());
        GlideUtil.displayImageFix(this, bean.getTeacher_avatar(), i4tl_img, R.mipmap.icon_header_defult);
        GlideUtil.displayImage(this, bean.getTeacher_icon(), i4tl_lab_img);
        dpd_t_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        //回复的点评
        if (!StringCheck.isEmptyString(bean.getAppraise_content())) {
            i4tlc_re_content.setText(bean.getAppraise_content());
            i4tlc_re_content.setVisibility(View.VISIBLE);
        } else {
            i4tlc_re_content.setVisibility(View.GONE);
        }

        // The audio bar shows only when both the clip url and its duration text are non-empty.
        if (StringCheck.isEmptyString(bean.getAppraise_audio()) || StringCheck.isEmptyString(bean.getAppraise_duration())) {
            i4ct_audio.setVisibility(View.GONE);
        } else {
            // A duration that doesn't parse as a whole number stays 0 for the width, while the
            // label still shows the raw text. For example, "12" gives a width for 12000 ms and the
            // label "12s".
            long duration = 0;
            try {
                duration = Long.parseLong(bean.getAppraise_duration());
            } catch (NumberFormatException e) {
            }
            AudioWidthHelper.fixAudioBodyWidth(i4ct_audio, duration * 1000);
            i4ct_audio.setVisibility(View.VISIBLE);
            i4ct_audio_time.setText(bean.getAppraise_duration() + "s");
            // Every tap goes through playAudio, which restarts this clip and its icon animation.
            i4ct_audio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playAudio(bean.getAppraise_audio(), i4ct_audio_img);
                }
            });
        }

        // Same rule as the remarks grid: a null or empty list hides the grid, otherwise a new
        // ImageAdapter is set.
        List<Item> appraise_item_list = bean.getAppraise_item_list();
        if (appraise_item_list == null || appraise_item_list.size() == 0) {
            i4tlc_re_grid.setVisibility(View.GONE);
        } else {
            ImageAdapter adapter = new ImageAdapter(this, appraise_item_list, new CallBack() {
                @Override
                public void img_watch(List<Item> list, int currentItem, View view) {
                    ImageWatchActivity.start(DianPingDetialActivity.this, currentItem, list, view);
                }
            });
            i4tlc_re_grid.setAdapter(adapter);
            i4tlc_re_grid.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 播放录音
     */
    private void playAudio(String path, ImageView img) {
        aduioHelper.playAndStop("");
        aduioHelper.playAndStop(path);
        aduioHelper.setStateListener(new PlayAduioHelper.StateListener() {
            @Override
            public void start() {
                startplay2view(img);
            }

            @Override
            public void stop() {
                stopplay2view(img);
            }

            @Override
            public void reset() {
                stopplay2view(img);
            }
        });
    }

    /**
     * 开始动画
     */
    private void startplay2view(ImageView img) {
        // Any animation still running from an earlier play is stopped first, so only one icon
        // animates at a time.
        if (drawable != null && drawable.isRunning()) {
            drawable.stop();
        }
        if (img == null) {
            return;
        }
        // The icon's current drawable is cast to AnimationDrawable and kept in the field, so that
        // stopplay2view can halt it later.
        drawable = (AnimationDrawable) img.getDrawable();
        drawable.start();
    }

    /**
     * 停止动画
     */
    private void stopplay2view(ImageView img) {
        if (drawable != null) {
            drawable.stop();
        }
        // Replacing the image resource swaps the animated drawable for the static record_play
        // icon.
        img.setImageResource(R.drawable.record_play);
    }

    /**
     * Passing null to playAndStop is how playback ends here; onPause and onDestroy both call this
     * method.
     */
    private void stopPlay() {
        if (aduioHelper != null) {
            aduioHelper.playAndStop(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops as soon as the screen leaves the foreground, not only when it is
        // destroyed.
        stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlay();
    }

    /**
     * Adapter used by both grids. Each cell shows a thumbnail: the cover image plus a play badge
     * for a video item, or the item's path for an image. A tap passes the whole list, the cell's
     * position and the cell view to the CallBack.
     */
    public static class ImageAdapter extends BaseAdapter {
        private final List<Item> list;
        private final LayoutInflater inflater;
        private final Context context;
        private final CallBack callBack;

        public ImageAdapter(Context context, List<Item> list, CallBack callBack) {
            this.context = context;
            this.list = list;
            this.callBack = callBack;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list counts as zero cells, so getView is never asked for a position.
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A cell is inflated once and then reused; the ViewHolder kept in its tag avoids
            // looking the views up again.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_4course_tab3_img_layout, null);
                holder = new ViewHolder(convertView);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Item item = list.get(position);
            // Both branches set the badge visibility, so a reused cell never keeps the badge of
            // the item it showed before.
            if (item.isIsvideo()) {
                holder.i4t3l_play.setVisibility(View.VISIBLE);
                GlideUtil.displayImage(context, item.getCover(), holder.i4t3l_img, R.mipmap.icon_img_defult);
            } else {
                holder.i4t3l_play.setVisibility(View.GONE);
                GlideUtil.displayImage(context, item.getPath(), holder.i4t3l_img, R.mipmap.icon_img_defult);
            }

            // The listener is replaced on every bind, so a reused cell reports its current
            // position rather than the one it was created with.
            View finalConvertView = convertView;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.img_watch(list, position, finalConvertView);
                }
            });
            return convertView;
        }

        /**
         * ButterKnife.bind fills these two fields from the cell view when the holder is created.
         */
        static class ViewHolder {
            @BindView(R.id.i4t3l_img)
            RoundedImageView i4t3l_img;
            @BindView(R.id.i4t3l_play)
            ImageView i4t3l_play;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Lets the activity decide what a cell tap does; both grids pass a handler that opens
     * ImageWatchActivity at the tapped position.
     */
    private interface CallBack {
        void img_watch(List<Item> list, int currentItem, View view);
    }
}
