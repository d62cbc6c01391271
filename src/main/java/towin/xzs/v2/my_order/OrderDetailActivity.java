/*
 * Shows one enrolment order, fetched by its enroll_id, and lets the user change the delivery
 * address or ask for a refund. onCreate reads the id and requests the detail. The reply fills
 * every view and picks an orange or green theme, whose colour the dialogs reuse. Address selection
 * goes out to AddressListActivity and returns through onActivityResult, which posts the change. A
 * refund passes through a confirm dialog and then a request. Both outcomes reach the launching
 * screen as a RESULT_OK Intent, which the static helpers at the end read.
 */
package towin.xzs.v2.my_order;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.MyListView;
import towin.xzs.v2.address.AddressListActivity;
import towin.xzs.v2.address.bean.AddressBean;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.CodeResult;
import towin.xzs.v2.course.view.LoadingDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.my_order.bean.OrderDetailBean;
import towin.xzs.v2.my_order.bean.OrderDetialResult;
import towin.xzs.v2.my_order.dialog.RefundDialog;
import towin.xzs.v2.my_works.Helper;
import towin.xzs.v2.nj_english.StringCheck;

public class OrderDetailActivity extends BaseActivity {
    /**
     * Shared by start and checkResult, so a caller can tell this screen's result from others in
     * its own onActivityResult.
     */
    private static final int REQUEST_CODE = 8011;

    @BindView(R.id.od_back)
    ImageView od_back;
    @BindView(R.id.asbg_all)
    RelativeLayout asbg_all;
    @BindView(R.id.asbg_img)
    ImageView asbg_img;
    @BindView(R.id.od_img)
    ImageView od_img;
    @BindView(R.id.od_title)
    TextView od_title;
    @BindView(R.id.od_time)
    TextView od_time;
    @BindView(R.id.od_stu_name)
    TextView od_stu_name;
    @BindView(R.id.od_sch_name)
    TextView od_sch_name;
    @BindView(R.id.od_class_name)
    TextView od_class_name;
    @BindView(R.id.od_ad_name)
    TextView od_ad_name;
    @BindView(R.id.od_ad_phone)
    TextView od_ad_phone;
    @BindView(R.id.od_ad_address)
    TextView od_ad_address;
    @BindView(R.id.od_state)
    TextView od_state;
    @BindView(R.id.od_ad_wl_name)
    TextView od_ad_wl_name;
    @BindView(R.id.od_ad_wl_number)
    TextView od_ad_wl_number;
    @BindView(R.id.od_ad_wl_number_body)
    RelativeLayout od_ad_wl_number_body;
    @BindView(R.id.od_ad_wl_body)
    RelativeLayout od_ad_wl_body;
    @BindView(R.id.od_content)
    TextView od_content;
    @BindView(R.id.od_prices_list)
    MyListView od_prices_list;
    @BindView(R.id.dp_price)
    TextView dp_price;
    @BindView(R.id.od_prices)
    CardView od_prices;
    @BindView(R.id.su_scroll)
    ScrollView su_scroll;
    @BindView(R.id.od_v1)
    View od_v1;
    @BindView(R.id.od_v2)
    View od_v2;
    @BindView(R.id.od_v3)
    View od_v3;
    @BindView(R.id.od_tuikuan)
    LinearLayout od_tuikuan;
    @BindView(R.id.od_change)
    TextView od_change;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.od_price_count)
    RelativeLayout od_price_count;


    Presenter presenter;

    String enroll_id;

    /**
     * Launches for a result. The returned Intent carries "bean" after an address change, or
     * "delet" set to true after a refund.
     */
    public static void start(Activity activity, String enroll_id) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("enroll_id", enroll_id);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detial_layout);
        ButterKnife.bind(this);
        // Null if the extra is missing. It is sent as it is to the detail, address and refund
        // requests.
        enroll_id = getIntent().getStringExtra("enroll_id");
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String json, String form) {
                // Replies are matched by their form tag. An empty body, or one that fails to
                // parse, is dropped without any message.
                if (Constants.FROM.ORDER_DETAIL.equals(form)) {
                    if (StringCheck.isEmptyString(json)) {
                        return;
                    }
                    OrderDetialResult result = GsonParse.parseJson(json, OrderDetialResult.class);
                    if (result == null) {
                        return;
                    }
                    // Views are filled only when code is 200 and data is present. Otherwise the
                    // server message is shown, or a fixed fallback text when that message is
                    // empty.
                    if (result.getData() != null && result.getCode() == 200) {
                        setInfo2View(result.getData());
                    } else {
                        String msg = "数据异常";
                        if (!StringCheck.isEmptyString(result.getMsg())) {
                            msg = result.getMsg();
                        }
                        ToastUtils.showToast(OrderDetailActivity.this, msg);
                    }
                }
            }

            @Override
            public void error(String form, String json) {

            }

            @Override
            public void end(String form) {

            }
        }, this);
        // Sent after ButterKnife.bind, so the views exist by the time the reply arrives.
        presenter.order_detail(enroll_id);

        od_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Callers must use the returned drawable: DrawableCompat.wrap may return a different object,
     * and the tint is set on that one.
     */
    public Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    /**
     * Theme colour chosen in setInfo2View and passed to both dialogs. It stays 0 until the detail
     * has loaded.
     */
    int color;

    private void setInfo2View(OrderDetailBean info) {
        // Only match_type "1" gets the orange theme. Any other value, null included, gets green.
        if ("1".equals(info.getMatch_type())) {
            asbg_img.setImageResource(R.mipmap.en_baoming_bg);
            asbg_all.setBackgroundColor(getResources().getColor(R.color.en_bg_color));

            od_v1.setBackgroundResource(R.drawable.corners_remark_orange);
            od_v2.setBackgroundResource(R.drawable.corners_remark_orange);
            od_v3.setBackgroundResource(R.drawable.corners_remark_orange);

            icon.setImageResource(R.mipmap.ed_tag3);
            color = getResources().getColor(R.color.text_color_orange);
        } else {
            asbg_img.setImageResource(R.drawable.answer_circle);
            asbg_all.setBackgroundResource(R.drawable.jianbian_orange_bg);

            od_v1.setBackgroundResource(R.drawable.corners_remark);
            od_v2.setBackgroundResource(R.drawable.corners_remark);
            od_v3.setBackgroundResource(R.drawable.corners_remark);

            icon.setImageResource(R.mipmap.ed_tag_green);
            color = getResources().getColor(R.color.text_color_green);
        }
        od_change.setTextColor(color);

        GlideUtil.displayImage(this, info.getMatch_logo(), od_img, R.mipmap.icon_header_defult);
        od_title.setText(info.getMatch_name());
        od_time.setText("报名时间" + "  " + info.getPay_at());
        od_stu_name.setText(info.getStudent_name());
        od_sch_name.setText(info.getSchool_text());
        od_class_name.setText(info.getClass_text());
        od_ad_name.setText(info.getName());
        od_ad_phone.setText(info.getPhone());
        od_ad_address.setText(info.getAddress());
        od_content.setText(info.getEnroll_des());
        // Same rule as the list rows: with no express number, the address can be changed unless
        // edit_address is "0". With a number, the courier block is shown instead and the number is
        // copied on tap.
        if (StringCheck.isEmptyString(info.getExpress_number())) {
            if ("0".equals(info.getEdit_address())) {
                od_change.setVisibility(View.GONE);
            } else {
                od_change.setVisibility(View.VISIBLE);
            }
            od_state.setVisibility(View.GONE);
            od_ad_wl_body.setVisibility(View.GONE);
            od_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen address comes back through onActivityResult.
                    AddressListActivity.start4Select(OrderDetailActivity.this);
                }
            });
        } else {
            od_change.setVisibility(View.GONE);
            od_state.setVisibility(View.VISIBLE);
            od_ad_wl_body.setVisibility(View.VISIBLE);
            od_ad_wl_name.setText(info.getExpress_company());
            od_ad_wl_number.setText(info.getExpress_number());
            od_ad_wl_number_body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Helper.copyTextString(OrderDetailActivity.this, info.getExpress_number(), "物流单号已复制" + info.getExpress_number());
                }
            });
        }
        // The refund entry shows only when refund_show is "1", but its click handler is set either
        // way.
        if ("1".equals(info.getRefund_show())) {
            od_tuikuan.setVisibility(View.VISIBLE);
        } else {
            od_tuikuan.setVisibility(View.GONE);
        }
        //退款
        od_tuikuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRefund();
            }
        });

        // A null list hides the price card. An empty list shows the card with no rows and no
        // total, since 0 is not above 1.
        if (info.getPrice_list() == null) {
            od_prices.setVisibility(View.GONE);
        } else {
            od_prices.setVisibility(View.VISIBLE);
            PriceAdapter adapter = new PriceAdapter(info.getPrice_list(), this);
            od_prices_list.setAdapter(adapter);
            // The total row appears only for two or more items. For example, prices 30.0 and 20.5
            // pass 50.5 to format_price.
            if (info.getPrice_list().size() > 1) {
                od_price_count.setVisibility(View.VISIBLE);
                double price = 0;
                for (int i = 0; i < info.getPrice_list().size(); i++) {
                    price += info.getPrice_list().get(i).getPrice();
                }
                dp_price.setText(Html.fromHtml("&yen") + " " + format_price(price));
            }else{
                od_price_count.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only AddressListActivity's own result check is used here, so results with other request
        // codes are ignored.
        if (AddressListActivity.checkResult(requestCode, resultCode, data)) {
            setAreByResult(data);
        }

    }

    RefundDialog refundDialog;

    /**
     * Any visible refund dialog is closed first, so at most one is tracked. Confirming sends the
     * refund request and closes the dialog at once, without waiting for the reply.
     */
    private void showRefund() {
        if (refundDialog != null && refundDialog.isShowing()) {
            refundDialog.dismiss();
        }
        refundDialog = new RefundDialog(this, color, new RefundDialog.OutCallBack() {
            @Override
            public void call() {
                callRefund();
                goneRefund();
            }
        });
        refundDialog.show();
    }

    private void goneRefund() {
        if (refundDialog != null && refundDialog.isShowing()) {
            refundDialog.dismiss();
        }
    }

    /**
     * Replaces any visible loading dialog with a new one in the current theme colour.
     */
    private void showloading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(this, color);
        loadingDialog.show();
    }

    /**
     * Does nothing when no dialog is showing, so the second call in the refund reply has no
     * effect.
     */
    private void goneloading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open dialog so none stays attached to the destroyed activity.
        goneRefund();
        goneloading();
    }

    private void setAreByResult(Intent data) {

        // The bean must not be null, because its getters are read for the request below.
        AddressBean bean = AddressListActivity.getAddress(data);
        showloading();
        // Each request builds its own presenter, so these callbacks belong to this one call only.
        Presenter presenter = new PresenterImpl(new HttpView() {

            @Override
            public void success(String json, String form) {
                goneloading();
                // Any success callback with this form counts as done; the response body is not
                // read. The bean is set as the result for the caller and the address labels are
                // updated. On error the labels stay as they were.
                if (Constants.FROM.CHANGE_ADDRESS.equals(form)) {
                    Intent intent = new Intent();
                    intent.putExtra("bean", bean);
                    setResult(RESULT_OK, intent);
                    od_ad_name.setText(bean.getName());
                    od_ad_phone.setText(bean.getPhone());
                    od_ad_address.setText(bean.getAllAddress());
                }
            }

            @Override
            public void error(String form, String json) {
                goneloading();
            }

            @Override
            public void end(String form) {

            }
        }, this);
        presenter.change_address(enroll_id, bean.getName(), bean.getPhone(), bean.getAllAddress());

    }

    /**
     * Static helpers for the launching screen. data must be non-null, which checkResult ensures.
     * This one returns the new address, or null when none was sent, as after a refund.
     */
    public static AddressBean getAddress(Intent data) {

        if (data.getSerializableExtra("bean") != null) {
            return (AddressBean) data.getSerializableExtra("bean");
        }

        return null;
    }

    /**
     * True only after a successful refund; false when the extra is absent.
     */
    public static boolean getDelet(Intent data) {
        return data.getBooleanExtra("delet", false);
    }

    /**
     * True only for this screen's request code together with RESULT_OK and a non-null Intent.
     */
    public static boolean checkResult(int requestCode, int resultCode, Intent data) {
        return requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null;
    }

    private void callRefund() {
        showloading();
        Presenter presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String json, String form) {
                goneloading();
                if (Constants.FROM.ORDER_REFUND.equals(form)) {
                    goneloading();
                    // A body that cannot be parsed returns here with the loading dialog already
                    // hidden and no message shown.
                    CodeResult result = GsonParse.parseJson(json, CodeResult.class);
                    if (result == null) {
                        return;
                    }
                    // Code 200 sets "delet" to true for the caller and closes the screen. Other
                    // codes show the server message when there is one.
                    if (200 == result.getCode()) {
                        Intent intent = new Intent();
                        intent.putExtra("delet", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (!StringCheck.isEmptyString(result.getMsg())) {
                        ToastUtils.showToast(OrderDetailActivity.this, result.getMsg());
                    }

                }

            }

            @Override
            public void error(String form, String json) {
                goneloading();
            }

            @Override
            public void end(String form) {

            }
        }, this);
        presenter.order_refund(enroll_id);
    }
}
