// Stand-in for the app's backend server (not available): mod_vip calls (VIP-exclusive banner/groups/list, VIP and SVIP prices, privileges, native pay orders).
package com.elletra.stub.backend;

import java.text.SimpleDateFormat;
import java.util.*;

import static com.elletra.stub.backend.State.m;
import static com.elletra.stub.backend.State.num;

final class VipEndpoints {
    static void register(BackendServer s) {
        State st = s.state();
        s.on("V1.Custom.Banner", r -> m("items", IndexEndpoints.banners(st, "custom", 0)));
        s.on("V1.Custom.Recommend", r -> m("items", IndexEndpoints.groups(st, "custom", 0)));
        s.on("V1.Custom.ForYourChoice", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : st.list("comics")) if (num(c.get("is_custom")) == 1) l.add(c);
            return m("items", st.cards(State.after(l, r.i("lastid"), r.i("perpage", 10))), "total", l.size());
        });
        s.on("V1.Payway.VipPrice", r -> prices(st, r, "vip"));
        s.on("V1.Custom.VipPrice", r -> prices(st, r, "vip"));
        s.on("V1.Custom.SvipPrice", r -> prices(st, r, "svip"));
        s.on("V1.Payway.Privilege", r -> m("privilege", st.obj("prices").get("privilege")));
        s.onResult("V1.Payway.Alipay", r -> alipay(st, r));
        s.onResult("V1.Payway.Wechat", r -> wechat(st, r));
    }

    static Map<String, Object> prices(State st, BackendServer.Req r, String kind) {
        Map<String, Object> p = st.obj("prices");
        State.User u = st.user(r);
        String timer = u != null && u.type != 0 && u.vipExpires > State.now()
                ? "会员有效期至 " + new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.vipExpires * 1000)) : "";
        return m("price", p.get(kind), "privilege", p.get("privilege"), "tips", p.get("tips"), "timer_tips", timer,
                "custom_desc", p.get("custom_desc"));
    }

    static State.Order nativeOrder(State st, BackendServer.Req r) {
        if (st.user(r.i("userid")) == null) throw new BackendServer.ApiError(406, "账号不存在");
        return st.newOrder(r.i("userid"), r, r.s("amount"));
    }

    static Map<String, Object> alipay(State st, BackendServer.Req r) {
        State.Order o = nativeOrder(st, r);
        return m("paystring", "out_trade_no=" + o.goodsId + "&total_amount=" + o.amount, "goods_id", o.goodsId);
    }

    static Map<String, Object> wechat(State st, BackendServer.Req r) {
        State.Order o = nativeOrder(st, r);
        return m("pay_array", m("appid", "stand-in", "partnerid", "stand-in", "prepayid", o.goodsId, "timestamp", String.valueOf(State.now()),
                "noncestr", o.goodsId, "package", "Sign=WXPay", "sign", "unsigned"), "goods_id", o.goodsId);
    }
}
