/*
 * Has the same shape as the article group, but its "data" array decodes into GoodsOutputBean
 * items. groupId and showTips use lowercase keys, while name and tips are matched by their field
 * names.
 */
package com.selvavia.jxc.mvp.model.entity;

import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 按类型获取商品的返回数据对象
 */
public class CategoricalGoods {
    @SerializedName("groupid")
    private String groupId;
    private String name;
    @SerializedName("showtips")
    private String showTips;
    private String tips;
    @SerializedName("data")
    private List<GoodsOutputBean> list;

    public String getGroupId() {
        return groupId;
    }

    /**
     * Null when "data" is absent, so iterating the result without a check throws
     * NullPointerException.
     */
    public List<GoodsOutputBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getShowTips() {
        return showTips;
    }

    public String getTips() {
        return tips;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setList(List<GoodsOutputBean> list) {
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
