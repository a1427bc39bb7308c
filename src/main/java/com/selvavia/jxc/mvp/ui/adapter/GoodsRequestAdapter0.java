/*
 * Binds each GoodsOutputBean to a read-only item_goods_request0 row: the image from its full URL
 * or a placeholder, the title, the description, and a second line with the producer text that is
 * hidden when empty.
 */
package com.selvavia.jxc.mvp.ui.adapter;

import android.widget.ImageView;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.ui.ImageOptions;
import com.selvavia.jxc.app.utils.UrlUtils;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class GoodsRequestAdapter0 extends BaseQuickAdapter<GoodsOutputBean, BaseViewHolder> {

    public GoodsRequestAdapter0() {
        super(R.layout.item_goods_request0, new ArrayList<GoodsOutputBean>());
    }


    /**
     * Glide options with a placeholder, a center crop and 3dp rounded corners, converted to pixels
     * when the class loads.
     */
    public static final RequestOptions imageOptions = new RequestOptions()
            .placeholder(R.mipmap.ic_placeholder_article)
            .transforms(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(3f)));


    @Override
    protected void convert(BaseViewHolder helper, GoodsOutputBean item) {
        // Loading the placeholder in the empty case replaces any image left in a recycled row.
        if (!StringUtils.isEmpty(item.getImg())) {
            String url = UrlUtils.getFullUrl(item.getImg());
            Glide.with(mContext).load(url).apply(ImageOptions.iconOptions).into((ImageView) helper.getView(R.id.ivPrimary));
        }
        else {
            Glide.with(mContext).load(R.mipmap.ic_placeholder_article).into((ImageView) helper.getView(R.id.ivPrimary));
        }

        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvDesc, item.getDesc());

        // tvDesc2 is set GONE for an empty producer and visible otherwise, so both states are
        // reset on every bind.
        if (StringUtils.isEmpty(item.getProducter())) {
            helper.setGone(R.id.tvDesc2, false);
        }
        else {
            helper.setGone(R.id.tvDesc2, true);
            helper.setText(R.id.tvDesc2, item.getProducter());
        }
    }

}
