/*
 * Wires SelfActivity to its layout. The constructor looks up twenty views and stores them in the
 * activity's fields, then attaches click listeners to four layout rows, each of which forwards to
 * target.onClick with the tapped view. Every lookup is optional, so an id missing from the layout
 * leaves its field null and its row without a listener rather than failing. The four row views are
 * kept in fields of this binder so unbind can detach their listeners. unbind may run only once,
 * and it nulls every field the constructor set.
 */
package towin.xzs.v2.main.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class SelfActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks the bindings as already released.
     */
    private SelfActivity target;

    /**
     * These four hold the rows that received listeners, so unbind can detach them; each stays null
     * when its id is absent from the layout.
     */
    private View viewAreaLayout;
    private View viewChangeNickLayout;
    private View viewSexLayout;
    private View viewHeadLayout;

    /**
     * Searches the activity's whole window decor view, so the content view must already be set
     * before this runs, or every optional lookup comes back null.
     */
    public SelfActivity_ViewBinding(SelfActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id; target is final because the anonymous listeners
     * below capture it.
     */
    public SelfActivity_ViewBinding(final SelfActivity target, View source) {
        this.target = target;

        View view;
        // findOptionalViewAsType returns null for a missing id instead of throwing, and fails only
        // if the found view is not of the requested class.
        target.head = Utils.findOptionalViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);//头像
        target.nickName = Utils.findOptionalViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);//昵称
        target.sex = Utils.findOptionalViewAsType(source, R.id.sex, "field 'sex'", TextView.class);//性别
        target.areaText = Utils.findOptionalViewAsType(source, R.id.areaText, "field 'areaText'", TextView.class);//地区
        target.my_bd = Utils.findOptionalViewAsType(source, R.id.my_bd, "field 'my_bd'", LinearLayout.class);//绑定 手机号 邮箱 微信 支付宝
        target.my_shengri = Utils.findOptionalViewAsType(source, R.id.my_shengri, "field 'my_shengri'", RelativeLayout.class);//账号 - 生日
        target.my_shengri_txt = Utils.findOptionalViewAsType(source, R.id.my_shengri_txt, "field 'my_shengri_txt'", TextView.class);//账号 - 生日
        target.my_fengmiantu = Utils.findOptionalViewAsType(source, R.id.my_fengmiantu, "field 'my_fengmiantu'", RelativeLayout.class);//账号 - 封面图
        target.my_fengmiantu_count = Utils.findOptionalViewAsType(source, R.id.my_fengmiantu_count, "field 'my_fengmiantu_count'", TextView.class);//账号 - 封面图 - 下面的灰色文字
        target.my_gerenjianjie = Utils.findOptionalViewAsType(source, R.id.my_gerenjianjie, "field 'my_gerenjianjie'", RelativeLayout.class);//个人简介
        target.my_my_gerenjianjie_txt = Utils.findOptionalViewAsType(source, R.id.my_my_gerenjianjie_txt, "field 'my_my_gerenjianjie_txt'", TextView.class);//个人简介（的内容）
        target.my_show_age= Utils.findOptionalViewAsType(source, R.id.my_show_age, "field 'my_show_age'", RelativeLayout.class);//显示年龄
        target.my_show_age_switch = Utils.findOptionalViewAsType(source, R.id.my_show_age_switch, "field 'my_show_age_switch'", ToggleButton.class);//显示年龄 开关
        target.my_show_region= Utils.findOptionalViewAsType(source, R.id.my_show_region, "field 'my_show_region'", RelativeLayout.class);//显示地区
        target.my_show_region_switch = Utils.findOptionalViewAsType(source, R.id.my_show_region_switch, "field 'my_show_region_switch'", ToggleButton.class);//显示地区 开关
        target.my_show_timeline= Utils.findOptionalViewAsType(source, R.id.my_show_timeline, "field 'my_show_timeline'", RelativeLayout.class);//时间线
        target.my_show_timeline_switch = Utils.findOptionalViewAsType(source, R.id.my_show_timeline_switch, "field 'my_show_timeline_switch'", ToggleButton.class);//时间线 开关
        target.my_gerenzhuye = Utils.findOptionalViewAsType(source, R.id.my_gerenzhuye, "field 'my_gerenzhuye'", RelativeLayout.class);//我的个人主页
        target.my_gerenzhuye_txt = Utils.findOptionalViewAsType(source, R.id.my_gerenzhuye_txt, "field 'my_gerenzhuye_txt'", TextView.class);//gerenzhuyeURLtxt
        target.my_erweima = Utils.findOptionalViewAsType(source, R.id.my_erweima, "field 'my_erweima'", RelativeLayout.class);//我的二维码


        // Reuses the one local view for each row: find it, remember it in its field, then attach a
        // listener.
        view = source.findViewById(R.id.areaLayout);//地区
        if (view != null) {
            viewAreaLayout = view;
            // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs,
            // so a fast double tap reaches target.onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    // All four rows share this one handler, which must tell them apart by
                    // clickedView's id.
                    target.onClick(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.changeNickLayout);//修改昵称
        if (view != null) {
            viewChangeNickLayout = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.sexLayout);//修改性别
        if (view != null) {
            viewSexLayout = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.headLayout);//修改头像
        if (view != null) {
            viewHeadLayout = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
        }

    }

    @Override
    public void unbind() {
        // Reading target and then nulling it first makes a second unbind throw instead of silently
        // repeating the work.
        SelfActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views of the layout being
        // released.
        target.head = null;
        target.nickName = null;
        target.sex = null;
        target.areaText = null;
        target.my_bd = null;
        target.my_shengri = null;
        target.my_shengri_txt = null;
        target.my_fengmiantu = null;
        target.my_fengmiantu_count = null;
        target.my_gerenjianjie = null;
        target.my_my_gerenjianjie_txt = null;
        target.my_show_age = null;
        target.my_show_age_switch = null;
        target.my_show_region = null;
        target.my_show_region_switch = null;
        target.my_show_timeline = null;
        target.my_show_timeline_switch = null;
        target.my_gerenzhuye = null;
        target.my_gerenzhuye_txt = null;
        target.my_erweima = null;

        // Removing each listener breaks the link from the view back to the activity that the
        // anonymous listener holds.
        if (viewAreaLayout != null) {
            viewAreaLayout.setOnClickListener(null);
            viewAreaLayout = null;
        }
        if (viewChangeNickLayout != null) {
            viewChangeNickLayout.setOnClickListener(null);
            viewChangeNickLayout = null;
        }
        if (viewSexLayout != null) {
            viewSexLayout.setOnClickListener(null);
            viewSexLayout = null;
        }
        if (viewHeadLayout != null) {
            viewHeadLayout.setOnClickListener(null);
            viewHeadLayout = null;
        }
    }
}
