/*
 * Carries an applicant mobile, applicant name, car number and the plan and product ids as one
 * object that Gson writes as JSON under the key named in each @SerializedName.
 */
package com.selvavia.jxc.mvp.model.entity.glass;

import com.google.gson.annotations.SerializedName;

public class PurchaseInputBean {
    @SerializedName("applicantmobile")
    private String applicantmobile;
    @SerializedName("applicantname")
    private String applicantname;
    @SerializedName("carnumber")
    private String carnumber;
    /**
     * planid and productid are boxed Long, so either can stay null; Gson leaves null fields out of
     * its output unless the Gson instance is built with serializeNulls.
     */
    @SerializedName("planid")
    private Long planid;
    @SerializedName("productid")
    private Long productid;

    public String getApplicantmobile() {
        return applicantmobile;
    }

    public String getApplicantname() {
        return applicantname;
    }

    public String getCarnumber() {
        return carnumber;
    }

    public Long getPlanid() {
        return planid;
    }

    public Long getProductid() {
        return productid;
    }


    public void setApplicantmobile(String applicantmobile) {
        this.applicantmobile = applicantmobile;
    }

    public void setApplicantname(String applicantname) {
        this.applicantname = applicantname;
    }

    public void setCarnumber(String carnumber) {
        this.carnumber = carnumber;
    }

    public void setPlanid(Long planid) {
        this.planid = planid;
    }

    public void setProductid(Long productid) {
        this.productid = productid;
    }
}
