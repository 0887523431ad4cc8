/*
 * Models the full category tree as three nested levels. CategoryDatasBean holds first-level names
 * and children, ChildrenBeanX holds second-level names, codes and children, and ChildrenBean holds
 * third-level names, codes and two image URLs. Field names match the keys in the sample JSON above
 * each class.
 */
package com.gy.app.bean;

import java.util.List;

/**
 * 全部分类（一级 -> 二级 -> 三级）
 */
public class CategoryFirstBean {

    /**
     * categoryDatas : [{"name":"string","children":[{"name":"string","code":"string","children":[{"name":"string","code":"string","thumbnailUrl":"string","imageUrl":"string"}]}]}]
     */

    private List<CategoryDatasBean> categoryDatas;

    public List<CategoryDatasBean> getCategoryDatas() {
        return categoryDatas;
    }

    /**
     * 一级分类
     */
    public static class CategoryDatasBean {
        /**
         * name : string
         * children : [{"name":"string","code":"string","children":[]}]
         */

        private String name;
        // 是否选中（本地使用）
        private boolean isSelect;
        private List<ChildrenBeanX> children;

        /**
         * Returns the list itself, so changes made through it change this bean.
         */
        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public String getName() {
            return name;
        }

        /**
         * isSelect is not in the sample response; it starts false and only setSelect changes it.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * 二级分类
         */
        public static class ChildrenBeanX {
            /**
             * name : string
             * code : string
             * children : [{"name":"string","code":"string","thumbnailUrl":"string","imageUrl":"string"}]
             */

            private String name;
            /**
             * No setter exists for this code, nor for code, thumbnailUrl and imageUrl in
             * ChildrenBean, so these fields can only be read through getters.
             */
            private String code;
            private List<ChildrenBean> children;

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            /**
             * Replaces the third-level list by reference; the list is not copied.
             */
            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * 三级分类
             */
            public static class ChildrenBean {
                /**
                 * name : string
                 * code : string
                 * thumbnailUrl : string
                 * imageUrl : string
                 */

                private String name;
                private String code;
                private String thumbnailUrl;
                private String imageUrl;

                public String getCode() {
                    return code;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getName() {
                    return name;
                }

                public String getThumbnailUrl() {
                    return thumbnailUrl;
                }

                /**
                 * Name is the only field of ChildrenBean with a setter.
                 */
                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
