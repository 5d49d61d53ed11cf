// Backend stand-in: teams (my teams, members, invited members with a storage wallet, create, upgrade order, name and calling card).
package com.tordefen.flowmall.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class TeamApi {
    private TeamApi() {
    }

    static void register(Map<String, StubServer.Handler> r) {
        r.put("getMyTeam", c -> {
            User u = c.user();
            List<Team> mine = new ArrayList<>();
            for (Team t : c.state.teams) if (t.userId.equals(u.id)) mine.add(counted(c, t));
            c.msg("成功");
            return c.page(mine);
        });
        r.put("myTeamMenberList", c -> {
            // a team's members, or (a member's teamId is the member's id) those the member invited; paged by row offset
            c.user();
            String owner = c.need("teamId");
            for (Team t : c.state.teams) if (t.teamId.equals(owner)) owner = t.userId;
            List<JsonObject> rows = new ArrayList<>();
            for (User m : invited(c, owner)) {
                JsonObject f = ManorApi.face(m);
                f.addProperty("teamId", m.id);
                f.addProperty("createTime", m.createDate);
                f.addProperty("realStatus", m.realStatus);
                f.addProperty("storageStatus", m.storageStatus);
                f.addProperty("directNum", invited(c, m.id).size());
                f.addProperty("allMemberCount", all(c, m.id));
                rows.add(f);
            }
            int from = Math.min(rows.size(), c.num("offset", 0));
            c.msg("成功");
            return Collections.singletonMap("rows", rows.subList(from, Math.min(rows.size(), from + c.num("limit", 10))));
        });
        r.put("inviteStorageNum", c -> {
            // invited users whose storage wallet is active
            int n = 0;
            for (User m : invited(c, c.user().id)) if (m.storageStatus != 0) n++;
            c.msg("成功");
            return n;
        });
        r.put("createTeam", c -> {
            User u = c.user();
            c.state.checkPayPassword(u, c.str("payPwd"));
            BigDecimal fee = c.state.seed("fees").getAsJsonObject().getAsJsonObject("1").get("fee").getAsBigDecimal();
            c.state.change(u, 5, fee.negate(), 30, "创建团队");
            Team t = new Team();
            t.teamId = c.state.nextId();
            t.userId = u.id;
            t.teamName = u.nickName + "的团队";
            t.teamPhoto = u.photo;
            t.createDate = State.now();
            c.state.teams.add(t);
            c.msg("创建成功");
            return null;
        });
        r.put("upgradeOne", c -> {
            // an order that the MG wallet app pays; its id goes to the app
            Team t = own(c);
            if (t.levelOneStatus != 0) throw new ApiError("110", "团队已升级");
            t.upgradeOrderId = c.state.nextId();
            c.msg("下单成功");
            return t.upgradeOrderId;
        });
        r.put("teamCallingCard", c -> {
            c.user();
            c.msg("成功");
            return cards(c);
        });
        r.put("updateTeamNickName", c -> {
            // a new name, or a calling card from the list
            Team t = own(c);
            if (c.has("teamCallingCardId")) {
                JsonObject card = null;
                for (JsonElement e : cards(c)) if (e.getAsJsonObject().get("id").getAsString().equals(c.str("teamCallingCardId"))) card = e.getAsJsonObject();
                if (card == null) throw new ApiError("100", "名片不存在");
                t.teamCallingCard = card.get("icon").getAsString();
                t.teamCallingCardName = card.get("name").getAsString();
            } else {
                if (c.str("teamName").length() < 2) throw new ApiError("100", "团队昵称至少2个字");
                t.teamName = c.str("teamName");
            }
            c.msg("修改成功");
            return counted(c, t);
        });
    }

    private static Team own(Call c) {
        User u = c.user();
        for (Team t : c.state.teams) if (t.teamId.equals(c.str("teamId")) && t.userId.equals(u.id)) return t;
        throw new ApiError("100", "团队不存在");
    }

    private static Team counted(Call c, Team t) {
        t.directNum = invited(c, t.userId).size();
        t.systemMemberNum = all(c, t.userId);
        t.allMemberCount = t.systemMemberNum;
        return t;
    }

    /** Those the user invited. */
    static List<User> invited(Call c, String userId) {
        List<User> l = new ArrayList<>();
        for (User u : c.state.users) if (userId.equals(u.inviteuser)) l.add(u);
        return l;
    }

    private static int all(Call c, String userId) {
        int n = 0;
        for (User u : invited(c, userId)) n += 1 + all(c, u.id);
        return n;
    }

    private static Iterable<JsonElement> cards(Call c) {
        String json = c.state.seed("teamCards").toString().replace("{base}", c.base);
        return JsonParser.parseString(json).getAsJsonArray();
    }
}
