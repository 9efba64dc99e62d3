/*
 * Tests the chat list, one-to-one and group chat, group creation and group info. A second
 * socket.io client plays the other person: it emits the app's socket events and records what it
 * hears, tagged with the event name. Each test seeds the store, logs in with login, and builds
 * chat screens from a bundle under the "crptoxIN" extra. It then waits on list counts or store
 * state, since the answers come over the network. The peer socket is closed after each test.
 */
package com.valrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valrolor.activities.ActivityChat;
import com.valrolor.activities.ActivityGroupChat;
import com.valrolor.activities.ActivityGroupInfo;
import com.valrolor.activities.CreateGroup;
import com.valrolor.activities.MainActivity;
import com.valrolor.server.Store;
import com.valrolor.socket.SocketManager;
import com.valrolor.socket.groupMessages.MessagesItemGroup;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatTest extends AppTest {
    /**
     * Set by peer and closed by closePeer; null when a test opens no peer.
     */
    private Socket peerSocket;

    /** The other person, on their own device: a socket that speaks the app's events. */
    private List<JSONObject> peer(String... listen) throws Exception {
        // Socket callbacks add to it on their own thread while waitFor reads it on the test
        // thread, so it is a concurrent list.
        List<JSONObject> heard = new CopyOnWriteArrayList<>();
        IO.Options own = new IO.Options();
        // forceNew gives the peer its own connection instead of sharing a manager with the app's
        // socket.
        own.forceNew = true;
        peerSocket = IO.socket(System.getProperty("valrolor.SOCKET_URL"), own);
        for (String name : listen) peerSocket.on(name, args -> {
            try {
                // Each payload's text is parsed and tagged, so a sendLastThirtyMessages event is
                // heard as its object plus "event": "sendLastThirtyMessages".
                heard.add(new JSONObject(args[0].toString()).put("event", name));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        peerSocket.connect();
        // Waits for the connection before any emit.
        waitFor(peerSocket::connected);
        return heard;
    }

    private void emit(String event, Object... keyValues) throws Exception {
        JSONObject o = new JSONObject();
        // Takes key and value pairs, so emit("x", "user_id", id) sends {"user_id": id}; an odd
        // count throws.
        for (int i = 0; i < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
        peerSocket.emit(event, o);
    }

    @After
    public void closePeer() {
        if (peerSocket != null) peerSocket.close();
    }

    private static <T extends Activity> T chat(Class<T> screen, String userId, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("UserId", userId);
        bundle.putString("Name", name);
        // The screens read the other side's id and name from a bundle under "crptoxIN"; group
        // screens are given "g" plus the group id.
        return Robolectric.buildActivity(screen, new Intent().putExtra("crptoxIN", bundle)).setup().get();
    }

    private static int count(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // -1 means no adapter yet, which differs from an empty list's 0.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void chatListShowsPeopleAndGroupsSearchesAndOpensAChat() {
        Store.User me = login("Xena");
        Store.User ben = store.byEmail("ben@example.com");
        // A follow is stored as "follower>followed". One message from Ben to Xena makes the unread
        // badge show 1.
        store.follows.add(me.id + ">" + ben.id);
        store.addMessage(store.room(me.id, ben.id), ben.id, me.id, "Hi Xena", "text");
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_messages);
        waitFor(() -> main.findViewById(R.id.rv_users) != null && count(main, R.id.rv_users) == 1);
        assertEquals("Ben Okafor", ((TextView) row(main, R.id.rv_users, 0, R.id.tv_user_name)).getText().toString());
        assertEquals("1", ((TextView) row(main, R.id.rv_users, 0, R.id.tv_unread_count)).getText().toString());
        // "zz" matches nobody, so the list is hidden.
        type(main, R.id.search_view, "zz");
        assertFalse(main.findViewById(R.id.rv_users).isShown());
        type(main, R.id.search_view, "ben");
        click(row(main, R.id.rv_users, 0, 0));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityChat.class.getName(), open.getComponent().getClassName());
        assertEquals(ben.id, open.getBundleExtra("crptoxIN").getString("UserId"));

        // Opening the chat reads the message. Switching tabs away and back reloads the list, and
        // the badge must be gone.
        ActivityChat chat = Robolectric.buildActivity(ActivityChat.class, open).setup().get();
        waitFor(() -> count(chat, R.id.rv_messages) == 1);
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.nav_market);
        nav.setSelectedItemId(R.id.nav_messages);
        waitFor(() -> main.findViewById(R.id.rv_users) != null && count(main, R.id.rv_users) == 1 && !row(main, R.id.rv_users, 0, R.id.tv_unread_count).isShown());
    }

    @Test
    public void twoPeopleChatWithReadMarksDeletionPicturesAndOlderPages() throws Exception {
        Store.User me = login("Yuri");
        Store.User ben = store.byEmail("ben@example.com");
        String room = store.room(me.id, ben.id);
        // 63 older messages from Ben. Ben's socket connects, opens the chat and asks for the last
        // thirty before the app's screen opens.
        for (int i = 0; i < 63; i++) store.addMessage(room, ben.id, me.id, "old " + i, "text");
        List<JSONObject> benHeard = peer("getMessage", "seenMessage", "deleteConfirmation", "sendLastThirtyMessages");
        emit("establishConnection", "user_id", ben.id);
        emit("openChatBox", "sender_id", ben.id, "receiver_id", me.id);
        emit("getLastThirtyMessages", "room_id", room, "sender", ben.id, "receiver", me.id);
        waitFor(() -> benHeard.stream().anyMatch(o -> o.optString("event").equals("sendLastThirtyMessages")));

        ActivityChat chat = chat(ActivityChat.class, ben.id, "Ben Okafor");
        // All 63 arrive; the next test shows the count stopping at 30 when home/getLastmessages
        // fails.
        waitFor(() -> count(chat, R.id.rv_messages) == 63);

        type(chat, R.id.et_comment, "Hello Ben");
        click(chat, R.id.img_post_cmt);
        waitFor(() -> benHeard.stream().anyMatch(o -> o.optString("last_message").equals("Hello Ben")));
        Store.Message sent = store.messages.get(store.messages.size() - 1);
        // Ben marks the last stored message, Yuri's "Hello Ben", as read; the app's last item then
        // has seen status "1".
        emit("readMessage", "room_id", room, "message_id", sent.id);
        waitFor(() -> "1".equals(ActivityChat.messages.get(ActivityChat.messages.size() - 1).getSeenStatus()));

        emit("sendMessage", "room_id", room, "sender", ben.id, "receiver", me.id, "msgtxt", "Hi back", "msgType", "text");
        // Ben's reply arrives while the chat is open, so it is stored as seen: 63 + 1 + 1 = 65
        // rows.
        waitFor(() -> store.messages.get(store.messages.size() - 1).seen && count(chat, R.id.rv_messages) == 65);

        RecyclerView list = chat.findViewById(R.id.rv_messages);
        // Row 63 is "Hello Ben", after the 63 old ones; it must be scrolled into view before row
        // can find it.
        list.scrollToPosition(63);
        click(row(chat, R.id.rv_messages, 63, 0));
        yes();
        waitFor(() -> store.message(sent.id) == null && count(chat, R.id.rv_messages) == 64);
        assertTrue(benHeard.stream().anyMatch(o -> o.optString("event").equals("deleteConfirmation") && o.optBoolean("deleted")));

        click(chat, R.id.img_camera);
        pickImage(chat);
        crop(chat);
        // The picture becomes a new message, 64 + 1 = 65 rows. Its text is a URL whose last path
        // part is the upload's key.
        waitFor(() -> "image".equals(store.messages.get(store.messages.size() - 1).type) && count(chat, R.id.rv_messages) == 65);
        String url = store.messages.get(store.messages.size() - 1).text;
        assertTrue(store.uploads.containsKey(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void olderChatPageIsAskedAgainAfterAFailureAndTapsDuringARedrawAreIgnored() throws Exception {
        Store.User me = login("Hal");
        Store.User ben = store.byEmail("ben@example.com");
        String room = store.room(me.id, ben.id);
        for (int i = 0; i < 62; i++) store.addMessage(room, ben.id, me.id, "old " + i, "text");
        store.addMessage(room, me.id, ben.id, "mine", "text");
        // Requests to home/getLastmessages are made to fail, so only the first 30 of 63 can show.
        servers.api.failing.put("home/getLastmessages", 0);
        ActivityChat chat = chat(ActivityChat.class, ben.id, "Ben Okafor");
        waitFor(() -> count(chat, R.id.rv_messages) == 30);
        // Waits a second more to show that no further rows arrive.
        settle();
        assertEquals(30, count(chat, R.id.rv_messages));

        View row = row(chat, R.id.rv_messages, 29, 0);
        // The reload is called and the row tapped at once; the test goes on only if this throws
        // nothing.
        chat.getLastMessageViaSocket();
        row.performClick();

        servers.api.failing.clear();
        SocketManager.getInstance().closeAndDisconnectSocket();
        // With the request allowed again and the app's socket closed, tapping row 29 and
        // confirming its alert loads all 63.
        click(row(chat, R.id.rv_messages, 29, 0));
        yes();
        waitFor(() -> count(chat, R.id.rv_messages) == 63);
    }

    @Test
    public void groupChatLoadsOlderPagesAndWaitsForItsFirstPage() throws Exception {
        Store.User me = login("Cy");
        Store.Group g = group(me, "Pit");
        String ben = store.byEmail("ben@example.com").id;
        // A group room is keyed "g" plus the group id, and its messages have no receiver.
        for (int i = 0; i < 63; i++) store.addMessage("g" + g.id, ben, null, "old " + i, "text");
        ActivityGroupChat chat = chat(ActivityGroupChat.class, "g" + g.id, "Pit");
        waitFor(() -> count(chat, R.id.rv_messages) == 63);
        View row = row(chat, R.id.rv_messages, 62, 0);
        chat.getLastMessageViaSocket();
        row.performClick();

        Store.Group left = group(me, "Left");
        // The user is no longer a member of this group, and the screen's list must never get an
        // adapter, even after a message is fed in and one is sent.
        left.members.remove(me.id);
        ActivityGroupChat early = chat(ActivityGroupChat.class, "g" + left.id, "Left");
        waitFor(() -> SocketManager.getInstance().isSocketConnect());
        early.getGroupSingleMessage(new MessagesItemGroup());
        type(early, R.id.et_comment, "Anyone?");
        click(early, R.id.img_post_cmt);
        settle();
        assertEquals(-1, count(early, R.id.rv_messages));
    }

    @Test
    public void createGroupNeedsANameAndMembers() {
        Store.User me = login("Zed");
        CreateGroup create = start(CreateGroup.class);
        // At least two people must be listed, since two are ticked below.
        waitFor(() -> count(create, R.id.rv_transactions) > 1);
        type(create, R.id.et_grp_name, "Traders");
        click(create, R.id.btn_create);
        // A name without ticked members is refused.
        assertEquals("Enter group name and select members!", toast());

        click(row(create, R.id.rv_transactions, 0, R.id.checkBox));
        click(row(create, R.id.rv_transactions, 1, R.id.checkBox));
        click(create, R.id.btn_create);
        waitFor(() -> store.groups.values().stream().anyMatch(g -> g.name.equals("Traders")));
        Store.Group group = store.groups.values().stream().filter(g -> g.name.equals("Traders")).findFirst().get();
        // The two ticked people plus the creator.
        assertEquals(3, group.members.size());
        assertEquals(me.id, group.createdBy);
    }

    /**
     * Every group built here has three members: the user, asha and ben, matching "3 Members".
     */
    private Store.Group group(Store.User me, String name) {
        Store.Group g = new Store.Group();
        g.id = store.nextId();
        g.name = name;
        g.createdBy = me.id;
        g.members.add(me.id);
        g.members.add(store.byEmail("asha@example.com").id);
        g.members.add(store.byEmail("ben@example.com").id);
        store.groups.put(g.id, g);
        return g;
    }

    @Test
    public void groupChatSendsToEveryMemberAndDeletesOwnMessages() throws Exception {
        Store.User me = login("Abe");
        Store.Group g = group(me, "Desk");
        String asha = store.byEmail("asha@example.com").id;
        List<JSONObject> ashaHeard = peer("getGroupSingleMessage", "showGroupMessages", "deleteConfirmation");
        emit("openGroupChatBox", "user_id", asha, "group_id", g.id);
        emit("getGroupMessages", "user_id", asha, "group_id", g.id, "page", 1);
        // One event heard means Asha is in the group chat and has had page 1.
        waitFor(() -> ashaHeard.size() == 1);

        ActivityGroupChat chat = chat(ActivityGroupChat.class, "g" + g.id, "Desk");
        waitFor(() -> count(chat, R.id.rv_messages) == 0 && shows(chat, "3 Members"));
        type(chat, R.id.et_comment, "Morning all");
        click(chat, R.id.img_post_cmt);
        waitFor(() -> count(chat, R.id.rv_messages) == 1
                && ashaHeard.stream().anyMatch(o -> o.optString("message").equals("Morning all")));

        emit("sendGroupMessage", "user_id", asha, "group_id", g.id, "msgtxt", "Hi Abe", "msgType", "text");
        waitFor(() -> count(chat, R.id.rv_messages) == 2);

        // Row 0 is Abe's own "Morning all"; confirming deletes it from the list and from the
        // store.
        click(row(chat, R.id.rv_messages, 0, 0));
        yes();
        waitFor(() -> count(chat, R.id.rv_messages) == 1 && store.messages.stream().noneMatch(m -> m.text.equals("Morning all")));
    }

    @Test
    public void groupInfoAddsAndRemovesMembersChangesTheIconAndLeaves() throws Exception {
        Store.User me = login("Bea");
        Store.Group g = group(me, "Board");
        ActivityGroupInfo info = chat(ActivityGroupInfo.class, "g" + g.id, "Board");
        waitFor(() -> shows(info, "Board") && count(info, R.id.rv_add_members) >= 1);

        String name = ((TextView) row(info, R.id.rv_add_members, 0, R.id.tv_user_name)).getText().toString();
        // The added user is found by the name shown in the first addable row.
        Store.User added = store.users.values().stream().filter(u -> u.name.equals(name)).findFirst().get();
        click(row(info, R.id.rv_add_members, 0, R.id.tv_add));
        yes();
        // Three members plus the added one make 4 rows.
        waitFor(() -> g.members.contains(added.id) && count(info, R.id.rv_members) == 4);

        // Removing row 1 brings the group back to 3.
        click(row(info, R.id.rv_members, 1, R.id.tv_remove));
        yes();
        waitFor(() -> g.members.size() == 3 && count(info, R.id.rv_members) == 3);

        click(info, R.id.img_change);
        pickImage(info);
        crop(info);
        waitFor(() -> g.icon != null);

        click(info, R.id.btn_leave);
        yes();
        // peek leaves the started intent in place; leaving the group opens MainActivity.
        waitFor(() -> !g.members.contains(me.id)
                && MainActivity.class.getName().equals(shadowOf(info).peekNextStartedActivity().getComponent().getClassName()));
    }
}
