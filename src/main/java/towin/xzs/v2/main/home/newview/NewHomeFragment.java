/*
 * Runs the home screen: a horizontal tab strip above a ViewPager of child pages, an avatar button,
 * and a banner that slides in for a match in progress. onCreateView builds the ButterKnife-bound
 * ViewHolder and the presenter; onViewCreated shows one fixed tab, then asks the presenter for the
 * tab list. Replies arrive in success. The tab reply rebuilds the strip and the pages and only
 * then requests the ongoing match. That reply fills the banner and shows it after a delay. Tapping
 * a tab moves the pager, and swiping a page moves the tab highlight.
 */
package towin.xzs.v2.main.home.newview;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.ScrollTextView;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.live.LiveV2Activity;
import towin.xzs.v2.login.LoginActivity;
import towin.xzs.v2.main.home.newview.bean.OngoingBean;
import towin.xzs.v2.main.home.newview.bean.OngoingResult;
import towin.xzs.v2.main.home.newview.bean.TabBean;
import towin.xzs.v2.main.home.newview.bean.TabResultBean;
import towin.xzs.v2.main.my.SelfActivity;
import towin.xzs.v2.nj_english.StringCheck;

public class NewHomeFragment extends Fragment implements HttpView {
    View rootView;
    ViewHolder holder;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructs the
     * fragment. It is used only to delay the banner.
     */
    Handler handler = new Handler();
    List<NewHomeChildFragment> fragmentList;
    private Presenter presenter;
    NhTabAdapter tabAdapter;
    ViewpagerAdapter adapter;
    /**
     * Slides the ongoing-match banner in from the right. The guards skip the work when the view or
     * the banner is gone or the fragment is detached, because the post may fire 1.5 s after it was
     * scheduled.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (holder == null) return;
            if (holder.fnh_going_body == null) return;
            if (isDetached()) return;
            holder.fnh_going_body.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.right_in);
            animation.setInterpolator(new DecelerateInterpolator());
            holder.fnh_going_body.startAnimation(animation);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's own layout params are not applied against the
        // container.
        rootView = inflater.inflate(R.layout.fragment_new_home, null);
        holder = new ViewHolder(rootView);
        // The presenter reports results back through the HttpView callbacks on this fragment.
        presenter = new PresenterImpl(this, getContext());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the root by the status bar height so content starts below the status bar.
        holder.fnh_root.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        holder.fnh_hlist.setLayoutManager(manager);
        List<TabBean> list = new ArrayList<>();
        // A single built-in tab with id "0" is shown until the server list replaces it in success.
        TabBean discover = new TabBean("发现", "0");
        list.add(discover);
        tabAdapter = new NhTabAdapter(getContext(), list, new NhTabAdapter.SelectCallBack() {
            @Override
            public void changeSelect(final TabBean bean, final int position) {
                // Taps are ignored until setPagerChild has attached an adapter.
                if (holder.swipe_target.getAdapter() == null) return;
                holder.swipe_target.setCurrentItem(position);
                // This is the pager's child at that index, which is passed so the page can scroll
                // itself back to the top.
                View view = holder.swipe_target.getChildAt(position);
                // Takes the fragment at the now-current page.
                NewHomeChildFragment f = adapter.getFragments().get(holder.swipe_target.getCurrentItem());
                f.scoll2top(view);
            }
        });
        holder.fnh_hlist.setAdapter(tabAdapter);
        // The pages use the child fragment manager, so they are built only while the fragment is
        // attached.
        if (isAdded()) {
            setPagerChild(list);
            getTabInfoFromNet();
        }

    }

    /**
     * The reply comes back in success with from equal to Constants.FROM.HOME_MATCH.
     */
    public void getTabInfoFromNet() {
        if (presenter == null) return;
        presenter.home_match();
    }

    private void getOnGoing() {
        if (presenter == null) return;
        presenter.ongoing();
    }

    /**
     * Also refreshes the tabs. A tap opens the profile screen for a result when the user is logged
     * in, and the login screen otherwise. The default header icon shows while the URL loads or
     * when it fails.
     */
    public void setHead(String url) {
        getTabInfoFromNet();
        holder.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().isLogin()) {
                    ActivityUtil.gotoActivityForResult(getActivity(), SelfActivity.class, null, SelfActivity.REQUEST_CODE);
                } else {
                    ActivityUtil.gotoActivity(getContext(), LoginActivity.class, null);
                }
            }
        });
        GlideUtil.displayImage(getContext(), url, holder.head, R.mipmap.icon_header_defult);
    }

    /**
     * Does nothing until the pages have been built at least once.
     */
    public void change2First() {
        if (fragmentList == null) return;
        if (holder == null) return;
        if (holder.swipe_target == null) return;
        holder.swipe_target.setCurrentItem(0);
    }

    /**
     * Creates one child page per tab, passing the tab id and its index. Setting the offscreen
     * limit to the page count keeps every page alive once created. For example, 4 tabs keep all 4
     * pages in memory. A later call reuses the adapter, swaps in the new list and notifies it.
     */
    private void setPagerChild(List<TabBean> list) {
        fragmentList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            NewHomeChildFragment f = NewHomeChildFragment.getInstance(list.get(i).getId(), i);
            fragmentList.add(f);
        }
        holder.swipe_target.setOffscreenPageLimit(fragmentList.size());
        if (adapter == null) {
            adapter = new ViewpagerAdapter(getChildFragmentManager(), fragmentList);
            holder.swipe_target.setAdapter(adapter);
        } else {
            adapter.setFragments(fragmentList);
            adapter.notifyDataSetChanged();
        }
        // Copies each pager page change to the tab strip's highlight.
        holder.swipe_target.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabAdapter.setSelectposition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void end(String from) {

    }

    @Override
    public void error(String from, String error) {

    }

    @Override
    public void success(String result, String from) {
        Gson gPublic = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        // The tab reply replaces the strip's data and the pages, then requests the ongoing match.
        // Posting that request queues it behind the current message.
        if (from == Constants.FROM.HOME_MATCH) {
            TabResultBean data = gPublic.fromJson(result, TabResultBean.class);
            if (data == null) return;
            List<TabBean> list = data.getData();
            if (list == null) return;
            tabAdapter.setNewData(list);
            setPagerChild(list);
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    getOnGoing();
                }
            });

        } else if (from == Constants.FROM.HOME_ON_GOING) {
            OngoingResult ongoingResult = gPublic.fromJson(result, OngoingResult.class);
            // A reply with no parsable body hides the banner.
            if (ongoingResult == null) {
                if (holder != null) {
                    if (holder.fnh_going_body != null) {
                        holder.fnh_going_body.setVisibility(View.GONE);
                    }
                }
                return;
            }
            OngoingBean bean = ongoingResult.getData();
            showLivingMatch(bean);
        }
    }

    /**
     * Passes the match fields to the live screen. pull_url is added only when it is non-empty, so
     * the live screen sees it as absent otherwise.
     */
    private void setOngoingClick(OngoingBean data) {
        Bundle bundle = new Bundle();
        bundle.putString("studentID", data.getStudent_id());
        bundle.putString("matchID", data.getMatch_id());
        bundle.putString("stage_id", data.getStage_id());
        if (!StringCheck.isEmptyString(data.getPull_url())) {
            bundle.putString("pull_url", data.getPull_url());
        }
        bundle.putString("match_type", data.getMatch_type());
        ActivityUtil.gotoActivity(getActivity(), LiveV2Activity.class, bundle);
    }

    /**
     * Hides the banner first, so a null match leaves it hidden. Otherwise it fills the title and
     * the living GIF, then shows the banner 1500 ms later. Removing the callback first keeps only
     * one delayed show pending when replies repeat.
     */
    private void showLivingMatch(final OngoingBean bean) {
        if (holder != null)
            if (holder.fnh_going_body != null)
                holder.fnh_going_body.setVisibility(View.GONE);
        if (bean == null) return;
        holder.gb_title.setText(bean.getText());
        GlideUtil.loadGif(getActivity(), R.drawable.living, holder.gb_img);
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1500);
        holder.fnh_going_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOngoingClick(bean);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending banner show so that it cannot run against a view that has been torn
        // down.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * ButterKnife fills these fields through NewHomeFragment$ViewHolder_ViewBinding, which it
     * locates by this nested class's binary name.
     */
    static class ViewHolder {
        @BindView(R.id.fnh_hlist)
        RecyclerView fnh_hlist;
        @BindView(R.id.head)
        CircleImageView head;
        @BindView(R.id.swipe_target)
        ViewPager swipe_target;
        @BindView(R.id.fnh_root)
        LinearLayout fnh_root;
        @BindView(R.id.fnh_going_body)
        RelativeLayout fnh_going_body;
        @BindView(R.id.gb_title)
        ScrollTextView gb_title;
        @BindView(R.id.gb_img)
        ImageView gb_img;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Serves the current fragment list to the pager. It is built to let a new list fully replace
     * the old pages.
     */
    public class ViewpagerAdapter extends FragmentPagerAdapter {
        private List<NewHomeChildFragment> fragments;

        public List<NewHomeChildFragment> getFragments() {
            return fragments;
        }

        /**
         * The caller must call notifyDataSetChanged afterwards for the pager to rebuild.
         */
        public void setFragments(List<NewHomeChildFragment> fragments) {
            this.fragments = fragments;
        }

        public ViewpagerAdapter(FragmentManager fm, List<NewHomeChildFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags a fragment with its item id. Using the instance's identity
            // hash gives a new fragment a new tag, so an old fragment at the same position is not
            // reused in its place.
            return System.identityHashCode(fragments.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // A fragment that is no longer in the list reports POSITION_NONE. On
            // notifyDataSetChanged the pager then removes it and asks getItem for the replacement.
            return fragments.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
