/*
 * Shows the VIP shop screen and drives the VIP purchase flow through WeChat Pay. onCreate inflates
 * a header card into a collapsing app bar and sets up a two-page ViewPager2 with a custom tab
 * strip. onResume reuses one presenter to ask for the VIP page data each time; the reply fills the
 * header and stores the user's points and VIP state in fields. The lottery buttons and the detail
 * page read those fields later. Buying runs as a chain: the price dialog picks a price, an order
 * is created, pay parameters are fetched for the order id, and a PayReq is sent to the WeChat API.
 * A loading dialog stays up across both network calls.
 */
package towin.xzs.v2.new_version.vip;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.tools.ScreenUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.PagerSlidingTab4Vip;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.bean.PayInfoResult;
import towin.xzs.v2.dialog.VipPriceDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.main.home.newview.bean.TabBean;
import towin.xzs.v2.my_works.dialog.LoadingDialog;
import towin.xzs.v2.new_version.bean.InterestsBean;
import towin.xzs.v2.new_version.bean.OrderBean;
import towin.xzs.v2.new_version.bean.VipInfoBean;
import towin.xzs.v2.new_version.bean.VipPriceBean;
import towin.xzs.v2.new_version.bean.result.OrderResult;
import towin.xzs.v2.new_version.bean.result.VipResult;
import towin.xzs.v2.new_version.lottery.LotteryActivity;
import towin.xzs.v2.nj_english.StringCheck;

public class VipShopActivity extends BaseFragmentActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.anvs_back_img)
    ImageView anvs_back_img;

    @BindView(R.id.anvs_title_black)
    TextView anvs_title_black;

    @BindView(R.id.anvs_right_black)
    TextView anvs_right_black;

    @BindView(R.id.anvs_back_img_white)
    ImageView anvs_back_img_white;

    @BindView(R.id.anvs_title_white)
    TextView anvs_title_white;

    @BindView(R.id.anvs_right_white)
    TextView anvs_right_white;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.anuh_top_body)
    FrameLayout anuh_top_body;

    @BindView(R.id.anuh_vp)
    ViewPager2 anuh_vp;

    @BindView(R.id.anuh_pag_tab)
    PagerSlidingTab4Vip anuh_pag_tab;

    @BindView(R.id.anuh_tab_body)
    FrameLayout anuh_tab_body;

    private LoadingDialog loading_dialog;
    private VipPriceDialog price_dialog;
    AlertDialog error_dialog;
    private TopHolder topHolder;
    private Presenter presenter;

    /**
     * Points from the last successful VIP page reply. Passed to the lottery screens and the detail
     * page. It stays 0 until the first reply arrives.
     */
    private long integral = 0;
    /**
     * Set from is_vip in the last reply (true only when it equals 1). Forwarded to the detail page
     * by jump_2_shop_detial.
     */
    private boolean is_vip = false;


    /**
     * CLEAR_TOP with SINGLE_TOP means that, if this screen is already in the task, the activities
     * above it are closed and the existing instance is reused instead of a second one being
     * stacked.
     */
    public static void start(BaseFragmentActivity activity) {
        Intent intent = new Intent(activity, VipShopActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }


    /**
     * Dismisses any loading dialog before showing a new one, so repeated calls never leave two
     * dialogs on screen.
     */
    private void show_loading() {
        if (null != loading_dialog) {
            loading_dialog.dismiss();
        }
        loading_dialog = new LoadingDialog(this);
        loading_dialog.show();
    }

    private void dissmis_loading() {
        if (null != loading_dialog) {
            loading_dialog.dismiss();
        }
    }

    /**
     * All three dialogs are dismissed when the activity is destroyed, so none stays attached to a
     * window that is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dissmis_price();
        dissmis_loading();
        if (null != error_dialog) {
            error_dialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_vip_shop);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * The presenter is built only on the first resume and then reused. vip_page() runs on every
     * resume, so the header is refreshed whenever the user comes back, for example from payment or
     * a lottery screen. An error reply passes null to set_info_2_view, which returns at once, so
     * the header keeps what it showed before.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null == presenter) {
            presenter = new PresenterImpl(new HttpView() {
                @Override
                public void success(String result, String from) {
                    if (Constants.FROM.VIP_PAGE.equals(from)) {
                        set_info_2_view(result);
                    }
                }

                @Override
                public void error(String from, String error) {
                    if (Constants.FROM.VIP_PAGE.equals(from)) {
                        set_info_2_view(null);
                    }
                }

                @Override
                public void end(String from) {
                }
            }, this);

        }
        presenter.vip_page();
    }

    /**
     * 弹出价格弹窗
     */
    private void show_price(int number) {
        if (null != price_dialog) {
            price_dialog.dismiss();
        }

        price_dialog = new VipPriceDialog(this, number, new VipPriceDialog.CallBack() {
            @Override
            public void get(VipPriceBean bean) {
                call_create_order(bean);
            }
        });
        price_dialog.show();
    }


    private void dissmis_price() {
        if (null != price_dialog) {
            price_dialog.dismiss();
        }
    }

    /**
     * First step of the purchase. It shows the loading dialog and asks for an order for the chosen
     * price id, using a new presenter. On a reply with code 200 and data, the loading dialog is
     * left open and control passes to call_vx_info. An empty reply, an unparsable reply, a code
     * other than 200, missing data or an error dismisses the loading dialog and ends the flow.
     */
    private void call_create_order(VipPriceBean bean) {
        Presenter presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String from) {
                if (Constants.FROM.VIP_MAKE_ORDER.equals(from)) {
                    if (StringCheck.isEmptyString(result)) {
                        dissmis_loading();
                        return;
                    }
                    OrderResult orderResult = GsonParse.parseJson(result, OrderResult.class);
                    if (null != orderResult &&
                            200 == orderResult.getCode() &&
                            orderResult.getData() != null) {
                        call_vx_info(orderResult.getData());
                    } else {
                        dissmis_loading();
                    }
                }
            }

            @Override
            public void error(String from, String error) {
                if (Constants.FROM.VIP_MAKE_ORDER.equals(from)) {
                    dissmis_loading();
                }
            }

            @Override
            public void end(String from) {

            }
        }, this);
        show_loading();
        presenter.vip_make_order(bean.getPrice_id());
    }

    /**
     * Second step: fetches WeChat pay parameters for the order id. Any reply or error on this
     * request dismisses the loading dialog that call_create_order opened. The PayReq is sent only
     * when data is present and the code is 200.
     */
    private void call_vx_info(OrderBean bean) {
        PresenterImpl presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String from) {
                if (Constants.FROM.VIP_WECHAT_PAY.equals(from)) {
                    dissmis_loading();
                    if (StringCheck.isEmptyString(result)) {
                        return;
                    }
                    PayInfoResult infoResult = GsonParse.parseJson(result, PayInfoResult.class);
                    if (null == infoResult) {
                        return;
                    }
                    if (infoResult.getData() != null && 200 == infoResult.getCode()) {
                        //产生微信发出去的对象数据
                        PayReq request = new PayReq();
                        request.appId = infoResult.getData().getAppid();
                        request.partnerId = infoResult.getData().getPartnerid();
                        request.prepayId = infoResult.getData().getPrepayid();
                        request.nonceStr = infoResult.getData().getNoncestr();
                        // The timestamp arrives as a number and is converted to a string because
                        // PayReq holds it as text.
                        request.timeStamp = String.valueOf(infoResult.getData().getTimestamp());
                        // Sign=WXPay is the fixed package value the WeChat SDK expects for app
                        // payments.
                        request.packageValue = "Sign=WXPay";
                        request.sign = infoResult.getData().getSign();
                        MyApplication.getInstance().getApi().sendReq(request);
                    } else {
                        if (null == infoResult.getData()) {
                            new Throwable("支付_4_接口返回的Data为空");
                        }
                        if (200 != infoResult.getCode()) {
                            new Throwable("支付_5_接口返回的非200");
                        }
                        // Falls back to a generic message when the server gives none. The text
                        // appears both as a toast and as a dialog that stays until the user
                        // confirms.
                        if (StringCheck.isEmptyString(infoResult.getMsg())) {
                            ToastUtils.showToast(VipShopActivity.this, "未知错误请重试");
                            show_string_dialog("未知错误请重试");
                        } else {
                            ToastUtils.showToast(VipShopActivity.this, infoResult.getMsg());
                            show_string_dialog(infoResult.getMsg());
                        }
                    }
                }
            }

            @Override
            public void error(String from, String error) {
                if (Constants.FROM.VIP_WECHAT_PAY.equals(from)) {
                    dissmis_loading();
                }
            }

            @Override
            public void end(String from) {

            }
        }, this);
        presenter.vip_wechat_pay(bean.getOrder_id());
    }

    /**
     * Keeps at most one message dialog open: a previous one is dismissed before a new one is built
     * and shown.
     */
    private void show_string_dialog(String message) {
        if (null != error_dialog) {
            error_dialog.dismiss();
        }
        error_dialog = new AlertDialog.Builder(this).setMessage(message).setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * Only a non-empty reply that parses with code 200 reaches the header. Every other reply
     * leaves the current header unchanged.
     */
    private void set_info_2_view(String result) {
        if (StringCheck.isEmptyString(result)) {
            return;
        }
        VipResult vipResult = GsonParse.parseJson(result, VipResult.class);
        if (null != vipResult && vipResult.getCode() == 200) {
            set_info_2_header_view(vipResult.getData());
        }
    }

    /**
     * topHolder is created in initView during onCreate, so it exists before any reply from
     * onResume can arrive here. The method also saves integral and is_vip for later clicks. It
     * rebuilds the grid adapter and replaces every click listener on each refresh, so the
     * listeners always capture the latest list.
     */
    private void set_info_2_header_view(VipInfoBean bean) {
        if (null == bean) {
            return;
        }
        show_img(this, bean.getAvatar(), topHolder.invstl_header);
        topHolder.invstl_name.setText(bean.getNickname());
        topHolder.invstl_number.setText(String.valueOf(bean.getIntegral()));
        integral = bean.getIntegral();

        // Only the value 1 counts as VIP. The two branches set the same group of views, so
        // switching state in either direction fully restyles the card.
        if (1 == bean.getIs_vip()) {
            //是vip
            is_vip = true;
            topHolder.invstl_card.setBackgroundResource(R.mipmap.ic_vip_card_bg2);
            topHolder.invstl_time.setText(getString(R.string.vip_end) + bean.getVip_end());
            topHolder.invstl_time.setVisibility(View.VISIBLE);
            topHolder.invstl_kt.setVisibility(View.GONE);
            topHolder.invstl_arrow.setImageResource(R.mipmap.ic_arrow_2_right_dark);
            topHolder.invstl_name.setTextColor(getResources().getColor(R.color.vip_txt));
            topHolder.invstl_number.setTextColor(getResources().getColor(R.color.vip_txt));
            topHolder.invstl_time.setTextColor(getResources().getColor(R.color.vip_txt));
            topHolder.invstl_bt1.setBackgroundResource(R.drawable.shape_dark_bg_12r);
            topHolder.invstl_bt2.setBackgroundResource(R.drawable.shape_dark_bg_12r);
            topHolder.invstl_comit.setText(getString(R.string.vip_quanyi_comit2));
        } else {
            //不是vip
            is_vip = false;
            topHolder.invstl_card.setBackgroundResource(R.mipmap.ic_vip_card_bg1);
            topHolder.invstl_time.setVisibility(View.GONE);
            topHolder.invstl_kt.setVisibility(View.VISIBLE);
            topHolder.invstl_arrow.setImageResource(R.mipmap.ic_arrow_2_right_wite);
            topHolder.invstl_name.setTextColor(getResources().getColor(R.color.white));
            topHolder.invstl_number.setTextColor(getResources().getColor(R.color.white));
            topHolder.invstl_time.setTextColor(getResources().getColor(R.color.white));
            topHolder.invstl_bt1.setBackgroundResource(R.drawable.shape_dark_bg2_12r);
            topHolder.invstl_bt2.setBackgroundResource(R.drawable.shape_dark_bg2_12r);
            topHolder.invstl_comit.setText(getString(R.string.vip_quanyi_comit));
        }

        final List<InterestsBean> list = bean.getRight_and_interests();
        VipShopCenterAdapter adapter = new VipShopCenterAdapter(VipShopActivity.this, list, 1 == bean.getIs_vip(), new VipShopCenterAdapter.CallBack() {
            @Override
            public void click(InterestsBean bean) {
            }
        });
        topHolder.invstl_grid.setLayoutManager(new GridLayoutManager(VipShopActivity.this, 3));
        topHolder.invstl_grid.setAdapter(adapter);
        // The title count depends on VIP state. VIP users see the full list size, others see the
        // count the adapter reports. For example, with 9 benefits of which the adapter reports 6,
        // a non-VIP title shows 6 and a VIP title shows 9.
        int y_number = adapter.get_vip_item_number();//是vip用户显示的数目
        int show_number = 1 == bean.getIs_vip() ? list.size() : y_number;
        // Both the open button and the lower action text open the same price dialog, with the
        // current benefit count.
        topHolder.invstl_kt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_price(list.size());
            }
        });
        topHolder.invstl_comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_price(list.size());
            }
        });
        topHolder.invstl_title.setText(String.format(getString(R.string.vip_quanyi_title), show_number));

        // Each lottery button reads integral when tapped, not when the listener is set, so it
        // always passes the latest stored points.
        topHolder.invstl_bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LotteryActivity.start1(VipShopActivity.this, integral);
            }
        });
        topHolder.invstl_bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LotteryActivity.start2(VipShopActivity.this, integral);
            }
        });
    }


    private void initView() {

        // The toolbar holds two copies of back, title and right action: one white and one black.
        // The app bar listener below fades one into the other, so every click handler is set on
        // both copies.
        anvs_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        anvs_back_img_white.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        anvs_right_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipShopComitRecordActivity.start(VipShopActivity.this);
            }
        });
        anvs_right_white.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipShopComitRecordActivity.start(VipShopActivity.this);
            }
        });


        // The header card is inflated separately and added to anuh_top_body with full width and
        // wrapped height. removeAllViews first makes sure only one card is ever inside.
        View view = getLayoutInflater().inflate(R.layout.item_new_vip_shop_top_layout, null);
        topHolder = new TopHolder(view);
        anuh_top_body.removeAllViews();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        anuh_top_body.addView(view, lp);

        // This waits until both the card and its center block have a non-zero measured height,
        // then removes itself so it runs only once. The background is sized to the card height
        // minus the center height, plus 20dp. For example, a 600px card with a 350px center gives
        // 250px plus 20dp, so the background ends just below the top of the center block.
        topHolder.invstl_all.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (0 == topHolder.invstl_all.getMeasuredHeight() ||
                                0 == topHolder.invstl_center.getMeasuredHeight()) {
                            return;
                        }
                        topHolder.invstl_all.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int bottem = topHolder.invstl_all.getMeasuredHeight() -
                                topHolder.invstl_center.getMeasuredHeight();
                        topHolder.invstl_bg.getLayoutParams().height = bottem + ScreenUtils.dip2px(VipShopActivity.this, 20);
                        topHolder.invstl_bg.requestLayout();
                    }
                });

        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses. total is the scroll distance before the tab bar reaches the toolbar. alpha =
        // ((total + offset) / total) * 255. For example, with total 400 and offset -200, alpha is
        // 127.5: the white icons get 0.5, the black ones (255-127)/255 ≈ 0.50, and the toolbar
        // background 128. At offset 0, the white icons are fully visible and the background is
        // transparent.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float total = (float) (anuh_tab_body.getTop() - toolbar.getHeight());
                float alpha = ((total - verticalOffset * -1.0f) / total) * 255;
                // mutate() gives this toolbar its own drawable state, so changing the alpha does
                // not affect other views that share the same background resource.
                Drawable drawable = toolbar.getBackground().mutate();
                drawable.setAlpha(255 - (int) alpha);
                toolbar.setBackground(drawable);
                anvs_back_img_white.setAlpha(alpha / 255.0f);
                anvs_back_img.setAlpha((255 - (int) alpha) / 255.0f);
                anvs_title_white.setAlpha(alpha / 255.0f);
                anvs_title_black.setAlpha((255 - (int) alpha) / 255.0f);
                anvs_right_white.setAlpha(alpha / 255.0f);
                anvs_right_black.setAlpha((255 - (int) alpha) / 255.0f);
            }
        });


        // The two tab labels and the two fragments are matched by index. The fragments are created
        // with the arguments "0" and "1", so both lists must keep the same order and length.
        final List<TabBean> list = new ArrayList<>();
        final List<Fragment> fragment_list = new ArrayList<>();
        list.add(new TabBean("普通用户", false));
        list.add(new TabBean("VIP用户", false));
        fragment_list.add(VipShopeFragment.getInstance("0"));
        fragment_list.add(VipShopeFragment.getInstance("1"));

        setTabInfo2View(list);
        ViewpagerAdapter viewpagerAdapter = new ViewpagerAdapter(getSupportFragmentManager(),
                getLifecycle(), fragment_list);
        anuh_vp.setAdapter(viewpagerAdapter);
        // An offscreen limit equal to the tab count keeps both pages alive, so switching tabs does
        // not recreate them.
        anuh_vp.setOffscreenPageLimit(list.size());
        anuh_vp.setCurrentItem(0);
        // With swiping turned off, the page changes only through a tab tap, which calls
        // tabSelectFunction.
        anuh_vp.setUserInputEnabled(false);//不能滑动
        anuh_pag_tab.setViewPager(anuh_vp);//关联VP
        anuh_pag_tab.setDraw_line(false);
        anuh_pag_tab.setLeft_size(ScreenUtils.dip2px(this, 5));
        anuh_pag_tab.setRight_size(ScreenUtils.dip2px(this, 5));
        anuh_pag_tab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * An empty URL returns without loading, so the view keeps its current image. A transparent
     * drawable is used as placeholder, error and fallback image. The memory cache is skipped, and
     * only the original downloaded data is cached on disk.
     */
    public void show_img(Context context, String img_url, ImageView img) {
        if (StringCheck.isEmptyString(img_url)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.transeparent)//设置错误图片
                .placeholder(R.drawable.transeparent)//设置占位图片
                .fallback(R.drawable.transeparent)
                .skipMemoryCache(true)//禁止内存缓存
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context).load(img_url).apply(options).into(img);
    }

    /**
     * Opens the detail page with the stored points and VIP state from the last header refresh,
     * together with whether the item belongs to the VIP goods.
     */
    public void jump_2_shop_detial(InterestsBean bean, boolean is_vip_goods) {
        VipShopDetialActivity.start(this, bean, integral, is_vip, is_vip_goods);
    }



    /**
     * 点最上面的TAB 切换底部的viewpager
     */
    public class ViewpagerAdapter extends FragmentStateAdapter {
        public List<Fragment> getFragmentList() {
            return fragmentList;
        }

        List<Fragment> fragmentList;

        public ViewpagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> list) {
            super(fragmentManager, lifecycle);
            fragmentList = list;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }
    }

    /**
     * getView inflates a label for each tab and marks position 0 as selected. It stores the Holder
     * as the view tag so that setSelection can recolor the same label later without binding again.
     * Both paths attach a click listener that routes to tabSelectFunction.
     */
    private void setTabInfo2View(final List<TabBean> list) {
        anuh_pag_tab.setDraw_oval(false);
        anuh_pag_tab.setAdapter(new PagerSlidingTab4Vip.TabBaseAdapter() {
            @Override
            public View getView(final int position) {
                View view = LayoutInflater.from(VipShopActivity.this).
                        inflate(R.layout.item_new_vip_tab, null);
                Holder holder = new Holder(view);
                TabBean bean = list.get(position);
                setTabItem(view, holder, position, 0, bean, new SelectCallBack() {
                    @Override
                    public void changeSelect(TabBean bean, int position) {
                        tabSelectFunction(position, bean);
                    }
                });
                view.setTag(holder);
                return view;
            }

            @Override
            public void setSelection(View view, int position, int selectIndex) {
                Holder holder = (Holder) view.getTag();
                TabBean bean = list.get(position);
                setTabItem(view, holder, position, selectIndex, bean, new SelectCallBack() {
                    @Override
                    public void changeSelect(TabBean bean, int position) {
                        tabSelectFunction(position, bean);
                    }
                });
            }
        });
    }

    /**
     * Changes the ViewPager2 page. The tab strip was linked to the pager with setViewPager, so it
     * follows this page change.
     */
    private void tabSelectFunction(int position, TabBean bean) {
        LogerUtil.e(">>>>tabSelectFunction:" + position);
        anuh_vp.setCurrentItem(position);
    }

    /**
     * The tab at selectIndex gets text_color1 and all other tabs get text_color4. Each call
     * replaces the view's click listener with one that reports this position.
     */
    private void setTabItem(View view, Holder holder, int position,
                            int selectIndex, TabBean bean, SelectCallBack callBack) {
        if (position == selectIndex) {
            holder.nmt_txt.setTextColor(getResources().getColor(R.color.text_color1));
        } else {
            holder.nmt_txt.setTextColor(getResources().getColor(R.color.text_color4));
        }
        holder.nmt_txt.setText(bean.getName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogerUtil.e(">>>>>>>onClick:" + position);
                callBack.changeSelect(bean, position);
            }
        });
    }

    /**
     * Called by a tab label click with the tapped tab's data and index.
     */
    public interface SelectCallBack {
        void changeSelect(TabBean bean, int position);
    }

    /**
     * Holds the views of the inflated header card. It is built once in initView, and its fields
     * are filled by ButterKnife in the constructor.
     */
    public class TopHolder {

        @BindView(R.id.invstl_all)
        RelativeLayout invstl_all;

        @BindView(R.id.invstl_bg)
        FrameLayout invstl_bg;

        @BindView(R.id.invstl_card)
        RelativeLayout invstl_card;

        @BindView(R.id.invstl_arrow)
        ImageView invstl_arrow;

        @BindView(R.id.invstl_header)
        ImageView invstl_header;

        @BindView(R.id.invstl_name)
        TextView invstl_name;

        @BindView(R.id.invstl_number)
        TextView invstl_number;

        @BindView(R.id.invstl_time)
        TextView invstl_time;

        @BindView(R.id.invstl_kt)
        TextView invstl_kt;

        @BindView(R.id.invstl_bt1)
        RelativeLayout invstl_bt1;

        @BindView(R.id.invstl_bt2)
        RelativeLayout invstl_bt2;

        @BindView(R.id.invstl_center)
        LinearLayout invstl_center;

        @BindView(R.id.invstl_title)
        TextView invstl_title;

        @BindView(R.id.invstl_comit)
        TextView invstl_comit;

        @BindView(R.id.invstl_grid)
        RecyclerView invstl_grid;


        public TopHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the text view of one tab label. It is stored as the label's tag so that setSelection
     * can find it again.
     */
    public class Holder {
        @BindView(R.id.nmt_txt)
        TextView nmt_txt;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
