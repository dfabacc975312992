/*
 * Base for every result object handed back to the game: an int code and a message. Both stay unset
 * (0 and null) until their setters run, so a freshly built instance reads as success.
 */
package com.bririnix.baselibrary.entity;

/**
 * 回调给游戏的结果：错误码（0 成功）和说明
 */
public class SdkResult {

    private int errorCode;
    private String errorMesage;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMesage() {
        return errorMesage;
    }

    public void setErrorMesage(String errorMesage) {
        this.errorMesage = errorMesage;
    }
}
