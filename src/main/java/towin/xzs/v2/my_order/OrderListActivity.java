/*
 * Shows the user's orders in a swipe-to-refresh RecyclerView and keeps its rows in step with the
 * screens it opens. onCreate builds a presenter whose callback accepts only MY_ORDER responses,
 * parses them into OrderResult and hands the list to OrderAdapter. Every callback path stops the
 * refresh spinner. Tapping a row opens OrderDetailActivity and tapping change opens the address
 * picker. Both record the row index in order_position, so onActivityResult can reload the list,
 * remove that row, or rewrite its address. A picked address is sent with a second presenter and
 * written into the row only when the server reports success.
 */
package towin.xzs.v2.my_order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.View.TitleView;
import towin.xzs.v2.address.AddressListActivity;
import towin.xzs.v2.address.bean.AddressBean;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.course.view.LoadingDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.my_order.bean.OrderBean;
import towin.xzs.v2.my_order.bean.OrderResult;
import towin.xzs.v2.nj_english.StringCheck;

public class OrderListActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.empty_body)
    LinearLayout empty_body;
    @BindView(R.id.ps_swip)
    SwipeRefreshLayout ps_swip;
    @BindView(R.id.ps_list)
    RecyclerView ps_list;
    private Presenter presenter;
    OrderAdapter adapter;
    /**
     * Row index of the last tapped order. It is written before OrderDetailActivity or the address
     * picker is launched and read when their result arrives.
     */
    private int order_position;
    /**
     * Written only by the change callback. setAreByResult does nothing while this is null, so an
     * address result without an earlier change tap is ignored.
     */
    private OrderBean order_bean;
    LoadingDialog loadingDialog;

    public static void start(Context mcontext) {
        Intent intent = new Intent(mcontext, OrderListActivity.class);
        mcontext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        // Must run before initView, which uses ps_swip and ps_list straight away.
        ButterKnife.bind(this);
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String response, String from) {
                // The callback is shared by any request this presenter makes, so responses with
                // other from tags are ignored.
                if (Constants.FROM.MY_ORDER.equals(from)) {
                    finishSwip();
                    // An empty body stops the spinner but leaves the current rows and empty view
                    // untouched.
                    if (StringCheck.isEmptyString(response)) {
                        return;
                    }
                    setInfo2List(response);
                }
            }

            @Override
            public void end(String from) {
                finishSwip();
            }

            @Override
            public void error(String from, String response) {
                finishSwip();
            }
        }, this);
        initView();
        if (ps_swip != null) {
            // Shows the spinner by hand for the first load, because setRefreshing(true) does not
            // fire the refresh listener.
            ps_swip.setRefreshing(true);
        }
        getOrderList();
    }

    /**
     * Parses the response and replaces the adapter's data. A null parse or a code other than 200
     * hides the empty view and keeps the old rows.
     */
    private void setInfo2List(String data) {
        OrderResult result = GsonParse.parseJson(data, OrderResult.class);
        if (result == null) {
            empty_body.setVisibility(View.GONE);
            return;
        }
        if (result.getCode() != 200) {
            empty_body.setVisibility(View.GONE);
            return;
        }
        List<OrderBean> datas = result.getData();
        // A missing list counts as empty. For example, data null becomes [], size 0, and the empty
        // view is shown.
        if (datas == null) {
            datas = new ArrayList<>();
        }

        adapter.setNewData(datas);
        if (adapter.getData().size() == 0) {
            empty_body.setVisibility(View.VISIBLE);
        } else {
            empty_body.setVisibility(View.GONE);
        }
    }

    private void finishSwip() {
        if (ps_swip != null) {
            ps_swip.setRefreshing(false);
        }
    }

    private void initView() {
        ps_swip.setColorSchemeColors(getResources().getColor(R.color.text_color_green));
        ps_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrderList();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        ps_list.setLayoutManager(manager);
        // The adapter starts with no rows; setInfo2List fills it after each MY_ORDER response.
        List<OrderBean> datas = new ArrayList<>();
        adapter = new OrderAdapter(this, datas, new OrderAdapter.CallBack() {
            @Override
            public void click(OrderBean bean, int position) {
                order_position = position;
                OrderDetailActivity.start(OrderListActivity.this, bean.getEnroll_id());
            }

            @Override
            public void change(OrderBean bean, int position) {
                order_bean = bean;
                order_position = position;
                AddressListActivity.start4Select(OrderListActivity.this);
            }
        });
        ps_list.setAdapter(adapter);
    }

    private void getOrderList() {
        // Guard for calls made before the presenter is created; the refresh listener and
        // onActivityResult also come through here.
        if (presenter == null) {
            return;
        }
        presenter.my_order();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 110 with RESULT_OK reloads the whole list from the server instead of
        // patching one row.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            if (ps_swip != null) {
                ps_swip.setRefreshing(true);
            }
            getOrderList();
            return;
        }
        // The address picker result is checked before the detail screen's result. The first check
        // that matches handles the intent.
        if (AddressListActivity.checkResult(requestCode, resultCode, data)) {
            setAreByResult(data);
            return;
        }
        if (OrderDetailActivity.checkResult(requestCode, resultCode, data)) {
            boolean delet = OrderDetailActivity.getDelet(data);
            // With no adapter there is no row to patch, so the list is fetched again.
            if (adapter == null) {
                if (ps_swip != null) {
                    ps_swip.setRefreshing(true);
                }
                getOrderList();
                return;
            }
            if (delet) {
                // Removes the row and notifies that exact index so the RecyclerView animates it
                // out. For example, with one row left, removal leaves size 0 and shows the empty
                // view.
                adapter.getData().remove(order_position);
                adapter.notifyItemRemoved(order_position);
                if (adapter.getData().size() == 0) {
                    empty_body.setVisibility(View.VISIBLE);
                } else {
                    empty_body.setVisibility(View.GONE);
                }
            } else {
                AddressBean address = OrderDetailActivity.getAddress(data);
                // Rebuilds the row's address text as name, phone and full address joined by single
                // spaces, then redraws only that row.
                adapter.getData().get(order_position).setAddress(address.getName() + " " + address.getPhone() + " " + address.getAllAddress());
                adapter.notifyItemChanged(order_position);
            }
        }
    }

    /**
     * Dismisses any dialog still showing before creating a new one, so only the latest dialog is
     * on screen.
     */
    private void showloading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    /**
     * Safe to call when no dialog was ever created; it only dismisses a dialog that is currently
     * showing.
     */
    private void goneloading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }


    /**
     * Sends the picked address for order_bean's enroll id. The tapped row is updated locally only
     * once the request succeeds.
     */
    private void setAreByResult(Intent data) {
        if (order_bean == null) {
            return;
        }
        AddressBean item = AddressListActivity.getAddress(data);
        showloading();
        // A separate presenter with its own callback. end does nothing here, so the loading dialog
        // stays until success or error dismisses it.
        new PresenterImpl(new HttpView() {
            @Override
            public void success(String response, String from) {
                goneloading();
                if (Constants.FROM.CHANGE_ADDRESS.equals(from)) {
                    // item comes from the enclosing method and is captured by the callback. The
                    // row text uses the same name, phone and address format as the detail-result
                    // path.
                    adapter.getData().get(order_position).setAddress(item.getName() + " " + item.getPhone() + " " + item.getAllAddress());
                    adapter.notifyItemChanged(order_position);
                }
            }

            @Override
            public void end(String from) {
            }

            @Override
            public void error(String from, String response) {
                goneloading();
            }
        }, this).change_address(order_bean.getEnroll_id(), item.getName(), item.getPhone(), item.getAllAddress());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a loading dialog that may still be showing when the activity is destroyed.
        goneloading();
    }
}
