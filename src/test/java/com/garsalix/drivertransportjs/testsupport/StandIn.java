package com.garsalix.drivertransportjs.testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Test support: the stand-in server (start, reset, its records) and a bounded wait for answers. */
public final class StandIn {
    private StandIn() {
    }

    public static void start() {
        StandInServer.start();
    }

    /** Starts the server if needed and reloads its seeds. */
    public static void reset() {
        start();
        http("POST", "__reset");
    }

    /** The records of a collection as the server holds them now. */
    public static JSONArray store(String collection) {
        return JSON.parseArray(http("GET", "__store/" + collection));
    }

    /**
     * Idles the main looper until {@code condition} holds, for about 10 s at most. Counted in
     * steps: Robolectric fakes the clocks in code it loads.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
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

    static String http(String method, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StandInServer.PORT + "/" + path).openConnection();
            c.setRequestMethod(method);
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError("stand-in server: " + method + " " + path, e);
        }
    }
}
