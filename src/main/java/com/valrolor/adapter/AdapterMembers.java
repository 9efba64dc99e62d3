/*
 * Shows a list of members that can be picked with a check box. Each item's selected flag decides
 * the check state: binding copies the flag into the box, and a tap flips it and reports the
 * member's user id with the new state to the listener. All rows are redrawn 200 ms after each tap
 * so every box matches its item's flag again.
 */
package com.valrolor.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrolor.R;
import com.valrolor.listener.MemberIdListener;
import com.valrolor.model.Response.getMembers.DataItem;

import java.util.List;

public class AdapterMembers extends RecyclerView.Adapter<AdapterMembers.ViewHolder> {

    private Activity mContext;
    private List<DataItem> list;
    private MemberIdListener listener;

    public AdapterMembers(Activity mContext, List<DataItem> list, MemberIdListener listener) {
        this.mContext = mContext;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_members, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user);

        Glide.with(mContext).load(list.get(position).getImage()).apply(requestOptions).into(holder.imgUser);
        holder.tvUserName.setText(list.get(position).getName());
        // Both branches are needed because a recycled box still holds the previous item's state.
        if (list.get(position).isSelected()){
            holder.checkBox.setChecked(true);
        }else {
            holder.checkBox.setChecked(false);
        }

        // Example: tapping an unselected member calls the listener with its id and true, then
        // marks it selected; tapping it again clears the flag and reports false. The flag lives on
        // the list item, so it survives scrolling.
        holder.checkBox.setOnClickListener(view -> {
            if (list.get(position).isSelected()){
                list.get(position).setSelected(false);
                listener.getMemberId(list.get(position).getUserId(),false);
            }else {
                listener.getMemberId(list.get(position).getUserId(),true);
                list.get(position).setSelected(true);
            }
            new Handler().postDelayed(this::notifyDataSetChanged,200);

        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replacing the list also replaces the selection state, since that state is stored on the
     * items.
     */
    public void updateList(List<DataItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_user)
        ImageView imgUser;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.checkBox)
        CheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
