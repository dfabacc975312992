/*
 * Robolectric tests that drive MCHSdkProxy as a game would and check the results through the
 * singleton events and the state of the channel classes User, Extend, Sdk, Payment and Platform.
 * setUp binds every event listener to this instance's results list, so each callback is recorded
 * as a "name:value" string, and tests compare the whole list in order. The proxy, the events and
 * the channel classes are singletons that outlive each test instance, so setUp resets them: every
 * test starts logged out, with a known account and empty call logs.
 */
package com.bririnix.baselibrary.reflection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.*;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.*;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bririnix.baselibrary.constant.LoginContants;
import com.bririnix.baselibrary.entity.*;
import com.bririnix.baselibrary.http.entity.PayCreateEntity;
import com.bririnix.baselibrary.http.request.SubmitRoleRequest;
import com.bririnix.baselibrary.interfaceevent.*;
import com.bririnix.baselibrary.permission.PermissionUtil;
import com.bririnix.baselibrary.ui.activity.AgreementActivity;
import com.chaofanxiangyingvivo.*;
import com.chaofanxiangyingvivo.entity.UserInfo;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * 每个任务一个测试，经由 MCHSdkProxy，渠道由 stubs/ 的替身扮演
 */
@RunWith(RobolectricTestRunner.class)
public class MCHSdkProxyTest {

    /**
     * The same instance serves all tests; isolation between tests comes from setUp, not from this
     * field.
     */
    private final MCHSdkProxy proxy = MCHSdkProxy.getInstance();
    private final List<String> results = new ArrayList<>();
    /**
     * A copy of the last login data, so later changes to the passed map cannot alter what a test
     * asserts.
     */
    private Map<String, String> loginData;
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set on every run because the events are singletons; otherwise they would still point to
        // an earlier test's list.
        SplashEvent.getInstance().setListener(this.record("splash"));
        InitEvent.getInstance().setListener(this.record("init"));
        UserLogoutEvent.getInstance().setListener(this.record("logout"));
        PayCreateEvent.getInstance().setListener(this.record("pay"));
        ExitEvent.getInstance().setListener(this.record("exit"));
        UserLoginEvent.getInstance().setListener(new UserLoginEvent.Listener() {
            @Override
            public void onLogin(int status, Map<String, String> data) {
                results.add("login:" + status);
                loginData = new HashMap<>(data);
            }
        });
        // 替身的状态在测试之间保留：每次从同一处开始
        proxy.init(activity);
        User.getInstance().logout(activity);
        // Account 12345 with token tok and birthday 20 is what the login test expects to find in
        // the login data.
        User.getInstance().setAccount(new UserInfo("12345", "player", "20", "tok"));
        // Cleared so each test asserts only the codes its own actions pass to Extend.
        Extend.getInstance().getCalledFunctions().clear();
        // Also drops the InitEvent entry from the init call above, so tests see only their own
        // results.
        results.clear();
    }

    /**
     * Formats an SdkResult as "name:code message", for example "splash:1 拒绝协议"; any other value,
     * such as Integer 0, gives "exit:0".
     */
    private <T> ResultEvent.Listener<T> record(final String name) {
        return new ResultEvent.Listener<T>() {
            @Override
            public void onResult(T result) {
                results.add(name + ":" + (result instanceof SdkResult
                        ? ((SdkResult) result).getErrorCode() + " " + ((SdkResult) result).getErrorMesage() : result));
            }
        };
    }

    /**
     * Clicks a button on the newest dialog, then idles the main looper so work posted by the click
     * runs before the caller asserts. The dialog is returned so tests can check that later calls
     * showed no new one.
     */
    private static AlertDialog click(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void applicationHooksLog() {
        Context app = RuntimeEnvironment.getApplication();
        proxy.mChApplication(app);
        proxy.mChAttachBaseContext(RuntimeEnvironment.getApplication(), app);
        proxy.mChOnTerminate();
        proxy.mChOnConfigurationChanged(new Configuration());
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("dyna_MCHSdkProxy")) {
            logged.add(item.msg);
        }
        assertTrue(logged.containsAll(Arrays.asList("mCHApplication", "mChAttachBaseContext", "mChOnTerminate", "mChOnConfigurationChanged")));
    }

    @Test
    public void splashRefuseAsksAgainAgreeIsRemembered() {
        // After agreeing, a third splashAction shows no dialog, because the latest dialog is still
        // the agreed one, yet it reports 0 again.
        proxy.splashAction(activity);
        click(AlertDialog.BUTTON_POSITIVE);//拒绝
        proxy.splashAction(activity);
        AlertDialog agreed = click(AlertDialog.BUTTON_NEGATIVE);//同意
        proxy.splashAction(activity);
        assertSame(agreed, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Arrays.asList("splash:1 拒绝协议", "splash:0 同意协议", "splash:0 同意协议"), results);
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        // The two links are found by span positions in the dialog text: 130 to 136 for the first
        // and 137 to 143 for the second. Rewording the text before them means updating these
        // offsets.
        proxy.splashAction(activity);
        TextView text = (TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        Spanned spanned = (Spanned) text.getText();
        String[][] links = {{"《隐私政策》", "https://example.com/privacy.html"}, {"《用户协议》", "https://example.com/agreement.html"}};
        for (int i = 0; i < links.length; i++) {
            // Takes the first ClickableSpan overlapping the range and checks the exact text it
            // covers, so a shifted or resized span fails here.
            ClickableSpan span = spanned.getSpans(130 + 7 * i, 136 + 7 * i, ClickableSpan.class)[0];
            assertEquals(links[i][0], spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString());
            span.onClick(text);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(links[i][1], intent.getStringExtra("url"));
            // resolveActivity returns null unless AgreementActivity is declared in the manifest,
            // so this guards the declaration the click depends on.
            assertNotNull(activity.getPackageManager().resolveActivity(intent, 0));//已在清单中声明
            // Builds the page from the same intent and reads the WebView as the first child of the
            // content frame, where setContentView placed it.
            Activity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
            WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(links[i][1], shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void initHandsCodeAndKeyToChannel() {
        // A second init after setUp; results holds only this call's entry. The code and key equal
        // the test resource values of product_code and product_key.
        proxy.init(activity);
        assertEquals(Collections.singletonList("init:0 初始化成功"), results);
        assertEquals("your_product_code", Sdk.getInstance().getProductCode());
        assertEquals("your_product_key", Sdk.getInstance().getProductKey());
    }

    @Test
    public void loginReportsUserAndCpsidOrFailure() {
        proxy.login(activity);
        // TreeMap sorts the keys so the comparison does not depend on HashMap order. uid, token
        // and user_birthday come from the account set in setUp, and the other two come from
        // resources.
        assertEquals("{platform_id=your_platform_id, product_code=your_product_code, token=tok, uid=12345, user_birthday=20}",
                new TreeMap<>(loginData).toString());
        // Login passes 105 and then 103 to Extend, in that order.
        assertEquals(Arrays.asList(105, 103), Extend.getInstance().getCalledFunctions());
        // With cpsid 77, the uid becomes "77" + "#" + "12345" = "77#12345", both in the event data
        // and in LoginContants.
        Extend.getInstance().setExtrasConfig("cpsid", "77");
        proxy.login(activity);
        assertEquals("77#12345", loginData.get("uid"));
        assertEquals("77#12345", LoginContants.getInstance().getChannelUserId());
        // Without a channel account, login reports status 0.
        User.getInstance().setAccount(null);
        proxy.login(activity);
        assertEquals(Arrays.asList("login:1", "login:1", "login:0"), results);
    }

    @Test
    public void logoutOnceLoggedInThenFails() {
        proxy.login(activity);
        proxy.logout(activity);
        // The second logout fails with 1 because nobody is logged in; Extend's list holds a single
        // 104, so only the successful logout reaches it.
        proxy.logout(activity);
        assertEquals(Arrays.asList("login:1", "logout:0", "logout:1"), results);
        assertEquals(Arrays.asList(105, 103, 104), Extend.getInstance().getCalledFunctions());
    }

    @Test
    public void channelSwitchAccountLogsOut() {
        proxy.login(activity);
        // A switch started from the channel side reaches the game as logout:0, with no new login
        // entry.
        User.getInstance().switchAccount(activity, new UserInfo("67890", "other", "30", "tok2"));
        assertEquals(Arrays.asList("login:1", "logout:0"), results);
    }

    @Test
    public void exitConfirmCancelOrChannelDialog() {
        // Cancelling the confirm dialog reports nothing and calls no Extend function.
        proxy.exit(activity);
        click(AlertDialog.BUTTON_NEGATIVE);//取消
        assertTrue(results.isEmpty());
        proxy.exit(activity);
        AlertDialog confirm = click(AlertDialog.BUTTON_POSITIVE);//确定
        assertEquals(Collections.singletonList(104), Extend.getInstance().getCalledFunctions());
        // Once the channel shows its own exit dialog, the proxy shows no confirm dialog, because
        // the latest is still the earlier one, and reports exit:0 directly.
        Platform.getInstance().setShowExitDialog(true);
        proxy.exit(activity);
        assertSame(confirm, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Arrays.asList("exit:0", "exit:0"), results);
    }

    /**
     * Builds a role with id r1 and name hero; only the submit type varies between calls.
     */
    private void submitRole(String submitType) {
        RolesInfo role = new RolesInfo();
        role.setRoleId("r1");
        role.setRoleName("hero");
        role.setSubmitType(submitType);
        proxy.submitRoleInfo(activity, role);
    }

    @Test
    public void submitRoleInfoFlagsTypeThreeFalse() {
        // Type "3" still forwards the role to the channel but leaves its role flag false; type "1"
        // then sets it.
        submitRole("3");
        assertEquals("r1", User.getInstance().getGameRoleInfo().getGameRoleID());
        assertFalse(User.getInstance().getRoleFlag());
        submitRole("1");
        assertTrue(User.getInstance().getRoleFlag());
    }

    @Test
    public void payUnpaidFailsPaidSucceeds() {
        // A role is submitted first because the final check expects its name, hero, on the
        // channel's last order.
        submitRole("1");
        PayCreateEntity entity = new PayCreateEntity();
        entity.setOrderNo("CP1");
        GamePropsInfo props = new GamePropsInfo();
        props.setPropsPriceAtYuan("6.5");
        // The channel answers unpaid on the first call and paid after setPaid(true), giving
        // failure and then success.
        proxy.pay(activity, entity, props);
        Payment.getInstance().setPaid(true);
        proxy.pay(activity, entity, props);
        assertEquals(Arrays.asList("pay:1 支付失败", "pay:0 支付成功"), results);
        // The price text "6.5" must arrive as the amount 6.5 with zero tolerance, and the order
        // number CP1 as the CP order id.
        assertEquals(6.5, Payment.getInstance().getLastOrder().getAmount(), 0);
        assertEquals("CP1", Payment.getInstance().getLastOrder().getCpOrderID());
        assertEquals("hero", Payment.getInstance().getLastRole().getGameRoleName());
    }

    @Test
    public void lifecycleReachesChannel() {
        // setUp's init may already have logged calls, so the list is emptied before the lifecycle
        // run.
        Sdk.getInstance().getCalls().clear();
        proxy.onCreate(activity);
        proxy.onStart(activity);
        proxy.onResume(activity);
        proxy.onPause(activity);
        proxy.onStop(activity);
        proxy.onRestart(activity);
        proxy.onDestroy(activity);
        // handleIntent reaches the channel as onNewIntent.
        proxy.handleIntent(activity, new Intent());
        proxy.onActivityResult(activity, 1, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy",
                "onNewIntent", "onActivityResult"), Sdk.getInstance().getCalls());
        // One step of this lifecycle run also passes 104 to Extend, exactly once.
        assertEquals(Collections.singletonList(104), Extend.getInstance().getCalledFunctions());
    }

    @Test
    public void permissionResultAnswersPendingRequest() {
        String permission = Manifest.permission.READ_PHONE_STATE;
        PermissionUtil.Callback callback = new PermissionUtil.Callback() {
            @Override
            public void onGranted() {
                results.add("granted");
            }

            @Override
            public void onDenied() {
                results.add("denied");
            }

            @Override
            public void onNeverAsk() {
                results.add("neverAsk");
            }
        };
        // Robolectric grants no runtime permission by default, so the check starts false.
        assertFalse(PermissionUtil.checkPermisson(activity, permission));
        // 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED.
        int[] answers = {0, -1, -1};//授权、拒绝、拒绝且不再询问
        for (int i = 0; i < answers.length; i++) {
            // The rationale flag is true only in the second round, so that denial counts as plain
            // denied and the third counts as never-ask. In the first round the flag does not
            // matter, because the permission is granted.
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, i == 1);
            PermissionUtil.requestPermisson(activity, callback, permission);
            // The request code is taken from what the activity received, so the test does not
            // depend on PermissionUtil's constant.
            int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
            for (int twice = 0; twice < 2; twice++) {//已答过的不再回调
                // Each answer goes through the proxy twice; the second finds no pending callback,
                // so each round adds exactly one entry.
                proxy.onRequestPermissionsResult(activity, requestCode, new String[]{permission}, new int[]{answers[i]});
            }
        }
        assertEquals(Arrays.asList("granted", "denied", "neverAsk"), results);
    }

    /** 表单 POST 到 submit_role_url（指向本机测试服务器），回来的消息号 */
    private static int postRole(final String url) throws InterruptedException {
        // Wraps the application so every getString call returns the test URL, whatever id the
        // submit_role_url lookup yields.
        final Resources res = RuntimeEnvironment.getApplication().getResources();
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Resources getResources() {
                return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return url;
                    }
                };
            }
        };
        // 0 means no message yet; the request itself only ever sends 9 or 16.
        final int[] what = {0};
        new SubmitRoleRequest(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                what[0] = msg.what;
            }
        }).post(context, Collections.singletonMap("role_name", "勇者"));
        // Waits up to 500 × 10 ms = 5 s, idling the main looper each time so the handler runs;
        // returns 0 if no message came.
        for (int i = 0; i < 500 && what[0] == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return what[0];
    }

    @Test
    public void submitRoleRequestReportsStatus() throws Exception {
        final String[] form = {null};
        // Binds the loopback address with port 0 so the system picks a free port, which is read
        // back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                form[0] = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
                // Answers 200 for /ok and 500 for any other path; -1 means the response has no
                // body.
                exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 500, -1);
                exchange.close();
            }
        });
        server.start();
        String url = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
        try {
            assertEquals(9, postRole(url + "/ok"));
            // The form is key=value, with the value percent-encoded as UTF-8 bytes.
            assertEquals("role_name=%E5%8B%87%E8%80%85", form[0]);
            assertEquals(16, postRole(url + "/error"));
        } finally {
            server.stop(0);
        }
        // After stop, the connection fails, send returns -1, and the request reports 16.
        assertEquals(16, postRole(url + "/ok"));//连不上
    }
}
