// Channel SDK stand-in (渠道SDK替身), not the real SDK.
package com.chaofanxiangyingvivo.entity;

/** 渠道账号 */
public class UserInfo {
    private final String uid;
    private final String userName;
    private final String age;
    private final String token;

    public UserInfo(String uid, String userName, String age, String token) {
        this.uid = uid;
        this.userName = userName;
        this.age = age;
        this.token = token;
    }

    public String getUID() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getAge() {
        return age;
    }

    public String getToken() {
        return token;
    }
}
