/*
 * Renders a sectioned list of articles. Header entries show a title and an optional tip. Normal
 * entries show a title, a note, a price split into integer and decimal parts, and an image.
 * convert also hides an entry's divider when it is the first data entry or directly follows a
 * header, deciding this by looking at neighbouring items through getItem.
 */
package com.selvavia.jxc.mvp.ui.adapter;

import android.widget.ImageView;

import com.selvavia.jxc.R;
import com.selvavia.jxc.mvp.model.entity.ArticleOutputBean;
import com.selvavia.jxc.mvp.model.entity.index.SectionArticle;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.Locale;

public class IndexArticleAdapter extends BaseSectionQuickAdapter<SectionArticle, BaseViewHolder> {

    public IndexArticleAdapter() {
        // Starts with no data; the two layouts are for normal entries and section headers.
        super(R.layout.item_index_article, R.layout.item_index_article_section, null);
    }


    public static final RequestOptions imageOptions = new RequestOptions()
            .placeholder(R.mipmap.ic_placeholder_article)
            .transforms(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(3f)));


    @Override
    protected void convert(BaseViewHolder helper, SectionArticle item) {
        ArticleOutputBean article = item.t;
        if (article != null) {

            helper.setText(R.id.tvTitle, article.getTitle())
                    .setText(R.id.tvDesc, article.getNote());

            // setVisible hides with INVISIBLE, so an absent price still reserves its space in the
            // row.
            if (StringUtils.isEmpty(article.getLowPrice())) {
                helper.setVisible(R.id.rlPrice, false);
            } else {
                try {
                    // Splits the price for display. Example: "12.5" gives an integer part of 12
                    // and a decimal part of 0.5, formatted as "0.50" and shortened to ".50".
                    BigDecimal price = new BigDecimal(article.getLowPrice());
                    int priceIntPart = price.intValue();
                    BigDecimal decimalPart = price.subtract(new BigDecimal(priceIntPart));
                    String priceDetailPart = String.format(Locale.CHINA, "%.2f", decimalPart.floatValue());
                    priceDetailPart = priceDetailPart.replace("0.", ".");
                    helper.setText(R.id.tvPricePrimary, String.valueOf(priceIntPart))
                            .setText(R.id.tvPriceDecimal, priceDetailPart);
                } catch (Exception e) {
                    helper.setVisible(R.id.rlPrice, false);
                    return;
                }
                helper.setVisible(R.id.rlPrice, true);
            }

            ImageView ivLogo = helper.getView(R.id.ivLogo);
            if (!StringUtils.isEmpty(article.getListImage())) {
                String url = article.getListImageShow();
                Glide.with(mContext).load(url).apply(imageOptions).into(ivLogo);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_placeholder_article).into(ivLogo);
            }
        }
        else {
            // An entry without an article still gets its text cleared and a zero price, so a
            // recycled row shows no stale content.
            helper.setText(R.id.tvTitle, "")
                    .setText(R.id.tvDesc, "")
                    .setText(R.id.tvPricePrimary,"0")
                    .setText(R.id.tvPriceDecimal,".00");
        }

        helper.setVisible(R.id.vDivider, true);
        // Adapter position minus one is used as the data index, so the code expects exactly one
        // row ahead of the data. At data index 0 it inspects the entry itself; elsewhere it
        // inspects the previous entry. Example: adapter position 4 gives index 3, and the divider
        // is hidden when entry 2 is a header.
        int currentItemAdapterPos = helper.getAdapterPosition() - 1;
        if (currentItemAdapterPos == 0) {
            SectionArticle next = getItem(currentItemAdapterPos);
            if (next != null && !next.isHeader) {
                helper.setVisible(R.id.vDivider, false);
            }
        }
        else {
            SectionArticle previous = getItem(currentItemAdapterPos - 1);
            if (previous != null && previous.isHeader) {
                helper.setVisible(R.id.vDivider, false);
            }
        }
    }


    /**
     * Binds a section header. The tip is shown only when getShowTips equals "1", a comparison that
     * also keeps it hidden for null.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, SectionArticle item) {
        // Under the same one-row offset, adapter position 1 is the first data position, so only a
        // header there drops its top margin.
        if (helper.getAdapterPosition() == 1) {
            helper.setVisible(R.id.vMargin, false);
        }
        else {
            helper.setVisible(R.id.vMargin, true);
        }

        //noinspection ConstantConditions
        helper.setText(R.id.tvTitle, item.header)
                .setVisible(R.id.tvTip, "1".equals(item.getShowTips()))
                .setText(R.id.tvTip, item.getTips());
    }

}
