/*
 * Binds a list of shared posts into rows of the post_list layout, taking one of two paths per row
 * by the item's post type. A repost shows a colored header naming who reposted it, plus that
 * user's own note, and fills the title, time, body and first image from the parent post. Any other
 * post fills those views from the item itself and hides the header. The context is cast to
 * BaseActivity for getColoredSpanned, and any exception while binding is swallowed, so that row
 * keeps whatever the recycled view last showed.
 */
package com.valrolor.profile_container.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valrolor.R;
import com.valrolor.app.PreferencesManager;
import com.valrolor.constants.BaseActivity;
import com.valrolor.model.Response.NewMainProfile.SharedPostsItem;

import java.util.List;

public class AdapterShared extends RecyclerView.Adapter<AdapterShared.PostViewHolder>{
    /**
     * Kept by reference from the constructor and read on every bind and count, so changes to the
     * list must be followed by an adapter notify call.
     */
    List<SharedPostsItem> models;
    /**
     * Used to inflate rows, start Glide loads, read the stored user id and, cast to BaseActivity,
     * build colored spans.
     */
    Context context;

    public AdapterShared(Context context, List<SharedPostsItem> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null root, the root layout's width and height attributes in post_list are not
        // applied from a parent.
        View view = inflater.inflate(R.layout.post_list,null);
        return new PostViewHolder(view);
    }
    @Override
    public void onBindViewHolder(PostViewHolder holder, int position) {

        try {
            // Case-insensitive, so "Repost" and "REPOST" both take the repost path.
            if(models.get(position).getPostType().equalsIgnoreCase("repost")){
                // Prefix of the header; it is joined with the reposter's name below before HTML
                // parsing.
                String text1 = ((BaseActivity)context).getColoredSpanned("Reposted By ", "#7a8fa6");
                holder.tv_reposted.setVisibility(View.VISIBLE);
                String  text2;
                // When the reposter's id matches the stored user id, ignoring case, the header
                // reads "You" instead of the user's name.
                if(models.get(position).getUserId().equalsIgnoreCase(PreferencesManager.getInstance(context).getUserid())){
                    if(models.get(position).getDescription() == null){text2=((BaseActivity)context).getColoredSpanned("<b>"+"You"+"<br>", "#1b4576");}
                    else {text2=((BaseActivity)context).getColoredSpanned("<b>"+"You"+"<br>"+models.get(position).getDescription()+"</b>", "#1b4576");}
                    // The two spans are joined with a space and parsed as HTML, so their color and
                    // bold markup render in the TextView.
                    holder.tv_reposted.setText(Html.fromHtml(text1+' '+text2));
                }else{
                    if(models.get(position).getDescription() == null){text2=((BaseActivity)context).getColoredSpanned("<b>"+models.get(position).getUser(), "#1b4576");}
                    else {text2=((BaseActivity)context).getColoredSpanned("<b>"+models.get(position).getUser()+"<br>"+models.get(position).getDescription()+"</b>", "#1b4576");}
                    holder.tv_reposted.setText(Html.fromHtml(text1+' '+text2));
                }

                // In a repost the title and time belong to the original author's post, not to the
                // reposter.
                holder.tv_title.setText(models.get(position).getParentPost().getUser());
                // Whatever getDuration returns is concatenated as is, so "3 hours" becomes "3
                // hours ago".
                holder.tv_time.setText(models.get(position).getParentPost().getDuration()+" ago");

                if(models.get(position).getParentPost().getDescription() != null){
                    holder.tv_description.setText(Html.fromHtml(models.get(position).getParentPost().getDescription()));
                } else {
                    // A recycled row must not keep another post's text.
                    holder.tv_description.setText("");
                }

                // Only the first image is loaded; a null or empty list hides the view, and ic_user
                // serves as both placeholder and error image.
                if(models.get(position).getParentPost().getImages() != null && models.get(position).getParentPost().getImages().size()>0){
                    holder.image.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(models.get(position).getParentPost().getImages().get(0))
                            .placeholder(R.drawable.ic_user)
                            .error(R.drawable.ic_user)
                            .into(holder.image);
                }else {
                    // GONE rather than INVISIBLE, so a post without images takes no space for one.
                    holder.image.setVisibility(View.GONE);
                }
            }else {
                if(models.get(position).getImages() != null && models.get(position).getImages().size()>0){
                    holder.image.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(models.get(position).getImages().get(0))
                            .placeholder(R.drawable.ic_user)
                            .error(R.drawable.ic_user)
                            .into(holder.image);
                }else {
                    holder.image.setVisibility(View.GONE);
                }
                holder.tv_title.setText(models.get(position).getUser());
                holder.tv_time.setText(models.get(position).getDuration()+" ago");

                if(models.get(position).getDescription() != null){
                    holder.tv_description.setText(Html.fromHtml(models.get(position).getDescription()));
                } else {
                    // A recycled row must not keep another post's text.
                    holder.tv_description.setText("");
                }
                // Hides the header a recycled repost row may still be showing.
                holder.tv_reposted.setVisibility(View.GONE);
            }
        }catch (Exception ignored){

        }


    }
    @Override
    public int getItemCount() {
        return models.size();
    }
    /**
     * Looks up each row's views once so binding does not search the layout again.
     */
    public class PostViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title,tv_description,tv_time,tv_reposted;
        ImageView image;
        public PostViewHolder(View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_description=itemView.findViewById(R.id.tv_description);
            tv_time=itemView.findViewById(R.id.tv_time);
            image=itemView.findViewById(R.id.image);
            tv_reposted=itemView.findViewById(R.id.tv_reposted);
        }
    }
}
