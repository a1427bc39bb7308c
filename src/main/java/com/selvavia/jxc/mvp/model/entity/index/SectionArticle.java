/*
 * Wraps an ArticleOutputBean as a row of a sectioned list from the BaseRecyclerViewAdapterHelper
 * library, where each row is either a header or an item.
 */
package com.selvavia.jxc.mvp.model.entity.index;

import com.selvavia.jxc.mvp.model.entity.ArticleOutputBean;
import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionArticle extends SectionEntity<ArticleOutputBean> {

    private String tips;
    private String groupId;
    private String showTips;

    /**
     * Header constructor: passes the flag and header text to SectionEntity and keeps groupId,
     * showTips and tips, which the item constructor leaves null.
     */
    public SectionArticle(boolean isHeader, String groupId, String header,String showTips,String tips) {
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
     * Item constructor: stores the article through SectionEntity; the header-only fields stay
     * null.
     */
    public SectionArticle(ArticleOutputBean t) {
        super(t);
    }
}
