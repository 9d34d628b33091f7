/*
 * Follows the pager's terms link to the privacy policy and back. The captured intent opens the
 * policy screen, which shows the privacy text, and the policy's button reopens the pager with the
 * checked extra true; each screen finishes as it leaves.
 */
package com.garsario.majic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garsario.majic.AppTest;
import com.garsario.majic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest extends AppTest {
    @Test
    public void theTermsLinkShowsThePolicyWhoseButtonOpensThePagerTicked() {
        PagerActivity pager = Robolectric.buildActivity(PagerActivity.class).setup().get();
        pager.findViewById(R.id.terms_conditions).performClick();
        Intent terms = shadowOf(pager).getNextStartedActivity();
        assertTrue(pager.isFinishing());
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, terms).setup().get();
        assertTrue(shows(policy, policy.getString(R.string.privacy_text)));
        policy.findViewById(R.id.privacy_btn).performClick();
        Intent next = shadowOf(policy).getNextStartedActivity();
        assertEquals(PagerActivity.class.getName(), next.getComponent().getClassName());
        // getBooleanExtra falls back to false here, so this fails whether the extra is missing or
        // set to false.
        assertTrue(next.getBooleanExtra("checked", false));
        assertTrue(policy.isFinishing());
    }
}
