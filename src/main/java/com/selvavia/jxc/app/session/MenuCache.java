/*
 * Stores menu lists as JSON strings in the SharedPreferences file menu, under keys the caller
 * chooses. Plain and categorical menus share this one file, so saving either kind under a key
 * overwrites whatever the other kind stored there.
 */
package com.selvavia.jxc.app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvavia.jxc.mvp.model.entity.main.MenuItemInfo;
import com.selvavia.jxc.mvp.model.entity.me.CategoricalMenu;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

/**
 * 菜单持久存储
 */
public class MenuCache {

    // 本地存储
    private SharedPreferences preferences;
    private Gson gson = new Gson();

    @Inject
    public MenuCache(Context context) {
        // Mode 0 keeps the file private to the app.
        preferences = context.getSharedPreferences("menu", 0);
    }

    // 保存普通菜单
    public void saveMenu(String key, List<MenuItemInfo> menuItemInfos) {

        // An empty list is stored as [] and loads back as an empty list, not as null.
        String json = gson.toJson(menuItemInfos);

        // 存储
        preferences.edit().putString(key, json).apply();
    }

    // 保存分类菜单
    public void saveCategoricalMenu(String key, List<CategoricalMenu> menuItemInfos) {

        String json = gson.toJson(menuItemInfos);

        // 存储
        preferences.edit().putString(key, json).apply();
    }

    // 取普通菜单
    public List<MenuItemInfo> loadMenu(String key) {

        String json = preferences.getString(key, null);

        // A missing key or an empty stored string returns null, not an empty list.
        if (StringUtils.isEmpty(json)) {
            return null;
        }

        // The TypeToken keeps the element type, so Gson builds MenuItemInfo objects instead of
        // generic maps.
        Type listType = new TypeToken<List<MenuItemInfo>>() {
        }.getType();

        return gson.fromJson(json, listType);
    }

    // 取分类菜单
    public List<CategoricalMenu> loadCategoricalMenu(String key) {

        String json = preferences.getString(key, null);

        if (StringUtils.isEmpty(json)) {
            return null;
        }

        // The same TypeToken step makes Gson build CategoricalMenu elements here.
        Type listType = new TypeToken<List<CategoricalMenu>>() {
        }.getType();

        return gson.fromJson(json, listType);
    }
}
