// Backend stand-in: one team (战队) of the in-memory state; goes out as the app's MyTeamBean.
package com.tordefen.flowmall.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class Team {
    public String teamId;
    /** the owner; the members are the users who registered with the owner's invite code */
    public String userId;
    public String teamName;
    public String teamPhoto;
    public String teamCallingCard;
    public String teamCallingCardName;
    /** 1 once the level-one upgrade is paid (through the MG wallet app) */
    public int levelOneStatus;
    public int levelTwoStatus;
    public String createDate;
    public int directNum;
    public int systemMemberNum;
    public int allMemberCount;
    /** the upgrade order waiting for the MG wallet app's payment */
    public transient String upgradeOrderId;

    static List<Team> load(State state) {
        List<Team> teams = new ArrayList<>();
        for (JsonElement e : state.seed("teams").getAsJsonArray()) teams.add(new Gson().fromJson(e, Team.class));
        return teams;
    }
}
