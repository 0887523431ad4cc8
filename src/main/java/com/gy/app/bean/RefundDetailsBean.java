/*
 * Models refund details as two separate lists. One holds expiry-date entries that pair a product
 * code with an expiry date. The other holds entries that each carry their own lists of refund
 * orders and return orders. The refund orders here mirror RefundAndReturnListBean's
 * RefundOrderBean but have no commodity field and no item type. The return orders use a different
 * layout: status and return reason are plain strings, the customer is wrapped in an object, and
 * quantities sit in a list of entries rather than on the order. Every nested type is declared
 * inside its owner, so these classes are distinct from the like-named ones elsewhere. Scalar
 * values are all strings, and the setters store references without copying.
 */
package com.gy.app.bean;

import java.util.List;

public class RefundDetailsBean {
	/**
	 * Nothing in this class links an element of the expiry list to an element of
	 * refundAndReturnVOList. The only key on the expiry side is the product code.
	 */
	private List<RefundAndReturnExpiryDateVOListBean> refundAndReturnExpiryDateVOList;
	private List<RefundAndReturnVOListBean> refundAndReturnVOList;

	public List<RefundAndReturnExpiryDateVOListBean> getRefundAndReturnExpiryDateVOList() {
		return refundAndReturnExpiryDateVOList;
	}

	public List<RefundAndReturnVOListBean> getRefundAndReturnVOList() {
		return refundAndReturnVOList;
	}

	public void setRefundAndReturnExpiryDateVOList(List<RefundAndReturnExpiryDateVOListBean> refundAndReturnExpiryDateVOList) {
		this.refundAndReturnExpiryDateVOList = refundAndReturnExpiryDateVOList;
	}

	public void setRefundAndReturnVOList(List<RefundAndReturnVOListBean> refundAndReturnVOList) {
		this.refundAndReturnVOList = refundAndReturnVOList;
	}

	/**
	 * expiryDate is kept as raw text with no parsing, so any date comparison must parse it first.
	 */
	public static class RefundAndReturnExpiryDateVOListBean {
		private String expiryDate;
		private String productCode;

		public String getExpiryDate() {
			return expiryDate;
		}

		public String getProductCode() {
			return productCode;
		}

		public void setExpiryDate(String expiryDate) {
			this.expiryDate = expiryDate;
		}

		public void setProductCode(String productCode) {
			this.productCode = productCode;
		}
	}

	/**
	 * Each element groups its own refundOrders and returnOrders. The full set of refund orders is
	 * therefore the concatenation across all elements of refundAndReturnVOList. Either inner list
	 * is null until its setter runs.
	 */
	public static class RefundAndReturnVOListBean {
		private List<RefundOrdersBean> refundOrders;
		private List<ReturnOrdersBean> returnOrders;

		public List<RefundOrdersBean> getRefundOrders() {
			return refundOrders;
		}

		public List<ReturnOrdersBean> getReturnOrders() {
			return returnOrders;
		}

		public void setRefundOrders(List<RefundOrdersBean> refundOrders) {
			this.refundOrders = refundOrders;
		}

		public void setReturnOrders(List<ReturnOrdersBean> returnOrders) {
			this.returnOrders = returnOrders;
		}

		/**
		 * Unlike RefundAndReturnListBean.RefundOrderBean, this type has no commodity field and
		 * does not implement MultiItemEntity, so it cannot go directly into a multi-type adapter.
		 */
		public static class RefundOrdersBean {
			private String abortReason;
			private String amount;
			private String creationTime;
			private String description;
			private String gpcCustomerName;
			private List<ImagesBean> images;
			private String logisticsCsID;
			private String modifiedTime;
			private String orderCode;
			private String pk;
			/**
			 * Here reason and status are code/name objects. ReturnOrdersBean below holds its
			 * status and returnReason as plain strings instead.
			 */
			private ReasonBean reason;
			private StatusBean status;

			public String getAbortReason() {
				return abortReason;
			}

			public String getAmount() {
				return amount;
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

			public static class ImagesBean {
				private String url;

				public String getUrl() {
					return url;
				}

				public void setUrl(String url) {
					this.url = url;
				}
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
		}

		/**
		 * A return order with its own code next to orderCode, a totalPrice where refund orders
		 * have amount, and notes, all as strings.
		 */
		public static class ReturnOrdersBean {
			private String abortReason;
			private String code;
			private String creationTime;
			private CustomerBean customer;
			private String description;
			/**
			 * Quantities live on each entry, and the order keeps no total. For example, entries of
			 * expected 3 / reached 1 and expected 2 / reached 2 add up to 5 expected and 3 reached
			 * only if the caller parses and sums them.
			 */
			private List<EntriesBean> entries;
			private List<ImagesBean> images;
			private String logisticsCsID;
			private String modifiedTime;
			private String notes;
			private String orderCode;
			private String returnReason;
			/**
			 * status is plain text here. Code that reads getStatus().getCode() on refund orders
			 * cannot be reused for return orders.
			 */
			private String status;
			private String totalPrice;

			public String getAbortReason() {
				return abortReason;
			}

			public String getCode() {
				return code;
			}

			public String getCreationTime() {
				return creationTime;
			}

			public CustomerBean getCustomer() {
				return customer;
			}

			public String getDescription() {
				return description;
			}

			public List<EntriesBean> getEntries() {
				return entries;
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

			public String getNotes() {
				return notes;
			}

			public String getOrderCode() {
				return orderCode;
			}

			public String getReturnReason() {
				return returnReason;
			}

			public String getStatus() {
				return status;
			}

			public String getTotalPrice() {
				return totalPrice;
			}

			public void setAbortReason(String abortReason) {
				this.abortReason = abortReason;
			}

			public void setCode(String code) {
				this.code = code;
			}

			public void setCreationTime(String creationTime) {
				this.creationTime = creationTime;
			}

			public void setCustomer(CustomerBean customer) {
				this.customer = customer;
			}

			public void setDescription(String description) {
				this.description = description;
			}

			public void setEntries(List<EntriesBean> entries) {
				this.entries = entries;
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

			public void setNotes(String notes) {
				this.notes = notes;
			}

			public void setOrderCode(String orderCode) {
				this.orderCode = orderCode;
			}

			public void setReturnReason(String returnReason) {
				this.returnReason = returnReason;
			}

			public void setStatus(String status) {
				this.status = status;
			}

			public void setTotalPrice(String totalPrice) {
				this.totalPrice = totalPrice;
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
			 * Both quantities are strings. Integer.parseInt throws NumberFormatException on empty
			 * or non-numeric text, so check them before parsing.
			 */
			public static class EntriesBean {
				private String exceptedQuantity;
				private String reachedQuantity;

				public String getExceptedQuantity() {
					return exceptedQuantity;
				}

				public String getReachedQuantity() {
					return reachedQuantity;
				}

				public void setExceptedQuantity(String exceptedQuantity) {
					this.exceptedQuantity = exceptedQuantity;
				}

				public void setReachedQuantity(String reachedQuantity) {
					this.reachedQuantity = reachedQuantity;
				}
			}

			/**
			 * The customer identifier is wrapped in an object, so getCustomer() must be non-null
			 * before calling getCustomid().
			 */
			public static class CustomerBean {
				private String customid;

				public String getCustomid() {
					return customid;
				}

				public void setCustomid(String customid) {
					this.customid = customid;
				}
			}
		}
	}
}
