/*
 * Holds one saved search: the search text, an int index and a customer string, with plain getters
 * and setters and no validation.
 */
package com.gy.app.bean;

public class SearchHistoryBean {

	private String customer;
	private int index;
	private String searchText;

	public String getCustomer() {
		return customer;
	}

	public int getIndex() {
		return index;
	}

	public String getSearchText() {
		return searchText;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setSearchText(String searchText) {
		this.searchText = searchText;
	}
}
