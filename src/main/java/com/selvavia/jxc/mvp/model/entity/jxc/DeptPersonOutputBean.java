/*
 * Receives address, name, objid and phoneno from JSON through Gson, plus a letters string whose
 * first character getFirstSpell exposes, with "#" standing in when it is missing.
 */
package com.selvavia.jxc.mvp.model.entity.jxc;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeptPersonOutputBean implements Serializable {
    @SerializedName("address")
    private String address;
    private String letters;
    @SerializedName("name")
    private String name;
    @SerializedName("objid")
    private String objid;
    @SerializedName("phoneno")
    private String phoneno;

    public String getAddress() {
        return address;
    }

    /**
     * Returns "#" when letters is null or empty, otherwise its first character as stored, so "abc"
     * gives "a" and "" gives "#".
     */
    public String getFirstSpell() {
        if (StringUtils.isEmpty(letters)) {
            return "#";
        }
        return letters.substring(0, 1);
    }

    public String getLetters() {
        return letters;
    }

    public String getName() {
        return name;
    }

    public String getObjid() {
        return objid;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjid(String objid) {
        this.objid = objid;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }
}
