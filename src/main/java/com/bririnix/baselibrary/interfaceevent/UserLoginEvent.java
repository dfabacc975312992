/*
 * Relays a login outcome to one listener. Unlike the ResultEvent subclasses, it first stores
 * data's "uid" in LoginContants when status is 1, so the stored id is already set when the
 * listener runs.
 */
package com.bririnix.baselibrary.interfaceevent;

import android.app.Activity;

import com.bririnix.baselibrary.constant.LoginContants;

import java.util.Map;

/**
 * 登录结果：status 1 成功，0 失败或取消；成功时记下渠道用户id
 */
public class UserLoginEvent {

    public interface Listener {
        void onLogin(int status, Map<String, String> data);
    }

    private static final UserLoginEvent INSTANCE = new UserLoginEvent();

    private Listener listener;

    public static UserLoginEvent getInstance() {
        return INSTANCE;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * activity is not used here; on status 0 the stored id keeps its previous value.
     */
    public void startLogin(Activity activity, int status, Map<String, String> data) {
        if (status == 1) {
            LoginContants.getInstance().setChannelUserId(data.get("uid"));
        }
        if (listener != null) {
            listener.onLogin(status, data);
        }
    }
}
