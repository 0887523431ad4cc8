/*
 * Wraps pagination data two levels deep: the root holds a SearchPageDataBean, which holds a
 * PaginationBean of five string values. Reaching a value takes getSearchPageData().getPagination()
 * and then a getter, and each step may return null if that part was never set.
 */
package com.gy.app.bean;

public class MineOrderCountBean {

    private SearchPageDataBean searchPageData;

    public SearchPageDataBean getSearchPageData() {
        return searchPageData;
    }


    public void setSearchPageData(SearchPageDataBean searchPageData) {
        this.searchPageData = searchPageData;
    }



    /**
     * Static nested, so it can be created without a MineOrderCountBean instance.
     */
    public static class SearchPageDataBean {
        private PaginationBean pagination;

        public PaginationBean getPagination() {
            return pagination;
        }

        public void setPagination(PaginationBean pagination) {
            this.pagination = pagination;
        }

        /**
         * All five values, the counts included, are Strings, so arithmetic needs parsing first:
         * Integer.parseInt("25") gives 25, while a null or non-numeric value throws
         * NumberFormatException.
         */
        public static class PaginationBean {

            private String currentPage;
            private String numberOfPages;
            private String pageSize;
            private String sort;
            private String totalNumberOfResults;

            public String getCurrentPage() {
                return currentPage;
            }

            public String getNumberOfPages() {
                return numberOfPages;
            }

            public String getPageSize() {
                return pageSize;
            }

            public String getSort() {
                return sort;
            }

            public String getTotalNumberOfResults() {
                return totalNumberOfResults;
            }

            public void setCurrentPage(String currentPage) {
                this.currentPage = currentPage;
            }

            public void setNumberOfPages(String numberOfPages) {
                this.numberOfPages = numberOfPages;
            }

            public void setPageSize(String pageSize) {
                this.pageSize = pageSize;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setTotalNumberOfResults(String totalNumberOfResults) {
                this.totalNumberOfResults = totalNumberOfResults;
            }
        }
    }
}
