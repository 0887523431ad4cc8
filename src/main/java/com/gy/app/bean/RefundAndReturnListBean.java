/*
 * Models a pair of order lists, one of refund orders and one of return orders, as plain mutable
 * holders. RefundOrderBean and ReturnOrderBean implement MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library, so either can be put in a multi-type list adapter that
 * asks each item for its type. Each order type declares its own StatusBean, ReasonBean and
 * ImagesBean. These match in shape across the two orders but are separate classes, so one cannot
 * be passed where the other is expected. Amounts, times and quantities are kept as strings, so
 * they must be parsed before any arithmetic.
 */
package com.gy.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RefundAndReturnListBean {
	
	/**
	 * Both lists are null until their setters run. The setters store the caller's list reference
	 * itself, so later changes the caller makes to that list show up here.
	 */
	private List<RefundOrderBean> refundOrder;
	private List<ReturnOrderBean> returnOrder;
	
	public List<RefundOrderBean> getRefundOrder() {
		return refundOrder;
	}
	public List<ReturnOrderBean> getReturnOrder() {
		return returnOrder;
	}
	public void setRefundOrder(List<RefundOrderBean> refundOrder) {
		this.refundOrder = refundOrder;
	}
	public void setReturnOrder(List<ReturnOrderBean> returnOrder) {
		this.returnOrder = returnOrder;
	}

	/**
	 * One refund order. The reason and the status are code/name pairs rather than plain text, and
	 * images is a list of URL holders rather than a list of strings.
	 */
	public static class RefundOrderBean implements MultiItemEntity {
		private String abortReason;
		private String amount;
		private CommodityBean commodity;
		private String creationTime;
		private String description;
		private String gpcCustomerName;
		private List<ImagesBean> images;
		private String logisticsCsID;
		private String modifiedTime;
		private String orderCode;
		private String pk;
		private ReasonBean reason;//退货原因
		private StatusBean status;
		private int itemType;
		
		public String getAbortReason() {
			return abortReason;
		}
		public String getAmount() {
			return amount;
		}
		public CommodityBean getCommodity() {
			return commodity;
		}
		public String getCreationTime() {
			return creationTime;
		}
		public String getDescription() {
			return description;
		}
		public String getGpcCustomerName() {
			return gpcCustomerName;
		}
		public List<ImagesBean> getImages() {
			return images;
		}
		public String getLogisticsCsID() {
			return logisticsCsID;
		}
		public String getModifiedTime() {
			return modifiedTime;
		}
		public String getOrderCode() {
			return orderCode;
		}
		public String getPk() {
			return pk;
		}
		public ReasonBean getReason() {
			return reason;
		}
		public StatusBean getStatus() {
			return status;
		}
		public void setAbortReason(String abortReason) {
			this.abortReason = abortReason;
		}
		public void setAmount(String amount) {
			this.amount = amount;
		}
		public void setCommodity(CommodityBean commodity) {
			this.commodity = commodity;
		}
		public void setCreationTime(String creationTime) {
			this.creationTime = creationTime;
		}
		public void setDescription(String description) {
			this.description = description;
		}
		public void setGpcCustomerName(String gpcCustomerName) {
			this.gpcCustomerName = gpcCustomerName;
		}
		public void setImages(List<ImagesBean> images) {
			this.images = images;
		}
		public void setLogisticsCsID(String logisticsCsID) {
			this.logisticsCsID = logisticsCsID;
		}
		public void setModifiedTime(String modifiedTime) {
			this.modifiedTime = modifiedTime;
		}
		public void setOrderCode(String orderCode) {
			this.orderCode = orderCode;
		}
		public void setPk(String pk) {
			this.pk = pk;
		}
		public void setReason(ReasonBean reason) {
			this.reason = reason;		
		}
		public void setStatus(StatusBean status) {
			this.status = status;
		}
		/**
		 * Returns the constant TYPE1, which is 1, for every refund order. A multi-type adapter
		 * that maps 1 to a layout therefore draws all refund orders with that one layout.
		 */
		@Override
		public int getItemType() {
			return TYPE1;
		}
		public static class StatusBean {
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
		
		public static class ReasonBean {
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
		
		/**
		 * Wraps a single url string per image, so reading an image address takes
		 * getImages().get(i).getUrl().
		 */
		public static class ImagesBean {
			private String url;

			public String getUrl() {
				return url;
			}

			public void setUrl(String url) {
				this.url = url;
			}
		}
		/**
		 * This is the value getItemType reports, so an adapter must register a layout under 1 to
		 * show these items.
		 */
		public static final int TYPE1 = 1;
		public static final int TYPE2 = 2;
	}
	
	/**
	 * One return order. It has the same fields as a refund order plus count, exceptedQuantity and
	 * reachedQuantity, all stored as strings.
	 */
	public static class ReturnOrderBean implements MultiItemEntity{
		private String abortReason;
		private String amount;
		private CommodityBean commodity;
		/**
		 * count is text, so "10" sorts before "9" in string order. Parse it before comparing or
		 * adding.
		 */
		private String count;
		private String creationTime;
		private String description;
		private String exceptedQuantity;
		private String gpcCustomerName;
		private List<ImagesBean> images;
		private String logisticsCsID;
		private String modifiedTime;
		private String orderCode;
		private String pk;
		private String reachedQuantity;
		private ReasonBean reason;//退货原因
		private StatusBean status;
		private int itemType;
		public String getAbortReason() {
			return abortReason;
		}
		public String getAmount() {
			return amount;
		}
		public CommodityBean getCommodity() {
			return commodity;
		}
		public String getCount() {
			return count;
		}
		public String getCreationTime() {
			return creationTime;
		}
		public String getDescription() {
			return description;
		}
		public String getExceptedQuantity() {
			return exceptedQuantity;
		}
		public String getGpcCustomerName() {
			return gpcCustomerName;
		}
		public List<ImagesBean> getImages() {
			return images;
		}
		public String getLogisticsCsID() {
			return logisticsCsID;
		}
		public String getModifiedTime() {
			return modifiedTime;
		}
		public String getOrderCode() {
			return orderCode;
		}
		public String getPk() {
			return pk;
		}
		public String getReachedQuantity() {
			return reachedQuantity;
		}
		public ReasonBean getReason() {
			return reason;
		}
		public StatusBean getStatus() {
			return status;
		}
		public void setAbortReason(String abortReason) {
			this.abortReason = abortReason;
		}
		public void setAmount(String amount) {
			this.amount = amount;
		}
		public void setCommodity(CommodityBean commodity) {
			this.commodity = commodity;
		}
		public void setCount(String count) {
			this.count = count;
		}
		public void setCreationTime(String creationTime) {
			this.creationTime = creationTime;
		}
		public void setDescription(String description) {
			this.description = description;
		}
		public void setExceptedQuantity(String exceptedQuantity) {
			this.exceptedQuantity = exceptedQuantity;
		}
		public void setGpcCustomerName(String gpcCustomerName) {
			this.gpcCustomerName = gpcCustomerName;
		}
		public void setImages(List<ImagesBean> images) {
			this.images = images;
		}
		public void setLogisticsCsID(String logisticsCsID) {
			this.logisticsCsID = logisticsCsID;
		}
		public void setModifiedTime(String modifiedTime) {
			this.modifiedTime = modifiedTime;
		}
		public void setOrderCode(String orderCode) {
			this.orderCode = orderCode;
		}
		public void setPk(String pk) {
			this.pk = pk;
		}
		public void setReachedQuantity(String reachedQuantity) {
			this.reachedQuantity = reachedQuantity;
		}
		public void setReason(ReasonBean reason) {
			this.reason = reason;
		}
		public void setStatus(StatusBean status) {
			this.status = status;
		}
		/**
		 * Also returns TYPE1, the same value as RefundOrderBean.getItemType. When both kinds are
		 * mixed in one adapter list, the item type alone does not tell them apart.
		 */
		@Override
		public int getItemType() {
			return TYPE1;
		}
		public static class StatusBean {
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
		
		public static class ReasonBean {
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
		
		public static class ImagesBean {
			private String url;

			public String getUrl() {
				return url;
			}

			public void setUrl(String url) {
				this.url = url;
			}
		}

		/**
		 * These are declared apart from RefundOrderBean's constants, though they hold the same
		 * values, 1 and 2.
		 */
		public static final int TYPE1 = 1;
		public static final int TYPE2 = 2;
	}
	
}
