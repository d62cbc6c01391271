/*
 * Hosts a two-tab leaderboard. onViewCreated builds a tab strip from two TabBean entries and links
 * it to a NoScrollViewPager whose pages are child fragments. Tab views come from the strip
 * adapter's getView and are restyled through setSelection, both via setTabItem, whose click
 * listener calls tabSelectFunction. Tapping the first tab while its page is already showing opens
 * DataSelectDialog. A chosen month reloads the first child fragment, found by its pager tag, and
 * renames the first tab, and the new title is kept in tab_1_string so that later redraws of that
 * tab keep it.
 */
package towin.xzs.v2.work_exhibitio;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.View.NoScrollViewPager;
import towin.xzs.v2.View.PagerSlidingTabStripOrangeShape;
import towin.xzs.v2.base.BaseFragment;
import towin.xzs.v2.main.home.newview.bean.TabBean;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.work_exhibitio.bean.DataItemBean;
import towin.xzs.v2.work_exhibitio.dialog.DataSelectDialog;

public class ExhibitionSortListFragment extends BaseFragment {
    ViewHolder holder;
    DataSelectDialog dataSelect;
    /**
     * Title chosen for the first tab. It stays unset until a month is picked, and until then
     * setTabItem falls back to the TabBean name.
     */
    String tab_1_string;

    public ExhibitionSortListFragment() {
        super();
    }

    public static ExhibitionSortListFragment getInstance() {
        ExhibitionSortListFragment fragment = new ExhibitionSortListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuses a view the fragment already holds; it is detached from any old parent so the
        // container can attach it again.
        View view = getView();

        if (view == null) {

            view = inflater.inflate(R.layout.exhibition_sort_list, null);

        }

        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        holder = new ViewHolder(view);
        List<TabBean> list = new ArrayList<>();
        list.add(new TabBean("本月热榜", 0));
        list.add(new TabBean("勤奋榜", 0));
        setTabInfo2View(holder, list);

        // With a limit of 2 and only two pages, both pages stay created once they have been made.
        holder.esl_viewpager.setOffscreenPageLimit(2);
        // tab1CallReload later searches this same fragment manager for the first page by its tag.
        holder.esl_viewpager.setAdapter(new ViewpagerAdapter(getFragmentManager()));
        holder.esl_tabstrip.setViewPager(holder.esl_viewpager);

    }

    private void showDataSelect() {

        // Prevents a second dialog from opening over one that is showing; a closed dialog is
        // replaced by a fresh one.
        if (dataSelect != null && dataSelect.isShowing()) {
            return;
        }

        dataSelect = new DataSelectDialog(getActivity(), new DataSelectDialog.CallBack() {
            @Override
            public void select(DataItemBean item) {
                //fragment通信处理
                tab1CallReload(item);
                // The reload runs before the rename; month 5, for example, gives the title "5月热榜".
                setDataString2TabAt1(item.getMonth() + "月热榜");
            }
        });
        dataSelect.show();

    }

    //Tab标题设置数据
    public void setDataString2TabAt1(String result) {
        // Rebinds from the fragment's current view when holder has not been set yet.
        if (holder == null) {
            holder = new ViewHolder(getView());
        }
        if (holder == null) {
            return;
        }
        // Edits the live tab view for position 0 directly. If any view along the way is missing,
        // the method returns without storing the title, so tab_1_string is saved only once the
        // text is actually shown.
        View view = holder.esl_tabstrip.getChildViewAt(0);
        if (view == null) {
            return;
        }
        TextView mTxt = (TextView) view.findViewById(R.id.nmt_txt);
        if (mTxt == null) {
            return;
        }
        mTxt.setText(result);
        tab_1_string = result;
    }

    private void setTabInfo2View(final ViewHolder holder, final List<TabBean> list) {
        holder.esl_tabstrip.setDraw_oval(false);
        holder.esl_tabstrip.setAdapter(new PagerSlidingTabStripOrangeShape.TabBaseAdapter() {
            @Override
            public View getView(int position) {
                // Each tab is built once, styled as if tab 0 were selected (selectedPosition 0).
                // Its Holder is stored in the tag for setSelection to reuse.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_exhibition_sort_tab, null);
                Holder holder = new Holder(view);
                setTabItem(view, holder, position, 0, list.get(position), new SelectCallBack() {
                    @Override
                    public void changeSelect(TabBean item, int position) {
                        tabSelectFunction(position);
                    }
                });
                view.setTag(holder);
                return view;
            }

            @Override
            public void setSelection(View view, int position, int currentPosition) {
                // Restyles an existing tab against the strip's current position; the click
                // listener is replaced on each call with one for the same position.
                Holder holder = (Holder) view.getTag();
                setTabItem(view, holder, position, currentPosition, list.get(position), new SelectCallBack() {
                    @Override
                    public void changeSelect(TabBean item, int position) {
                        tabSelectFunction(position);
                    }
                });
            }
        });
    }


    private void setTabItem(View view, Holder holder, final int position, int selectedPosition, final TabBean item, final SelectCallBack callBack) {

        // The selected tab's text is white; every other tab uses text_color4.
        if (position == selectedPosition) {
            holder.nmt_txt.setTextColor(getResources().getColor(R.color.white));
        } else {
            holder.nmt_txt.setTextColor(getResources().getColor(R.color.text_color4));
        }

        //箭头处理
        if (position == 0) {
            // Only tab 0 shows an arrow, and only while it is selected; every other tab hides it.
            if (position == selectedPosition) {
                holder.nmt_arrow.setVisibility(View.VISIBLE);
            } else {
                holder.nmt_arrow.setVisibility(View.GONE);
            }
        } else {
            holder.nmt_arrow.setVisibility(View.GONE);
        }

        //字体设置
        if (position == 0) {
            // Once a month has been picked, tab 0 shows that title, so a redraw does not revert it
            // to its TabBean name.
            if (!StringCheck.isEmptyString(tab_1_string)) {
                holder.nmt_txt.setText(tab_1_string);
            } else {
                holder.nmt_txt.setText(item.getName());
            }
        } else {
            holder.nmt_txt.setText(item.getName());
        }

        // position and item are captured as finals, so each tab reports its own index.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogerUtil.e(">>>>>>>onClick:" + position);
                callBack.changeSelect(item, position);
            }
        });

    }

    public static class Holder {

        @BindView(R.id.nmt_txt)
        TextView nmt_txt;
        @BindView(R.id.nmt_arrow)
        ImageView nmt_arrow;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 点击触发事件
     */
    private void tabSelectFunction(int position) {
        LogerUtil.e(">>>>tabSelectFunction:" + position);
        // The current page is read before switching. As a result the dialog opens only on a second
        // tap of tab 0 while page 0 is showing, and tapping tab 0 from page 1 just switches pages.
        if (position == 0 && holder.esl_viewpager.getCurrentItem() == 0) {
            showDataSelect();
        }
        holder.esl_viewpager.setCurrentItem(position);

    }

    public class ViewpagerAdapter extends FragmentPagerAdapter {

        public ViewpagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {

            // Returns a new instance on each call; FragmentPagerAdapter asks for one only when no
            // fragment with that page's tag exists yet.
            if (position == 0) {
                return ExhibitionSortListChild1Fragment.getInstance();
            } else if (position == 1) {
                return ExhibitionSortListChild2Fragment.getInstance();
            } else if (position == 2) {
                return ExhibitionSortListChild3Fragment.getInstance();
            }
            return ExhibitionSortListChild1Fragment.getInstance();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Parcelable saveState() {
            // Returns null, so the adapter adds no state of its own to what the pager saves.
            return null;
        }

        @Override
        public int getCount() {
            // Two pages, matching the two tabs added in onViewCreated.
            return 2;
        }
    }

    /**
     * ---------------------------fragment 通信 -------------------------------
     */

    public String makeFragmentName(int viewId, long index) {
        // Rebuilds the tag that FragmentPagerAdapter gives each page it adds: the container id,
        // then the item id, which by default is the position. For a pager with id 123 and index 0,
        // the result is "android:switcher:123:0".
        return "android:switcher:" + viewId + ":" + index;
    }

    private void tab1CallReload(DataItemBean item) {
        if (holder == null) {
            holder = new ViewHolder(getView());
        }
        if (holder == null) {
            return;
        }

        FragmentManager fm = getFragmentManager();
        // Looks up page 0 in the manager that was passed to the pager adapter, so the lookup finds
        // the first child only if that page has been created.
        Fragment fragment = fm.findFragmentByTag(makeFragmentName(holder.esl_viewpager.getId(), 0));

        LogerUtil.e("--------fragment:" + fragment);
        // The type check guards the cast. When no match is found, the chosen month is not applied
        // here, though the caller still changes the tab title.
        if (fragment != null && fragment instanceof ExhibitionSortListChild1Fragment) {
            ((ExhibitionSortListChild1Fragment) fragment).loadInfoByCtrl(item.getDate(), item.getRange());
        }

    }

    static class ViewHolder {
        @BindView(R.id.esl_tabstrip)
        PagerSlidingTabStripOrangeShape esl_tabstrip;
        @BindView(R.id.esl_viewpager)
        NoScrollViewPager esl_viewpager;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface SelectCallBack {
        void changeSelect(TabBean item, int position);
    }

}
