/*
 * Lists chat conversations. Each row shows the partner's photo and name, the last message time, an
 * online dot, an unread-count badge and a preview of the last message. For messages the current
 * user sent, it also shows a single or double tick for seen status. All values come from the
 * MessagesItem at the row position, and tapping a row hands that item to
 * OpenChatListener.openChat. updateList swaps the list and redraws all rows.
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
import com.codesgood.views.JustifiedTextView;
import com.valrolor.R;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.LoggerUtil;
import com.valrolor.listener.OpenChatListener;
import com.valrolor.socket.chatUsers.MessagesItem;

import java.util.List;

public class AdapterChatUsers extends RecyclerView.Adapter<AdapterChatUsers.ViewHolder> {
    private Activity mContext;
    private List<MessagesItem> list;
    private OpenChatListener listener;

    public AdapterChatUsers(Activity mContext, List<MessagesItem> list, OpenChatListener listener) {
        this.mContext = mContext;
        this.list = list;
        this.listener = listener;

        // Logs the list given at construction. Lists passed later through updateList are not
        // logged here.
        LoggerUtil.logItem(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.adapter_messages, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterChatUsers.ViewHolder holder, int i) {

        Glide.with(mContext).load(list.get(i).getProfileImage()).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_user).error(R.drawable.ic_user)).into(holder.imgUser);
        holder.tvUserName.setText(list.get(i).getUsername());

        // Only a non-null, non-empty time replaces the time text.
        if (list.get(i).getLastMessageTime() != null && list.get(i).getLastMessageTime().length() > 0) {
            holder.tvMsgTime.setText(list.get(i).getLastMessageTime());
        }

        if (list.get(i).isOnlineStatus()) {
            holder.imgOnline.setVisibility(View.VISIBLE);
        } else {
            holder.imgOnline.setVisibility(View.GONE);
        }

        // A count of 0 hides the badge. Any other value, for example 3, shows it with the text "3"
        // set just below.
        if (list.get(i).getUnreadCount() == 0) {
            holder.tvUnreadCount.setVisibility(View.GONE);
        } else {
            holder.tvUnreadCount.setVisibility(View.VISIBLE);
        }

        holder.tvUnreadCount.setText(String.valueOf(list.get(i).getUnreadCount()));

        // A null author skips the ticks. The current user's own messages get a double tick before
        // the preview for seen status "1" and a single tick for other non-null statuses, while
        // other authors' messages have every tick removed.
        if (list.get(i).getMessageBy() != null) {
            if (list.get(i).getMessageBy().equalsIgnoreCase(PreferencesManager.getInstance(mContext).getUserid())) {
                if (list.get(i).getSeenStatus() != null) {
                    if (list.get(i).getSeenStatus().equalsIgnoreCase("1")) {
                        holder.tvUserMsg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_double_tick, 0, 0, 0);
                    } else {
                        holder.tvUserMsg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_single_tick, 0, 0, 0);
                    }
                }
            } else {
                holder.tvUserMsg.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        // A time text containing the word "Invalid" hides the time view, and any other non-null
        // time shows it.
        if (list.get(i).getLastMessageTime() != null) {
            if (list.get(i).getLastMessageTime().contains("Invalid")) {
                holder.tvMsgTime.setVisibility(View.GONE);
            } else {
                holder.tvMsgTime.setVisibility(View.VISIBLE);
            }
        }

        if (list.get(i).getMessageType() != null) {
            // Image messages show the fixed word "Image", because their last message holds the
            // image address rather than readable text.
            if (list.get(i).getMessageType().equalsIgnoreCase("image")) {
                holder.tvUserMsg.setText("Image");
            } else {
                holder.tvUserMsg.setText(list.get(i).getLastMessage());
            }
        } else {
            // A recycled row must not keep another chat's preview.
            holder.tvUserMsg.setText("");
        }

        // The item is fetched at tap time from whichever list is current, at the position i this
        // row was bound with.
        holder.itemView.setOnClickListener(v -> listener.openChat(list.get(i)));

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
        @BindView(R.id.tv_user_msg)
        JustifiedTextView tvUserMsg;
        @BindView(R.id.tv_unread_count)
        TextView tvUnreadCount;
        @BindView(R.id.tv_msg_time)
        TextView tvMsgTime;
        @BindView(R.id.img_online)
        ImageView imgOnline;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only the reference changes, and notifyDataSetChanged then rebinds every visible row from the
     * new list.
     */
    public void updateList(List<MessagesItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

}
