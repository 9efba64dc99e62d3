/*
 * Shows a group chat as a list in which each row is either a sent or a received bubble, and either
 * text or an image loaded from the message string. A row counts as sent when its sender matches
 * the stored user id. The message list is shared by the binding code and the row tap handler, so
 * replacing it through updateList also changes what taps act on. Tapping one's own deletable
 * message opens a confirmation dialog whose Delete button passes the message id to the listener,
 * and images can also be opened full screen. The adapter removes no row itself; the listener's
 * owner must update the list.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valrolor.R;
import com.valrolor.app.PreferencesManager;
import com.valrolor.listener.DeleteMessageListener;
import com.valrolor.socket.groupMessages.MessagesItemGroup;
import com.jsibbold.zoomage.ZoomageView;

import java.util.List;

public class AdapterGroupChat extends RecyclerView.Adapter<AdapterGroupChat.CityViewHolder> {
    /**
     * Messages in display order; held by reference, so changes the caller makes to the same list
     * show up after a refresh.
     */
    List<MessagesItemGroup> models;
    Context context;
    /**
     * Receives the id of a message the user confirmed for deletion.
     */
    DeleteMessageListener listener;

    public AdapterGroupChat(Context context, List<MessagesItemGroup> models, DeleteMessageListener listener) {
        this.context = context;
        this.models = models;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AdapterGroupChat.CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One row layout holds both the send and the receive halves; binding hides one of them for
        // each message.
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_group_chat,parent, false);

        return new AdapterGroupChat.CityViewHolder(v);
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {


        public CityViewHolder(View itemView) {
            super(itemView);
            // Fills the view fields declared below; it must run before the click handler or
            // onBindViewHolder reads them.
            ButterKnife.bind(this,itemView);

            itemView.setOnClickListener(view -> {
                // A row tapped while the list changes has no position yet.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                // Image rows: one's own deletable image offers both delete and open, and any other
                // image opens straight to full screen. Text rows react only when they are one's
                // own and deletable, with a delete prompt. For example, a text message from
                // another member does nothing on tap, while an image from them opens full screen.
                if (models.get(getAdapterPosition()).getMessageType().equalsIgnoreCase("image")){
                    if (models.get(getAdapterPosition()).getMessageBy().equalsIgnoreCase(PreferencesManager.getInstance(context).getUserid())){
                        if (models.get(getAdapterPosition()).isDeletable()){
                            AdapterGroupChat.this.createImageDeleteDialog(context, "Delete/Open Message", "Do you want to delete/open this message?",
                                    models.get(getAdapterPosition()).getMessage(),models.get(getAdapterPosition()).getMessageId());
                        }else {
                            openImageDialog(models.get(getAdapterPosition()).getMessage());
                        }
                    }else {
                        openImageDialog(models.get(getAdapterPosition()).getMessage());
                    }
                }else {
                    if (models.get(getAdapterPosition()).getMessageBy().equalsIgnoreCase(PreferencesManager.getInstance(context).getUserid())){
                        if (models.get(getAdapterPosition()).isDeletable()){
                            createDeleteDialog(context, "Delete Message", "Do you want to delete this message?",models.get(getAdapterPosition()).getMessageId());
                        }
                    }
                }
            });
        }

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
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.lv_send)
        LinearLayout lvSend;
        @BindView(R.id.img_rec)
        ImageView imgRec;
        @BindView(R.id.img_send)
        ImageView imgSend;
    }
    /**
     * Swaps in a new list and redraws every row; the tap handler reads the new list from then on.
     */
    public void updateList(List<MessagesItemGroup> list){
        models=list;
        notifyDataSetChanged();
    }

    public void refreshList(){
        // Redraws all rows after 100 ms on the looper of the thread that calls this, so it must be
        // called from a looper thread such as the main thread.
        new Handler().postDelayed(() -> notifyDataSetChanged(),100);

    }

    @Override
    public void onBindViewHolder(@NonNull AdapterGroupChat.CityViewHolder holder, int position) {

        // The sender check ignores case, so an id that differs from the stored user id only in
        // letter case still counts as one's own message.
        if (models.get(position).getMessageBy().equalsIgnoreCase(PreferencesManager.getInstance(context).getUserid())){
            holder.lvReceive.setVisibility(View.GONE);
            holder.lvSend.setVisibility(View.VISIBLE);
            // The text is set even for image messages, where this text view is then hidden.
            holder.tvSend.setText(models.get(position).getMessage());
            holder.tvSendTime.setText(models.get(position).getMessageTime());
            // Visibility is set in both branches because a recycled row keeps the state of the
            // message it showed before.
            if (models.get(position).getMessageType().equalsIgnoreCase("image")){
                holder.tvSend.setVisibility(View.GONE);
                holder.imgSend.setVisibility(View.VISIBLE);

                // For image messages the message string is the source that Glide loads.
                Glide.with(context).load(models.get(position).getMessage()).into(holder.imgSend);
            }else {
                holder.tvSend.setVisibility(View.VISIBLE);
                holder.imgSend.setVisibility(View.GONE);
            }
        }else {
            holder.lvSend.setVisibility(View.GONE);
            holder.lvReceive.setVisibility(View.VISIBLE);
            holder.tvReceive.setText(models.get(position).getMessage());
            holder.tvRecTime.setText(models.get(position).getMessageTime());
            // Only received messages show the sender's name.
            holder.tv_name.setText(models.get(position).getMessageByName());
            if (models.get(position).getMessageType().equalsIgnoreCase("image")){
                holder.tvReceive.setVisibility(View.GONE);
                holder.imgRec.setVisibility(View.VISIBLE);

                Glide.with(context).load(models.get(position).getMessage()).into(holder.imgRec);
            }else {
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.imgRec.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
    private void openImageDialog(String imageUrl) {
        // Full-screen dialog with no title bar that shows one image in a zoomable view.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_full_image);
        ZoomageView myZoomageView = dialog.findViewById(R.id.myZoomageView);

        Glide.with(context).load(imageUrl).into(myZoomageView);


        // These override the earlier setCanceledOnTouchOutside(false), so both back and an outside
        // touch close the dialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Asks for confirmation and passes the id to the listener only on Delete; Cancel or dismissing
     * does nothing more. The message is parsed as HTML, so any markup in it is rendered.
     */
    public void createDeleteDialog(Context context, String title, String message,String id) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(Html.fromHtml(message));

        dialogBuilder.setCancelable(true);
        dialogBuilder.setNegativeButton("Cancel", (dialog, which) -> {
            dialog.cancel();
        });
        dialogBuilder.setPositiveButton("Delete", (dialog, which) -> {
            dialog.cancel();
            listener.deleteMessage(id);
        });

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Works like createDeleteDialog, but the negative button opens the image full screen instead
     * of cancelling, so the dialog offers Open Image and Delete.
     */
    public void createImageDeleteDialog(Context context, String title, String message,String image,String id) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(Html.fromHtml(message));

        dialogBuilder.setCancelable(true);
        dialogBuilder.setNegativeButton("Open Image", (dialog, which) -> {
            dialog.cancel();
           openImageDialog(image);
        });
        dialogBuilder.setPositiveButton("Delete", (dialog, which) -> {
            dialog.cancel();
            listener.deleteMessage(id);
        });

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }
}
