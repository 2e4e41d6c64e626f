package com.garsalix.drivertransportjs.TwoBarChat;

/**
 * 同 TwoBarChart 的两组柱状图
 */
public class TwoBarChart2 extends TwoBarChart {
}
