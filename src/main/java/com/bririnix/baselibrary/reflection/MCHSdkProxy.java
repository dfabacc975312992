/*
 * Bridges a game's calls to a channel SDK and reports the channel's answers back through the
 * library's event singletons. The game first runs splashAction, which either confirms consent
 * stored earlier or shows a consent dialog. It then runs init, which registers one notifier per
 * channel event and starts the channel SDK. Both store the activity in mActivity, which the
 * notifiers, exit and role submission use later. A successful login fills a shared map that is
 * passed to UserLoginEvent, and submitRoleInfo stores the role that pay later copies into each
 * order; lifecycle and activity-result calls are forwarded to the channel SDK.
 */
package com.bririnix.baselibrary.reflection;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chaofanxiangyingvivo.BaseCallBack;
import com.chaofanxiangyingvivo.Extend;
import com.chaofanxiangyingvivo.Payment;
import com.chaofanxiangyingvivo.Platform;
import com.chaofanxiangyingvivo.Sdk;
import com.chaofanxiangyingvivo.User;
import com.chaofanxiangyingvivo.entity.GameRoleInfo;
import com.chaofanxiangyingvivo.entity.OrderInfo;
import com.chaofanxiangyingvivo.entity.UserInfo;
import com.chaofanxiangyingvivo.notifier.ExitNotifier;
import com.chaofanxiangyingvivo.notifier.InitNotifier;
import com.chaofanxiangyingvivo.notifier.LoginNotifier;
import com.chaofanxiangyingvivo.notifier.LogoutNotifier;
import com.chaofanxiangyingvivo.notifier.PayNotifier;
import com.chaofanxiangyingvivo.notifier.SwitchAccountNotifier;
import com.bririnix.baselibrary.constant.LoginContants;
import com.bririnix.baselibrary.entity.GamePropsInfo;
import com.bririnix.baselibrary.entity.RolesInfo;
import com.bririnix.baselibrary.entity.SdkInitResult;
import com.bririnix.baselibrary.entity.SdkPayResult;
import com.bririnix.baselibrary.entity.SdkSplashResult;
import com.bririnix.baselibrary.http.entity.PayCreateEntity;
import com.bririnix.baselibrary.http.request.SubmitRoleRequest;
import com.bririnix.baselibrary.interfaceevent.ExitEvent;
import com.bririnix.baselibrary.interfaceevent.InitEvent;
import com.bririnix.baselibrary.interfaceevent.PayCreateEvent;
import com.bririnix.baselibrary.interfaceevent.SplashEvent;
import com.bririnix.baselibrary.interfaceevent.SubmitRoleEvent;
import com.bririnix.baselibrary.interfaceevent.UserLoginEvent;
import com.bririnix.baselibrary.interfaceevent.UserLogoutEvent;
import com.bririnix.baselibrary.permission.PermissionUtil;
import com.bririnix.baselibrary.sp.AgreementSP;
import com.bririnix.baselibrary.ui.activity.AgreementActivity;
import com.bririnix.baselibrary.util.MyLog;
import com.bririnix.baselibrary.util.QuickInfoUtils;
import com.bririnix.baselibrary.util.XGInflaterUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：反射调用类
 */
public class MCHSdkProxy {

    /**
     * Prefixed tag used by both MyLog and android.util.Log output from this class.
     */
    private static final String TAG = "dyna_" + MCHSdkProxy.class.getSimpleName();

    /**
     * Activity last passed to splashAction or init; the notifiers, exit, verifyRealName and
     * channelupRole use it instead of their own arguments, so one of those two must run before any
     * of them.
     */
    private Activity mActivity;
    /**
     * Login parameters handed to UserLoginEvent; each successful login overwrites its keys and
     * nothing removes them, so a cancel or failure passes whatever an earlier login left, or an
     * empty map.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Set to 1 after a successful login and 0 after a cancel or failure, then passed with map to
     * UserLoginEvent.
     */
    private int loginStatus = 0;

    /**
     * The holder class is loaded, and the single instance built, only on the first getInstance
     * call.
     */
    private static class SingletonHolder {
        private static final MCHSdkProxy INSTANCE = new MCHSdkProxy();
    }

    /**
     * Private so that getInstance is the only way to reach the instance.
     */
    private MCHSdkProxy() {
    }

    public static final MCHSdkProxy getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * This and the next three application-level hooks only log and do not touch the channel SDK.
     */
    public void mChApplication(Context context) {
        MyLog.i(TAG, "mCHApplication");
    }

    public void mChAttachBaseContext(Application application, Context context) {
        MyLog.i(TAG, "mChAttachBaseContext");
    }

    public void mChOnTerminate() {
        MyLog.i(TAG, "mChOnTerminate");
    }

    public void mChOnConfigurationChanged(Configuration configuration) {
        MyLog.i(TAG, "mChOnConfigurationChanged");
    }

    /**
     * Reports code 0 to SplashEvent at once when consent was stored earlier; otherwise shows the
     * consent dialog, whose buttons send the result later.
     */
    public void splashAction(Activity activity) {
        MyLog.i(TAG, "splashAction");
        mActivity = activity;
        if (AgreementSP.getAgreement(mActivity)) {
            SdkSplashResult result = new SdkSplashResult();
            result.setErrorCode(0);
            result.setErrorMesage("同意协议");
            SplashEvent.getInstance().returnInitResult(result);
        } else {
            initAgreement(mActivity);
        }
    }

    /**
     * Stores the activity and starts channel initialization; the outcome arrives later through the
     * InitNotifier registered in initQkNotifiers, not as a return value.
     */
    public void init(Activity activity) {
        MyLog.i(TAG, "init");
        mActivity = activity;
        initQkSDK();//渠道SDK初始化
    }

    /**
     * 用户协议
     */
    private void initAgreement(Activity activity) {
        // The title text is looked up by resource name at runtime through XGInflaterUtils, so a
        // string named agreeTip_title must exist.
        String str = mActivity.getString(XGInflaterUtils.getString(mActivity, "agreeTip_title"));
        SpannableString ss = new SpannableString(str);
        // The whole text is white first; later spans over the link ranges and the tail lay other
        // colours on top of it.
        ss.setSpan(new ForegroundColorSpan(Color.WHITE), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The clickable ranges are fixed character offsets, so the title string must be at least
        // 143 characters long or setSpan throws IndexOutOfBoundsException, and the link words must
        // sit at exactly those positions.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the privacy clause URL from QuickInfoUtils in AgreementActivity.
                mActivity.startActivity(new Intent(mActivity, AgreementActivity.class)
                        .putExtra("url", QuickInfoUtils.getInstance().getPrivacyClause(mActivity)));
            }
        }, 130, 136, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.GREEN), 130, 136, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the user agreement URL in the same activity.
                mActivity.startActivity(new Intent(mActivity, AgreementActivity.class)
                        .putExtra("url", QuickInfoUtils.getInstance().getUserAgreement(mActivity)));
            }
        }, 137, 143, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.GREEN), 137, 143, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Greys the last ten characters; for a 150-character title that is offsets 140 to 150.
        ss.setSpan(new ForegroundColorSpan(Color.GRAY), str.length()-10, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The TextView gets LinkMovementMethod below; without it the ClickableSpans would render
        // but not respond to taps.
        TextView tv = new TextView(mActivity);
        tv.setText(ss);
        //设置TextView可点击
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        // The dialog cannot be dismissed with back or an outside tap, so the game gets its splash
        // result only from one of the two buttons.
        new AlertDialog.Builder(mActivity)
                .setTitle("用户协议和隐私政策")
                .setView(tv)
                .setNegativeButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Agreeing stores consent, so later splashAction calls skip the dialog,
                        // and reports code 0.
                        AgreementSP.setAgreement(true, mActivity);
                        SdkSplashResult result = new SdkSplashResult();
                        result.setErrorCode(0);
                        result.setErrorMesage("同意协议");
                        SplashEvent.getInstance().returnInitResult(result);
                    }
                })
                .setPositiveButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Refusing stores nothing and reports code 1, so the dialog appears again
                        // on the next splashAction.
                        SdkSplashResult result = new SdkSplashResult();
                        result.setErrorCode(1);
                        result.setErrorMesage("拒绝协议");
                        SplashEvent.getInstance().returnInitResult(result);
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 权限申请
     */
    private void initPermissions(Activity activity) {
        if (AgreementSP.getPermissions(mActivity)) {
            MyLog.e(TAG, "init:回调参数给游戏111");
            SdkSplashResult result = new SdkSplashResult();
            result.setErrorCode(0);
            result.setErrorMesage("同意协议");
            SplashEvent.getInstance().returnInitResult(result);
        } else {
            if (!PermissionUtil.checkPermisson(activity, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AgreementSP.setPermissions(true, mActivity);
                PermissionUtil.requestPermisson(activity, new PermissionUtil.Callback() {
                    @Override
                    public void onGranted() {
                        MyLog.e(TAG, "hasPermission: 权限授权");
                        SdkSplashResult result = new SdkSplashResult();
                        result.setErrorCode(0);
                        result.setErrorMesage("权限授权");
                        SplashEvent.getInstance().returnInitResult(result);
                    }

                    @Override
                    public void onDenied() {
                        MyLog.e(TAG, "hasPermission: 未授权权限");
                        SdkSplashResult result = new SdkSplashResult();
                        result.setErrorCode(0);
                        result.setErrorMesage("未授权权限");
                        SplashEvent.getInstance().returnInitResult(result);
                    }

                    @Override
                    public void onNeverAsk() {
                        MyLog.e(TAG, "hasPermission: 用户以前拒绝过权限");
                        SdkSplashResult result = new SdkSplashResult();
                        result.setErrorCode(0);
                        result.setErrorMesage("用户以前拒绝过权限");
                        SplashEvent.getInstance().returnInitResult(result);
                    }
                }, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                MyLog.e(TAG, "init:回调参数给游戏");
                SdkSplashResult result = new SdkSplashResult();
                result.setErrorCode(0);
                result.setErrorMesage("同意协议");
                SplashEvent.getInstance().returnInitResult(result);
            }
        }
    }

    /**
     * 初始化渠道sdk
     */
    private void initQkSDK() {
        // The landscape flag and the notifiers are set before Sdk init so that the init outcome
        // has a listener to reach.
        Platform.getInstance().setIsLandScape(true);//设置是否横屏
        initQkNotifiers();//初始化Notifier
        // Product code and key are read from app config through QuickInfoUtils.
        Sdk.getInstance().init(mActivity,
                QuickInfoUtils.getInstance().getProductCode(mActivity),
                QuickInfoUtils.getInstance().getProductKey(mActivity));
    }

    /**
     * 渠道Notifier
     */
    private void initQkNotifiers() {
        // The setters chain to register six notifiers, each mapping channel outcomes onto this
        // library's event singletons.
        Platform.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "onSuccess: 初始化成功");
                SdkInitResult initResult = new SdkInitResult();
                initResult.setErrorCode(0);
                initResult.setErrorMesage("初始化成功");
                InitEvent.getInstance().returnInitResult(initResult);
            }

            // A failed init calls initQkSDK again, which re-registers every notifier and re-runs
            // Sdk init; InitEvent hears nothing until a later attempt succeeds.
            @Override
            public void onFailed(String msg, String s1) {
                //重新调用初始化方法
                initQkSDK();
                Log.e(TAG, "onFailed: 初始化失败" + msg);
            }
        }).setLoginNotifier(new LoginNotifier() {
            // A null userInfo is ignored: nothing is reported to UserLoginEvent and loginStatus
            // keeps its value.
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    loginStatus = 1;
                    Log.e(TAG, "onSuccess: 登陆成功" + "\n\r"
                            + "UserID:  " + userInfo.getUID() + "\n\r"
                            + "UserName:  " + userInfo.getUserName());

                    // The value from getAge is stored under the user_birthday key.
                    String birthday = userInfo.getAge();
                    String uid = userInfo.getUID();
                    String token = userInfo.getToken();
                    map.put("user_birthday", birthday);
                    map.put("token", token);

                    // cpsid is prefixed only when it is neither empty nor null; "".equals(null) is
                    // false, so a null value passes the first test and is stopped by the second.
                    // Example: cpsid abc with uid 123 gives uid abc#123, and with no cpsid the uid
                    // stays 123.
                    if (!"".equals(Extend.getInstance().getExtrasConfig("cpsid"))
                            && Extend.getInstance().getExtrasConfig("cpsid") != null) {
                        //将cpsid 与 sdk用户id 拼接
                        map.put("uid", Extend.getInstance().getExtrasConfig("cpsid") + "#" + uid);
                    } else {
                        map.put("uid", uid);
                    }

                    // Platform id and product code go into the same map, so UserLoginEvent gets
                    // them along with the user data.
                    map.put("platform_id", QuickInfoUtils.getInstance().getPlatformId(mActivity));
                    map.put("product_code", QuickInfoUtils.getInstance().getProductCode(mActivity));

                    // Login is reported before the real-name query, which runs later on the UI
                    // thread and does not change map.
                    UserLoginEvent.getInstance().startLogin(mActivity, loginStatus, map);

                    //尝试实名认证
                    verifyRealName();
                    Extend.getInstance().isFunctionSupported(103);
                    Extend.getInstance().callFunction(mActivity, 103);
                }
            }

            @Override
            public void onCancel() {
                // Cancel and failure both report status 0 with the map's current contents.
                Log.e(TAG, "onCancel: 取消登陆");
                loginStatus = 0;
                UserLoginEvent.getInstance().startLogin(mActivity, loginStatus, map);
            }

            @Override
            public void onFailed(String msg, String s1) {
                Log.e(TAG, "onFailed: 登陆失败" + msg);
                loginStatus = 0;
                UserLoginEvent.getInstance().startLogin(mActivity, loginStatus, map);
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // Logout success reports 0 and failure reports 1; only success also calls Extend
                // function 104, as exit success and onPause do.
                Log.e(TAG, "onSuccess: 注销成功");
                UserLogoutEvent.getInstance().returnLoginResult(0);
                Extend.getInstance().callFunction(mActivity, 104);
            }

            @Override
            public void onFailed(String msg, String s1) {
                Log.e(TAG, "onFailed: 注销失败");
                UserLogoutEvent.getInstance().returnLoginResult(1);
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A successful switch is answered by logging the current session out through User
                // rather than by reporting the new user; failure and cancel only log.
                if (userInfo != null) {
                    Log.e(TAG, "onSuccess: 切换账号成功" + "\n\r"
                            + "UserID:  " + userInfo.getUID() + "\n\r"
                            + "UserName:  " + userInfo.getUserName());

                    User.getInstance().logout(mActivity);
                }
            }

            @Override
            public void onFailed(String msg, String s1) {
                Log.e(TAG, "onFailed: 切换账号失败" + msg);
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "onCancel: 取消切换账号");
            }

        }).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams) {
                // Payment results map to code 0 on success and to code 1 with the same message for
                // both cancel and failure, so the game cannot tell those two apart from the
                // result.
                Log.e(TAG, "onSuccess:支付成功" + " sdkOrderID:" + sdkOrderId + ",cpOrderID:" + cpOrderId);
                SdkPayResult payResult = new SdkPayResult();
                payResult.setErrorCode(0);
                payResult.setErrorMesage("支付成功");
                PayCreateEvent.getInstance().payCallBack(payResult);
            }

            @Override
            public void onCancel(String cpOrderId) {
                Log.e(TAG, "onCancel: 支付取消" + " cpOrderID:" + cpOrderId);
                SdkPayResult payResult = new SdkPayResult();
                payResult.setErrorCode(1);
                payResult.setErrorMesage("支付失败");
                PayCreateEvent.getInstance().payCallBack(payResult);
            }

            @Override
            public void onFailed(String cpOrderId, String msg, String s1) {
                Log.e(TAG, "onFailed: 支付失败" + "cpOrderID:" + cpOrderId + ",message:" + msg);
                SdkPayResult payResult = new SdkPayResult();
                payResult.setErrorCode(1);
                payResult.setErrorMesage("支付失败");
                PayCreateEvent.getInstance().payCallBack(payResult);
            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // Exit success reports 0 before calling function 104; failure reports 1 without
                // it.
                ExitEvent.getInstance().returnExitResult(0);
                Log.e(TAG, "onSuccess: 退出通知");
                Extend.getInstance().callFunction(mActivity, 104);
            }

            @Override
            public void onFailed(String msg, String s1) {
                ExitEvent.getInstance().returnExitResult(1);
                Log.e(TAG, "onFailed: 退出失败" + msg);
            }
        });
    }

    //查询实名认证信息
    private void verifyRealName() {
        // The query runs on the UI thread and returns at once when the channel reports no support
        // for function 105.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!Extend.getInstance().isFunctionSupported(105))//返回此游戏是否支持实名认证接口
                    return;
                BaseCallBack callback = new BaseCallBack() {
                    @Override
                    public void onSuccess(Object... objects) {
                        // Null or empty results are ignored; otherwise the first element must be a
                        // JSONObject or the cast throws ClassCastException.
                        if (null == objects || objects.length <= 0) return;
                        JSONObject realNameObject = (JSONObject) objects[0];   //返回数据为JSONObject类型
                        Log.d("json", "==========" + realNameObject.toString());
                        try {
                            realNameObject.getString("uid");
                            realNameObject.getInt("age");
                            realNameObject.getBoolean("realName");
                            realNameObject.getBoolean("resumeGame");
                            realNameObject.getString("other");
                        } catch (JSONException e) {
                        }

                    }

                    @Override
                    public void onFailed(Object... objects) {
                    }
                };
                // The channel's answer is delivered to the callback built above.
                Extend.getInstance().callFunctionWithParamsCallBack(mActivity, 105, callback);
            }
        });
    }

    /**
     * Starts the channel login; the outcome arrives through the LoginNotifier, not as a return
     * value.
     */
    public void login(Activity activity) {
        MyLog.e(TAG, "login");
        User.getInstance().login(activity);
    }

    /**
     * The outcome arrives through the LogoutNotifier.
     */
    public void logout(Activity activity) {
        MyLog.i(TAG, "logout");
        User.getInstance().logout(activity);
    }

    /**
     * Both paths use mActivity, set by splashAction or init. When the platform shows its own exit
     * dialog, Sdk exit is called directly; otherwise a local dialog calls it only on OK, and
     * Cancel just closes the dialog.
     */
    public void exit(Activity activity) {
        MyLog.i(TAG, "exit");
        if (Platform.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(mActivity);
        } else {
            new AlertDialog.Builder(mActivity)
                    .setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            Sdk.getInstance().exit(mActivity);
                        }
                    })
                    .setNegativeButton("取消", null).show();
        }
    }

    /**
     * Last role given to submitRoleInfo; pay copies it into every channel order, so submitRoleInfo
     * must have run before pay.
     */
    private RolesInfo roleInfo;

    /**
     * Builds the role and order objects from the stored role, the created order entity and the
     * item info, then hands them to Payment; the result comes back through the PayNotifier.
     */
    public void pay(Activity activity, PayCreateEntity entity, GamePropsInfo payInfo) {
        MyLog.e(TAG, payInfo.toString());

        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(roleInfo.getZoneId());         //游戏的服务器id
        gameRoleInfo.setServerName(roleInfo.getZoneName());           //游戏的服务器名称
        gameRoleInfo.setGameRoleName(roleInfo.getRoleName());           //游戏的角色名称
        gameRoleInfo.setGameRoleID(roleInfo.getRoleId());              //游戏角色的ID
        gameRoleInfo.setGameUserLevel(roleInfo.getLeval());               //游戏角色等级
        gameRoleInfo.setVipLevel(roleInfo.getVipLevel());                    //游戏vip等级
        gameRoleInfo.setGameBalance(roleInfo.getBalance());                //游戏的虚拟货币

        gameRoleInfo.setPartyName(roleInfo.getGuildName());                 //帮派名称
        gameRoleInfo.setRoleCreateTime("0");           //角色创建时间

        OrderInfo orderInfo = new OrderInfo();
        // The created order number becomes the channel's CP order id, while the game's own order
        // id travels in extrasParams.
        orderInfo.setCpOrderID(entity.getOrderNo());//订单号
        orderInfo.setGoodsName(payInfo.getPropsName());//游戏中显示的商品名称，比如：元宝
        orderInfo.setGoodsDesc(payInfo.getPropsDesc());//商品的描述信息
        orderInfo.setCount(payInfo.getPropsNumber());
        // The price is a yuan string parsed to double, so "6.00" becomes 6.0, and a non-numeric
        // string throws NumberFormatException before any payment starts.
        orderInfo.setAmount(Double.parseDouble(payInfo.getPropsPriceAtYuan()));//支付金额单位是元
        orderInfo.setGoodsID(payInfo.getPropsId());//商品的Id
        orderInfo.setExtrasParams(payInfo.getGameOrderId());
        Payment.getInstance().pay(activity, orderInfo, gameRoleInfo);
    }

    /**
     * 提交角色信息
     */
    public void submitRoleInfo(Activity activity, RolesInfo roleInfo) {
        // The role is kept for later pay calls before it is forwarded to the channel.
        this.roleInfo = roleInfo;
        MyLog.i(TAG, "submitRoleInfo");
        channelupRole(roleInfo);
    }

    /**
     * Copies the role's own fields, and fills the fields the role info does not carry with fixed
     * values: 0 for ids and numbers, 无 for text.
     */
    private void channelupRole(RolesInfo rolesInfo) {
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(rolesInfo.getZoneId());//游戏的服务器id
        roleInfo.setServerName(rolesInfo.getZoneName());//游戏的服务器名称
        roleInfo.setGameRoleName(rolesInfo.getRoleName());//游戏的角色名称
        roleInfo.setGameRoleID(rolesInfo.getRoleId());//游戏角色的ID
        roleInfo.setGameUserLevel(rolesInfo.getLeval());//游戏角色等级
        roleInfo.setVipLevel(rolesInfo.getVipLevel());//游戏vip等级
        roleInfo.setGameBalance(rolesInfo.getBalance());//游戏的虚拟货币
        roleInfo.setPartyName(rolesInfo.getGuildName());//帮派名称
        roleInfo.setRoleCreateTime("0");//角色创建时间
        roleInfo.setPartyId("0");
        roleInfo.setGameRoleGender("无");
        roleInfo.setGameRolePower("0");
        roleInfo.setPartyRoleId("0");
        roleInfo.setPartyRoleName("无");
        roleInfo.setProfessionId("0");
        roleInfo.setProfession("无");
        roleInfo.setFriendlist("无");
        // Submit type 3 passes false to setGameRoleInfo, and any other type, null included, passes
        // true; for example "1" gives true.
        if ("3".equals(rolesInfo.getSubmitType())) {
            User.getInstance().setGameRoleInfo(mActivity, roleInfo, false);
        } else {
            User.getInstance().setGameRoleInfo(mActivity, roleInfo, true);
        }
    }


    private void submitRole(Activity activity, RolesInfo rolesInfo) {
        this.roleInfo = rolesInfo;
        Map<String, String> roleParams = new HashMap<>();
        roleParams.put("channel_uid", LoginContants.getInstance().getChannelUserId());
        roleParams.put("server_id", rolesInfo.getZoneId());
        roleParams.put("server_name", rolesInfo.getZoneName());
        roleParams.put("role_id", rolesInfo.getRoleId());
        roleParams.put("role_name", rolesInfo.getRoleName());
        roleParams.put("level", rolesInfo.getLeval());
        SubmitRoleRequest request = new SubmitRoleRequest(roleHandle);
        request.post(activity, roleParams);
    }

    @SuppressLint("HandlerLeak")
    Handler roleHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 9:
                    channelupRole(roleInfo);
                    break;
                case 16:
                    SubmitRoleEvent.getInstance().returnInitResult(1);
                    break;
                default:
                    break;
            }
        }
    };

    /*Activity*/

    public void onCreate(Activity activity) {
        // This and the lifecycle calls below forward to the matching Sdk method with the given
        // activity.
        MyLog.i(TAG, "onCreate");
        Sdk.getInstance().onCreate(activity);
    }

    public void onResume(Activity activity) {
        MyLog.i(TAG, "onResume");
        Sdk.getInstance().onResume(activity);
    }

    /**
     * Besides forwarding, pause also calls Extend function 104, using mActivity rather than the
     * argument.
     */
    public void onPause(Activity activity) {
        MyLog.i(TAG, "onPause");
        Sdk.getInstance().onPause(activity);
        Extend.getInstance().callFunction(mActivity, 104);
    }

    public void onStop(Activity activity) {
        MyLog.i(TAG, "onStop");
        Sdk.getInstance().onStop(activity);
    }

    public void onDestroy(Activity activity) {
        MyLog.i(TAG, "onDestroy");
        Sdk.getInstance().onDestroy(activity);
    }

    public void onStart(Activity activity) {
        MyLog.i(TAG, "onStart");
        Sdk.getInstance().onStart(activity);
    }

    public void onRestart(Activity activity) {
        MyLog.i(TAG, "onRestart");
        Sdk.getInstance().onRestart(activity);
    }

    /**
     * Only the intent reaches the channel SDK; the activity argument is not passed on.
     */
    public void handleIntent(Activity activity, Intent intent) {
        MyLog.i(TAG, "handleIntent");
        Sdk.getInstance().onNewIntent(intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        MyLog.i(TAG, "onActivityResult");
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * Permission results go to PermissionUtil and are not forwarded to Sdk.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        MyLog.i(TAG, "onRequestPermissionsResult");
        PermissionUtil.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }
}
