// Stand-in for the app's backend server (not available): comicmodule calls (details, chapters, chapter pages, history add, collect, like, coin unlock, banner ad).
package com.elletra.stub.backend;

import java.util.*;

import static com.elletra.stub.backend.State.m;
import static com.elletra.stub.backend.State.num;

final class ComicEndpoints {
    static void register(BackendServer s) {
        State st = s.state();
        s.on("V1.Picture.CartoonInfo", r -> {
            Map<String, Object> c = st.comic(r.i("id"));
            int id = r.i("id");
            State.User u = st.user(r);
            long[] h = u == null ? null : u.history.get(id);
            Map<String, Object> rec = m("id", 0, "cartoonid", 0, "chapter_index", 0, "chapter_name", "");
            if (h != null) rec = m("id", id, "cartoonid", h[0], "chapter_index", h[1], "chapter_name", st.chapter((int) h[0])[1].get("name"));
            return m("id", id, "title", c.get("title"), "author", c.get("author"), "thumb", st.img("c" + id),
                    "description", c.get("description"), "views", st.views(c), "tag", c.get("tags"),
                    "collect_num", num(c.get("collect_num")) + st.count(id, false), "is_like", u != null && u.likes.contains(id) ? 1 : 0,
                    "like_num", num(c.get("like_num")) + st.count(id, true), "is_collect", u != null && u.collects.containsKey(id) ? 1 : 0,
                    "is_sensitive", c.get("is_sensitive"), "finish", c.get("finish"), "is_custom", c.get("is_custom"),
                    "corner_mark", c.get("corner_mark"), "record", rec);
        });
        s.on("V1.Picture.GuessLike", r -> {
            Map<String, Object> c = st.comic(r.i("id"));
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : st.list("comics"))
                if (o != c && !Collections.disjoint((List<?>) o.get("tags"), (List<?>) c.get("tags"))) l.add(o);
            return m("items", st.cards(State.page(l, 1, 6)), "msg", "");
        });
        s.on("V1.Picture.ChapterList", r -> {
            Map<String, Object> c = st.comic(r.i("id"));
            State.User u = st.user(r);
            List<Map<String, Object>> chs = new ArrayList<>(st.list(c, "chapters"));
            List<Map<String, Object>> l = new ArrayList<>();
            for (int i = 0; i < chs.size(); i++) l.add(chapterBean(st, c, chs.get(i), i + 1, u));
            if ("DESC".equalsIgnoreCase(r.s("order"))) Collections.reverse(l);
            return m("items", State.page(l, r.i("page"), r.i("perpage", 10)), "total", l.size(), "title", c.get("title"));
        });
        s.on("V1.Picture.ChapterInfo", r -> {
            Map<String, Object>[] cc = st.chapter(r.i("cartoonid"));
            int chId = r.i("cartoonid"), pages = num(cc[1].get("pages"));
            State.User u = st.user(r);
            boolean locked = num(cc[1].get("amount")) > 0 && (u == null || u.type == 0 && !u.bought.contains(chId));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int p = 1; p <= (locked ? 1 : pages); p++)
                list.add(m("id", chId * 100 + p, "cartoonid", chId, "url", st.img("p" + chId + "_" + p), "listorder", p,
                        "width", 720, "height", 1024, "name", cc[1].get("name"), "total", pages));
            Map<String, Object> reader = st.obj("config");
            return m("list", list, "name", cc[1].get("name"), "cartoonid", chId, "count", pages, "type", 0,
                    "btn1", reader.get("btn1"), "btn2", reader.get("btn2"), "btn2_tip", reader.get("btn2_tip"));
        });
        s.on("V1.Picture.ReadStatistics", r -> {
            st.comic(r.i("id"));
            st.views.merge(r.i("id"), 1, Integer::sum);
            return m("id", r.i("id"));
        });
        s.on("V1.History.AddHistory", r -> {
            State.User u = st.auth(r);
            int id = r.i("id"), ch = r.i("cartoonid");
            st.comic(id);
            st.chapter(ch);
            u.history.remove(id);
            u.history.put(id, new long[]{ch, r.i("chapter_index"), State.now()});
            u.read.computeIfAbsent(id, k -> new HashSet<>()).add(ch);
            return m("id", id, "cartoonid", ch);
        });
        s.on("V1.Collect.CartoonCollect", r -> {
            State.User u = st.auth(r);
            int id = r.i("id");
            boolean video = r.params.containsKey("collect_type");
            if (video && st.find("videos", id) == null) throw new BackendServer.ApiError(404, "视频不存在");
            if (!video) st.comic(id);
            Map<Integer, Long> set = video ? u.videoCollects : u.collects;
            if (r.i("type") == 1) set.putIfAbsent(id, State.now()); else set.remove(id);
            return m("id", id, "is_collect", set.containsKey(id) ? 1 : 0);
        });
        s.on("V1.Likes.CartoonLike", r -> {
            State.User u = st.auth(r);
            int id = r.i("id");
            st.comic(id);
            if (r.i("type") == 1) u.likes.add(id); else u.likes.remove(id);
            return m("id", id, "is_like", u.likes.contains(id) ? 1 : 0);
        });
        s.on("V1.Wallet.CartoonUnlock", r -> {
            State.User u = st.auth(r);
            int chId = r.i("cartoonid"), amount = num(st.chapter(chId)[1].get("amount"));
            if (amount > 0 && !u.bought.contains(chId)) {
                if (u.coins < amount) throw new BackendServer.ApiError(401, "J币余额不足，请先充值");
                u.coins -= amount;
                u.bought.add(chId);
            }
            return m("coins", u.coins, "index", 0);
        });
        s.on("V1.Home.CartoonBannerAd", r -> {
            List<Map<String, Object>> l = IndexEndpoints.banners(st, "comic", 0);
            return m("items", l, "total", l.size(), "page", 1, "perpage", l.size());
        });
    }

    static Map<String, Object> chapterBean(State st, Map<String, Object> c, Map<String, Object> ch, int index, State.User u) {
        int comicId = num(c.get("id")), chId = num(ch.get("id")), amount = num(ch.get("amount"));
        long[] h = u == null ? null : u.history.get(comicId);
        Set<Integer> read = u == null ? Set.of() : u.read.getOrDefault(comicId, Set.of());
        return m("cartoonid", chId, "name", ch.get("name"), "parentid", comicId, "listorder", index,
                "thumb", st.img("t" + chId), "updatetime", ch.get("updatetime"), "count", ch.get("pages"),
                "vip", amount > 0 ? 1 : 0, "is_read", read.contains(chId) ? 1 : 0, "recently", h != null && h[0] == chId ? 1 : 0,
                "free", amount > 0 ? 0 : 1, "amount", amount, "is_buy", u != null && u.bought.contains(chId) ? 1 : 0);
    }
}
