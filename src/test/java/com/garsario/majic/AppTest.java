package com.garsario.majic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import com.garsario.majic.app.MyApplication;
import com.garsario.majic.helper.MyPreferenceManager;
import com.garsario.majic.model.User;

import majicserver.MajicServer;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app's screens under Robolectric against the stand-in server (stubs/), started once on a
 * free port that the majic.server setting points the app at. Each test is a new device.
 */
public abstract class AppTest {
    protected static MajicServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = new MajicServer(0);
            System.setProperty("majic.server", server.url());
        }
    }

    @Before
    public void newDevice() throws ClassNotFoundException {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
        // The snackbar queue is a static of the library: a bar of an earlier test must not hold this one's back.
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        // An ordinary install's files folder: Robolectric's own has random digits, and a "999" among them reads as a cloned app.
        ReflectionHelpers.setField(RuntimeEnvironment.getApplication().getBaseContext(), "mFilesDir",
                new File("/tmp/majic-device/user/0/com.garsario.majic/files"));
    }

    /**
     * Runs the main looper, its clock 100 ms on every turn, until the condition holds (the server
     * answers on other threads).
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** A request straight to the server, as another device would send it. */
    protected static JSONObject post(String path, Map<String, String> params) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.append(body.length() > 0 ? "&" : "").append(e.getKey()).append('=')
                    .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The guest of this device on the server (a new one for a new device): its login's "user". */
    protected static JSONObject guest(String device) throws Exception {
        return post("user/login", Map.of("version_code", "1", "mac_ip", device, "phone_model", "test", "store", "1"))
                .getJSONObject("user");
    }

    /** This device's id, which the app signs in with. */
    protected static String device() {
        return Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Signs this device's app in as a new guest, as the splash would. */
    protected static JSONObject signIn() throws Exception {
        JSONObject user = guest(device());
        MyPreferenceManager pref = MyApplication.getInstance().getPrefManager();
        pref.storeUser(new User(user.getString("user_id"), null));
        pref.setKeyUserToken(user.getString("user_token"));
        pref.setPoint(user.getInt("points"));
        pref.setFirstEnter(true);
        return user;
    }

    /** Whether a shown view of the activity's windows says this text. */
    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    protected static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
