/*
 * Base for the Robolectric tests: the first time a test class runs, stubs/config.json is served
 * from a local HttpServer and config.url is pointed at it, and before each test awaitFetch waits
 * for the app's own fetch. serve adds paths to that one server, fetch repeats a fetch against
 * another URL, and start runs the activity an Intent names.
 */
package com.lantarix.freeflix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Each test's app fetches stubs/config.json from a server on 127.0.0.1; the test starts once that answer is in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static HttpServer sServer;

    @BeforeClass
    public static void pointConfigUrlAtThisMachine() throws IOException {
        // Kept when already set, and then nothing is served for the startup fetch.
        if (System.getProperty("config.url") == null) {
            System.setProperty("config.url", serve("/config.json", config()));
        }
    }

    @Before
    public void awaitStartFetch() throws InterruptedException {
        awaitFetch();
    }

    static String config() throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs/config.json")), StandardCharsets.UTF_8);
    }

    static String config(String key) throws Exception {
        return new JSONObject(config()).getString(key);
    }

    static synchronized String serve(String path, final String body) throws IOException {
        if (sServer == null) {
            // Port 0 asks the system for any free port; the URL below reads the chosen one back
            // from getAddress.
            sServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            sServer.start();
        }
        sServer.createContext(path, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                // A length of -1 means no body, as the empty-answer test needs; HttpServer would
                // treat 0 as a chunked body.
                exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            }
        });
        return "http://127.0.0.1:" + sServer.getAddress().getPort() + path;
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Fetches as the app does, but from url, and returns what the answer's delivery printed. */
    static String fetch(String url) throws InterruptedException {
        String startUrl = System.getProperty("config.url");
        // config.url holds the new URL only while SettingsClass is constructed, and is restored
        // before waiting so later fetches use the served config.
        System.setProperty("config.url", url);
        new SettingsClass();
        System.setProperty("config.url", startUrl);
        return awaitFetch();
    }

    /** Clears what a fetch fills, then runs the main looper until an answer or an error is delivered. */
    static String awaitFetch() throws InterruptedException {
        // A non-empty show_dialoge is the loop's sign that a config was delivered, so it is
        // blanked first.
        SettingsClass.show_dialoge = "";
        for (StringBuilder filled : new StringBuilder[] {SettingsClass.text1, SettingsClass.text2, SettingsClass.text3,
                SettingsClass.text4, SettingsClass.Button, SettingsClass.Dialog, SettingsClass.HeadLine}) {
            filled.setLength(0);
        }
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Fetch errors reach the test only as printed text, so stdout is captured for the loop and
        // the caller.
        System.setOut(new PrintStream(printed, true));
        try {
            // At most 200 rounds of 50 ms, about 10 seconds, and a timeout returns quietly instead
            // of failing.
            for (int i = 0; i < 200 && SettingsClass.show_dialoge.isEmpty() && !printed.toString().contains("error"); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }
}
