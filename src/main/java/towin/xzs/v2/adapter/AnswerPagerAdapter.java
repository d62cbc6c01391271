/*
 * Supplies a ViewPager with pages taken from a list of prebuilt views, so paging only attaches
 * them to the container and detaches them again. Each view also serves as its own page key, and
 * isViewFromObject checks that key by identity.
 */
package towin.xzs.v2.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AnswerPagerAdapter extends PagerAdapter {
    private List<View> views;

    public AnswerPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(views.get(position));
        // Runs the AutoUtils scaling over the container after each attach.
        AutoUtils.autoSize(container);
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
