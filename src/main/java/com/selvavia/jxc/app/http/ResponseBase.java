/*
 * Server reply envelope parsed by Gson: a result code, a list of error entries, a payload and a
 * reserved string. The error accessors read only the first entry. getPage turns the reserved
 * string into a Page, falling back to defaults when it is empty.
 */
package com.selvavia.jxc.app.http;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

/**
 * 服务端响应基类
 */
public class ResponseBase {

    @SerializedName("resultCode")
    private int resultCode;

    @SerializedName("errorInfos")
    private List<ErrorInfo> errorInfos;

    @SerializedName("obj")
    private Object obj;

    @SerializedName("reserved")
    private String reserved;

    public int getErrorCode() {
        // With no error list, or an empty one, 1 is returned in place of a code.
        if (errorInfos != null && errorInfos.size() > 0) {
            return errorInfos.get(0).getErrorCode();
        } else {
            return 1;
        }
    }


    public List<ErrorInfo> getErrorInfos() {
        return errorInfos;
    }


    public String getErrorMessage() {

        if (errorInfos != null && errorInfos.size() > 0) {

            ErrorInfo errorInfo = errorInfos.get(0);

            // Produces code--message; for example, code 5 with message timeout gives 5--timeout,
            // and Locale.CHINA fixes how the number is formatted.
            return String.format(Locale.CHINA, "%d--%s", errorInfo.getErrorCode(), errorInfo.getErrorMsg());
        } else {
            return "";
        }
    }

    public String getErrorMessageSimple() {

        if (errorInfos != null && errorInfos.size() > 0) {

            ErrorInfo errorInfo = errorInfos.get(0);

            // A null message formats as the text null, not as an empty string.
            return String.format(Locale.CHINA, "%s", errorInfo.getErrorMsg());
        } else {
            return "";
        }
    }

    public Object getObj() {
        return obj;
    }

    public Page getPage() {
        // A null or empty reserved yields a fresh Page with size 20 and index 1, while count stays
        // 0 and islast stays false.
        if (StringUtils.isEmpty(reserved)) {
            Page p = new Page();
            p.setSize(20);
            p.setIndex(1);
            return p;
        } else {
            // A non-empty string must be valid Page JSON; otherwise Gson throws
            // JsonSyntaxException.
            return new Gson().fromJson(reserved, Page.class);
        }
    }

    public String getReserved() {
        return reserved;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setErrorInfos(List<ErrorInfo> errorInfos) {
        this.errorInfos = errorInfos;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * 错误信息对象
     */
    public static class ErrorInfo {
        private int errorCode;
        private String errorMsg;

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }
    }
}
