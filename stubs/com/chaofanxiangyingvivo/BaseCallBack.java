// Channel SDK stand-in (渠道SDK替身), not the real SDK.
package com.chaofanxiangyingvivo;

public interface BaseCallBack {
    void onSuccess(Object... objects);

    void onFailed(Object... objects);
}
