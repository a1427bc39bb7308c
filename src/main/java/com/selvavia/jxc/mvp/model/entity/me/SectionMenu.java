/*
 * Wraps menu entries as rows for a sectioned list adapter, each row being either a header with a
 * title or one menu item.
 */
package com.selvavia.jxc.mvp.model.entity.me;

import com.selvavia.jxc.mvp.model.entity.main.MenuItemInfo;
import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionMenu extends SectionEntity<MenuItemInfo> {
    public SectionMenu(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionMenu(MenuItemInfo menuItemInfo) {
        super(menuItemInfo);
    }
}
