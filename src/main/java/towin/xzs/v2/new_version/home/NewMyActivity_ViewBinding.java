package towin.xzs.v2.new_version.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class NewMyActivity_ViewBinding implements Unbinder {
  private NewMyActivity target;

  public NewMyActivity_ViewBinding(NewMyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewMyActivity_ViewBinding(NewMyActivity target, View source) {
    this.target = target;

    target.anm_header = Utils.findRequiredViewAsType(source, R.id.anm_header, "field 'anm_header'", CircleImageView.class);
    target.anm_name = Utils.findRequiredViewAsType(source, R.id.anm_name, "field 'anm_name'", TextView.class);
    target.anm_gz_bd = Utils.findRequiredViewAsType(source, R.id.anm_gz_bd, "field 'anm_gz_bd'", RelativeLayout.class);
    target.anm_gz_count = Utils.findRequiredViewAsType(source, R.id.anm_gz_count, "field 'anm_gz_count'", TextView.class);
    target.anm_zan_count = Utils.findRequiredViewAsType(source, R.id.anm_zan_count, "field 'anm_zan_count'", TextView.class);
    target.anm_guanzhu_count = Utils.findRequiredViewAsType(source, R.id.anm_guanzhu_count, "field 'anm_guanzhu_count'", TextView.class);
    target.anm_fensi_count = Utils.findRequiredViewAsType(source, R.id.anm_fensi_count, "field 'anm_fensi_count'", TextView.class);
    target.anm_view_count = Utils.findRequiredViewAsType(source, R.id.anm_view_count, "field 'anm_view_count'", TextView.class);
    target.anm_bd1 = Utils.findRequiredViewAsType(source, R.id.anm_bd1, "field 'anm_bd1'", RelativeLayout.class);
    target.anm_bd1_count = Utils.findRequiredViewAsType(source, R.id.anm_bd1_count, "field 'anm_bd1_count'", TextView.class);
    target.anm_bd2 = Utils.findRequiredViewAsType(source, R.id.anm_bd2, "field 'anm_bd2'", RelativeLayout.class);
    target.anm_bd2_count = Utils.findRequiredViewAsType(source, R.id.anm_bd2_count, "field 'anm_bd2_count'", TextView.class);
    target.anm_bd3 = Utils.findRequiredViewAsType(source, R.id.anm_bd3, "field 'anm_bd3'", RelativeLayout.class);
    target.anm_bd4 = Utils.findRequiredViewAsType(source, R.id.anm_bd4, "field 'anm_bd4'", RelativeLayout.class);
    target.anm_vip_txt = Utils.findRequiredViewAsType(source, R.id.anm_vip_txt, "field 'anm_vip_txt'", TextView.class);
    target.anm_work_list = Utils.findRequiredViewAsType(source, R.id.anm_work_list, "field 'anm_work_list'", RecyclerView.class);
    target.anm_vip_bd = Utils.findRequiredViewAsType(source, R.id.anm_vip_bd, "field 'anm_vip_bd'", RelativeLayout.class);
    target.anm_work_bd = Utils.findRequiredViewAsType(source, R.id.anm_work_bd, "field 'anm_work_bd'", RelativeLayout.class);
    target.anm_work_more = Utils.findRequiredViewAsType(source, R.id.anm_work_more, "field 'anm_work_more'", LinearLayout.class);
    target.anm_lab2 = Utils.findRequiredViewAsType(source, R.id.anm_lab2, "field 'anm_lab2'", LinearLayout.class);
    target.anm_lab3 = Utils.findRequiredViewAsType(source, R.id.anm_lab3, "field 'anm_lab3'", LinearLayout.class);
    target.mcb_home = Utils.findRequiredViewAsType(source, R.id.mcb_home, "field 'mcb_home'", ImageView.class);
    target.mcb_img = Utils.findRequiredViewAsType(source, R.id.mcb_img, "field 'mcb_img'", ImageView.class);
    target.mcb_send = Utils.findRequiredViewAsType(source, R.id.mcb_send, "field 'mcb_send'", FrameLayout.class);
    target.main_ctrl_body = Utils.findRequiredViewAsType(source, R.id.main_ctrl_body, "field 'main_ctrl_body'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewMyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anm_header = null;
    target.anm_name = null;
    target.anm_gz_bd = null;
    target.anm_gz_count = null;
    target.anm_zan_count = null;
    target.anm_guanzhu_count = null;
    target.anm_fensi_count = null;
    target.anm_view_count = null;
    target.anm_bd1 = null;
    target.anm_bd1_count = null;
    target.anm_bd2 = null;
    target.anm_bd2_count = null;
    target.anm_bd3 = null;
    target.anm_bd4 = null;
    target.anm_vip_txt = null;
    target.anm_work_list = null;
    target.anm_vip_bd = null;
    target.anm_work_bd = null;
    target.anm_work_more = null;
    target.anm_lab2 = null;
    target.anm_lab3 = null;
    target.mcb_home = null;
    target.mcb_img = null;
    target.mcb_send = null;
    target.main_ctrl_body = null;
  }
}
