/*
 * Holds one process-wide, mutable channel user id in a single shared instance. UserLoginEvent
 * writes it on each successful login, and others read it through getInstance.
 */
package com.bririnix.baselibrary.constant;

/**
 * 登录信息：最近一次登录成功的渠道用户id
 */
public class LoginContants {

    private static final LoginContants INSTANCE = new LoginContants();

    /**
     * Null until the first successful login; each later success overwrites it.
     */
    private String channelUserId;

    public static LoginContants getInstance() {
        return INSTANCE;
    }

    public String getChannelUserId() {
        return channelUserId;
    }

    public void setChannelUserId(String channelUserId) {
        this.channelUserId = channelUserId;
    }
}
