/*
 * Holds a list of product evaluations, each a ResultsDTO with its text, rating fields, attached
 * media and the reviewer's names. The types only store values: getters return what the setters
 * were given, with no null defaults and no copying of lists. The reviewer details sit in a nested
 * PrincipalDTO and the media in a list of MediaListDTO, so reading a reviewer's name takes two
 * steps and a null principal must be checked first.
 */
package com.gy.app.bean;

import java.util.List;

public class ProductEvaluateBean {
    /**
     * Null until setResults runs; callers iterating it must check for null.
     */
    private List<ResultsDTO> results;

    public List<ResultsDTO> getResults() {
        return results;
    }

    public void setResults(List<ResultsDTO> results) {
        this.results = results;
    }

    public static class ResultsDTO {

        private String comment;
        /**
         * date and time are separate strings; no method joins or parses them.
         */
        private String date;
        private String id;
        /**
         * The field is named isHideName but the accessor pair is isHideName() and setHideName(),
         * so bean introspection sees a property called hideName.
         */
        private boolean isHideName;
        /**
         * level, rating and star are all kept as strings and are never parsed or compared here.
         */
        private String level;
        private List<MediaListDTO> mediaList;
        private PrincipalDTO principal;
        private String productCode;
        private String rating;
        private String star;
        private String time;

        public String getComment() {
            return comment;
        }

        public String getDate() {
            return date;
        }

        public String getId() {
            return id;
        }

        public String getLevel() {
            return level;
        }

        public List<MediaListDTO> getMediaList() {
            return mediaList;
        }

        public PrincipalDTO getPrincipal() {
            return principal;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getRating() {
            return rating;
        }

        public String getStar() {
            return star;
        }

        public String getTime() {
            return time;
        }

        public boolean isHideName() {
            return isHideName;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setHideName(boolean hideName) {
            isHideName = hideName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMediaList(List<MediaListDTO> mediaList) {
            this.mediaList = mediaList;
        }

        public void setPrincipal(PrincipalDTO principal) {
            this.principal = principal;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * One attached media item; url and downloadUrl are stored separately and nothing here
         * derives one from the other.
         */
        public static class MediaListDTO {
            private String code;
            private String downloadUrl;
            private String url;

            public String getCode() {
                return code;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public String getUrl() {
                return url;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Holds both firstName and hideFirstName; nothing in this class picks between them from
         * the isHideName flag, so that choice is left to the caller.
         */
        public static class PrincipalDTO {
            private String firstName;
            private String hideFirstName;
            private String name;

            public String getFirstName() {
                return firstName;
            }

            public String getHideFirstName() {
                return hideFirstName;
            }

            public String getName() {
                return name;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public void setHideFirstName(String hideFirstName) {
                this.hideFirstName = hideFirstName;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
