/*
 * Models one page as a tree of mutable beans. The top level holds page fields, a list of banners,
 * a brand area with its brands, and a recommend area with its recommends. Every nested type is a
 * static class, so it can be created without an enclosing TopPageBean. Several fields are typed
 * Object and accept any value, so code that reads them must check the runtime type before casting.
 * No method copies, validates or derives anything, and getters return the same references the
 * setters stored.
 */
package com.gy.app.bean;

import java.util.List;

public class TopPageBean {
    /**
     * Banner entries, kept in the order of the list given to setBanners. It is null until set, and
     * the getter hands out that same list, so changes made through it show up in this bean.
     */
    private List<BannersDTO> banners;
    /**
     * A single brand area object rather than a list; the brand entries sit in its own brands list.
     */
    private BrandAreaDTO brandArea;
    private String businessType;
    private String creatorName;
    /**
     * Only the keys are kept here, as strings. The floors field itself is Object, and nothing in
     * this class ties the two together or checks that they match.
     */
    private List<String> floorPks;
    /**
     * Typed Object, so any value can be stored. A reader must test the runtime type before
     * casting, because a wrong cast fails with ClassCastException where the value is used.
     */
    private Object floors;
    /**
     * Also Object, so it needs the same runtime type check before use.
     */
    private Object homePageCentreContent;
    private String label;
    private String link;
    /**
     * Kept as the raw string it was set to; this class does no date parsing or format check.
     */
    private String modifiedTime;
    private String name;
    private String pageId;
    /**
     * personalityProducts, saleProducts and youlikeProducts are all Object, so their shape depends
     * only on whatever is stored in them.
     */
    private Object personalityProducts;
    private String pk;
    /**
     * One recommend area, holding its list of recommends plus three numbered title/URL pairs.
     */
    private RecommendAreaDTO recommendArea;
    private Object saleProducts;
    private String supplierName;
    private Object youlikeProducts;

    public List<BannersDTO> getBanners() {
        return banners;
    }

    public BrandAreaDTO getBrandArea() {
        return brandArea;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public List<String> getFloorPks() {
        return floorPks;
    }

    /**
     * Returns exactly the object passed to setFloors, with its original runtime type.
     */
    public Object getFloors() {
        return floors;
    }

    public Object getHomePageCentreContent() {
        return homePageCentreContent;
    }

    public String getLabel() {
        return label;
    }

    public String getLink() {
        return link;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public String getName() {
        return name;
    }

    public String getPageId() {
        return pageId;
    }

    public Object getPersonalityProducts() {
        return personalityProducts;
    }

    public String getPk() {
        return pk;
    }

    public RecommendAreaDTO getRecommendArea() {
        return recommendArea;
    }

    public Object getSaleProducts() {
        return saleProducts;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public Object getYoulikeProducts() {
        return youlikeProducts;
    }

    /**
     * Stores the reference it is given, so a later change the caller makes to that list is visible
     * through getBanners.
     */
    public void setBanners(List<BannersDTO> banners) {
        this.banners = banners;
    }

    public void setBrandArea(BrandAreaDTO brandArea) {
        this.brandArea = brandArea;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    /**
     * Replaces the whole key list; no method adds or removes single keys.
     */
    public void setFloorPks(List<String> floorPks) {
        this.floorPks = floorPks;
    }

    public void setFloors(Object floors) {
        this.floors = floors;
    }

    /**
     * Stores the given object as is; passing null clears the field.
     */
    public void setHomePageCentreContent(Object homePageCentreContent) {
        this.homePageCentreContent = homePageCentreContent;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPersonalityProducts(Object personalityProducts) {
        this.personalityProducts = personalityProducts;
    }

    /**
     * pk is a plain string like pageId and name, and this class does not require it to be unique
     * or non-null.
     */
    public void setPk(String pk) {
        this.pk = pk;
    }

    /**
     * Replaces the whole recommend area object. The previous area and its recommends list are left
     * unchanged, only no longer referenced by this page.
     */
    public void setRecommendArea(RecommendAreaDTO recommendArea) {
        this.recommendArea = recommendArea;
    }

    public void setSaleProducts(Object saleProducts) {
        this.saleProducts = saleProducts;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setYoulikeProducts(Object youlikeProducts) {
        this.youlikeProducts = youlikeProducts;
    }

    /**
     * One banner entry. It has its own ParseParamsDTO type, which is distinct from the classes of
     * the same name nested in RecommendsDTO and BrandsDTO.
     */
    public static class BannersDTO {

        private String categoryCode;
        private String code;
        private String color;
        private String imageCode;
        private String imageName;
        private String imageSrc;
        /**
         * Typed Object, so it may hold a Boolean, a String or anything else. Check type and value
         * rather than assuming a boolean.
         */
        private Object isSeqChangable;
        private String link;
        private String name;
        private String note;
        private String parseLink;
        /**
         * Points to an empty nested class, so the only information it carries is whether it is
         * null or set.
         */
        private ParseParamsDTO parseParams;
        private String pk;
        private String productCategory;
        /**
         * Also Object, so ordering banners by this value first needs a cast to a comparable type.
         * Nothing here sorts the list.
         */
        private Object sequence;
        private String tempId;

        public String getCategoryCode() {
            return categoryCode;
        }

        public String getCode() {
            return code;
        }

        public String getColor() {
            return color;
        }

        public String getImageCode() {
            return imageCode;
        }

        public String getImageName() {
            return imageName;
        }

        public String getImageSrc() {
            return imageSrc;
        }

        /**
         * Returns the stored value unchanged. It is null by default, which is not the same as a
         * false flag.
         */
        public Object getIsSeqChangable() {
            return isSeqChangable;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getNote() {
            return note;
        }

        /**
         * parseLink is a separate string next to link; the bean never fills one from the other.
         */
        public String getParseLink() {
            return parseLink;
        }

        public ParseParamsDTO getParseParams() {
            return parseParams;
        }

        public String getPk() {
            return pk;
        }

        public String getProductCategory() {
            return productCategory;
        }

        public Object getSequence() {
            return sequence;
        }

        public String getTempId() {
            return tempId;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setImageCode(String imageCode) {
            this.imageCode = imageCode;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public void setImageSrc(String imageSrc) {
            this.imageSrc = imageSrc;
        }

        public void setIsSeqChangable(Object isSeqChangable) {
            this.isSeqChangable = isSeqChangable;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setParseLink(String parseLink) {
            this.parseLink = parseLink;
        }

        public void setParseParams(ParseParamsDTO parseParams) {
            this.parseParams = parseParams;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public void setProductCategory(String productCategory) {
            this.productCategory = productCategory;
        }

        /**
         * Accepts any object, such as a number or a string, so whoever reads sequence must know
         * which kind was stored.
         */
        public void setSequence(Object sequence) {
            this.sequence = sequence;
        }

        public void setTempId(String tempId) {
            this.tempId = tempId;
        }

        /**
         * Has no fields or methods, so instances differ only by identity.
         */
        public static class ParseParamsDTO {
        }
    }

    /**
     * Recommend area: the recommends list plus three fixed title/URL slots numbered 1 to 3. The
     * slots are separate fields rather than a list, so adding a fourth slot means adding new
     * fields and accessors.
     */
    public static class RecommendAreaDTO {

        private String code;
        private String name;
        private String pk;
        /**
         * Follows the same sharing rule as the page's banners: the getter returns the stored list,
         * not a copy.
         */
        private List<RecommendsDTO> recommends;
        /**
         * The slot 1 title and URL are independent fields. Either can be set without the other,
         * and nothing checks that both are present.
         */
        private String recommendsArea1Title;
        private String recommendsArea1Url;
        private String recommendsArea2Title;
        private String recommendsArea2Url;
        private String recommendsArea3Title;
        private String recommendsArea3Url;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getPk() {
            return pk;
        }

        /**
         * Returns the list instance set by setRecommends, or null if none was set.
         */
        public List<RecommendsDTO> getRecommends() {
            return recommends;
        }

        public String getRecommendsArea1Title() {
            return recommendsArea1Title;
        }

        public String getRecommendsArea1Url() {
            return recommendsArea1Url;
        }

        public String getRecommendsArea2Title() {
            return recommendsArea2Title;
        }

        public String getRecommendsArea2Url() {
            return recommendsArea2Url;
        }

        public String getRecommendsArea3Title() {
            return recommendsArea3Title;
        }

        public String getRecommendsArea3Url() {
            return recommendsArea3Url;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public void setRecommends(List<RecommendsDTO> recommends) {
            this.recommends = recommends;
        }

        public void setRecommendsArea1Title(String recommendsArea1Title) {
            this.recommendsArea1Title = recommendsArea1Title;
        }

        /**
         * The URL is kept as raw text, with no check that it is well formed.
         */
        public void setRecommendsArea1Url(String recommendsArea1Url) {
            this.recommendsArea1Url = recommendsArea1Url;
        }

        public void setRecommendsArea2Title(String recommendsArea2Title) {
            this.recommendsArea2Title = recommendsArea2Title;
        }

        public void setRecommendsArea2Url(String recommendsArea2Url) {
            this.recommendsArea2Url = recommendsArea2Url;
        }

        public void setRecommendsArea3Title(String recommendsArea3Title) {
            this.recommendsArea3Title = recommendsArea3Title;
        }

        public void setRecommendsArea3Url(String recommendsArea3Url) {
            this.recommendsArea3Url = recommendsArea3Url;
        }

        /**
         * One recommend entry. Compared with BannersDTO it adds owner and position, and it has no
         * color, isSeqChangable or sequence.
         */
        public static class RecommendsDTO {

            private String categoryCode;
            private String code;
            private String imageCode;
            private String imageName;
            private String imageSrc;
            private String link;
            private String name;
            private String note;
            private String owner;
            private String parseLink;
            /**
             * Refers to RecommendsDTO.ParseParamsDTO, a separate type from the banner's
             * ParseParamsDTO even though both are empty.
             */
            private ParseParamsDTO parseParams;
            private String pk;
            /**
             * A String here, while BrandAreaDTO keeps its own position as Object.
             */
            private String position;
            private String productCategory;
            private String tempId;

            public String getCategoryCode() {
                return categoryCode;
            }

            public String getCode() {
                return code;
            }

            public String getImageCode() {
                return imageCode;
            }

            public String getImageName() {
                return imageName;
            }

            /**
             * imageSrc, imageCode and imageName are three separate strings, and this class does
             * not derive one from another.
             */
            public String getImageSrc() {
                return imageSrc;
            }

            public String getLink() {
                return link;
            }

            public String getName() {
                return name;
            }

            public String getNote() {
                return note;
            }

            public String getOwner() {
                return owner;
            }

            public String getParseLink() {
                return parseLink;
            }

            public ParseParamsDTO getParseParams() {
                return parseParams;
            }

            public String getPk() {
                return pk;
            }

            public String getPosition() {
                return position;
            }

            public String getProductCategory() {
                return productCategory;
            }

            public String getTempId() {
                return tempId;
            }

            public void setCategoryCode(String categoryCode) {
                this.categoryCode = categoryCode;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setImageCode(String imageCode) {
                this.imageCode = imageCode;
            }

            public void setImageName(String imageName) {
                this.imageName = imageName;
            }

            public void setImageSrc(String imageSrc) {
                this.imageSrc = imageSrc;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setOwner(String owner) {
                this.owner = owner;
            }

            public void setParseLink(String parseLink) {
                this.parseLink = parseLink;
            }

            public void setParseParams(ParseParamsDTO parseParams) {
                this.parseParams = parseParams;
            }

            public void setPk(String pk) {
                this.pk = pk;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public void setProductCategory(String productCategory) {
                this.productCategory = productCategory;
            }

            public void setTempId(String tempId) {
                this.tempId = tempId;
            }

            /**
             * Empty class whose type is what the parseParams field above refers to.
             */
            public static class ParseParamsDTO {
            }
        }
    }

    /**
     * Brand area: a list of brands plus descriptive fields. Many of these fields are typed Object
     * while the matching fields in BrandsDTO are String, so values cannot be copied between the
     * two without a conversion or cast.
     */
    public static class BrandAreaDTO {

        /**
         * Entries are kept in list order; null until setBrands is called.
         */
        private List<BrandsDTO> brands;
        /**
         * Object here but String in BrandsDTO. The same split applies to imageCode, imageName,
         * imageSrc, link, note, position, productCategory and tempId.
         */
        private Object categoryCode;
        private String code;
        private Object imageCode;
        private Object imageName;
        private Object imageSrc;
        private Object link;
        private String name;
        private Object note;
        private String pk;
        private Object position;
        private Object productCategory;
        /**
         * One of the few String fields here, along with code, name and pk. smallName has no
         * counterpart in BrandsDTO.
         */
        private String smallName;
        private Object tempId;

        public List<BrandsDTO> getBrands() {
            return brands;
        }

        /**
         * Returns whatever object was stored, so callers that need a String must check and cast.
         */
        public Object getCategoryCode() {
            return categoryCode;
        }

        public String getCode() {
            return code;
        }

        public Object getImageCode() {
            return imageCode;
        }

        public Object getImageName() {
            return imageName;
        }

        public Object getImageSrc() {
            return imageSrc;
        }

        public Object getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public Object getNote() {
            return note;
        }

        public String getPk() {
            return pk;
        }

        public Object getPosition() {
            return position;
        }

        public Object getProductCategory() {
            return productCategory;
        }

        public String getSmallName() {
            return smallName;
        }

        public Object getTempId() {
            return tempId;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list also change this brand
         * area.
         */
        public void setBrands(List<BrandsDTO> brands) {
            this.brands = brands;
        }

        public void setCategoryCode(Object categoryCode) {
            this.categoryCode = categoryCode;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setImageCode(Object imageCode) {
            this.imageCode = imageCode;
        }

        public void setImageName(Object imageName) {
            this.imageName = imageName;
        }

        public void setImageSrc(Object imageSrc) {
            this.imageSrc = imageSrc;
        }

        /**
         * Stored as Object, while link in BannersDTO and BrandsDTO is a String.
         */
        public void setLink(Object link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNote(Object note) {
            this.note = note;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public void setPosition(Object position) {
            this.position = position;
        }

        public void setProductCategory(Object productCategory) {
            this.productCategory = productCategory;
        }

        public void setSmallName(String smallName) {
            this.smallName = smallName;
        }

        public void setTempId(Object tempId) {
            this.tempId = tempId;
        }

        /**
         * One brand entry. All its fields are String except parseParams, which points to
         * BrandsDTO.ParseParamsDTO.
         */
        public static class BrandsDTO {

            private String categoryCode;
            private String code;
            private String imageCode;
            private String imageName;
            private String imageSrc;
            private String link;
            private String name;
            private String note;
            private String parseLink;
            /**
             * Either set to an instance or left null; the referenced class has no state to read.
             */
            private ParseParamsDTO parseParams;
            private String pk;
            /**
             * A String here, unlike the Object-typed position of the enclosing BrandAreaDTO.
             */
            private String position;
            private String productCategory;
            private String tempId;

            public String getCategoryCode() {
                return categoryCode;
            }

            public String getCode() {
                return code;
            }

            public String getImageCode() {
                return imageCode;
            }

            public String getImageName() {
                return imageName;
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

            public String getNote() {
                return note;
            }

            public String getParseLink() {
                return parseLink;
            }

            public ParseParamsDTO getParseParams() {
                return parseParams;
            }

            public String getPk() {
                return pk;
            }

            public String getPosition() {
                return position;
            }

            public String getProductCategory() {
                return productCategory;
            }

            public String getTempId() {
                return tempId;
            }

            public void setCategoryCode(String categoryCode) {
                this.categoryCode = categoryCode;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setImageCode(String imageCode) {
                this.imageCode = imageCode;
            }

            public void setImageName(String imageName) {
                this.imageName = imageName;
            }

            public void setImageSrc(String imageSrc) {
                this.imageSrc = imageSrc;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setParseLink(String parseLink) {
                this.parseLink = parseLink;
            }

            public void setParseParams(ParseParamsDTO parseParams) {
                this.parseParams = parseParams;
            }

            public void setPk(String pk) {
                this.pk = pk;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public void setProductCategory(String productCategory) {
                this.productCategory = productCategory;
            }

            public void setTempId(String tempId) {
                this.tempId = tempId;
            }

            /**
             * The last of three empty ParseParamsDTO classes. Each is a different type, so an
             * instance of one cannot be assigned to another's field.
             */
            public static class ParseParamsDTO {
            }
        }
    }
}
