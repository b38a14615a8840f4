// Stand-in for the app's backend server (not available): com.ralneza video calls (list by type, trial config, details, guess-like).
package com.elletra.stub.backend;

import java.util.*;

import static com.elletra.stub.backend.State.m;
import static com.elletra.stub.backend.State.num;

final class VideoEndpoints {
    static void register(BackendServer s) {
        State st = s.state();
        s.on("V1.Vod.VodList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> v : byType(st, r.i("type"))) l.add(m("id", v.get("id"), "title", v.get("title"), "url", url(st, v), "type", v.get("type")));
            return m("items", State.page(l, r.i("page"), r.i("perpage", 20)));
        });
        s.on("V1.Vod.Config", r -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> c = new LinkedHashMap<>((Map<String, Object>) st.obj("config").get("vod_config"));
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> v : State.page(byType(st, r.i("type")), 1, num(c.get("trial_count"))))
                l.add(m("id", v.get("id"), "title", v.get("title"), "url", url(st, v), "type", v.get("type")));
            c.put("image", st.img("vip_cover"));
            c.put("video", l);
            return c;
        });
        s.on("V1.Vod.Detail", r -> {
            Map<String, Object> v = st.find("videos", r.i("id"));
            if (v == null) throw new BackendServer.ApiError(404, "视频不存在");
            State.User u = st.user(r);
            int secs = num(v.get("seconds"));
            return m("id", String.valueOf(v.get("id")), "title", v.get("title"), "thumb", st.img("v" + v.get("id")), "url", url(st, v),
                    "views", v.get("views"), "tag", v.get("tags"), "is_collect", u != null && u.videoCollects.containsKey(r.i("id")) ? 1 : 0,
                    "playtime_seconds", secs, "playtime_string", String.format("%02d:%02d", secs / 60, secs % 60),
                    "width", v.get("width"), "height", v.get("height"));
        });
        s.on("V1.Vod.GuessLike", r -> {
            Map<String, Object> v = st.find("videos", r.i("id"));
            if (v == null) throw new BackendServer.ApiError(404, "视频不存在");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : byType(st, num(v.get("type"))))
                if (o != v) l.add(m("id", o.get("id"), "title", o.get("title"), "thumb", st.img("v" + o.get("id")), "url", url(st, o),
                        "pay_type", o.get("pay_type"), "views", o.get("views")));
            return m("items", l, "total", l.size(), "page", 1, "perpage", l.size());
        });
    }

    static List<Map<String, Object>> byType(State st, int type) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> v : st.list("videos")) if (type == 0 || num(v.get("type")) == type) l.add(v);
        return l;
    }

    static String url(State st, Map<String, Object> v) { return st.base + "video/" + v.get("id") + ".mp4"; }
}
