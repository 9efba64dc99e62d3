/*
 * Lists daily tasks with their coin reward and an optional claim button. onBindViewHolder builds
 * the text from the heading, title and coins, and shows the button only for items that flag it. A
 * claim tap is routed to the DailyTaskListener along with the tapped item. updateList swaps the
 * list and redraws all rows.
 */
package com.valrolor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrolor.R;
import com.valrolor.listener.DailyTaskListener;
import com.valrolor.model.Response.dailyTask.DataItem;

import java.util.List;

public class AdapterDailyTask extends RecyclerView.Adapter<AdapterDailyTask.ViewHolder> {

    private Activity mContext;
    private List<DataItem> list;
    /**
     * Receives the item whose claim button was tapped and decides what claiming does.
     */
    private DailyTaskListener listener;

    public AdapterDailyTask(Activity mContext, List<DataItem> list, DailyTaskListener listener) {
        this.mContext = mContext;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AdapterDailyTask.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_daily_task, parent, false);
        return new AdapterDailyTask.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterDailyTask.ViewHolder holder, int position) {
        // Check-in headings are left out of the text. Heading "Daily Checkin", title "Day 2" and
        // coins 10 give "Day 2 = 10". Any other heading is prefixed: heading "Share", title "App"
        // and coins 10 give "Share App = 10". The match is case-sensitive, and a null heading
        // throws.
        if ( list.get(position).getHeading().contains("Checkin") ){
            holder.tvDailyTask.setText( String.format("%s = %s",
                    list.get(position).getTitle(), list.get(position).getCoins()));
        }else{
            holder.tvDailyTask.setText( String.format("%s %s = %s",
                    list.get(position).getHeading(), list.get(position).getTitle(), list.get(position).getCoins()));
        }

        // Visibility is set in both branches so a recycled row doesn't keep a stale button.
        if ( list.get(position).isClaimButton() ){
            holder.tvClaim.setVisibility(View.VISIBLE);
        }else{
            holder.tvClaim.setVisibility(View.GONE);
        }

        // The listener receives the model item itself, not its position.
        holder.tvClaim.setOnClickListener(view -> {
            listener.getTaskInfo(list.get(position));
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_daily_task)
        TextView tvDailyTask;
        @BindView(R.id.tv_claim)
        TextView tvClaim;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the list reference without copying it and rebinds every row.
     */
    public void updateList( List<DataItem> list ){
        this.list = list;
        notifyDataSetChanged();
    }
}
