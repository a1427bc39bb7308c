/*
 * Shows RichengOutputBean entries in item_richeng rows: a type icon, then the record time, title
 * and address in three text views. The adapter starts from an empty list.
 */
package com.selvavia.jxc.mvp.ui.adapter;

import android.widget.ImageView;

import com.selvavia.jxc.R;
import com.selvavia.jxc.mvp.model.entity.jxc.RichengOutputBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class RichengListAdapter extends BaseQuickAdapter<RichengOutputBean, BaseViewHolder> {

    public RichengListAdapter() {
        super(R.layout.item_richeng, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, RichengOutputBean item) {
        ImageView ivType = (ImageView) helper.getView(R.id.img_richeng_type);
        // Type "0" loads public_richeng, and any other value, null included, loads self_richeng.
        // Loading one or the other on each bind replaces a recycled row's icon.
        if ("0".equals(item.getType())) {
            Glide.with(mContext).load(R.mipmap.public_richeng).into(ivType);
        } else {
            Glide.with(mContext).load(R.mipmap.self_richeng).into(ivType);
        }
        helper.setText(R.id.txt_richeng1, item.getRecordtime());
        helper.setText(R.id.txt_richeng2, item.getTitle());
        helper.setText(R.id.txt_richeng3, item.getAddressAll());
    }
}
