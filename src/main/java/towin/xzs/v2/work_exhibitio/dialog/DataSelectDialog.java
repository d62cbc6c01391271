/*
 * Shows a bottom dialog that lists months loaded from the server and reports the chosen item to a
 * callback the caller supplies. onCreate inflates the layout and calls initView, which binds the
 * views, attaches an empty adapter and starts load. The HTTP callbacks in load pass the result to
 * set2List, which swaps the adapter's list and refreshes the ListView. Tapping a row calls the
 * callback and then dismisses the dialog; the cancel text and the backdrop dismiss it without a
 * selection.
 */
package towin.xzs.v2.work_exhibitio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.work_exhibitio.bean.DataItemBean;
import towin.xzs.v2.work_exhibitio.bean.DataListResult;

public class DataSelectDialog extends Dialog {
    public interface CallBack {
        void select(DataItemBean bean);
    }

    Activity activity;
    DataSelectAdapter adapter;
    CallBack callBack;

    /**
     * The Activity is kept to create the request presenter and to read the display width in show.
     */
    public DataSelectDialog(Activity context, CallBack callBack) {
        super(context, R.style.bottom_dialog2);
        activity = context;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 去除自带标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View mView = getLayoutInflater().inflate(R.layout.dialog_data_select,
                null);
        setContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        initView(mView);
    }

    private void load(final ViewHolder viewHolder) {
        // Skips the request when the adapter already holds at least one item; a null or empty list
        // leads to a fresh load.
        if (adapter != null && adapter.getList() != null && adapter.getList().size() != 0) {
            return;
        }
        viewHolder.cs_loading.setVisibility(View.VISIBLE);
        new PresenterImpl(new HttpView() {
            @Override
            public void success(String object, String from) {
                // Only responses tagged with the popular-leaderboard source are handled; a
                // response from any other source leaves the list untouched.
                if (Constants.FROM.LEADERBOARD_POPULAR_AVAILABLE.equals(from)) {
                    if (StringCheck.isEmptyString(object)) {
                        set2List(null);
                        return;
                    }
                    DataListResult data = GsonParse.parseJson(object, DataListResult.class);
                    // An empty body, a null parse result or a code other than 200 all end in an
                    // empty list rather than leaving earlier rows in place.
                    if (data != null && 200 == data.getCode()) {
                        set2List(data.getData());
                    } else {
                        set2List(null);
                    }
                }
            }

            @Override
            public void end(String from) {
                // Hides the spinner that load made visible before sending the request.
                viewHolder.cs_loading.setVisibility(View.GONE);
            }

            @Override
            public void error(String from, String object) {
                set2List(null);
            }
        }, activity).leaderboard_popular_available();
    }

    /**
     * Null becomes an empty list, so getView, which indexes list without a null check, is never
     * handed null after a load.
     */
    private void set2List(List<DataItemBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }


    static class ViewHolder {
        @BindView(R.id.cs_title)
        TextView cs_title;
        @BindView(R.id.cs_loading)
        RelativeLayout cs_loading;
        @BindView(R.id.cs_list)
        ListView cs_list;
        @BindView(R.id.cs_cancel)
        TextView cs_cancel;
        @BindView(R.id.ded_body)
        LinearLayout ded_body;
        @BindView(R.id.ded_black)
        RelativeLayout ded_black;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    private void initView(View view) {
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.cs_title.setText("请选择月份");
        // The adapter starts with an empty list, so the check in load passes and the first call
        // always sends the request.
        adapter = new DataSelectAdapter(getContext(), new ArrayList<DataItemBean>(), callBack);
        viewHolder.cs_list.setAdapter(adapter);

        viewHolder.cs_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewHolder.ded_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        load(viewHolder);
    }

    @Override
    public void show() {
        // super.show runs first, and on the first show it also runs onCreate; the window is then
        // widened to the default display width in pixels and anchored to the bottom.
        super.show();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);
    }

    /**
     * The class is non-static so that its row click handler can call the enclosing dialog's
     * dismiss. Inside it, ViewHolder means the nested row holder below, not the dialog's holder.
     */
    public class DataSelectAdapter extends BaseAdapter {

        LayoutInflater inflater;
        List<DataItemBean> list;
        Context context;
        CallBack callBack;

        public List<DataItemBean> getList() {
            return list;
        }

        public void setList(List<DataItemBean> list) {
            this.list = list;
        }

        public DataSelectAdapter(Context context, List<DataItemBean> list, CallBack callBack) {
            this.context = context;
            this.list = list;
            this.callBack = callBack;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the DataItemBean; callers that want the bean must
            // read it through getList.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;

            // A recycled row reuses the holder stored in its tag, so the tag must be set each time
            // a row is inflated.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_4pass_school_layout, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.i4r_text.setText(list.get(position).getDate_text());
            // The listener is replaced on every bind so that a recycled row reports its current
            // position; for example, a row first shown for position 0 and reused for position 7
            // sends list.get(7).
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.select(list.get(position));
                    // Selecting a row closes the dialog right after the callback returns.
                    dismiss();
                }
            });
            return convertView;
        }

        public class ViewHolder {
            @BindView(R.id.i4r_text)
            TextView i4r_text;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
