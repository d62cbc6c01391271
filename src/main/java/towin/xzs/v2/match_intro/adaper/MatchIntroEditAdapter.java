/*
 * Shows one expandable row per EditBean, each with a title, content text, a text box with a
 * character counter and a grid of attached upload items. Typed text and chosen items are written
 * back into the row's EditBean. Tapping a row's header flips its open state and asks the host to
 * scroll. The grid's add button calls add2up, and the host later returns the picked items through
 * add2Grid with that same adapter position. Each holder keeps its grid adapter, text watcher and
 * bound bean across rebinds, and getUpInfoList collects the rows that ended up with items.
 */
package towin.xzs.v2.match_intro.adaper;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.View.NoScrollGridView;
import towin.xzs.v2.course.bean.Item;
import towin.xzs.v2.match_intro.bean.ConfigBean;
import towin.xzs.v2.match_intro.bean.EditBean;
import towin.xzs.v2.match_intro.bean.UpItemBean;
import towin.xzs.v2.nj_english.StringCheck;

public class MatchIntroEditAdapter extends BaseMultiItemQuickAdapter<EditBean, MatchIntroEditAdapter.Holder> {
    private Context context;
    private CallBack callBack;
    ConfigBean config_bean;
    private RecyclerView recyclerView;
    Map<Integer, String> map;

    public MatchIntroEditAdapter(final Context context, ConfigBean config_bean, List<EditBean> list, final RecyclerView recyclerView, CallBack callBack) {
        super(list);
        this.context = context;
        this.config_bean = config_bean;
        this.callBack = callBack;
        this.recyclerView = recyclerView;
        // Attaches this adapter to the given RecyclerView, which later lookups by adapter position
        // depend on.
        bindToRecyclerView(recyclerView);
        if (mData != null && mData.size() == 1) {
            // A single row starts expanded; with more rows all keep their stored open state.
            mData.get(0).setOpen(true);
        }
        map = new HashMap<>();
        // Only view type 0 is registered, so every row uses this one layout.
        addItemType(0, R.layout.activity_match_intro_update_item_layout);
    }

    @Override
    protected void convert(final Holder helper, final EditBean item) {
        // position excludes header rows and indexes getData(). add_position is the raw adapter
        // position, the kind add2up hands back and add2Grid later looks up.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        final int add_position = helper.getAdapterPosition();
        helper.bean = item;
        //标题
        helper.miui_title.setText(item.getTitle());
        //内容
        helper.miui_content.setText(item.getContent());
        //edit
        if (helper.textChange == null) {
            // The watcher is created once per holder; on rebind only its target position changes,
            // because the holder now shows a different item.
            helper.textChange = new OnTextChange(position, helper);
        } else {
            helper.textChange.position = position;
            // Detached before setText so filling in the new item's text does not fire
            // afterTextChanged and overwrite data; it is attached again once the text is set.
            helper.miui_edit.removeTextChangedListener(helper.textChange);
        }
        String s = "";
        if (!StringCheck.isEmptyString(item.getEdit_info())) {
            s = item.getEdit_info();
        }
        helper.miui_edit.setText(s);
        setComputeText(s, helper.miui_compute);
        helper.miui_edit.addTextChangedListener(helper.textChange);
        //方向
        if (item.isOpen()) {
            helper.miui_edit_body.setVisibility(View.VISIBLE);
            // The open color comes from the config string; Color.parseColor throws on a string it
            // cannot parse.
            helper.miui_imgsize.setTextColor(Color.parseColor(config_bean.getPage_close_btn_color()));
            helper.miui_arrow.setImageResource(R.drawable.arrow_down_gary);
        } else {
            helper.miui_edit_body.setVisibility(View.GONE);
            helper.miui_imgsize.setTextColor(mContext.getResources().getColor(R.color.text_color4));
            helper.miui_arrow.setImageResource(R.drawable.arrow_right);
        }
        helper.miui_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setOpen(!item.isOpen());
                // The branch follows what is on screen rather than item.isOpen(), which was just
                // flipped above.
                if (helper.miui_edit_body.getVisibility() == View.VISIBLE) {
                    helper.miui_edit_body.setVisibility(View.GONE);
                    helper.miui_imgsize.setTextColor(mContext.getResources().getColor(R.color.text_color4));
                    helper.miui_arrow.setImageResource(R.drawable.arrow_right);
                    // 100 is the height passed when there is no header view; otherwise the
                    // header's measured height is used.
                    int headers = 100;
                    if (getHeaderLayout() != null) {
                        headers = getHeaderLayout().getMeasuredHeight();
                    }
                    // Collapsing scrolls to the first data row, whose adapter position equals the
                    // header count.
                    callBack.scrollTo(getHeaderLayoutCount(), headers);
                } else {
                    helper.miui_edit_body.setVisibility(View.VISIBLE);
                    helper.miui_imgsize.setTextColor(Color.parseColor(config_bean.getPage_close_btn_color()));
                    helper.miui_arrow.setImageResource(R.drawable.arrow_down_gary);
                    int headers = 100;
                    if (getHeaderLayout() != null) {
                        headers = getHeaderLayout().getMeasuredHeight();
                    }
                    callBack.scrollTo(helper.getAdapterPosition(), headers);
                }
            }
        });
        // The grid adapter is built once per holder (or again if the grid has lost it); later
        // binds only swap in the new item's list below.
        if (helper.adapter == null || helper.miui_grid.getAdapter() == null) {
            List<UpItemBean> list = new ArrayList<>();
            if (item.getList() != null) {
                list = item.getList();
            }
            // These callbacks read the holder's current item and adapter position.
            helper.adapter = new SelectAdapter(list, mContext, getUpMax(), new SelectAdapter.AddCallBack() {
                @Override
                public void add() {
                    callBack.add2up(helper.getAdapterPosition());
                }

                @Override
                public void change(List<UpItemBean> list) {
                    // Reads helper.bean, not the captured item, so changes land in whatever item
                    // this recycled holder shows now.
                    helper.bean.setList(list);
                }

                @Override
                public void view(List<Item> list, UpItemBean bean, int position, View view) {
                    callBack.view_item(list, bean, position, view);
                }
            });
            helper.miui_grid.setAdapter(helper.adapter);
        }
        helper.adapter.setList(item.getList());
        // Shows the remaining slots over the limit; example: max 9, three items set and a limit of
        // 9 give "6/9".
        helper.miui_imgsize.setText((helper.adapter.max - helper.adapter.getSetSize()) + "/" + getUpMax());
    }

    /**
     * Opens only the given data index, closes every other row and redraws all rows.
     */
    private void openOne(int clickPosition) {
        for (int i = 0; i < getData().size(); i++) {
            if (i == clickPosition) {
                getData().get(i).setOpen(true);
            } else {
                getData().get(i).setOpen(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Finds the first open row and returns its text box, or null when no row is open or that row
     * has no view holder right now; the header count is added to turn the data index into an
     * adapter position.
     */
    public EditText getShowEditeText() {
        int position = -1;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isOpen()) {
                position = i;
                break;
            }
        }
        if (position < 0) {
            return null;
        }
        Holder helper = (Holder) recyclerView.findViewHolderForAdapterPosition(position + getHeaderLayoutCount());
        if (helper == null) {
            return null;
        }
        return helper.miui_edit;
    }

    class OnTextChange implements TextWatcher {
        int position;
        Holder holder;

        public OnTextChange(int position, Holder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String tempEdit = s.toString();
            // position indexes getData() directly, with headers excluded.
            getData().get(position).setEdit_info(tempEdit);
            setComputeText(tempEdit, holder.miui_compute);
        }
    }

    private void setComputeText(String str, TextView textView) {
        int length = 0;
        if (str != null) {
            length = str.length();
        }
        // Only displays the count against 30, for example "12/30", and null text counts as 0; it
        // does not limit the length.
        textView.setText(length + "/" + 30);
    }

    /**
     * position is a raw adapter position as passed to add2up; the call does nothing when that row
     * has no view holder or no grid adapter, so the items are not stored anywhere else.
     */
    public void add2Grid(UpItemBean bean, int position) {
        LogerUtil.e("add2Grid------" + position);
        if (recyclerView == null) {
            return;
        }
        if (recyclerView.findViewHolderForAdapterPosition(position) == null) {
            return;
        }
        Holder holder = (Holder) recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }
        if (holder.adapter == null) {
            return;
        }
        holder.adapter.add2List(bean);
        holder.miui_imgsize.setText((holder.adapter.max - holder.adapter.getSetSize()) + "/" + getUpMax());
    }

    /**
     * Same as the single-item version, but adds several items at once before refreshing the
     * remaining count.
     */
    public void add2Grid(List<UpItemBean> list, int position) {
        LogerUtil.e("add2Grid------" + position);
        if (recyclerView == null) {
            return;
        }
        if (recyclerView.findViewHolderForAdapterPosition(position) == null) {
            return;
        }
        Holder holder = (Holder) recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }
        if (holder.adapter == null) {
            return;
        }
        holder.adapter.add2List(list);
        holder.miui_imgsize.setText((holder.adapter.max - holder.adapter.getSetSize()) + "/" + getUpMax());
    }

    /**
     * Returns 0 when the row has no view holder or no grid adapter, as well as when it truly has
     * no items.
     */
    public int getSetSize(int position) {
        if (recyclerView.findViewHolderForAdapterPosition(position) == null) {
            return 0;
        }
        Holder holder = (Holder) recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return 0;
        }
        if (holder.adapter == null) {
            return 0;
        }
        return holder.adapter.getSetSize();
    }

    /**
     * The config type picks the limit: "0" images, "1" videos, "2" files; any other type,
     * including null, gets 5.
     */
    private int getUpMax() {
        if ("0".equals(config_bean.getType())) {
            return config_bean.getImage_count_limit();
        } else if ("1".equals(config_bean.getType())) {
            return config_bean.getVideo_count_limit();
        } else if ("2".equals(config_bean.getType())) {
            return config_bean.getFile_count_limit();
        }
        return 5;
    }

    public class Holder extends BaseViewHolder {
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.miui_top)
        RelativeLayout miui_top;
        @BindView(R.id.miui_arrow)
        ImageView miui_arrow;
        @BindView(R.id.miui_imgsize)
        TextView miui_imgsize;
        @BindView(R.id.miui_title)
        TextView miui_title;
        @BindView(R.id.miui_content)
        TextView miui_content;
        @BindView(R.id.miui_edit)
        EditText miui_edit;
        @BindView(R.id.miui_compute)
        TextView miui_compute;
        @BindView(R.id.miui_grid)
        NoScrollGridView miui_grid;
        @BindView(R.id.miui_edit_body)
        LinearLayout miui_edit_body;
        @BindView(R.id.mtc_body)
        RelativeLayout mtc_body;
        /**
         * Per-holder state reused across binds; bean always points at the item most recently bound
         * to this holder.
         */
        SelectAdapter adapter;
        OnTextChange textChange;
        EditBean bean;
    }

    public interface CallBack {

        void click();

        void view_item(List<Item> list, UpItemBean bean, int position, View view);//预览

        void add2up(int position);//去上传

        void scrollTo(int position, int height);//滚动到
    }

    /**
     * Keeps only rows with at least one item, in row order; returns null rather than an empty list
     * when no row has any.
     */
    public List<EditBean> getUpInfoList() {
        List<EditBean> info = new ArrayList<>();
        boolean has_up = false;
        for (int i = 0; i < getData().size(); i++) {
            List<UpItemBean> list = getData().get(i).getList();
            if (list != null && list.size() > 0) {
                has_up = true;
                info.add(getData().get(i));
            }
        }
        if (has_up) {
            return info;
        } else {
            return null;
        }
    }
}
