/*
 * Lists goods restock requests grouped under section headers. Each goods row shows title, count
 * with unit, department text, request time, picture and producer, and removes each optional block
 * when its text is blank. An entry without goods hides all of these and shows the placeholder
 * picture. Headers carry a title and a fixed tip, and the first header drops its top margin.
 * Dividers follow the same rule as the address list: a row directly below a header shows none.
 */
package com.selvavia.jxc.mvp.ui.adapter;

import android.widget.ImageView;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.ui.ImageOptions;
import com.selvavia.jxc.app.utils.UrlUtils;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.SectionGoods;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 商品补货
 */
public class GoodsBuhuoAdapter extends BaseSectionQuickAdapter<SectionGoods, BaseViewHolder> {

    public static final RequestOptions cornerImageOptions = new RequestOptions()
            .placeholder(R.mipmap.ic_placeholder_article)
            .transforms(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(3.0F)));

    public GoodsBuhuoAdapter() {
        // No initial data is passed. Goods rows use item_goods_bohuo and headers use
        // item_goods_buhuo_section.
        super(R.layout.item_goods_bohuo, R.layout.item_goods_buhuo_section, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, SectionGoods item) {
        GoodsOutputBean goods = item.t;
        if (goods != null) {
            holder.setGone(R.id.tvTitle, true);
            holder.setText(R.id.tvTitle, goods.getTitle());
            // Count and unit sit in one container, which is removed as a whole when the count text
            // is blank.
            if (StringUtils.isTrimEmpty(goods.getCt())) {
                holder.setGone(R.id.rlCount, false);
            } else {
                holder.setGone(R.id.rlCount, true);
                holder.setText(R.id.tvCountPrimary, goods.getCt());
                holder.setText(R.id.tvCountUnit, goods.getUnit());
            }
            // The department line is filled from getDesc and is never hidden for a goods row.
            holder.setText(R.id.tvDeptName, goods.getDesc());
            if (StringUtils.isTrimEmpty(goods.getCreatetime())) {
                holder.setGone(R.id.tvCreateTime, false);
            } else {
                holder.setGone(R.id.tvCreateTime, true);
                holder.setText(R.id.tvCreateTime, goods.getCreatetime() + "请求");
            }
            // A non-blank image path is expanded by UrlUtils.getFullUrl and loaded with the icon
            // options. Otherwise the placeholder resource is loaded directly, so a recycled image
            // view is always replaced.
            if (!StringUtils.isTrimEmpty(goods.getImg())) {
                Glide.with(mContext).load(UrlUtils.getFullUrl(goods.getImg())).apply(ImageOptions.iconOptions).into((ImageView) holder.getView(R.id.ivPrimary));
            } else {
                Glide.with(mContext).load(R.mipmap.ic_placeholder_article).into((ImageView) holder.getView(R.id.ivPrimary));
            }
            if (StringUtils.isTrimEmpty(goods.getProducter())) {
                holder.setGone(R.id.rlGoodDesc, false);
            } else {
                holder.setGone(R.id.rlGoodDesc, true);
                holder.setText(R.id.tvGoodDesc, goods.getProducter());
            }
        } else {
            // Each goods view is hidden explicitly, because a recycled holder may still show
            // another item's values.
            holder.setGone(R.id.tvTitle, false);
            holder.setGone(R.id.rlCount, false);
            holder.setGone(R.id.tvCreateTime, false);
            Glide.with(mContext).load(R.mipmap.ic_placeholder_article).into((ImageView) holder.getView(R.id.ivPrimary));
            holder.setGone(R.id.rlGoodDesc, false);
        }
        //紧跟在Header之后的Item不显示分割线
        holder.setVisible(R.id.vDivider, true);
        // Same neighbour check as the address list: this is the data index (the adapter position
        // less the header row, if any), and the item before it decides whether to show the divider.
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        // Example: with no list header views, the row at adapter position 0 is data index 0 and
        // checks itself. The row at position 5 checks data item 4, and a section header there
        // hides this divider.
        if (position == 0) {
            //列表首项
            SectionGoods prevGoods = getItem(position);
            if (prevGoods != null && !prevGoods.isHeader) {
                holder.setVisible(R.id.vDivider, false);
            }
        } else {
            SectionGoods prevGoods = getItem(position - 1);
            if (prevGoods != null && prevGoods.isHeader) {
                holder.setVisible(R.id.vDivider, false);
            }
        }
    }

    @Override
    protected void convertHead(BaseViewHolder holder, SectionGoods item) {
        // The first row's header gets no top margin; every later header shows it.
        if (holder.getAdapterPosition() == getHeaderLayoutCount()) {
            holder.setVisible(R.id.vMargin, false);
        } else {
            holder.setVisible(R.id.vMargin, true);
        }
        // The same tip text is set on every header, so each section shows the same restock label.
        holder.setText(R.id.tvTitle, item.header)
                .setVisible(R.id.tvTip, true)
                .setText(R.id.tvTip, "去补货》");
    }
}
