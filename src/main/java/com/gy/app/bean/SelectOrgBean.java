/*
 * Wraps an Org that holds a root uid and a supplier id. Both classes implement Serializable, so
 * the wrapper and its param can be written through Java serialization together.
 */
package com.gy.app.bean;

import java.io.Serializable;

public class SelectOrgBean implements Serializable {
	public static class Org implements Serializable {
		private String rootUid;
		private String supplierId;

		public String getRootUid() {
			return rootUid;
		}

		public String getSupplierId() {
			return supplierId;
		}

		public void setRootUid(String rootUid) {
			this.rootUid = rootUid;
		}

		public void setSupplierId(String supplierId) {
			this.supplierId = supplierId;
		}
	}

	private Org param;

	public Org getParam() {
		return param;
	}

	public void setParam(Org param) {
		this.param = param;
	}
}
