/*
 * Describes one menu entry: Gson fills most fields from the server's "fun…" JSON keys, and the
 * class serves it to MenuGridView through the MenuGridItem methods for title, icon id and the "has
 * new" flag. Two fields live only on the client: a per-instance random code and the new-item
 * counter. Both are marked to be skipped by Gson. Helper getters derive display values: an icon
 * resource through IconResolver, a full URL from a relative one, and a sign string built from code
 * and category.
 */
package com.selvavia.jxc.mvp.model.entity.main;

import com.selvavia.jxc.app.GlobalConfiguration;
import com.selvavia.jxc.app.utils.IconResolver;
import com.selvavia.jxc.mvp.ui.view.MenuGridView;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class MenuItemInfo implements MenuGridView.MenuGridItem {

    @Expose(deserialize = false, serialize = false)
    private int _hasNew = 0;
    /**
     * Random UUID string set by the no-arg constructor, used as this instance's local identity
     * through getRandomCode. It is not part of the server data.
     */
    @Expose(deserialize = false, serialize = false)
    private String _code;
    @SerializedName("funcode")
    private String code;
    @SerializedName("sucaitypeid")
    private String category;
    @SerializedName("funlogo")
    private String icon;
    @SerializedName("funtitle")
    private String title;
    @SerializedName("funtype")
    private String type;
    /**
     * Plain int, so an entry whose JSON has no "funsort" keeps 0.
     */
    @SerializedName("funsort")
    private int sort;
    @SerializedName("linkid")
    private String linkid;
    @SerializedName("linkname")
    private String linkname;
    @SerializedName("funurl")
    private String url;
    @SerializedName("fundomain")
    private String funDomain;
    @SerializedName("funtemplet")
    private String template;

    @SerializedName("phonetype")
    private String phoneType;
    @SerializedName("isshow")
    private String isShow;
    @SerializedName("isshowtitle")
    private String isShowTitle;
    @SerializedName("isauthen")
    private String isAuthen;
    @SerializedName("needrealname")
    private String needRealname;
    @SerializedName("classname")
    private String classname;
    @SerializedName("isshare")
    private String canShare;
    @SerializedName("extrajson")
    private String extrajson;
    @SerializedName("isshowrtbtn")
    private String isshowrtbtn;



    /**
     * Gson uses this no-arg constructor when one exists, so each deserialized item also gets its
     * own fresh UUID in _code. Two items with identical server data therefore still differ in
     * getRandomCode.
     */
    public MenuItemInfo() {
        _code = UUID.randomUUID().toString();
    }

    public String getCanShare() {
        return canShare;
    }

    public String getCategory() {
        return category;
    }

    public String getClassname() {
        return classname;
    }

    public String getCode() {
        return code;
    }

    public String getExtrajson() {
        return extrajson;
    }

    public String getFunDomain() {
        return funDomain;
    }

    @Override
    public int getHasNew() {
        return _hasNew;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Gives the same value as getIconId, since both pass the raw icon string to
     * IconResolver.getIconRes; what an unknown or null icon resolves to depends on that resolver.
     */
    public int getIconDisplay() {
        return IconResolver.getIconRes(icon);
    }

    @Override
    public int getIconId() {
        return IconResolver.getIconRes(icon);
    }

    public String getIsAuthen() {
        return isAuthen;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getIsShowTitle() {
        return isShowTitle;
    }

    public String getIsshowrtbtn() {
        return isshowrtbtn;
    }

    public String getLinkid() {
        return linkid;
    }

    public String getLinkname() {
        return linkname;
    }

    public String getNeedRealname() {
        return needRealname;
    }

    public String getPhoneType() {
        return phoneType;
    }

    /**
     * Returns the UUID assigned at construction, not the server's "funcode" value, which getCode
     * returns.
     */
    public String getRandomCode(){
        return _code;
    }

    public int getSort() {
        return sort;
    }

    public String getTemplate() {
        return template;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Null or empty url comes back unchanged, and a value starting with "http" or "https" is
     * returned as is. Anything else, for example "menu/a.html", is appended to
     * GlobalConfiguration.serverUrl of the fixed default.
     */
    public String getUrlShow() {
        if (StringUtils.isEmpty(url)) {
            return url;
        }

        if (url.startsWith("http")) {
            return url;
        }

        return GlobalConfiguration.serverUrl("http://img.example/i/m/") + url;
    }

    /**
     * Joins code and category with a dash, leaving out whichever is empty. Code "A1" with category
     * "7" gives "A1-7", code "A1" alone gives "A1", and category "7" alone gives "-7" with a
     * leading dash. When both are empty the result is "".
     */
    public String parseNewsBsDataSign() {
        if (StringUtils.isEmpty(code) && StringUtils.isEmpty(category)) {
            return "";
        }
        String sign="";
        if (!StringUtils.isEmpty(code)){
            sign+=code;
        }
        // The dash is added together with category, never after code, so a missing category leaves
        // no trailing dash.
        if (!StringUtils.isEmpty(category)){
            sign+="-";
            sign+=category;
        }
        return sign;
    }

    public void setCanShare(String canShare) {
        this.canShare = canShare;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExtrajson(String extrajson) {
        this.extrajson = extrajson;
    }

    public void setFunDomain(String funDomain) {
        this.funDomain = funDomain;
    }

    @Override
    public void setHasNew(int hasNew) {
        this._hasNew = hasNew;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsAuthen(String isAuthen) {
        this.isAuthen = isAuthen;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setIsShowTitle(String isShowTitle) {
        this.isShowTitle = isShowTitle;
    }

    public void setIsshowrtbtn(String isshowrtbtn) {
        this.isshowrtbtn = isshowrtbtn;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public void setLinkname(String linkname) {
        this.linkname = linkname;
    }

    public void setNeedRealname(String needRealname) {
        this.needRealname = needRealname;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }


    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Builds a local entry from an icon name and a title only. Every other field keeps its Java
     * default, so sort and _hasNew are 0 and the other strings are null.
     */
    public MenuItemInfo(String icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}
