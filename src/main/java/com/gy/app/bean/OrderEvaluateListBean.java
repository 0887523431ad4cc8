/*
 * Holds the data for one order's evaluation as two independent trees. orderData carries the order
 * code and its entries; each entry has three display-formatted prices and a product, and the
 * product lists its images and reviews. orderReviewData carries the review record with its types
 * and their labels. Every class is a mutable holder with public getters and setters and no logic,
 * so values are whatever a caller stores. Unset object and list fields stay null and unset
 * booleans stay false.
 */
package com.gy.app.bean;

import java.util.List;

public class OrderEvaluateListBean {

 /**
  * Order side: the order code, its review code and its line entries, null until set.
  */
 private OrderDataDTO orderData;
 /**
  * Review side. Nothing here checks that its orderCode or reviewCode equal orderData's code or
  * orderReviewCode, so callers that rely on them matching must compare the strings themselves.
  */
 private OrderReviewDataDTO orderReviewData;

 public OrderDataDTO getOrderData() {
  return orderData;
 }

 public OrderReviewDataDTO getOrderReviewData() {
  return orderReviewData;
 }

 public void setOrderData(OrderDataDTO orderData) {
  this.orderData = orderData;
 }

 public void setOrderReviewData(OrderReviewDataDTO orderReviewData) {
  this.orderReviewData = orderReviewData;
 }

 public static class OrderDataDTO {

  private String code;
  private String orderReviewCode;
  /**
   * May be null or empty. getEntries returns this same list object, not a copy, so changes made
   * through the getter alter the bean, and setEntries keeps the caller's list as it is.
   */
  private List<EntriesDTO> entries;

  public String getCode() {
   return code;
  }

  public String getOrderReviewCode() {
   return orderReviewCode;
  }

  public List<EntriesDTO> getEntries() {
   return entries;
  }

  public void setCode(String code) {
   this.code = code;
  }

  public void setOrderReviewCode(String orderReviewCode) {
   this.orderReviewCode = orderReviewCode;
  }

  public void setEntries(List<EntriesDTO> entries) {
   this.entries = entries;
  }

  /**
   * One order line: three price holders plus the product and, through the product, its images and
   * reviews. Each field is independent and may be null, so a display must check it before calling
   * getFormattedValue or reading product fields.
   */
  public static class EntriesDTO {

   private BasePriceBean basePrice;
   private DiscountedPriceBean discountedPrice;
   private ProductDTO product;
   private TotalPriceDTO totalPrice;

   public BasePriceBean getBasePrice() {
    return basePrice;
   }

   public DiscountedPriceBean getDiscountedPrice() {
    return discountedPrice;
   }

   public ProductDTO getProduct() {
    return product;
   }

   public TotalPriceDTO getTotalPrice() {
    return totalPrice;
   }

   public void setBasePrice(BasePriceBean basePrice) {
    this.basePrice = basePrice;
   }

   public void setDiscountedPrice(DiscountedPriceBean discountedPrice) {
    this.discountedPrice = discountedPrice;
   }

   public void setProduct(ProductDTO product) {
    this.product = product;
   }

   public void setTotalPrice(TotalPriceDTO totalPrice) {
    this.totalPrice = totalPrice;
   }

   /**
    * BasePriceBean, DiscountedPriceBean and TotalPriceDTO have the same single field but are
    * separate types, so one cannot be passed where another is expected. formattedValue is text, so
    * any arithmetic on a price must parse it first.
    */
   public static class BasePriceBean {

    private String formattedValue;

    public String getFormattedValue() {
     return formattedValue;
    }

    public void setFormattedValue(String formattedValue) {
     this.formattedValue = formattedValue;
    }
   }

   public static class DiscountedPriceBean {

    private String formattedValue;

    public String getFormattedValue() {
     return formattedValue;
    }

    public void setFormattedValue(String formattedValue) {
     this.formattedValue = formattedValue;
    }
   }

   /**
    * Product of one entry; specification, images and reviews are plain data and may each be null.
    */
   public static class ProductDTO {

    private String code;
    private String name;
    private String specification;
    /**
     * Each image pairs a format string with a url. Nothing here picks one image, so callers choose
     * by index or by format.
     */
    private List<ImagesDTO> images;
    private List<ReviewsDTO> reviews;

    public String getCode() {
     return code;
    }

    public String getName() {
     return name;
    }

    public String getSpecification() {
     return specification;
    }

    public List<ImagesDTO> getImages() {
     return images;
    }

    public List<ReviewsDTO> getReviews() {
     return reviews;
    }

    public void setCode(String code) {
     this.code = code;
    }

    public void setName(String name) {
     this.name = name;
    }

    public void setSpecification(String specification) {
     this.specification = specification;
    }

    public void setImages(List<ImagesDTO> images) {
     this.images = images;
    }

    public void setReviews(List<ReviewsDTO> reviews) {
     this.reviews = reviews;
    }

    public static class ImagesDTO {

     private String format;
     private String url;

     public String getFormat() {
      return format;
     }

     public String getUrl() {
      return url;
     }

     public void setFormat(String format) {
      this.format = format;
     }

     public void setUrl(String url) {
      this.url = url;
     }
    }

    /**
     * One review on the product, with its author in principal, score strings, time and date
     * strings, a name-hiding flag and attached media.
     */
    public static class ReviewsDTO {

     private String productCode;
     private String id;
     private PrincipalDTO principal;
     /**
      * star, rating and level are all strings, so comparing or averaging scores needs parsing, and
      * a non-numeric value would fail at that point, not here.
      */
     private String star;
     private String rating;
     private String time;
     private String date;
     /**
      * The field is named isHideName but its accessors are isHideName() and setHideName(), so bean
      * introspection sees a property called hideName; it defaults to false.
      */
     private boolean isHideName;
     private String level;
     private String comment;
     private List<MediaListDTO> mediaList;

     public String getProductCode() {
      return productCode;
     }

     public String getId() {
      return id;
     }

     public PrincipalDTO getPrincipal() {
      return principal;
     }

     public String getStar() {
      return star;
     }

     public String getRating() {
      return rating;
     }

     public String getTime() {
      return time;
     }

     public String getDate() {
      return date;
     }

     public boolean isHideName() {
      return isHideName;
     }

     public String getLevel() {
      return level;
     }

     public String getComment() {
      return comment;
     }

     public List<MediaListDTO> getMediaList() {
      return mediaList;
     }

     public void setProductCode(String productCode) {
      this.productCode = productCode;
     }

     public void setId(String id) {
      this.id = id;
     }

     public void setPrincipal(PrincipalDTO principal) {
      this.principal = principal;
     }

     public void setStar(String star) {
      this.star = star;
     }

     public void setRating(String rating) {
      this.rating = rating;
     }

     public void setTime(String time) {
      this.time = time;
     }

     public void setDate(String date) {
      this.date = date;
     }

     public void setHideName(boolean hideName) {
      isHideName = hideName;
     }

     public void setLevel(String level) {
      this.level = level;
     }

     public void setComment(String comment) {
      this.comment = comment;
     }

     public void setMediaList(List<MediaListDTO> mediaList) {
      this.mediaList = mediaList;
     }

     /**
      * Three name strings for the review author. The code does not choose between name, firstName
      * and hideFirstName; the caller picks which one to show.
      */
     public static class PrincipalDTO {

      private String name;
      private String firstName;
      private String hideFirstName;

      public String getName() {
       return name;
      }

      public String getFirstName() {
       return firstName;
      }

      public String getHideFirstName() {
       return hideFirstName;
      }

      public void setName(String name) {
       this.name = name;
      }

      public void setFirstName(String firstName) {
       this.firstName = firstName;
      }

      public void setHideFirstName(String hideFirstName) {
       this.hideFirstName = hideFirstName;
      }
     }

     /**
      * One attached media item, held as a url and a code.
      */
     public static class MediaListDTO {

      private String url;
      private String code;

      public String getUrl() {
       return url;
      }

      public String getCode() {
       return code;
      }

      public void setUrl(String url) {
       this.url = url;
      }

      public void setCode(String code) {
       this.code = code;
      }
     }
    }
   }

   /**
    * Same shape as the other two price holders, with formattedValue kept as text.
    */
   public static class TotalPriceDTO {

    private String formattedValue;

    public String getFormattedValue() {
     return formattedValue;
    }

    public void setFormattedValue(String formattedValue) {
     this.formattedValue = formattedValue;
    }
   }
  }
 }

 /**
  * Review record of the order: two codes, a time string and a list of types, each null until set.
  */
 public static class OrderReviewDataDTO {

  private String orderCode;
  private String reviewCode;
  private String time;
  private List<TypesDTO> types;

  public String getOrderCode() {
   return orderCode;
  }

  public String getReviewCode() {
   return reviewCode;
  }

  public String getTime() {
   return time;
  }

  public List<TypesDTO> getTypes() {
   return types;
  }

  public void setOrderCode(String orderCode) {
   this.orderCode = orderCode;
  }

  public void setReviewCode(String reviewCode) {
   this.reviewCode = reviewCode;
  }

  public void setTime(String time) {
   this.time = time;
  }

  public void setTypes(List<TypesDTO> types) {
   this.types = types;
  }

  /**
   * One type of the review: code, name, level, star and the full list of labels for it. As in
   * ReviewsDTO, star and level are strings here.
   */
  public static class TypesDTO {

   private String code;
   private String level;
   private String name;
   private String star;
   private List<AllLabelsDTO> allLabels;

   public String getCode() {
    return code;
   }

   public String getLevel() {
    return level;
   }

   public String getName() {
    return name;
   }

   public String getStar() {
    return star;
   }

   public List<AllLabelsDTO> getAllLabels() {
    return allLabels;
   }

   public void setCode(String code) {
    this.code = code;
   }

   public void setLevel(String level) {
    this.level = level;
   }

   public void setName(String name) {
    this.name = name;
   }

   public void setStar(String star) {
    this.star = star;
   }

   public void setAllLabels(List<AllLabelsDTO> allLabels) {
    this.allLabels = allLabels;
   }

   /**
    * A label held as a code and name pair.
    */
   public static class AllLabelsDTO {

    private String code;
    private String name;

    public String getCode() {
     return code;
    }

    public String getName() {
     return name;
    }

    public void setCode(String code) {
     this.code = code;
    }

    public void setName(String name) {
     this.name = name;
    }
   }
  }
 }
}
