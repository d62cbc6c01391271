/*
 * Lists help entries in a vertical RecyclerView. onCreate binds the adapter to the still-empty
 * dataBeanList and then asks the presenter for help data. success parses the reply and, on code
 * 200, replaces the list contents in place and notifies the adapter. Errors and request completion
 * are ignored, so on failure the list stays empty.
 */
package towin.xzs.v2.main.my;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.adapter.HelpListAdapter;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.HelpBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;

@Deprecated
public class HelpActivity extends BaseActivity implements HttpView {

    @BindView(R.id.helpList)
    RecyclerView helpList;
    private HelpListAdapter helpListAdapter;
    /**
     * Shared with the adapter; it must be changed in place, not reassigned, or the adapter keeps
     * showing the old list.
     */
    private List<HelpBean.DataBean> dataBeanList = new ArrayList<>();
    private Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        presenter = new PresenterImpl(this, this);
        helpListAdapter = new HelpListAdapter(this, dataBeanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        helpList.setLayoutManager(layoutManager);
        helpList.setAdapter(helpListAdapter);
        getInfo();
    }

    @Override
    public void success(String str, String control) {
        HelpBean helpBean = GsonParse.parseJson(str, HelpBean.class);
        if (helpBean != null && helpBean.getCode() == 200) {
            // Clearing first means a repeated response replaces the entries instead of appending
            // to them.
            dataBeanList.clear();
            dataBeanList.addAll(helpBean.getData());
            helpListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void error(String control, String message) {

    }

    @Override
    public void end(String control) {

    }

    private void getInfo() {
        presenter.help();
    }
}
