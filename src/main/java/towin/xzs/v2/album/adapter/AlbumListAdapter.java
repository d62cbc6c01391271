/*
 * Drives a media picker grid in which each LocalMedia row shows a thumbnail, a play badge for
 * videos and a select toggle, with an optional camera entry placed first. Selection lives in two
 * parallel lists. select_list holds paths and decides what is drawn as selected, while
 * selected_bean_list holds the items and is handed to the CallBack together with the paths.
 * change_2_select adds to and removes from both lists, enforcing the count and video length limits
 * before it reports the new size.
 */
package towin.xzs.v2.album.adapter;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.album.entity.LocalMedia;
import towin.xzs.v2.nj_english.StringCheck;

public class AlbumListAdapter extends BaseMultiItemQuickAdapter<LocalMedia, AlbumListAdapter.Holder> {

    /**
     * Set at construction. When true, setNewData prepends the camera placeholder, which shifts
     * every media row's adapter position by one.
     */
    private boolean show_camera = false;

    public boolean isShow_camera() {
        return show_camera;
    }

    private ArrayList<String> select_list;
    private ArrayList<LocalMedia> selected_bean_list;
    private final int max;
    private final CallBack callBack;

    /**
     * The video length limit is multiplied by 1000 before it is compared with item durations. It
     * stays 0, which turns the check off, until setMax_duration sets a positive value.
     */
    private long max_duration;

    public interface CallBack {
        void click(int position, ArrayList<String> select_list, ArrayList<LocalMedia> selected_bean_list);

        void call_camera();

        void max_click();

        void select_change(int size);

        void video_click(LocalMedia item);
    }

    public AlbumListAdapter(List<LocalMedia> data, int max, boolean show_camera, CallBack callBack) {
        super(data);
        addItemType(0, R.layout.album_item_4_select_layout);
        addItemType(1, R.layout.album_item_4_camera_layout);
        this.max = max;
        this.show_camera = show_camera;
        this.callBack = callBack;
        select_list = new ArrayList<>();
        selected_bean_list = new ArrayList<>();
    }

    public void setMax_duration(long max_duration) {
        this.max_duration = max_duration;
    }

    /**
     * Stores the caller's list itself, not a copy, so later toggles change that list in place.
     */
    public void set_select_list_change(ArrayList<String> select_list) {
        this.select_list = select_list;
    }

    public void setSelected_bean_list_change(ArrayList<LocalMedia> selected_bean_list) {
        this.selected_bean_list = selected_bean_list;
    }

    public ArrayList<String> getSelect_list() {
        return select_list;
    }

    public ArrayList<LocalMedia> getSelect_beans() {
        return selected_bean_list;
    }

    @Override
    public void setNewData(List<LocalMedia> data) {
        if (show_camera) {
            // Prepend a placeholder item that is shown as the camera entry
            List<LocalMedia> result = new ArrayList<>();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setShow_add(true);
            result.add(localMedia);
            // The data follows the placeholder in its original order, so the item at index i of
            // data lands at index i + 1.
            result.addAll(data);
            super.setNewData(result);
        } else
            super.setNewData(data);
    }

    @Override
    protected void convert(final Holder helper, final LocalMedia item) {
        // Type 0 is the media layout. Any other type is treated as the camera entry, and only
        // albi4_camera is touched there because the other fields may be null for that layout.
        if (item.getItemType() == 0) {
            Glide.with(mContext).load(item.getPath()).into(helper.albi4_img);

            if (LocalMedia.TYPE_VIDEO == item.getMimeType()) {
                helper.albi4_v_play.setVisibility(View.VISIBLE);
            } else {
                helper.albi4_v_play.setVisibility(View.GONE);
            }

            // Selection is matched by path, so two items with the same path show the same state.
            if (select_list.contains(item.getPath())) {
                helper.albi4_v_select.setImageResource(R.drawable.sel);
                helper.albi4_img.setColorFilter(ContextCompat.getColor(mContext, R.color.image_overlay_true), PorterDuff.Mode.SRC_ATOP);
            } else {
                helper.albi4_v_select.setImageResource(R.drawable.def);
                helper.albi4_img.setColorFilter(ContextCompat.getColor(mContext, R.color.image_overlay_false), PorterDuff.Mode.SRC_ATOP);
            }

            helper.albi4_v_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    change_2_select(helper, item);
                }
            });

            helper.albi4_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LocalMedia.TYPE_VIDEO == item.getMimeType()) {
                        callBack.video_click(item);
                    } else {
                        // The position counts the camera entry when it is shown, so with
                        // show_camera the first media row reports position 1.
                        callBack.click(helper.getAbsoluteAdapterPosition(), select_list, selected_bean_list);
                    }
                }
            });
        } else {
            helper.albi4_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.call_camera();
                }
            });
        }
    }

    private void change_2_select(Holder helper, LocalMedia item) {
        if (select_list.contains(item.getPath())) {
            select_list.remove(item.getPath());
            remove_by_posid(item.getPosition());
        } else {
            // The limit is checked only when adding, and removal always goes through. With max 9
            // and nine items chosen, a tenth toggle calls max_click and returns with nothing
            // changed and no select_change sent.
            if (select_list.size() >= max) {
                callBack.max_click();
                return;
            }
            if (max_duration > 0 && LocalMedia.TYPE_VIDEO == item.getMimeType()) {
                // For example, with max_duration 60 a video whose duration exceeds 60000 is
                // refused with a toast, and the selection stays unchanged.
                if (item.getDuration() > max_duration * 1000) {
                    ToastUtils.showToast(mContext, "请选择时长小于" + StringCheck.second_transfom(max_duration) + "的视频");
                    return;
                }
            }
            select_list.add(item.getPath());
            selected_bean_list.add(item);
        }

        // The row is redrawn directly here, without a notify call, and then the new count is
        // reported.
        if (select_list.contains(item.getPath())) {
            helper.albi4_v_select.setImageResource(R.drawable.sel);
            helper.albi4_img.setColorFilter(ContextCompat.getColor(mContext, R.color.image_overlay_true), PorterDuff.Mode.SRC_ATOP);
        } else {
            helper.albi4_v_select.setImageResource(R.drawable.def);
            helper.albi4_img.setColorFilter(ContextCompat.getColor(mContext, R.color.image_overlay_false), PorterDuff.Mode.SRC_ATOP);
        }
        callBack.select_change(select_list.size());
    }

    /**
     * Searches linearly for the first bean whose getPosition matches. If none matches, the bean
     * list is left unchanged.
     */
    private void remove_by_posid(int position) {
        int index = -1;
        for (int i = 0; i < selected_bean_list.size(); i++) {
            if (selected_bean_list.get(i).getPosition() == position) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        selected_bean_list.remove(index);
    }


    public static class Holder extends BaseViewHolder {

        @Nullable
        @BindView(R.id.albi4_camera)
        ImageView albi4_camera;

        @Nullable
        @BindView(R.id.albi4_img)
        ImageView albi4_img;

        @Nullable
        @BindView(R.id.albi4_v_play)
        ImageView albi4_v_play;

        @Nullable
        @BindView(R.id.albi4_v_select)
        ImageView albi4_v_select;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
