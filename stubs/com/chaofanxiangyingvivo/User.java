// Channel SDK stand-in (渠道SDK替身), not the real SDK.
package com.chaofanxiangyingvivo;

import android.app.Activity;

import com.chaofanxiangyingvivo.entity.GameRoleInfo;
import com.chaofanxiangyingvivo.entity.UserInfo;

public class User {
    private static final User INSTANCE = new User();

    private UserInfo account;//设备上登录的渠道账号
    private UserInfo loggedIn;
    private GameRoleInfo gameRoleInfo;
    private boolean roleFlag;

    public static User getInstance() {
        return INSTANCE;
    }

    /** 替身专用：设置设备上的渠道账号，null 表示没有 */
    public void setAccount(UserInfo account) {
        this.account = account;
    }

    public UserInfo getLoggedIn() {
        return loggedIn;
    }

    public void login(Activity activity) {
        if (!Sdk.getInstance().initialised || account == null) {
            Platform.getInstance().loginNotifier.onFailed("no account", "");
            return;
        }
        loggedIn = account;
        Platform.getInstance().loginNotifier.onSuccess(account);
    }

    public void logout(Activity activity) {
        if (loggedIn == null) {
            Platform.getInstance().logoutNotifier.onFailed("not logged in", "");
            return;
        }
        loggedIn = null;
        Platform.getInstance().logoutNotifier.onSuccess();
    }

    /** 替身专用：扮演渠道菜单里的切换账号 */
    public void switchAccount(Activity activity, UserInfo newAccount) {
        account = newAccount;
        loggedIn = newAccount;
        Platform.getInstance().switchAccountNotifier.onSuccess(newAccount);
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean roleFlag) {
        this.gameRoleInfo = gameRoleInfo;
        this.roleFlag = roleFlag;
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }

    public boolean getRoleFlag() {
        return roleFlag;
    }
}
