package com.garsalix.drivertransportjs.TwoBarChat;

/**
 * 同 TwoBarChart 的两组柱状图
 */
public class TwoBarChart3 extends TwoBarChart {
}
