package com.selvavia.jxc.mvp.contract.main;

import com.selvavia.jxc.mvp.model.entity.main.MenuItemInfo;

/**
 * Receives the outcome of a real-name check for the menu item that asked for it.
 */
public interface RealnameCheckCallback {

    /**
     * pass is true when the check succeeded. item tells which request is being answered.
     */
    void onChecked(MenuItemInfo item, boolean pass);
}
