/*
 * Robolectric tests of the profile screens against an in-memory store: each test logs a user in
 * and most seed users, posts, likes, comments or follows before opening MyProfile, EditProfile,
 * MyFollowers or MyNetwork for a chosen user id. The tests drive each screen by clicks, then check
 * the store after a wait, or read the intents the screen started from the activity's shadow, in
 * order. The rows helper gives the post list's size, so a wait can poll until a tab has loaded.
 */
package com.valrolor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrolor.activities.ActivityChat;
import com.valrolor.app.PreferencesManager;
import com.valrolor.fragments.MyFollowers;
import com.valrolor.fragments.MyNetwork;
import com.valrolor.profile_container.EditProfile;
import com.valrolor.profile_container.MyProfile;
import com.valrolor.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppTest {

    /**
     * Passes the user id inside a Bundle under the crptoxIN extra; setup() takes the activity
     * through create, start and resume, so its views exist once it is returned.
     */
    private static <T extends Activity> T open(Class<T> screen, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        return Robolectric.buildActivity(screen, new Intent().putExtra("crptoxIN", bundle)).setup().get();
    }

    private static int rows(Activity profile) {
        RecyclerView list = profile.findViewById(R.id.recycler_post);
        // Gives -1 while the list or its adapter is absent, so a wait for a count such as 0 is not
        // met before the list is set up.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void profileShowsItsTabsAndFollowsMessagesMailsAndOpensTheWebsite() {
        Store.User me = login("Tara");
        Store.User asha = store.byEmail("asha@example.com");
        asha.website = "https://asha.example/";
        Store.Post liked = store.addPost(me.id, "Liked by Asha", null);
        liked.likedBy.add(asha.id);
        MyProfile profile = open(MyProfile.class, asha.id);
        // The posts tab first lists exactly Asha's posts in the store, counted with the same
        // filter.
        waitFor(() -> shows(profile, "Asha Verma") && rows(profile) == store.posts(p -> p.userId.equals(asha.id)).size());
        click(profile, R.id.tv_like);
        // The likes tab lists only the post that Asha was made to like above.
        waitFor(() -> rows(profile) == 1);
        click(profile, R.id.tv_comments);
        waitFor(() -> rows(profile) == 0);

        click(profile, R.id.tv_follow);
        waitFor(() -> store.follows(me.id, asha.id) && "Following".equals(((TextView) profile.findViewById(R.id.tv_follow)).getText().toString()));

        click(profile, R.id.img_message);
        // getNextStartedActivity takes started intents one at a time in order, so each click's
        // intent is read right after that click.
        assertEquals(ActivityChat.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        click(profile, R.id.tv_email);
        // The email click starts a wrapper holding the mail intent under EXTRA_INTENT; the
        // scheme-specific part of its data is the bare address.
        Intent mail = shadowOf(profile).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("asha@example.com", mail.getData().getSchemeSpecificPart());
        click(profile, R.id.tv_website);
        assertEquals("https://asha.example/", shadowOf(profile).getNextStartedActivity().getData().toString());
    }

    @Test
    public void postsTabUnpinsDeletesAndUndoesReposts() {
        Store.User me = login("Uma");
        Store.Post pinned = store.addPost(me.id, "Pinned one", null);
        pinned.pinned = true;
        Store.Post repost = store.addPost(me.id, "", null);
        repost.type = "repost";
        // Points the repost at the first of Ben's posts so that it has a parent to show.
        repost.parentId = store.posts(p -> p.userId.equals(store.byEmail("ben@example.com").id)).get(0).id;
        MyProfile profile = open(MyProfile.class, me.id);
        waitFor(() -> rows(profile) == 2);

        // Row 1 is the pinned post and row 0 the repost, as the checks on each row's options show.
        click(row(profile, R.id.recycler_post, 1, R.id.img_options));
        click(dialogWith(R.id.tv_unpin_post).findViewById(R.id.tv_unpin_post));
        // Unpinning must reach both the store and the second entry of the static MyProfile.posts
        // list, whose pinned flag becomes the string 0.
        waitFor(() -> !pinned.pinned && "0".equals(MyProfile.posts.get(1).getPinned()));

        click(row(profile, R.id.recycler_post, 0, R.id.img_options));
        Dialog sheet = dialogWith(R.id.tv_delete_post);
        // For a repost the delete entry is labelled Undo repost.
        assertEquals("Undo repost", ((TextView) sheet.findViewById(R.id.tv_delete_post)).getText().toString());
        click(sheet.findViewById(R.id.tv_delete_post));
        // Undoing removes the repost from the store and leaves one row.
        waitFor(() -> !store.posts.containsKey(repost.id) && rows(profile) == 1);
    }

    @Test
    public void editProfileSavesTheFormAndAPhoto() throws Exception {
        Store.User me = login("Vic");
        me.organization = "Old Org";
        EditProfile edit = start(EditProfile.class);
        waitFor(() -> "Old Org".equals(((TextView) edit.findViewById(R.id.et_organization)).getText().toString()));
        type(edit, R.id.et_name, "Vic Lee");
        type(edit, R.id.et_designation, "Fund manager");
        click(edit, R.id.et_gender);
        choose("Female");
        click(edit, R.id.et_dob);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May.
        picker.updateDate(1990, 4, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(edit, R.id.img_change);
        pickImage(edit);
        crop(edit);
        click(edit, R.id.tv_save);
        waitFor(() -> me.image != null && edit.isFinishing());
        assertEquals("Fund manager", me.designation);
        assertEquals("Female", me.gender);
        // The date is saved day-month-year: day 7, month index 4 plus one, year 1990 give
        // 07-05-1990.
        assertEquals("07-05-1990", me.dob);
        byte[] photo = store.uploads.get(me.image.substring(me.image.lastIndexOf('/') + 1));
        // The cropped photo is stored at a width of 200 pixels.
        assertEquals(200, BitmapFactory.decodeByteArray(photo, 0, photo.length).getWidth());
        assertEquals("Vic Lee", PreferencesManager.getInstance(edit).getFullname());
    }

    @Test
    public void followersAndFollowingListsFollowBack() {
        Store.User me = login("Wes");
        Store.User ben = store.byEmail("ben@example.com");
        Store.User asha = store.byEmail("asha@example.com");
        // Follows are stored as follower>followed strings: Ben follows Wes, and Wes follows Asha.
        store.follows.add(ben.id + ">" + me.id);
        store.follows.add(me.id + ">" + asha.id);

        MyFollowers followers = open(MyFollowers.class, me.id);
        TextView followBack = (TextView) row(followers, R.id.rv_following, 0, R.id.tv_follow);
        // Wes does not follow Ben yet, so Ben's row offers + Follow.
        assertEquals("+ Follow", followBack.getText().toString());
        click(followBack);
        waitFor(() -> store.follows(me.id, ben.id));

        MyNetwork following = open(MyNetwork.class, me.id);
        assertEquals("Asha Verma", ((TextView) row(following, R.id.rv_following, 0, R.id.tv_user_name)).getText().toString());
        click(row(following, R.id.rv_following, 0, R.id.tv_follow));
        waitFor(() -> !store.follows(me.id, asha.id));
    }

    @Test
    public void reusedProfileRowsShowOnlyTheirOwnPostsText() {
        Store.User me = login("Vic");
        Store.Post text = store.addPost(me.id, "Has words", null);
        Store.Post picture = store.addPost(me.id, null, "chart.png");
        Store.Post repost = store.addPost(me.id, "", null);
        repost.type = "repost";
        repost.parentId = picture.id;
        // The three posts, one with text, one with only a picture and a repost of the picture, are
        // each liked, shared and commented on by Vic, so every tab lists all three.
        for (Store.Post p : new Store.Post[]{text, picture, repost}) {
            p.likedBy.add(me.id);
            p.sharedBy.add(me.id);
            Store.Comment c = new Store.Comment();
            c.id = store.nextId();
            c.postId = p.id;
            c.userId = me.id;
            c.text = "Noted";
            store.comments.add(c);
        }
        MyProfile profile = open(MyProfile.class, me.id);
        for (int tab : new int[]{R.id.tv_post, R.id.tv_like, R.id.tv_comments, R.id.tv_share}) {
            click(profile, tab);
            waitFor(() -> rows(profile) == 3);
            reusedRowsShowTheirOwnTexts(profile.findViewById(R.id.recycler_post));
        }
    }

    @Test
    public void messageWaitsForTheProfile() {
        login("Wes");
        // Makes the profile request answer with status 500, so the profile never loads.
        servers.api.failing.put("home/getUserProfile", 500);
        MyProfile profile = open(MyProfile.class, store.byEmail("asha@example.com").id);
        settle();
        click(profile, R.id.img_message);
        // With no profile loaded, the message button starts no activity.
        assertEquals(null, shadowOf(profile).getNextStartedActivity());
    }
}
