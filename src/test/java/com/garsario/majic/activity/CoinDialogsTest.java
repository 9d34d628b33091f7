/*
 * Drives MainActivity's coin dialogs under Robolectric against the test server. It covers the
 * store's prices and buy keys, the offer states the server grants, the store's box descriptions,
 * the free-coin dialog's invite code and follow reward, the rating prompt, and text to image.
 * Dialogs are reached by number through MainActivityTest.dialog, which returns null when that
 * dialog is not showing. Most tests set the voting key to 1, which keeps the rating dialog (7)
 * from opening over the main screen.
 */
package com.garsario.majic.activity;

import static com.garsario.majic.activity.MainActivityTest.dialog;
import static com.garsario.majic.activity.MainActivityTest.mainScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.majic.AppTest;
import com.garsario.majic.R;
import com.garsario.majic.app.Config;
import com.garsario.majic.app.MyApplication;
import com.garsario.majic.helper.MyPreferenceManager;
import com.garsario.majic.helper.MySQLiteHelper;
import com.garsario.majic.model.Row;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CoinDialogsTest extends AppTest {
    /**
     * Read from the running app, so the values the tests set here are the ones the screens see.
     */
    private final MyPreferenceManager pref = MyApplication.getInstance().getPrefManager();
    /**
     * Opened on the same application, so it sees the rows the app writes.
     */
    private final MySQLiteHelper db = new MySQLiteHelper(RuntimeEnvironment.getApplication());

    /** A buy key of the store: its checkout's payment page opens, and stays unpaid. */
    private void buys(MainActivity main, int button, String product) throws Exception {
        // Dialog 5 is the store. The checkout request is answered on another thread, so waitFor
        // turns the looper until an activity start appears; peek leaves the intent in place for
        // the get below.
        dialog(main, 5).findViewById(button).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent payment = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, payment.getAction());
        String page;
        // Fetches the payment page straight from the test server; the "is pending" text shows that
        // the checkout registered the product but left it unpaid.
        try (InputStream in = new URL(payment.getDataString()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page.contains(product + " is pending"));
    }

    private String text(View window, int id) {
        return ((TextView) window.findViewById(id)).getText().toString();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theStoreShowsPricesAndABuyKeyOpensItsPaymentPage() throws Exception {
        JSONObject user = signIn();
        pref.setKeyVotingApp(1);
        MainActivity main = mainScreen();
        main.findViewById(R.id.main_shopping_coin).performClick();
        View store = dialog(main, 5);
        // The blue box's price and its _OFF twin are both 10000, so one line shows. The green box
        // has 35000 against 30000, so the full price sits above the discounted one, each in
        // thousands.
        assertEquals("10 هزار تومان", text(store, R.id.coin_blue_Buy));
        assertEquals("35 هزار تومان\n30 هزار تومان", text(store, R.id.coin_green_Buy));
        // On a 720x1280 screen both lines of the discounted price fit in the scaled key.
        TextView green = store.findViewById(R.id.coin_green_Buy);
        // The text layout must not be taller than the key's inner height, so neither price line is
        // clipped.
        assertTrue(green.getLayout().getHeight() <= green.getHeight() - green.getCompoundPaddingTop() - green.getCompoundPaddingBottom());
        // With no offer (state 0), the plain first column shows and its offer column is gone.
        assertEquals(View.VISIBLE, store.findViewById(R.id.buy_coin_layout1).getVisibility());
        assertEquals(View.GONE, store.findViewById(R.id.buy_coin_layout_off1).getVisibility());
        buys(main, R.id.coin_green_Buy, "20000_coins");
        // Billing answers unpaid: nothing is credited.
        assertEquals(user.getInt("points"), (int) pref.getPoint());
        // guest logs this device in again, confirming the server's count is unchanged as well.
        assertEquals(user.getInt("points"), guest(device()).getInt("points"));
    }

    @Test
    public void theServersGrantsShowOnResumeAndOfferStatusesSwapTheirColumns() throws Exception {
        JSONObject user = signIn();
        int id = user.getInt("user_id"), points = user.getInt("points");
        pref.setKeyVotingApp(1);
        pref.setPoint(0);
        // The controller is kept so the test can pause and resume the screen later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Points were set to 0 above, so this wait proves the main screen fetched the server's
        // count.
        waitFor(() -> pref.getPoint() == points);

        // A friend enters this user's invite code; the server's operators grant silver and the especial offer.
        String code = (id + MyApplication.adding_number) + String.valueOf(id + 3 * MyApplication.adding_number).substring(0, 2);
        // The inviter is a fresh guest on a random device. The code is id + 1357 followed by the
        // first two digits of id + 4071; for id 5 that gives 1362 and "40", so "136240".
        post("user/inviter", Map.of("user_token", guest(UUID.randomUUID().toString()).getString("user_token"), "code", code));
        // The last argument is the offer state that the waits below read back through
        // getUserHasOffer.
        server.grant(id, 1, "1405-12-01", 1);
        // The grants are only picked up on resume, so the screen is paused and resumed.
        controller.pause().resume();
        waitFor(() -> pref.getUserHasOffer() == 1);
        // After the invitation and grants, the screen shows 1000 more points than at sign-in.
        assertEquals(String.valueOf(points + 1000), text(main.getWindow().getDecorView(), R.id.main_user_point));
        assertEquals("1405-12-01", text(main.getWindow().getDecorView(), R.id.main_type_user_date));
        // The two Drawable objects differ, so their shared ConstantState is compared to confirm
        // the same resource.
        assertEquals(main.getDrawable(R.drawable.silver_user).getConstantState(),
                ((ImageView) main.findViewById(R.id.main_type_user_img)).getDrawable().getConstantState());
        main.findViewById(R.id.main_plus_coin).performClick();
        // State 1 swaps only the first column: the plain box hides and the especial offer shows.
        assertEquals(View.GONE, dialog(main, 5).findViewById(R.id.buy_coin_layout1).getVisibility());
        assertEquals(View.VISIBLE, dialog(main, 5).findViewById(R.id.buy_coin_layout_off1).getVisibility());
        buys(main, R.id.coin_off1_Buy, "especial_offer");
        // The green column stays beside the especial offer, its key sized and wired as in state 0.
        main.findViewById(R.id.main_plus_coin).performClick();
        View store = dialog(main, 5);
        // Equal widths show the green key is laid out like the offer key beside it.
        assertEquals(store.findViewById(R.id.coin_off1_Buy).getLayoutParams().width, store.findViewById(R.id.coin_green_Buy).getLayoutParams().width);
        buys(main, R.id.coin_green_Buy, "20000_coins");

        // State 2 swaps the second column, which holds the amazing offer.
        server.grant(id, 1, "1405-12-01", 2);
        controller.pause().resume();
        waitFor(() -> pref.getUserHasOffer() == 2);
        // The user-type plus key opens the same store dialog.
        main.findViewById(R.id.main_plus_type_user).performClick();
        assertEquals(View.GONE, dialog(main, 5).findViewById(R.id.buy_coin_layout2).getVisibility());
        assertEquals(View.VISIBLE, dialog(main, 5).findViewById(R.id.buy_coin_layout_off2).getVisibility());
        buys(main, R.id.coin_off2_Buy, "amazing_offer");
    }

    @Test
    public void aBoxOfTheStoreShowsItsDescription() {
        // Needs no sign-in, since the box only opens a description.
        pref.setKeyVotingApp(1);
        MainActivity main = mainScreen();
        main.findViewById(R.id.main_shopping_coin).performClick();
        // Tapping the box closes the store, and dialog 10 opens with the golden-user description.
        dialog(main, 5).findViewById(R.id.strong_box_cip).performClick();
        assertNull(dialog(main, 5));
        assertTrue(shows(dialog(main, 10), main.getString(R.string.golden_user_txt_exp)));
    }

    @Test
    public void freeCoinsShareTheInviteCodeAndFollowPaysOnce() throws Exception {
        JSONObject user = signIn();
        pref.setKeyVotingApp(1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        int id = user.getInt("user_id");
        String code = (id + MyApplication.adding_number) + String.valueOf(id + 3 * MyApplication.adding_number).substring(0, 2);

        main.findViewById(R.id.main_gift_image).performClick();
        // The code sits on its own line after the caption.
        assertTrue(text(dialog(main, 13), R.id.taking_point_invite_code).endsWith("\n" + code));
        dialog(main, 13).findViewById(R.id.taking_point_share).performClick();
        // The share intent is wrapped in a chooser, and the chooser carries it in EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(code));

        main.findViewById(R.id.main_gift_image).performClick();
        dialog(main, 13).findViewById(R.id.taking_point_free).performClick();
        assertEquals(Config.FOLLOW_PAGE, shadowOf(main).getNextStartedActivity().getDataString());
        // The page comes in front: the reward arrives while the main screen is stopped.
        controller.pause().saveInstanceState(new Bundle()).stop();
        int credited = user.getInt("points") + 500;
        // The main screen is stopped, so only the stored points can show the credit.
        waitFor(() -> pref.getPoint() == credited);
        controller.restart().resume();
        // Once the screen restarts, win-coin dialog 6 reports the 500.
        assertEquals("500", text(dialog(main, 6), R.id.win_coin_num_coin));
        assertEquals(user.getInt("points") + 500, (int) pref.getPoint());
        dialog(main, 6).findViewById(R.id.win_coin_ok).performClick();

        main.findViewById(R.id.main_gift_image).performClick();
        dialog(main, 13).findViewById(R.id.taking_point_free).performClick();
        // A second follow pays nothing: dialog 8 opens instead, and the points stay at +500.
        waitFor(() -> dialog(main, 8) != null);
        assertTrue(shows(dialog(main, 8), "قبلا"));
        assertEquals(user.getInt("points") + 500, (int) pref.getPoint());
    }

    @Test
    public void ratingIsAskedOnceAnImageIsDoneUntilAnsweredOrRefused() {
        // A finished row (status 3) with the voting key still 0 makes the main screen ask for a
        // rating.
        db.insertRow(new Row(3, 1, 3, "00001majic_3.jpg", null, null, null, null, null, null));
        MainActivity main = mainScreen();
        // Choosing later leaves the key at 0, so the next main screen asks again.
        dialog(main, 7).findViewById(R.id.dialog_voting_app_tmp).performClick();
        assertEquals(0, (int) pref.getVotingAppKey());

        main = mainScreen();
        // Accepting sets the key to 1 and opens the store page; Config.store is 1, so the link is
        // a bazaar one.
        dialog(main, 7).findViewById(R.id.dialog_voting_app_ok).performClick();
        assertEquals(1, (int) pref.getVotingAppKey());
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("bazaar://details"));
        // Once the key is 1, a new main screen no longer shows dialog 7.
        assertNull(dialog(mainScreen(), 7));

        pref.setKeyVotingApp(0);
        main = mainScreen();
        // Refusing also sets the key to 1 but opens nothing.
        dialog(main, 7).findViewById(R.id.dialog_voting_app_no).performClick();
        assertEquals(1, (int) pref.getVotingAppKey());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void textToImageChecksTheTextThenJoinsTheList() throws Exception {
        signIn();
        pref.setKeyVotingApp(1);
        MainActivity main = mainScreen();
        // The add-image key opens the process list, dialog 11.
        main.findViewById(R.id.main_add_image).performClick();
        RecyclerView list = dialog(main, 11).findViewById(R.id.dialog_process_list);
        // The fifth entry opens text dialog 12 instead of an image picker; the row it creates
        // carries process_id 5.
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.process_list_image).performClick();
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        View window = dialog(main, 12);

        window.findViewById(R.id.btn_ok).performClick();
        // An empty text is refused with the empty-text alert.
        assertEquals(main.getString(R.string.empty_text_alert), text(window, R.id.alert_input_text));
        ((EditText) window.findViewById(R.id.input_text_to_image)).setText(new String(new char[250]).replace('\0', 'a'));
        // 250 letters are refused, the alert names 249 as the limit, and the dialog stays open.
        window.findViewById(R.id.btn_ok).performClick();
        assertEquals("متن باید حداکثر 249 حرف باشد", text(window, R.id.alert_input_text));
        assertNotNull(dialog(main, 12));

        ((EditText) window.findViewById(R.id.input_text_to_image)).setText("یک گربه روی ماه");
        // A valid text closes the dialog and sends the request.
        window.findViewById(R.id.btn_ok).performClick();
        assertNull(dialog(main, 12));
        // Waits for the new row to appear and reach status 3.
        waitFor(() -> db.getCountImages() == 1 && db.getAllRows().get(0).getImage_status() == 3);
        Row row = db.getAllRows().get(0);
        assertEquals(5, row.getProcess_id());
        assertNotNull(row.getImage_processed_thumbnail());
        // The processed image stored under the row's name must not be empty.
        assertFalse(db.getImageProceedByName(row.getImage_name()).length == 0);
    }
}
