// Stand-in for the exam-paper library's utils (com.example.mylibrary.paper.utils), written for
// this project: the letter prefix of an answer option.
package com.example.mylibrary.paper.utils;

public class QuestionAnswerUtils {

    /** The prefix of option i (0-based): "A. ", "B. ", ... as the option texts are written. */
    public static String getAnswerStr(int index) {
        return (char) ('A' + index) + ". ";
    }
}
