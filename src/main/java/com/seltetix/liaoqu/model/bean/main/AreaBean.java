/*
 * Model for the province and city picker: each DataBean is one province, whose name is the text
 * the picker shows and whose list holds that province's city names in file order.
 */
package com.seltetix.liaoqu.model.bean.main;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Provinces and their cities, read from the area.json asset:
 * {"data":[{"name":"province","list":["city",...]},...]}.
 */
public class AreaBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements IPickerViewData {
        private String name;
        private List<String> list;

        /**
         * The picker shows the province name as the option text.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }

        public List<String> getList() {
            return list;
        }
    }
}
