/*
 * Shows the accounts the user follows as network rows, using the same layout and holder fields as
 * the followers list. Each bind sets avatar, name and organization, labels the follow button from
 * isIsFollowing and shows the follows-you badge from isIsFollower. Button taps report the user id,
 * the opposite of isIsFollowing and the row position to the DashboardPostListener. Row taps open
 * MyProfile through the hosting Activity, which must be a BaseActivity.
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
import com.valrolor.app.PreferencesManager;
import com.valrolor.constants.BaseActivity;
import com.valrolor.model.Response.getFollowing.FollowingItem;
import com.valrolor.profile_container.MyProfile;
import com.valrolor.retrofit.DashboardPostListener;

import java.util.List;

public class AdapterFollowing extends RecyclerView.Adapter<AdapterFollowing.ViewHolder> {

    private List<FollowingItem> list;
    private Activity mContext;
    DashboardPostListener listener;

    public AdapterFollowing(Activity ctx, List<FollowingItem> list, DashboardPostListener followListener) {
        this.list = list;
        this.mContext = ctx;
        this.listener = followListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_network, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Loads the avatar circle-cropped; ic_user shows during loading and on failure.
        Glide.with(mContext)
                .load(list.get(position).getImage())
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_user).error(R.drawable.ic_user))
                .into(holder.imgUser);

        holder.tvUserName.setText(list.get(position).getName());
        holder.tvUserPost.setText(list.get(position).getOrganization());

        // The label and the click action both read isIsFollowing, so a "Following" button sends
        // false (unfollow) and a "+ Follow" button sends true.
        if (list.get(position).isIsFollowing()) {
            holder.tvFollow.setText("Following");
        } else {
            holder.tvFollow.setText("+ Follow");
        }

        // The mutual count is hidden on every bind, since recycled rows keep whatever visibility
        // they had before.
        holder.tvNumberMutual.setVisibility(View.GONE);

        if (list.get(position).isIsFollower()) {
            holder.tv_follows.setVisibility(View.VISIBLE);
        } else
            holder.tv_follows.setVisibility(View.GONE);


        // On the signed-in user's own row (ids compared without regard to case) the button is
        // hidden; other rows set it visible again, so a recycled holder that was hidden shows it
        // once more.
        if (list.get(position).getUserId().equalsIgnoreCase(PreferencesManager.getInstance(mContext).getUserid())) {
            holder.tvFollow.setVisibility(View.GONE);
        } else {
            holder.tvFollow.setVisibility(View.VISIBLE);
        }

        // The position is the one captured at bind time; if the list changes without a rebind, the
        // tap reads whichever item now sits at that index.
        holder.tvFollow.setOnClickListener(view -> {
            if (list.get(position).isIsFollowing()) {
                listener.followUser(list.get(position).getUserId(), false, position);
            } else {
                listener.followUser(list.get(position).getUserId(), true, position);
            }

        });

        // Opens MyProfile with the row's user id under the key "userId".
        holder.itemView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("userId", list.get(position).getUserId());
            ((BaseActivity) mContext).goToActivity(mContext, MyProfile.class, bundle);
        });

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
        @BindView(R.id.tv_user_post)
        TextView tvUserPost;
        @BindView(R.id.tv_number_mutual)
        TextView tvNumberMutual;
        @BindView(R.id.tv_follow)
        TextView tvFollow;
        @BindView(R.id.tv_follows)
        TextView tv_follows;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Swaps in the new list reference, without copying it, and redraws every row.
     */
    public void updateList(List<FollowingItem> listNew) {
        list = listNew;
        notifyDataSetChanged();
    }
}
