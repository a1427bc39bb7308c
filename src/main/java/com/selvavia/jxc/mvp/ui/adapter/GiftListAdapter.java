/*
 * Binds gift voucher rows: the amount is split into a yuan part and a cents part in two text
 * views, followed by the issue time and the business number.
 */
package com.selvavia.jxc.mvp.ui.adapter;

import com.selvavia.jxc.R;
import com.selvavia.jxc.mvp.model.entity.GiftOutputBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 礼品券列表适配器
 */
public class GiftListAdapter extends BaseQuickAdapter<GiftOutputBean, BaseViewHolder> {


    public GiftListAdapter() {
        super(R.layout.item_gift, new ArrayList<GiftOutputBean>());
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftOutputBean item) {
        Double amount = item.getGiveMoney();
        if (amount != null) {
            // The integer part goes with the ￥ sign. The fraction is formatted to two decimals
            // with its leading 0 removed, so 12.5 gives "￥12" and ".50".
            holder.setText(R.id.tvAmount, String.format(Locale.CHINA, "￥%d", amount.intValue()));
            holder.setText(R.id.tvAmountCent, String.format(Locale.CHINA, "%.2f", amount - amount.intValue()).substring(1));
        } else {
            // A missing amount shows as zero in the same two-part form.
            holder.setText(R.id.tvAmount, "￥0");
            holder.setText(R.id.tvAmountCent, ".00");
        }
        holder.setText(R.id.tvTime, String.format(Locale.CHINA, "发放时间：%s", item.getCreateDate()));
        holder.setText(R.id.tvInsuranceNo, String.format(Locale.CHINA, "业务号：%s", item.getPolicyNo()));
    }
}
