/*
 * Holds three strings, planid, productid and url, with plain getters and setters; no field has
 * @SerializedName, so Gson would match JSON keys to the field names as written.
 */
package com.selvavia.jxc.mvp.model.entity.glass;

public class ProductOutputBean {
    private String planid;
    private String productid;
    private String url;

    public String getPlanid() {
        return planid;
    }

    public String getProductid() {
        return productid;
    }

    public String getUrl() {
        return url;
    }

    public void setPlanid(String planid) {
        this.planid = planid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
