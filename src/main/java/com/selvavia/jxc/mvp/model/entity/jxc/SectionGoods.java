/*
 * Wraps a GoodsOutputBean as a sectioned-list row: header rows carry groupId, showTips and tips
 * beside their header text, item rows carry the goods record.
 */
package com.selvavia.jxc.mvp.model.entity.jxc;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionGoods extends SectionEntity<GoodsOutputBean> {

    private String tips;
    private String groupId;
    private String showTips;

    /**
     * The three extra fields are set only here; they stay null on rows made with the item
     * constructor.
     */
    public SectionGoods(boolean isHeader, String groupId, String header,String showTips,String tips) {
        super(isHeader, header);
        this.showTips = showTips;
        this.tips = tips;
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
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

    public void setShowTips(String showTips) {
        this.showTips = showTips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Item rows hold the GoodsOutputBean through SectionEntity and have no header text.
     */
    public SectionGoods(GoodsOutputBean t) {
        super(t);
    }
}
