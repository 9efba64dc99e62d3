// Replacement for the app's servers (not part of the app): the state that the API and chat
// replacements share, kept in memory, with the rules that change it.
package com.valrolor.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
    public static final int PAGE = 30;
    public static final double REFERRAL_COINS = 1500;
    public static final double COINS_PER_GAMEIN = 10000;
    private static final SecureRandom random = new SecureRandom();

    public static class User {
        public String id, name, email, password, phone = "", countryCode = "", cin, image, designation = "",
                organization = "", hashtag = "", gender = "", dob = "", website = "", verification = "not_applied";
        public long joined = System.currentTimeMillis();
        public double coins, gamein;
        public boolean closed;
    }

    public static class Post {
        public String id, userId, description, type = "post", parentId;
        public List<String> images = new ArrayList<>();
        public boolean pinned, edited;
        public Set<String> likedBy = new LinkedHashSet<>(), sharedBy = new LinkedHashSet<>(), viewedBy = new HashSet<>();
        public long added = System.currentTimeMillis();
    }

    public static class Comment {
        public String id, postId, userId, text;
        public long added = System.currentTimeMillis();
    }

    public static class Group {
        public String id, name, icon, createdBy;
        public List<String> members = new ArrayList<>();
        public long created = System.currentTimeMillis();
    }

    /** A chat message: roomId is a pair's room, or "g" + group id for a group. */
    public static class Message {
        public String id, roomId, senderId, receiverId, text, type;
        public boolean seen;
        public long time = System.currentTimeMillis();
    }

    public final Map<String, User> users = new HashMap<>();
    public final Map<String, Post> posts = new HashMap<>();
    public final List<Comment> comments = new ArrayList<>();
    public final Set<String> follows = new HashSet<>();
    public final Set<String> blocks = new HashSet<>();
    public final List<JsonObject> reports = new ArrayList<>();
    public final List<JsonObject> verificationRequests = new ArrayList<>();
    public final Map<String, List<JsonObject>> notifications = new HashMap<>();
    public final Map<String, List<JsonObject>> transactions = new HashMap<>();
    public final Map<String, String> devices = new HashMap<>();
    public final Map<String, String> signupCodes = new HashMap<>();
    public final Map<String, String> resetCodes = new HashMap<>();
    public final Set<String> claims = new HashSet<>();
    public final Map<String, Group> groups = new HashMap<>();
    public final Map<String, String> rooms = new HashMap<>();
    public final List<Message> messages = new ArrayList<>();
    public final Set<String> online = new HashSet<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    public final JsonObject content, countries, dailyTasks;
    public final JsonArray coins, exchanges, news;
    public final String baseUrl;
    private final AtomicInteger ids = new AtomicInteger(100);

    public Store(String baseUrl) {
        this.baseUrl = baseUrl;
        content = read("content.json").getAsJsonObject();
        countries = read("countries.json").getAsJsonObject();
        dailyTasks = read("daily_tasks.json").getAsJsonObject();
        coins = read("coins.json").getAsJsonArray();
        exchanges = read("exchanges.json").getAsJsonArray();
        news = read("news.json").getAsJsonArray();
        for (JsonElement e : read("accounts.json").getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            User u = addUser(a.get("name").getAsString(), a.get("email").getAsString(), a.get("password").getAsString());
            u.designation = a.get("designation").getAsString();
            for (JsonElement text : a.getAsJsonArray("posts")) {
                addPost(u.id, text.getAsString(), null);
            }
        }
    }

    private static JsonElement read(String name) {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/data/" + name), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, JsonElement.class);
        } catch (Exception e) {
            throw new IllegalStateException("data file " + name, e);
        }
    }

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public static String code() {
        return String.format(Locale.US, "%04d", random.nextInt(10000));
    }

    // ------------------------------------------------------------------ accounts

    public synchronized User addUser(String name, String email, String password) {
        User u = new User();
        u.id = nextId();
        u.name = name;
        u.email = email.trim().toLowerCase(Locale.US);
        u.password = password;
        u.cin = "VR" + (10000 + Integer.parseInt(u.id));
        users.put(u.id, u);
        return u;
    }

    public synchronized User byEmail(String email) {
        String e = email == null ? "" : email.trim().toLowerCase(Locale.US);
        return users.values().stream().filter(u -> !u.closed && u.email.equals(e)).findFirst().orElse(null);
    }

    public synchronized User user(String id) {
        User u = users.get(id);
        return u == null || u.closed ? null : u;
    }

    public synchronized void addCoins(String userId, double amount, String title, String description) {
        User u = users.get(userId);
        u.coins += amount;
        JsonObject t = new JsonObject();
        t.addProperty("title", title);
        t.addProperty("description", description);
        t.addProperty("coins", number(amount));
        t.addProperty("added_on", date(System.currentTimeMillis()));
        transactions.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, t);
    }

    public synchronized void notify(String toUser, String fromUser, String text, String type, String postId) {
        if (toUser.equals(fromUser)) {
            return;
        }
        JsonObject n = new JsonObject();
        n.addProperty("notification_id", nextId());
        n.addProperty("notification_text", users.get(fromUser).name + " " + text);
        n.addProperty("added_on", date(System.currentTimeMillis()));
        n.addProperty("type", type);
        n.addProperty("post_id", postId);
        n.addProperty("activist_id", fromUser);
        notifications.computeIfAbsent(toUser, k -> new ArrayList<>()).add(0, n);
    }

    public boolean follows(String a, String b) {
        return follows.contains(a + ">" + b);
    }

    public boolean blocked(String a, String b) {
        return blocks.contains(a + ">" + b);
    }

    // ------------------------------------------------------------------ posts

    public synchronized Post addPost(String userId, String description, String image) {
        Post p = new Post();
        p.id = nextId();
        p.userId = userId;
        p.description = description;
        if (image != null) {
            p.images.add(image);
        }
        posts.put(p.id, p);
        return p;
    }

    /** A post and the reposts of it go together. */
    public synchronized void removePost(Post p) {
        posts.remove(p.id);
        posts.values().removeIf(r -> p.id.equals(r.parentId));
    }

    public synchronized List<Post> posts(Predicate<Post> filter) {
        return posts.values().stream().filter(p -> users.get(p.userId) != null && !users.get(p.userId).closed)
                .filter(filter).sorted(Comparator.comparingLong((Post p) -> p.added).reversed()
                        .thenComparing(p -> -Integer.parseInt(p.id)))
                .collect(Collectors.toList());
    }

    public synchronized List<Comment> comments(String postId) {
        return comments.stream().filter(c -> c.postId.equals(postId)).collect(Collectors.toList());
    }

    public JsonObject postJson(Post p, String viewer) {
        User author = users.get(p.userId);
        JsonObject o = basePostJson(p);
        o.addProperty("post_type", p.type);
        o.addProperty("likes", p.likedBy.size());
        o.addProperty("comments", comments(p.id).size());
        o.addProperty("shares", p.sharedBy.size());
        o.addProperty("reposts", String.valueOf(posts.values().stream().filter(r -> p.id.equals(r.parentId)).count()));
        o.addProperty("view_count", String.valueOf(p.viewedBy.size()));
        o.addProperty("is_liked", p.likedBy.contains(viewer));
        o.addProperty("is_following", follows(viewer, author.id));
        Post parent = p.parentId == null ? null : posts.get(p.parentId);
        if (parent != null) {
            o.add("parent_post", basePostJson(parent));
        }
        o.add("shared_by", null);
        o.add("shared_on", null);
        o.add("shared_by_name", null);
        return o;
    }

    private JsonObject basePostJson(Post p) {
        User author = users.get(p.userId);
        JsonObject o = new JsonObject();
        o.addProperty("post_id", p.id);
        o.addProperty("user_id", author.id);
        o.addProperty("user", author.name);
        o.addProperty("user_image", author.image);
        o.addProperty("designation", author.designation);
        o.addProperty("description", p.description);
        o.add("images", new Gson().toJsonTree(p.images));
        o.addProperty("edited", p.edited ? "1" : "0");
        o.addProperty("pinned", p.pinned ? "1" : "0");
        o.addProperty("duration", duration(p.added));
        o.addProperty("added_on", date(p.added));
        return o;
    }

    public JsonObject commentJson(Comment c) {
        JsonObject o = new JsonObject();
        o.addProperty("comment_id", c.id);
        o.addProperty("comment", c.text);
        o.addProperty("user_id", c.userId);
        o.addProperty("posted_by", users.get(c.userId).name);
        o.addProperty("user_img", users.get(c.userId).image);
        o.addProperty("duration", duration(c.added));
        o.addProperty("added_on", date(c.added));
        return o;
    }

    /** A person in a list, seen by viewer: is_following = viewer follows them, is_follower = they follow viewer. */
    public JsonObject userRow(User u, String viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("image", u.image);
        o.addProperty("organization", u.organization);
        o.addProperty("profile_hashtag", u.hashtag);
        o.addProperty("is_following", follows(viewer, u.id));
        o.addProperty("is_follower", follows(u.id, viewer));
        return o;
    }

    public JsonObject loginData(User u, String deviceId) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("email", u.email);
        o.addProperty("phone", u.phone);
        o.addProperty("cin", u.cin);
        o.addProperty("image", u.image);
        o.addProperty("designation", u.designation);
        o.addProperty("verification", u.verification);
        o.addProperty("device_id", deviceId);
        o.addProperty("login_status", "1");
        return o;
    }

    // ------------------------------------------------------------------ chat

    /** One room for each pair of users, whoever opens it first. */
    public synchronized String room(String a, String b) {
        String key = a.compareTo(b) < 0 ? a + "_" + b : b + "_" + a;
        return rooms.computeIfAbsent(key, k -> nextId());
    }

    public synchronized Message addMessage(String roomId, String sender, String receiver, String text, String type) {
        Message m = new Message();
        m.id = nextId();
        m.roomId = roomId;
        m.senderId = sender;
        m.receiverId = receiver;
        m.text = text;
        m.type = type;
        messages.add(m);
        return m;
    }

    public synchronized Message message(String id) {
        return messages.stream().filter(m -> m.id.equals(id)).findFirst().orElse(null);
    }

    /** Page 1 is the newest thirty; each page is ordered oldest first. */
    public synchronized List<Message> page(String roomId, int page) {
        List<Message> all = messages.stream().filter(m -> m.roomId.equals(roomId)).collect(Collectors.toList());
        int to = Math.max(0, all.size() - (page - 1) * PAGE);
        return new ArrayList<>(all.subList(Math.max(0, to - PAGE), to));
    }

    public JsonObject chatMessageJson(Message m, String viewer) {
        User other = users.get(viewer.equals(m.senderId) ? m.receiverId : m.senderId);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", other == null ? "" : other.id);
        o.addProperty("username", other == null ? "" : other.name);
        o.addProperty("profile_image", other == null ? null : other.image);
        o.addProperty("user_type", "user");
        o.addProperty("onlineStatus", other != null && online.contains(other.id));
        o.addProperty("unreadCount", 0);
        o.addProperty("last_message", m.text);
        o.addProperty("last_message_time", time(m.time));
        o.addProperty("message_by", m.senderId);
        o.addProperty("message_type", m.type);
        o.addProperty("seen_status", m.seen ? "1" : "0");
        o.addProperty("message_id", m.id);
        o.addProperty("isDeletable", viewer.equals(m.senderId));
        o.addProperty("list_id", m.roomId);
        return o;
    }

    public JsonObject groupMessageJson(Message m, String viewer) {
        User by = users.get(m.senderId);
        JsonObject o = new JsonObject();
        o.addProperty("message_id", m.id);
        o.addProperty("message_by", m.senderId);
        o.addProperty("message_by_name", by.name);
        o.addProperty("message", m.text);
        o.addProperty("message_time", time(m.time));
        o.addProperty("message_type", m.type);
        o.addProperty("isDeletable", viewer.equals(m.senderId));
        o.addProperty("profile", by.image);
        return o;
    }

    /** The user's chats: people they talk to or follow, and their groups, latest message first. */
    public synchronized JsonArray chatList(String userId) {
        List<Object[]> rows = new ArrayList<>();
        Set<String> people = new LinkedHashSet<>();
        for (Message m : messages) {
            if (userId.equals(m.senderId) && m.receiverId != null) people.add(m.receiverId);
            if (userId.equals(m.receiverId)) people.add(m.senderId);
        }
        for (User u : users.values()) {
            if (follows(userId, u.id)) people.add(u.id);
        }
        for (String id : people) {
            User u = user(id);
            if (u == null || blocked(userId, id) || blocked(id, userId)) continue;
            String room = room(userId, id);
            List<Message> page = page(room, 1);
            Message last = page.isEmpty() ? null : page.get(page.size() - 1);
            JsonObject o = last != null ? chatMessageJson(last, userId) : chatMessageJson(emptyMessage(room, userId, id), userId);
            o.addProperty("unreadCount", messages.stream().filter(m -> m.roomId.equals(room) && userId.equals(m.receiverId) && !m.seen).count());
            rows.add(new Object[]{last == null ? 0L : last.time, o});
        }
        for (Group g : groups.values()) {
            if (!g.members.contains(userId)) continue;
            List<Message> page = page("g" + g.id, 1);
            Message last = page.isEmpty() ? null : page.get(page.size() - 1);
            JsonObject o = new JsonObject();
            o.addProperty("user_id", "g" + g.id);
            o.addProperty("username", g.name);
            o.addProperty("profile_image", g.icon);
            o.addProperty("user_type", "group");
            o.addProperty("onlineStatus", false);
            o.addProperty("unreadCount", 0);
            o.addProperty("last_message", last == null ? "" : last.text);
            o.addProperty("last_message_time", last == null ? "" : time(last.time));
            o.addProperty("message_by", last == null ? "" : last.senderId);
            o.addProperty("message_type", last == null ? "text" : last.type);
            o.addProperty("seen_status", "0");
            o.addProperty("message_id", last == null ? "" : last.id);
            o.addProperty("isDeletable", false);
            o.addProperty("list_id", "g" + g.id);
            rows.add(new Object[]{last == null ? g.created : last.time, o});
        }
        rows.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
        JsonArray out = new JsonArray();
        rows.forEach(r -> out.add((JsonObject) r[1]));
        return out;
    }

    private Message emptyMessage(String room, String userId, String other) {
        Message m = new Message();
        m.id = "";
        m.roomId = room;
        m.senderId = other;
        m.receiverId = userId;
        m.text = "";
        m.type = "text";
        m.time = 0;
        return m;
    }

    // ------------------------------------------------------------------ formats

    public static String duration(long time) {
        long s = Math.max(0, (System.currentTimeMillis() - time) / 1000);
        if (s < 60) return s + " sec";
        if (s < 3600) return s / 60 + " min";
        if (s < 86400) return s / 3600 + " hours";
        return s / 86400 + " days";
    }

    public static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    public static String time(long time) {
        return time == 0 ? "Invalid date" : new SimpleDateFormat("h:mm a", Locale.US).format(new Date(time));
    }

    /** Whole amounts without a fraction: 1500 rather than 1500.0. */
    public static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
