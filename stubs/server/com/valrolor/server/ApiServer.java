// Replacement for the app's servers (not part of the app): the app's own API (home/* and
// universal/*), the market data API and the news API, served over HTTP on this machine from the
// shared Store. Start it alone with ServerMain, or inside a test on a free port.
package com.valrolor.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;
import java.util.stream.Collectors;

public class ApiServer {
    private static final Logger log = Logger.getLogger("ApiServer");
    public final Store store;
    /** Paths (such as home/getLogin) answered with this HTTP status instead; 0 drops the connection. */
    public final Map<String, Integer> failing = new java.util.concurrent.ConcurrentHashMap<>();
    private final HttpServer http;

    public ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        http.createContext("/index.php/apis/", ex -> handle(ex, "/index.php/apis/", true));
        http.createContext("/market/", ex -> handle(ex, "/market/", false));
        http.createContext("/news/", ex -> handle(ex, "/news/", false));
        http.createContext("/uploads/", this::upload);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String apiUrl() {
        return store.baseUrl + "index.php/apis/";
    }

    public String marketUrl() {
        return store.baseUrl + "market/";
    }

    public String newsUrl() {
        return store.baseUrl + "news/";
    }

    private void upload(HttpExchange ex) throws IOException {
        byte[] data = store.uploads.get(ex.getRequestURI().getPath().substring("/uploads/".length()));
        ex.sendResponseHeaders(data == null ? 404 : 200, data == null ? -1 : data.length);
        if (data != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
        ex.close();
    }

    private void handle(HttpExchange ex, String prefix, boolean api) throws IOException {
        String path = ex.getRequestURI().getPath().substring(prefix.length());
        byte[] body = readAll(ex.getRequestBody());
        Integer status = failing.get(path);
        if (status != null) {
            if (status != 0) ex.sendResponseHeaders(status, -1);
            ex.close();
            return;
        }
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonElement reply;
        try {
            if (!api) {
                reply = market(path, query(ex.getRequestURI().getRawQuery()));
            } else if (contentType.startsWith("multipart/")) {
                reply = universal(path, new Multipart(contentType, body));
            } else {
                JsonObject request = body.length == 0 ? new JsonObject()
                        : new Gson().fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                synchronized (store) {
                    reply = home(path, request);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error("Something went wrong: " + e.getMessage());
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                try {
                    q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return q;
    }

    // ------------------------------------------------------------------ replies

    static JsonObject reply(boolean error, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject ok(String msg) {
        return reply(false, msg, null);
    }

    static JsonObject ok(String msg, JsonElement data) {
        return reply(false, msg, data);
    }

    static JsonObject error(String msg) {
        return reply(true, msg, null);
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int page(JsonObject o) {
        String p = s(o, "page_no");
        return p.isEmpty() ? 1 : Math.max(1, Integer.parseInt(p));
    }

    private static <T> List<T> slice(List<T> all, int page) {
        int from = Math.min(all.size(), (page - 1) * Store.PAGE);
        return all.subList(from, Math.min(all.size(), from + Store.PAGE));
    }

    private JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private JsonObject paged(String key, List<? extends JsonElement> all, int page) {
        JsonObject data = new JsonObject();
        data.add(key, array(slice(all, page)));
        data.addProperty("next_page", page + 1);
        data.addProperty("total_pages", (all.size() + Store.PAGE - 1) / Store.PAGE);
        return data;
    }

    // ------------------------------------------------------------------ home/*

    private JsonObject home(String path, JsonObject r) {
        String me = s(r, "user_id");
        Store.User user = store.user(me);
        switch (path) {
            case "home/getLogin": {
                Store.User u = store.byEmail(s(r, "email"));
                if (u == null || !u.password.equals(s(r, "password"))) return error("Invalid email or password!");
                store.devices.put(s(r, "device_id"), u.id);
                return ok("Login successful", store.loginData(u, s(r, "device_id")));
            }
            case "home/checkLoginStatus": {
                Store.User u = store.user(String.valueOf(store.devices.get(s(r, "device_id"))));
                return u == null ? error("Please login") : ok("Logged in", store.loginData(u, s(r, "device_id")));
            }
            case "home/logout":
                store.devices.values().removeIf(id -> id.equals(me));
                return ok("Logged out");
            case "home/getSignupOtp": {
                String email = s(r, "email").trim().toLowerCase(Locale.US);
                if (store.byEmail(email) != null) return error("This email is already registered!");
                String code = Store.code();
                store.signupCodes.put(email, code);
                log.info("Sign-up code for " + email + ": " + code);
                return ok("A verification code has been sent to " + email);
            }
            case "home/verifySignup": {
                String email = s(r, "email").trim().toLowerCase(Locale.US);
                if (!s(r, "otp").equals(store.signupCodes.get(email))) return error("Invalid verification code!");
                if (store.byEmail(email) != null) return error("This email is already registered!");
                store.signupCodes.remove(email);
                Store.User u = store.addUser(s(r, "name"), email, s(r, "password"));
                u.phone = s(r, "phone");
                u.countryCode = s(r, "country_code");
                store.devices.put(s(r, "device_id"), u.id);
                Store.User inviter = store.user(s(r, "referral_id"));
                if (inviter != null) {
                    store.addCoins(inviter.id, Store.REFERRAL_COINS, "Referral bonus", u.name + " joined with your link");
                }
                return ok("Welcome, " + u.name + "!", store.loginData(u, s(r, "device_id")));
            }
            case "home/getOtp": {
                Store.User u = store.byEmail(s(r, "email"));
                if (u == null) return error("No account with this email!");
                String code = Store.code();
                store.resetCodes.put(u.email, code);
                log.info("Password reset code for " + u.email + ": " + code);
                return ok("A code has been sent to " + u.email);
            }
            case "home/forgotPassword": {
                Store.User u = store.byEmail(s(r, "email"));
                if (u == null || !s(r, "otp").equals(store.resetCodes.get(u.email))) return error("Invalid code!");
                store.resetCodes.remove(u.email);
                u.password = s(r, "password");
                return ok("Your password has been changed. Please login.");
            }
            case "home/changePassword":
                if (user == null || !user.password.equals(s(r, "old_password"))) return error("Old password is wrong!");
                user.password = s(r, "new_password");
                return ok("Password changed");
            case "home/closeAccount":
                if (user == null) return error("No such user!");
                user.closed = true;
                store.devices.values().removeIf(id -> id.equals(me));
                return ok("Your account will be permanently deactivated after 7 days.");
            case "home/getCountries":
                return ok("Countries", store.countries.get("data"));
            case "home/getcontent": {
                String type = s(r, "type");
                if (type.equals("faq")) return ok("FAQ", store.content.get("faq"));
                if (!store.content.has(type)) return error("No content found!");
                JsonObject data = new JsonObject();
                data.add("content", store.content.get(type));
                return ok(type, data);
            }
            case "home/getPostsWithRepost": {
                List<JsonObject> feed = store.posts(p -> !store.blocked(me, p.userId) && !store.blocked(p.userId, me))
                        .stream().map(p -> store.postJson(p, me)).collect(Collectors.toList());
                List<JsonObject> page = slice(feed, page(r));
                if (page.isEmpty()) return error("No posts found!");
                JsonObject data = new JsonObject();
                data.add("posts", array(page));
                return ok("Posts", data);
            }
            case "home/getSinglePost": {
                Store.Post p = store.posts.get(s(r, "post_id"));
                if (p == null) return error("This post is no longer available!");
                if (user != null) p.viewedBy.add(me);
                JsonObject data = store.postJson(p, me);
                data.add("comments_view", array(store.comments(p.id).stream().map(store::commentJson).collect(Collectors.toList())));
                return ok("Post", data);
            }
            case "home/likePost": {
                Store.Post p = store.posts.get(s(r, "post_id"));
                if (user == null || p == null) return error("Please login to like posts!");
                if (p.likedBy.remove(me)) return ok("Unliked");
                p.likedBy.add(me);
                store.notify(p.userId, me, "liked your post", "post", p.id);
                return ok("Liked");
            }
            case "home/sharePost": {
                Store.Post p = store.posts.get(s(r, "post_id"));
                if (user == null || p == null) return error("Post not found!");
                p.sharedBy.add(me);
                return ok("Shared");
            }
            case "home/rePost": {
                Store.Post p = store.posts.get(s(r, "post_id"));
                if (user == null || p == null) return error("Please login to repost!");
                Store.Post repost = store.addPost(me, s(r, "text"), null);
                repost.type = "repost";
                repost.parentId = p.parentId != null ? p.parentId : p.id;
                store.notify(p.userId, me, "reposted your post", "post", repost.parentId);
                return ok("Reposted successfully");
            }
            case "home/undoRepost":
            case "home/deletePost": {
                Store.Post p = store.posts.get(s(r, "post_id"));
                if (p == null || !p.userId.equals(me)) return error("You can only remove your own posts!");
                store.removePost(p);
                return ok(p.type.equals("repost") ? "Repost removed" : "Post deleted");
            }
            case "home/pinPost": {
                Store.Post p = store.posts.get(s(r, "post_id"));
                if (p == null || !p.userId.equals(me)) return error("You can only pin your own posts!");
                p.pinned = s(r, "type").equals("pin");
                return ok(p.pinned ? "Post pinned" : "Post unpinned");
            }
            case "home/reportPost":
                if (!store.posts.containsKey(s(r, "post_id"))) return error("Post not found!");
                store.reports.add(r);
                return ok("Thanks, the post has been reported.");
            case "home/blockUser": {
                String other = s(r, "blocked");
                if (user == null || store.user(other) == null || other.equals(me)) return error("User not found!");
                if (s(r, "type").equals("unblock")) {
                    store.blocks.remove(me + ">" + other);
                    return ok("User unblocked");
                }
                store.blocks.add(me + ">" + other);
                store.follows.remove(me + ">" + other);
                store.follows.remove(other + ">" + me);
                return ok("User blocked");
            }
            case "home/getBlockedUsers": {
                List<JsonObject> rows = store.users.values().stream().filter(u -> store.blocked(me, u.id))
                        .map(u -> store.userRow(u, me)).collect(Collectors.toList());
                if (rows.isEmpty()) return error("No blocked users");
                JsonObject data = paged("blocked_users", rows, 1);
                return ok("Blocked users", data);
            }
            case "home/follow": {
                String other = s(r, "following");
                if (user == null || store.user(other) == null || other.equals(me)) return error("Please login to follow!");
                if (store.follows.remove(me + ">" + other)) return ok("Unfollowed");
                store.follows.add(me + ">" + other);
                store.notify(other, me, "started following you", "follow", "");
                return ok("Followed");
            }
            case "home/getUsersFollow": {
                List<JsonObject> rows = store.users.values().stream()
                        .filter(u -> !u.closed && !u.id.equals(me) && !store.follows(me, u.id) && !store.blocked(me, u.id) && !store.blocked(u.id, me))
                        .sorted((a, b) -> Integer.parseInt(a.id) - Integer.parseInt(b.id))
                        .map(u -> store.userRow(u, me)).collect(Collectors.toList());
                return list("following", rows, page(r));
            }
            case "home/getFollowers": {
                // In the followers list the app reads is_follower for its own follow button.
                List<JsonObject> rows = people(u -> store.follows(u.id, me)).stream().map(u -> {
                    JsonObject o = store.userRow(u, me);
                    o.addProperty("is_follower", store.follows(me, u.id));
                    o.addProperty("is_following", store.follows(u.id, me));
                    return o;
                }).collect(Collectors.toList());
                return list("following", rows, page(r));
            }
            case "home/getFollowing":
                return list("following", people(u -> store.follows(me, u.id)).stream()
                        .map(u -> store.userRow(u, me)).collect(Collectors.toList()), page(r));
            case "home/searchUsers": {
                String text = s(r, "search").trim().toLowerCase(Locale.US);
                List<JsonObject> rows = people(u -> !u.id.equals(me) && !text.isEmpty()
                        && (u.name.toLowerCase(Locale.US).contains(text) || u.email.contains(text)))
                        .stream().map(u -> store.userRow(u, me)).collect(Collectors.toList());
                return rows.isEmpty() ? error("No users found") : ok("Users", array(rows));
            }
            case "home/getComment": {
                List<JsonObject> all = store.comments(s(r, "post_id")).stream().map(store::commentJson).collect(Collectors.toList());
                if (slice(all, page(r)).isEmpty()) return error("No comments yet");
                return ok("Comments", paged("comments", all, page(r)));
            }
            case "home/comment": {
                Store.Post p = store.posts.get(s(r, "post_id"));
                if (user == null || p == null) return error("Please login to comment!");
                if (s(r, "comment_text").trim().isEmpty()) return error("Write a comment first!");
                Store.Comment c = new Store.Comment();
                c.id = store.nextId();
                c.postId = p.id;
                c.userId = me;
                c.text = s(r, "comment_text").trim();
                store.comments.add(c);
                store.notify(p.userId, me, "commented on your post", "post", p.id);
                return ok("Comment added");
            }
            case "home/getUserProfile": {
                Store.User u = store.user(me);
                if (u == null) return error("This profile is not available!");
                String viewer = s(r, "accessed_by");
                JsonObject data = new JsonObject();
                data.addProperty("user_id", u.id);
                data.addProperty("name", u.name);
                data.addProperty("email", u.email);
                data.addProperty("phone", u.phone);
                data.addProperty("country_code", u.countryCode);
                profileFields(u, data);
                data.addProperty("followers", String.valueOf(people(x -> store.follows(x.id, u.id)).size()));
                data.addProperty("followings", String.valueOf(people(x -> store.follows(u.id, x.id)).size()));
                data.addProperty("join_date", Store.date(u.joined).substring(0, 10));
                data.addProperty("is_following", store.follows(viewer, u.id));
                data.add("posts", posts(p -> p.userId.equals(u.id), viewer));
                data.add("liked_posts", posts(p -> p.likedBy.contains(u.id), viewer));
                data.add("commented_posts", posts(p -> store.comments(p.id).stream().anyMatch(c -> c.userId.equals(u.id)), viewer));
                data.add("shared_posts", posts(p -> p.sharedBy.contains(u.id), viewer));
                return ok("Profile", data);
            }
            case "home/viewProfile": {
                if (user == null) return error("Please login!");
                JsonObject data = new JsonObject();
                profileFields(user, data);
                return ok("Profile", data);
            }
            case "home/getNotification": {
                List<JsonObject> list = store.notifications.getOrDefault(me, new ArrayList<>());
                return list.isEmpty() ? error("No notifications") : ok("Notifications", array(list));
            }
            case "home/getWallet": {
                if (user == null) return error("Please login!");
                JsonObject data = new JsonObject();
                data.addProperty("coins", Store.number(user.coins));
                data.addProperty("gemein_tokens", Store.number(user.gamein));
                return ok("Wallet", data);
            }
            case "home/transactionHistory": {
                List<JsonObject> list = store.transactions.getOrDefault(me, new ArrayList<>());
                return list.isEmpty() ? error("No transactions yet") : ok("Transactions", array(list));
            }
            case "home/convertVcIntoGamein": {
                if (user == null) return error("Please login!");
                if (user.coins < Store.COINS_PER_GAMEIN) return error("Minimum 10,000 Coins required to redeem.");
                double tokens = user.coins / Store.COINS_PER_GAMEIN;
                store.addCoins(me, -user.coins, "Redeemed", Store.number(tokens) + " GameIN Token");
                user.gamein += tokens;
                return ok("Redeemed " + Store.number(tokens) + " GameIN Token");
            }
            case "home/getBonusesDetail": {
                if (user == null) return error("Please login!");
                JsonArray tasks = new JsonArray();
                for (JsonElement e : store.dailyTasks.getAsJsonArray("tasks")) {
                    JsonObject t = e.getAsJsonObject().deepCopy();
                    t.addProperty("user_id", me);
                    t.addProperty("claim_button", !store.claims.contains(claim(me, s(t, "type"))));
                    tasks.add(t);
                }
                return ok("Daily tasks", tasks);
            }
            case "home/claimBonus": {
                JsonObject task = null;
                for (JsonElement e : store.dailyTasks.getAsJsonArray("tasks")) {
                    if (s(e.getAsJsonObject(), "type").equals(s(r, "type"))) task = e.getAsJsonObject();
                }
                if (user == null || task == null) return error("No such task!");
                if (!store.claims.add(claim(me, s(task, "type")))) return error("Already claimed today!");
                store.addCoins(me, task.get("coins").getAsDouble(), s(task, "heading"), s(task, "title"));
                return ok(s(task, "coins") + " coins added to your wallet");
            }
            case "home/getMembers": {
                List<JsonObject> rows = people(u -> !u.id.equals(me) && !store.blocked(me, u.id) && !store.blocked(u.id, me))
                        .stream().map(u -> store.userRow(u, me)).collect(Collectors.toList());
                return rows.isEmpty() ? error("No members") : ok("Members", array(rows));
            }
            case "home/getGroupInfo": {
                Store.Group g = store.groups.get(s(r, "group_id"));
                if (g == null || !g.members.contains(me)) return error("Group not found!");
                JsonObject data = new JsonObject();
                data.addProperty("group_id", g.id);
                data.addProperty("group_name", g.name);
                data.addProperty("group_icon", g.icon);
                data.addProperty("created_by", g.createdBy);
                data.addProperty("created_by_name", store.users.get(g.createdBy).name);
                data.addProperty("created_on", Store.date(g.created).substring(0, 10));
                data.addProperty("totalMembers", String.valueOf(g.members.size()));
                data.add("members", array(g.members.stream().map(id -> store.userRow(store.users.get(id), me)).collect(Collectors.toList())));
                return ok("Group", data);
            }
            case "home/createGroup": {
                List<String> members = new ArrayList<>();
                if (r.has("members")) r.getAsJsonArray("members").forEach(e -> members.add(e.getAsString()));
                if (user == null || s(r, "group_name").trim().isEmpty() || members.isEmpty()) return error("Name the group and add members!");
                Store.Group g = new Store.Group();
                g.id = store.nextId();
                g.name = s(r, "group_name").trim();
                g.createdBy = me;
                g.members.add(me);
                members.stream().filter(id -> store.user(id) != null && !g.members.contains(id)).forEach(g.members::add);
                store.groups.put(g.id, g);
                return ok("Group created");
            }
            case "home/getMembersNotInGroup": {
                Store.Group g = store.groups.get(s(r, "group_id"));
                if (g == null) return error("Group not found!");
                return ok("Members", array(people(u -> !g.members.contains(u.id)).stream()
                        .map(u -> store.userRow(u, me)).collect(Collectors.toList())));
            }
            case "home/addMemberToGroup":
            case "home/removeMemberFromGroup": {
                Store.Group g = store.groups.get(s(r, "group_id"));
                String member = s(r, "member_id");
                if (g == null || !g.createdBy.equals(me)) return error("Only the group admin can change members!");
                if (path.endsWith("addMemberToGroup")) {
                    if (store.user(member) == null || g.members.contains(member)) return error("Cannot add this member!");
                    g.members.add(member);
                    return ok("Member added");
                }
                if (member.equals(me) || !g.members.remove(member)) return error("Cannot remove this member!");
                return ok("Member removed");
            }
            case "home/leaveGroup": {
                Store.Group g = store.groups.get(s(r, "group_id"));
                String member = s(r, "member_id");
                if (g == null || !g.members.remove(member)) return error("You are not in this group!");
                if (g.members.isEmpty()) store.groups.remove(g.id);
                else if (g.createdBy.equals(member)) g.createdBy = g.members.get(0);
                return ok("You left the group");
            }
            case "home/getLastmessages": {
                String room = store.room(s(r, "sender_id"), s(r, "receiver_id"));
                List<JsonObject> page = store.page(room, page(r)).stream()
                        .map(m -> store.chatMessageJson(m, s(r, "sender_id"))).collect(Collectors.toList());
                if (page.isEmpty()) return error("No more messages");
                JsonObject data = new JsonObject();
                data.add("messages", array(page));
                data.addProperty("next_page", page(r) + 1);
                return ok("Messages", data);
            }
            default:
                return error("Unknown call " + path);
        }
    }

    private static String claim(String user, String type) {
        return user + "|" + type + "|" + LocalDate.now();
    }

    private List<Store.User> people(java.util.function.Predicate<Store.User> filter) {
        return store.users.values().stream().filter(u -> !u.closed).filter(filter)
                .sorted((a, b) -> Integer.parseInt(a.id) - Integer.parseInt(b.id)).collect(Collectors.toList());
    }

    private JsonObject list(String key, List<JsonObject> rows, int page) {
        if (slice(rows, page).isEmpty()) return error("No users found!");
        return ok("Users", paged(key, rows, page));
    }

    private JsonArray posts(java.util.function.Predicate<Store.Post> filter, String viewer) {
        return array(store.posts(filter).stream().map(p -> store.postJson(p, viewer)).collect(Collectors.toList()));
    }

    private static void profileFields(Store.User u, JsonObject data) {
        data.addProperty("gender", u.gender);
        data.addProperty("image", u.image);
        data.addProperty("designation", u.designation);
        data.addProperty("organization", u.organization);
        data.addProperty("profile_hashtag", u.hashtag);
        data.addProperty("dob", u.dob);
        data.addProperty("website", u.website);
    }

    // ------------------------------------------------------------------ universal/*

    private String saveUpload(byte[] data, String kind) {
        String name = kind + "_" + store.nextId() + ".img";
        store.uploads.put(name, data);
        return store.baseUrl + "uploads/" + name;
    }

    private JsonObject universal(String path, Multipart m) {
        synchronized (store) {
            String me = m.fields.getOrDefault("user_id", "");
            Store.User user = store.user(me);
            byte[] file = m.files.containsKey("images[]") ? m.files.get("images[]") : m.files.get("image");
            switch (path) {
                case "universal/addPost": {
                    String text = m.fields.getOrDefault("description", "");
                    if (user == null) return error("Please login to post!");
                    if (text.trim().isEmpty() && file == null) return error("Write something or add a picture!");
                    store.addPost(me, text, file == null ? null : saveUpload(file, "post"));
                    return ok("Post added");
                }
                case "universal/editPost": {
                    Store.Post p = store.posts.get(m.fields.get("post_id"));
                    if (p == null || !p.userId.equals(me)) return error("You can only edit your own posts!");
                    p.description = m.fields.getOrDefault("description", "");
                    if (file != null) {
                        p.images.clear();
                        p.images.add(saveUpload(file, "post"));
                    }
                    p.edited = true;
                    return ok("Post updated");
                }
                case "universal/updateProfile": {
                    if (user == null) return error("Please login!");
                    user.name = m.fields.getOrDefault("name", user.name);
                    user.dob = m.fields.getOrDefault("dob", "");
                    user.organization = m.fields.getOrDefault("organization", "");
                    user.designation = m.fields.getOrDefault("designation", "");
                    user.gender = m.fields.getOrDefault("gender", "");
                    user.hashtag = m.fields.getOrDefault("profile_hashtag", "");
                    user.website = m.fields.getOrDefault("website", "");
                    // The app sends an empty phone and country code; those keep their stored value.
                    if (!m.fields.getOrDefault("phone", "").isEmpty()) user.phone = m.fields.get("phone");
                    if (!m.fields.getOrDefault("country_code", "").isEmpty()) user.countryCode = m.fields.get("country_code");
                    if (file != null) user.image = saveUpload(file, "profile");
                    return ok("Profile updated");
                }
                case "universal/verificationForm": {
                    if (user == null) return error("Please login!");
                    if (file == null) return error("Attach a picture of your ID!");
                    JsonObject request = new Gson().toJsonTree(m.fields).getAsJsonObject();
                    request.addProperty("image", saveUpload(file, "verification"));
                    store.verificationRequests.add(request);
                    user.verification = "submitted";
                    return ok("Your verification request has been submitted.");
                }
                case "universal/uploadImage":
                case "universal/uploadGroupIcon": {
                    if (file == null) return error("No picture received!");
                    Store.Group g = store.groups.get(m.fields.getOrDefault("group_id", ""));
                    if (path.endsWith("uploadGroupIcon") && (g == null || !g.members.contains(me))) return error("Group not found!");
                    JsonObject data = new JsonObject();
                    data.addProperty("image", saveUpload(file, g == null ? "chat" : "group"));
                    if (g != null) g.icon = data.get("image").getAsString();
                    return ok("Uploaded", data);
                }
                default:
                    return error("Unknown call " + path);
            }
        }
    }

    // ------------------------------------------------------------------ market data and news

    private JsonElement market(String path, Map<String, String> q) {
        switch (path) {
            // The public market API requires a vs_currency query key and also takes an order key;
            // this stub reads only page and per_page and always sorts the coins by market cap,
            // largest first.
            case "coins/markets": {
                List<JsonObject> coins = new ArrayList<>();
                store.coins.forEach(e -> coins.add(e.getAsJsonObject()));
                coins.sort((a, b) -> Double.compare(b.get("market_cap").getAsDouble(), a.get("market_cap").getAsDouble()));
                return array(pageOf(coins, q, 100));
            }
            case "exchanges": {
                List<JsonObject> all = new ArrayList<>();
                store.exchanges.forEach(e -> all.add(e.getAsJsonObject()));
                all.sort((a, b) -> Double.compare(b.get("trade_volume_24h_btc").getAsDouble(), a.get("trade_volume_24h_btc").getAsDouble()));
                return array(pageOf(all, q, 100));
            }
            case "global/decentralized_finance_defi": {
                double total = 0, defi = 0, eth = 0, volume = 0, top = 0;
                String topName = "";
                for (JsonElement e : store.coins) {
                    JsonObject c = e.getAsJsonObject();
                    double cap = c.get("market_cap").getAsDouble();
                    total += cap;
                    if (s(c, "id").equals("ethereum")) eth = cap;
                    if (c.has("defi") && c.get("defi").getAsBoolean()) {
                        defi += cap;
                        volume += c.get("total_volume").getAsDouble();
                        if (cap > top) {
                            top = cap;
                            topName = s(c, "name");
                        }
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("defi_market_cap", decimal(defi));
                data.addProperty("eth_market_cap", decimal(eth));
                data.addProperty("defi_to_eth_ratio", decimal(defi / eth * 100));
                data.addProperty("trading_volume_24h", decimal(volume));
                data.addProperty("defi_dominance", decimal(defi / total * 100));
                data.addProperty("top_coin_name", topName);
                data.addProperty("top_coin_defi_dominance", decimal(top / defi * 100));
                JsonObject o = new JsonObject();
                o.add("data", data);
                return o;
            }
            case "posts/": {
                // Pages here hold 20 posts and every query key but page is ignored; the public
                // news API also requires an auth_token and returns next and previous page links,
                // which this stub does not send.
                int page = Integer.parseInt(q.getOrDefault("page", "1"));
                List<JsonObject> all = new ArrayList<>();
                store.news.forEach(e -> all.add(e.getAsJsonObject()));
                all.sort((a, b) -> s(b, "published_at").compareTo(s(a, "published_at")));
                JsonObject o = new JsonObject();
                o.addProperty("count", all.size());
                o.add("results", array(all.subList(Math.min(all.size(), (page - 1) * 20), Math.min(all.size(), page * 20))));
                return o;
            }
            default:
                return error("Unknown call " + path);
        }
    }

    private static List<JsonObject> pageOf(List<JsonObject> all, Map<String, String> q, int defaultSize) {
        int size = Integer.parseInt(q.getOrDefault("per_page", String.valueOf(defaultSize)));
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        return all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
    }

    private static String decimal(double value) {
        return String.format(Locale.US, "%.4f", value);
    }
}
