/*
 * Binds each Row of a caller-owned list to a reused item view: the original and processed
 * thumbnails, a status text and icon, and the process icon. The list is held by reference, so the
 * caller changes it and then calls notifyDataSetChanged. The whole item and its delete icon both
 * send the position to one ClickListener, which tells them apart by view id.
 */
package com.garsario.majic.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garsario.majic.R;
import com.garsario.majic.app.MyApplication;
import com.garsario.majic.databinding.ListImagesBinding;
import com.garsario.majic.model.Row;

import java.util.List;

/**
 * The main screen's list of images: both thumbnails, the status and the process type. A tap on an
 * item or on its delete icon goes to the ClickListener.
 */
public class ImageAdapter extends BaseAdapter {
    /**
     * Icons of processes 1 to 5, as in the choose-process dialog.
     */
    private static final int[] PROCESS_ICONS = {R.drawable.increase_quality_icon, R.drawable.remove_object_icon,
            R.drawable.image_to_paint_icon, R.drawable.gray_to_color, R.drawable.default_image};
    private Context context;
    /**
     * The caller's list itself, not a copy.
     */
    private List<Row> rows;
    private ClickListener clickListener;

    public interface ClickListener {
        void onClick(View view, int position);
    }

    public ImageAdapter(Context context, List<Row> rows, ClickListener clickListener) {
        this.context = context;
        this.rows = rows;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Row getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The server's image id serves as the item id.
        return rows.get(position).getImage_id();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view is rebound instead of inflated again, so every field below must be set
        // on each call, or the previous row's content would show.
        ListImagesBinding binding = convertView == null
                ? ListImagesBinding.inflate(LayoutInflater.from(context), parent, false)
                : ListImagesBinding.bind(convertView);
        Row row = rows.get(position);
        // The listener captures this call's position and is created anew on each bind, so a
        // recycled view reports its current row.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, position);
            }
        };
        binding.deleteImage.setOnClickListener(listener);
        binding.listImageLayout.setOnClickListener(listener);

        binding.preProcessStatus.setTypeface(MyApplication.tf);
        binding.preProcessStatus.setText(R.string.before_process);
        binding.afterProcessStatus.setTypeface(MyApplication.tf);
        // 1 waiting, 2 processing, 3 done, 4 error
        switch (row.getImage_status()) {
            case 1:
                binding.afterProcessStatus.setText(R.string.status_waiting);
                binding.afterProcessStatusImage.setImageResource(R.drawable.waiting_for_process);
                break;
            case 2:
                binding.afterProcessStatus.setText(R.string.status_processsing);
                binding.afterProcessStatusImage.setImageResource(R.drawable.in_processing);
                break;
            case 3:
                binding.afterProcessStatus.setText(R.string.status_successfully_ended);
                binding.afterProcessStatusImage.setImageResource(R.drawable.process_successfuly_ended);
                break;
            case 4:
                binding.afterProcessStatus.setText(R.string.status_error);
                binding.afterProcessStatusImage.setImageResource(R.drawable.error_in_process);
                break;
            // Any status outside 1 to 4 shows the unknown text and clears the icon.
            default:
                binding.afterProcessStatus.setText(R.string.status_unknown);
                binding.afterProcessStatusImage.setImageDrawable(null);
        }
        int process = row.getProcess_id();
        // Process ids 1 to 5 map to PROCESS_ICONS[id - 1], so process 2 takes the second icon;
        // other ids set no icon.
        if (process >= 1 && process <= PROCESS_ICONS.length) {
            binding.processTypeImage.setImageResource(PROCESS_ICONS[process - 1]);
        }
        byte[] thumbnail = row.getImage_thumbnail();
        // Thumbnails are decoded from their stored bytes on every bind, and a missing one shows
        // the placeholder drawable.
        if (thumbnail != null) {
            binding.preProcessImage.setImageBitmap(BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length));
        } else {
            binding.preProcessImage.setImageResource(R.drawable.pre_process_image);
        }
        byte[] processed = row.getImage_processed_thumbnail();
        // A row without a processed thumbnail shows the same placeholder used for a missing
        // original.
        if (processed != null) {
            binding.afterProcessImage.setImageBitmap(BitmapFactory.decodeByteArray(processed, 0, processed.length));
        } else {
            binding.afterProcessImage.setImageResource(R.drawable.pre_process_image);
        }
        return binding.getRoot();
    }
}
