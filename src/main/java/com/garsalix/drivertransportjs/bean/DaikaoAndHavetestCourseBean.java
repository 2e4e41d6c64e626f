/*
 * Maps the questions of an exam paper, each row holding ids, an order number, a type code,
 * question text, up to six options, the right and the user's option, a right mark, a score and a
 * URL. Several more fields (checked, select and seven question_select ints) start at their
 * defaults and are changed only by the app. getQuestionTypeStr turns a row's qtype into a display
 * label. Rows implement Serializable, so one question can be passed on whole, while the outer list
 * holder cannot be serialized that way.
 */
package com.garsalix.drivertransportjs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The questions of an exam paper with the user's and the right options; the question_select
 * fields, checked, select and seqNo are kept on the phone.
 */
public class DaikaoAndHavetestCourseBean {
    /**
     * Null until set, so check before iterating or indexing.
     */
    private List<RowsBean> rows;

    /**
     * Returns a label only for qtype 1, 2 or 3. For example, 2 returns the multiple-choice label,
     * while 0, 4 or any other value falls through every branch and returns an empty string, never
     * null. It is static, so it needs no instance and can be called with row.getQtype().
     */
    public static String getQuestionTypeStr(int qtype) {
        if (qtype == 1) {
            return "单选题";
        } else if (qtype == 2) {
            return "多选题";
        } else if (qtype == 3) {
            return "判断题";
        }
        return "";
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Every field is a primitive or a String, so Java serialization writes the whole row. Adding a
     * field of a non-serializable type would make serializing a row fail.
     */
    public static class RowsBean implements Serializable {
        private int sn;
        /**
         * Its accessors are getqSn and setqSn with a lower-case q, so code or tools looking for
         * getQSn will not find them.
         */
        private int qSn;
        private int relSn;
        /**
         * An int order number, 0 by default, so unset rows all share 0 and cannot be ordered by
         * it.
         */
        private int seqNo;
        /**
         * The value passed to getQuestionTypeStr; values outside 1 to 3 give an empty label.
         */
        private int qtype;
        private String questionDesc;
        /**
         * A second text field beside questionDesc; it can be null when only one text is sent.
         */
        private String questionDesc2;
        /**
         * optionA to optionF allow six options, and any of them can be null when a question has
         * fewer, so the display must skip null options.
         */
        private String optionA;
        private String optionB;
        private String optionC;
        private String optionD;
        private String optionE;
        private String optionF;
        /**
         * rightOption and userOption are Strings, so compare them with equals. A null userOption
         * means no answer was stored.
         */
        private String rightOption;
        private String userOption;
        /**
         * An int mark rather than a boolean, 0 when not set.
         */
        private int rightMark;
        /**
         * An int here, unlike the float score in the hand-in result.
         */
        private int score;
        private String url;
        /**
         * An int, while select beside it is a boolean. Both start at their defaults on every new
         * row.
         */
        private int checked;
        private boolean select;
        /**
         * Seven int fields, question_select and question_select1 to question_select6, all 0 until
         * the app sets them, with separate getters and setters for each.
         */
        private int question_select;
        private int question_select1;
        private int question_select2;
        private int question_select3;
        private int question_select4;
        private int question_select5;
        private int question_select6;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getqSn() {
            return qSn;
        }

        public void setqSn(int qSn) {
            this.qSn = qSn;
        }

        public int getRelSn() {
            return relSn;
        }

        public void setRelSn(int relSn) {
            this.relSn = relSn;
        }

        public int getSeqNo() {
            return seqNo;
        }

        public void setSeqNo(int seqNo) {
            this.seqNo = seqNo;
        }

        public int getQtype() {
            return qtype;
        }

        public void setQtype(int qtype) {
            this.qtype = qtype;
        }

        public String getQuestionDesc() {
            return questionDesc;
        }

        public void setQuestionDesc(String questionDesc) {
            this.questionDesc = questionDesc;
        }

        public String getQuestionDesc2() {
            return questionDesc2;
        }

        public void setQuestionDesc2(String questionDesc2) {
            this.questionDesc2 = questionDesc2;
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

        public String getUserOption() {
            return userOption;
        }

        public void setUserOption(String userOption) {
            this.userOption = userOption;
        }

        public int getRightMark() {
            return rightMark;
        }

        public void setRightMark(int rightMark) {
            this.rightMark = rightMark;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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

        public int getQuestion_select() {
            return question_select;
        }

        public void setQuestion_select(int question_select) {
            this.question_select = question_select;
        }

        public int getQuestion_select1() {
            return question_select1;
        }

        public void setQuestion_select1(int question_select1) {
            this.question_select1 = question_select1;
        }

        public int getQuestion_select2() {
            return question_select2;
        }

        public void setQuestion_select2(int question_select2) {
            this.question_select2 = question_select2;
        }

        public int getQuestion_select3() {
            return question_select3;
        }

        public void setQuestion_select3(int question_select3) {
            this.question_select3 = question_select3;
        }

        public int getQuestion_select4() {
            return question_select4;
        }

        public void setQuestion_select4(int question_select4) {
            this.question_select4 = question_select4;
        }

        public int getQuestion_select5() {
            return question_select5;
        }

        public void setQuestion_select5(int question_select5) {
            this.question_select5 = question_select5;
        }

        public int getQuestion_select6() {
            return question_select6;
        }

        public void setQuestion_select6(int question_select6) {
            this.question_select6 = question_select6;
        }
    }
}
