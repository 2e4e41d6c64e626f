/*
 * Carries one answer to an accident-warning exam question: the question's sn and the chosen
 * multiple-choice or single-choice option.
 */
package com.garsalix.drivertransportjs.utils;

/**
 * 事故预警考试题目的作答事件：多选题的选项、题目编号、单选（判断）题的选项
 */
public class MessageEventTest {
    private String checkboxopition;
    private int sn;
    private String radioopition;

    public MessageEventTest(String checkboxopition, int sn, String radioopition) {
        this.checkboxopition = checkboxopition;
        this.sn = sn;
        this.radioopition = radioopition;
    }

    public String getCheckboxopition() {
        return checkboxopition;
    }

    public int getSn() {
        return sn;
    }

    public String getRadioopition() {
        return radioopition;
    }
}
