/*
 * Lists notifications with their text and time, and opens the matching screen on tap. A
 * notification of type post sets a static post id on SplashActivity and then starts SinglePost
 * with no extras, so the id travels only through that shared field. Any other type opens the
 * profile of the user given by the activist id. The hosting activity must be a BaseActivity for
 * the tap cast to succeed.
 */
package com.valrolor.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codesgood.views.JustifiedTextView;
import com.valrolor.R;
import com.valrolor.activities.SinglePost;
import com.valrolor.activities.SplashActivity;
import com.valrolor.constants.BaseActivity;
import com.valrolor.model.Response.notifications.DataItem;
import com.valrolor.profile_container.MyProfile;

import java.util.List;

public class AdapterNotifications extends RecyclerView.Adapter<AdapterNotifications.ViewHolder> {

    private Activity mContext;
    private List<DataItem> list;

    public AdapterNotifications(Activity mContext, List<DataItem> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notification, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The time is shown as the raw added-on string, with no formatting.
        holder.tvNotMsg.setText(list.get(position).getNotificationText());
        holder.tvNotTime.setText(list.get(position).getAddedOn());

        // Post notifications open the post, all others open the sender's profile
        holder.itemView.setOnClickListener(view -> {
            // The type check ignores case, so post and POST both open the post.
            if (list.get(position).getType().equalsIgnoreCase("post")) {
                SplashActivity.postId = list.get(position).getPostId();
                ((BaseActivity) mContext).goToActivity(mContext, SinglePost.class, null);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("userId", list.get(position).getActivistId());
                ((BaseActivity) mContext).goToActivity(mContext, MyProfile.class, bundle);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Swaps in the new list and redraws every row.
     */
    public void updateList(List<DataItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_not_msg)
        JustifiedTextView tvNotMsg;
        @BindView(R.id.tv_not_time)
        TextView tvNotTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
