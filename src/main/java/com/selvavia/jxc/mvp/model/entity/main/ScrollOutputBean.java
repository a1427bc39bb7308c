/*
 * Carries one scroll item from server JSON: its image, type and value, title, sort number,
 * creation time and share flag. getImageurlShow builds the full image address by putting
 * GlobalConfiguration.serverUrl before the stored path. All other accessors return or store the
 * raw field unchanged.
 */
package com.selvavia.jxc.mvp.model.entity.main;

import com.selvavia.jxc.app.GlobalConfiguration;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;

public class ScrollOutputBean {
    @SerializedName("objid")
    private String objid;
    @SerializedName("imageurl")
    private String imageurl;
    /**
     * Token string from the "usertoken" key, stored as received with no checks of any kind.
     */
    @SerializedName("usertoken")
    private String usertoken;
    @SerializedName("type")
    private String type;
    @SerializedName("value")
    private String value;
    @SerializedName("title")
    private String title;
    /**
     * Plain int, so a missing "sortno" key leaves 0. Nothing in this class sorts by it.
     */
    @SerializedName("sortno")
    private int sortno;
    @SerializedName("createtime")
    private String createtime;

    /**
     * Field name differs from its JSON key "isshare"; the value is kept as a String, not as a
     * boolean.
     */
    @SerializedName("isshare")
    private String canShare;

    public String getCanShare() {
        return canShare;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getImageurl() {
        return imageurl;
    }

    /**
     * Any non-empty imageurl, even one that already begins with "http", gets the server base put
     * in front; "b/2.jpg" becomes that base followed by "b/2.jpg". Null or empty values come back
     * as they are.
     */
    public String getImageurlShow() {
        if (StringUtils.isEmpty(imageurl)) {
            return imageurl;
        }

        return GlobalConfiguration.serverUrl("http://img.example/i/m/") + imageurl;
    }

    public String getObjid() {
        return objid;
    }

    public int getSortno() {
        return sortno;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public String getValue() {
        return value;
    }

    public void setCanShare(String canShare) {
        this.canShare = canShare;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setObjid(String objid) {
        this.objid = objid;
    }

    public void setSortno(int sortno) {
        this.sortno = sortno;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
