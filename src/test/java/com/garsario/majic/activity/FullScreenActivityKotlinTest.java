/*
 * Tests the full-screen viewer with Robolectric, against a server that really processes uploads.
 * Each test first builds a finished image: it signs in, uploads an 80×60 JPEG for process 3, and
 * polls image/status until it reports 3. It then stores a matching row in the local database. The
 * test opens FullScreenActivityKotlin with that name in the "image_name" extra and checks loading,
 * double-tap zoom, the offline message, and the save-then-share menu flow, including content
 * sharing below API 29. Menu clicks post work to the main looper, so the looper is idled before
 * results are read.
 */
package com.garsario.majic.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.garsario.majic.AppTest;
import com.garsario.majic.R;
import com.garsario.majic.app.MyApplication;
import com.garsario.majic.helper.MySQLiteHelper;
import com.garsario.majic.model.Row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityKotlinTest extends AppTest {
    /**
     * Opens the same database the activities read, so rows inserted here are the ones the screens
     * find by name.
     */
    private final MySQLiteHelper db = new MySQLiteHelper(RuntimeEnvironment.getApplication());

    /** A photo this user sent and the server finished, listed as the app lists it. */
    private String processedImage() throws Exception {
        JSONObject user = signIn();
        MyApplication.getInstance().getPrefManager().setKeyVotingApp(1);
        // The 80×60 size is the fingerprint later assertions use to prove the shown images came
        // from this upload.
        Bitmap photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // NO_WRAP keeps the Base64 text on one line with no line breaks inside the form value.
        JSONObject sent = post("image/upload", Map.of("user_token", user.getString("user_token"), "process_id", "3",
                "image", Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP)));
        String name = sent.getString("image_name");
        // Status 3 is the value these tests treat as processed; the row below records the upload
        // only after that.
        waitFor(() -> status(user, name) == 3);
        // Stores the server's image id and name locally; without this row the list and the full
        // screen have nothing to show for the name.
        db.insertRow(new Row(sent.getInt("image_id"), 3, 3, name, null, null, null, null, null, null));
        return name;
    }

    /**
     * Any failure becomes an AssertionError, which is unchecked, so the call fits inside a polling
     * lambda and a failed request fails the test.
     */
    private static int status(JSONObject user, String name) {
        try {
            return post("image/status", Map.of("user_token", user.getString("user_token"), "image_name", name)).getInt("image_status");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The full screen of this image. */
    private static FullScreenActivityKotlin fullScreen(String name) {
        // The "image_name" extra is the same key the main list puts in the intent it starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenActivityKotlin.class).putExtra("image_name", name);
        return Robolectric.buildActivity(FullScreenActivityKotlin.class, intent).setup().get();
    }

    private static Bitmap shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        // Gives null both for no drawable and for a non-bitmap one; the tests read null as "not
        // loaded yet".
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    @Test
    public void aListTapShowsBothImagesFromTheServer() throws Exception {
        String name = processedImage();
        MainActivity main = MainActivityTest.mainScreen();
        android.widget.ListView list = main.findViewById(R.id.image_list);
        // Only one row exists, so child 0 is the image just uploaded.
        list.getChildAt(0).findViewById(R.id.list_image_layout).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(name, intent.getStringExtra("image_name"));

        FullScreenActivityKotlin full = Robolectric.buildActivity(FullScreenActivityKotlin.class, intent).setup().get();
        ImageView original = full.findViewById(R.id.full_screen_image);
        ImageView result = full.findViewById(R.id.full_screen_image_proceed);
        // Right after setup the result is still empty, so it is loaded after the screen opens
        // rather than during it.
        assertNull(shown(result));
        waitFor(() -> shown(original) != null && shown(result) != null);
        // Width 80 and height 60 match the uploaded photo, for the original and the result alike.
        assertEquals(80, shown(original).getWidth());
        assertEquals(60, shown(result).getHeight());
        // The refresh control is hidden once both images are present.
        assertEquals(android.view.View.GONE, full.findViewById(R.id.full_screen_refresh).getVisibility());

        // Double taps switch the result between 1.4 times its size and its size, zoomed first.
        for (long start : new long[]{0, 1000}) {
            for (long t : new long[]{0, 50, 100, 150}) {
                // Times 0, 50, 100 and 150 ms give DOWN, UP, DOWN, UP, because t % 100 is 0 only
                // at 0 and 100. That is two taps within 150 ms, one double tap; the second round
                // uses down time 1000, so it is a separate gesture.
                full.onTouchEvent(MotionEvent.obtain(start, start + t, t % 100 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 100, 100, 0));
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Round one zooms to 1.4; round two returns to 1.0, within 0.01.
            assertEquals(start == 0 ? 1.4f : 1.0f, result.getScaleX(), 0.01f);
        }
    }

    @Test
    public void withoutANetworkItSaysSo() throws Exception {
        String name = processedImage();
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the activity sees as no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        FullScreenActivityKotlin full = fullScreen(name);
        waitFor(() -> shows(full, full.getString(R.string.please_check_internet_connection)));
    }

    @Test
    public void openWithNeedsASaveFirstThenViewsTheSavedResult() throws Exception {
        String name = processedImage();
        FullScreenActivityKotlin full = fullScreen(name);
        ImageView result = full.findViewById(R.id.full_screen_image_proceed);
        // Saving before the result has arrived says so and saves nothing.
        shadowOf(full).clickMenuItem(R.id.action_save);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(full, full.getString(R.string.problem_operation)));
        // No local path is recorded, so a failed save leaves the database unchanged.
        assertNull(db.getProceedLocalPathByName(name));
        waitFor(() -> shown(result) != null);

        // Sharing before any successful save shows a hint and starts nothing.
        shadowOf(full).clickMenuItem(R.id.action_share);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(full, full.getString(R.string.first_save_in_galley)));
        assertNull(shadowOf(full).getNextStartedActivity());

        shadowOf(full).clickMenuItem(R.id.action_save);
        shadowOf(Looper.getMainLooper()).idle();
        String saved = db.getProceedLocalPathByName(name);
        assertNotNull(saved);
        assertTrue(shows(full, full.getString(R.string.successfully_saved_in_galley)));
        shadowOf(full).clickMenuItem(R.id.action_share);
        Intent view = shadowOf(full).getNextStartedActivity();
        // After a save, share opens ACTION_VIEW on exactly the stored path string.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(saved, view.getData().toString());
    }

    @Test
    public void belowApi29AFailedSaveSaysSoAndASavedFileIsSharedAsContent() throws Exception {
        String name = processedImage();
        FullScreenActivityKotlin full = fullScreen(name);
        ImageView result = full.findViewById(R.id.full_screen_image_proceed);
        waitFor(() -> shown(result) != null);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 28 through reflection to reach the older save and share branches;
        // the finally block restores it, so later tests run at the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            // The gallery keeps no picture, as without the storage permission: insertImage gives null.
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new RefusingProvider());
            shadowOf(full).clickMenuItem(R.id.action_save);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shows(full, full.getString(R.string.problem_operation)));
            assertNull(db.getProceedLocalPathByName(name));

            // A result the gallery saved lies in the shared storage, and is handed on readable.
            File saved = new File(Environment.getExternalStorageDirectory(), "Pictures/" + name);
            saved.getParentFile().mkdirs();
            // Three known bytes let the read through the content URI prove it resolves to this
            // very file.
            Files.write(saved.toPath(), new byte[]{1, 2, 3});
            // Writes the path directly, so sharing is tested apart from the save that just failed.
            db.updateProceedLocalPathByName(saved.getPath(), name);
            shadowOf(full).clickMenuItem(R.id.action_share);
            Intent view = shadowOf(full).getNextStartedActivity();
            assertEquals("content", view.getData().getScheme());
            // Without the read grant, the receiving app could not open the content URI.
            assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            try (InputStream in = full.getContentResolver().openInputStream(view.getData())) {
                assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /**
     * Answers every query and insert with null and every update or delete with 0, so nothing is
     * ever stored or found.
     */
    public static class RefusingProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
