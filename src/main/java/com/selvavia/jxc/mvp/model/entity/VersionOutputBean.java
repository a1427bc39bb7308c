/*
 * Receives version information whose code arrives from JSON as a string and is parsed into a
 * number only on demand.
 */
package com.selvavia.jxc.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class VersionOutputBean {
    @SerializedName("versioncode")
    private String code;//发布版本	文本的形式，如{"versioncode" : "2"}

    @SerializedName("versionname")
    private String versionName;//发布版本名称

    @SerializedName("updatetxt")
    private String updatetxt;//更新内容

    public String getCode() {
        return code;
    }

    /**
     * Parses code with Integer.parseInt and returns -1 on any failure. For example, "2" gives 2,
     * but null, "2.1", " 2" and "2147483648" (out of int range) all give -1. A code of "-1" also
     * gives -1, so that result cannot tell a failed parse from a real "-1".
     */
    public int getCodeInteger() {
        try {
            return Integer.parseInt(code);
        }catch (Exception e){
            return -1;
        }
    }

    public String getUpdatetxt() {
        return updatetxt;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUpdatetxt(String updatetxt) {
        this.updatetxt = updatetxt;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
