// Backend stand-in: the Mine tab (badges and rows of myModular, messages), settings, personal info, security, real name and invitations.
package com.tordefen.flowmall.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MineApi {
    private MineApi() {
    }

    static void register(Map<String, StubServer.Handler> r) {
        // prices, agent texts and the daily limit of rewarded videos; with a user, also the badges and rows of the Mine tab
        r.put("myModular", c -> {
            JsonObject m = c.state.seed("modular").getAsJsonObject().deepCopy();
            if (!c.has("userId")) return m;
            User u = c.user();
            int unread = 0;
            for (Mine.Message msg : c.state.mine.of(u)) if (msg.isRead == 0) unread++;
            m.addProperty("msgIsRead", unread);
            JsonElement orders = c.state.seed("mallOrders").getAsJsonObject().get(u.id);
            if (orders != null) {
                for (Map.Entry<String, JsonElement> e : orders.getAsJsonObject().entrySet()) m.add(e.getKey(), e.getValue());
            }
            int adNum = c.state.mine.rewards.getOrDefault(u.id + "|" + Mine.today(), 0);
            m.addProperty("adNum", adNum);
            m.addProperty("adStatus", adNum >= m.get("adCount").getAsInt() ? 1 : 0);
            m.addProperty("adItStatus", Mine.today().equals(c.state.mine.popupClosed.get(u.id)) ? 1 : 0);
            m.addProperty("isDataReport", u.isDataReport);
            c.msg("成功");
            return m;
        });
        // a page of the user's messages as they stand; the page's messages are read from then on
        r.put("messageList", c -> {
            List<Mine.Message> page = c.page(c.state.mine.of(c.user()));
            List<Mine.Message> out = new ArrayList<>();
            for (Mine.Message msg : page) {
                Mine.Message copy = new Mine.Message();
                copy.title = msg.title;
                copy.content = msg.content;
                copy.createDate = msg.createDate;
                copy.isRead = msg.isRead;
                out.add(copy);
                msg.isRead = 1;
            }
            c.msg("成功");
            return out;
        });
    }
}
