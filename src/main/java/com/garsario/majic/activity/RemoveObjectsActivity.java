/*
 * Lets the user mark areas to erase on the photo held in MainActivity.current_process_photo, then
 * hands the marked bitmap back through MainActivity.current_mask_photo. The caller's
 * "active_process_id" extra is sent back in the result intent with result code 1, so the opener
 * can tell which process the mask belongs to. Confirming works only after the user has drawn on
 * the image; until then a hint snackbar is shown and the screen stays open.
 */
package com.garsario.majic.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.garsario.majic.R;
import com.garsario.majic.app.MyApplication;
import com.garsario.majic.databinding.ActivityRemoveObjectsBinding;
import com.garsario.majic.helper.ValidateImageView;

public class RemoveObjectsActivity extends AppCompatActivity {
    ValidateImageView validation_image;
    Button confirm;
    TextView remove_object_title;
    /**
     * Defaults to 0 when the caller sends no extra, and that 0 is returned unchanged in the
     * result.
     */
    private int active_process_id = 0;
    private ActivityRemoveObjectsBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRemoveObjectsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.pink_dark));
        }
        validation_image = binding.validationImage;
        confirm = binding.validateButton;
        remove_object_title =binding.removeObjectTitle;
        remove_object_title.setTypeface(MyApplication.tf);
        active_process_id = getIntent().getIntExtra("active_process_id",0);
        if (MainActivity.current_process_photo != null){
            validation_image.setImageBitmap(MainActivity.current_process_photo);
        }else {
            finish();
        }
        // Posting defers the size check until after layout, when the container's width and height
        // have been measured instead of still being 0.
        validation_image.post(new Runnable() {
            @Override
            public void run() {
                int width = binding.removeObjectLayout.getWidth();
                int height = binding.removeObjectLayout.getHeight();
                // Both ratios are height divided by width; e.g. a 1000x1500 layout gives 1.5 and
                // an 800x1600 bitmap gives 2.0, so the branch below runs, while a wider bitmap
                // keeps the layout params from XML.
                float laout_ratio = (float)height / (float)width;
                float bitmap_ratio = (float)MainActivity.current_process_photo.getHeight() / (float)MainActivity.current_process_photo.getWidth();
                // taller image than the layout: fit it to the layout height
                if(bitmap_ratio > laout_ratio){
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)validation_image.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.weight = 1;
                    validation_image.setLayoutParams(layoutParams);
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validation_image.getIsDrawing()){

                    MainActivity.current_mask_photo = validation_image.getModifiedBitmap();
                    Intent intent = new Intent();
                    intent.putExtra("active_process_id",active_process_id);
                    // Result code 1 is a literal rather than RESULT_OK (-1), so the caller must
                    // test for 1.
                    setResult(1,intent);
                    finish();
                }else{
                    // With nothing drawn there is no mask to return, so the user is asked to swipe
                    // and the screen stays open.
                    showSnackbar(getResources().getString(R.string.swipe_to_erase));
                }
            }
        });
    }
    private void showSnackbar(String message){
        Snackbar snackbar = Snackbar.make(findViewById(R.id.remove_object_layout),
                message, Snackbar.LENGTH_LONG).setAction("CLOSE", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.no_color));

        snackbar.show();
    }
}
