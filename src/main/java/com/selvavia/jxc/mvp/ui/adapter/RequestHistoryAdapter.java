/*
 * Shows request records grouped into sections. A header row carries the section title and a 合计
 * line built from its tips. Each item row shows one GoodsOutputBean with title, count,
 * description, time and image. Position offsets use getHeaderLayoutCount, so the spacing and
 * divider rules hold with or without a header view above the list. getHeaderCount counts section
 * headers in the data, not header views.
 */
package com.selvavia.jxc.mvp.ui.adapter;

import android.widget.ImageView;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.ui.ImageOptions;
import com.selvavia.jxc.app.utils.UrlUtils;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.SectionGoods;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * <pre>
 *     desc   : 申领记录
 * </pre>
 */
public class RequestHistoryAdapter extends BaseSectionQuickAdapter<SectionGoods, BaseViewHolder> {

    public RequestHistoryAdapter() {
        super(R.layout.item_request_history, R.layout.item_request_history_section, null);
    }

    /**
     * Counts the section header entries in the data and returns 0 when there is no data. Example:
     * [header, item, item, header, item] gives 2.
     */
    public int getHeaderCount() {
        List<SectionGoods> list = getData();
        if (list == null) {
            return 0;
        }

        int count = 0;
        for (SectionGoods temp : list) {
            if (temp.isHeader) {
                count++;
            }
        }
        return count;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionGoods item) {
        // The first section header sits right after any header view, so comparing with
        // getHeaderLayoutCount finds it whether that count is 0 or 1.
        if (helper.getAdapterPosition() == getHeaderLayoutCount()) {
            // 第一个分组头隐藏顶部间隔
            helper.setVisible(R.id.vMargin, false);
        } else {
            helper.setVisible(R.id.vMargin, true);
        }

        // The tip line is set visible on each bind, so it shows even on a reused header row.
        helper.setText(R.id.tvTitle, item.header)
              .setVisible(R.id.tvTip, true)
              .setText(R.id.tvTip, "合计：" + item.getTips());
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionGoods item) {
        // When the entry is missing, title, count and time are hidden; a row with an entry shows
        // them again, so a recycled row does not keep them hidden.
        GoodsOutputBean info = item.t;
        if (info != null) {
            helper.setGone(R.id.tvTitle, true);
            helper.setGone(R.id.tvCreateTime, true);
            helper.setText(R.id.tvTitle, info.getTitle());
            // An empty count hides the count block. A non-empty count shows the block again with
            // its unit.
            if (StringUtils.isEmpty(info.getCt())) {
                helper.setGone(R.id.rlCount, false);
            } else {
                helper.setGone(R.id.rlCount, true);
                helper.setText(R.id.tvCountPrimary, info.getCt());
                helper.setText(R.id.tvCountUnit, info.getUnit());
            }
            helper.setText(R.id.tvDesc, info.getDesc());
            helper.setText(R.id.tvCreateTime, info.getCreatetime());

            if (!StringUtils.isEmpty(info.getImg())) {
                Glide.with(mContext).load(UrlUtils.getFullUrl(info.getImg())).apply(ImageOptions.iconOptions).into((ImageView) helper.getView(R.id.ivPrimary));
            } else {
                Glide.with(mContext).load(R.mipmap.ic_placeholder_article).into((ImageView) helper.getView(R.id.ivPrimary));
            }
        } else {
            helper.setGone(R.id.tvTitle, false);
            helper.setGone(R.id.rlCount, false);
            helper.setGone(R.id.tvCreateTime, false);

            // Without an entry, only the placeholder image is shown.
            Glide.with(mContext).load(R.mipmap.ic_placeholder_article).into((ImageView) helper.getView(R.id.ivPrimary));
        }

        // 重置分割线显示状态
        helper.setVisible(R.id.vDivider, true);

        // The divider rules match MeMenuAdapter. The data index is the adapter position minus the
        // header row ahead of the data, if there is one.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        // Example with no header view and data [header, A, B]: A at index 1 follows the header and
        // hides its divider, while B keeps it.
        if (position == 0) {
            // 首个数据项不是分组头时隐藏分割线
            SectionGoods temp = getItem(position);
            if (temp != null && !temp.isHeader) {
                helper.setVisible(R.id.vDivider, false);
            }
        } else {
            // 前一项为分组头时隐藏分割线
            SectionGoods prev = getItem(position - 1);
            if (prev != null && prev.isHeader) {
                helper.setVisible(R.id.vDivider, false);
            }
        }
    }
}
