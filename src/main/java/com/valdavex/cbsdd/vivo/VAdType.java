package com.valdavex.cbsdd.vivo;

/**
 * 广告类型
 */
public interface VAdType {

    /**
     * 其他网页
     */
    int AD_WEBSITE = 1;

    /**
     * APP下载
     */
    int AD_APP_DOWNLOADER = 2;

    /**
     * 快应用
     */
    int AD_RPK = 8;

    /**
     * 应用预约
     */
    int AD_APP_APPOINTMENT = 9;
}
