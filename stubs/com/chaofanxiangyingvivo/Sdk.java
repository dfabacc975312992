// Channel SDK stand-in (渠道SDK替身), not the real SDK.
package com.chaofanxiangyingvivo;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class Sdk {
    private static final Sdk INSTANCE = new Sdk();

    private final List<String> calls = new ArrayList<>();
    private String productCode;
    private String productKey;
    boolean initialised;

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String productCode, String productKey) {
        this.productCode = productCode;
        this.productKey = productKey;
        initialised = true;
        Platform.getInstance().initNotifier.onSuccess();
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductKey() {
        return productKey;
    }

    /** 替身专用：收到的生命周期调用，按顺序 */
    public List<String> getCalls() {
        return calls;
    }

    public void onCreate(Activity activity) {
        calls.add("onCreate");
    }

    public void onStart(Activity activity) {
        calls.add("onStart");
    }

    public void onResume(Activity activity) {
        calls.add("onResume");
    }

    public void onPause(Activity activity) {
        calls.add("onPause");
    }

    public void onStop(Activity activity) {
        calls.add("onStop");
    }

    public void onDestroy(Activity activity) {
        calls.add("onDestroy");
    }

    public void onRestart(Activity activity) {
        calls.add("onRestart");
    }

    public void onNewIntent(Intent intent) {
        calls.add("onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult");
    }

    public void exit(Activity activity) {
        if (initialised) {
            Platform.getInstance().exitNotifier.onSuccess();
        } else {
            Platform.getInstance().exitNotifier.onFailed("not initialised", "");
        }
    }
}
