/*
 * Stand-in for com.lljjcoder.style.cityjd.JDCityPicker (citypickerview, which no registry
 * serves). Written from this project's callers: a picker that lets the user choose a province,
 * then one of its cities, then one of its districts, one list dialog after the other, and tells
 * the listener the three choices (or that it was cancelled). The region table is a small built-in
 * one of this stand-in (line format "province|city|district,district,...").
 */
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JDCityPicker {

    private static final String[] REGIONS = {
            "北京市|北京市|东城区,西城区,朝阳区,海淀区,丰台区",
            "上海市|上海市|黄浦区,徐汇区,长宁区,静安区,浦东新区",
            "天津市|天津市|和平区,河东区,河西区,南开区",
            "重庆市|重庆市|渝中区,江北区,南岸区,沙坪坝区",
            "广东省|广州市|越秀区,海珠区,天河区,白云区,番禺区",
            "广东省|深圳市|福田区,罗湖区,南山区,宝安区,龙岗区",
            "广东省|东莞市|莞城街道,南城街道,东城街道",
            "浙江省|杭州市|上城区,拱墅区,西湖区,滨江区,余杭区",
            "浙江省|宁波市|海曙区,江北区,鄞州区",
            "江苏省|南京市|玄武区,秦淮区,鼓楼区,建邺区",
            "江苏省|苏州市|姑苏区,虎丘区,吴中区,相城区",
            "四川省|成都市|锦江区,青羊区,金牛区,武侯区,成华区",
            "湖北省|武汉市|江岸区,江汉区,武昌区,洪山区",
            "山东省|济南市|历下区,市中区,槐荫区,天桥区",
            "山东省|青岛市|市南区,市北区,黄岛区,崂山区",
    };

    private Context context;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(JDCityConfig config) {
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        // province -> city -> districts, in table order
        final Map<String, Map<String, String[]>> table = new LinkedHashMap<>();
        for (String line : REGIONS) {
            String[] parts = line.split("\\|");
            if (!table.containsKey(parts[0])) {
                table.put(parts[0], new LinkedHashMap<String, String[]>());
            }
            table.get(parts[0]).put(parts[1], parts[2].split(","));
        }
        final List<String> provinces = new ArrayList<>(table.keySet());
        choose("选择省份", provinces, provinceIndex -> {
            final String province = provinces.get(provinceIndex);
            final List<String> cities = new ArrayList<>(table.get(province).keySet());
            choose("选择城市", cities, cityIndex -> {
                final String city = cities.get(cityIndex);
                final String[] districts = table.get(province).get(city);
                List<String> districtList = new ArrayList<>();
                for (String district : districts) {
                    districtList.add(district);
                }
                choose("选择区县", districtList, districtIndex -> {
                    if (listener != null) {
                        listener.onSelected(new ProvinceBean(province), new CityBean(city),
                                new DistrictBean(districts[districtIndex]));
                    }
                });
            });
        });
    }

    private interface OnChosen {
        void onChosen(int index);
    }

    private void choose(String title, List<String> names, OnChosen onChosen) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(names.toArray(new String[0]), (dialog, which) -> onChosen.onChosen(which))
                .setOnCancelListener(dialog -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}
