package com.garsalix.drivertransportjs.bean;

/**
 * The WeChat pay order for one more exam attempt (app/spec/userBuyStQp): the same msg and order
 * data as a topic purchase.
 */
public class PayMentSencondBean extends PayMentBean {
}
