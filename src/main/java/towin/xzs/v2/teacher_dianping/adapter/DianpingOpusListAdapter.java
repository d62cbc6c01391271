/*
 * Renders a list of submitted works, each with its author, remarks, time and a grid of images or
 * videos. Below that, a row shows either a reply button when there is no review, or the review
 * section with text, an audio clip, its own media grid and a re-edit button. convert fills one
 * recycled Holder per ItemOpusBean and builds a fresh ImageAdapter for each non-empty media grid.
 * Every tap goes back to the host through the single CallBack given to the constructor, which
 * every ImageAdapter shares.
 */
package towin.xzs.v2.teacher_dianping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.NoScrollGridView;
import towin.xzs.v2.course.bean.Item;
import towin.xzs.v2.course.view.AudioWidthHelper;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.teacher_dianping.bean.ItemOpusBean;

public class DianpingOpusListAdapter extends BaseMultiItemQuickAdapter<ItemOpusBean, DianpingOpusListAdapter.Holder> {
    /**
     * Used for image loading and handed to each ImageAdapter for inflating cells.
     */
    Context context;
    CallBack callBack;

    public DianpingOpusListAdapter(Context context, List<ItemOpusBean> data, CallBack callBack) {
        super(data);
        this.context = context;
        this.callBack = callBack;
        addItemType(0, R.layout.item_dian_ping_opus_list);
    }

    /**
     * The fields are package-visible so the binding class can assign them. The constructor binds
     * them as soon as the row view is created.
     */
    public class Holder extends BaseViewHolder {
        @BindView(R.id.i4tlc_img)
        CircleImageView i4tlc_img;
        @BindView(R.id.i4tlc_name)
        TextView i4tlc_name;
        @BindView(R.id.i4tlc_content)
        TextView i4tlc_content;
        @BindView(R.id.i4tlc_grid)
        NoScrollGridView i4tlc_grid;
        @BindView(R.id.i4tlc_time)
        TextView i4tlc_time;
        @BindView(R.id.i4tlc_reply)
        TextView i4tlc_reply;
        @BindView(R.id.i4tlc_re_body)
        LinearLayout i4tlc_re_body;
        @BindView(R.id.i4tlc_re_content)
        TextView i4tlc_re_content;
        @BindView(R.id.i4tlc_re_grid)
        NoScrollGridView i4tlc_re_grid;
        @BindView(R.id.i4ct_audio)
        RelativeLayout i4ct_audio;
        @BindView(R.id.i4ct_audio_img)
        ImageView i4ct_audio_img;
        @BindView(R.id.i4ct_audio_time)
        TextView i4ct_audio_time;
        @BindView(R.id.i4tlc_reedit)
        TextView i4tlc_reedit;
        @BindView(R.id.i4tlc_line)
        View i4tlc_line;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void convert(Holder helper, ItemOpusBean item) {
        GlideUtil.displayImage(context, item.getAvatar(), helper.i4tlc_img);
        helper.i4tlc_name.setText(item.getName());
        // Each view here has its visibility set in both branches, because holders are reused and
        // would otherwise keep the state of the previous row.
        if (StringCheck.isEmptyString(item.getRemarks())) {
            helper.i4tlc_content.setVisibility(View.GONE);
        } else {
            helper.i4tlc_content.setVisibility(View.VISIBLE);
            helper.i4tlc_content.setText(item.getRemarks());
        }
        helper.i4tlc_time.setText(item.getCreated_at());
        List<Item> item_list = item.getItem_list();
        if (item_list == null || item_list.size() == 0) {
            helper.i4tlc_grid.setVisibility(View.GONE);
        } else {
            // A new adapter on every bind replaces whatever grid content the reused holder showed
            // before.
            ImageAdapter imageAdapter = new ImageAdapter(context, item_list, callBack);
            helper.i4tlc_grid.setAdapter(imageAdapter);
            helper.i4tlc_grid.setVisibility(View.VISIBLE);
        }
        // When check_no_replay returns true, the review area and divider are hidden and only the
        // reply button shows. Otherwise the review area shows and the reply button is hidden.
        if (item.check_no_replay()) {
            helper.i4tlc_line.setVisibility(View.GONE);
            helper.i4tlc_re_body.setVisibility(View.GONE);
            helper.i4tlc_reply.setVisibility(View.VISIBLE);
            helper.i4tlc_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack!=null)callBack.click(item,helper.getAbsoluteAdapterPosition());
                }
            });
        } else {
            helper.i4tlc_line.setVisibility(View.VISIBLE);
            helper.i4tlc_re_body.setVisibility(View.VISIBLE);
            helper.i4tlc_reply.setVisibility(View.GONE);
            // Re-edit reports through the same click callback as reply, so the host tells the two
            // apart by the item's review state.
            helper.i4tlc_reedit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack!=null)callBack.click(item,helper.getAbsoluteAdapterPosition());
                }
            });
            if (StringCheck.isEmptyString(item.getAppraise_content())) {
                helper.i4tlc_re_content.setVisibility(View.GONE);
            } else {
                helper.i4tlc_re_content.setText(item.getAppraise_content());
                helper.i4tlc_re_content.setVisibility(View.VISIBLE);
            }
            // The audio row needs both a URL and a duration. The duration is parsed as whole
            // seconds and scaled to milliseconds: "12" passes 12000 to the width helper and labels
            // the row "12s". A value that fails to parse leaves time at 0, while the label still
            // shows the raw text.
            if (StringCheck.isEmptyString(item.getAppraise_audio()) || StringCheck.isEmptyString(item.getAppraise_duration())) {
                helper.i4ct_audio.setVisibility(View.GONE);
            } else {
                Long time = 0L;
                try {
                    time = Long.parseLong(item.getAppraise_duration());
                } catch (NumberFormatException e) {
                }
                AudioWidthHelper.fixAudioBodyWidth(helper.i4ct_audio, time * 1000);
                helper.i4ct_audio.setVisibility(View.VISIBLE);
                helper.i4ct_audio_time.setText(item.getAppraise_duration() + "s");
                helper.i4ct_audio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes this row's icon view along with the URL, so the host can act on
                        // that icon during playback.
                        callBack.aduioPaly(item.getAppraise_audio(),helper.i4ct_audio_img);
                    }
                });
            }
            // The review media grid follows the same rule as the work's grid above: hidden when
            // empty, otherwise given a new adapter.
            List<Item> appraise_item_list = item.getAppraise_item_list();
            if (appraise_item_list == null || appraise_item_list.size() == 0) {
                helper.i4tlc_re_grid.setVisibility(View.GONE);
            } else {
                ImageAdapter imageAdapter = new ImageAdapter(context, appraise_item_list, callBack);
                helper.i4tlc_re_grid.setAdapter(imageAdapter);
                helper.i4tlc_re_grid.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Backs a grid of media thumbnails. convert creates one for each non-empty list, and each cell
     * tap reports the whole list and the tapped index to the CallBack.
     */
    public static class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<Item> list;
        private Context context;
        private CallBack callBack;

        public ImageAdapter(Context context, List<Item> list, CallBack callBack) {
            this.context = context;
            this.list = list;
            this.callBack = callBack;
            inflater = LayoutInflater.from(context);
        }


        @Override
        public int getCount() {
            // A null list yields zero cells.
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the index itself rather than the Item; getView reads the list directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The first time a cell is needed, the layout is inflated and its ViewHolder is kept
            // in the view's tag. Recycled cells reuse that holder.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_4course_tab3_img_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);


            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Item item = list.get(position);
            // Videos show the play icon and their cover image, and other items show their path.
            // Both use the default icon as the placeholder.
            if (item.isIsvideo()) {
                holder.i4t3l_play.setVisibility(View.VISIBLE);
                GlideUtil.displayImage(context, item.getCover(), holder.i4t3l_img,R.mipmap.icon_img_defult);
            } else {
                holder.i4t3l_play.setVisibility(View.GONE);
                GlideUtil.displayImage(context, item.getPath(), holder.i4t3l_img,R.mipmap.icon_img_defult);
            }
            // The anonymous listener needs an effectively final variable, and convertView was
            // reassigned above.
            View finalConvertView = convertView;
            // The listener is set on every call, so a recycled cell reports its current position
            // and list.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack.img_watch(list, position, finalConvertView);
                }
            });
            return convertView;
        }


        /**
         * Static, so it holds no reference to the adapter. Its two fields are filled by
         * ButterKnife.bind.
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
     * Host-side handlers for every tap in the list. The adapters only call these and do no
     * navigation or playback themselves.
     */
    public interface CallBack {
        void img_watch(List<Item> list, int position, View view);                                         //点击显示图片

        /**
         * Called for both the reply and re-edit buttons, with the row's bean and the position read
         * at tap time.
         */
        void click(ItemOpusBean itemOpusBean,int position);

        void aduioPaly(String audioUrl,ImageView imageView);
    }
}
