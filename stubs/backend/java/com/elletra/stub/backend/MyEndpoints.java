// Stand-in for the app's backend server (not available): mymodule calls (profile, messages, feedback, version, coin prices, pay config, pay orders and status).
package com.elletra.stub.backend;

import java.util.*;

import static com.elletra.stub.backend.State.m;
import static com.elletra.stub.backend.State.num;

final class MyEndpoints {
    static void register(BackendServer s) {
        State st = s.state();
        s.on("V1.User.Profile", r -> {
            State.User u = st.auth(r);
            return m("profile", m("user_id", u.id, "nickname", "用户" + u.id, "avatar", st.img("avatar"), "user_type", u.type,
                    "vip_expires_time", u.vipExpires, "bonus", u.bonus, "coins", u.coins, "noread", noread(u), "uid", u.id));
        });
        s.on("V1.Notice.NoticeList", r -> {
            State.User u = st.auth(r);
            return m("items", State.page(u.messages, r.i("page"), r.i("perpage", 10)), "total", u.messages.size());
        });
        s.on("V1.Notice.Detail", r -> {
            Map<String, Object> msg = message(st.auth(r), r.i("id"));
            msg.put("is_see", 1);
            return msg;
        });
        s.on("V1.Notice.Delete", r -> {
            State.User u = st.auth(r);
            u.messages.remove(message(u, r.i("id")));
            return m("id", r.i("id"));
        });
        s.on("V1.Notice.CheckNotice", r -> m("noread", noread(st.auth(r))));
        s.on("V1.Feedback.AddFeedback", r -> {
            if (st.user(r) == null) throw new BackendServer.ApiError(406, "账号不存在");
            if (r.s("content").isBlank()) throw new BackendServer.ApiError(400, "请填写反馈内容");
            st.addFeedback(m("user_id", r.i("user_id"), "type", r.params.get("type"), "content", r.s("content"), "phone", r.s("phone")));
            return m("content", r.s("content"));
        });
        s.on("V1.Update.Index", r -> st.version());
        s.on("V1.Payway.CoinsPrice", r -> {
            boolean paid = st.user(r) != null && st.hasPaidCoins(r.i("user_id"));
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> p : st.list(st.obj("prices"), "coins")) {
                Map<String, Object> c = new LinkedHashMap<>(p);
                if (paid) c.put("is_first", 0);
                l.add(c);
            }
            return m("price", l, "tips", st.obj("prices").get("coins_tips"));
        });
        s.on("V1.Payway.PayConfig", r -> m("items", st.obj("prices").get("pay")));
        for (String p : new String[]{"ClWxpay", "ClAlipay", "LinkWxpay", "LinkAlipay"})
            s.on("V1.Payway." + p, r -> {
                State.Order o = st.newOrder(st.auth(r).id, r, null);
                return m("url", st.base + "pay?goods_id=" + o.goodsId, "goods_id", o.goodsId, "title", o.item.get("title"), "position", 0);
            });
        s.on("V1.Payway.Orderstatus", r -> status(st, r));
        s.onResult("V1.User_Payway.Alipay", r -> VipEndpoints.alipay(st, r));
        s.onResult("V1.User_Payway.Wechat", r -> VipEndpoints.wechat(st, r));
        s.onResult("V1.User_Pay.orderstatus", r -> status(st, r));
    }

    static Map<String, Object> status(State st, BackendServer.Req r) {
        State.Order o = st.order(r.s("goods_id"));
        if (o == null) throw new BackendServer.ApiError(404, "订单不存在");
        return m("status", o.status, "msg", o.status == 1 ? "已支付" : "未支付");
    }

    static int noread(State.User u) {
        int n = 0;
        for (Map<String, Object> msg : u.messages) if (num(msg.get("is_see")) == 0) n++;
        return n;
    }

    static Map<String, Object> message(State.User u, int id) {
        for (Map<String, Object> msg : u.messages) if (num(msg.get("id")) == id) return msg;
        throw new BackendServer.ApiError(404, "消息不存在");
    }
}
