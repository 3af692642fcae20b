// Stand-in server's guilds: the guilds the operators publish (content "guilds": id, guildNumber, name, picture, notice
// and createBy, the president), who belongs to which (the president, managers and members, one guild each), and the
// requests to join them, which the president or a manager agrees to or rejects; the president names up to 5 managers,
// and the president or a manager removes plain members. The member ranking orders the members
// by the gold of the gifts sent to them; a guild's licensed rooms are its members' open rooms.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class GuildRoutes {

    /** Roles as the app reads a member's type: president, manager, member. */
    private static final int PRESIDENT = 1;
    private static final int MANAGER = 2;
    private static final int MEMBER = 3;
    /** Join request states as the app reads them: waiting, agreed, rejected. */
    private static final int WAITING = 1;
    private static final int AGREED = 2;
    private static final int REJECTED = 3;

    private GuildRoutes() {
    }

    static void install(StandInServer s) {
        // each managed member's guild id and type (the president's role comes from the guild's createBy), in joining order
        Map<Long, int[]> roles = new LinkedHashMap<>();
        List<JSONObject> requests = new ArrayList<>();
        AtomicInteger requestIds = new AtomicInteger();
        Object lock = new Object();

        s.route("/guild/status", call -> {
            s.caller(call);
            synchronized (lock) {
                JSONObject guild = guildOf(s, roles, call.longParam("queryUid"));
                int type = guild == null ? 0 : typeOf(roles, guild, call.longParam("queryUid"));
                JSONObject status = new JSONObject();
                status.put("iTrue", guild != null);
                status.put("redPointNum", type == PRESIDENT || type == MANAGER
                        ? requestsOf(requests, guild).stream().filter(r -> r.getIntValue("status") == WAITING).count() : 0);
                return status;
            }
        });
        s.route("/guild/search", call -> {
            StandInServer.Account a = s.caller(call);
            String content = call.params.getOrDefault("searchContent", "").toLowerCase();
            JSONArray found = new JSONArray();
            synchronized (lock) {
                for (JSONObject guild : guilds(s)) {
                    if (!content.isEmpty() && (guild.getString("name").toLowerCase().contains(content)
                            || content.equals(guild.getString("guildNumber")))) {
                        JSONObject shown = shown(s, roles, guild);
                        shown.put("applyStatus", requestsOf(requests, guild).stream().anyMatch(r ->
                                r.getLongValue("uid") == a.uid && r.getIntValue("status") == WAITING));
                        found.add(shown);
                    }
                }
            }
            return found;
        });
        s.route("/guild/apply", call -> {
            StandInServer.Account a = s.caller(call);
            synchronized (lock) {
                JSONObject guild = guild(s, (int) call.longParam("guildId"));
                if (guildOf(s, roles, a.uid) != null) {
                    throw new StandInServer.Failure(6001, "you can only join one guild");
                }
                JSONObject request = new JSONObject();
                request.put("id", requestIds.incrementAndGet());
                request.put("guildId", guild.getIntValue("id"));
                request.put("uid", a.uid);
                request.put("status", WAITING);
                request.put("createTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                requests.add(request);
                return String.valueOf(request.getIntValue("id"));
            }
        });
        s.route("/guild/pageMessage", call -> {
            StandInServer.Account a = s.caller(call);
            synchronized (lock) {
                JSONObject guild = guildOf(s, roles, a.uid);
                if (guild == null) {
                    throw new StandInServer.Failure(6002, "you are not in a guild");
                }
                JSONObject shown = shown(s, roles, guild);
                shown.put("type", typeOf(roles, guild, a.uid));
                List<Long> ranked = members(s, roles, guild);
                ranked.sort(Comparator.comparingLong(uid -> -giftGold(s, uid)));
                JSONArray rankVoList = new JSONArray();
                for (long uid : ranked) {
                    JSONObject member = person(s, uid);
                    member.put("rank", rankVoList.size() + 1);
                    member.put("fansFlag", a.following.contains(uid));
                    rankVoList.add(member);
                }
                shown.put("rankVoList", rankVoList);
                return shown;
            }
        });
        s.route("/guild/newMemberList", call -> {
            s.caller(call);
            synchronized (lock) {
                List<JSONObject> list = new ArrayList<>(requestsOf(requests, guild(s, (int) call.longParam("guildId"))));
                // waiting ones first, newest first
                list.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue("status") == WAITING ? 0 : 1)
                        .thenComparingInt(r -> -r.getIntValue("id")));
                JSONArray shown = new JSONArray();
                for (JSONObject r : list) {
                    JSONObject row = person(s, r.getLongValue("uid"));
                    row.putAll(r);
                    shown.add(row);
                }
                return shown;
            }
        });
        s.route("/guild/audit", call -> {
            StandInServer.Account a = s.caller(call);
            synchronized (lock) {
                JSONObject request = requests.stream().filter(r -> r.getIntValue("id") == call.longParam("id"))
                        .findFirst().orElseThrow(() -> new StandInServer.Failure(6003, "no such request"));
                JSONObject guild = guild(s, request.getIntValue("guildId"));
                managing(roles, guild, a.uid);
                if (request.getIntValue("status") != WAITING) {
                    throw new StandInServer.Failure(6004, "the request was already handled");
                }
                int status = (int) call.longParam("status");
                long uid = request.getLongValue("uid");
                if (status == AGREED && guildOf(s, roles, uid) != null) {
                    throw new StandInServer.Failure(6001, "the user is already in a guild");
                }
                if (status == AGREED) {
                    roles.put(uid, new int[]{guild.getIntValue("id"), MEMBER});
                } else if (status != REJECTED) {
                    throw new StandInServer.Failure(400, "no such status");
                }
                request.put("status", status);
                return null;
            }
        });
        s.route("/guild/memberList", call -> {
            s.caller(call);
            synchronized (lock) {
                JSONObject guild = guild(s, (int) call.longParam("guildId"));
                JSONArray manageList = new JSONArray();
                JSONArray commonList = new JSONArray();
                for (long uid : members(s, roles, guild)) {
                    JSONObject member = person(s, uid);
                    member.put("type", typeOf(roles, guild, uid));
                    (member.getIntValue("type") == MEMBER ? commonList : manageList).add(member);
                }
                JSONObject lists = new JSONObject();
                lists.put("manageList", manageList);
                lists.put("commonList", commonList);
                return lists;
            }
        });
        s.route("/guild/setManage", call -> {
            StandInServer.Account a = s.caller(call);
            synchronized (lock) {
                JSONObject guild = presiding(s, roles, a.uid);
                List<Long> uids = commonMembers(roles, guild, call.param("uids"));
                long managers = roles.values().stream().filter(r -> r[0] == guild.getIntValue("id") && r[1] == MANAGER).count();
                if (managers + uids.size() > 5) {
                    throw new StandInServer.Failure(6007, "a guild has at most 5 managers");
                }
                uids.forEach(uid -> roles.get(uid)[1] = MANAGER);
                return null;
            }
        });
        s.route("/guild/cancel", call -> {
            StandInServer.Account a = s.caller(call);
            synchronized (lock) {
                JSONObject guild = presiding(s, roles, a.uid);
                long uid = call.longParam("manageUid");
                if (typeOf(roles, guild, uid) != MANAGER) {
                    throw new StandInServer.Failure(6008, "not a manager of the guild");
                }
                roles.get(uid)[1] = MEMBER;
                return null;
            }
        });
        s.route("/guild/remove", call -> {
            StandInServer.Account a = s.caller(call);
            synchronized (lock) {
                JSONObject guild = guildOf(s, roles, a.uid);
                managing(roles, guild, a.uid);
                commonMembers(roles, guild, call.param("uids")).forEach(roles::remove);
                return null;
            }
        });
        s.route("/guild/editNotice", call -> {
            StandInServer.Account a = s.caller(call);
            synchronized (lock) {
                JSONObject guild = guild(s, (int) call.longParam("guildId"));
                managing(roles, guild, a.uid);
                guild.put("notice", call.param("notice"));
                return null;
            }
        });
        s.route("/guild/permitRoomList", call -> {
            s.caller(call);
            JSONArray rooms = new JSONArray();
            synchronized (lock) {
                for (long uid : members(s, roles, guild(s, (int) call.longParam("guildId")))) {
                    JSONObject room = s.rooms.get(uid);
                    if (room != null && room.getBooleanValue("valid")) {
                        JSONObject license = new JSONObject();
                        for (String field : new String[]{"uid", "title", "avatar", "erbanNo", "onlineNum", "tagPict", "badge"}) {
                            license.put(field, room.get(field));
                        }
                        rooms.add(license);
                    }
                }
            }
            return rooms;
        });
    }

    /** The guilds the operators published. */
    private static List<JSONObject> guilds(StandInServer s) {
        JSONArray published = s.content.getOrDefault("guilds", new JSONArray());
        List<JSONObject> guilds = new ArrayList<>();
        for (int i = 0; i < published.size(); i++) {
            guilds.add(published.getJSONObject(i));
        }
        return guilds;
    }

    private static JSONObject guild(StandInServer s, int id) {
        for (JSONObject guild : guilds(s)) {
            if (guild.getIntValue("id") == id) {
                return guild;
            }
        }
        throw new StandInServer.Failure(6005, "no such guild");
    }

    /** The guild the user presides over or belongs to, or null. */
    private static JSONObject guildOf(StandInServer s, Map<Long, int[]> roles, long uid) {
        for (JSONObject guild : guilds(s)) {
            if (guild.getLongValue("createBy") == uid) {
                return guild;
            }
        }
        return roles.containsKey(uid) ? guild(s, roles.get(uid)[0]) : null;
    }

    private static int typeOf(Map<Long, int[]> roles, JSONObject guild, long uid) {
        if (guild.getLongValue("createBy") == uid) {
            return PRESIDENT;
        }
        int[] role = roles.get(uid);
        return role != null && role[0] == guild.getIntValue("id") ? role[1] : 0;
    }

    /** Refuses unless the user is the guild's (if any) president or one of its managers. */
    private static void managing(Map<Long, int[]> roles, JSONObject guild, long uid) {
        int type = guild == null ? 0 : typeOf(roles, guild, uid);
        if (type != PRESIDENT && type != MANAGER) {
            throw new StandInServer.Failure(6006, "only the guild's president or managers may do this");
        }
    }

    /** The guild the user presides over; refuses anyone else. */
    private static JSONObject presiding(StandInServer s, Map<Long, int[]> roles, long uid) {
        JSONObject guild = guildOf(s, roles, uid);
        if (guild == null || typeOf(roles, guild, uid) != PRESIDENT) {
            throw new StandInServer.Failure(6006, "only the guild's president may do this");
        }
        return guild;
    }

    /** The uids of a comma-separated list, each a plain member of the guild (refuses any other). */
    private static List<Long> commonMembers(Map<Long, int[]> roles, JSONObject guild, String uids) {
        List<Long> members = new ArrayList<>();
        for (String uid : uids.split(",")) {
            if (typeOf(roles, guild, Long.parseLong(uid.trim())) != MEMBER) {
                throw new StandInServer.Failure(6009, "not a plain member of the guild: " + uid);
            }
            members.add(Long.parseLong(uid.trim()));
        }
        return members;
    }

    /** The guild's people: its president, then the others in joining order. */
    private static List<Long> members(StandInServer s, Map<Long, int[]> roles, JSONObject guild) {
        List<Long> members = new ArrayList<>();
        members.add(guild.getLongValue("createBy"));
        roles.forEach((uid, role) -> {
            if (role[0] == guild.getIntValue("id")) {
                members.add(uid);
            }
        });
        return members;
    }

    private static List<JSONObject> requestsOf(List<JSONObject> requests, JSONObject guild) {
        List<JSONObject> of = new ArrayList<>();
        for (JSONObject r : requests) {
            if (r.getIntValue("guildId") == guild.getIntValue("id")) {
                of.add(r);
            }
        }
        return of;
    }

    /** The guild as the app's Gonghui reads it, with its head count. */
    private static JSONObject shown(StandInServer s, Map<Long, int[]> roles, JSONObject guild) {
        JSONObject shown = new JSONObject(new LinkedHashMap<>(guild));
        shown.put("peopleCount", members(s, roles, guild).size());
        return shown;
    }

    /** A user as the guild's lists show one. */
    private static JSONObject person(StandInServer s, long uid) {
        JSONObject user = s.accounts.get(uid).user;
        JSONObject person = new JSONObject();
        person.put("uid", uid);
        for (String field : new String[]{"erbanNo", "nick", "avatar", "signture", "experLevel", "charmLevel"}) {
            person.put(field, user.get(field));
        }
        return person;
    }

    /** The gold of the gifts sent to the user. */
    private static long giftGold(StandInServer s, long uid) {
        long gold = 0;
        for (JSONObject gift : s.giftsSent) {
            if (gift.getLongValue("targetUid") == uid) {
                gold += gift.getLongValue("goldPrice") * Math.max(1, gift.getLongValue("giftNum"));
            }
        }
        return gold;
    }
}
