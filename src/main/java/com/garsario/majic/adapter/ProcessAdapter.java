/*
 * Lists Process entries in a RecyclerView, inflating the given layout for each item and filling in
 * its icon and name. A tap on an item's image passes the tapped view and the holder's current
 * adapter position to the ClickListener, so the caller looks up the Process itself. The list is
 * kept by reference, so the adapter reads whatever the caller's list holds at bind time.
 */
package com.garsario.majic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.majic.app.MyApplication;
import com.garsario.majic.databinding.ListProcessBinding;
import com.garsario.majic.model.Process;

import java.util.List;

/**
 * The processes of the choose-process dialog; a tap on an item's image goes to the ClickListener.
 */
public class ProcessAdapter extends RecyclerView.Adapter<ProcessAdapter.MyViewHolder> {
    private Context context;
    private int layout;
    private List<Process> processes;
    private ClickListener clickListener;

    public interface ClickListener {
        void onClick(View view, int position);
    }

    /**
     * Not static, so each holder can reach the adapter's clickListener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ListProcessBinding binding;

        MyViewHolder(ListProcessBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Done once per holder rather than on every bind, because RecyclerView reuses holders.
            binding.processListName.setTypeface(MyApplication.tf);
            binding.processListImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is
                    // being removed, and the listener receives that value unchanged.
                    clickListener.onClick(view, getAdapterPosition());
                }
            });
        }
    }

    public ProcessAdapter(Context context, int layout, List<Process> processes, ClickListener clickListener) {
        this.context = context;
        this.layout = layout;
        this.processes = processes;
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; passing parent
        // still gives the view the parent's layout params.
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new MyViewHolder(ListProcessBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position indexes processes directly, so getItemCount and the list must agree.
        Process process = processes.get(position);
        holder.binding.processListImage.setImageResource(process.getIcon());
        holder.binding.processListName.setText(process.getName());
    }

    @Override
    public int getItemCount() {
        return processes.size();
    }
}
