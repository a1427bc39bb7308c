/*
 * Generic body that Gson fills after decryption: an object response lands in data and an array
 * response lands in list, the other stays null, and callers read whichever one matches the
 * endpoint.
 */
package com.selvavia.jxc.app.http;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 解密后的服务端响应：RequestHelper.decryptResponse 把 "obj" 改写成 "mapData"（对象）或 "mapList"（数组），
 * 这里按调用方声明的类型读出。
 */
public class SecureResponse<T> extends ResponseBase {

    @SerializedName("mapData")
    private T data;

    @SerializedName("mapList")
    private List<T> list;

    public T getData() {
        return data;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
