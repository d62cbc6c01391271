/*
 * Shows the user's saved addresses in a pull-to-refresh list and can also serve as an address
 * picker that hands one address back to its caller. onCreate reads the select flag, builds the
 * adapter and starts a load. get_info_list creates a PresenterImpl whose callback passes the
 * response through setinfo2list to set2list, which replaces the adapter's data. In select mode, a
 * tapped row, an empty list or a finished edit either returns an address through setResultAddress
 * or sends the user to AddressEditeActivity. The select flag, the adapter and the presenter are
 * shared across these steps.
 */
package towin.xzs.v2.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.address.bean.AddressBean;
import towin.xzs.v2.address.bean.AddressResult;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;

public class AddressListActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.recycle_list)
    RecyclerView recycle_list;
    @BindView(R.id.mad_swip)
    SwipeRefreshLayout mad_swip;

    AddressListAdapter adapter;

    /**
     * The flags bring an instance that is already in the back stack to the top instead of stacking
     * another copy.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * The caller gets the picked address in its onActivityResult under REQUEST_CODE; it should
     * test checkResult and then read the address with getAddress.
     */
    public static void start4Select(Activity activity) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra("select", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * start4Select and checkResult both use this code, so the two must match.
     */
    private static final int REQUEST_CODE = 801;

    boolean select = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        ButterKnife.bind(this);

        // A plain start sets no extra, so it falls back to false, which is list-and-edit mode.
        select = getIntent().getBooleanExtra("select", false);

        initView();

        // SwipeRefreshLayout shows its spinner by itself only when the user pulls, so the first
        // load turns it on here.
        mad_swip.setRefreshing(true);
        get_info_list(false);
    }

    private void initView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the title opens the edit screen with no address, to add a new one.
                AddressEditeActivity.start(AddressListActivity.this);
            }
        });
        mad_swip.setColorSchemeColors(getResources().getColor(R.color.text_color_green));
        mad_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                get_info_list(false);
            }
        });


        // select is also passed as the adapter's show_edit, so the edit buttons appear only in
        // picker mode; in plain mode a row tap already opens the editor.
        adapter = new AddressListAdapter(this, new ArrayList<>(), select, new AddressListAdapter.CallBack() {
            @Override
            public void callBack(AddressBean bean) {
                if (select) {
                    setResultAddress(bean);
                    return;
                }
                AddressEditeActivity.start(AddressListActivity.this, bean);
            }

            @Override
            public void edit(AddressBean bean) {
                AddressEditeActivity.start(AddressListActivity.this, bean);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycle_list.setLayoutManager(manager);
        recycle_list.setAdapter(adapter);
    }

    /**
     * getAddress reads the address back under the same "bean" key.
     */
    private void setResultAddress(AddressBean bean) {
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * result_back is true only for the reload after an edit returns; each load's callback holds
     * its own value of it.
     */
    private void get_info_list(boolean result_back) {
        // A new presenter for every load, so its callback sees this load's result_back.
        presenter = new PresenterImpl(new HttpView() {
                @Override
                public void success(String result, String from) {
                    if (mad_swip != null)
                        mad_swip.setRefreshing(false);
                    // Responses for any other request tag are ignored, though they still stop the
                    // spinner.
                    if (from.equals(Constants.FROM.MY_ADDRESS_LIST)) {
                        setinfo2list(result, result_back);
                    }
                }

                @Override
                public void error(String from, String result) {
                    if (mad_swip != null)
                        mad_swip.setRefreshing(false);
                    // An error is treated as an empty list, so in picker mode it also opens the
                    // edit screen.
                    setinfo2list(null, result_back);
                }

                @Override
                public void end(String from) {

                }
            }, AddressListActivity.this);
        presenter.my_address_list();
    }

    Presenter presenter;

    private void setinfo2list(String result, boolean result_back) {
        if (StringCheck.isEmptyString(result)) {
            set2list(null, result_back);
            return;
        }
        AddressResult info = GsonParse.parseJson(result, AddressResult.class);
        // Only code 200 counts as success; a parse failure, or a body such as code 500, shows an
        // empty list.
        if (info != null && 200 == info.getCode()) {
            set2list(info.getData(), result_back);
        } else {
            set2list(null, result_back);
        }
    }

    private void set2list(List<AddressBean> data, boolean result_back) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // The adapter is always refreshed, even with an empty list, so stale rows are cleared.
        adapter.setNewData(data);
        // A picker with nothing to pick sends the user to create an address; the return stops the
        // auto-return below from running.
        if (select && data.size() == 0) {
            AddressEditeActivity.start(this);
            return;
        }
        // After an edit in picker mode, the first row of the refreshed list is returned: with
        // three addresses, data.get(0) goes back to the caller.
        if (result_back && select && data.size() != 0 && result_back) {
            setResultAddress(data.get(0));
        }
    }

    /**
     * data must not be null because it is read directly; checkResult has already tested that.
     */
    public static AddressBean getAddress(Intent data) {
        AddressBean bean = null;
        if (data.getSerializableExtra("bean") != null)
            bean = (AddressBean) data.getSerializableExtra("bean");
        return bean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (AddressEditeActivity.checkResult(requestCode, resultCode)) {
            if (data != null) {
                // If the edit screen sent back the saved address and this is a picker, that
                // address goes straight to the caller without a reload.
                Serializable s = data.getSerializableExtra("bean");
                if (s != null) {
                    AddressBean bean = (AddressBean) s;
                    if (select) {
                        setResultAddress(bean);
                        return;
                    }
                }
            }
            if (mad_swip != null)
                mad_swip.setRefreshing(true);
            // Otherwise the list is reloaded with result_back set, so a picker still returns the
            // first refreshed address.
            get_info_list(true);
        }
    }

    /**
     * All three conditions must hold, which also keeps getAddress from being given a null Intent.
     */
    public static boolean checkResult(int requestCode, int resultCode, Intent data) {
        return requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null;
    }
}
