package com.selvavia.jxc.mvp.contract.main;

import com.selvavia.jxc.mvp.model.entity.main.MenuItemInfo;

/**
 * Checks the user's real-name status before a menu item that needs it is opened, and reports
 * the outcome to the callback.
 */
public interface RealnameChecker {

    /**
     * The result comes through the callback rather than a return value, so it may arrive later.
     */
    void check(MenuItemInfo item, RealnameCheckCallback callback);
}
