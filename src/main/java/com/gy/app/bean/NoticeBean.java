/*
 * Holds one page of notices as a results list plus a pagination block carrying the total count
 * across all pages; getters only.
 */
package com.gy.app.bean;

import java.util.List;

/**
 * 公告分页数据
 */
public class NoticeBean {

    /**
     * results : [{"pk":"string","title":"string","releaseDate":0}]
     * pagination : {"totalNumberOfResults":0}
     */

    private List<ResultsBean> results;
    /**
     * totalNumberOfResults is an int, so a missing pagination object returns null here, while a
     * present one with no count reads as 0.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class PaginationBean {
        /**
         * totalNumberOfResults : 0
         */

        private int totalNumberOfResults;

        public int getTotalNumberOfResults() {
            return totalNumberOfResults;
        }
    }

    public static class ResultsBean {
        /**
         * pk : string
         * title : string
         * releaseDate : 0
         */

        private String pk;
        private String title;
        // 发布时间，毫秒时间戳
        private long releaseDate;

        public String getPk() {
            return pk;
        }

        /**
         * A long millisecond value that can go straight into new Date(releaseDate); a notice with
         * no date reads 0.
         */
        public long getReleaseDate() {
            return releaseDate;
        }

        public String getTitle() {
            return title;
        }
    }
}
