/*
 * Feeds a RecyclerView with one row per PostsItem of a post feed. For each row it inflates the
 * dashboard post layout and fills it from either the post itself or, for a repost, the parent
 * post, then wires every tap. Actions such as liking, following, sharing, reposting, pinning,
 * reporting, deleting and blocking are passed to the DashboardPostListener with the post's ids and
 * adapter position. Navigation goes through the hosting activity, which must be a BaseActivity
 * because it is cast to one. Posts picked for comments, reposting or editing are left in static
 * fields shared by every instance.
 */
package com.valrolor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrolor.R;
import com.valrolor.activities.ActivityChat;
import com.valrolor.activities.Comments;
import com.valrolor.activities.NewPost;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.LoggerUtil;
import com.valrolor.constants.BaseActivity;
import com.valrolor.model.Response.updatedAllPosts.PostsItem;
import com.valrolor.profile_container.MyProfile;
import com.valrolor.retrofit.DashboardPostListener;
import com.smarteist.autoimageslider.SliderView;

import java.util.List;

public class AdapterAllPosts extends RecyclerView.Adapter<AdapterAllPosts.ViewHolder> {

    /**
     * The hosting screen. It serves as the Glide and PreferencesManager context, the owner of
     * dialogs and popups, and the starter of activities.
     */
    private Activity mContext;
    DashboardPostListener listener;
    /**
     * Read by position on every bind and inside every click handler. updateList swaps the whole
     * list.
     */
    private List<PostsItem> list;
    /**
     * Holds the post last picked for comments or reposting. It is set just before Comments opens
     * with a null bundle, or before listener.rePost is called.
     */
    public static PostsItem postsItem=new PostsItem();
    /**
     * Holds the post the owner chose to edit. It is set before NewPost opens with toEdit true.
     */
    public static PostsItem postsItemEdit=new PostsItem();

    public AdapterAllPosts(Activity mContext, List<PostsItem> list,DashboardPostListener listener) {
        this.mContext = mContext;
        this.list =list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while the row still gets the
        // parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_dashboard_posts, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        // For a "repost" type (case-insensitive), the author, avatar, designation, text, images
        // and edited flag come from the parent post. Likes, comments, views, shares and reposts
        // come from the repost item itself.
        if (list.get(position).getPostType().equalsIgnoreCase("repost")) {
            // getColoredSpanned yields HTML-styled text, so the pieces are joined as markup and
            // rendered once with Html.fromHtml.
            String repostedBy = ((BaseActivity)mContext).getColoredSpanned("Reposted By ", "#7a8fa6");
            holder.tv_shared_by.setVisibility(View.VISIBLE);

            // The reposter shows as "You" when it is the signed-in user, otherwise by name. The
            // repost's own description, if any, follows on a new line, so an own repost with
            // "Nice" renders "Reposted By You<br>Nice".
            if (list.get(position).getUserId().equalsIgnoreCase(PreferencesManager.getInstance(mContext).getUserid())) {
                String userName;
                if (list.get(position).getDescription() == null) {

                    userName = ((BaseActivity)mContext).getColoredSpanned("<b>You" + "<br>", "#1b4576");
                } else {
                    userName = ((BaseActivity)mContext).getColoredSpanned("<b>You" + "<br>" + list.get(position).getDescription() + "</b>", "#1b4576");
                }

                holder.tv_shared_by.setText(Html.fromHtml(repostedBy + " " + userName));
            }else {
                String userName;
                if (list.get(position).getDescription() == null) {
                userName = ((BaseActivity) mContext).getColoredSpanned("<b>" + list.get(position).getUser(), "#1b4576");
                } else {

                    userName = ((BaseActivity) mContext).getColoredSpanned("<b>" + list.get(position).getUser() + "<br>" + list.get(position).getDescription() + "</b>", "#1b4576");
                }
                holder.tv_shared_by.setText(Html.fromHtml(repostedBy +" "+ userName));
            }

            // An edited flag of "0" hides the edited label; any other value shows it.
            if (list.get(position).getParentPost().getEdited().equalsIgnoreCase("0")){
                holder.tv_edited.setVisibility(View.GONE);
            }else {
                holder.tv_edited.setVisibility(View.VISIBLE);
            }

            Glide.with(mContext).load(list.get(position).getParentPost().getUserImage()).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_user).error(R.drawable.ic_user)).into(holder.imgUser);
            holder.tvUserName.setText(list.get(position).getParentPost().getUser());
            holder.tvPostTime.setText(list.get(position).getParentPost().getDuration()+" ago");
            // Appending "" turns each count into a String whatever its type, so setText receives
            // text.
            holder.tvLikes.setText(list.get(position).getLikes()+"");
            holder.tvComments.setText(list.get(position).getComments()+"");
            holder.tvUserPost.setText(list.get(position).getParentPost().getDesignation());
            holder.tv_view_count.setText(list.get(position).getViewCount());
            holder.tvShare.setText(list.get(position).getShares()+"");
            holder.tvRepost.setText(list.get(position).getReposts()+"");
            holder.tvPost.setText(Html.fromHtml(list.get(position).getParentPost().getDescription()));


            // The slider shows only when there are images and auto-cycles only with two or more.
            // With one image it stays still, and with none it is hidden so a reused row doesn't
            // keep an earlier slider.
            if (list.get(position).getParentPost().getImages().size()>0){
                holder.imageSlider.setVisibility(View.VISIBLE);
                AdapterSliderImages adapter = new AdapterSliderImages(mContext, list.get(position).getParentPost().getImages());
                holder.imageSlider.setSliderAdapter(adapter);
                if (list.get(position).getParentPost().getImages().size()>1) {
                    holder.imageSlider.startAutoCycle();
                }
            }else {
                holder.imageSlider.setVisibility(View.GONE);
            }

        } else {


            // Same slider rule as for reposts, but using the post's own images.
            if (list.get(position).getImages().size()>0){
                holder.imageSlider.setVisibility(View.VISIBLE);
                AdapterSliderImages adapter = new AdapterSliderImages(mContext, list.get(position).getImages());
                holder.imageSlider.setSliderAdapter(adapter);
                if (list.get(position).getImages().size()>1) {
                    holder.imageSlider.startAutoCycle();
                }
            }else {
                holder.imageSlider.setVisibility(View.GONE);
            }
            if (list.get(position).getEdited().equalsIgnoreCase("0")){
                holder.tv_edited.setVisibility(View.GONE);
            }else {
                holder.tv_edited.setVisibility(View.VISIBLE);
            }
            Glide.with(mContext).load(list.get(position).getUserImage()).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_user).error(R.drawable.ic_user)).into(holder.imgUser);
            holder.tvUserName.setText(list.get(position).getUser());
            holder.tvPostTime.setText(list.get(position).getDuration()+" ago");
            holder.tvLikes.setText(list.get(position).getLikes()+"");
            holder.tvComments.setText(list.get(position).getComments()+"");
            holder.tvUserPost.setText(list.get(position).getDesignation());
            holder.tv_view_count.setText(list.get(position).getViewCount());
            holder.tvShare.setText(list.get(position).getShares()+"");
            holder.tvRepost.setText(list.get(position).getReposts()+"");
            holder.tvPost.setText(Html.fromHtml(list.get(position).getDescription()));
            // Plain posts hide the "Reposted By" line that a reused repost row may have shown.
            holder.tv_shared_by.setVisibility(View.GONE);
        }

        // Opens the profile of the item's own userId, which for a repost is the reposter rather
        // than the original author.
        holder.tv_shared_by.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("userId", list.get(position).getUserId());
            ((BaseActivity) mContext).goToActivity(mContext, MyProfile.class, bundle);
        });

        // The label follows isIsFollowing. Just below, the button is hidden entirely on the
        // signed-in user's own posts.
        if(list.get(position).isIsFollowing()){
            holder.tvFollow.setText("Following");
        }else {
            holder.tvFollow.setText("+Follow");
        }

        if (list.get(position).getUserId().equalsIgnoreCase(PreferencesManager.getInstance(mContext).getUserid())) {
            holder.tvFollow.setVisibility(View.GONE);
        }else {
            holder.tvFollow.setVisibility(View.VISIBLE);
        }

        // The pin icon shows only on the user's own posts whose pinned flag is "1". Every other
        // row hides it.
        if (list.get(position).getUserId().equalsIgnoreCase(PreferencesManager.getInstance(mContext).getUserid())){
            if (list.get(position).getPinned().equalsIgnoreCase("1")) {
                holder.img_pin.setVisibility(View.VISIBLE);
            }else {
                holder.img_pin.setVisibility(View.GONE);
            }
        }else{
            holder.img_pin.setVisibility(View.GONE);
        }



        // A filled heart means liked and a blank heart not liked, drawn to the left of the count.
        if (list.get(position).isIsLiked()) {
            holder.tvLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart, 0, 0, 0);
        } else {
            holder.tvLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart_blank, 0, 0, 0);

        }

        // The tap requests the opposite of the current state: a liked post sends false and an
        // unliked one true. The current count and position are passed so the listener can update
        // this row.
        holder.tvLikes.setOnClickListener(view -> {
            if (list.get(position).isIsLiked()) {
                listener.likePost(list.get(position).getPostId(), list.get(position).getLikes(), false, position);
            } else {
                listener.likePost(list.get(position).getPostId(), list.get(position).getLikes(), true, position);
            }
        });

        // Same toggle rule as likes: a followed author sends false to unfollow, otherwise true.
        holder.tvFollow.setOnClickListener(view -> {
                if (list.get(position).isIsFollowing()) {
                    listener.followUser(list.get(position).getUserId(), false, position);
                } else {
                    listener.followUser(list.get(position).getUserId(), true, position);
                }
        });

        // Comments is opened without a bundle, so the post travels only through the static
        // postsItem.
        holder.tvComments.setOnClickListener(view -> {
            postsItem=list.get(position);
            ((BaseActivity) mContext).goToActivity(mContext, Comments.class,null);
        });

        holder.tvShare.setOnClickListener(view -> {
            listener.sharePost(list.get(position).getPostId(), list.get(position).getUserId());
        });
        // Reposting one's own repost sends its own id with false, and someone else's repost
        // targets the parent post id with true. A plain post is reposted by its own id with true.
        // The item is stored in postsItem first in every case.
        holder.tvRepost.setOnClickListener(view -> {
            if (list.get(position).getPostType().equalsIgnoreCase("repost")) {
                if (list.get(position).getUserId().equalsIgnoreCase(PreferencesManager.getInstance(mContext).getUserid())) {
                    postsItem=list.get(position);
                    listener.rePost(list.get(position).getPostId(), list.get(position).getUserId(), false);
                } else {
                    postsItem=list.get(position);
                    listener.rePost(list.get(position).getParentPost().getPostId(), list.get(position).getUserId(), true);
                }
            } else {
                postsItem=list.get(position);
                listener.rePost(list.get(position).getPostId(), list.get(position).getUserId(), true);
            }
        });

        // The line count is known once the text is laid out in its row.
        holder.tvPost.post(() -> {
            // More than five laid-out lines shows the toggle: six lines show it and five hide it.
            if (holder.tvPost.getLineCount() > 5) {
                holder.tv_show_more.setVisibility(View.VISIBLE);
            } else {
                holder.tv_show_more.setVisibility(View.GONE);
            }
        });


        // Tapping the post text opens the first link it contains
        if (holder.tvPost.getText().toString().contains("http")) {
            holder.tvPost.setOnClickListener(view -> {
                String link = "http" + holder.tvPost.getText().toString().split("http")[1].split(" ")[0];
                LoggerUtil.logItem(link);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(link));
                // startActivity throws when no app can open the link. The exception is caught and
                // ignored, so the tap simply does nothing.
                try {
                    mContext.startActivity(intent);
                } catch (Exception e) {
                }
            });
        } else {
            // A recycled row drops the listener that an earlier post's link set.
            holder.tvPost.setOnClickListener(null);
            holder.tvPost.setClickable(false);
        }

        holder.tv_show_more.setOnClickListener(view -> {
            // The toggle text follows the expanded state: collapsing restores "show more..." and
            // expanding shows "show less...".
            if (holder.tvPost.isExpanded()) {
                holder.tvPost.collapse();
                holder.tv_show_more.setText("show more...");
            } else {
                holder.tvPost.expand();
                holder.tv_show_more.setText("show less...");
            }
        });

        holder.tvUserName.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // Unlike the shared-by line, the name opens the original author's profile for a
            // repost.
            if (list.get(position).getPostType().equalsIgnoreCase("repost")) {
                bundle.putString("userId", list.get(position).getParentPost().getUserId());
            }else {
                bundle.putString("userId", list.get(position).getUserId());
            }
            ((BaseActivity) mContext).goToActivity(mContext, MyProfile.class, bundle);
        });

        // The avatar follows the same target rule as the user name.
        holder.imgUser.setOnClickListener(view -> {

            Bundle bundle = new Bundle();
            if (list.get(position).getPostType().equalsIgnoreCase("repost")) {
                bundle.putString("userId", list.get(position).getParentPost().getUserId());
            }else {
                bundle.putString("userId", list.get(position).getUserId());
            }
            ((BaseActivity) mContext).goToActivity(mContext, MyProfile.class, bundle);
        });

        holder.imgMoreOptions.setOnClickListener(view -> {
            // The popup is anchored to the options icon.
            PopupMenu popup = new PopupMenu(mContext, holder.imgMoreOptions);
            // Own posts of type "post" get the edit, pin and delete menu. Own posts of other types
            // skip the menu and call rePost with false directly. Other users' posts get the chat,
            // report and block menu.
            if (list.get(position).getUserId().equalsIgnoreCase(PreferencesManager.getInstance(mContext).getUserid())) {
                if (list.get(position).getPostType().equalsIgnoreCase("post")) {
                    popup.getMenuInflater().inflate(R.menu.menu_post_option_default_user, popup.getMenu());
                    popup.setOnMenuItemClickListener(item -> {
                        switch (item.getItemId()) {
                            case R.id.option1:
                                // The selected post is handed to NewPost through the static
                                // postsItemEdit, with toEdit true in the bundle.
                                postsItemEdit=list.get(position);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("toEdit",true);
                                ((BaseActivity) mContext).goToActivity(mContext, NewPost.class,bundle);
                                break;
                            case R.id.option2:
                                // Pinning toggles: a pinned flag of "1" sends "unpin", anything
                                // else sends "pin".
                                if (list.get(position).getPinned().equalsIgnoreCase("1")){
                                    listener.pinUnpinPost(list.get(position).getPostId(),list.get(position).getUserId(),"unpin",position);
                                }else {
                                    listener.pinUnpinPost(list.get(position).getPostId(),list.get(position).getUserId(),"pin",position);
                                }
                                break;
                            case R.id.option3:
                                // Deletion goes through a confirmation dialog first.
                                createDeleteDialog(mContext, position);
                                break;
                             default:
                                break;
                        }
                        return true;
                    });
                    popup.show();
                }else {
                    // For the user's own repost, tapping the options icon shows no menu and
                    // directly calls rePost with false.
                    postsItem=list.get(position);
                    listener.rePost(list.get(position).getPostId(), list.get(position).getUserId(), false);
                }
            } else {
                popup.getMenuInflater().inflate(R.menu.menu_post_option, popup.getMenu());
                popup.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()) {

                        case R.id.option2:
                            // Chat opens with the author's image, name and id, and Online false.
                            Bundle bundle = new Bundle();
                            bundle.putString("Image", list.get(position).getUserImage() );
                            bundle.putString("Name", list.get(position).getUser() );
                            bundle.putString("UserId", list.get(position).getUserId() );
                            bundle.putBoolean("Online", false );

                            ((BaseActivity) mContext).goToActivity(mContext, ActivityChat.class,bundle);                            break;
                        case R.id.option4:
                            createBlockDialog(mContext, position);
                            break;
                        case R.id.option3:
                            // A second popup lists report reasons on the same anchor. The title
                            // text of the chosen item is sent as the reason.
                            PopupMenu popupReason = new PopupMenu(mContext, holder.imgMoreOptions);
                            popupReason.getMenuInflater().inflate(R.menu.menu_report_type, popupReason.getMenu());
                            popupReason.setOnMenuItemClickListener(item1 -> {
                                listener.reportPost(list.get(position).getPostId(), list.get(position).getUserId(), item1.getTitle().toString());
                                return true;
                            });
                            popupReason.show();

                            break;
                        default:
                            break;
                    }
                    return true;
                });
                popup.show();
            }
        });

    }



    @Override
    public int getItemCount() {
        // One row per list entry.
        return list.size();
    }

    /**
     * Stores the given list reference rather than copying it. All rows are rebound because
     * notifyDataSetChanged reports no per-item changes.
     */
    public void updateList(List<PostsItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_pin)
        ImageView img_pin;
        @BindView(R.id.tv_show_more)
        TextView tv_show_more;
        @BindView(R.id.tv_shared_by)
        TextView tv_shared_by;
        @BindView(R.id.tv_view_count)
        TextView tv_view_count;
        @BindView(R.id.img_user)
        ImageView imgUser;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_edited)
        TextView tv_edited;
        @BindView(R.id.tv_user_post)
        TextView tvUserPost;
        @BindView(R.id.tv_post_time)
        TextView tvPostTime;
        @BindView(R.id.img_more_options)
        ImageView imgMoreOptions;
        @BindView(R.id.tv_post)
        ExpandableTextView tvPost;
        @BindView(R.id.imageSlider)
        SliderView imageSlider;
        @BindView(R.id.tv_post_heading)
        TextView tvPostHeading;
        @BindView(R.id.tv_likes)
        TextView tvLikes;
        @BindView(R.id.tv_comments)
        TextView tvComments;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.tv_repost)
        TextView tvRepost;
        @BindView(R.id.tv_follow)
        TextView tvFollow;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding here sets every field before onBindViewHolder reads it, and a missing id
            // fails when the row is created.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Cancel, or a tap outside since the dialog is cancelable, only dismisses it. Yes dismisses it
     * and then passes the post id, author id and the PostsItem itself to deletePost.
     */
    public void createDeleteDialog(Context context, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Delete Post");
        builder.setMessage("Do you really want to delete this post?");
        builder.setCancelable(true);

        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.setPositiveButton("Yes", (dialog, which) -> {
            dialog.cancel();
            listener.deletePost(list.get(position).getPostId(), list.get(position).getUserId(),list.get(position));
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Follows the same pattern as the delete dialog. Yes asks the listener to block the post's
     * author with the action "block".
     */
    public void createBlockDialog(Context context, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Block User");
        builder.setMessage("Do you really want to block this User?");
        builder.setCancelable(true);

        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.setPositiveButton("Yes", (dialog, which) -> {
            dialog.cancel();
            listener.blockUser(list.get(position).getUserId(), "block");
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
