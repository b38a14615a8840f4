// Stand-in for the app's backend server (not available): searchmodule calls (hot keywords, search by title).
package com.elletra.stub.backend;

import java.util.*;

import static com.elletra.stub.backend.State.m;

final class SearchEndpoints {
    static void register(BackendServer s) {
        State st = s.state();
        s.on("V1.Search.Keywords", r -> m("items", st.list("keywords")));
        s.on("V1.Search.SearchList", r -> {
            String k = r.s("keywords").trim().toLowerCase(Locale.ROOT);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : st.list("comics"))
                if (!k.isEmpty() && String.valueOf(c.get("title")).toLowerCase(Locale.ROOT).contains(k)) l.add(c);
            return m("items", st.cards(State.page(l, r.i("page"), r.i("perpage", 20))), "total", l.size());
        });
    }
}
