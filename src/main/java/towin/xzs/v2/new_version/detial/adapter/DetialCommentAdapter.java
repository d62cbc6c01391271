/*
 * Shows a list of comments. Each row shows the author, the time and IP place, the like state, text
 * with a highlighted reply prefix, one image or a grid of images or video covers, an audio clip
 * and nested replies. setNewData and addData first prepare each comment and its direct children
 * through factory, and then convert fills one row per CommentBean. Nested replies render through a
 * second DetialCommentAdapter inside the row's RecyclerView, and multi-item media render through
 * the inner ImageAdapter in a grid. Every user action is forwarded to the CallBack; like taps also
 * update the bean and the row before the callback runs.
 */
package towin.xzs.v2.new_version.detial.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.NoScrollGridView;
import towin.xzs.v2.course.bean.Item;
import towin.xzs.v2.course.view.AudioWidthHelper;
import towin.xzs.v2.course.view.CountHelper;
import towin.xzs.v2.new_version.bean.CommentBean;
import towin.xzs.v2.nj_english.StringCheck;

/**
 * Rows use Holder, whose fields ButterKnife fills from the single registered layout.
 */
public class DetialCommentAdapter extends BaseMultiItemQuickAdapter<CommentBean, DetialCommentAdapter.Holder> {

    /**
     * Returned in item_click. Nested adapters built in convert receive their parent comment's id
     * here.
     */
    private final String top_id;
    /**
     * True for the nested adapters that convert builds for replies, and passed back in item_click
     * so the callback can tell a reply from a top-level comment.
     */
    private final boolean is_child;
    private final Context context;
    private final CallBack callBack;

    /**
     * Data given here goes to super unchanged, because only setNewData and addData run factory.
     * The child lists that convert hands to nested adapters were prepared when their parent went
     * through factory.
     */
    public DetialCommentAdapter(Context context, List<CommentBean> data, String top_id, boolean is_child, CallBack callBack) {
        super(data);
        this.is_child = is_child;
        this.top_id = top_id;
        this.context = context;
        this.callBack = callBack;
        // The only layout registered, under item type 0.
        addItemType(0, R.layout.item_new_detial_comment_layout);
    }

    /**
     * Calls initItemList in place on each comment and on each of its direct children, then returns
     * the same list. Deeper levels are not visited. For example, two comments with three and zero
     * children give five calls. data must not be null.
     */
    private List<CommentBean> factory(List<CommentBean> data) {
        int i = 0;
        while (i < data.size()) {
            data.get(i).initItemList();
            if (data.get(i).getChild() != null) {
                int j = 0;
                while (j < data.get(i).getChild().size()) {
                    data.get(i).getChild().get(j).initItemList();
                    j++;
                }
            }
            i++;
        }
        return data;
    }


    @Override
    public void setNewData(List<CommentBean> data) {
        // factory runs before the list reaches the base adapter, so the item lists are built
        // before convert reads getItem_list.
        super.setNewData(factory(data));
    }

    @Override
    public void addData(List<CommentBean> data) {
        // Only the appended page is prepared; rows already present are left untouched.
        super.addData(factory(data));
    }


    @Override
    protected void convert(Holder helper, CommentBean item) {
        // Listeners are set again on every bind because recycled rows keep their old ones. Each
        // listener captures the item of the current bind.
        helper.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null)
                    callBack.item_click(top_id, item, is_child);
            }
        });
        //头像
        GlideUtil.displayImage(context, item.getUser().getAvatar(), helper.indc_header);
        // The avatar and the name both lead to the same header_click.
        helper.indc_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.header_click(item);
            }
        });
        helper.indc_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.header_click(item);
            }
        });
        helper.indc_name.setText(item.getUser().getNickname());
        helper.indc_zancount.setText(CountHelper.getCountNumber(item.getPraise_count()));
        // The icon reflects the current praise flag; dianzan_item repeats this choice after a
        // toggle.
        if (item.isPraise())
            helper.indc_zan_img.setImageResource(R.drawable.ic_svg_new_heart_green);
        else
            helper.indc_zan_img.setImageResource(R.drawable.ic_svg_new_heart_gray);
        helper.indc_zan_bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dianzan_item(item, helper);
            }
        });
        // For example, time "10:05" and place "X" give "· 10:05  IP X".
        helper.indc_time.setText("· " + item.getTime() + "  IP " + item.getIp_place());
        // Builds the shown text with the reply prefix first and the content after it. Either part
        // may be absent.
        StringBuilder builder = new StringBuilder();
        String reply_prefix = null;
        if (!StringCheck.isEmptyString(item.getReply_user_nickname())) {
            // For example, nickname Ann and content hi give "回复  Ann：hi". The prefix is eight
            // characters long and becomes the colored span 0 to 8 in setTextViewStyle.
            reply_prefix = "回复  " + item.getReply_user_nickname() + "：";
            builder.append(reply_prefix);
        }
        if (!StringCheck.isEmptyString(item.getContent())) {
            builder.append(item.getContent());
        }
        String cont_str = builder.toString();
        // The text view is hidden when both parts are empty, so a comment with only media leaves
        // no blank line.
        if (!StringCheck.isEmptyString(cont_str)) {
            helper.indc_content.setVisibility(View.VISIBLE);
            setTextViewStyle(helper.indc_content, cont_str, reply_prefix, R.color.text_color8);
        } else {
            helper.indc_content.setVisibility(View.GONE);
        }

        // This list is built by initItemList during factory.
        final List<Item> img_list = item.getItem_list();
        if (img_list == null || img_list.size() == 0) {
            helper.indc_grid.setVisibility(View.GONE);
            helper.indc_one.setVisibility(View.GONE);
        } else {
            // Exactly one item uses the large single view; a size of 3 goes to the grid. A video
            // shows its cover with the play overlay, and an image shows its path.
            if (img_list.size() == 1) {
                helper.indc_one.setVisibility(View.VISIBLE);
                helper.indc_grid.setVisibility(View.GONE);
                if (img_list.get(0).isIsvideo()) {
                    helper.indc_one_play.setVisibility(View.VISIBLE);
                    show_img(context, img_list.get(0).getCover(), helper.indc_one_img);
                } else {
                    helper.indc_one_play.setVisibility(View.GONE);
                    show_img(context, img_list.get(0).getPath(), helper.indc_one_img);
                }
                helper.indc_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is 0 because the list holds only this one item.
                        callBack.img_watch(img_list, 0, v);
                    }
                });
            } else {
                // A new grid adapter is created each time the row is bound.
                ImageAdapter adapter = new ImageAdapter(context, img_list, callBack);
                helper.indc_grid.setAdapter(adapter);
                helper.indc_grid.setVisibility(View.VISIBLE);
                helper.indc_one.setVisibility(View.GONE);
            }
        }
        //音频
        if (StringCheck.isEmptyString(item.getAudio()) || item.getDuration() == 0) {
            helper.indc_audio.setVisibility(View.GONE);
        } else {
            // The width helper receives the duration times 1000, while the label shows the raw
            // value with "s". For example, 15 becomes 15000 and "15s".
            AudioWidthHelper.fixAudioBodyWidth(helper.indc_audio, item.getDuration() * 1000);
            helper.indc_audio.setVisibility(View.VISIBLE);
            helper.indc_audio_time.setText(item.getDuration() + "s");
            helper.indc_audio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Playback is left to the callback, which receives this row's icon view along
                    // with the URL.
                    callBack.aduioPaly(item.getAudio(), helper.indc_audio_img);
                }
            });
        }
        //子评论
        List<CommentBean> comment_list = item.getChild();
        if (comment_list == null || comment_list.size() == 0) {
            helper.indc_list_bd.setVisibility(View.GONE);
        } else {
            helper.indc_list_bd.setVisibility(View.VISIBLE);
            helper.indc_list.setLayoutManager(new LinearLayoutManager(context));
            // The nested adapter gets this comment's id as top_id and is_child set to true, so
            // taps on replies report their parent. It is built fresh, with its own
            // LinearLayoutManager, on each bind.
            DetialCommentAdapter adapter = new DetialCommentAdapter(context, comment_list, item.getId(), true, callBack);
            helper.indc_list.setAdapter(adapter);
            // The "more" label appears only when the total reply count exceeds 3. For example, 5
            // shows the label with 5 formatted into the string, and 3 hides it.
            if (item.getChild_count() > 3) {
                helper.indc_list_more.setVisibility(View.VISIBLE);
                helper.indc_list_more.setText(String.format(mContext.getString(R.string.lab_new_list_more), item.getChild_count()));
            } else {
                helper.indc_list_more.setVisibility(View.GONE);
            }
            helper.indc_list_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row position is read when the tap happens, not when the row was bound.
                    callBack.more_comment(item, helper.getAbsoluteAdapterPosition());
                }
            });
        }
    }

    /**
     * 设置改变部分的文本样式
     *
     * @param textView //视图
     * @param str      //显示的总文本
     * @param str_gao  //高亮的部分文本
     * @param res_color
     */
    public void setTextViewStyle(TextView textView, String str, String str_gao, int res_color) {
        // str_gao must occur in str. indexOf finds its first occurrence, only that occurrence is
        // colored, and a result of -1 would make setSpan throw.
        if (!StringCheck.isEmptyString(str_gao)) {
            int index = str.indexOf(str_gao);
            Spannable word = new SpannableString(str);
            // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end would take the color,
            // while text inserted before its start would not.
            word.setSpan(new ForegroundColorSpan(textView.getContext().getResources().getColor(res_color)), index, index + str_gao.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(word);
        } else {
            textView.setText(str);
        }
    }

    /**
     * 图片显示
     *
     * @param context
     * @param path
     * @param iv
     */
    public void show_img(Context context, String path, ImageView iv) {
        // An empty path cancels any earlier load and shows the default image before Glide runs.
        if (StringCheck.isEmptyString(path)) {
            Glide.with(context).clear(iv);
            iv.setImageResource(R.mipmap.icon_img_defult);
            return;
        }
        // Center-crops the image, then rounds its corners by 5dp converted to pixels for this
        // screen. The same default image serves as placeholder, error and fallback.
        RequestOptions options = new RequestOptions();
        options.transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(context, 5))) //圆角
                .error(R.mipmap.icon_img_defult)
                .placeholder(R.mipmap.icon_img_defult)
                .fallback(R.mipmap.icon_img_defult)
                .skipMemoryCache(true);
        // skipMemoryCache(true) bypasses the memory cache on every load, and DATA keeps only the
        // original source data on disk, so the crop and the corners are recomputed each time.
        options.diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context).load(path).apply(options).into(iv);
    }


    /**
     * 点赞
     *
     * @param bean
     * @param helper
     */
    private void dianzan_item(CommentBean bean, Holder helper) {
        // Toggles the flag and adjusts the count locally, then refreshes the icon and the count
        // right away.
        if (bean.isPraise()) {
            bean.setIs_praise(0);
            bean.setPraise_count_del();
        } else {
            bean.setIs_praise(1);
            bean.setPraise_count_add();
        }
        if (bean.isPraise())
            helper.indc_zan_img.setImageResource(R.drawable.ic_svg_new_heart_green);
        else
            helper.indc_zan_img.setImageResource(R.drawable.ic_svg_new_heart_gray);
        helper.indc_zancount.setText(CountHelper.getCountNumber(bean.getPraise_count()));
        // zan_click receives the bean already in its new state.
        callBack.zan_click(bean);
    }

    /**
     * The fields are package-private so the binding class in the same package can assign them.
     */
    public static class Holder extends BaseViewHolder {

        @BindView(R.id.indc_header)
        CircleImageView indc_header;
        @BindView(R.id.indc_name)
        TextView indc_name;
        @BindView(R.id.indc_time)
        TextView indc_time;
        @BindView(R.id.indc_zan_img)
        ImageView indc_zan_img;
        @BindView(R.id.indc_zancount)
        TextView indc_zancount;
        @BindView(R.id.indc_zan_bd)
        LinearLayout indc_zan_bd;
        @BindView(R.id.indc_content)
        TextView indc_content;
        @BindView(R.id.indc_grid)
        NoScrollGridView indc_grid;
        @BindView(R.id.indc_one_img)
        ImageView indc_one_img;
        @BindView(R.id.indc_one_play)
        ImageView indc_one_play;
        @BindView(R.id.indc_one)
        RelativeLayout indc_one;
        @BindView(R.id.indc_audio_img)
        ImageView indc_audio_img;
        @BindView(R.id.indc_audio_time)
        TextView indc_audio_time;
        @BindView(R.id.indc_audio)
        RelativeLayout indc_audio;
        @BindView(R.id.indc_list_bd)
        LinearLayout indc_list_bd;
        @BindView(R.id.indc_list)
        RecyclerView indc_list;
        @BindView(R.id.indc_list_more)
        TextView indc_list_more;

        public Holder(View itemView) {
            super(itemView);
            // Fills every field at construction, and convert relies on them being set.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives every user action from rows and grid cells. The adapter itself only updates views
     * and, for likes, the bean.
     */
    public interface CallBack {

        //条目点击
        void item_click(String top_id, CommentBean bean, boolean isChid);

        //点赞
        void zan_click(CommentBean bean);

        //图片预览
        void img_watch(List<Item> img_list, int position, View view);

        //音频播放
        void aduioPaly(String url, ImageView iv);

        //更多评论
        void more_comment(CommentBean bean, int position);

        //点击头像
        void header_click(CommentBean bean);
    }

    /**
     * Inner rather than static so that getView can call the outer show_img. It builds one grid
     * cell per media item of a comment that has more than one item.
     */
    public class ImageAdapter extends BaseAdapter {
        private final List<Item> list;
        private final Context context;
        private final CallBack callBack;
        private final LayoutInflater inflater;

        public ImageAdapter(Context context, List<Item> list, CallBack callBack) {
            this.context = context;
            this.list = list;
            this.callBack = callBack;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list yields zero cells.
            if (list == null)
                return 0;
            else
                return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the Item; getView reads the list directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycled cells reuse the holder stored in their tag, so views are not looked up
            // again.
            if (convertView == null) {
                // Because the parent is null, no parent layout params are applied to the cell's
                // root when it is inflated.
                convertView = inflater.inflate(R.layout.item_4course_tab3_img_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final Item item = list.get(position);
            if (item.isIsvideo()) {
                holder.i4t3l_play.setVisibility(View.VISIBLE);
                show_img(context, item.getCover(), holder.i4t3l_img);
            } else {
                holder.i4t3l_play.setVisibility(View.GONE);
                show_img(context, item.getPath(), holder.i4t3l_img);
            }
            // convertView is reassigned above and so is not effectively final, so the anonymous
            // listener captures this copy instead.
            View finalConvertView = convertView;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole list with the tapped index and the cell view.
                    callBack.img_watch(list, position, finalConvertView);
                }
            });
            return convertView;
        }

        /**
         * Stored in each cell's tag. Its bindings are required, so a cell layout that lacks either
         * id throws.
         */
        class ViewHolder {

            @BindView(R.id.i4t3l_img)
            ImageView i4t3l_img;
            @BindView(R.id.i4t3l_play)
            ImageView i4t3l_play;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
