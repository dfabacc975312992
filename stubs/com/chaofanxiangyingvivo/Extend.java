// Channel SDK stand-in (渠道SDK替身), not the real SDK.
package com.chaofanxiangyingvivo;

import android.app.Activity;

import com.chaofanxiangyingvivo.entity.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Extend {
    private static final Extend INSTANCE = new Extend();

    private final Map<String, String> extrasConfig = new HashMap<>();
    private final List<Integer> calledFunctions = new ArrayList<>();

    public static Extend getInstance() {
        return INSTANCE;
    }

    public String getExtrasConfig(String key) {
        return extrasConfig.get(key);
    }

    /** 替身专用：渠道后台的扩展配置 */
    public void setExtrasConfig(String key, String value) {
        extrasConfig.put(key, value);
    }

    //103 至 105 受支持
    public boolean isFunctionSupported(int functionType) {
        return functionType >= 103 && functionType <= 105;
    }

    public void callFunction(Activity activity, int functionType) {
        calledFunctions.add(functionType);
    }

    /** 替身专用：调用过的功能号，按顺序 */
    public List<Integer> getCalledFunctions() {
        return calledFunctions;
    }

    /** 105 answers the real-name info of the logged-in user; anything else fails. */
    public void callFunctionWithParamsCallBack(Activity activity, int functionType, BaseCallBack callBack) {
        calledFunctions.add(functionType);
        UserInfo user = User.getInstance().getLoggedIn();
        if (functionType != 105 || user == null) {
            callBack.onFailed();
            return;
        }
        try {
            callBack.onSuccess(new JSONObject().put("uid", user.getUID()).put("age", user.getAge())
                    .put("realName", true).put("resumeGame", true).put("other", ""));
        } catch (JSONException e) {
            callBack.onFailed(e);
        }
    }
}
