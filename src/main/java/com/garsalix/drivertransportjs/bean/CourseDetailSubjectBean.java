/*
 * Maps a course's quiz questions: each row holds the question text, four options, the right
 * option, a URL, and two booleans that the app flips locally. The server fields are filled from
 * the answer, while select and lOOP start as false and change only through their setters.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * The quiz questions of a course; select and LOOP are kept on the phone (answered, answered
 * right).
 */
public class CourseDetailSubjectBean {
    /**
     * Null until set, so check before looping.
     */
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
        /**
         * A String, compared with equals against the chosen option's label.
         */
        private String rightOption;
        /**
         * May be null for a question without an image or other link.
         */
        private String url;
        /**
         * False on every new row, so a freshly loaded quiz starts with nothing marked.
         */
        private boolean select;
        /**
         * Read through isLOOP and written through setLOOP, which differ in case from the field
         * name, so renaming either side must keep the accessor pair and the field matched.
         */
        private boolean lOOP;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isLOOP() {
            return lOOP;
        }

        public void setLOOP(boolean lOOP) {
            this.lOOP = lOOP;
        }
    }
}
