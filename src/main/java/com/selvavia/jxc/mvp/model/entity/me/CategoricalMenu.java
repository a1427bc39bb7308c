/*
 * Holds one named group of menu entries read by Gson from JSON, with a title and its list of
 * items.
 */
package com.selvavia.jxc.mvp.model.entity.me;

import com.selvavia.jxc.mvp.model.entity.main.MenuItemInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Category menu
 *
 */
public class CategoricalMenu {

    private String name;

    /**
     * Gson maps the JSON key data here, so renaming the Java field does not change that key.
     */
    @SerializedName("data")
    private List<MenuItemInfo> list;

    public List<MenuItemInfo> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setList(List<MenuItemInfo> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

}
