package com.garsalix.drivertransportjs.testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.utils.MD5;
import com.garsalix.drivertransportjs.utils.UserManger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Test support: the stand-in server (start, reset, its records), a seeded user logged in, and a
 * bounded wait for answers.
 */
public final class StandIn {
    private StandIn() {
    }

    public static void start() {
        StandInServer.start();
    }

    /** Starts the server if needed and reloads its seeds. */
    public static void reset() {
        start();
        http("POST", "__reset", null);
    }

    /** The records of a collection as the server holds them now. */
    public static JSONArray store(String collection) {
        return JSON.parseArray(http("GET", "__store/" + collection, null));
    }

    /**
     * Logs a user of the stand-in in as LoginActivity does: its login answer, parsed as
     * LoginUserBean, kept by UserManger with the login flag. The seeded driver: 13800000001 / 123456.
     */
    public static LoginUserBean login(String account, String password) {
        String form = "userAccount=" + URLEncoder.encode(account, StandardCharsets.UTF_8) + "&userPwd=" + MD5.encodeByMd5AndSalt(password);
        String answer = http("POST", "sys/userAccount/loginForApp", form);
        if (!JSON.parseObject(answer).getBooleanValue("result")) fail("login of " + account + ": " + answer);
        LoginUserBean user = JSON.parseObject(answer, LoginUserBean.class);
        UserManger.setUserInfo(user);
        UserManger.setIsLogin(true);
        return user;
    }

    /**
     * Idles the main looper until {@code condition} holds, then until the app's requests still
     * under way (HttpUtils) have been answered, so that no late answer changes the screen after
     * the test has looked at it; about 10 s at most each. Counted in steps: Robolectric fakes the
     * clocks in code it loads.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        poll(what, condition);
        settle();
    }

    /**
     * Waits until the app's requests (HttpUtils, and xutils' x.http()) have all been answered on
     * the main looper, so that none is answered into the next test.
     */
    public static void settle() {
        poll("the answers under way", () -> {
            try {
                java.lang.reflect.Field client = com.android.frame.http.HttpUtils.class.getDeclaredField("CLIENT");
                client.setAccessible(true);
                java.lang.reflect.Field xutils = org.xutils.http.HttpTask.class.getDeclaredField("HTTP_EXECUTOR");
                xutils.setAccessible(true);
                java.util.concurrent.ThreadPoolExecutor tasks = ((org.xutils.common.task.PriorityExecutor) xutils.get(null)).getThreadPoolExecutor();
                return ((okhttp3.OkHttpClient) client.get(null)).dispatcher().runningCallsCount() == 0
                        && tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty()
                        && shadowOf(Looper.getMainLooper()).isIdle();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    private static void poll(String what, BooleanSupplier condition) {
        for (int step = 0; step < 500; step++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    static String http(String method, String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + StandInServer.HOST + ":" + StandInServer.PORT + "/" + path).openConnection();
            c.setRequestMethod(method);
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError("stand-in server: " + method + " " + path, e);
        }
    }
}
