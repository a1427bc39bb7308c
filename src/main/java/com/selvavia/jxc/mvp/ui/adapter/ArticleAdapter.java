/*
 * Binds article list rows of several layouts to MultiArticle items. The constructor maps each item
 * type to a layout, and each video type shares the layout of its image counterpart. convert
 * switches on the holder's view type and calls small bind helpers that fill the cover image,
 * title, description or thumbnail. Every helper reads the article from item.getArticle() and does
 * nothing when it is null, so such a row keeps what its layout or a recycled holder already shows.
 * The only exception is bindCoverImage, which still sets the play icon.
 */
package com.selvavia.jxc.mvp.ui.adapter;

import android.widget.ImageView;

import com.selvavia.jxc.R;
import com.selvavia.jxc.mvp.model.entity.ArticleOutputBean;
import com.selvavia.jxc.mvp.model.entity.regular.MultiArticle;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 文章列表适配器
 */
public class ArticleAdapter extends BaseMultiItemQuickAdapter<MultiArticle, BaseViewHolder> {

    /**
     * Shared Glide options: a placeholder shown while the image loads, and a center crop that
     * fills the view. Cover rows use the banner placeholder and thumbnail rows use the article
     * one.
     */
    public static final RequestOptions bannerImageOptions = new RequestOptions().placeholder(R.mipmap.ic_placeholder_banner).centerCrop();
    public static final RequestOptions articleImageOptions = new RequestOptions().placeholder(R.mipmap.ic_placeholder_article).centerCrop();


    /**
     * No initial data list is passed. Each image/video pair inflates the same layout (for example,
     * TYPE_IMAGE_1 and TYPE_VIDEO_1 both use item_article_mm_1), so the two differ only by the
     * play icon that convert switches on.
     */
    public ArticleAdapter() {
        super(null);
        addItemType(MultiArticle.TYPE_IMAGE_0, R.layout.item_article_mm_0);
        addItemType(MultiArticle.TYPE_IMAGE_1, R.layout.item_article_mm_1);
        addItemType(MultiArticle.TYPE_IMAGE_2, R.layout.item_article_mm_2);
        addItemType(MultiArticle.TYPE_IMAGE_3, R.layout.item_article_mm_3);

        addItemType(MultiArticle.TYPE_VIDEO_0, R.layout.item_article_mm_0);
        addItemType(MultiArticle.TYPE_VIDEO_1, R.layout.item_article_mm_1);
        addItemType(MultiArticle.TYPE_VIDEO_2, R.layout.item_article_mm_2);
        addItemType(MultiArticle.TYPE_VIDEO_3, R.layout.item_article_mm_3);

        addItemType(MultiArticle.TYPE_IMAGE_TEXT, R.layout.item_article_3);
        addItemType(MultiArticle.TYPE_TITLE_DESC, R.layout.item_article_4);
        addItemType(MultiArticle.TYPE_TITLE, R.layout.item_article_5);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiArticle item) {
        // The view type is the item type registered for this row, so it matches one of the
        // constants below.
        int itemType = holder.getItemViewType();

        switch (itemType) {
            //大图片带标题
            case MultiArticle.TYPE_IMAGE_0:
            case MultiArticle.TYPE_IMAGE_1:
            case MultiArticle.TYPE_IMAGE_2:
                bindCoverImage(holder, item, false);
                bindTitle(holder, item);
                break;
            // Variant 3 shows only the cover, with no title bound.
            case MultiArticle.TYPE_IMAGE_3:
                bindCoverImage(holder, item, false);
                break;
            //大图片带标题 视频
            case MultiArticle.TYPE_VIDEO_0:
            case MultiArticle.TYPE_VIDEO_1:
            case MultiArticle.TYPE_VIDEO_2:
                // Passing true shows the play icon over the same cover layout the image variants
                // use.
                bindCoverImage(holder, item, true);
                bindTitle(holder, item);
                break;
            case MultiArticle.TYPE_VIDEO_3:
                bindCoverImage(holder, item, true);
                break;
            case MultiArticle.TYPE_IMAGE_TEXT:
                bindTitleAndDesc(holder, item);
                loadListImage(holder, item);
                break;
            case MultiArticle.TYPE_TITLE_DESC:
                bindTitleAndDesc(holder, item);
                break;
            case MultiArticle.TYPE_TITLE:
                bindTitle(holder, item);
                break;
            // Every registered type has its own case, so this branch binds nothing.
            default:

                break;
        }
    }

    //文章封面图片
    private void bindCoverImage(BaseViewHolder holder, MultiArticle item, boolean isVideo) {
        ArticleOutputBean input = item.getArticle();
        final ImageView primaryImage = holder.getView(R.id.ivPrimary);
        if (input != null) {
            if (primaryImage != null) {
                // Blankness is tested on getListImage, but the URL loaded is getListImageShow. A
                // blank or whitespace-only value loads the banner placeholder resource itself,
                // without the shared options.
                if (StringUtils.isTrimEmpty(input.getListImage())) {
                    Glide.with(mContext).load(R.mipmap.ic_placeholder_banner).into(primaryImage);
                } else {
                    Glide.with(mContext).load(input.getListImageShow()).apply(bannerImageOptions).into(primaryImage);
                }
            }
        }
        // This is set outside the null checks, so a recycled holder always gets the play icon that
        // matches this row's type.
        holder.setVisible(R.id.ivPlay, isVideo);
    }

    //标题
    private void bindTitle(BaseViewHolder holder, MultiArticle item) {
        ArticleOutputBean input = item.getArticle();
        if (input != null) {
            holder.setText(R.id.tvTitle, input.getTitle());
        }
    }

    //缩略图
    private void loadListImage(BaseViewHolder holder, MultiArticle item) {
        ArticleOutputBean input = item.getArticle();
        ImageView primaryImage = holder.getView(R.id.ivPrimary);
        if (input != null && primaryImage != null) {
            // Same blank test as the cover, but with the article placeholder and thumbnail
            // options.
            if (StringUtils.isTrimEmpty(input.getListImage())) {
                Glide.with(mContext).load(R.mipmap.ic_placeholder_article).into(primaryImage);
            } else {
                Glide.with(mContext).load(input.getListImageShow()).apply(articleImageOptions).into(primaryImage);
            }
        }
    }

    //标题/描述
    private void bindTitleAndDesc(BaseViewHolder holder, MultiArticle item) {
        ArticleOutputBean input = item.getArticle();
        if (input != null) {
            // The chained calls write the title and, as the description, the note into the same
            // holder.
            holder.setText(R.id.tvTitle, input.getTitle()).setText(R.id.tvDesc, input.getNote());
        }
    }

}
