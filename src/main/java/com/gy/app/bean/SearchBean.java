/*
 * Models a search response made up of the current query, facets, free text, pagination, results
 * and sort options; only facets, pagination and results have getters. FacetsBean and ValuesBean
 * join BaseRecyclerViewAdapterHelper's node tree. A facet is an expandable node whose children are
 * its values, and each value is a leaf, so a node adapter can show facets as groups that open into
 * their values. Each value also carries a query object with a URL, from which getQueryUrl extracts
 * the search text.
 */
package com.gy.app.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class SearchBean {
	private CurrentQueryBean currentQuery;
	private List<FacetsBean> facets;
	private String freeTextSearch;
	private PaginationBean pagination;
	private List<ResultsBean> results;
	private List<SortsBean> sorts;

	public List<FacetsBean> getFacets() {
		return facets;
	}

	public PaginationBean getPagination() {
		return pagination;
	}

	public List<ResultsBean> getResults() {
		return results;
	}


	/**
	 * Same shape as QueryBeanXX and QueryBeanX under ValuesBean, namely a URL plus a query with
	 * value, filter queries and context, but declared as separate classes.
	 */
	public static class CurrentQueryBean{
		private QueryBean query;
		private String url;

		public QueryBean getQuery() {
			return query;
		}

		public String getUrl() {
			return url;
		}

		public void setQuery(QueryBean query) {
			this.query = query;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public static class QueryBean {
			private List<?> filterQueries;
			private Object searchQueryContext;
			private String value;

			public List<?> getFilterQueries() {
				return filterQueries;
			}

			public Object getSearchQueryContext() {
				return searchQueryContext;
			}

			public String getValue() {
				return value;
			}

			public void setFilterQueries(List<?> filterQueries) {
				this.filterQueries = filterQueries;
			}

			public void setSearchQueryContext(Object searchQueryContext) {
				this.searchQueryContext = searchQueryContext;
			}

			public void setValue(String value) {
				this.value = value;
			}
		}
	}

	/**
	 * A facet acts as an expandable tree node. Its expanded state comes from BaseExpandNode, not
	 * from any field declared here.
	 */
	public static class FacetsBean extends BaseExpandNode {
		private boolean category;
		private String code;
		private boolean multiSelect;
		private String name;
		private int priority;
		private Object topValues;
		private List<ValuesBean> values;
		private boolean visible;
		/**
		 * This list is public and reused across calls to getChildNode. Anything that holds the
		 * returned list sees it emptied and refilled on the next call.
		 */
		public List<BaseNode> baseNodeList = new ArrayList<>();

		@Override
		public List<BaseNode> getChildNode() {
			// Clearing first stops the list from growing on each call: with 3 values, two calls
			// still leave 3 children rather than 6. values must be set before the adapter asks for
			// children, because ArrayList.addAll throws NullPointerException when given null.
			baseNodeList.clear();
			// Copying into a List<BaseNode> is needed because in Java generics a List<ValuesBean>
			// is not a List<BaseNode>, even though ValuesBean extends BaseNode.
			baseNodeList.addAll(values);
			return baseNodeList;
		}

		public boolean isCategory() {
			return category;
		}

		public String getCode() {
			return code;
		}

		public boolean isMultiSelect() {
			return multiSelect;
		}

		public String getName() {
			return name;
		}

		public int getPriority() {
			return priority;
		}

		public Object getTopValues() {
			return topValues;
		}

		public List<ValuesBean> getValues() {
			return values;
		}

		public boolean isVisible() {
			return visible;
		}

		public void setCategory(boolean category) {
			this.category = category;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setMultiSelect(boolean multiSelect) {
			this.multiSelect = multiSelect;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setPriority(int priority) {
			this.priority = priority;
		}

		public void setTopValues(Object topValues) {
			this.topValues = topValues;
		}

		public void setValues(List<ValuesBean> values) {
			this.values = values;
		}

		public void setVisible(boolean visible) {
			this.visible = visible;
		}

		/**
		 * A leaf of the facet tree. Its selected flag and count belong to this value, not to the
		 * node adapter.
		 */
		public static class ValuesBean extends BaseNode{
			private String code;
			private int count;
			private String name;
			private QueryBeanXX query;
			private boolean selected;

			public String getCode() {
				return code;
			}

			public int getCount() {
				return count;
			}

			public String getName() {
				return name;
			}

			public QueryBeanXX getQuery() {
				return query;
			}

			public boolean isSelected() {
				return selected;
			}

			public void setCode(String code) {
				this.code = code;
			}

			public void setCount(int count) {
				this.count = count;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setQuery(QueryBeanXX query) {
				this.query = query;
			}

			public void setSelected(boolean selected) {
				this.selected = selected;
			}

			@Override
			public List<BaseNode> getChildNode() {
				// Returning null means this value has no children for the node adapter to flatten,
				// so values stay leaves.
				return null;
			}

			public static class QueryBeanXX {
				private QueryBeanX query;
				private String url;

				public QueryBeanX getQuery() {
					return query;
				}

				// Part of the url after "q=", or "" if there is none
				public String getQueryUrl() {
					// TextUtils.isEmpty treats both null and "" as empty, so a value with no URL
					// yields "" instead of throwing NullPointerException at split.
					if (TextUtils.isEmpty(url)) {
						return "";
					}
					// split takes a regex, but "q=" has no special characters and so matches
					// literally. It matches anywhere, including inside a longer name such as
					// "faq=". For example, "/search?q=shoes:price" splits into "/search?" and
					// "shoes:price", and the method returns "shoes:price".
					String[] ss = url.split("q=");
					// Only the piece between the first "q=" and any later one is returned, so
					// "a?q=x&q=y" gives "x&". A URL ending in "q=" splits into one piece, because
					// split drops trailing empty strings, and the method returns "".
					if (ss.length > 1) {
						return ss[1];
					}
					return "";
				}

				public String getUrl() {
					return url;
				}

				public void setQuery(QueryBeanX query) {
					this.query = query;
				}

				public void setUrl(String url) {
					this.url = url;
				}

				public static class QueryBeanX {
					private List<?> filterQueries;
					private Object searchQueryContext;
					private String value;

					public List<?> getFilterQueries() {
						return filterQueries;
					}

					public Object getSearchQueryContext() {
						return searchQueryContext;
					}

					public String getValue() {
						return value;
					}

					public void setFilterQueries(List<?> filterQueries) {
						this.filterQueries = filterQueries;
					}

					public void setSearchQueryContext(Object searchQueryContext) {
						this.searchQueryContext = searchQueryContext;
					}

					public void setValue(String value) {
						this.value = value;
					}
				}
			}
		}
	}

	public static class SortsBean {
		private String code;
		private String name;
		private boolean selected;

		public String getCode() {
			return code;
		}

		public String getName() {
			return name;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}
	}

	/**
	 * The counters are stored exactly as given. A page count would be the ceiling of
	 * totalNumberOfResults over pageSize: 45 results at 20 per page makes 3 pages. A pageSize of 0
	 * would divide by zero.
	 */
	public static class PaginationBean {
		private int currentPage;
		private int pageSize;
		private int totalNumberOfResults;

		public int getCurrentPage() {
			return currentPage;
		}

		public int getPageSize() {
			return pageSize;
		}

		public int getTotalNumberOfResults() {
			return totalNumberOfResults;
		}

		public void setCurrentPage(int currentPage) {
			this.currentPage = currentPage;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}

		public void setTotalNumberOfResults(int totalNumberOfResults) {
			this.totalNumberOfResults = totalNumberOfResults;
		}
	}


}
