/*
 * Runs as a Robolectric test but asserts nothing. It loads MCHSdkProxy by class name, calls its
 * methods by reflection in the order a game would, and prints each step and each event result to
 * standard output. Splash agreement, init, login, role submission, payment, logout and exit run in
 * that order; the channel account is set just before login, and dialogs are answered with press.
 */
package com.bririnix.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.bririnix.baselibrary.entity.GamePropsInfo;
import com.bririnix.baselibrary.entity.RolesInfo;
import com.bririnix.baselibrary.entity.SdkResult;
import com.bririnix.baselibrary.http.entity.PayCreateEntity;
import com.bririnix.baselibrary.interfaceevent.*;
import com.chaofanxiangyingvivo.User;
import com.chaofanxiangyingvivo.entity.UserInfo;

import java.lang.reflect.Method;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 示例游戏（不是测试）：像游戏一样反射加载 MCHSdkProxy，走一遍各步并打印结果。
 * 渠道由 stubs/ 的替身扮演。
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    private Object sdk;

    /**
     * Invokes every public method with that name and argument count without checking parameter
     * types; a name that matches nothing prints its header and does nothing.
     */
    private void call(String name, Object... args) throws Exception {
        System.out.println("> " + name);
        for (Method method : sdk.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                // An exception thrown by the proxy method arrives wrapped in
                // InvocationTargetException and ends the run.
                method.invoke(sdk, args);
            }
        }
    }

    /**
     * Prints "Event: code message" for SdkResult values and the value itself otherwise, for
     * example "ExitEvent: 0".
     */
    private static <T> ResultEvent.Listener<T> print(final String event) {
        return new ResultEvent.Listener<T>() {
            @Override
            public void onResult(T result) {
                System.out.println(event + ": " + (result instanceof SdkResult
                        ? ((SdkResult) result).getErrorCode() + " " + ((SdkResult) result).getErrorMesage() : result));
            }
        };
    }

    /**
     * Prints the button's label before clicking, then idles the main looper so the click's posted
     * work runs before the next step.
     */
    private static void press(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("  [" + dialog.getButton(button).getText() + "]");
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void play() throws Exception {
        // getInstance is static, hence the null receiver.
        sdk = Class.forName("com.bririnix.baselibrary.reflection.MCHSdkProxy").getMethod("getInstance").invoke(null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashEvent.getInstance().setListener(print("SplashEvent"));
        InitEvent.getInstance().setListener(print("InitEvent"));
        PayCreateEvent.getInstance().setListener(print("PayCreateEvent"));
        UserLogoutEvent.getInstance().setListener(print("UserLogoutEvent"));
        ExitEvent.getInstance().setListener(print("ExitEvent"));
        UserLoginEvent.getInstance().setListener(new UserLoginEvent.Listener() {
            @Override
            public void onLogin(int status, Map<String, String> data) {
                System.out.println("UserLoginEvent: " + status + " " + data);
            }
        });

        call("splashAction", activity);
        press(AlertDialog.BUTTON_NEGATIVE);//同意
        call("init", activity);
        // Set before the login call, because login reads the channel's current account and fails
        // without one.
        User.getInstance().setAccount(new UserInfo("10001", "player", "18", "token-10001"));//渠道账号
        call("login", activity);

        RolesInfo role = new RolesInfo();
        role.setRoleId("r1");
        role.setRoleName("勇者");
        role.setSubmitType("1");
        call("submitRoleInfo", activity, role);
        System.out.println("channel role: " + User.getInstance().getGameRoleInfo().getGameRoleName());

        PayCreateEntity order = new PayCreateEntity();
        order.setOrderNo("CP0001");
        GamePropsInfo props = new GamePropsInfo();
        props.setPropsName("元宝");
        props.setPropsPriceAtYuan("6");
        call("pay", activity, order, props);//替身回答未支付

        call("logout", activity);
        call("exit", activity);
        press(AlertDialog.BUTTON_POSITIVE);//确定
    }
}
