/*
 * Holds a province name and its cities, each city with its own name and a list of area name
 * strings.
 */
package com.valsanor.module.main.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.valsanor.common.base.bean.BaseBean;

import java.util.List;

/**
 * @Description :省份（province.json的元素，地址选择器的第一级）：省名和它的城市，城市下是区县
 */
public class Province extends BaseBean implements IPickerViewData {
    //省名
    private String name;
    //城市列表
    private List<City> city;

    public String getName() {
        return name;
    }

    public List<City> getCity() {
        return city;
    }

    /**
     * The picker shows this text for each province entry, so the label is the province name.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * 城市（地址选择器的第二级），area为它的区县（第三级）
     */
    public static class City extends BaseBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
