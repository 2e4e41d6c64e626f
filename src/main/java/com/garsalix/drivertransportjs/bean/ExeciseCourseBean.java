/*
 * Holds a list of practice questions: each row carries the question text, up to six options A to
 * F, the right option, a url, the question type and two picking fields. Every getter and setter
 * only stores or returns a value, so nothing ties qType to how many options are filled or
 * rightOption to an option.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * The practice questions of a topic (course/question/findForT). qType: 1 single choice, 2 multiple
 * choice, 3 true/false; checked (the option picked, 1-6) and select are kept on the phone.
 */
public class ExeciseCourseBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String questionDesc;
        private String optionA;
        private String optionB;
        private String optionC;
        private String optionD;
        private String optionE;
        private String optionF;
        /**
         * rightOption is kept as a String while checked is an int, so the two cannot be compared
         * without a conversion.
         */
        private String rightOption;
        private String url;
        /**
         * The getter and setter are spelled getqType and setqType, keeping the lower-case q after
         * the get/set prefix.
         */
        private int qType;
        /**
         * checked starts at 0, which lies outside the 1-6 range of picks, so a row whose checked
         * is still 0 has had no pick stored.
         */
        private int checked;
        /**
         * select starts false and is a separate flag from checked; neither setter updates the
         * other.
         */
        private boolean select;

        public String getQuestionDesc() {
            return questionDesc;
        }

        public void setQuestionDesc(String questionDesc) {
            this.questionDesc = questionDesc;
        }

        public String getOptionA() {
            return optionA;
        }

        public void setOptionA(String optionA) {
            this.optionA = optionA;
        }

        public String getOptionB() {
            return optionB;
        }

        public void setOptionB(String optionB) {
            this.optionB = optionB;
        }

        public String getOptionC() {
            return optionC;
        }

        public void setOptionC(String optionC) {
            this.optionC = optionC;
        }

        public String getOptionD() {
            return optionD;
        }

        public void setOptionD(String optionD) {
            this.optionD = optionD;
        }

        public String getOptionE() {
            return optionE;
        }

        public void setOptionE(String optionE) {
            this.optionE = optionE;
        }

        public String getOptionF() {
            return optionF;
        }

        public void setOptionF(String optionF) {
            this.optionF = optionF;
        }

        public String getRightOption() {
            return rightOption;
        }

        public void setRightOption(String rightOption) {
            this.rightOption = rightOption;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getqType() {
            return qType;
        }

        public void setqType(int qType) {
            this.qType = qType;
        }

        public int getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
