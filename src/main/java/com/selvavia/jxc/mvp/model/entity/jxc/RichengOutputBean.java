/*
 * Receives one record from JSON through Gson: text fields, a location split into state, city,
 * adrange and address, and the two numbers jingdu and weidu. getAddressAll joins the four location
 * parts into one string; every other method is a plain accessor that returns or stores a field
 * unchanged. All the strings are null when their key is absent.
 */
package com.selvavia.jxc.mvp.model.entity.jxc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RichengOutputBean implements Serializable {
    @SerializedName("address")
    private String address;
    @SerializedName("adrange")
    private String adrange;
    @SerializedName("city")
    private String city;
    @SerializedName("content")
    private String content;
    @SerializedName("customer")
    private String customer;
    /**
     * The JSON key objid fills the field id, so getId and setId read and write the objid value.
     */
    @SerializedName("objid")
    private String id;
    /**
     * A single string, not a list, kept exactly as received.
     */
    @SerializedName("images")
    private String images;
    /**
     * jingdu and weidu are primitive double, so a missing or null key leaves 0.0, which cannot be
     * told apart from a 0 that was actually sent.
     */
    @SerializedName("jingdu")
    private double jingdu;
    @SerializedName("position")
    private String position;
    @SerializedName("recordtime")
    private String recordtime;
    @SerializedName("recordtimevalue")
    private String recordtimevalue;
    @SerializedName("state")
    private String state;
    @SerializedName("tiptime")
    private String tiptime;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("weidu")
    private double weidu;

    public String getAddress() {
        return address;
    }

    /**
     * Appends each part that is not null, with no separator, so state "A", city null, adrange "B"
     * and address "C" give "ABC"; with all four null the result is "". A new string is built on
     * each call, so later setter calls are reflected.
     */
    public String getAddressAll() {
        String addressAll = ""; //state+city+adrange+address
        if (state != null) addressAll += state;
        if (city != null) addressAll += city;
        if (adrange != null) addressAll += adrange;
        if (address != null) addressAll += address;
        return addressAll;
    }

    public String getAdrange() {
        return adrange;
    }

    public String getCity() {
        return city;
    }

    public String getContent() {
        return content;
    }

    public String getCustomer() {
        return customer;
    }

    public String getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public double getJingdu() {
        return jingdu;
    }

    public String getPosition() {
        return position;
    }

    public String getRecordtime() {
        return recordtime;
    }

    public String getRecordtimevalue() {
        return recordtimevalue;
    }

    public String getState() {
        return state;
    }

    public String getTiptime() {
        return tiptime;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public double getWeidu() {
        return weidu;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdrange(String adrange) {
        this.adrange = adrange;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setJingdu(double jingdu) {
        this.jingdu = jingdu;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRecordtime(String recordtime) {
        this.recordtime = recordtime;
    }

    public void setRecordtimevalue(String recordtimevalue) {
        this.recordtimevalue = recordtimevalue;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTiptime(String tiptime) {
        this.tiptime = tiptime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWeidu(double weidu) {
        this.weidu = weidu;
    }
}
