// Channel SDK stand-in (渠道SDK替身), not the real SDK.
package com.chaofanxiangyingvivo;

import com.chaofanxiangyingvivo.notifier.ExitNotifier;
import com.chaofanxiangyingvivo.notifier.InitNotifier;
import com.chaofanxiangyingvivo.notifier.LoginNotifier;
import com.chaofanxiangyingvivo.notifier.LogoutNotifier;
import com.chaofanxiangyingvivo.notifier.PayNotifier;
import com.chaofanxiangyingvivo.notifier.SwitchAccountNotifier;

public class Platform {
    private static final Platform INSTANCE = new Platform();

    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    SwitchAccountNotifier switchAccountNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;
    private boolean landScape;
    private boolean showExitDialog;

    public static Platform getInstance() {
        return INSTANCE;
    }

    public void setIsLandScape(boolean landScape) {
        this.landScape = landScape;
    }

    public Platform setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
        return this;
    }

    public Platform setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
        return this;
    }

    public Platform setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
        return this;
    }

    public Platform setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        switchAccountNotifier = notifier;
        return this;
    }

    public Platform setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
        return this;
    }

    public Platform setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
        return this;
    }

    /** 渠道是否自带退出框 */
    public boolean isShowExitDialog() {
        return showExitDialog;
    }

    /** 替身专用：扮演自带退出框的渠道 */
    public void setShowExitDialog(boolean showExitDialog) {
        this.showExitDialog = showExitDialog;
    }
}
