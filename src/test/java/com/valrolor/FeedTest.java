/*
 * Drives the feed of MainActivity under Robolectric against a local Store. Each test seeds the
 * Store with users, posts or comments, opens the home screen through home(), acts on the first row
 * of the posts list or on a screen reached from it, and checks both the views and the Store
 * records. Entries put in servers.api.failing name endpoints whose calls are made to fail, so the
 * tests can check what the screens keep after an error. homeScreen is static and is replaced on
 * every home() call, so only the latest home screen can be paused or resumed.
 */
package com.valrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valrolor.activities.ActivityChat;
import com.valrolor.activities.ActivitySearchUser;
import com.valrolor.activities.Comments;
import com.valrolor.activities.MainActivity;
import com.valrolor.activities.NewPost;
import com.valrolor.activities.Notifications;
import com.valrolor.activities.SinglePost;
import com.valrolor.fragments.Dashboard;
import com.valrolor.model.Response.updatedAllPosts.PostsItem;
import com.valrolor.profile_container.MyProfile;
import com.valrolor.server.Store;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


/**
 * Every test here runs with Robolectric's native graphics rather than its legacy drawing shadows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedTest extends AppTest {

    /**
     * Controller of the activity last built by home(); feedLoadsMorePagesAndRefreshes uses it to
     * stop and later restart that same instance.
     */
    private static ActivityController<MainActivity> homeScreen;

    /**
     * setup() takes the activity through create, start and resume; the wait returns only once the
     * posts list has an adapter, so callers can read rows straight away.
     */
    private static MainActivity home() {
        homeScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = homeScreen.get();
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_posts)).getAdapter() != null);
        return main;
    }

    /**
     * Returns the view with the given id inside row 0 of the posts list, cast to TextView.
     */
    private static TextView first(Activity main, int id) {
        return (TextView) row(main, R.id.rv_posts, 0, id);
    }

    /**
     * Opens the options of the post in row 0; callers then pick an entry with choose(...).
     */
    private static void clickMore(Activity main) {
        click(row(main, R.id.rv_posts, 0, R.id.img_more_options));
    }

    /** Pulls the list down, as a user would to refresh it. */
    static void pull(SwipeRefreshLayout swipe) throws Exception {
        // SwipeRefreshLayout keeps its OnRefreshListener in the private field mListener. Reading
        // it by reflection fires the same callback a swipe would, without touch events, and
        // setAccessible is needed because the field is private. MarketTest reuses this to refresh
        // the news list.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void feedLoadsMorePagesAndRefreshes() throws Exception {
        Store.User me = login("Ian");
        // 35 posts are more than the first page of 30 asserted below, so at least 5 are left for a
        // second page.
        for (int i = 1; i <= 35; i++) store.addPost(me.id, "Idea number " + i, null);
        MainActivity main = home();
        RecyclerView list = main.findViewById(R.id.rv_posts);
        assertEquals(30, list.getAdapter().getItemCount());
        // Scrolling to row 29, the last row of the first page, is what brings the load-more view
        // into sight.
        list.smoothScrollToPosition(29);
        waitFor(() -> main.findViewById(R.id.tv_load_more).isShown());
        // The first load-more request is made to fail, and settle() lets it finish before the
        // failure is cleared. The second click then checks that the page still loads after an
        // error.
        servers.api.failing.put("home/getPostsWithRepost", 0);
        click(main, R.id.tv_load_more);
        settle();
        servers.api.failing.clear();
        click(main, R.id.tv_load_more);
        // all also counts any posts the Store already held. Two pages of 30 give at most 60 rows,
        // so the list should reach min(60, all): with 35 posts and no others that is 35, with 70
        // posts it is 60.
        int all = store.posts(p -> true).size();
        waitFor(() -> list.getAdapter().getItemCount() == Math.min(60, all));
        // The list must keep its scroll position after the page is appended rather than jump back
        // to the top.
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        list.scrollToPosition(0);
        click(first(main, R.id.tv_comments));
        // Stopping the home screen while Comments opens mimics it going to the background; restart
        // and resume below bring it back.
        homeScreen.pause().stop();
        assertEquals(Comments.class, follow(main).getClass());
        homeScreen.restart().resume();
        // On return the feed is loaded again from the first page, so the row count falls back to
        // 30.
        waitFor(() -> list.getAdapter().getItemCount() == 30);
        // Dashboard.itemArrayList is static. Counting distinct post ids catches a reload that
        // appends the first page to the old rows instead of replacing them, which would leave
        // duplicates.
        assertEquals(30, Dashboard.itemArrayList.stream().map(PostsItem::getPostId).distinct().count());

        store.addPost(me.id, "Fresh idea", null);
        pull(main.findViewById(R.id.swipe));
        // After a pull the newest post must lead the list, and the list must still hold exactly
        // one page of 30.
        waitFor(() -> list.getAdapter().getItemCount() == 30 && "Fresh idea".equals(first(main, R.id.tv_post).getText().toString()));
    }

    @Test
    public void likeTogglesAndFollowFollowsTheAuthor() {
        Store.User me = login("Jo");
        Store.User author = store.byEmail("ben@example.com");
        Store.Post post = store.addPost(author.id, "Like me", null);
        MainActivity main = home();
        // Each click on the likes counter toggles the like. The counter reads 1 and then 0, and
        // likedBy gains and then loses the user's id.
        click(first(main, R.id.tv_likes));
        waitFor(() -> "1".equals(first(main, R.id.tv_likes).getText().toString()));
        assertTrue(post.likedBy.contains(me.id));
        click(first(main, R.id.tv_likes));
        waitFor(() -> "0".equals(first(main, R.id.tv_likes).getText().toString()));
        assertFalse(post.likedBy.contains(me.id));

        // Following changes the label of the row's follow button and records the follow in the
        // Store.
        click(first(main, R.id.tv_follow));
        waitFor(() -> "Following".equals(first(main, R.id.tv_follow).getText().toString()));
        assertTrue(store.follows(me.id, author.id));
    }

    @Test
    public void commentsArePagedAndAddedFromTheCommentsScreen() {
        Store.User me = login("Kim");
        Store.Post post = store.addPost(me.id, "Discuss", null);
        // 31 comments are one more than the first page of 30 that the comments screen is expected
        // to show.
        for (int i = 0; i < 31; i++) {
            Store.Comment c = new Store.Comment();
            // The comments are added straight to store.comments, with ids from nextId so they are
            // unique.
            c.id = store.nextId();
            c.postId = post.id;
            c.userId = me.id;
            c.text = "comment " + i;
            store.comments.add(c);
        }
        MainActivity main = home();
        click(first(main, R.id.tv_comments));
        Activity comments = follow(main);
        assertEquals(Comments.class, comments.getClass());
        RecyclerView list = comments.findViewById(R.id.rv_comments);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 30);

        // The spaces around the text check that the saved comment is trimmed and that the box is
        // emptied afterwards.
        type(comments, R.id.et_comment, "  Great point ");
        click(comments, R.id.img_post_cmt);
        waitFor(() -> store.comments(post.id).size() == 32 && ((TextView) comments.findViewById(R.id.et_comment)).getText().length() == 0);
        // Index 31 is the 32nd comment, the one just sent after the 31 seeded ones.
        assertEquals("Great point", store.comments(post.id).get(31).text);

        // Sending with an empty box must add nothing, so the count stays at 32.
        click(comments, R.id.img_post_cmt);
        assertEquals(32, store.comments(post.id).size());

        // While the comment endpoint fails, the typed text must stay in the box so it is not lost.
        servers.api.failing.put("home/comment", 500);
        type(comments, R.id.et_comment, "Still there?");
        click(comments, R.id.img_post_cmt);
        settle();
        assertEquals("Still there?", ((TextView) comments.findViewById(R.id.et_comment)).getText().toString());
    }

    @Test
    public void longPostsOfferShowMoreAndOnlyLinksOpen() {
        Store.User me = login("Ola");
        // The first post holds a link. The second adds 80 words so it is long enough for the
        // show-more control, and since it is added last it is expected in row 0.
        store.addPost(me.id, "Chart here: https://charts.example/eth today", null);
        StringBuilder text = new StringBuilder("Long thread");
        for (int i = 0; i < 80; i++) text.append(" point").append(i);
        store.addPost(me.id, text.toString(), null);
        MainActivity main = home();
        waitFor(() -> first(main, R.id.tv_show_more).isShown());

        RecyclerView list = main.findViewById(R.id.rv_posts);
        // One holder is bound to row 1, the post with the link, and then to row 0, as recycling
        // does. Clicking the text must then start no activity, so no link handling carries over
        // from the earlier binding.
        RecyclerView.ViewHolder reused = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
        list.getAdapter().bindViewHolder(reused, 1);
        list.getAdapter().bindViewHolder(reused, 0);
        reused.itemView.findViewById(R.id.tv_post).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void shareCountsTheShareAndOffersTheLink() {
        Store.User me = login("Lea");
        Store.Post post = store.addPost(me.id, "Share me", null);
        MainActivity main = home();
        // Sharing must start a send intent whose text carries the post id, and must record the
        // sharer on the post.
        click(first(main, R.id.tv_share));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("postId=" + post.id));
        assertTrue(post.sharedBy.contains(me.id));
    }

    @Test
    public void repostWithTextThenUndoIt() {
        Store.User me = login("Max");
        Store.Post original = store.addPost(store.byEmail("asha@example.com").id, "Original call", null);
        MainActivity main = home();
        RecyclerView list = main.findViewById(R.id.rv_posts);
        int before = list.getAdapter().getItemCount();
        click(first(main, R.id.tv_repost));
        // dialogWith returns the repost dialog, found by its extra-text field.
        Dialog dialog = dialogWith(R.id.et_extra_text);
        ((TextView) dialog.findViewById(R.id.et_extra_text)).setText("Agree!");
        click(dialog.findViewById(R.id.btn_submit));
        waitFor(() -> store.posts(p -> p.userId.equals(me.id)).size() == 1);
        Store.Post repost = store.posts(p -> p.userId.equals(me.id)).get(0);
        // parentId ties the repost to the original post, and the typed text becomes the repost's
        // description.
        assertEquals(original.id, repost.parentId);
        assertEquals("Agree!", repost.description);
        // The feed grows by one row, and row 0 shows the original post's text rather than the
        // repost's own text.
        waitFor(() -> list.getAdapter().getItemCount() == before + 1 && "Original call".equals(first(main, R.id.tv_post).getText().toString()));

        // A second repost click on the same row offers undo instead, and undo deletes the repost
        // from the Store.
        click(first(main, R.id.tv_repost));
        Dialog undo = dialogWith(R.id.tv_unpin_post);
        click(undo.findViewById(R.id.tv_unpin_post));
        waitFor(() -> !store.posts.containsKey(repost.id));
    }

    @Test
    public void ownPostIsEditedPinnedAndDeleted() {
        Store.User me = login("Nia");
        Store.Post post = store.addPost(me.id, "Typo in here", null);
        MainActivity main = home();

        clickMore(main);
        // Edit opens NewPost prefilled with the post text. Sending from there sets the post's
        // edited flag as well as its new text.
        choose("Edit");
        Activity edit = follow(main);
        assertEquals(NewPost.class, edit.getClass());
        assertEquals("Typo in here", ((TextView) edit.findViewById(R.id.et_post)).getText().toString());
        type(edit, R.id.et_post, "Fixed text");
        click(edit, R.id.img_post_cmt);
        waitFor(() -> post.edited && "Fixed text".equals(post.description));

        clickMore(main);
        choose("Pin / Unpin");
        // Pinning is checked both in the Store and by the pin icon showing on row 0.
        waitFor(() -> post.pinned && row(main, R.id.rv_posts, 0, R.id.img_pin).isShown());

        clickMore(main);
        choose("Delete");
        // Deleting needs the yes confirmation before the post leaves the Store.
        yes();
        waitFor(() -> !store.posts.containsKey(post.id));
    }

    @Test
    public void othersPostIsMessagedReportedAndBlocked() {
        Store.User me = login("Oli");
        Store.User ben = store.byEmail("ben@example.com");
        Store.Post post = store.addPost(ben.id, "Buy now!!!", null);
        MainActivity main = home();

        clickMore(main);
        choose("Message");
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityChat.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the author's id under UserId inside the crptoxIN bundle.
        assertEquals(ben.id, chat.getBundleExtra("crptoxIN").getString("UserId"));

        clickMore(main);
        choose("Report");
        choose("Spam");
        waitFor(() -> store.reports.size() == 1);
        // Each report is a Gson JsonObject holding the post id and the chosen reason.
        assertEquals(post.id, store.reports.get(0).get("post_id").getAsString());
        assertEquals("Spam", store.reports.get(0).get("reported_text").getAsString());

        clickMore(main);
        choose("Block");
        yes();
        // Once the block is recorded, the blocked author's post must no longer sit in row 0.
        waitFor(() -> store.blocked(me.id, ben.id) && !"Buy now!!!".equals(first(main, R.id.tv_post).getText().toString()));
    }

    @Test
    public void newPostWithTextAndACroppedPicture() throws Exception {
        Store.User me = login("Pam");
        MainActivity main = home();
        shadowOf(main).clickMenuItem(R.id.menu_new_post);
        NewPost newPost = (NewPost) follow(main);
        // With nothing typed, posting is refused and only a toast is shown.
        click(newPost, R.id.img_post_cmt);
        assertEquals("Share something first!", toast());

        type(newPost, R.id.et_post, "Chart of the day");
        click(newPost, R.id.cv_upload_pic);
        pickImage(newPost);
        // The picked image goes through crop before its preview shows in the form.
        crop(newPost);
        assertTrue(newPost.findViewById(R.id.img_to_upload).isShown());
        click(newPost, R.id.img_post_cmt);
        waitFor(() -> store.posts(p -> p.userId.equals(me.id)).size() == 1);
        Store.Post post = store.posts(p -> p.userId.equals(me.id)).get(0);
        assertEquals("Chart of the day", post.description);
        assertEquals(1, post.images.size());
        // The part after the last '/' of the image path is the name the upload is stored under,
        // e.g. "a/b/x.png" gives "x.png".
        assertNotNull(store.uploads.get(post.images.get(0).substring(post.images.get(0).lastIndexOf('/') + 1)));
    }

    @Test
    public void notificationOpensTheSinglePostWhereACommentIsAdded() {
        Store.User me = login("Quinn");
        Store.Post post = store.addPost(me.id, "Notify me", null);
        // A "post" notification carries the id of the post it refers to, which its row opens.
        store.notify(me.id, store.byEmail("ben@example.com").id, "liked your post", "post", post.id);
        Notifications notifications = start(Notifications.class);
        click(row(notifications, R.id.rv_notifications, 0, 0));
        Activity single = follow(notifications);
        assertEquals(SinglePost.class, single.getClass());
        waitFor(() -> shows(single, "Notify me"));
        type(single, R.id.et_comment, "Thanks Ben");
        click(single, R.id.img_post_cmt);
        // The comment must reach the Store and also raise the single post's comment counter to 1.
        waitFor(() -> store.comments(post.id).size() == 1 && "1".equals(((TextView) single.findViewById(R.id.tv_comments)).getText().toString()));
    }

    @Test
    public void whoToFollowFollowsASuggestion() {
        Store.User me = login("Ray");
        MainActivity main = home();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_follow);
        TextView follow = (TextView) row(main, R.id.rv_following, 0, R.id.tv_follow);
        // The name is read before the click because suggestions show names, not ids. The user is
        // then matched by that name in the Store to check the follow.
        String name = ((TextView) row(main, R.id.rv_following, 0, R.id.tv_user_name)).getText().toString();
        click(follow);
        waitFor(() -> store.users.values().stream().anyMatch(u -> u.name.equals(name) && store.follows(me.id, u.id)));
    }

    @Test
    public void searchFindsAUserAndOpensTheProfile() {
        login("Sue");
        MainActivity main = home();
        click(main, R.id.search_view);
        Activity search = follow(main);
        assertEquals(ActivitySearchUser.class, search.getClass());
        type(search, R.id.et_search, "asha");
        // row(...) is called here only to check that a result row exists for "asha".
        row(search, R.id.rv_users, 0, 0);
        type(search, R.id.et_search, "nobody by this name");
        // A query with no match must leave the list with no adapter at all, not an empty one.
        waitFor(() -> ((RecyclerView) search.findViewById(R.id.rv_users)).getAdapter() == null);
        // Typing "asha" again checks that results come back after an empty search.
        type(search, R.id.et_search, "asha");
        click(row(search, R.id.rv_users, 0, 0));
        Activity profile = follow(search);
        assertEquals(MyProfile.class, profile.getClass());
        waitFor(() -> shows(profile, "Asha Verma"));
    }
}
