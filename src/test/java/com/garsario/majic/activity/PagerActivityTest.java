/*
 * Tests the four-page intro pager. onLastPage steps to the final page, where a terms checkbox must
 * be ticked before the pager marks first entry done and leaves. The "checked" extra ticks the box
 * and jumps straight to the last page. The invite-code field shows only once a user token exists.
 * The code is checked by the server: a wrong one shows its message and stays, and a right one
 * credits the inviter and opens the main screen.
 */
package com.garsario.majic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.garsario.majic.AppTest;
import com.garsario.majic.R;
import com.garsario.majic.app.MyApplication;

import java.util.UUID;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagerActivityTest extends AppTest {
    private static PagerActivity onLastPage(Intent intent) {
        PagerActivity pager = Robolectric.buildActivity(PagerActivity.class, intent).setup().get();
        // Three clicks move from page 0 to page 3; idling after each lets the page change settle.
        for (int i = 0; i < 3; i++) {
            pager.findViewById(R.id.intro_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return pager;
    }

    @Test
    public void fourPagesThenTheTermsMustBeTickedToGoOn() {
        PagerActivity pager = onLastPage(new Intent(RuntimeEnvironment.getApplication(), PagerActivity.class));
        assertEquals(3, ((ViewPager) pager.findViewById(R.id.container)).getCurrentItem());
        assertTrue(shows(pager, pager.getString(R.string.fragment4_title)));
        assertEquals(View.VISIBLE, pager.findViewById(R.id.privacy_policy_layout).getVisibility());
        // No user yet: no token to send an invite code with, so no field to type it in.
        assertEquals(View.GONE, pager.findViewById(R.id.invite_code).getVisibility());

        // On the last page with the box unticked, the button only shows the accept-rules hint; the
        // screen stays and the first-enter flag stays false.
        pager.findViewById(R.id.intro_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(pager, pager.getString(R.string.accept_rules)));
        assertFalse(pager.isFinishing());
        assertFalse(MyApplication.getInstance().getPrefManager().getFirstEnter());

        ((CheckBox) pager.findViewById(R.id.conditions_check_box)).setChecked(true);
        // Once the box is ticked, the click sets the first-enter flag and finishes.
        pager.findViewById(R.id.intro_btn).performClick();
        assertTrue(MyApplication.getInstance().getPrefManager().getFirstEnter());
        // No user yet: back to the splash, whose login panel then shows.
        assertEquals(SplashScreen.class.getName(), shadowOf(pager).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pager.isFinishing());
    }

    @Test
    public void thePrivacyPolicysCheckedExtraTicksTheBoxOnTheLastPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PagerActivity.class).putExtra("checked", true);
        PagerActivity pager = Robolectric.buildActivity(PagerActivity.class, intent).setup().get();
        assertTrue(((CheckBox) pager.findViewById(R.id.conditions_check_box)).isChecked());
        assertEquals(3, ((ViewPager) pager.findViewById(R.id.container)).getCurrentItem());
    }

    @Test
    public void anInviteCodeCreditsItsOwnerAndAWrongOneShowsTheServersMessage() throws Exception {
        String inviterDevice = UUID.randomUUID().toString();
        JSONObject inviter = guest(inviterDevice);
        int id = inviter.getInt("user_id");
        // The inviter's code is the text of id + adding_number, followed by the first two digits
        // of id + 3 × adding_number.
        String code = (id + MyApplication.adding_number) + String.valueOf(id + 3 * MyApplication.adding_number).substring(0, 2);
        // Signing in a second user supplies the token that makes the invite field visible.
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PagerActivity.class).putExtra("checked", true);

        PagerActivity wrong = Robolectric.buildActivity(PagerActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, wrong.findViewById(R.id.invite_code).getVisibility());
        ((EditText) wrong.findViewById(R.id.invite_code)).setText("9" + code);
        wrong.findViewById(R.id.intro_btn).performClick();
        waitFor(() -> shows(wrong, "کد معرف وجود ندارد"));
        assertNull(shadowOf(wrong).getNextStartedActivity());

        PagerActivity pager = Robolectric.buildActivity(PagerActivity.class, intent).setup().get();
        ((EditText) pager.findViewById(R.id.invite_code)).setText(code);
        pager.findViewById(R.id.intro_btn).performClick();
        waitFor(pager::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(pager).getNextStartedActivity().getComponent().getClassName());
        // Read again through the same device id, the inviter's points have risen by 1000.
        assertEquals(inviter.getInt("points") + 1000, guest(inviterDevice).getInt("points"));
    }
}
