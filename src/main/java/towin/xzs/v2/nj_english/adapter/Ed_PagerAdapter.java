/*
 * Feeds a fixed list of pre-built views to a ViewPager: each page is the list's own view, added to
 * the container when instantiated and removed when destroyed, and the view object itself is the
 * page key matched in isViewFromObject.
 */
package towin.xzs.v2.nj_english.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import towin.xzs.v2.Utils.CheckView2Add;

public class Ed_PagerAdapter extends PagerAdapter {

    private List<View> views;

    public Ed_PagerAdapter(List<View> views){
        this.views=views;
    }


    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // This runs before addView, which throws when the child already has a parent; the same
        // view objects are handed out again each time a page is re-instantiated.
        CheckView2Add.clean_view_parent(views.get(position));
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
