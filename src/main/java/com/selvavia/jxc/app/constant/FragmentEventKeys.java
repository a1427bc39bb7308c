/*
 * String keys naming six fragment events: two index menus, new data, scroll, up-level and the
 * self-center menu. All the values differ, so each key picks out one event.
 */
package com.selvavia.jxc.app.constant;

public class FragmentEventKeys {

    public static final String MENU00_KEY = "IndexFragment00.menu";

    public static final String MENU01_KEY = "IndexFragment01.menu";

    public static final String NEW_DATA_KEY = "IndexFragment.newdata";

    public static final String SCROLL_KEY = "Index01Fragment.scroll";

    public static final String UP_LEVEL_KEY = "IndexFragment.uplevel";

    public static final String SELF_CENTER_MENU_KEY = "SelfCenterFragment.menu";
}
