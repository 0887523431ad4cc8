/*
 * Models the data for a home screen as one root object: a recommend area, a brand area, lists of
 * banners, activities and floors, two product lists and a business type string. Nested static
 * classes describe each part, and banners, activities, recommends and brands all use the same
 * bannersBean.parseParamsBean type for their parameters, so a change to that class affects each of
 * them. Only getBusinessType adds logic, replacing a null or empty value with "default"; every
 * other accessor stores or returns its field as is. The nested FloorsBean is not the type of any
 * field here, which holds Floors objects instead.
 */
package com.gy.app.bean;

import android.text.TextUtils;

import java.util.List;

public class HomeDataBean {


    private RecommendAreaBean recommendArea;
    /**
     * May be null or empty in stored state; callers reading it through getBusinessType get a
     * fallback instead.
     */
    private String businessType;
    private List<bannersBean> banners;
    private List<activitiesBean> activities;
    private List<Floors> floors;
    /**
     * This list and youlikeProducts both use ResultsBean.ChildBean elements, so one element layout
     * serves both product sections.
     */
    private List<ResultsBean.ChildBean> saleProducts;
    private List<ResultsBean.ChildBean> youlikeProducts;
    private BrandAreaBean brandArea;


    public List<activitiesBean> getActivities() {
        return activities;
    }

    public List<bannersBean> getBanners() {
        return banners;
    }

    public BrandAreaBean getBrandArea() {
        return brandArea;
    }

    public String getBusinessType() {
        // TextUtils.isEmpty is true for null and for a zero-length string and does not trim, so
        // null gives "default", "" gives "default", " " stays " " and "abc" stays "abc".
        return TextUtils.isEmpty(businessType) ? "default" : businessType;
    }

    public List<Floors> getFloors() {
        return floors;
    }

    public RecommendAreaBean getRecommendArea() {
        return recommendArea;
    }

    public List<ResultsBean.ChildBean> getSaleProducts() {
        return saleProducts;
    }

    public List<ResultsBean.ChildBean> getYoulikeProducts() {
        return youlikeProducts;
    }

    public void setActivities(List<activitiesBean> activities) {
        this.activities = activities;
    }

    public void setBanners(List<bannersBean> banners) {
        this.banners = banners;
    }

    public void setBrandArea(BrandAreaBean brandArea) {
        this.brandArea = brandArea;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setFloors(List<Floors> floors) {
        this.floors = floors;
    }

    public void setRecommendArea(RecommendAreaBean recommendArea) {
        this.recommendArea = recommendArea;
    }

    public void setSaleProducts(List<ResultsBean.ChildBean> saleProducts) {
        this.saleProducts = saleProducts;
    }

    public void setYoulikeProducts(List<ResultsBean.ChildBean> youlikeProducts) {
        this.youlikeProducts = youlikeProducts;
    }

    /**
     * Pairs one image string with a list of ChildBean products; it is a different type from
     * Floors, and no field of this class holds it.
     */
    public static class FloorsBean {
        private String bagImage;
        private List<ResultsBean.ChildBean> productData;

        public String getBagImage() {
            return bagImage;
        }

        public List<ResultsBean.ChildBean> getProductData() {
            return productData;
        }

        public void setBagImage(String bagImage) {
            this.bagImage = bagImage;
        }

        public void setProductData(List<ResultsBean.ChildBean> productData) {
            this.productData = productData;
        }
    }

    /**
     * Has only the three-argument constructor and no no-argument one, so code that creates an
     * instance must supply the name, index and flag.
     */
    public static class activitiesBean {

        private String imageSrc;
        private String link;
        private bannersBean.parseParamsBean parseParams;

        /**
         * The false default is overwritten by the constructor, so passing null leaves the flag
         * null, and unboxing getIs_Local_image() into a boolean then throws NullPointerException.
         */
        private Boolean is_Local_image = false;
        private String local_image_url;  //本地图片url
        private String name;  //本地图片name
        private int local_image;  //本地图片index

        public activitiesBean(String name, int local_image, Boolean is_Local_image) {
            this.name = name;
            this.local_image = local_image;
            this.is_Local_image = is_Local_image;
        }

        public String getImageSrc() {
            return imageSrc;
        }

        public Boolean getIs_Local_image() {
            return is_Local_image;
        }

        public String getLink() {
            return link;
        }

        public int getLocal_image() {
            return local_image;
        }

        public String getLocal_image_url() {
            return local_image_url;
        }

        public String getName() {
            return name;
        }

        public bannersBean.parseParamsBean getParseParams() {
            return parseParams;
        }

        public void setImageSrc(String imageSrc) {
            this.imageSrc = imageSrc;
        }

        public void setIs_Local_image(Boolean is_Local_image) {
            this.is_Local_image = is_Local_image;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLocal_image(int local_image) {
            this.local_image = local_image;
        }

        public void setLocal_image_url(String local_image_url) {
            this.local_image_url = local_image_url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParseParams(bannersBean.parseParamsBean parseParams) {
            this.parseParams = parseParams;
        }
    }

    /**
     * Banner entry of an image source, a link string and a parseParamsBean; that nested parameter
     * type is reused by activities, recommends and brands.
     */
    public static class bannersBean {


        private String imageSrc;
        private String link;
        private parseParamsBean parseParams;

        public String getImageSrc() {
            return imageSrc;
        }

        public String getLink() {
            return link;
        }

        public parseParamsBean getParseParams() {
            return parseParams;
        }

        public void setImageSrc(String imageSrc) {
            this.imageSrc = imageSrc;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setParseParams(parseParamsBean parseParams) {
            this.parseParams = parseParams;
        }

        /**
         * Shared parameter holder of four strings, all null until set; being static, it can be
         * created without an enclosing bannersBean.
         */
        public static class parseParamsBean {


            private String text;
            private String q;
            private String productCode;
            private String categoryCode;


            public String getCategoryCode() {
                return categoryCode;
            }

            public String getProductCode() {
                return productCode;
            }

            public String getQ() {
                return q;
            }

            public String getText() {
                return text;
            }

            public void setCategoryCode(String categoryCode) {
                this.categoryCode = categoryCode;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public void setQ(String q) {
                this.q = q;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }

    /**
     * Groups three title strings, an int background image value and the list of recommends.
     */
    public static class RecommendAreaBean {

        private String recommendsArea1Title;
        private String recommendsArea2Title;
        private String recommendsArea3Title;
        private int bgImage;
        private List<RecommendsBean> recommends;

        public int getBgImage() {
            return bgImage;
        }

        /**
         * The accessor names differ from the field: getRecommendArea and setRecommendArea read and
         * write the recommends list, so a search for getRecommends finds nothing.
         */
        public List<RecommendsBean> getRecommendArea() {
            return recommends;
        }

        public String getRecommendsArea1Title() {
            return recommendsArea1Title;
        }

        public String getRecommendsArea2Title() {
            return recommendsArea2Title;
        }

        public String getRecommendsArea3Title() {
            return recommendsArea3Title;
        }

        public void setBgImage(int bgImage) {
            this.bgImage = bgImage;
        }

        public void setRecommendArea(List<RecommendsBean> recommends) {
            this.recommends = recommends;
        }

        public void setRecommendsArea1Title(String recommendsArea1Title) {
            this.recommendsArea1Title = recommendsArea1Title;
        }

        public void setRecommendsArea2Title(String recommendsArea2Title) {
            this.recommendsArea2Title = recommendsArea2Title;
        }

        public void setRecommendsArea3Title(String recommendsArea3Title) {
            this.recommendsArea3Title = recommendsArea3Title;
        }

        /**
         * Position is a String, so comparing two positions orders them as text, where "10" sorts
         * before "9"; numeric ordering needs parsing first.
         */
        public static class RecommendsBean {

            private String bgColor;
            private String categoryCode;
            private String imageSrc;
            private String link;
            private String owner;
            private bannersBean.parseParamsBean parseParams;
            private String position;
            private String title_name;

            public String getBgColor() {
                return bgColor;
            }

            public String getCategoryCode() {
                return categoryCode;
            }

            public String getImageSrc() {
                return imageSrc;
            }

            public String getLink() {
                return link;
            }

            public String getOwner() {
                return owner;
            }

            public bannersBean.parseParamsBean getParseParams() {
                return parseParams;
            }

            public String getPosition() {
                return position;
            }

            public String getTitle_name() {
                return title_name;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public void setCategoryCode(String categoryCode) {
                this.categoryCode = categoryCode;
            }

            public void setImageSrc(String imageSrc) {
                this.imageSrc = imageSrc;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setOwner(String owner) {
                this.owner = owner;
            }

            public void setParseParams(bannersBean.parseParamsBean parseParams) {
                this.parseParams = parseParams;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public void setTitle_name(String title_name) {
                this.title_name = title_name;
            }
        }
    }


    /**
     * Wraps the brands list in its own object instead of holding that list directly on
     * HomeDataBean.
     */
    public static class BrandAreaBean {
        private List<BrandsBean> brands;

        public List<BrandsBean> getBrands() {
            return brands;
        }

        public void setBrands(List<BrandsBean> brands) {
            this.brands = brands;
        }

        /**
         * An inner, non-static class, so each instance is tied to an enclosing BrandAreaBean and
         * Java code must create it as brandArea.new BrandsBean().
         */
        public class BrandsBean {
            private String imageSrc;
            private String link;
            private bannersBean.parseParamsBean parseParams;
            private String categoryCode;

            public String getCategoryCode() {
                return categoryCode;
            }

            public String getImageSrc() {
                return imageSrc;
            }

            public String getLink() {
                return link;
            }

            public bannersBean.parseParamsBean getParseParams() {
                return parseParams;
            }

            public void setCategoryCode(String categoryCode) {
                this.categoryCode = categoryCode;
            }

            public void setImageSrc(String imageSrc) {
                this.imageSrc = imageSrc;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setParseParams(bannersBean.parseParamsBean parseParams) {
                this.parseParams = parseParams;
            }
        }
    }


}
