/*
 * Maps one course answer whose data holds the course name, its length, video and audio URLs and
 * HTML content. A caller reads getData once and then picks the media URL or content to show. There
 * is no logic beyond storing values.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * 课程详情: the answer of course/course/{tcsn}; data is the course.
 */
public class CourseDetailBean {

    /**
     * Null when the answer has no course, so check it before reading fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Plain text, shown as received.
         */
        private String courseName;
        /** 课程时长，分钟 */
        private int courseLength;
        /**
         * Either URL may be null or empty for a course that has only one kind of media, so a
         * player should check the URL before using it.
         */
        private String accessVideoUrl;
        private String accessAudioUrl;
        /** 课程内容 html */
        private String courseContent;

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getCourseLength() {
            return courseLength;
        }

        public void setCourseLength(int courseLength) {
            this.courseLength = courseLength;
        }

        public String getAccessVideoUrl() {
            return accessVideoUrl;
        }

        public void setAccessVideoUrl(String accessVideoUrl) {
            this.accessVideoUrl = accessVideoUrl;
        }

        public String getAccessAudioUrl() {
            return accessAudioUrl;
        }

        public void setAccessAudioUrl(String accessAudioUrl) {
            this.accessAudioUrl = accessAudioUrl;
        }

        public String getCourseContent() {
            return courseContent;
        }

        public void setCourseContent(String courseContent) {
            this.courseContent = courseContent;
        }
    }
}
