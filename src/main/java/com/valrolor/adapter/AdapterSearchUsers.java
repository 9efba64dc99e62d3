/*
 * Shows user search results as rows with a round avatar, a name and an organisation, each taken
 * from a DatasItem at the row's position. The ViewHolder gets its views through ButterKnife, which
 * uses the generated binding class. Tapping a row opens MyProfile with that user's id. updateList
 * swaps in a new result list and redraws every row.
 */
package com.valrolor.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrolor.R;
import com.valrolor.constants.BaseActivity;
import com.valrolor.model.Response.searchUsers.DatasItem;
import com.valrolor.profile_container.MyProfile;

import java.util.List;

/**
 * Holds the hosting Activity and the current result list; getItemCount and every bind read the
 * list field, so it must not be null.
 */
public class AdapterSearchUsers extends RecyclerView.Adapter<AdapterSearchUsers.ViewHolder> {
    private Activity mContext;
    private List<DatasItem> list;

    public AdapterSearchUsers(Activity mContext, List<DatasItem> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public AdapterSearchUsers.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_users, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterSearchUsers.ViewHolder holder, final int position) {

        // Glide loads the image URL cropped to a circle and shows ic_user while loading and when
        // loading fails, so a row never keeps a stale avatar.
        Glide.with(mContext).load(list.get(position).getImage())

                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.ic_user)
                        .error(R.drawable.ic_user))
                .into(holder.imgUser);
        holder.tvName.setText(list.get(position).getName());
        holder.tvOrganisation.setText(list.get(position).getOrganization());

        // The listener reads the position captured at bind time, which stays correct because
        // updateList rebinds every row. The Activity must be a BaseActivity, or the cast throws
        // ClassCastException on click.
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("userId", list.get(position).getUserId());
            ((BaseActivity) mContext).goToActivity(mContext, MyProfile.class, bundle);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference rather than copying items, then notifyDataSetChanged rebinds all
     * rows.
     */
    public void updateList(List<DatasItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user)
        ImageView imgUser;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_organisation)
        TextView tvOrganisation;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
