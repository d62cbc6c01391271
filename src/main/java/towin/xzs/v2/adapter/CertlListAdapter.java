/*
 * Feeds a horizontal list with one image cell per certificate, loading each certificate's url into
 * its cell through GlideUtil. Cells are recycled through a tagged holder. A cell's layout is
 * inflated once, and later binds only swap the image.
 */
package towin.xzs.v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.bean.CertResultBean;

public class CertlListAdapter extends BaseAdapter {

    private Context context;
    private List<CertResultBean.DataBean.CertBean> certBeanList;

    public CertlListAdapter(Context context, List<CertResultBean.DataBean.CertBean> certBeanList) {
        this.context = context;
        this.certBeanList = certBeanList;
    }

    @Override
    public int getCount() {
        return certBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled cell is available, so one is inflated and its
        // ImageView cached in the tag. Otherwise the cached holder is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cert_hon, null);
            holder.mImage = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GlideUtil.displayImage(context, certBeanList.get(position).getUrl(), holder.mImage, R.mipmap.icon_img_defult);

        return convertView;
    }

    /**
     * Caches the single ImageView so recycled cells skip findViewById.
     */
    private static class ViewHolder {
        private ImageView mImage;
    }
}
