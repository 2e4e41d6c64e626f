/*
 * Holds the fixed server and web addresses the app uses, and builds request addresses by appending
 * a path to the base address.
 */
package com.garsalix.drivertransportjs.config;

/**
 * 请求地址
 */

public class AppInterfaceConfig {

   public static final String BASE_URL = "http://api.driverapp.example:8000/";

    public static final String ShareUrl = "http://share.driverapp.example/gd";
    public static final String TmallUrl = "http://shop.driverapp.example/appshop/shop/webpage/index.aspx";
    //关于我们
    public static final String AboutUrl = "https://www.company.example/about.html";
    //隐私政策
    public static final String SecretUrl ="https://www.company.example/safepolicy.html";
    //推广更新，更新安装包地址
    public static final String apkPath = "https://app-bucket.oss-cn-beijing.aliyuncs.com/app/driverapp.apk";


    /**
     * Plain string concatenation: BASE_URL already ends with a slash, so value is appended
     * directly and should not begin with one.
     */
    public static final String getRequestUrl(String value) {
        return BASE_URL + value;
    }
}
