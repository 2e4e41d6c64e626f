/*
 * Wraps one data object holding the article and its counters, each read back exactly as set.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * One news article as the user sees it: content, counts of comments, shares, likes and dislikes,
 * the user's own like mark (1 like, 2 dislike, 0 none) and its record (unrSn).
 */
public class NewsdetailsBean {
    /**
     * Null until set, so callers must check it before reading the article.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String newsTitle;
        /**
         * newsContent is kept as one string, whatever markup it holds; no parsing happens here.
         */
        private String newsContent;
        private long creationDate;
        /**
         * cmtNo is a count, while cmtMark is a separate int stored as received. Both read 0 if
         * missing.
         */
        private int cmtNo;
        private int cmtMark;
        private int shareNo;
        /**
         * The like and dislike totals are independent ints. Nothing here keeps them in step with
         * likeMark, so a caller that changes likeMark locally must update likeNo or dislikeNo
         * itself.
         */
        private int likeNo;
        private int dislikeNo;
        /**
         * likeMark reads 0 when never set, which is the same as the none mark, so a missing value
         * shows as no reaction.
         */
        private int likeMark;
        private int unrSn;

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public String getNewsContent() {
            return newsContent;
        }

        public void setNewsContent(String newsContent) {
            this.newsContent = newsContent;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public int getCmtNo() {
            return cmtNo;
        }

        public void setCmtNo(int cmtNo) {
            this.cmtNo = cmtNo;
        }

        public int getCmtMark() {
            return cmtMark;
        }

        public void setCmtMark(int cmtMark) {
            this.cmtMark = cmtMark;
        }

        public int getShareNo() {
            return shareNo;
        }

        public void setShareNo(int shareNo) {
            this.shareNo = shareNo;
        }

        public int getLikeNo() {
            return likeNo;
        }

        public void setLikeNo(int likeNo) {
            this.likeNo = likeNo;
        }

        public int getDislikeNo() {
            return dislikeNo;
        }

        public void setDislikeNo(int dislikeNo) {
            this.dislikeNo = dislikeNo;
        }

        public int getLikeMark() {
            return likeMark;
        }

        public void setLikeMark(int likeMark) {
            this.likeMark = likeMark;
        }

        public int getUnrSn() {
            return unrSn;
        }

        public void setUnrSn(int unrSn) {
            this.unrSn = unrSn;
        }
    }
}
