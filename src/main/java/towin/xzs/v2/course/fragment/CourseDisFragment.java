/*
 * Shows one block of course HTML in a list and can replace it with content fetched by item id. The
 * HTML passed to getInstance travels through the arguments bundle into html, and onViewCreated
 * renders it through setHtmlContent. reloadContentByItemId shows the loading overlay and sends a
 * course_content request, then forwards only the latest reply to httpView. httpView hides the
 * overlay and, for a code-200 reply that has data, renders the new content. The loading helpers
 * rebuild holder from getView() when it is not yet set.
 */
package towin.xzs.v2.course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.bean.CorseContentBean;
import towin.xzs.v2.bean.Coursebean;
import towin.xzs.v2.course.bean.CourseWebItem;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;

/*
课程内容
 */
public class CourseDisFragment extends Fragment {

    public static CourseDisFragment getInstance(String html) {
        CourseDisFragment fragment = new CourseDisFragment();
        Bundle bundle = new Bundle();
        bundle.putString("string", html);
        fragment.setArguments(bundle);
        return fragment;
    }

    String html;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This requires arguments stored by getInstance, because getArguments() is null for a
        // fragment created without them.
        html = getArguments().getString("string");
        return inflater.inflate(R.layout.fragment_course_layout, null);
    }

    ViewHolder holder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come before setHtmlContent, which uses holder without a null check.
        holder = new ViewHolder(view);
        setHtmlContent(html);
    }

    private void showLoading() {
        // If holder is not set yet, the loading helpers bind it against the fragment's current
        // root view.
        if (holder == null) holder = new ViewHolder(getView());
        holder.fcl_loading.setVisibility(View.VISIBLE);
    }

    private void goneloading() {
        if (holder == null) holder = new ViewHolder(getView());
        holder.fcl_loading.setVisibility(View.GONE);
    }

    /**
     * Counts course_content requests. Each reload takes the next value, so replies to older
     * requests can be recognised and dropped.
     */
    private int requestSeq;

    /**
     * Example: reloads for items A and then B give seq 1 and 2. If A's reply arrives after B's, 1
     * != requestSeq (2), so it is ignored and A's content never overwrites B's.
     */
    public void reloadContentByItemId(Coursebean.DataBean.ListBean listBean, Coursebean.DataBean.ListBean.ItemBean itemBean) {
        showLoading();

        // The request is keyed only by the item id. Only the reply to the latest request is passed
        // on to httpView, and both its success and error paths hide the loading view.
        final int seq = ++requestSeq;
        new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String method) {
                if (seq == requestSeq) httpView.success(result, method);
            }

            @Override
            public void error(String method, String result) {
                if (seq == requestSeq) httpView.error(method, result);
            }

            @Override
            public void end(String method) {
                if (seq == requestSeq) httpView.end(method);
            }
        }, getContext()).course_content(String.valueOf(itemBean.getItem_id()));
    }

    /**
     * Receives only replies that passed the sequence check in reloadContentByItemId.
     */
    HttpView httpView = new HttpView() {
        @Override
        public void success(String result, String method) {
            goneloading();

            // The page is replaced only for course_content replies. An empty result, unparsable
            // JSON, a code other than 200 or null data leaves the current page as it is.
            if ("course_content".equals(method)) {
                if (!StringCheck.isEmptyString(result)) {
                    CorseContentBean bean = GsonParse.parseJson(result, CorseContentBean.class);
                    if (bean == null) return;
                    if (200 == bean.getCode() && bean.getData() != null) {
                        setHtmlContent(bean.getData().getContent());
                    }
                }
            }
        }

        @Override
        public void error(String method, String result) {
            goneloading();
        }

        @Override
        public void end(String method) {
        }
    };

    /**
     * Each call builds a new layout manager and a new adapter holding exactly one item, so the
     * list shows a single web page with the given HTML. This needs holder to be bound.
     */
    public void setHtmlContent(String html) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        holder.fcl_recycel.setLayoutManager(linearLayoutManager);

        List<CourseWebItem> list = new ArrayList<>();
        list.add(new CourseWebItem(html));
        CourseHtmlAdapter adapter = new CourseHtmlAdapter(getActivity(), list, holder.fcl_recycel);
        holder.fcl_recycel.setAdapter(adapter);
    }

    /**
     * Holds the list and the loading overlay. The ButterKnife bind in the constructor fills both
     * fields from the given root view.
     */
    static
    class ViewHolder {
        @BindView(R.id.fcl_recycel)
        RecyclerView fcl_recycel;
        @BindView(R.id.fcl_loading)
        RelativeLayout fcl_loading;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
