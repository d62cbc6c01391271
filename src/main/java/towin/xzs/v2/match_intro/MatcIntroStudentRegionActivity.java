/*
 * Lets a student pick a province, then a city, then a district or county, fetching each level's
 * regions from the server and handing the chosen names and ids back to the caller through
 * setResult. start launches it for a result with an optional preset province and city, and
 * onCreate then fetches the level below the deepest preset id. Each server reply is grouped by
 * SpellHelper's spelling of each name's first character, sorted, and shown with a side letter
 * index. List clicks advance selet_step and level together, and the third pick, or an empty reply,
 * finishes the activity with the result.
 */
package towin.xzs.v2.match_intro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.View.LetterIndexView;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.student_pass.adapter.RegionListAdapter;
import towin.xzs.v2.student_pass.bean.RegionBean;
import towin.xzs.v2.student_pass.bean.result.RegionListResult;
import towin.xzs.v2.student_pass.helper.SpellHelper;

/**
 * 学生赛事区域选择
 */
public class MatcIntroStudentRegionActivity extends BaseActivity {

    /**
     * color is a color string handed to Color.parseColor; when it is empty, the green color
     * resource is used instead.
     */
    String app_id, color;
    Presenter presenter;

    RegionListAdapter adapter;
    @BindView(R.id.psa_back)
    ImageView psa_back;//返回

    @BindView(R.id.pae_location_body)
    RelativeLayout pae_location_body;//定位布局
    @BindView(R.id.pae_location)
    TextView pae_location;//定位地址
    @BindView(R.id.pae_list)
    RecyclerView pae_list;//列表
    @BindView(R.id.pae_letter)
    LetterIndexView pae_letter;//右侧索引
    @BindView(R.id.pae_pro)
    TextView pae_pro;//省
    @BindView(R.id.pae_city)
    TextView pae_city;//市
    @BindView(R.id.pae_xian)
    TextView pae_xian;//县

    /**
     * Request code used by start, so the calling activity can match the result in
     * onActivityResult.
     */
    public static final int REQUEST = 111;

    /**
     * province_id and city_id may be empty; in onCreate they decide which level is loaded first
     * and which tabs stay fixed.
     */
    public static void start(Activity context, String app_id, String color, String province, String province_id, String city, String city_id) {
        Intent intent = new Intent(context, MatcIntroStudentRegionActivity.class);
        intent.putExtra("app_id", app_id);
        intent.putExtra("color", color);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("province_id", province_id);
        intent.putExtra("city_id", city_id);
        context.startActivityForResult(intent, REQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_are_edit);
        ButterKnife.bind(this);

        pae_location_body.setVisibility(View.GONE);
        app_id = getIntent().getStringExtra("app_id");
        color = getIntent().getStringExtra("color");
        province = getIntent().getStringExtra("province");
        province_id = getIntent().getStringExtra("province_id");
        area_id_pro = province_id; // the city tab reloads the cities of a preset province too
        city = getIntent().getStringExtra("city");
        city_id = getIntent().getStringExtra("city_id");
        // area_id starts as the deepest preset id, so a result returned before any pick still
        // reports the preset region.
        area_id = !StringCheck.isEmptyString(city_id) ? city_id : province_id;
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String json, String fromWhere) {
                if (Constants.FROM.APP_AUDITION_REGION.equals(fromWhere)) {
                    if (StringCheck.isEmptyString(json)) return;
                    setInfo2List(json);

                }
            }

            @Override
            public void error(String fromWhere, String err) {

            }

            @Override
            public void end(String fromWhere) {

            }
        }, this);

        //获取地区信息
        initView();
        // Loads the level below the deepest preset: counties (level 2) of a preset city, cities
        // (level 1) of a preset province, otherwise provinces under parent id "0".
        if (!StringCheck.isEmptyString(city_id)) {
            level = 2;
            getRegion(String.valueOf(2), city_id);
        } else if (!StringCheck.isEmptyString(province_id)) {
            level = 1;
            getRegion(String.valueOf(1), province_id);
        } else
            getRegionProvince();

        initTypeText();


    }

    /**
     * Which tab is being chosen: 0 province, 1 city, 2 county, and 3 once the selection is
     * complete.
     */
    int selet_step = 0;

    /**
     * A preset province or city fixes that tab's text and the step. Only tabs without a preset get
     * a click listener, which goes back to that level. For example, a preset province alone gives
     * selet_step 1, and tapping the city tab reloads the cities of area_id_pro.
     */
    private void initTypeText() {
        if (!StringCheck.isEmptyString(province_id)) {
            selet_step = 1;
            pae_pro.setText(province);
        } else
            pae_pro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setProSelect();
                    level = 0;
                    getRegion(String.valueOf(level), "0");
                }
            });
        if (!StringCheck.isEmptyString(city_id)) {
            selet_step = 2;
            pae_city.setText(city);

        } else
            pae_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCitySelect();
                    level = 1;
                    // Reloads the cities of the chosen or preset province (area_id_pro).
                    getRegion(String.valueOf(level), area_id_pro);
                }
            });
        setStateByStep();
    }

    private void setProSelect() {
        if (!StringCheck.isEmptyString(color))
            pae_pro.setTextColor(Color.parseColor(color));
        else
            pae_pro.setTextColor(getResources().getColor(R.color.text_color_green));
        selet_step = 0;
        setStateByStep();
    }

    private void setCitySelect() {
        if (!StringCheck.isEmptyString(color))
            pae_city.setTextColor(Color.parseColor(color));
        else
            pae_city.setTextColor(getResources().getColor(R.color.text_color_green));
        selet_step = 1;
        setStateByStep();
    }


    /**
     * Paints the tab for selet_step in the accent color and greys the others; lower tabs stay
     * hidden until select2next shows them. Step 2 changes only colors, not texts or visibility.
     */
    private void setStateByStep() {
        if (0 == selet_step) {
            if (!StringCheck.isEmptyString(color))
                pae_pro.setTextColor(Color.parseColor(color));
            else
                pae_pro.setTextColor(getResources().getColor(R.color.text_color_green));
            pae_pro.setText("请选择省份");
            pae_city.setTextColor(getResources().getColor(R.color.text_color2));
            pae_city.setVisibility(View.INVISIBLE);
            pae_xian.setTextColor(getResources().getColor(R.color.text_color2));
            pae_xian.setVisibility(View.INVISIBLE);

        } else if (1 == selet_step) {
            pae_pro.setTextColor(getResources().getColor(R.color.text_color2));
            if (!StringCheck.isEmptyString(color))
                pae_city.setTextColor(Color.parseColor(color));
            else
                pae_city.setTextColor(getResources().getColor(R.color.text_color_green));
            pae_city.setText("请选择市");

            pae_xian.setTextColor(getResources().getColor(R.color.text_color2));
            pae_xian.setVisibility(View.INVISIBLE);
        } else if (2 == selet_step) {
            pae_pro.setTextColor(getResources().getColor(R.color.text_color2));
            pae_city.setTextColor(getResources().getColor(R.color.text_color2));

            if (!StringCheck.isEmptyString(color))
                pae_xian.setTextColor(Color.parseColor(color));
            else
                pae_xian.setTextColor(getResources().getColor(R.color.text_color_green));
        }

    }

    /**
     * True once select2next has moved past the county step, taking selet_step from 2 to 3.
     */
    private boolean checkSelectLast() {
        return selet_step > 2;
    }

    /**
     * Stores the pick for the current step, resets the next level's name, and shows that level's
     * prompt tab; area_id always becomes the id of the latest pick.
     */
    private void select2next(String select, String select_id) {
        if (0 == selet_step) {
            pae_pro.setText(select);
            province = select;
            province_id = select_id;
            area_id = select_id;
            // area_id_pro keeps the province id so the city tab can reload that province's cities
            // later.
            area_id_pro = select_id;
            city = "";
            pae_city.setText("请选择市");
            pae_city.setVisibility(View.VISIBLE);

        } else if (1 == selet_step) {
            pae_city.setText(select);
            city = select;
            city_id = select_id;
            area_id = select_id;
            xian = "";
            pae_xian.setText("请选择区/县");
            pae_xian.setVisibility(View.VISIBLE);
        } else if (2 == selet_step) {
            xian = select;
            area_id = select_id;
            pae_xian.setText(select);
        }
        // The increment must come after the branch above, because the branch is chosen by the step
        // being completed.
        selet_step++;

        setStateByStep();
    }

    /**
     * Server region level of the current request; the click handler increments it after each pick,
     * giving 0 for provinces, 1 for cities and 2 for counties.
     */
    int level = 0;
    String area_id_pro;

    /**
     * A null parse or a non-200 code clears the list and resets the letter index. An empty data
     * list means there is no deeper level, so the current selection is returned at once.
     */
    private void setInfo2List(String json) {
        RegionListResult regionBean = GsonParse.parseJson(json, RegionListResult.class);

        if (regionBean == null) {
            adapter.setNewData(new ArrayList<RegionBean>());
            pae_letter.setDefultLetters();
            return;
        }

        if (regionBean.getCode() != 200) {
            adapter.setNewData(new ArrayList<RegionBean>());
            pae_letter.setDefultLetters();
            return;
        }
        List<RegionBean> info = regionBean.getData();

        // For example, when a city has no counties, the click has already set area_id to the city
        // id, and that id is returned.
        if (info == null || info.size() == 0) {
            setResultInfo();
            return;
        }

        String key;

        // Beans without a name, or whose first character has no spelling, are dropped. The first
        // bean in each group gets setFirst(true) and later ones get false; each bean stores its
        // upper-cased key as chars.
        Map<String, List<RegionBean>> map = new HashMap<>();
        for (int i = 0; i < info.size(); i++) {
            RegionBean bean = info.get(i);
            if (bean == null) continue;
            if (StringCheck.isEmptyString(bean.getRegion_name()))
                continue;
            if (bean.getRegion_name().length() <= 0) continue;
            key = SpellHelper.getSpells(bean.getRegion_name().substring(0, 1));
            if (StringCheck.isEmptyString(key)) continue;
            bean.setChars(key.toUpperCase());
            if (map.get(key) == null) {
                map.put(key, new ArrayList<RegionBean>());
                bean.setFirst(true);
            } else bean.setFirst(false);
            map.get(key).add(bean);
        }
        // Sorting the keys gives the concatenated list and the letter index one shared order.
        map = sortMapByKey(map);
        List<RegionBean> resultBeans = new ArrayList<>();
        ArrayList<String> letters = new ArrayList<>();
        for (Map.Entry<String, List<RegionBean>> mapEntry : map.entrySet()) {
            resultBeans.addAll(mapEntry.getValue());
            letters.add(mapEntry.getKey().toUpperCase());
        }
        adapter.setNewData(resultBeans);
        pae_letter.setLetters(letters);
    }

    /*
    使用 Map按key进行排序
     */
    public static Map<String, List<RegionBean>> sortMapByKey(Map<String, List<RegionBean>> map) {
        // Null or empty input yields an empty HashMap; otherwise a TreeMap ordered by
        // String.compareTo is returned, so keys "s", "b", "h" iterate as "b", "h", "s".
        if (map == null || map.isEmpty()) {
            return new HashMap<>();
        }

        Map<String, List<RegionBean>> sortMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });

        sortMap.putAll(map);

        return sortMap;
    }

    private void getRegionProvince() {
        level = 0;
        getRegion(String.valueOf(level), "0");
    }

    /**
     * Nothing is requested for an empty id; the reply arrives in the HttpView success callback,
     * filtered by APP_AUDITION_REGION.
     */
    private void getRegion(String level, String id) {
        if (StringCheck.isEmptyString(id)) return;
        if (presenter != null)
            presenter.app_audition_region(app_id, level, id);
    }

    private void initView() {
        psa_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager_action = new LinearLayoutManager(this);
        pae_list.setLayoutManager(linearLayoutManager_action);
        // A click records the pick, then either finishes after the county step or requests the
        // children of the clicked region one level deeper.
        adapter = new RegionListAdapter(this, new ArrayList<>(), new RegionListAdapter.CallBack() {
            @Override
            public void click(RegionBean regionPojo, int position) {
                select2next(regionPojo.getRegion_name(), regionPojo.getId());
                if (checkSelectLast()) {
                    setResultInfo();//返回选择的地址结果
                    return;
                }
                //获取下一步内容
                level++;
                getRegion(String.valueOf(level), regionPojo.getId());
            }
        });
        pae_list.setAdapter(adapter);

        if (!StringCheck.isEmptyString(color))
            pae_letter.setSelect_color(color);

        // Jumps the list to the first item for the touched letter. "#" means the top, and a
        // negative position leaves the list where it is; the offset of 0 puts that item at the top
        // edge.
        pae_letter.setUpdateListView(new LetterIndexView.UpdateListView() {
            @Override
            public void updateListView(String letter) {
                int position = adapter.getPositionForSection(letter.charAt(0));
                LogerUtil.e("updateListView:" + letter + "----" + position);
                if ("#".equals(letter)) {
                    position = 0;
                }
                if (position >= 0) {
                    pae_list.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) pae_list.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    /**
     * Current selection; area_id is the id of the deepest pick, and xian is sent back under the
     * key "area".
     */
    String area_id, province, province_id, city, city_id, xian;

    /**
     * Returns the selection with RESULT_OK and closes the activity; area_str joins province, city
     * and xian, with a null city or xian adding nothing.
     */
    private void setResultInfo() {
        Intent intent = new Intent();
        intent.putExtra("area_id", area_id);
        intent.putExtra("province", province);
        intent.putExtra("province_id", province_id);
        intent.putExtra("city", city);
        intent.putExtra("city_id", city_id);
        intent.putExtra("area", xian);
        intent.putExtra("area_str", province + (city == null ? "" : city) + (xian == null ? "" : xian));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setLocationResult(String area_str, String province, String city, String xian, String id) {
        Intent intent = new Intent();
        intent.putExtra("area_id", id);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("area", xian);
        intent.putExtra("area_str", area_str);
        setResult(RESULT_OK, intent);
        finish();
    }
}
