/*
 * Builds the message screen as a ViewPager with one NoticeMsgFragment per entry of TABS, joined to
 * a PagerSlidingTabStrip whose tab views are made here. Each tab's count view is stored in numbers
 * when the strip builds it, so setNumer2ViewTab can update the praise and comment badges at any
 * later time. The all-read button looks up each page's fragment by its pager tag, calls clean_read
 * on it, then clears both badges. The first page shown comes from the type extra given to start.
 */
package towin.xzs.v2.match;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.View.PagerSlidingTabStrip;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.course.view.CountHelper;

/**
 * 我的消息互动: three pages (all, praise, comment) of NoticeMsgFragment; the praise and comment
 * tabs show their unread counts; "all read" marks every page's rows read.
 */
public class NoticeMsgActivity extends BaseActivity {
    /**
     * The order of the titles fixes the page indexes 0, 1 and 2 that the type extra, numbers and
     * setNumer2ViewTab all rely on.
     */
    private static final String[] TABS = {"全部", "赞", "评论"};

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.nm_all_read)
    TextView nm_all_read;
    @BindView(R.id.nm_tabstrip)
    PagerSlidingTabStrip nm_tabstrip;
    @BindView(R.id.nm_pager)
    ViewPager nm_pager;
    /**
     * Entries stay null until the strip calls getView for that tab, which is why setNumber checks
     * for null.
     */
    private final TextView[] numbers = new TextView[TABS.length];

    /**
     * type "praise" or "comment" opens on that page, anything else on all.
     */
    public static void start(FragmentActivity activity, String type) {
        Intent intent = new Intent(activity, NoticeMsgActivity.class);
        // Read back at the end of onCreate to choose the first page.
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_msg);
        // Must follow setContentView, since the BindView fields are looked up in the inflated
        // layout and stay null before it.
        ButterKnife.bind(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nm_all_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < TABS.length; i++) {
                    // Relies on makeFragmentName giving the tag FragmentPagerAdapter used for page
                    // i; a page with no fragment yields null, which the instanceof check skips.
                    Fragment f = getSupportFragmentManager().findFragmentByTag(makeFragmentName(nm_pager.getId(), i));
                    if (f instanceof NoticeMsgFragment) {
                        ((NoticeMsgFragment) f).clean_read(v);
                    }
                }
                // Passing 0 for both blanks the badges, since setNumber turns zero into empty
                // text.
                setNumer2ViewTab(0, 0);
            }
        });
        nm_tabstrip.setAdapter(new PagerSlidingTabStrip.TabBaseAdapter() {
            @Override
            public View getView(final int position) {
                // A null parent means the root layout params of the item layout are not applied on
                // inflation.
                View view = LayoutInflater.from(NoticeMsgActivity.this).inflate(R.layout.item_4teacher_tab_layout, null);
                ((TextView) view.findViewById(R.id.i4tt_txt)).setText(TABS[position]);
                // A rebuilt tab replaces the stored view, so later badge updates reach the view on
                // screen.
                numbers[position] = view.findViewById(R.id.i4tt_txt_number);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nm_pager.setCurrentItem(position);
                    }
                });
                // Colours the new tab at once, so the page already current when the strip builds
                // its tabs shows as selected.
                setSelection(view, position, nm_pager.getCurrentItem());
                return view;
            }

            @Override
            public void setSelection(View view, int position, int selectedPosition) {
                ((TextView) view.findViewById(R.id.i4tt_txt)).setTextColor(getResources().getColor(
                        position == selectedPosition ? R.color.text_color1 : R.color.text_color3));
            }
        });
        nm_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when no fragment exists under the page's
                // tag, so the all-read loop may find fragments restored from saved state rather
                // than made here.
                return NoticeMsgFragment.getInstance(position);
            }

            @Override
            public int getCount() {
                return TABS.length;
            }
        });
        // With a limit of TABS.length all three pages stay alive once created, so the all-read
        // loop can reach each one.
        nm_pager.setOffscreenPageLimit(TABS.length);
        nm_tabstrip.setViewPager(nm_pager);
        String type = getIntent().getStringExtra("type");
        // Example: type "comment" opens page 2; null or any other value opens page 0, because
        // equals is called on the constant.
        nm_pager.setCurrentItem("praise".equals(type) ? 1 : "comment".equals(type) ? 2 : 0);
    }

    /**
     * Unread counts on the praise and comment tabs; 0 leaves a tab without a number.
     */
    public void setNumer2ViewTab(int praise, int comment) {
        // Index 1 is the praise tab and 2 the comment tab; the all tab at 0 never gets a number.
        setNumber(numbers[1], praise);
        setNumber(numbers[2], comment);
    }

    private void setNumber(TextView view, int count) {
        if (view != null) {
            // Counts above zero go through CountHelper.getCountNumberLite; zero or less clears the
            // text, and a null view (tab not built yet) drops the count.
            view.setText(count > 0 ? CountHelper.getCountNumberLite(count) : "");
        }
    }
}
