/*
 * Shows a sectioned menu. Header rows use item_me_menu_section, and only the first section hides
 * its top spacer. Item rows use item_me_menu with a title, an icon looked up by IconResolver and a
 * tvHas mark. The mark appears when the item's parsed sign code is a key of newsSignMap, so
 * setNewsSignMap redraws every row. Dividers are hidden on the first data row and on any row that
 * directly follows a section header.
 */
package com.selvavia.jxc.mvp.ui.adapter;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.utils.IconResolver;
import com.selvavia.jxc.mvp.model.entity.main.MenuItemInfo;
import com.selvavia.jxc.mvp.model.entity.me.SectionMenu;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

/**
 * <pre>
 *     desc   : 我的菜单
 * </pre>
 */
public class MeMenuAdapter extends BaseSectionQuickAdapter<SectionMenu, BaseViewHolder> {

    private Map<String, Integer> newsSignMap = null;

    public MeMenuAdapter() {
        super(R.layout.item_me_menu, R.layout.item_me_menu_section, null);
    }

    public void setNewsSignMap(Map<String, Integer> newsSignMap) {
        this.newsSignMap = newsSignMap;

        notifyDataSetChanged();
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionMenu item) {
        // Adapter position 1 is the first row after one header row ahead of the data, the same
        // offset that convert subtracts.
        if (helper.getAdapterPosition() == 1) {
            // 第一个分组头隐藏顶部间隔
            helper.setVisible(R.id.vMargin, false);
        } else {
            helper.setVisible(R.id.vMargin, true);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionMenu item) {
        MenuItemInfo info = item.t;
        if (info != null) {
            helper.setText(R.id.tvTitle, info.getTitle())
                  .setImageResource(R.id.ivLogo, IconResolver.getIconRes(info.getIcon()));

            String code = info.parseNewsBsDataSign();
            if (!StringUtils.isEmpty(code)) {
                if (newsSignMap != null && newsSignMap.containsKey(code)) {
                    helper.setGone(R.id.tvHas, true);
                } else {
                    helper.setGone(R.id.tvHas, false);
                }
            } else {
                helper.setGone(R.id.tvHas, false);
            }
        } else {
            // An entry without menu info clears its title and icon, so a recycled row shows
            // nothing left over from before.
            helper.setText(R.id.tvTitle, "")
                  .setImageResource(R.id.ivLogo, 0);
            helper.setGone(R.id.tvHas, false);
        }

        // 重置分割线显示状态
        helper.setVisible(R.id.vDivider, true);

        // Example with data [header, A, B]: A has index 1 and its previous item is the header, so
        // its divider is hidden. B follows A, so it keeps its divider.
        int position = helper.getAdapterPosition() - 1;
        if (position == 0) {
            // 首个数据项不是分组头时隐藏分割线
            SectionMenu temp = getItem(position);
            if (temp != null && !temp.isHeader) {
                helper.setVisible(R.id.vDivider, false);
            }
        } else {
            // 前一项为分组头时隐藏分割线
            SectionMenu prev = getItem(position - 1);
            if (prev != null && prev.isHeader) {
                helper.setVisible(R.id.vDivider, false);
            }
        }
    }
}
