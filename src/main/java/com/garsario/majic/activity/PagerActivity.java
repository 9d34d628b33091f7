/*
 * Runs the first-launch intro as a ViewPager of four fragments built from the parallel TITLES,
 * TEXTS and IMAGES arrays, with one indicator dot per page. The button pages forward until the
 * last page, where it requires the terms checkbox and then calls goOn. goOn sets the first-enter
 * flag and sends any typed invite code. Once the code is accepted, or when none was typed,
 * openNext chooses the main screen or the splash. Reading the terms leaves for PrivacyPolicy and
 * finishes this activity, so the user returns to a new instance.
 */
package com.garsario.majic.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.garsario.majic.R;
import com.garsario.majic.app.EndPoints;
import com.garsario.majic.app.MyApplication;
import com.garsario.majic.databinding.ActivityPagerBinding;
import com.garsario.majic.databinding.FragmentPagerBinding;
import com.garsario.majic.helper.MyPreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The intro: four pages, then the terms and, once a user is stored, an optional invite code on the
 * last one. Going on sets the first-enter flag and opens the main screen, or the splash's login
 * when no user is stored.
 */
public class PagerActivity extends AppCompatActivity {
    /**
     * All three arrays are indexed by page position and must stay the same length. TITLES.length
     * sets the page count and marks the last page.
     */
    private static final int[] TITLES = {R.string.fragment1_title, R.string.fragment2_title, R.string.fragment3_title, R.string.fragment4_title};
    private static final int[] TEXTS = {R.string.fragment1_des, R.string.fragment2_des, R.string.fragment3_des, R.string.fragment4_des};
    private static final int[] IMAGES = {R.drawable.fragment1_img, R.drawable.fragment2_img, R.drawable.fragment3_img, R.drawable.fragment4_img};
    private ActivityPagerBinding binding;
    /**
     * One dot per page, matched to positions by index in showPage.
     */
    private ImageView[] indicators;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.pink_dark));
        }
        indicators = new ImageView[]{binding.introIndicator0, binding.introIndicator1, binding.introIndicator2, binding.introIndicator3};
        binding.introBtn.setTypeface(MyApplication.tf);
        binding.acceptRules.setTypeface(MyApplication.tf);
        binding.termsConditions.setTypeface(MyApplication.tf);
        binding.inviteCode.setTypeface(MyApplication.tf);
        // Only a signed-in user has a token to send an invite code with.
        binding.inviteCode.setVisibility(MyApplication.getInstance().getPrefManager().getUser() != null ? View.VISIBLE : View.GONE);
        binding.container.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
        binding.container.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // PrivacyPolicy sends "checked" once the terms are read: back on the last page, ticked.
        if (getIntent().getBooleanExtra("checked", false)) {
            binding.conditionsCheckBox.setChecked(true);
            binding.container.setCurrentItem(TITLES.length - 1);
        }
        // Called directly because no page-change event fires for the first page shown, which would
        // leave the dots and the terms row unset.
        showPage(binding.container.getCurrentItem());

        binding.termsConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PagerActivity.this, PrivacyPolicy.class));
                // This activity is finished here, so coming back from the terms starts a fresh
                // intro rather than resuming this one.
                finish();
            }
        });
        binding.introBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the last page the button only advances. On the last page the terms box
                // must be ticked before goOn runs.
                int page = binding.container.getCurrentItem();
                if (page < TITLES.length - 1) {
                    binding.container.setCurrentItem(page + 1);
                } else if (!binding.conditionsCheckBox.isChecked()) {
                    showSnackbar(getResources().getString(R.string.accept_rules));
                } else {
                    goOn();
                }
            }
        });
    }

    private void showPage(int position) {
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setImageResource(i == position ? R.drawable.indicator_selected : R.drawable.indicator_unselected);
        }
        // The terms and the invite code belong to the last page.
        binding.privacyPolicyLayout.setVisibility(position == TITLES.length - 1 ? View.VISIBLE : View.GONE);
    }

    private void goOn() {
        MyPreferenceManager pref = MyApplication.getInstance().getPrefManager();
        // The flag is set before any code is sent, so it stays set even if the code is refused and
        // the user stays on this page.
        pref.setFirstEnter(true);
        String code = binding.inviteCode.getText().toString().trim();
        // A blank code skips the server entirely, since the text is trimmed first.
        if (!code.isEmpty()) {
            sendInviteCode(code);
        } else {
            openNext();
        }
    }

    /**
     * The server credits the code's owner. A refused code shows the server's message and stays,
     * so the user can mend or clear it.
     */
    private void sendInviteCode(final String code) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, EndPoints.SET_INVITER, new Response.Listener<String>() {
            @Override
            public void onResponse(String ServerResponse) {
                try {
                    JSONObject obj = new JSONObject(ServerResponse);
                    // A refusal keeps the user on this page with the server's text in a snackbar;
                    // only acceptance moves on.
                    if (obj.getBoolean("error")) {
                        showSnackbar(obj.getString("message"));
                    } else {
                        Toast.makeText(getApplicationContext(), obj.getString("message"), Toast.LENGTH_LONG).show();
                        openNext();
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged, and the user stays here with no message.
                    Log.e("majic_app", "json parsing error: " + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure also keeps the user here, so the button can be pressed again
                // to retry.
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The map is built when Volley sends the request, so it reads the token at that
                // moment.
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                params.put("code", code);
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(stringRequest, 0);
    }

    private void openNext() {
        // With a stored user the main screen opens; without one the splash opens. Either way this
        // activity finishes so back does not return to the intro.
        boolean hasUser = MyApplication.getInstance().getPrefManager().getUser() != null;
        startActivity(new Intent(this, hasUser ? MainActivity.class : SplashScreen.class));
        finish();
    }

    private void showSnackbar(String message) {
        Snackbar.make(binding.mainContent, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * One intro page: its picture, title and text.
     */
    public static class PlaceholderFragment extends Fragment {
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * The position travels in the arguments bundle, which the fragment framework keeps when it
         * recreates the fragment, so no constructor argument is needed.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FragmentPagerBinding page = FragmentPagerBinding.inflate(inflater, container, false);
            // section is the adapter position, 0 to 3, and it indexes all three arrays.
            int section = getArguments().getInt(ARG_SECTION_NUMBER);
            page.sectionLabel.setImageResource(IMAGES[section]);
            page.guidTitle.setTypeface(MyApplication.tf);
            page.guidTitle.setText(TITLES[section]);
            page.guidDescription.setTypeface(MyApplication.tf);
            page.guidDescription.setText(TEXTS[section]);
            return page.getRoot();
        }
    }

    private static class SectionsPagerAdapter extends FragmentPagerAdapter {
        SectionsPagerAdapter(FragmentManager fm) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed; its
            // neighbours stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Called only when the manager holds no fragment for this position; a fragment it
            // already holds is reused.
            return PlaceholderFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }
    }
}
