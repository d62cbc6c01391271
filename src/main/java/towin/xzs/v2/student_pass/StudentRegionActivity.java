/*
 * Lets the user pick a province, a city and optionally a district, or take the current device
 * location, and returns the choice to the caller through setResult. Each list tap runs select2next
 * to record the name and id and advance selet_step. It then either fetches the next level's
 * children through the presenter or finishes once checkSelectLast reports that the last level is
 * reached. Region responses arrive in the HttpView success callback and pass through setInfo2List,
 * which groups entries by the spelling of their first character, sorts the groups and feeds both
 * the adapter and the letter index. The location row runs alongside and, once resolved, offers a
 * one-tap result built from the located names and adcode.
 */
package towin.xzs.v2.student_pass;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;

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
import towin.xzs.v2.student_pass.bean.StudentBean;
import towin.xzs.v2.student_pass.bean.result.RegionListResult;
import towin.xzs.v2.student_pass.helper.SpellHelper;
import towin.xzs.v2.student_pass.helper.location.LocationClass;
import towin.xzs.v2.student_pass.helper.location.LocationStateListener;

public class StudentRegionActivity extends BaseActivity {
    /**
     * Request code passed to startActivityForResult by both start overloads; callers compare it in
     * onActivityResult to recognize results from this picker.
     */
    public static final int REQUEST = 111;

    @BindView(R.id.psa_back)
    ImageView psa_back;

    @BindView(R.id.pae_location)
    TextView pae_location;

    @BindView(R.id.pae_list)
    RecyclerView pae_list;
    @BindView(R.id.pae_letter)
    LetterIndexView pae_letter;

    @BindView(R.id.pae_pro)
    TextView pae_pro;
    @BindView(R.id.pae_city)
    TextView pae_city;
    @BindView(R.id.pae_xian)
    TextView pae_xian;

    RegionListAdapter adapter;

    public static void start(Activity activity, StudentBean bean) {
        Intent intent = new Intent(activity, StudentRegionActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivityForResult(intent, REQUEST);
    }

    /**
     * With only_city true the picker stops after the city level instead of asking for a district;
     * see checkSelectLast.
     */
    public static void start(Activity activity, boolean only_city) {
        Intent intent = new Intent(activity, StudentRegionActivity.class);
        intent.putExtra("only_city", only_city);
        activity.startActivityForResult(intent, REQUEST);
    }

    /**
     * Created lazily on the first granted initLocation call and reused for later retries; released
     * in onDestroy.
     */
    LocationClass locationClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_are_edit);
        // Binding must happen before any view is touched below.
        ButterKnife.bind(this);
        // Read before any click can reach checkSelectLast; the default false keeps the three-level
        // province, city and district flow.
        only_city = getIntent().getBooleanExtra("only_city", false);
        // Only region responses are handled; an empty body is ignored and leaves the current list
        // on screen, while the error and end callbacks do nothing.
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String result_string, String from) {
                if (Constants.FROM.GET_REGION.equals(from)) {
                    if (StringCheck.isEmptyString(result_string)) {
                        return;
                    }
                    setInfo2List(result_string);
                }
            }

            @Override
            public void error(String from, String error_string) {

            }

            @Override
            public void end(String end_txt) {

            }
        }, this);
        // initView creates the adapter before the first request, since setInfo2List writes into it
        // when the region response arrives. The presenter is assigned above because getRegion
        // skips the request when it is null.
        initView();
        getRegionProvince();
        initTypeText();
        initLocation();
    }

    /**
     * When fine location permission is missing, requests it with code 100, and
     * onRequestPermissionsResult calls back here once it is granted. Otherwise starts a location
     * run whose three callbacks rewrite the location row's text and click action.
     */
    private void initLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        } else {
            if (locationClass == null) {
                locationClass = new LocationClass();
                locationClass.initLocation(this);
            }
            locationClass.runLocationNew(new LocationStateListener() {
                @Override
                public void scuess(BDLocation bean) {
                    StringBuilder sb = new StringBuilder();
                    String province;
                    // Missing parts become empty strings, so the label and the concatenated area
                    // string never contain null.
                    if (!StringCheck.isEmptyString(bean.getProvince())) {
                        province = bean.getProvince();
                    } else {
                        province = "";
                    }
                    String city;
                    if (!StringCheck.isEmptyString(bean.getCity())) {
                        city = bean.getCity();
                    } else {
                        city = "";
                    }
                    String area;
                    if (!StringCheck.isEmptyString(bean.getDistrict())) {
                        area = bean.getDistrict();
                    } else {
                        area = "";
                    }
                    sb.append(province + " " + city + " " + area);
                    pae_location.setText(sb.toString());

                    // Unspaced concatenation returned as area_str, in the same form setResultInfo
                    // builds. For example, located parts A, B and C are shown as "A B C" but
                    // returned as "ABC".
                    String arestr = province + city + area;
                    pae_location.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A location with no province, city or district yields a blank string,
                            // and the tap is then ignored rather than returning empty fields.
                            if (!StringCheck.isEmptyString(arestr.trim())) {
                                // The location's adcode is returned as area_id in place of a
                                // list-selected region id.
                                setLocationResult(arestr, province, city, area, bean.getAdCode());
                            }
                        }
                    });
                }

                @Override
                public void doing() {
                    pae_location.setText("定位中...");
                    // Replaces any earlier click action with a no-op, so taps during a location
                    // run neither return a result nor restart it.
                    pae_location.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    LogerUtil.e("location ing");
                }

                @Override
                public void error() {
                    pae_location.setText("定位失败,点击重试");
                    pae_location.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reuses the existing locationClass, which is non-null here because it
                            // was created before runLocationNew.
                            locationClass.runLocationReStart();
                        }
                    });
                    LogerUtil.e("location error");
                }
            });
        }
    }

    /**
     * The province tab resets to step 0 and reloads the top level with parent id "0". The city tab
     * returns to step 1 and reloads the children of area_id_pro, the chosen province. The final
     * setStateByStep call sets the initial tab look for step 0.
     */
    private void initTypeText() {
        pae_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setProSelect();
                getRegion("0");
            }
        });
        pae_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCitySelect();
                getRegion(area_id_pro);
            }
        });
        setStateByStep();
    }

    private void setProSelect() {
        pae_pro.setTextColor(getResources().getColor(R.color.text_color_green));
        selet_step = 0;
        setStateByStep();
    }

    private void setCitySelect() {
        pae_city.setTextColor(getResources().getColor(R.color.text_color_green));
        selet_step = 1;
        setStateByStep();
    }

    /**
     * Recolors the tabs so the current step is green. Step 0 hides the city and district tabs, and
     * step 1 hides only the district tab. Step 2 changes colors only, leaving visibility as
     * select2next set it, and steps above 2 match no branch.
     */
    private void setStateByStep() {
        if (selet_step == 0) {
            pae_pro.setTextColor(getResources().getColor(R.color.text_color_green));
            pae_pro.setText("请选择省份");
            pae_city.setTextColor(getResources().getColor(R.color.text_color2));
            pae_city.setVisibility(View.INVISIBLE);
            pae_xian.setTextColor(getResources().getColor(R.color.text_color2));
            pae_xian.setVisibility(View.INVISIBLE);
        } else if (1 == selet_step) {
            pae_pro.setTextColor(getResources().getColor(R.color.text_color2));
            pae_city.setTextColor(getResources().getColor(R.color.text_color_green));
            pae_city.setText("请选择市");
            pae_xian.setTextColor(getResources().getColor(R.color.text_color2));
            pae_xian.setVisibility(View.INVISIBLE);
        } else if (2 == selet_step) {
            pae_pro.setTextColor(getResources().getColor(R.color.text_color2));
            pae_city.setTextColor(getResources().getColor(R.color.text_color2));
            pae_xian.setTextColor(getResources().getColor(R.color.text_color_green));
        }
    }

    /**
     * Current level: 0 is province, 1 is city and 2 is district. select2next raises it by one per
     * pick, so a value past the last level means the selection is complete.
     */
    int selet_step = 0;
    /**
     * The province id is kept apart from area_id because area_id is overwritten at each deeper
     * pick, while the city tab still needs the province id to reload cities.
     */
    String area_id_pro;
    /**
     * Id of the deepest level picked so far, returned as area_id.
     */
    String area_id;
    String province;
    String city;
    String xian;
    boolean only_city = false;

    /**
     * Called after select2next has already incremented selet_step. Example: with only_city,
     * picking a city moves the step from 1 to 2, and 2 > 1 finishes. Without only_city the same
     * pick also gives 2, which is not above 2, so districts are loaded next.
     */
    private boolean checkSelectLast() {
        if (only_city) {
            return selet_step > 1;
        } else {
            return selet_step > 2;
        }
    }

    /**
     * Writes the picked name and id into the slot for the current step and clears the lower levels
     * so stale names are not returned. It then shows the next tab with its prompt and advances the
     * step.
     */
    private void select2next(String name, String area_id) {
        if (selet_step == 0) {
            pae_pro.setText(name);
            province = name;
            this.area_id = area_id;
            this.area_id_pro = area_id;
            city = "";
            xian = "";
            pae_city.setText("请选择市");
            pae_city.setVisibility(View.VISIBLE);
        } else if (selet_step == 1) {
            pae_city.setText(name);
            city = name;
            this.area_id = area_id;
            xian = "";
            pae_xian.setText("请选择区/县");
            pae_xian.setVisibility(View.VISIBLE);
        } else if (selet_step == 2) {
            xian = name;
            this.area_id = area_id;
            pae_xian.setText(name);
        }
        selet_step += 1;
        setStateByStep();
    }


    Presenter presenter;

    /**
     * A parse failure or a non-200 code clears the list and restores the default letters. A 200
     * with no entries means the chosen region has no children, so the current selection is
     * returned at once.
     */
    private void setInfo2List(String result_string) {
        RegionListResult result = GsonParse.parseJson(result_string, RegionListResult.class);
        if (result == null) {
            adapter.setNewData(new ArrayList<>());
            pae_letter.setDefultLetters();
            return;
        }
        if (result.getCode() == 200) {
            List<RegionBean> list = result.getData();
            if (list == null || list.size() == 0) {
                setResultInfo();
            } else {
                Map<String, List<RegionBean>> list_map = new HashMap<>();
                for (int i = 0; i < list.size(); i++) {
                    RegionBean bean = list.get(i);
                    if (bean == null) {
                        continue;
                    }
                    // Entries with no name are skipped, since their first character is needed for
                    // grouping.
                    if (StringCheck.isEmptyString(bean.getRegion_name()) || bean.getRegion_name().length() < 1) {
                        continue;
                    }
                    // The group key comes from the spelling of the first character only; entries
                    // whose spelling is empty are dropped from the list.
                    String char_string = SpellHelper.getSpells(bean.getRegion_name().substring(0, 1));
                    if (StringCheck.isEmptyString(char_string)) {
                        continue;
                    }
                    // The uppercase form is stored on the bean, while the map key keeps
                    // SpellHelper's original case.
                    bean.setChars(char_string.toUpperCase());
                    // The first bean added to each group is flagged as the group's leading item.
                    // Example: if the spellings come back as b, a, b, the map holds a with one
                    // bean and b with two, and only the a bean and the first b bean are flagged.
                    if (list_map.get(char_string) == null) {
                        list_map.put(char_string, new ArrayList<>());
                        bean.setFirst(true);
                    } else {
                        bean.setFirst(false);
                    }
                    list_map.get(char_string).add(bean);
                }
                // Sorting the keys orders the groups, while beans within a group keep server
                // order. Continuing the example, new_list holds the a bean and then both b beans,
                // and the letter index gets A, B.
                list_map = sortMapByKey(list_map);
                List<RegionBean> new_list = new ArrayList<>();
                ArrayList<String> temp_letter = new ArrayList<>();
                for (Map.Entry<String, List<RegionBean>> entry : list_map.entrySet()) {
                    new_list.addAll(entry.getValue());
                    temp_letter.add(entry.getKey().toUpperCase());
                }
                adapter.setNewData(new_list);
                pae_letter.setLetters(temp_letter);
                return;
            }
        } else {
            adapter.setNewData(new ArrayList<>());
            pae_letter.setDefultLetters();
        }
    }

    /**
     * Copies the groups into a TreeMap so iteration follows String.compareTo order, which is
     * case-sensitive, so uppercase keys sort before lowercase ones. Null or empty input returns a
     * new empty HashMap.
     */
    public static Map<String, List<RegionBean>> sortMapByKey(Map<String, List<RegionBean>> map) {
        if (map == null || map.isEmpty()) {
            return new HashMap<String, List<RegionBean>>();
        }
        Map<String, List<RegionBean>> tree_map = new TreeMap<String, List<RegionBean>>(new Comparator<String>() {
            @Override
            public int compare(String str1, String str2) {
                return str1.compareTo(str2);
            }
        });
        tree_map.putAll(map);
        return tree_map;
    }

    private void getRegionProvince() {
        getRegion("0");
    }

    /**
     * Blank ids are dropped without a request; the response comes back through the presenter's
     * success callback.
     */
    private void getRegion(String id) {
        if (StringCheck.isEmptyString(id)) {
            return;
        }
        if (presenter != null) {
            presenter.get_region(id);
        }
    }

    private void initView() {
        psa_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(StudentRegionActivity.this);
        pae_list.setLayoutManager(manager);
        // A tap records the pick, then either finishes when the last level is reached or requests
        // the tapped region's children.
        adapter = new RegionListAdapter(this, new ArrayList<>(), new RegionListAdapter.CallBack() {
            @Override
            public void click(RegionBean bean, int position) {
                select2next(bean.getRegion_name(), bean.getId());
                if (checkSelectLast()) {
                    setResultInfo();
                } else {
                    getRegion(bean.getId());
                }
            }
        });
        pae_list.setAdapter(adapter);
        pae_letter.setUpdateListView(new LetterIndexView.UpdateListView() {
            @Override
            public void updateListView(String letter) {
                // The position comes from the first character of the tapped letter. "#" always
                // jumps to the top, and a negative position means no section matched, so the list
                // is not moved.
                int pos = adapter.getPositionForSection(letter.charAt(0));
                LogerUtil.e("updateListView:" + letter + "----" + pos);
                if ("#".equals(letter)) {
                    pos = 0;
                }
                if (pos >= 0) {
                    pae_list.scrollToPosition(pos);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) pae_list.getLayoutManager();
                    // Offset 0 places the section's first row at the top of the list rather than
                    // just bringing it into view.
                    mLayoutManager.scrollToPositionWithOffset(pos, 0);
                }
            }
        });
    }

    /**
     * Returns the selection built from the list and closes. area_str is the unspaced
     * concatenation, so for only_city the area extra is empty and area_str holds province plus
     * city.
     */
    private void setResultInfo() {
        Intent intent = new Intent();
        intent.putExtra("area_id", area_id);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("area", xian);
        intent.putExtra("area_str", province + city + xian);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setLocationResult(String area_str, String province, String city, String area, String adcode) {
        Intent intent = new Intent();
        intent.putExtra("area_id", adcode);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("area", area);
        intent.putExtra("area_str", area_str);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 matches the request made in initLocation. An empty grants array, as when the
        // request is interrupted, re-runs initLocation, which asks again.
        if (requestCode == 100) {
            if (null == grantResults || grantResults.length == 0) {
                // request again
                initLocation();
            } else {
                // Only the first entry is checked because a single permission was requested.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initLocation();
                } else {
                    // error permission
                    if (pae_location != null) {
                        pae_location.setText("没有定位权限");
                        // Tapping the row asks for the permission again through initLocation.
                        pae_location.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                initLocation();
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when permission was never granted, in which case there is no location client to
        // release.
        if (locationClass != null) {
            locationClass.destory();
        }
    }
}
