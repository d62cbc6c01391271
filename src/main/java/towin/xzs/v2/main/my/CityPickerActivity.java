/*
 * Shows a searchable, alphabetically indexed list of regions and returns the one the user taps to
 * the caller. onCreate sets up the pinyin converter. initView then sorts the region list held by
 * the application object, copies it into the list the adapter displays, and wires up row taps and
 * the side letter bar. Each search edit arrives in afterTextChanged, which refills that same
 * displayed list from the full sorted list, so allBeanList must stay intact while dataBeanList is
 * rewritten. A tap puts the name and code into a result Intent with result code 200 and finishes;
 * cancel finishes without setting a result.
 */
package towin.xzs.v2.main.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.pinyinhelper.PinyinMapDict;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.SoftKeyboardUtil;
import towin.xzs.v2.View.SideLetterBar;
import towin.xzs.v2.adapter.CityListAdapter;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.RegionListBean;

public class CityPickerActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.listview_all_city)
    ListView mListView;
    @BindView(R.id.side_letter_bar)
    SideLetterBar mLetterBar;
    @BindView(R.id.et_search)
    EditText searchBox;
    @BindView(R.id.tv_search_cancel)
    TextView cancelBtn;
    @BindView(R.id.iv_search_clear)
    ImageView clearBtn;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tv_letter_overlay)
    TextView overlay;
    private CityListAdapter mCityAdapter;
    /**
     * Full sorted list taken from the application object; when it is null, initView wires nothing
     * and afterTextChanged does nothing.
     */
    private List<RegionListBean.DataBean> allBeanList;
    /**
     * The list the adapter renders; it is cleared and refilled in place so the adapter keeps
     * seeing the same list object.
     */
    private List<RegionListBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Scratch list of matches, rebuilt on every search edit and then copied into dataBeanList.
     */
    private List<RegionListBean.DataBean> searchDataBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);
        // The custom dictionary gives a fixed reading for one two-character name, so its
        // characters convert to the listed spellings instead of the converter's default choice.
        Pinyin.init(Pinyin.newConfig().with(new PinyinMapDict() {
            @Override
            public Map<String, String[]> mapping() {
                Map<String, String[]> map = new HashMap<>();
                map.put("重庆", new String[]{"CHONG", "QING"});
                return map;
            }
        }));
        initView();
    }

    private void initView() {

        allBeanList = MyApplication.getInstance().getRegionDataList();

        if (allBeanList != null) {
            // Collections.sort reorders the application's own list in place, using a
            // Chinese-locale Collator on region names rather than raw char codes.
            Collections.sort(allBeanList, new Comparator<RegionListBean.DataBean>() {
                @Override
                public int compare(RegionListBean.DataBean o1, RegionListBean.DataBean o2) {
                    String area1 = o1.getRegion_name();
                    String area2 = o2.getRegion_name();
                    Collator c = Collator.getInstance(Locale.CHINESE);
                    return c.compare(area1, area2);
                }
            });
            dataBeanList.clear();
            dataBeanList.addAll(allBeanList);
//      初始化列表数据
            mCityAdapter = new CityListAdapter(this, dataBeanList);
            mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
                @Override
                public void onCityClick(RegionListBean.DataBean dataBean) {
                    SoftKeyboardUtil.hideSoftInputNow(CityPickerActivity.this);
                    Intent intent = new Intent();
                    intent.putExtra("name", dataBean.getRegion_name());
                    intent.putExtra("code", dataBean.getId());
                    // The result code is the literal 200, not RESULT_OK (-1), so a caller must
                    // compare against 200 to read the "name" and "code" extras.
                    setResult(200, intent);
                    finish();
                }
            });
            mListView.setAdapter(mCityAdapter);
//      选中时，右侧悬浮显示的TextView
            mLetterBar.setOverlay(overlay);
            mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
                @Override
                public void onLetterChanged(String letter) {
                    // The adapter maps the touched letter to a row position, and setSelection
                    // scrolls the list to that row.
                    int position = mCityAdapter.getLetterPosition(letter);
                    mListView.setSelection(position);
                }
            });
        }
    }

    /**
     * Runs after every edit of the search box. An empty keyword matches every name, because
     * contains("") is true, so clearing the text restores the full list. The empty view is shown
     * when nothing matches and is hidden otherwise.
     */
    @Optional
    public void afterTextChanged(Editable editable) {
        if (allBeanList != null) {
            String keyword = editable.toString();

            if (TextUtils.isEmpty(keyword)) {
                clearBtn.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
            } else {
                clearBtn.setVisibility(View.VISIBLE);
            }
            // Matching is a case-sensitive substring test on the region name, done in sorted
            // order. For example, if two of three entries contain the keyword, those two are
            // collected, the empty view stays hidden and the adapter shows two rows.
            searchDataBeanList.clear();
            for (RegionListBean.DataBean cityBean : allBeanList) {
                if (cityBean.getRegion_name().contains(keyword)) {
                    searchDataBeanList.add(cityBean);
                }
            }
            if (searchDataBeanList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            // Copying into dataBeanList rather than handing the adapter a new list keeps the
            // adapter's reference valid, and notifyDataSetChanged then redraws.
            dataBeanList.clear();
            dataBeanList.addAll(searchDataBeanList);

            mCityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clear empties the search box, which fires afterTextChanged with an empty keyword and
     * restores the full list; the visibility changes here match what that callback does. Cancel
     * hides the keyboard and closes without a result.
     */
    @OnClick({R.id.iv_search_clear, R.id.tv_search_cancel})
    @Optional
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_clear:
                searchBox.setText("");
                clearBtn.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                break;
            case R.id.tv_search_cancel:
                SoftKeyboardUtil.hideSoftInputNow(this);
                finish();
                break;
        }
    }
}
