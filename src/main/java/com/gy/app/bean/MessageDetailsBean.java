/*
 * Holds one list of messages of a single kind. results lists MessageResult entries, each with a
 * title, content, creation time, image URL and link, all read-only.
 */
package com.gy.app.bean;

import java.util.List;

/**
 * 某一类消息的列表
 */
public class MessageDetailsBean {

    /**
     * results : [{"title":"string","content":"string","createTime":0,"imgUrl":"string","link":"string"}]
     */

    private List<MessageResult> results;

    public List<MessageResult> getResults() {
        return results;
    }

    /**
     * 单条消息
     */
    public static class MessageResult {
        /**
         * title : string
         * content : string
         * createTime : 0
         * imgUrl : string
         * link : string
         */

        private String title;
        private String content;
        // 毫秒时间戳
        private long createTime;
        private String imgUrl;
        private String link;

        public String getContent() {
            return content;
        }

        /**
         * A long, so millisecond values beyond the int range still fit.
         */
        public long getCreateTime() {
            return createTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }
    }
}
