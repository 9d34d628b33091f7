/*
 * Tests the main screen and the screens it starts, using Robolectric and a live server. The static
 * helpers are shared with the other activity tests. Adding an image runs in order: the add button,
 * the process list in dialog 11, the picker answered with a cached photo, and the screen main then
 * starts for a result. That screen is confirmed, and its result goes back to main, which uploads
 * the photo, lists it and refreshes the list until the image is processed. Photos pass between
 * screens through the static MainActivity fields current_process_photo and current_mask_photo, not
 * through intents, so each must be set before the screen that reads it is built.
 */
package com.garsario.majic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.majic.AppTest;
import com.garsario.majic.R;
import com.garsario.majic.app.MyApplication;
import com.garsario.majic.helper.MySQLiteHelper;
import com.garsario.majic.model.Row;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
    private final MySQLiteHelper db = new MySQLiteHelper(RuntimeEnvironment.getApplication());

    static MainActivity mainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs work posted during setup, so callers read settled views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The window of the dialog with this show_status. */
    static View dialog(AppCompatActivity activity, int status) {
        // Idling first lets pending fragment transactions commit, so a dialog shown just now can
        // be found by its tag "dialog" + status.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog" + status);
        // Gives null unless the dialog exists and is still showing, so after "no" in dialog 9 the
        // same call proves it was dismissed.
        return dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing() ? null
                : dialog.getDialog().getWindow().getDecorView();
    }

    /** A photo file in the app's cache: the device's gallery answers the picker with it. */
    static Uri photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        // A solid colour makes every unmarked pixel predictable, which the mask test relies on
        // when it compares pixels.
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** Add, the process at this place in dialog 11, then the picker answered with a photo. */
    static Intent chooseAndPick(MainActivity main, int place) throws Exception {
        main.findViewById(R.id.main_add_image).performClick();
        RecyclerView list = dialog(main, 11).findViewById(R.id.dialog_process_list);
        // In these tests, place 0 leads to process 1 and ValidationActivity, and place 1 to
        // process 2 and RemoveObjectsActivity.
        list.findViewHolderForAdapterPosition(place).itemView.findViewById(R.id.process_list_image).performClick();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("image/*", picker.getType());
        // Answering the picker makes main start the next screen for a result; that started intent
        // is what the helper returns.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo()));
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    /** Runs the started screen, confirms and hands its result back to the main screen. */
    static void confirm(MainActivity main, Intent started, Class<? extends Activity> screen) {
        Activity check = Robolectric.buildActivity(screen, started).setup().get();
        check.findViewById(R.id.validate_button).performClick();
        // The screens finish with result code 1, not RESULT_OK, and main is handed that same code.
        assertEquals(1, shadowOf(check).getResultCode());
        shadowOf(main).receiveResult(started, 1, shadowOf(check).getResultIntent());
    }

    @Test
    public void showsPointsUserTypeAndTheImagesNewestFirstWithTheGuideToggle() {
        MyApplication.getInstance().getPrefManager().setPoint(1234);
        MyApplication.getInstance().getPrefManager().setKeyUserEspecialType(2);
        MyApplication.getInstance().getPrefManager().setLastEspecialUserDate("1405-01-20");
        MyApplication.getInstance().getPrefManager().setKeyVotingApp(1);
        // Row 2 should come first and show the finished text, and row 1 should show the error
        // text.
        db.insertRow(new Row(1, 1, 4, "00001majic_1.jpg", null, null, null, null, null, null));
        db.insertRow(new Row(2, 3, 3, "00001majic_2.jpg", null, null, null, null, null, null));
        MainActivity main = mainScreen();
        assertEquals("1234", ((TextView) main.findViewById(R.id.main_user_point)).getText().toString());
        assertEquals("1405-01-20", ((TextView) main.findViewById(R.id.main_type_user_date)).getText().toString());
        ListView list = main.findViewById(R.id.image_list);
        assertEquals(2, ((Row) list.getItemAtPosition(0)).getImage_id());
        assertEquals(main.getString(R.string.status_successfully_ended),
                ((TextView) list.getChildAt(0).findViewById(R.id.after_process_status)).getText().toString());
        assertEquals(main.getString(R.string.status_error),
                ((TextView) list.getChildAt(1).findViewById(R.id.after_process_status)).getText().toString());

        // The guide overlay opens from its button and closes when tapped itself.
        main.findViewById(R.id.main_guid_image).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.guid_main_page).getVisibility());
        main.findViewById(R.id.guid_main_page).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.guid_main_page).getVisibility());
    }

    @Test
    public void aPhotoIsPreviewedUploadedListedAndRefreshedUntilProcessed() throws Exception {
        signIn();
        MyApplication.getInstance().getPrefManager().setKeyVotingApp(1);
        MainActivity main = mainScreen();
        Intent preview = chooseAndPick(main, 0);
        assertEquals(ValidationActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("active_process_id", 0));
        // The picked photo reaches the preview through the static field, still 80 pixels wide.
        assertEquals(80, MainActivity.current_process_photo.getWidth());
        confirm(main, preview, ValidationActivity.class);

        // Upload is asynchronous; the row appears only once the server has accepted it.
        waitFor(() -> db.getCountImages() == 1);
        assertEquals("1000", ((TextView) main.findViewById(R.id.main_user_point)).getText().toString());
        // The queue message here is the server's text, checked as sent.
        assertTrue(shows(main, "تصویر در صف پردازش است"));
        Row row = db.getAllRows().get(0);
        assertEquals(1, row.getProcess_id());
        assertNotNull(row.getImage_thumbnail());
        // The stored local path keeps the picked file, so it ends with photo.jpg.
        assertTrue(row.getLocal_path().endsWith("photo.jpg"));

        // Once the server reports status 3, the processed image and its thumbnail are both stored
        // under the image's name.
        waitFor(() -> db.getAllRows().get(0).getImage_status() == 3);
        assertNotNull(db.getImageProceedThumbnailByName(row.getImage_name()));
        assertNotNull(db.getImageProceedByName(row.getImage_name()));
        // The list switches to the finished text without being reopened, so it refreshes itself.
        waitFor(() -> shows(main, main.getString(R.string.status_successfully_ended)));
    }

    @Test
    public void previewTitlesFollowTheProcessAndConfirmReturnsTheId() {
        // Pairs of process id and title resource; process 2 is absent because it opens
        // RemoveObjectsActivity, not this preview.
        int[][] titles = {{1, R.string.increase_photo_quality}, {3, R.string.photo_to_painting}, {4, R.string.gray_to_colorful}};
        // The preview reads this static photo on creation, so it must be set before the screen is
        // built.
        MainActivity.current_process_photo = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        for (int[] title : titles) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValidationActivity.class).putExtra("active_process_id", title[0]);
            ValidationActivity preview = Robolectric.buildActivity(ValidationActivity.class, intent).setup().get();
            assertEquals(preview.getString(title[1]), preview.getSupportActionBar().getTitle().toString());
            preview.findViewById(R.id.validate_button).performClick();
            assertEquals(1, shadowOf(preview).getResultCode());
            // Confirming hands the same process id back in the result.
            assertEquals(title[0], shadowOf(preview).getResultIntent().getIntExtra("active_process_id", 0));
        }
    }

    @Test
    public void markingObjectsNeedsAStrokeAndHandsBackTheMarkedPhoto() throws Exception {
        signIn();
        MyApplication.getInstance().getPrefManager().setKeyVotingApp(1);
        MainActivity main = mainScreen();
        Intent mark = chooseAndPick(main, 1);
        assertEquals(RemoveObjectsActivity.class.getName(), mark.getComponent().getClassName());
        RemoveObjectsActivity remove = Robolectric.buildActivity(RemoveObjectsActivity.class, mark).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Confirming before any stroke shows a hint and keeps the screen open.
        remove.findViewById(R.id.validate_button).performClick();
        assertTrue(shows(remove, remove.getString(R.string.swipe_to_erase)));
        assertFalse(remove.isFinishing());

        View image = remove.findViewById(R.id.validation_image);
        float y = image.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // One gesture, sharing a down time, drags 10 ms apart along the view's middle row from the
        // left edge to its centre.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, image.getWidth() / 2f, y, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, image.getWidth() / 2f, y, 0));
        remove.findViewById(R.id.validate_button).performClick();
        assertEquals(1, shadowOf(remove).getResultCode());
        Bitmap marked = MainActivity.current_mask_photo;
        assertEquals(80, marked.getWidth());
        // The stroke crosses the left half of the photo's middle row, and only there.
        assertEquals(Color.RED, marked.getPixel(20, 30));
        // A pixel right of the stroke keeps the original photo's colour, so the mask only adds the
        // stroke.
        assertEquals(MainActivity.current_process_photo.getPixel(70, 30), marked.getPixel(70, 30));

        // Handing the result back uploads the marked photo, which is stored under process 2.
        shadowOf(main).receiveResult(mark, 1, shadowOf(remove).getResultIntent());
        waitFor(() -> db.getCountImages() == 1 && db.getAllRows().get(0).getImage_status() == 3);
        assertEquals(2, db.getAllRows().get(0).getProcess_id());
    }

    @Test
    public void anUploadRefusedForPointsShowsTheServersMessage() throws Exception {
        // A new guest has points for two processes.
        JSONObject user = signIn();
        MyApplication.getInstance().getPrefManager().setKeyVotingApp(1);
        MainActivity main = mainScreen();
        confirm(main, chooseAndPick(main, 0), ValidationActivity.class);
        waitFor(() -> db.getCountImages() == 1);
        // Places 0 and 2 succeed, and the third upload, at place 3, is refused.
        confirm(main, chooseAndPick(main, 2), ValidationActivity.class);
        waitFor(() -> db.getCountImages() == 2);
        confirm(main, chooseAndPick(main, 3), ValidationActivity.class);
        waitFor(() -> dialog(main, 8) != null);
        // Dialog 8 shows the server's refusal text, and no third row is stored.
        assertTrue(shows(dialog(main, 8), "سکه کافی ندارید"));
        assertEquals(2, db.getCountImages());
        // A refused upload leaves the same signed-in user in place.
        assertEquals(user.getString("user_id"), MyApplication.getInstance().getPrefManager().getUser().getId());
    }

    @Test
    public void deletingAsksFirstAndNoKeepsTheRow() {
        MyApplication.getInstance().getPrefManager().setKeyVotingApp(1);
        db.insertRow(new Row(7, 1, 4, "00001majic_7.jpg", null, null, null, null, null, null));
        MainActivity main = mainScreen();
        ListView list = main.findViewById(R.id.image_list);

        list.getChildAt(0).findViewById(R.id.delete_image).performClick();
        // "No" dismisses dialog 9 and keeps the row.
        dialog(main, 9).findViewById(R.id.two_button_btn_no).performClick();
        assertNull(dialog(main, 9));
        assertEquals(1, db.getCountImages());

        list.getChildAt(0).findViewById(R.id.delete_image).performClick();
        assertTrue(shows(dialog(main, 9), main.getString(R.string.are_you_sure_of_delete)));
        dialog(main, 9).findViewById(R.id.two_button_btn_yes).performClick();
        // After "yes", idling lets the deletion finish; then both the database and the adapter are
        // empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, db.getCountImages());
        assertEquals(0, list.getAdapter().getCount());
    }
}
