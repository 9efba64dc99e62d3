/*
 * Shows the user's posts from the static list MyProfile.posts and acts as the adapter's options
 * listener. A tap on a row's options icon opens a bottom sheet that offers unpin for pinned posts
 * and remove or undo repost for every post. Each action sends a JSON body with the stored user id
 * and the post id through apiServices and shows a loading indicator while it waits. When the
 * response reports no error, the fragment changes MyProfile.posts at the tapped position and
 * installs a new adapter over the same list. The server message is shown after every response; a
 * failed call only hides the indicator.
 */
package com.valrolor.profile_container;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrolor.R;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.LoggerUtil;
import com.valrolor.constants.BaseFragment;
import com.valrolor.listener.PostOptionsListener;
import com.valrolor.model.Response.ResponseErrMsg;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Post_Fragment extends BaseFragment implements PostOptionsListener {

    RecyclerView recycler_post;
    /**
     * Holds the sheet shown most recently; each open replaces it, and the click handlers dismiss
     * whatever is stored here.
     */
    BottomSheetDialog postOptionsSheet;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_, container, false);
        recycler_post = view.findViewById(R.id.recycler_post);
        recycler_post.setHasFixedSize(true);
        recycler_post.setNestedScrollingEnabled(false);
        recycler_post.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter reads MyProfile.posts directly, so that list must be set before the list
        // view is laid out, or getItemCount has nothing to size.
        PostAdapter adapter = new PostAdapter(getContext(), MyProfile.posts, this);
        recycler_post.setAdapter(adapter);
        return view;
    }

    /**
     * Left empty; all view setup happens in onCreateView.
     */
    @Override
    public void onViewCreatedStuff(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    /**
     * Builds a new sheet for each tap from the flags the adapter captured when it bound the row.
     */
    private void showPostOptionsDialog(boolean isPinned, String postId, int position, boolean isRepost) {
        View view = getLayoutInflater().inflate(R.layout.dialog_post_options, null);
        postOptionsSheet = new BottomSheetDialog(context);
        TextView unpin = view.findViewById(R.id.tv_unpin_post);
        TextView remove = view.findViewById(R.id.tv_delete_post);
        // The sheet has no pin action; the unpin entry appears only when the post is already
        // pinned.
        if (isPinned){
            unpin.setVisibility(View.VISIBLE);
        }else {
            unpin.setVisibility(View.GONE);
        }
        // The same remove entry leads to deletePost for both kinds of post; only its label
        // changes.
        if (isRepost){
            remove.setText("Undo repost");
        }else{
            remove.setText("Remove Post");
        }
        // The sheet closes at once while the request keeps running in the background; its result
        // arrives in the Retrofit callback.
        unpin.setOnClickListener(view1 -> {
            unPinPost(postId, position);
            postOptionsSheet.dismiss();
        });
        remove.setOnClickListener(view1 -> {
            deletePost(postId, position);
            postOptionsSheet.dismiss();
        });
        postOptionsSheet.setContentView(view);
        postOptionsSheet.setCancelable(true);
        postOptionsSheet.setCanceledOnTouchOutside(true);
        postOptionsSheet.show();
    }

    @Override
    public void pinUnpinPost(String post_id, boolean isPinned, int pos, boolean isRepost) {
        // Only opens the sheet; no request is sent until the user picks an action.
        showPostOptionsDialog(isPinned, post_id, pos, isRepost);
    }

    private void deletePost(String id, int pos) {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        jsonObject.addProperty("post_id", id);
        LoggerUtil.logItem(jsonObject);
        apiServices.deletePost(jsonObject).enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                // Success is taken to be isError() returning false; on an error response the list
                // is left unchanged but the message is still shown.
                if (response.body().isError() == false){
                    // Removes by the position captured when the row was bound, from the shared
                    // static list, so any other view reading MyProfile.posts sees the removal too.
                    MyProfile.posts.remove(pos);
                    // A new adapter rebinds every row, so the positions captured by the click
                    // handlers match the shortened list again.
                    PostAdapter adapter = new PostAdapter(getContext(), MyProfile.posts, Post_Fragment.this);
                    recycler_post.setAdapter(adapter);
                }
                showMessage(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                hideLoading();
            }
        });
    }

    private void unPinPost(String id, int pos) {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        jsonObject.addProperty("post_id", id);
        jsonObject.addProperty("type", "unpin");
        LoggerUtil.logItem(jsonObject);
        apiServices.pinPost(jsonObject).enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                if (response.body().isError() == false){
                    // Setting the flag to "0" hides the pinned label on rebind and removes the
                    // unpin entry the next time the sheet opens.
                    MyProfile.posts.get(pos).setPinned("0");
                    PostAdapter adapter = new PostAdapter(getContext(), MyProfile.posts, Post_Fragment.this);
                    recycler_post.setAdapter(adapter);
                }
                showMessage(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                hideLoading();
            }
        });
    }
}
