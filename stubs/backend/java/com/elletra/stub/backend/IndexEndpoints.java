// Stand-in for the app's backend server (not available): indexmodule calls (channels, banners, recommend groups, for-you list, classify filters, ranks, tips).
package com.elletra.stub.backend;

import java.util.*;

import static com.elletra.stub.backend.State.m;
import static com.elletra.stub.backend.State.num;

final class IndexEndpoints {
    static void register(BackendServer s) {
        State st = s.state();
        s.on("V1.Home.Channel", r -> m("items", st.list("channels")));
        s.on("V1.Home.Banner", r -> m("items", banners(st, "home", r.i("channel_type"))));
        s.on("V1.Home.Recommend", r -> m("items", groups(st, "home", r.i("channel_type"))));
        s.on("V1.Home.ForYourChoice", r -> {
            Map<String, Object> ch = st.find("channels", r.i("channel_type"));
            int gender = ch == null ? 0 : num(ch.get("gender"));
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : st.list("comics")) if (gender == 0 || num(c.get("gender")) == gender) l.add(c);
            return m("items", st.cards(State.after(l, r.i("lastid"), r.i("perpage", 10))), "total", l.size());
        });
        s.on("V1.Home.RecommendCartoon", r -> {
            Map<String, Object> g = st.find("groups", r.i("id"));
            List<Map<String, Object>> l = g == null ? new ArrayList<>() : groupComics(st, g);
            return m("items", st.cards(State.page(l, r.i("page"), r.i("perpage", 10))), "total", l.size());
        });
        s.on("V1.Home.Tips", r -> st.obj("config").get("tips"));
        s.on("V1.Classify.FilterItems", r -> {
            List<List<Map<String, Object>>> out = new ArrayList<>();
            for (Map<String, Object> g : st.list("labels")) {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> it : st.list(g, "items")) l.add(m("id", it.get("id"), "title", it.get("title")));
                out.add(l);
            }
            return out;
        });
        s.on("V1.Classify.FilterList", r -> {
            List<Map<String, Object>> l = new ArrayList<>(st.list("comics"));
            for (String id : r.s("whereParams").split(",")) {
                if (id.isBlank()) continue;
                for (Map<String, Object> g : st.list("labels"))
                    for (Map<String, Object> it : st.list(g, "items"))
                        if (num(it.get("id")) == num(id) && it.containsKey("value"))
                            l.removeIf(c -> !matches(c.get((String) g.get("key")), it.get("value")));
            }
            return m("items", st.cards(State.page(l, r.i("page"), r.i("perpage", 20))), "total", l.size());
        });
        s.on("V1.Rank.TypeList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> k : st.list("ranks")) l.add(m("id", k.get("id"), "title", k.get("title"), "thumb", k.get("thumb")));
            return m("items", l, "total", l.size(), "page", 1, "perpage", l.size());
        });
        s.on("V1.Rank.RankList", r -> {
            Map<String, Object> k = st.find("ranks", r.i("channel_type"));
            if (k == null) throw new BackendServer.ApiError(404, "榜单不存在");
            String by = (String) k.get("sort");
            List<Map<String, Object>> l = new ArrayList<>(st.list("comics"));
            if (k.containsKey("finish")) l.removeIf(c -> num(c.get("finish")) != num(k.get("finish")));
            l.sort(Comparator.comparingInt((Map<String, Object> c) -> "views".equals(by) ? st.views(c)
                    : "collect_num".equals(by) ? num(c.get(by)) + st.count(num(c.get("id")), false) : num(c.get(by))).reversed());
            return m("items", st.cards(State.page(l, r.i("page"), r.i("perpage", 20))), "total", l.size());
        });
        s.on("V1.Rank.Banner", r -> m("items", banners(st, "rank", r.i("channel_type"))));
    }

    static boolean matches(Object field, Object value) {
        if (field instanceof List) return ((List<?>) field).contains(value);
        return String.valueOf(field).equals(String.valueOf(value));
    }

    static List<Map<String, Object>> banners(State st, String place, int channel) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> b : st.list("banners"))
            if (place.equals(b.get("place")) && (num(b.get("channel")) == 0 || num(b.get("channel")) == channel)) l.add(b);
        return l;
    }

    static List<Map<String, Object>> groups(State st, String place, int channel) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> g : st.list("groups"))
            if (place.equals(g.get("place")) && (num(g.get("channel")) == 0 || num(g.get("channel")) == channel))
                l.add(m("id", g.get("id"), "title", g.get("title"), "class_type", g.get("class_type"),
                        "list", st.cards(State.page(groupComics(st, g), 1, num(g.get("show"))))));
        return l;
    }

    static List<Map<String, Object>> groupComics(State st, Map<String, Object> g) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Object id : (List<?>) g.get("comics")) l.add(st.comic(num(id)));
        return l;
    }
}
