/*
 * Shows push messages as item_push_message rows with the creation date and the text, plus a right
 * icon when the message carries a web URL.
 */
package com.selvavia.jxc.mvp.ui.adapter;

import com.selvavia.jxc.R;
import com.selvavia.jxc.mvp.model.entity.push.PushMessageOutputBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class PushMessageAdapter extends BaseQuickAdapter<PushMessageOutputBean, BaseViewHolder> {

    public PushMessageAdapter() {
        super(R.layout.item_push_message, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, PushMessageOutputBean item) {
        helper.setText(R.id.tvTime, item.getCreateDate());
        helper.setText(R.id.tvMessage, item.getMessage());
        // setVisible switches between visible and invisible, so the icon's space is kept even when
        // there is no URL.
        if (item.getWebUrl() != null && item.getWebUrl().length() > 0) {
            helper.setVisible(R.id.ivRightIcon, true);
        } else {
            helper.setVisible(R.id.ivRightIcon, false);
        }
    }
}
