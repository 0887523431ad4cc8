/*
 * Holds a list of code/name entries, each with its own selected flag, plus one separate selected
 * value. Nothing here links selectValue to the flags in the list, so callers that fill the bean
 * must keep them consistent.
 */
package com.gy.app.bean;

import java.util.List;

public class SelectOrgListBean {

    private String selectValue;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getSelectValue() {
        return selectValue;
    }

    public void setSelectValue(String selectValue) {
        this.selectValue = selectValue;
    }

    public static class ListBean {

        private String code;
        private String name;
        /**
         * False until setSelect is called. Because the accessors are isSelect and setSelect, bean
         * introspection sees this property as "select", not "isSelect".
         */
        private boolean isSelect;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

}
