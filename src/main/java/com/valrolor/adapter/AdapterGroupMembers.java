/*
 * Lists a group's members with a round avatar, name and organization. An admin viewer also gets a
 * remove action on every member except themselves. Tapping a row opens that member's profile
 * through the hosting activity, which must be a BaseActivity for the cast to succeed. Tapping
 * remove passes the member's user id to the listener with false, and the listener's owner carries
 * out the removal.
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
import com.valrolor.listener.MemberIdListener;
import com.valrolor.model.Response.groupInfo.MembersItem;
import com.valrolor.profile_container.MyProfile;

import java.util.List;

public class AdapterGroupMembers extends RecyclerView.Adapter<AdapterGroupMembers.ViewHolder> {

    private Activity mContext;
    private List<MembersItem> list;
    private MemberIdListener listener;
    /**
     * Set at construction and not changed by updateList; decides whether the remove action can
     * appear.
     */
    private boolean isAdmin;

    public AdapterGroupMembers(Activity mContext, List<MembersItem> list, MemberIdListener listener,boolean isAdmin) {
        this.mContext = mContext;
        this.list = list;
        this.listener = listener;
        this.isAdmin = isAdmin;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_grp_members, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Circle-cropped avatar that shows the user icon while loading and when the image fails to
        // load.
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user);

        Glide.with(mContext).load(list.get(position).getImage()).apply(requestOptions).into(holder.imgUser);

        holder.tvUserName.setText(list.get(position).getName());
        holder.tv_org_hash.setText(list.get(position).getOrganization());

        // Only admins may remove members, and never themselves
        if (isAdmin){
            // The id match ignores case, so the viewer's own row hides remove even if the letter
            // case differs.
            if (list.get(position).getUserId().equalsIgnoreCase(PreferencesManager.getInstance(mContext).getUserid())) {
                holder.tv_remove.setVisibility(View.GONE);
            }else {
                holder.tv_remove.setVisibility(View.VISIBLE);
            }
        }else {
            holder.tv_remove.setVisibility(View.GONE);
        }


        // The profile screen receives the member's id under the key userId.
        holder.itemView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("userId", list.get(position).getUserId());
            ((BaseActivity) mContext).goToActivity(mContext, MyProfile.class, bundle);
        });

        // The false flag matches what AdapterMembers passes when a member is unselected.
        holder.tv_remove.setOnClickListener(view -> listener.getMemberId(list.get(position).getUserId(), false));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list and redraws all rows; the admin flag stays as it was set.
     */
    public void updateList(List<MembersItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_user)
        ImageView imgUser;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_org_hash)
        TextView tv_org_hash;
        @BindView(R.id.tv_remove)
        TextView tv_remove;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
