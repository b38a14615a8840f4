// Stand-in for the app's backend server (not available): collection calls (bookshelf list and batch delete, reading history list and delete).
package com.elletra.stub.backend;

import java.util.*;

import static com.elletra.stub.backend.State.m;
import static com.elletra.stub.backend.State.num;

final class CollectionEndpoints {
    static void register(BackendServer s) {
        State st = s.state();
        s.on("V1.Collect.CollectCartoonList", r -> {
            State.User u = st.auth(r);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : u.collects.entrySet()) l.add(0, row(st, u, e.getKey(), e.getValue()));
            return m("items", State.page(l, r.i("page"), r.i("perpage", 10)), "total", l.size());
        });
        s.on("V1.Collect.BatchDelCollect", r -> {
            State.User u = st.auth(r);
            for (String id : r.s("ids").split(",")) if (!id.isBlank()) u.collects.remove(num(id));
            return m("ids", r.s("ids"));
        });
        s.on("V1.History.HistoryList", r -> {
            State.User u = st.auth(r);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map.Entry<Integer, long[]> e : u.history.entrySet()) l.add(0, row(st, u, e.getKey(), e.getValue()[2]));
            return m("items", State.page(l, r.i("page"), r.i("perpage", 10)), "total", l.size());
        });
        s.on("V1.History.DelHistory", r -> {
            State.User u = st.auth(r);
            for (String id : r.s("ids").split(",")) if (!id.isBlank()) { u.history.remove(num(id)); u.read.remove(num(id)); }
            return m("ids", r.s("ids"));
        });
    }

    /** ComicBean / HistoryBean: the comic with its last read chapter (first chapter if unread). */
    static Map<String, Object> row(State st, State.User u, int comicId, long time) {
        Map<String, Object> c = st.comic(comicId);
        long[] h = u.history.get(comicId);
        Map<String, Object> ch = h == null ? st.list(c, "chapters").get(0) : st.chapter((int) h[0])[1];
        return m("id", comicId, "title", c.get("title"), "thumb", st.img("c" + comicId), "chapter_id", ch.get("id"),
                "chapter_index", h == null ? 0 : h[1], "chapter_name", ch.get("name"), "add_time", time,
                "cartoonid", ch.get("id"), "status", c.getOrDefault("status", 1), "is_custom", c.get("is_custom"), "corner_mark", c.get("corner_mark"));
    }
}
