/*
 * Loads a three-level province, city and area list from province.json and shows it in a
 * three-wheel options picker, reporting the chosen names, wheel positions and region ids to a
 * MyOnClick. The constructor fills three parallel lists whose indexes line up:
 * options2Items.get(i) holds the cities of province i and options3Items.get(i).get(c) the areas of
 * city c in that province. showPickerView builds a new picker on each call, feeds it those lists,
 * and the selection callback reads them back by the wheel positions.
 */
package towin.xzs.v2.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.bean.ProvinceBean;
import towin.xzs.v2.listener.MyOnClick;

/**
 * 省市区三级联动
 *
 */

public class MyPIckerView {
    /**
     * Level-one list of provinces; initJsonData replaces this object with the parsed list.
     */
    private List<ProvinceBean.ProvinceListBean> options1Items = new ArrayList<>();
    private List<List<ProvinceBean.ProvinceListBean.ChildBeanX>> options2Items = new ArrayList<>();
    private List<List<List<ProvinceBean.ProvinceListBean.ChildBeanX.ChildBean>>> options3Items = new ArrayList<>();
    /**
     * Picker from the latest showPickerView call; the callbacks use it to dismiss or to deliver
     * the selection.
     */
    private OptionsPickerView pvOptions;

    public MyPIckerView(Context context) {
        initJsonData(context);
    }

    public List<ProvinceBean.ProvinceListBean> getOptions1Items() {
        return options1Items;
    }

    public void setOptions1Items(List<ProvinceBean.ProvinceListBean> options1Items) {
        this.options1Items = options1Items;
    }

    public List<List<ProvinceBean.ProvinceListBean.ChildBeanX>> getOptions2Items() {
        return options2Items;
    }

    public void setOptions2Items(List<List<ProvinceBean.ProvinceListBean.ChildBeanX>> options2Items) {
        this.options2Items = options2Items;
    }

    public List<List<List<ProvinceBean.ProvinceListBean.ChildBeanX.ChildBean>>> getOptions3Items() {
        return options3Items;
    }

    public void setOptions3Items(List<List<List<ProvinceBean.ProvinceListBean.ChildBeanX.ChildBean>>> options3Items) {
        this.options3Items = options3Items;
    }

    public void initJsonData(Context context) {//解析数据
        //  获取json数据
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        String cityJson = new GetJsonDataUtil().getJson(context, "province.json");
        // fastjson maps the JSON text into a ProvinceBean.
        ProvinceBean cityBean = JSON.parseObject(cityJson, ProvinceBean.class);
        options1Items = cityBean.getProvinceList();
        /**
         * 添加城市数据
         */
        for (int i = 0; i < cityBean.getProvinceList().size(); i++) {//遍历省份
            List<ProvinceBean.ProvinceListBean.ChildBeanX> cityList;//该省的城市列表（第二级）
            ArrayList<List<ProvinceBean.ProvinceListBean.ChildBeanX.ChildBean>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            cityList = cityBean.getProvinceList().get(i).getChild();
            // A province whose two cities have 3 and 0 areas gives an options2Items entry of size
            // 2 and an options3Items entry holding a 3-item list and an empty list.
            for (int c = 0; c < cityBean.getProvinceList().get(i).getChild().size(); c++) {//遍历该省份的所有城市
                List<ProvinceBean.ProvinceListBean.ChildBeanX.ChildBean> city_AreaList;
                city_AreaList = cityBean.getProvinceList().get(i).getChild().get(c).getChild();
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            // Both entries are added in the same pass over province i, so index i matches across
            // all three lists.
            options2Items.add(cityList);
            options3Items.add(province_AreaList);

        }
    }

    public void showPickerView(Activity activity, int Option1, int Option2, int Option3, MyOnClick myOnClick) {
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                String tx =  (options1Items.size()>0? options1Items.get(options1).getPickerViewText():"")
                        + "-" + (options2Items.size()>0&&options2Items.get(options1).size()>0? options2Items.get(options1).get(options2).getPickerViewText():"")
                        + "-" + (options2Items.size()>0&&options3Items.get(options1).size()>0&&options3Items.get(options1).get(options2).size()>0? options3Items.get(options1).get(options2).get(option3).getPickerViewText():"");
                // tx reads "province-city-area", with an empty piece where a level has no items,
                // then "@@" and the three wheel positions; positions 2, 0, 1 give "P-C-A@@2-0-1".
                tx=tx+"@@"+options1+"-"+options2+"-"+option3;
                // The third argument joins the region ids with "@", leaving the last piece empty
                // when the chosen city has no areas, as in "p@c@"; the listener always gets 0 as
                // its position.
                myOnClick.onItemClick(0, tx,options1Items.get(options1).getRegion_id()+"@"+options2Items.get(options1).get(options2).getRegion_id()+"@"+(options3Items.get(options1).get(options2).size()>0? options3Items.get(options1).get(options2).get(option3).getRegion_id():""));
                pvOptions.dismiss();
                return;
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own finish and cancel buttons in place of
                        // the default title bar.
                        final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tv_cancle = (TextView) v.findViewById(R.id.tv_cancle);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData makes the picker pass the current wheel positions to
                                // onOptionsSelect above, which builds the result and dismisses.
                                pvOptions.returnData();
                            }
                        });
                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .isRestoreItem(true)
                .setDividerColor(Color.parseColor("#e3e3e3"))
                .setTextColorCenter(Color.parseColor("#222222"))
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2.5f)
                .setSelectOptions(Option1, Option2, Option3)
                .build();

        // The getters return these same fields, so the picker shows whatever lists the constructor
        // loaded or the setters last installed.
        options1Items = getOptions1Items();
        options2Items = getOptions2Items();
        options3Items = getOptions3Items();
        // Given three lists, the picker links the wheels: the second shows options2Items.get(first
        // position) and the third options3Items.get(first).get(second).
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }
}
