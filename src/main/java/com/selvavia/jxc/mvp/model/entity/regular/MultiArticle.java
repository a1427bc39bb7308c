/*
 * Wraps an article for a multi-type list adapter and derives its row layout from the article's
 * show type and text position.
 */
package com.selvavia.jxc.mvp.model.entity.regular;

import com.selvavia.jxc.mvp.model.entity.ArticleOutputBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiArticle implements MultiItemEntity {

    public static final int TYPE_IMAGE_TEXT = 2;
    public static final int TYPE_TITLE_DESC = 3;
    public static final int TYPE_TITLE = 4;

    public static final int TYPE_IMAGE_0 = 10;
    public static final int TYPE_IMAGE_1 = 11;
    public static final int TYPE_IMAGE_2 = 12;
    public static final int TYPE_IMAGE_3 = 13;

    public static final int TYPE_VIDEO_0 = 20;
    public static final int TYPE_VIDEO_1 = 21;
    public static final int TYPE_VIDEO_2 = 22;
    public static final int TYPE_VIDEO_3 = 23;

    private ArticleOutputBean article;

    public MultiArticle(ArticleOutputBean article) {
        this.article = article;
    }

    public ArticleOutputBean getArticle() {
        return article;
    }

    /**
     * Worked example: showType 1 with textPos 2 gives (1 + 1) * 10 + 2 = 22, which is
     * TYPE_VIDEO_2, and showType 0 with textPos 0 gives 10, which is TYPE_IMAGE_0.
     */
    @Override
    public int getItemType() {
        if (article != null) {
            final int showType = article.getShowType();
            // show types 0 and 1 map to the image / video families, offset by text position
            if (showType == 0 || showType == 1) {
                return (showType + 1) * 10 + article.getTextPos();
            } else {
                // Any other show type is used directly as the view type, so 3 yields
                // TYPE_TITLE_DESC.
                return showType;
            }
        }
        // A missing article falls back to the plain title layout.
        return TYPE_TITLE;
    }
}
