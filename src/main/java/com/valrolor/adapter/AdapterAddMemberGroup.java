/*
 * Shows one row per DataItem with a circle-cropped picture, the name and an Add button, and passes
 * the tapped row's user id and true to the MemberIdListener. The adapter holds the caller's list
 * itself rather than a copy. The row count and contents therefore follow that list whenever
 * RecyclerView next asks, once the caller has notified the adapter of a change.
 */
package com.valrolor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrolor.R;
import com.valrolor.listener.MemberIdListener;
import com.valrolor.model.Response.getMembers.DataItem;

import java.util.List;

/**
 * People who are not in the group yet; Add reports the row's user id with true.
 */
public class AdapterAddMemberGroup extends RecyclerView.Adapter<AdapterAddMemberGroup.ViewHolder> {

    /**
     * Handed to Glide, so picture loads are tied to this Activity's lifecycle.
     */
    private Activity mContext;
    private List<DataItem> list;
    private MemberIdListener listener;

    public AdapterAddMemberGroup(Activity mContext, List<DataItem> list, MemberIdListener listener) {
        this.mContext = mContext;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The user icon shows while a picture loads and in place of one that fails to load.
        Glide.with(mContext).load(list.get(position).getImage())
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_user).error(R.drawable.ic_user))
                .into(holder.imgUser);
        holder.tvUserName.setText(list.get(position).getName());
        // The id is read from the list when the button is tapped, at the position this row was
        // bound to.
        holder.tvAdd.setOnClickListener(v -> listener.getMemberId(list.get(position).getUserId(), true));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the three views once per inflated row, so each bind only fills them in.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgUser;
        TextView tvUserName, tvAdd;

        ViewHolder(View itemView) {
            super(itemView);
            imgUser = itemView.findViewById(R.id.img_user);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvAdd = itemView.findViewById(R.id.tv_add);
        }
    }
}
