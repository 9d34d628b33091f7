/*
 * Shows the privacy policy screen with the app typeface on its title, text and button, and forces
 * a left-to-right layout. Pressing the button opens PagerActivity with the boolean extra "checked"
 * set to true, then closes this screen.
 */
package com.garsario.majic.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garsario.majic.R;
import com.garsario.majic.app.MyApplication;

public class PrivacyPolicy extends AppCompatActivity {
    Button privacy_btn;
    TextView privacy_title,privacy_txt;
    private String TAG = "majic_app";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The navigation bar colour is set only on Android O and later; older versions keep
            // the system default.
            getWindow().setNavigationBarColor(getResources().getColor(R.color.pink_dark));
        }
        setContentView(R.layout.activity_privacy_policy);
        privacy_txt = findViewById(R.id.privacy_txt);
        privacy_txt.setTypeface(MyApplication.tf);
        privacy_title = findViewById(R.id.privacy_title);
        privacy_title.setTypeface(MyApplication.tf);
        privacy_btn = findViewById(R.id.privacy_btn);
        privacy_btn.setTypeface(MyApplication.tf);
        privacy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PrivacyPolicy.this, PagerActivity.class);
                intent.putExtra("checked",true);
                startActivity(intent);
                // Finishing here removes the policy screen from the back stack, so pressing Back
                // in PagerActivity does not return to it.
                finish();
            }
        });
    }
}
