/*
 * Runs SplashScreen under Robolectric by advancing the paused main looper's clock, and checks each
 * way out of it. A first start types the title and then opens the pager; after setFirstEnter(true)
 * it shows the login panel or goes to the main screen; a cloned data folder makes it finish at
 * once; guest sign-in goes to the test server and can succeed, be refused or fail to connect. The
 * preference manager is the application's single instance, so what one step stores is read by the
 * next splash in the same test.
 */
package com.garsario.majic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garsario.majic.AppTest;
import com.garsario.majic.R;
import com.garsario.majic.app.MyApplication;
import com.garsario.majic.helper.MyPreferenceManager;
import com.garsario.majic.model.User;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;
import java.net.URI;
import java.time.Duration;

import majicserver.MajicServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest extends AppTest {
    private final MyPreferenceManager pref = MyApplication.getInstance().getPrefManager();

    /** The splash after its timer (and the login panel's slide) has run out. */
    private SplashScreen splashAfterTimer() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Nine seconds is well past the 5.6 s by which the first test already sees the pager
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        return splash;
    }

    @Test
    public void firstStartTypesTheTitleThenOpensThePager() {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        // At 4.6 s the title is fully typed and nothing has started yet; one more second starts
        // the pager, so the launch falls between 4.6 and 5.6 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4600));
        assertEquals("فتو جادو", ((TextView) controller.get().findViewById(R.id.majic_splash_text)).getText().toString());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PagerActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aStoredUserGoesToTheMainScreenAndNoUserGetsTheLoginPanel() {
        pref.setFirstEnter(true);
        SplashScreen splash = splashAfterTimer();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // A translation of 0, give or take half a pixel, means the login panel has slid fully into
        // place, and no started activity means the splash is waiting for the user.
        assertEquals(0f, splash.findViewById(R.id.fragment_login).getTranslationY(), 0.5f);

        // The shared preference manager now holds user 7, so a new splash takes the stored-user
        // route and skips the panel.
        pref.storeUser(new User("7", null));
        splash = splashAfterTimer();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClonedDataDirectoryClosesTheSplashAtOnce() throws Exception {
        // getFilesDir() makes the folder: a fixed one, with no digits or dots of its own.
        File device = new File("/tmp/majic-splash-test");
        Context base = RuntimeEnvironment.getApplication().getBaseContext();
        try {
            for (String files : new String[]{"user/999/com.garsario.majic/files", "user/0/com.garsario.majic.clone/files"}) {
                // Setting the base context's mFilesDir makes getFilesDir() return the chosen path:
                // one has user 999 instead of 0, and the other has a package name ending in
                // .clone.
                ReflectionHelpers.setField(base, "mFilesDir", new File(device, files));
                ActivityController<SplashScreen> cloned = Robolectric.buildActivity(SplashScreen.class).setup();
                assertTrue(cloned.get().isFinishing());
                // Destroying the finishing splash and then idling six seconds checks that no
                // delayed launch still fires from it.
                cloned.destroy();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
                assertNull(shadowOf(cloned.get()).getNextStartedActivity());
            }
            // The same folder with user 0 and the plain package name keeps the splash open, so the
            // early finish comes from the path itself and not from the test folder.
            ReflectionHelpers.setField(base, "mFilesDir", new File(device, "user/0/com.garsario.majic/files"));
            assertFalse(Robolectric.buildActivity(SplashScreen.class).setup().get().isFinishing());
        } finally {
            try (Stream<Path> paths = Files.walk(device.toPath())) {
                // Reverse order puts each child path before its parent, so every folder is already
                // empty when File.delete reaches it.
                paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    @Test
    public void guestSignInStoresTheUserAndOpensThePager() throws Exception {
        pref.setFirstEnter(true);
        SplashScreen splash = splashAfterTimer();
        splash.findViewById(R.id.enter_register_btn).performClick();
        // The sign-in answer arrives over HTTP from the test server, so the test polls until a
        // user is stored instead of idling the looper once.
        waitFor(() -> pref.getUser() != null);
        assertEquals("guest", pref.getAccountType());
        // 2000 is the balance the test server gives a new device, and the token is the UUID it
        // generated.
        assertEquals(2000, (int) pref.getPoint());
        assertFalse(pref.getKeyUserToken().isEmpty());
        assertEquals(PagerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedSignInShowsTheServersMessageWhoseOkCloses() throws Exception {
        // "0" is what the app sends when it can't read the device id.
        Settings.Secure.putString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0");
        pref.setFirstEnter(true);
        SplashScreen splash = splashAfterTimer();
        splash.findViewById(R.id.enter_register_btn).performClick();
        waitFor(() -> splash.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("dialog");
        View window = dialog.getDialog().getWindow().getDecorView();
        // The matched words open the message the test server returns, with user_id 0, for the
        // device id "0".
        assertTrue(shows(window, "شناسه دستگاه"));
        window.findViewById(R.id.dialog_alert_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This passes whether OK removed the dialog or only hid it.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
        assertNull(pref.getUser());
    }

    @Test
    public void noNetworkOrNoServerShowsItsSnackbar() throws Exception {
        pref.setFirstEnter(true);
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        SplashScreen splash = splashAfterTimer();
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, one idle of the main looper is enough to show the snackbar; the
        // saved info is put back for the second half.
        shadowOf(cm).setActiveNetworkInfo(null);
        splash.findViewById(R.id.enter_register_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(splash, splash.getString(R.string.check_internet_and_refresh)));

        shadowOf(cm).setActiveNetworkInfo(network);
        // The port is kept so that the replacement started in finally listens where the stopped
        // server did; while it is stopped, sign-in fails to connect and the server-problem
        // snackbar appears.
        int port = URI.create(server.url()).getPort();
        server.stop();
        try {
            SplashScreen again = splashAfterTimer();
            again.findViewById(R.id.enter_register_btn).performClick();
            waitFor(() -> shows(again, again.getString(R.string.problem_connecting_server)));
        } finally {
            server = new MajicServer(port);
        }
        assertNull(pref.getUser());
    }
}
