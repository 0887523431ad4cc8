/*
 * Holds a selected value together with a list of entries. Each entry carries a supplier id, names,
 * a quantity, a root uid, a url and a selection flag. ListBean is Serializable too, so the list
 * can be serialized with the outer bean as long as the List implementation supports it. The outer
 * toString prints the list through each entry's own toString.
 */
package com.gy.app.bean;

import java.io.Serializable;
import java.util.List;

public class OwnerBean implements Serializable {
    /**
     * Kept apart from the per-entry select flags; nothing here keeps the two in step, so a caller
     * changing the selection must update both.
     */
    private String selectValue;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public String getSelectValue() {
        return selectValue;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setSelectValue(String selectValue) {
        this.selectValue = selectValue;
    }

    @Override
    public String toString() {
        // A null list prints as list=null; otherwise each entry appears through ListBean.toString.
        return "OwnerBean{" +
                "selectValue='" + selectValue + '\'' +
                ", list=" + list +
                '}';
    }

    public static class ListBean implements Serializable {
        private String supplierId;
        private String simpleName;
        private int qty;
        private String name;
        private String rootUid;
        private String url;
        /**
         * Defaults to false, so a newly built entry starts unselected.
         */
        private boolean select;

        public String getName() {
            return name;
        }

        public int getQty() {
            return qty;
        }

        public String getRootUid() {
            return rootUid;
        }

        public String getSimpleName() {
            return simpleName;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public String getUrl() {
            return url;
        }

        public boolean isSelect() {
            return select;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setRootUid(String rootUid) {
            this.rootUid = rootUid;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setSimpleName(String simpleName) {
            this.simpleName = simpleName;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            // Uses the same OwnerBean{ prefix as the outer class and leaves out select, so the
            // flag does not show in this output.
            return "OwnerBean{" +
                    "supplierId='" + supplierId + '\'' +
                    ", simpleName='" + simpleName + '\'' +
                    ", qty=" + qty +
                    ", name='" + name + '\'' +
                    ", rootUid='" + rootUid + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

}
