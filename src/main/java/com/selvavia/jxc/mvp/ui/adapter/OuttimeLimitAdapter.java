/*
 * Shows goods records as item_outtime_limit rows with title, count, department, producer, creation
 * time and an image. The adapter starts from an empty list.
 */
package com.selvavia.jxc.mvp.ui.adapter;

import android.widget.ImageView;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.ui.ImageOptions;
import com.selvavia.jxc.app.utils.UrlUtils;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class OuttimeLimitAdapter extends BaseQuickAdapter<GoodsOutputBean, BaseViewHolder> {

    public OuttimeLimitAdapter() {
        super(R.layout.item_outtime_limit, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsOutputBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());

        // An empty count hides the whole count block. Otherwise the count and its unit are shown
        // together.
        if (StringUtils.isEmpty(item.getCt())) {
            helper.setGone(R.id.rlCount, false);
        } else {
            helper.setGone(R.id.rlCount, true);

            helper.setText(R.id.tvCountPrimary, item.getCt());
            helper.setText(R.id.tvCountUnit, item.getUnit());
        }

        helper.setText(R.id.tvDeptName, item.getDeptname());
        helper.setText(R.id.tvProducter, item.getProducter());
        helper.setText(R.id.tvCreateTime, item.getCreatetime());

        // The image path passes through UrlUtils.getFullUrl before loading. With no image, the
        // placeholder is loaded explicitly, so a recycled row does not keep the previous item's
        // picture.
        if (!StringUtils.isEmpty(item.getImg())) {
            Glide.with(mContext).load(UrlUtils.getFullUrl(item.getImg())).apply(ImageOptions.iconOptions).into((ImageView) helper.getView(R.id.ivPrimary));
        } else {
            Glide.with(mContext).load(R.mipmap.ic_placeholder_article).into((ImageView) helper.getView(R.id.ivPrimary));
        }
    }
}
