/*
 * Shows a list of comment items in a RecyclerView. onCreateViewHolder inflates a row, ViewHolder
 * binds its views through ButterKnife, and onBindViewHolder fills the avatar, name, time and text
 * from the item at that position. Tapping the avatar opens MyProfile for the commenter's user id.
 * The list is held by reference, so updateList swaps it and redraws every row.
 */
package com.valrolor.adapter;

import android.app.Activity;
import android.os.Bundle;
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
import com.codesgood.views.JustifiedTextView;
import com.valrolor.R;
import com.valrolor.constants.BaseActivity;
import com.valrolor.model.Response.comments.CommentsItem;
import com.valrolor.profile_container.MyProfile;

import java.util.List;

public class AdapterComments extends RecyclerView.Adapter<AdapterComments.ViewHolder> {

    /**
     * Used for Glide and for navigation. It must be a BaseActivity, because the avatar tap casts
     * it to one.
     */
    private Activity mContext;
    private List<CommentsItem> list;

    public AdapterComments(Activity mContext, List<CommentsItem> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public AdapterComments.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_comments, parent, false);
        return new AdapterComments.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterComments.ViewHolder holder, int position) {

        // The avatar is cropped to a circle. ic_user shows while the image loads and also replaces
        // a failed load.
        Glide.with(mContext).load(list.get(position).getUserImg())
                .apply(RequestOptions
                        .circleCropTransform()
                        .placeholder(R.drawable.ic_user)
                        .error(R.drawable.ic_user))
                .into(holder.imgUser);
        holder.tvUserName.setText(list.get(position).getPostedBy());
        // The duration is shown with " ago" appended, so a value of "5 min" reads "5 min ago".
        holder.tvPostTime.setText(list.get(position).getDuration() + " ago");
        holder.tvUserComment.setText(list.get(position).getComment());

        holder.imgUser.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The profile screen receives the commenter's id under the "userId" key.
            bundle.putString("userId", list.get(position).getUserId());
            ((BaseActivity) mContext).goToActivity(mContext, MyProfile.class, bundle);
        });

    }

    @Override
    public int getItemCount() {
        // Reads the current list, so the count reflects the latest updateList call.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user)
        ImageView imgUser;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_comment)
        JustifiedTextView tvUserComment;
        @BindView(R.id.tv_post_time)
        TextView tvPostTime;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the passed list without copying it, then rebinds all rows at once, so no per-item
     * change animations run.
     */
    public void updateList( List<CommentsItem> list ){
        this.list = list;
        notifyDataSetChanged();
    }
}
