/*
 * Shows blocked users in a RecyclerView. Each row gets the user's name, organisation and
 * circle-cropped photo, and tapping its unblock label passes that user's id to MemberIdListener
 * with the flag true. Rows are inflated in onCreateViewHolder, their views are bound through
 * ButterKnife in the holder, and they are filled in onBindViewHolder from the list. updateList
 * replaces that list as a whole.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrolor.R;
import com.valrolor.listener.MemberIdListener;
import com.valrolor.model.Response.blockedUsers.BlockedUsersItem;

import java.util.List;

public class AdapterBlockedUsers extends RecyclerView.Adapter<AdapterBlockedUsers.ViewHolder> {
    private Activity mContext;
    private List<BlockedUsersItem> list;
    private MemberIdListener listener;

    public AdapterBlockedUsers(Activity mContext, List<BlockedUsersItem> list, MemberIdListener listener) {
        this.mContext = mContext;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.adapter_blocked_users, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterBlockedUsers.ViewHolder holder, int i) {

        holder.tvUserName.setText(list.get(i).getName());
        holder.tvOrganisation.setText(list.get(i).getOrganization());

        // ic_user is shown while the image loads and also when the load fails, so the circle is
        // never left empty.
        Glide.with(mContext).load(list.get(i).getImage()).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_user).error(R.drawable.ic_user)).into(holder.imgUser);
        // The item is read from the current list at the position i this row was bound with, when
        // the tap happens.
        holder.tv_unblock.setOnClickListener(v -> listener.getMemberId(list.get(i).getUserId(), true));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user)
        ImageView imgUser;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_organisation)
        TextView tvOrganisation;
        @BindView(R.id.tv_unblock)
        TextView tv_unblock;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only the reference is swapped, so getItemCount and every rebind after notifyDataSetChanged
     * read the new list.
     */
    public void updateList(List<BlockedUsersItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
