/*
 * Receives one delivery record from JSON through Gson, mapping each key in @SerializedName onto a
 * string field, plus a list of image maps. Besides the plain accessors, getArticle turns the
 * record's title and url into an ArticleOutputBean, so a delivery can be handed to code that works
 * with articles.
 */
package com.selvavia.jxc.mvp.model.entity.jxc;

import com.selvavia.jxc.app.utils.UrlUtils;
import com.selvavia.jxc.mvp.model.entity.ArticleOutputBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DeliveryOutputBean implements Serializable {
    @SerializedName("address")
    private String address;
    @SerializedName("complatetime")
    private String complatetime;
    @SerializedName("createtime")
    private String createtime;
    @SerializedName("ct")
    private String ct;
    @SerializedName("deliverytime")
    private String deliverytime;
    /**
     * The JSON key objid fills the field id, so getId and setId read and write the objid value.
     */
    @SerializedName("objid")
    private String id;
    /**
     * Each image is an untyped map; Gson fills Object values with its default types, so JSON
     * numbers arrive as Double, not Integer.
     */
    @SerializedName("images")
    private List<Map<String, Object>> images;
    @SerializedName("status")
    private String status;
    @SerializedName("statusLabel")
    private String statusLabel;
    @SerializedName("thirdcode")
    private String thirdcode;
    @SerializedName("thirdname")
    private String thirdname;
    @SerializedName("title")
    private String title;
    /**
     * Kept as received; only getArticle passes it through UrlUtils.getFullUrl.
     */
    @SerializedName("url")
    private String url;

    public String getAddress() {
        return address;
    }

    /**
     * Builds a new ArticleOutputBean on every call from title and url only; the url goes through
     * UrlUtils.getFullUrl first, and the fixed showType, showShare and useToken values are the
     * same for every delivery. Changing the returned bean does not change this record.
     */
    public ArticleOutputBean getArticle() {
        ArticleOutputBean bean = new ArticleOutputBean();
        bean.setShowType(0);
        bean.setTitle(title);
        bean.setWebUrl(UrlUtils.getFullUrl(url));
        bean.setShowShare(0);
        bean.setUseToken(1);
        return bean;
    }

    public String getComplatetime() {
        return complatetime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCt() {
        return ct;
    }

    public String getDeliverytime() {
        return deliverytime;
    }

    public String getId() {
        return id;
    }

    public List<Map<String, Object>> getImages() {
        return images;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public String getThirdcode() {
        return thirdcode;
    }

    public String getThirdname() {
        return thirdname;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setComplatetime(String complatetime) {
        this.complatetime = complatetime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public void setDeliverytime(String deliverytime) {
        this.deliverytime = deliverytime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<Map<String, Object>> images) {
        this.images = images;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public void setThirdcode(String thirdcode) {
        this.thirdcode = thirdcode;
    }

    public void setThirdname(String thirdname) {
        this.thirdname = thirdname;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
