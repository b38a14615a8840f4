// Stand-in for the app's backend server (not available): catalogue data from data/*.json plus accounts, lists, wallet and orders kept in memory; test hooks.
package com.elletra.stub.backend;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;

public final class State {
    public static final class User {
        public int id, sex, type, coins, bonus;
        public long vipExpires;
        public String token, device;
        public final Set<Integer> bought = new LinkedHashSet<>(), likes = new LinkedHashSet<>();
        public final LinkedHashMap<Integer, Long> collects = new LinkedHashMap<>(), videoCollects = new LinkedHashMap<>();
        /** comic id -> {chapter id, chapter index, time}; last entry is the newest. */
        public final LinkedHashMap<Integer, long[]> history = new LinkedHashMap<>();
        public final Map<Integer, Set<Integer>> read = new HashMap<>();
        public final List<Map<String, Object>> messages = new ArrayList<>();
    }

    public static final class Order {
        public String goodsId, kind, amount;
        public int userId, status;
        public Map<String, Object> item;
    }

    final String base;
    private final Map<String, Object> data = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> byDevice = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<BackendServer.Req> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    final Map<Integer, Integer> views = new HashMap<>();
    private int nextUser = 10001, nextOrder = 1, nextMsg = 1;
    private int versionType;

    State(String base) {
        this.base = base;
        File dir = dataDir();
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IllegalStateException("no data in " + dir);
        try {
            for (File f : files)
                data.put(f.getName().replace(".json", ""),
                        Json.parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("{base}", base)));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static File dataDir() {
        String p = System.getProperty("stub.backend.data");
        if (p != null) return new File(p);
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/backend/data");
            if (f.isDirectory()) return f;
        }
        throw new IllegalStateException("stubs/backend/data not found; set -Dstub.backend.data");
    }

    // ---- test hooks ----
    public List<BackendServer.Req> requests() { synchronized (requests) { return new ArrayList<>(requests); } }

    public List<BackendServer.Req> requests(String method) {
        List<BackendServer.Req> l = new ArrayList<>();
        for (BackendServer.Req r : requests()) if (r.method.equalsIgnoreCase(method)) l.add(r);
        return l;
    }

    public synchronized User user(int id) { return users.get(id); }
    public synchronized User createUser(String device, int sex) { return account(device, sex); }
    public synchronized void setUserType(int userId, int type) { users.get(userId).type = type; }
    public synchronized void setCoins(int userId, int coins) { users.get(userId).coins = coins; }
    public synchronized int coins(int userId) { return users.get(userId).coins; }
    public synchronized void setVersionType(int type) { versionType = type; }
    /** How the index-th pay method opens its page: 1 outside the app, else in-app. */
    public synchronized void setPayJump(int index, int jump) { list(obj("prices"), "pay").get(index).put("jump", jump); }
    public synchronized List<Order> orders() { return new ArrayList<>(orders.values()); }
    public synchronized Order order(String goodsId) { return orders.get(goodsId); }
    public synchronized List<Integer> collections(int userId) { return new ArrayList<>(users.get(userId).collects.keySet()); }
    public synchronized List<Integer> history(int userId) { return new ArrayList<>(users.get(userId).history.keySet()); }
    public synchronized List<Map<String, Object>> feedback() { return new ArrayList<>(feedback); }
    /** The live catalogue: a test may add comics for a while and remove them again. */
    public List<Map<String, Object>> comics() { return list("comics"); }

    /** The only way an order becomes paid: credits coins or VIP days of the ordered item. */
    public synchronized void markPaid(String goodsId) {
        Order o = orders.get(goodsId);
        if (o == null || o.status == 1) return;
        o.status = 1;
        User u = users.get(o.userId);
        if (u == null || o.item == null) return;
        if ("coins".equals(o.kind)) {
            u.coins += num(o.item.get("coins"));
            u.bonus += num(o.item.get("bonus"));
        } else {
            u.type = "svip".equals(o.kind) ? 3 : 1;
            u.vipExpires = Math.max(u.vipExpires, now()) + 86400L * num(o.item.get("days"));
        }
    }

    // ---- shared by the endpoint classes ----
    void record(BackendServer.Req r) { requests.add(r); }

    int versionType() { return versionType; }

    void addFeedback(Map<String, Object> f) { feedback.add(f); }

    User account(String device, int sex) {
        User u = device.isEmpty() ? null : byDevice.get(device);
        if (u != null) return u;
        u = new User();
        u.id = nextUser++;
        u.device = device;
        u.sex = sex;
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.coins = num(obj("config").get("initial_coins"));
        for (Map<String, Object> o : list("messages")) {
            Map<String, Object> msg = new LinkedHashMap<>(o);
            msg.put("id", nextMsg++);
            msg.put("send_time", now());
            msg.put("is_see", 0);
            u.messages.add(msg);
        }
        users.put(u.id, u);
        if (!device.isEmpty()) byDevice.put(device, u);
        return u;
    }

    User user(BackendServer.Req r) { return users.get(r.i("user_id")); }

    /** Calls that send a token need a known account; 406 makes the app create one and retry. */
    User auth(BackendServer.Req r) {
        User u = user(r);
        if (u == null || !u.token.equals(r.s("token"))) throw new BackendServer.ApiError(406, "账号不存在");
        return u;
    }

    /** A new unpaid order for the price item named by "paytype", or by money == amount. */
    Order newOrder(int userId, BackendServer.Req r, String amount) {
        Map<String, Object> item = null;
        String kind = "amount";
        for (String k : new String[]{"coins", "vip", "svip"})
            for (Map<String, Object> it : list(obj("prices"), k))
                if (amount != null ? amount.equals(String.valueOf(it.get("money"))) : num(it.get("paytype")) == r.i("paytype")) {
                    item = it;
                    kind = k;
                }
        if (item == null && amount == null) throw new BackendServer.ApiError(400, "商品不存在");
        Order o = new Order();
        o.goodsId = "G" + (100000 + nextOrder++);
        o.userId = userId;
        o.item = item;
        o.kind = kind;
        o.amount = amount;
        orders.put(o.goodsId, o);
        return o;
    }

    boolean hasPaidCoins(int userId) {
        for (Order o : orders.values()) if (o.userId == userId && o.status == 1 && "coins".equals(o.kind)) return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> version() {
        Map<String, Object> v = new LinkedHashMap<>((Map<String, Object>) obj("config").get("version"));
        v.put("type", versionType);
        v.put("url", base + "apk/app.apk");
        return v;
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String name) { return (List<Map<String, Object>>) data.get(name); }

    @SuppressWarnings("unchecked")
    Map<String, Object> obj(String name) { return (Map<String, Object>) data.get(name); }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? new ArrayList<>() : (List<Map<String, Object>>) v;
    }

    Map<String, Object> find(String name, int id) {
        for (Map<String, Object> m : list(name)) if (num(m.get("id")) == id) return m;
        return null;
    }

    Map<String, Object> comic(int id) {
        Map<String, Object> c = find("comics", id);
        if (c == null) throw new BackendServer.ApiError(404, "漫画不存在");
        return c;
    }

    /** Returns {comic, chapter} for a chapter id. */
    @SuppressWarnings("unchecked")
    Map<String, Object>[] chapter(int chapterId) {
        for (Map<String, Object> c : list("comics"))
            for (Map<String, Object> ch : list(c, "chapters"))
                if (num(ch.get("id")) == chapterId) return new Map[]{c, ch};
        throw new BackendServer.ApiError(404, "章节不存在");
    }

    int views(Map<String, Object> c) { return num(c.get("views")) + views.getOrDefault(num(c.get("id")), 0); }

    int count(int comicId, boolean likes) {
        int n = 0;
        for (User u : users.values()) if (likes ? u.likes.contains(comicId) : u.collects.containsKey(comicId)) n++;
        return n;
    }

    /** ItemBean / SelectBean / RankItemBean fields of a comic. */
    Map<String, Object> card(Map<String, Object> c) {
        int id = num(c.get("id"));
        return m("id", id, "title", c.get("title"), "thumb", img("c" + id), "horizontal_thumb", img("h" + id),
                "category_name", c.get("category"), "tag", c.get("tags"), "description", c.get("description"),
                "views", views(c), "is_custom", c.get("is_custom"), "corner_mark", c.get("corner_mark"));
    }

    List<Map<String, Object>> cards(List<Map<String, Object>> comics) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : comics) l.add(card(c));
        return l;
    }

    String img(String name) { return base + "img/" + name + ".png"; }

    static <T> List<T> page(List<T> l, int page, int per) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * per);
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + per)));
    }

    /** Cursor paging: the items after the one whose id is lastId (0 = from the start). */
    static List<Map<String, Object>> after(List<Map<String, Object>> l, int lastId, int per) {
        int from = 0;
        if (lastId != 0) {
            from = l.size();
            for (int i = 0; i < l.size(); i++) if (num(l.get(i).get("id")) == lastId) from = i + 1;
        }
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + per)));
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static int num(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        if (o instanceof Boolean) return (Boolean) o ? 1 : 0;
        try {
            return o == null ? 0 : (int) Double.parseDouble(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long now() { return System.currentTimeMillis() / 1000; }
}
