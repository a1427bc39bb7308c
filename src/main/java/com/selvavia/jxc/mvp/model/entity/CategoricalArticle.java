/*
 * Decodes one group of articles, turning the "data" array into a list of ArticleOutputBean. The
 * name and tips fields have no annotation, so Gson uses their field names as JSON keys.
 */
package com.selvavia.jxc.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 按类别获取文章的返回数据对象
 */
public class CategoricalArticle {
    @SerializedName("groupid")
    private String groupId;
    private String name;
    @SerializedName("showtips")
    private String showTips;
    private String tips;
    @SerializedName("data")
    private List<ArticleOutputBean> list;

    public String getGroupId() {
        return groupId;
    }

    /**
     * Null when the response has no "data" key; an empty array gives an empty list instead.
     */
    public List<ArticleOutputBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    /**
     * showTips and tips come from separate keys ("showtips" and "tips") and are both kept as plain
     * strings.
     */
    public String getShowTips() {
        return showTips;
    }

    public String getTips() {
        return tips;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setList(List<ArticleOutputBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowTips(String showTips) {
        this.showTips = showTips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
