/*
 * Shows one conversation as a RecyclerView list. Each row shows either the sent or the received
 * bubble, chosen by comparing the message's author id with the stored user id. Image messages load
 * their picture from the message text instead of showing that text. Tapping a row opens a
 * full-screen zoomable image, a delete prompt, or a combined delete/open prompt, depending on
 * message type, authorship and isDeletable. A confirmed delete reaches DeleteMessageListener with
 * the message id.
 */
package com.valrolor.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valrolor.R;
import com.valrolor.app.PreferencesManager;
import com.valrolor.listener.DeleteMessageListener;
import com.valrolor.socket.chatUsers.MessagesItem;
import com.jsibbold.zoomage.ZoomageView;

import java.util.List;

public class AdapterChat extends RecyclerView.Adapter<AdapterChat.CityViewHolder> {
    Context context;
    /**
     * Both onBindViewHolder and the row click handlers read this list, so after updateList later
     * taps act on the new list.
     */
    List<MessagesItem> models;
    DeleteMessageListener listener;

    public AdapterChat(Context context, List<MessagesItem> models, DeleteMessageListener listener) {
        this.context = context;
        this.models = models;
        this.listener = listener;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_chat, parent, false);
        return new CityViewHolder(itemView);
    }

    public void updateList(List<MessagesItem> list) {
        this.models = list;
        notifyDataSetChanged();
    }

    public void refreshList() {
        // Posts the full redraw 100 ms later. A Handler built with no argument uses the calling
        // thread's Looper and throws if that thread has none.
        new Handler().postDelayed(() -> notifyDataSetChanged(), 100);
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {

        // An author id equal to the stored user id, ignoring case, selects the send side, and any
        // other id selects the receive side. getMessageBy must not be null here.
        if (models.get(position).getMessageBy().equalsIgnoreCase(PreferencesManager.getInstance(context).getUserid())) {
            //send
            holder.lvReceive.setVisibility(View.GONE);
            // Both containers are set on every bind because rows are recycled, and a row last used
            // for a received message would otherwise still show it.
            holder.lvSend.setVisibility(View.VISIBLE);
            holder.tvSend.setText(models.get(position).getLastMessage());
            holder.tvSendTime.setText(models.get(position).getLastMessageTime());
            // For image messages getLastMessage holds the image address, so the text bubble is
            // hidden and Glide loads that address. Otherwise the text is shown and the image
            // hidden, set explicitly for the same recycling reason.
            if (models.get(position).getMessageType().equalsIgnoreCase("image")) {
                holder.tvSend.setVisibility(View.GONE);
                holder.imgSend.setVisibility(View.VISIBLE);
                Glide.with(context).load(models.get(position).getLastMessage()).into(holder.imgSend);
            } else {
                holder.tvSend.setVisibility(View.VISIBLE);
                holder.imgSend.setVisibility(View.GONE);
            }

            // Seen status "1" puts a double tick right of the time, and any other non-null value
            // puts a single tick there. Nothing is set when the status is null.
            if (models.get(position).getSeenStatus() != null) {
                if (models.get(position).getSeenStatus().equalsIgnoreCase("1")) {
                    holder.tvSendTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_double_tick, 0);
                } else {
                    holder.tvSendTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_single_tick, 0);
                }
            }

        } else {
            //receive
            holder.lvSend.setVisibility(View.GONE);
            holder.lvReceive.setVisibility(View.VISIBLE);
            holder.tvReceive.setText(models.get(position).getLastMessage());
            holder.tvRecTime.setText(models.get(position).getLastMessageTime());
            if (models.get(position).getMessageType().equalsIgnoreCase("image")) {
                holder.tvReceive.setVisibility(View.GONE);
                holder.imgRec.setVisibility(View.VISIBLE);
                Glide.with(context).load(models.get(position).getLastMessage()).into(holder.imgRec);
            } else {
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.imgRec.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return models.size();
    }


    /**
     * Its constructor also installs the row click handler. That handler reads the adapter's
     * current list at the row's adapter position at tap time, not at bind time.
     */
    public class CityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_receive)
        TextView tvReceive;
        @BindView(R.id.tv_rec_time)
        TextView tvRecTime;
        @BindView(R.id.lv_receive)
        LinearLayout lvReceive;
        @BindView(R.id.tv_send)
        TextView tvSend;
        @BindView(R.id.tv_send_time)
        TextView tvSendTime;
        @BindView(R.id.lv_send)
        LinearLayout lvSend;
        @BindView(R.id.img_rec)
        ImageView imgRec;
        @BindView(R.id.img_send)
        ImageView imgSend;

        public CityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // A row tapped while the list changes has no position yet.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                {

                    // On an image, your own deletable message gets the delete/open prompt, and
                    // every other image just opens full screen. On text, only your own deletable
                    // messages get the delete prompt, and other taps do nothing.
                    if (models.get(getAdapterPosition()).getMessageType().equalsIgnoreCase("image")) {
                        //if you clicking on image in this case

                        if (models.get(getAdapterPosition()).getMessageBy().equalsIgnoreCase(PreferencesManager.getInstance(context).getUserid())) {
                            //your send message and can be deletable in this case

                            if (models.get(getAdapterPosition()).isDeletable()) {

                                // The image address and message id are taken now and captured by
                                // the prompt's buttons, so they act on this message even if the
                                // list changes while it is open.
                                createImageDeleteDialog(context,    //context
                                        "Delete/Open Message",      //Title
                                        "Do you want to delete/open this message?", //Message
                                        models.get(getAdapterPosition()).getLastMessage(),
                                        models.get(getAdapterPosition()).getMessageId());

                            } else {

                                //your sent message that can't be deleted,
                                // so you can only open that image
                                openImageDialog(models.get(getAdapterPosition()).getLastMessage());

                            }

                        } else {
                            //if your receiving message then here you can not delete this just open image
                            openImageDialog(models.get(getAdapterPosition()).getLastMessage());
                        }

                    } else {
                        //not clicking on image in this case
                        if (models.get(getAdapterPosition()).getMessageBy().equalsIgnoreCase(PreferencesManager.getInstance(context).getUserid())) {
                            //your send message and can be deletable in this case

                            if (models.get(getAdapterPosition()).isDeletable()) {

                                createDeleteDialog(context,    //context
                                        "Delete Message",      //Title
                                        "Do you want to delete this message?", //Message
                                        models.get(getAdapterPosition()).getMessageId());   //message_id


                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * The later setCancelable(true) and setCanceledOnTouchOutside(true) override the first false,
     * so back and an outside touch both close the full-screen zoomable image.
     */
    private void openImageDialog(String imageUrl) {

        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCanceledOnTouchOutside(false);
        // Window features must be requested before setContentView adds content, because Android
        // throws if the order is reversed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_full_image);
        ZoomageView zoomImage = dialog.findViewById(R.id.myZoomageView);
        Glide.with(context).load(imageUrl).into(zoomImage);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * Only the Delete button calls listener.deleteMessage with messageId. Cancel, back or an
     * outside tap just close the prompt. The message text is parsed as HTML, so markup in it is
     * rendered.
     */
    public void createDeleteDialog(Context context, String title, String message, String messageId) {
        AlertDialog.Builder myAlert = new AlertDialog.Builder(context);
        myAlert.setTitle(title);
        myAlert.setMessage(Html.fromHtml(message));
        myAlert.setCancelable(true);
        myAlert.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        myAlert.setPositiveButton("Delete", (dialog, which) -> {
            dialog.cancel();
            listener.deleteMessage(messageId);
        });
        AlertDialog alert = myAlert.create();
        alert.show();
    }


    /**
     * Same prompt, except that the negative button closes it and then opens the image full screen
     * instead of only cancelling.
     */
    public void createImageDeleteDialog(Context context, String title, String message, String imageUrl, String messageId) {
        AlertDialog.Builder myAlert = new AlertDialog.Builder(context);
        myAlert.setTitle(title);
        myAlert.setMessage(Html.fromHtml(message));
        myAlert.setCancelable(true);
        myAlert.setNegativeButton("Open Image", (dialog, which) -> {
            dialog.cancel();
            openImageDialog(imageUrl);

        });
        myAlert.setPositiveButton("Delete", (dialog, which) -> {
            dialog.cancel();
            listener.deleteMessage(messageId);
        });
        AlertDialog alert = myAlert.create();
        alert.show();
    }
}
