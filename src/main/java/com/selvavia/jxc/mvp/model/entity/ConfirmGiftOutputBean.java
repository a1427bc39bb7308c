/*
 * Response to that batch confirmation; only the "tips" string is kept, and Gson ignores any other
 * keys in the reply.
 */
package com.selvavia.jxc.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 批量确认是否领取礼金单返回数据对象
 */
public class ConfirmGiftOutputBean {
    @SerializedName("tips")
    private String tips;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
