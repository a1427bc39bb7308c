/*
 * Holds one report image path, mapped from the JSON key "reportimgurl", and builds an address
 * ready for display from it when asked.
 */
package com.selvavia.jxc.mvp.model.entity.main;

import com.selvavia.jxc.app.GlobalConfiguration;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;

public class ImgRepotOutputBean {

    @SerializedName("reportimgurl")
    private String reportImgUrl;


    public String getReportImgUrl() {
        return reportImgUrl;
    }

    /**
     * Null or empty input is returned unchanged, and so is any value starting with "http" (this
     * also covers "https"); any other value, such as "r/1.png", gets the result of
     * GlobalConfiguration.serverUrl for the fixed default prepended to it.
     */
    public String getReportImgUrlShow() {
        if (StringUtils.isEmpty(reportImgUrl)) {
            return reportImgUrl;
        }

        if (reportImgUrl.startsWith("http")) {
            return reportImgUrl;
        }

        return GlobalConfiguration.serverUrl("http://img.example/i/m/") + reportImgUrl;
    }

    public void setReportImgUrl(String reportImgUrl) {
        this.reportImgUrl = reportImgUrl;
    }
}
