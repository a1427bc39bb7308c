/*
 * Binds glass insurance order rows from GlassOrderItemOutputBean. Each row shows the plate number
 * or order time, status and product name. It also shows an optional cover period and business
 * number, the quantity, the premium split into yuan and cents, and the product picture loaded
 * through Glide.
 */
package com.selvavia.jxc.mvp.ui.adapter;

import android.widget.ImageView;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.ui.ImageOptions;
import com.selvavia.jxc.mvp.model.entity.GlassOrderItemOutputBean;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 玻璃险订单列表
 */
public class GlassOrderAdapter extends BaseQuickAdapter<GlassOrderItemOutputBean, BaseViewHolder> {


    public GlassOrderAdapter() {
        super(R.layout.item_glass_order, new ArrayList<GlassOrderItemOutputBean>());
    }

    @Override
    protected void convert(BaseViewHolder holder, GlassOrderItemOutputBean item) {
        //车牌或下单时间
        String carNo = item.getCarNumber();
        // Falls back to the order time when there is no plate number, and to an empty string when
        // both are blank. This way a recycled holder never keeps an earlier order's text.
        if (StringUtils.isTrimEmpty(carNo)) {
            String orderTime = item.getCreateDate();
            if (StringUtils.isTrimEmpty(orderTime)) {
                holder.setText(R.id.tvCarNo, "");
            } else {
                holder.setText(R.id.tvCarNo, "下单时间：" + orderTime);
            }
        } else {
            holder.setText(R.id.tvCarNo, carNo);
        }
        //订单状态
        holder.setText(R.id.tvStatus, item.getStatusDictLabel());
        //标题
        holder.setText(R.id.tvTitle, item.getProductName());
        //保障期间
        if (StringUtils.isTrimEmpty(item.getStartTime()) && StringUtils.isTrimEmpty(item.getEndTime())) {
            holder.setGone(R.id.tvDuration, false);
        } else {
            holder.setVisible(R.id.tvDuration, true);
            holder.setText(R.id.tvDuration, String.format(Locale.CHINA, "保障期间：%s至%s", item.getStartTime(), item.getEndTime()));
        }
        //业务号
        if (StringUtils.isTrimEmpty(item.getInsuranceNo())) {
            holder.setGone(R.id.tvInsuranceNo, false);
        } else {
            holder.setVisible(R.id.tvInsuranceNo, true);
            holder.setText(R.id.tvInsuranceNo, String.format(Locale.CHINA, "业务号：%s", item.getInsuranceNo()));
        }
        //购买份数
        holder.setText(R.id.tvTotal, String.format(Locale.CHINA, "购买%d份,金额：", item.getQuantity()));
        //金额
        Double premium = item.getPremium();
        if (premium != null) {
            // Same split as the gift list: a premium of 88.8 shows "￥88" and ".80".
            holder.setText(R.id.tvAmount, String.format(Locale.CHINA, "￥%d", premium.intValue()));
            holder.setText(R.id.tvAmountCent, String.format(Locale.CHINA, "%.2f", premium - premium.intValue()).substring(1));
        } else {
            holder.setText(R.id.tvAmount, "￥0");
            holder.setText(R.id.tvAmountCent, ".00");
        }
        //封面图
        Glide.with(mContext).load(item.getProductTupianUrl()).apply(ImageOptions.iconOptions).into((ImageView) holder.getView(R.id.ivPrimary));
    }

    private static String truncate(String rowValue) {
        if (StringUtils.isTrimEmpty(rowValue)) {
            return "";
        }
        return rowValue.length() > 10 ? rowValue.substring(0, 10) : rowValue;
    }
}
