/*
 * PagerAdapter that inflates a fresh main_item_banner view for every page and uses that view as
 * the page key. instantiateItem loads the picture with GlideUtil, decides the caption and attaches
 * the tap handler, and destroyItem detaches the same view. getItemPosition is not overridden, so
 * PagerAdapter's default leaves pages already built in place after notifyDataSetChanged.
 */
package towin.xzs.v2.main.home.newview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.main.home.newview.bean.MeunBean;
import towin.xzs.v2.nj_english.StringCheck;

/**
 * Pages of a home banner, one picture per entry. With show_header the entry's name is shown over
 * its picture (banners with a margin); full-width banners show the picture alone. A tap hands
 * the entry to the CallBack.
 */
public class BannerViewPagerAdapter extends PagerAdapter {

    public interface CallBack {
        void click(MeunBean banner);
    }

    private Context context;
    private boolean show_header;
    private List<MeunBean> list;
    private CallBack callBack;

    public BannerViewPagerAdapter(Context context, boolean show_header, List<MeunBean> list, CallBack callBack) {
        this.context = context;
        this.show_header = show_header;
        this.list = list;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This check works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated with attachToRoot false and added by hand below, because ViewPager
        // expects instantiateItem itself to place the page in the container.
        View view = LayoutInflater.from(context).inflate(R.layout.main_item_banner, container, false);
        final MeunBean banner = list.get(position);
        ImageView img = view.findViewById(R.id.img);
        TextView name = view.findViewById(R.id.name);
        GlideUtil.displayImage(context, banner.getImage(), img, R.drawable.transeparent);
        // The caption needs both show_header and a name; with show_header false, even a named
        // entry shows no caption.
        if (show_header && !StringCheck.isEmptyString(banner.getName())) {
            name.setText(banner.getName());
            name.setVisibility(View.VISIBLE);
        } else {
            name.setVisibility(View.GONE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callBack makes taps do nothing.
                if (callBack != null) callBack.click(banner);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
