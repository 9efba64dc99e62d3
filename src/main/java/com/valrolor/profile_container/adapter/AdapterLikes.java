/*
 * Binds liked-post items to post_list rows without any click handling. A repost takes its body
 * (title, duration with " ago", HTML description, first image) from the parent post. Its header
 * combines a coloured "Reposted By" prefix with the reposter's name, or "You" when the item's user
 * id equals the id stored in PreferencesManager, plus the reposter's own description when there is
 * one. A post that is not a repost is filled from the item itself and its header is hidden.
 */
package com.valrolor.profile_container.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valrolor.R;
import com.valrolor.app.PreferencesManager;
import com.valrolor.constants.BaseActivity;
import com.valrolor.model.Response.NewMainProfile.LikedPostsItem;

import java.util.List;

public class AdapterLikes extends RecyclerView.Adapter<AdapterLikes.PostViewHolder> {

    Context context;
    /**
     * The list is stored by reference and is not copied, so later edits by its owner are visible
     * at the next bind.
     */
    List<LikedPostsItem> models ;

    public AdapterLikes(Context context, List<LikedPostsItem> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public PostViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Inflates a fresh post_list row for each holder; binding fills it afterwards.
        View currentitemview = LayoutInflater.from(context).inflate(R.layout.post_list, null);
        return new PostViewHolder(currentitemview);
    }

    @Override
    public void onBindViewHolder(@NonNull PostViewHolder holder, int position) {

        // The post type, compared without case, picks either the parent post or the item itself as
        // the content source.
        if (models.get(position).getPostType().equalsIgnoreCase("repost")){
            // Binding a repost row requires a BaseActivity context because of this cast.
            String reposter = ((BaseActivity) context).getColoredSpanned("Reposted By ", "#7a8fa6");
            holder.tv_reposted.setVisibility(View.VISIBLE);

            // The reposter's user id, not the parent's, is compared with the stored user id.
            if (models.get(position).getUserId().equalsIgnoreCase(PreferencesManager.getInstance(context).getUserid())){
                String user;
                // Without a description the span holds just the name. With one, name N and
                // description D give "<b>N<br>D</b>".
                if (models.get(position).getDescription() == null){
                    user = ((BaseActivity) context).getColoredSpanned("<b>You<br>", "#1b4576");
                }else {
                    user = ((BaseActivity) context).getColoredSpanned("<b>You<br>"+models.get(position).getDescription()+"</b>", "#1b4576");
                }
                // Both spans are joined by a space and passed through Html.fromHtml, so the
                // rendered result follows any tags in the data.
                holder.tv_reposted.setText(Html.fromHtml(reposter+" "+user));
            }else {
                String user;
                if (models.get(position).getDescription() == null){
                    user = ((BaseActivity) context).getColoredSpanned("<b>"+models.get(position).getUser(), "#1b4576");
                }else {
                    user = ((BaseActivity) context).getColoredSpanned("<b>"+models.get(position).getUser()+"<br>"+models.get(position).getDescription()+"</b>", "#1b4576");
                }
                holder.tv_reposted.setText(Html.fromHtml(reposter+" "+user));
            }

            holder.tv_title.setText(models.get(position).getParentPost().getUser());
            holder.tv_time.setText(models.get(position).getParentPost().getDuration()+" ago");
            if (models.get(position).getParentPost().getDescription() != null){
                holder.tv_description.setText(Html.fromHtml(models.get(position).getParentPost().getDescription()));
            } else {
                // A recycled row must not keep another post's text.
                holder.tv_description.setText("");
            }
            // A null or empty parent image list hides the view; otherwise only element 0 is
            // loaded, with ic_user shown while it loads and if it fails.
            if (models.get(position).getParentPost().getImages() != null && models.get(position).getParentPost().getImages().size()>0){
                holder.image.setVisibility(View.VISIBLE);
                Glide.with(context).load(models.get(position).getParentPost().getImages().get(0)).placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(holder.image);
            }else {
                holder.image.setVisibility(View.GONE);
            }
        }else {

            // A post that is not a repost loads its own first image under the same rule.
            if (models.get(position).getImages() != null && models.get(position).getImages().size()>0){
                holder.image.setVisibility(View.VISIBLE);
                Glide.with(context).load(models.get(position).getImages().get(0)).placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(holder.image);
            }else {
                holder.image.setVisibility(View.GONE);
            }

            holder.tv_title.setText(models.get(position).getUser());
            // The duration is displayed verbatim with " ago" appended, e.g. "2 h" shows "2 h ago".
            holder.tv_time.setText(models.get(position).getDuration()+" ago");
            if (models.get(position).getDescription() != null){
                holder.tv_description.setText(Html.fromHtml(models.get(position).getDescription()));
            } else {
                // A recycled row must not keep another post's text.
                holder.tv_description.setText("");
            }
            // Clears any repost header left on a recycled row.
            holder.tv_reposted.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the current list size.
        return models.size();
    }


    /**
     * Resolves the row's views once so that binding reuses them.
     */
    public class PostViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title, tv_description, tv_time, tv_reposted;
        ImageView image;

        public PostViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_time = itemView.findViewById(R.id.tv_time);
            image = itemView.findViewById(R.id.image);
            tv_reposted = itemView.findViewById(R.id.tv_reposted);
        }
    }

}
