// Stand-in for the app's backend server (not available): basicmodule and loginmodule calls (version, ads, ad click stats, welfare coins, create account).
package com.elletra.stub.backend;

import static com.elletra.stub.backend.State.m;
import static com.elletra.stub.backend.State.num;

final class BaseEndpoints {
    static void register(BackendServer s) {
        State st = s.state();
        s.onResult("V1.PublicApi_Version.index", r -> st.version());
        s.on("V1.Ad.index", r -> st.list("ads"));
        s.on("V1.Ad.ClickStatistics", r -> m("adid", r.s("adid"), "type", r.s("type")));
        s.on("V1.Ad.CustomAdClick", r -> m("adid", r.s("adid")));
        s.on("V1.Welfare.AdCoins", r -> {
            State.User u = st.auth(r);
            u.coins += num(st.obj("config").get("ad_coins"));
            return m("coins", u.coins);
        });
        s.on("V1.Login.CreateAccount", r -> {
            State.User u = st.account(r.s("unique_id"), r.i("sex"));
            return m("user_id", u.id, "token", u.token, "user_type", u.type, "vip_expires_time", u.vipExpires);
        });
        // Outside hosts in AdService (connect.example api.php, switch.example MaskSwitch), answered here if routed to the stand-in.
        s.on("Connect.api", r -> st.base);
        s.onResult("App.Ad.MaskSwitch", r -> m("status", 0));
    }
}
