/*
 * Holds a status string and a list of entries, each pairing a search text with an int seqno. The
 * list keeps the order it was given, so sorting by seqno is left to the caller.
 */
package com.gy.app.bean;

import java.util.List;

public class SearchHotBean {

	private String status;
	private List<DataBean> data;

	public List<DataBean> getData() {
		return data;
	}

	public String getStatus() {
		return status;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public static class DataBean {
		private String searchtext;
		private int seqno;

		public String getSearchtext() {
			return searchtext;
		}

		public int getSeqno() {
			return seqno;
		}

		public void setSearchtext(String searchtext) {
			this.searchtext = searchtext;
		}

		public void setSeqno(int seqno) {
			this.seqno = seqno;
		}
	}
}
