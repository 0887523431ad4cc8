/*
 * Holds the decorated home page as three independent parts: a banner with its slide list, a
 * component section with a page background and a list of typed components, and a floor part. Each
 * component holds its own items, and an item can carry a date window and a product list, so the
 * two paths a screen walks are banner to slides and data to components to items to products. All
 * classes have getters only; hidden flags default to false when unset, while every list and object
 * defaults to null.
 */
package com.gy.app.bean;

import java.util.List;

/**
 * 首页装修数据：顶部轮播、组件列表、楼层
 */
public class NewHomeDataBean {

    /**
     * banner : {"elems":[{"imageSrc":"string","link":"string","color":"#ffffff"}]}
     * data : {"background":"#ffffff","elems":[{"type":"GpcHomePageIconComponent","hidden":false,"underlyImageSrc":"string","items":[]}]}
     * floor : {"floorPks":["string"]}
     */

    private MyBanner banner;
    private MyData data;
    /**
     * The floor part reuses TopPageBean instead of a nested type, and per the sample it carries
     * floor keys.
     */
    private TopPageBean floor;

    public MyBanner getBanner() {
        return banner;
    }

    public MyData getData() {
        return data;
    }

    public TopPageBean getFloor() {
        return floor;
    }

    /**
     * 顶部轮播
     */
    public static class MyBanner {

        private List<BannerElems> elems;

        public List<BannerElems> getElems() {
            return elems;
        }

        public static class BannerElems {
            /**
             * imageSrc : string
             * link : string
             * color : #ffffff
             */

            private String imageSrc;
            private String link;
            // 头部背景色
            private String color;

            /**
             * color is a String in the #rrggbb form of the sample, and a missing value is null, so
             * parsing it needs a check first.
             */
            public String getColor() {
                return color;
            }

            public String getImageSrc() {
                return imageSrc;
            }

            public String getLink() {
                return link;
            }
        }
    }

    /**
     * 首页组件
     */
    public static class MyData {

        // 背景色
        private String background;
        /**
         * All components come in one list with a type String on each element, so a renderer must
         * branch on getType and handle types it does not know.
         */
        private List<MyElems> elems;

        public String getBackground() {
            return background;
        }

        public List<MyElems> getElems() {
            return elems;
        }

        public static class MyElems {
            /**
             * type : GpcHomePageIconComponent
             * hidden : false
             * underlyImageSrc : string
             * items : [{"imageSrc":"string","link":"string","name":"string","hidden":false,"underlyImageSrc":"string","beginDate":"string","endDate":"string","productList":[]}]
             */

            // 组件类型
            private String type;
            /**
             * hidden is a primitive, so a component with no value set reads as false, that is not
             * hidden, rather than null.
             */
            private boolean hidden;
            private String underlyImageSrc;
            private List<MyItems> items;

            public List<MyItems> getItems() {
                return items;
            }

            public String getType() {
                return type;
            }

            public String getUnderlyImageSrc() {
                return underlyImageSrc;
            }

            public boolean isHidden() {
                return hidden;
            }

            public static class MyItems {
                /**
                 * imageSrc : string
                 * link : string
                 * name : string
                 * hidden : false
                 * underlyImageSrc : string
                 * beginDate : yyyy-MM-dd HH:mm:ss
                 * endDate : yyyy-MM-dd HH:mm:ss
                 * productList : [{"code":"string","name":"string"}]
                 */

                private String imageSrc;
                private String link;
                private String name;
                private boolean hidden;
                private String underlyImageSrc;
                /**
                 * beginDate and endDate are Strings in the yyyy-MM-dd HH:mm:ss form of the sample,
                 * so any window check needs parsing and must handle a null on either side.
                 */
                private String beginDate;
                private String endDate;
                /**
                 * The product list reuses ChildBean nested in ResultsBean of the same package
                 * rather than a type declared here.
                 */
                private List<ResultsBean.ChildBean> productList;

                public String getBeginDate() {
                    return beginDate;
                }

                public String getEndDate() {
                    return endDate;
                }

                public String getImageSrc() {
                    return imageSrc;
                }

                public String getLink() {
                    return link;
                }

                public String getName() {
                    return name;
                }

                public List<ResultsBean.ChildBean> getProductList() {
                    return productList;
                }

                public String getUnderlyImageSrc() {
                    return underlyImageSrc;
                }

                public boolean isHidden() {
                    return hidden;
                }
            }
        }
    }
}
