/*
 * Carries a refund order key as a String and a return order code typed as Object, so a caller
 * reading getReturnOrderCode must cast or check its runtime type.
 */
package com.gy.app.bean;

public class RefundSubmitBean {

	private String refundOrderPK;
	private Object returnOrderCode;

	public String getRefundOrderPK() {
		return refundOrderPK;
	}

	public Object getReturnOrderCode() {
		return returnOrderCode;
	}

	public void setRefundOrderPK(String refundOrderPK) {
		this.refundOrderPK = refundOrderPK;
	}

	public void setReturnOrderCode(Object returnOrderCode) {
		this.returnOrderCode = returnOrderCode;
	}
}
