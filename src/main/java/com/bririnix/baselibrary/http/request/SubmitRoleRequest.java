/*
 * Reports a role by sending the given map as a URL-encoded form POST on a new thread, then turns
 * the HTTP status into a Handler message. The message is handled on the handler's own looper, not
 * on the worker thread.
 */
package com.bririnix.baselibrary.http.request;

import android.content.Context;
import android.os.Handler;

import com.bririnix.baselibrary.util.XGInflaterUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 上报角色：表单 POST 到字符串资源 submit_role_url 的地址，在子线程里；
 * HTTP 200 发消息 9，其他回答或出错发消息 16
 */
public class SubmitRoleRequest {

    private final Handler handler;

    public SubmitRoleRequest(Handler handler) {
        this.handler = handler;
    }

    public void post(Context context, final Map<String, String> params) {
        // The URL is resolved on the caller's thread before the worker starts; if no
        // submit_role_url resource exists, the id is 0 and getString throws here.
        final String url = context.getString(XGInflaterUtils.getString(context, "submit_role_url"));
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(send(url, params) == HttpURLConnection.HTTP_OK ? 9 : 16);
            }
        }).start();
    }

    /**
     * Returns the HTTP status code, or -1 when building, connecting or reading fails, so any
     * failure maps to message 16.
     */
    private static int send(String url, Map<String, String> params) {
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                // Pairs follow the map's iteration order; for example {a=1, b=x y} becomes
                // "a=1&b=x+y". A null value is sent as an empty value.
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The stream must be closed before getResponseCode, which completes the request and
            // reads the status.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            return code;
        } catch (IOException e) {
            return -1;
        }
    }
}
