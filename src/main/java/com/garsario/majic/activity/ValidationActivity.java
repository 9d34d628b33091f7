/*
 * Shows the photo from MainActivity.current_process_photo for the user to confirm before a process
 * runs, and titles the action bar from the "active_process_id" extra. Confirming returns that id
 * with result code 1 and closes the screen. Leaving by Back sets no result, so the caller gets
 * RESULT_CANCELED.
 */
package com.garsario.majic.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.garsario.majic.R;
import com.garsario.majic.app.MyApplication;
import com.garsario.majic.databinding.ActivityValidationBinding;

public class ValidationActivity extends AppCompatActivity {
    ImageView validation_image;
    Button confirm;
    private int active_process_id = 0;
    private ActivityValidationBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityValidationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.pink_dark));
        }
        validation_image = binding.validationImage;
        confirm = binding.validateButton;
        confirm.setTypeface(MyApplication.tf);
        validation_image.setImageBitmap(MainActivity.current_process_photo);
        active_process_id = getIntent().getIntExtra("active_process_id",0);
        ActionBar ab = getSupportActionBar();
        if (ab != null){
            // Ids 1, 3 and 4 get their own titles; any other id, including the default 0, keeps
            // the activity's default title.
            switch (active_process_id){
                case 1:
                    ab.setTitle(getResources().getString(R.string.increase_photo_quality));
                    break;
                case 4:
                    ab.setTitle(getResources().getString(R.string.gray_to_colorful));
                    break;
                case 3:
                    ab.setTitle(getResources().getString(R.string.photo_to_painting));
                    break;
            }
        }
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("active_process_id",active_process_id);
                // As on the erase screen, 1 is a literal code rather than RESULT_OK, so the caller
                // must compare the result against 1.
                setResult(1,intent);
                finish();
            }
        });
    }
}
