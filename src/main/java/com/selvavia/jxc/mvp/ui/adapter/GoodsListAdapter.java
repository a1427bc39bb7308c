/*
 * Binds each GoodsOutputBean to an item_goods row in a list that starts empty. For each row,
 * convert sets the title and department, shows the count with its unit, the creation time and the
 * producer text only when they are present, and loads the item image from its full URL or from a
 * local placeholder.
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

public class GoodsListAdapter extends BaseQuickAdapter<GoodsOutputBean, BaseViewHolder> {

    public GoodsListAdapter() {
        super(R.layout.item_goods, new ArrayList<GoodsOutputBean>());
    }


    /**
     * Glide options: a placeholder while loading, then a center crop followed by rounded corners
     * of 3dp, converted to pixels once when the class loads.
     */
    public static final RequestOptions imageOptions = new RequestOptions()
            .placeholder(R.mipmap.ic_placeholder_article)
            .transforms(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(3f)));


    @Override
    protected void convert(BaseViewHolder helper, GoodsOutputBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        // setGone(id, true) makes the view visible and false makes it GONE. Both branches set it
        // because holders are recycled, so a row hidden for one item would otherwise stay hidden
        // for the next.
        if (StringUtils.isEmpty(item.getCt())) {
            helper.setGone(R.id.rlCount, false);
        }
        else {
            helper.setGone(R.id.rlCount, true);
            helper.setText(R.id.tvCountPrimary, item.getCt());
            helper.setText(R.id.tvCountUnit, item.getUnit());
        }
        helper.setText(R.id.tvDeptName, item.getDeptname());
        if (StringUtils.isEmpty(item.getCreatetime())) {
            helper.setGone(R.id.tvCreateTime, false);
        }
        else {
            helper.setGone(R.id.tvCreateTime, true);
            // The creation time is shown with a fixed suffix appended.
            helper.setText(R.id.tvCreateTime, item.getCreatetime() + "请求");
        }

        // An empty image path still loads the placeholder resource rather than skipping the load,
        // so a recycled ImageView never keeps the previous item's picture. A non-empty path is
        // first expanded by UrlUtils.getFullUrl.
        if (!StringUtils.isEmpty(item.getImg())) {
            String url = UrlUtils.getFullUrl(item.getImg());
            Glide.with(mContext).load(url).apply(ImageOptions.iconOptions).into((ImageView) helper.getView(R.id.ivPrimary));
        }
        else {
            Glide.with(mContext).load(R.mipmap.ic_placeholder_article).into((ImageView) helper.getView(R.id.ivPrimary));
        }

        if (StringUtils.isEmpty(item.getProducter())) {
            helper.setGone(R.id.rlGoodDesc, false);
        }
        else {
            helper.setGone(R.id.rlGoodDesc, true);
            helper.setText(R.id.tvGoodDesc, item.getProducter());
        }
    }

}
