/*
 * Shows product rows whose price comes from the ext1 text. The price is split into a large integer
 * part in tvPrice and the decimals placed before the 元起 label in tvPriceLabel. Each row also shows
 * a title, a description and a rounded image.
 */
package com.selvavia.jxc.mvp.ui.adapter;

import android.widget.ImageView;

import com.selvavia.jxc.R;
import com.selvavia.jxc.mvp.model.entity.main.NewsItemOutputBean;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Locale;

/**
 * <pre>
 *     desc   : 商品列表
 * </pre>
 */
public class ProductAdapter extends BaseQuickAdapter<NewsItemOutputBean, BaseViewHolder> {

    /**
     * Shared by all instances: center-crop, then corners rounded by 4 dp, with a placeholder while
     * loading. The dp size is converted once, when the class loads.
     */
    public static final RequestOptions imageOptions = new RequestOptions()
            .placeholder(R.mipmap.ic_placeholder_icon)
            .transforms(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(4.0F)));

    public ProductAdapter() {
        super(R.layout.item_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsItemOutputBean item) {
        Double price = null;
        try {
            // A null or non-numeric ext1 throws here and leaves price null, so the row shows an
            // empty price and just 元起.
            price = Double.parseDouble(item.getExt1());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (price == null) {
            helper.setText(R.id.tvPrice, "")
                  .setText(R.id.tvPriceLabel, "元起")
                  .setText(R.id.tvTitle, item.getTitle())
                  .setText(R.id.tvDesc, item.getDesc());
        } else {
            // Example: ext1 "12.5" formats to "12.50", giving tvPrice "12" and the label ".50元起".
            String priceText = String.format(Locale.CHINA, "%.2f", price);

            int index = priceText.indexOf(".");
            String first = priceText;
            String second = "";
            if (index >= 0) {
                if (index == 0) {
                    first = "0";
                    second = priceText;
                } else {
                    first = priceText.substring(0, index);
                    second = priceText.substring(index);
                }
            }

            helper.setText(R.id.tvPrice, first)
                  .setText(R.id.tvPriceLabel, String.format("%s元起", second))
                  .setText(R.id.tvTitle, item.getTitle())
                  .setText(R.id.tvDesc, item.getDesc());
        }

        // The image loads on every bind, whether or not the price parsed.
        Glide.with(mContext).load(item.getImageUrlShow()).apply(imageOptions).into((ImageView) helper.getView(R.id.ivPrimary));
    }
}
