/*
 * Holds a user's account, profile and counter values as plain fields with getters and setters; no
 * method does more than read or write one field. The class implements Serializable but declares no
 * serialVersionUID, so the runtime derives one from the class structure. Adding or removing a
 * field changes that value, and previously serialized instances can then no longer be read back.
 */
package com.selvavia.jxc.mvp.model.entity;

import java.io.Serializable;

public class User implements Serializable {
    private String userid;
    private String username;
    private String token;
    private String mobile;
    private String email;
    private String unionid;
    private String openid;
    private String cnname;
    private String sex;
    private String headurl;
    /**
     * usertype is an int here, while LoginInputBean sends userType as a String, so a value moving
     * between the two needs a conversion.
     */
    private int usertype;
    private String zipcode;
    /**
     * jingyanzhi and zongjifen are doubles, so sums of them can carry binary rounding (0.1 + 0.2
     * gives 0.30000000000000004) and should not be compared with ==.
     */
    private double jingyanzhi;
    private double zongjifen;

    private String xuexiaoimage;

    /**
     * 累计签到总次数
     */
    private long checkinnumber =0;
    /**
     * 是否需要微信绑定
     * 0-不需要; 1-需要绑定
     */
    private int needbinding=0;

    /**
     * The numeric fields end up zero either way, through Java's defaults, the field initialisers
     * and these assignments. Every String field, including token, stays null until its setter is
     * called.
     */
    public User() {
        this.usertype = 0;
        this.jingyanzhi = 0;
        this.zongjifen = 0;
        this.checkinnumber = 0;
        this.needbinding = 0;
    }

    public long getCheckinnumber() {
        return checkinnumber;
    }

    public String getCnname() {
        return cnname;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadurl() {
        return headurl;
    }

    public double getJingyanzhi() {
        return jingyanzhi;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns the raw int. The field comment defines only 0 and 1, but setNeedbinding accepts any
     * other value without complaint.
     */
    public int getNeedbinding() {
        return needbinding;
    }

    public String getOpenid() {
        return openid;
    }

    public String getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public int getUsertype() {
        return usertype;
    }

    public String getXuexiaoimage() {
        return xuexiaoimage;
    }

    public String getZipcode() {
        return zipcode;
    }

    public double getZongjifen() {
        return zongjifen;
    }

    public void setCheckinnumber(long checkinnumber) {
        this.checkinnumber = checkinnumber;
    }

    public void setCnname(String cnname) {
        this.cnname = cnname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public void setJingyanzhi(double jingyanzhi) {
        this.jingyanzhi = jingyanzhi;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNeedbinding(int needbinding) {
        this.needbinding = needbinding;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public void setXuexiaoimage(String xuexiaoimage) {
        this.xuexiaoimage = xuexiaoimage;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public void setZongjifen(double zongjifen) {
        this.zongjifen = zongjifen;
    }
}
