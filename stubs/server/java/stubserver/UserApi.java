/*
 * Registers request handlers on a StubServer that answer the app's sign-in, contact, group, search
 * and message paths from one in-memory Store, which the handlers read and change in place: its
 * users, tokens, friends, friend requests, teams, messages and mobile codes. Sign-in paths end in
 * signIn, which stores a random token for the user and answers Views.loginJson, and handlers that
 * act for the caller find that caller through q.me(). A mobile code has to be stored by sendCode,
 * which prints it to standard output, before checkCode accepts it; loginByMobile then removes the
 * code. Failures are thrown as StubServer.Fail carrying the message the app shows, and group paths
 * go through myTeam, which rejects an unknown group or a caller who is not one of its members.
 */
package stubserver;

/*
 * Stand-in for the app's backend server (not available): sign-in and account paths (version check,
 * login by code/password, WeChat openid or mobile code, registration of a company, logout,
 * profile, password), the contacts (company tree, positions, friends and friend requests, chat
 * groups, search) and the messages.
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import static stubserver.Views.like;
import static stubserver.Views.linkman;
import static stubserver.Views.o;
import static stubserver.Views.userInfo;

final class UserApi {

    private UserApi() {
    }

    /** The key and scheme of the app's comm/util/DESUtils (DES/ECB/PKCS5Padding, Base64). */
    private static final String DES_KEY = "yshSales";
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer s) {
        // ---- sign-in ----
        s.on("/user/checkVersion", false, q -> {
            // The system properties stub.version and stub.version.force stand for a newly published version.
            Store.Version v = q.st.version;
            String url = v.downloadUrl.startsWith("/") ? q.base + v.downloadUrl : v.downloadUrl;
            return o("updateTime", Store.millis(v.time), "addTimeStr", q.st.fmt(v.time), "versionId", v.versionId,
                    "versionName", System.getProperty("stub.version", v.versionName), "details", v.details, "downloadUrl", url,
                    "addTime", Store.millis(v.time), "type", v.type, "force", Integer.getInteger("stub.version.force", v.force));
        });
        s.on("/user/login", false, q -> {
            Store.User u = Store.first(q.st.users, x -> x.userCode.equals(q.s("userCode", "")));
            if (u == null || !q.s("password", "").equals(u.password)) throw new StubServer.Fail("账号或密码错误");
            return signIn(q, u);
        });
        s.on("/user/wxLogin", false, q -> {
            String openid = q.s("openid", "");
            Store.User u = Store.first(q.st.users, x -> openid.equals(x.openid));
            if (u == null) throw new StubServer.Fail("该微信未绑定账号，请先用账号密码登录后在设置中绑定");
            return signIn(q, u);
        });
        s.on("/user/sendMobileCode", false, q -> {
            String mobile = q.s("mobile", "");
            if (Store.first(q.st.users, x -> mobile.equals(x.mobile)) == null) throw new StubServer.Fail("该手机号未注册");
            return sendCode(q, mobile);
        });
        s.on("/user/sendMobileMsg", false, q -> {
            String mobile = q.s("mobile", "");
            if (!mobile.matches("1\\d{10}")) throw new StubServer.Fail("请输入正确的手机号");
            if (Store.first(q.st.users, x -> mobile.equals(x.mobile)) != null) throw new StubServer.Fail("该手机号已注册");
            return sendCode(q, mobile);
        });
        s.on("/user/loginByMobile", false, q -> {
            String mobile = q.s("mobile", "");
            checkCode(q, mobile, q.s("checkCode"));
            q.st.mobileCodes.remove(mobile);
            Store.User u = Store.first(q.st.users, x -> mobile.equals(x.mobile));
            if (u == null) throw new StubServer.Fail("该手机号未注册");
            return signIn(q, u);
        });
        s.on("/user/checkVeyfiy", false, q -> {
            checkCode(q, q.s("mobile", ""), q.s("veyfiy"));
            return null;
        });
        s.on("/user/saveCompany", false, q -> {
            // nickname is the short name, custName the company's name (Register2Activity)
            String name = q.s("custName", ""), mobile = q.s("contactPhone", "");
            if (name.isEmpty()) throw new StubServer.Fail("请输入公司名称");
            if (Store.first(q.st.companies, c -> c.companyName.equals(name)) != null) throw new StubServer.Fail("该公司已注册");
            if (Store.first(q.st.users, x -> mobile.equals(x.mobile)) != null) throw new StubServer.Fail("该手机号已注册");
            Store.Company c = new Store.Company();
            c.companyId = q.st.nextId(q.st.companies, x -> ((Store.Company) x).companyId);
            c.companyName = name;
            c.shortName = q.s("nickname");
            c.contactName = q.s("contactPerson");
            c.contactPhone = mobile;
            c.prefix = q.s("prefix");
            q.st.companies.add(c);
            // the company's first user: its contact, as manager; no password is set, so the verified mobile signs in (quick login)
            Store.User u = new Store.User();
            u.userId = q.st.nextId(q.st.users, x -> ((Store.User) x).userId);
            u.companyId = c.companyId;
            u.userCode = mobile;
            u.userName = c.contactName;
            u.userNo = (c.prefix == null ? "" : c.prefix.toUpperCase()) + "001";
            u.mobile = mobile;
            u.roleId = 1;
            u.identity = "经理";
            u.isSale = 1;
            q.st.users.add(u);
            return o("companyId", c.companyId, "companyName", c.companyName, "userId", u.userId);
        });
        s.on("/user/logout", true, q -> {
            q.st.tokens.remove(q.token);
            return null;
        });
        s.on("/user/wxUnbundling", true, q -> {
            Store.User u = q.me();
            if (u.openid == null) throw new StubServer.Fail("未绑定微信");
            u.openid = null;
            u.unionId = null;
            u.wxName = null;
            return null;
        });
        // Two app calls share this path: the profile edit (email, sex, phone) and the WeChat binding
        // (openid, unionID, wxName). Both send userId and no token.
        s.on("/user/editUserInfo", false, q -> {
            Store.User u = q.user != null ? q.user : q.st.user(q.i("userId", -1));
            if (u == null) throw new StubServer.Fail(-1, "登录已失效，请重新登录");
            if (q.has("openid")) {
                String openid = q.s("openid");
                Store.User other = Store.first(q.st.users, x -> openid.equals(x.openid) && x != u);
                if (other != null) throw new StubServer.Fail("该微信已绑定其他账号");
                u.openid = openid;
                u.unionId = q.s("unionID");
                u.wxName = q.s("wxName");
            }
            if (q.p.containsKey("email")) u.email = q.s("email");
            if (q.p.containsKey("sex")) u.sex = q.s("sex");
            if (q.p.containsKey("phone")) u.mobile = q.s("phone");
            return userInfo(q.st, u);
        });
        s.on("/user/updatePwd", true, q -> {
            Store.User u = q.me();
            JsonObject keys;
            try {
                keys = JsonParser.parseString(desDecrypt(q.s("keys", ""))).getAsJsonObject();
            } catch (Exception e) {
                throw new StubServer.Fail("参数错误");
            }
            String oldPwd = str(keys, "oldPassword"), newPwd = str(keys, "newPassword");
            if (oldPwd == null || !oldPwd.equals(u.password)) throw new StubServer.Fail("旧密码错误");
            if (newPwd == null || newPwd.length() < 6) throw new StubServer.Fail("新密码至少6位");
            u.password = newPwd;
            // every session of the user ends; the app logs in again
            q.st.tokens.values().removeIf(id -> id == u.userId);
            return o("userId", u.userId);
        });
        s.on("/user/perInfo", true, q -> Views.loginJson(q.st, q.me(), q.token));
        s.on("/user/updateImage", true, q -> {
            Store.User u = q.me();
            u.imageUrl = saveFile(q, "user" + u.userId);
            return userInfo(q.st, u);
        });
        s.on("/user/getPersonalInfo", true, q -> {
            Store.User me = q.me();
            Store.User u = q.st.user(q.i("searchUserId", -1));
            if (u == null) throw new StubServer.Fail("用户不存在");
            Store.Dept d = q.st.topDept(u);
            return o("userName", u.userName, "deptName", d == null ? "" : d.deptName, "identity", u.identity,
                    "imageUrl", u.imageUrl, "isFriend", q.st.friend(me.userId, u.userId) != null ? 1 : 0,
                    "employeeId", u.userId, "contactPhone", u.mobile, "companyName", q.st.company.companyName,
                    "employeeNo", u.userNo);
        });

        // ---- company tree and positions ----
        s.on("/user/getUserByCompany", true, q -> {
            List<Object> out = new ArrayList<>();
            for (Store.Dept d : q.st.departments)
                if (like(d.deptName, q.s("search"))) out.add(o("deptName", d.deptName, "deptId", d.deptId, "personNum", q.st.usersIn(d.deptId).size()));
            return out;
        });
        s.on("/user/getPosition", true, q -> {
            List<Object> out = new ArrayList<>();
            for (Store.Role r : q.st.positions)
                if (like(r.roleName, q.s("search"))) out.add(role(q.st, r));
            return out;
        });
        s.on("/user/getLevelPerson", true, q -> {
            int dept = q.i("deptId", 0), role = q.i("roleId", 0);
            List<Store.User> us = dept != 0 ? q.st.usersIn(dept) : q.st.users;
            List<Object> out = new ArrayList<>();
            for (Store.User u : us) if (role == 0 || u.roleId == role) out.add(linkman(q.st, u, q.st.friend(q.me().userId, u.userId)));
            return out;
        });
        s.on("/user/getDeptAndUser", true, q -> {
            List<Object> out = new ArrayList<>();
            for (Store.Dept d : q.st.topDepts()) {
                List<Object> us = new ArrayList<>();
                for (Store.User u : q.st.usersIn(d.deptId)) us.add(linkman(q.st, u, q.st.friend(q.me().userId, u.userId)));
                out.add(o("deptId", d.deptId, "deptName", d.deptName, "personNum", us.size(), "userList", us));
            }
            return out;
        });
        s.on("/user/getUserByCondition", true, q -> {
            String key = q.s("searchKey", "");
            List<Object> out = new ArrayList<>();
            for (Store.User u : q.st.users)
                if (u != q.me() && !key.isEmpty() && (like(u.userName, key) || key.equals(u.mobile) || key.equalsIgnoreCase(u.userCode) || key.equalsIgnoreCase(u.userNo)))
                    out.add(userInfo(q.st, u));
            return out;
        });

        // ---- friends ----
        s.on("/user/getFriend", true, q -> {
            List<Object> out = new ArrayList<>();
            for (Store.Friend f : q.st.friends) {
                Store.User u = q.st.user(f.friendId);
                if (f.userId == q.me().userId && u != null) out.add(linkman(q.st, u, f));
            }
            return out;
        });
        s.on("/user/getFriendApply", true, q -> {
            int me = q.me().userId;
            List<Store.FriendApply> rows = Store.filter(q.st.friendApplies, a -> a.toUserId == me);
            rows.sort(Comparator.comparing((Store.FriendApply a) -> a.time).reversed());
            List<Object> out = new ArrayList<>();
            for (Store.FriendApply a : Views.page(rows, q.i("page", 1), 10)) {
                Store.User from = q.st.user(a.fromUserId), to = q.st.user(a.toUserId);
                out.add(o("alias", a.alias, "checkMsg", a.checkMsg, "createDate", q.st.fmt(a.time), "faId", a.faId,
                        "fromUserId", a.fromUserId, "fromUserImageUrl", from == null ? null : from.imageUrl,
                        "fromUserName", from == null ? "" : from.userName, "lastOperaDate", q.st.fmt(a.operated != null ? a.operated : a.time),
                        "status", a.status, "toUserId", a.toUserId, "toUserName", to == null ? "" : to.userName));
            }
            return out;
        });
        s.on("/user/addFriend", true, q -> {
            Store.User me = q.me();
            Store.User to = q.st.user(q.i("toUserId", -1));
            if (to == null) throw new StubServer.Fail("用户不存在");
            if (to == me) throw new StubServer.Fail("不能添加自己为好友");
            if (q.st.friend(me.userId, to.userId) != null) throw new StubServer.Fail("对方已是您的好友");
            Store.FriendApply a = Store.first(q.st.friendApplies, x -> x.fromUserId == me.userId && x.toUserId == to.userId && x.status == 0);
            if (a == null) {
                a = new Store.FriendApply();
                a.faId = q.st.nextId(q.st.friendApplies, x -> ((Store.FriendApply) x).faId);
                a.fromUserId = me.userId;
                a.toUserId = to.userId;
                q.st.friendApplies.add(a);
            }
            a.checkMsg = q.s("msg");
            a.alias = q.s("alias");
            a.time = q.st.clock();
            return o("faId", a.faId);
        });
        s.on("/user/operaAddFriend", true, q -> {
            Store.User me = q.me();
            int faId = q.i("faId", -1), from = q.i("applyUserId", -1);
            Store.FriendApply a = Store.first(q.st.friendApplies, x -> x.toUserId == me.userId && (x.faId == faId || (faId < 0 && x.fromUserId == from && x.status == 0)));
            if (a == null) throw new StubServer.Fail("好友申请不存在");
            if (a.status != 0) throw new StubServer.Fail("该申请已处理");
            int status = q.i("status", 0);
            if (status != 1 && status != 2) throw new StubServer.Fail("参数错误");
            a.status = status;
            a.operated = q.st.clock();
            if (status == 1) {
                addFriend(q.st, a.fromUserId, a.toUserId, a.alias);
                addFriend(q.st, a.toUserId, a.fromUserId, null);
            }
            return null;
        });
        s.on("/user/operaDelFriend", true, q -> {
            int me = q.me().userId, other = q.i("delUserId", -1);
            if (q.st.friend(me, other) == null) throw new StubServer.Fail("对方不是您的好友");
            q.st.friends.removeIf(f -> (f.userId == me && f.friendId == other) || (f.userId == other && f.friendId == me));
            return null;
        });

        // ---- chat groups ----
        s.on("/user/getMyGroup", true, q -> {
            List<Object> out = new ArrayList<>();
            for (Store.Team t : q.st.teams) if (t.members.contains(q.me().userId)) out.add(teamRow(t));
            return out;
        });
        s.on("/team/getGroupInfoById", true, q -> {
            Store.Team t = myTeam(q);
            Store.User owner = q.st.user(t.ownerId);
            List<Object> users = new ArrayList<>();
            for (int id : t.members) {
                Store.User u = q.st.user(id);
                // the owner comes apart (the app lists the owner first, then userList)
                if (u != null && id != t.ownerId) users.add(userInfo(q.st, u));
            }
            String remark = t.remarks.get(String.valueOf(q.me().userId));
            return o("group", o("companyId", q.st.company.companyId, "createDate", q.st.fmt(t.time), "gId", String.valueOf(t.gId),
                            "gheadPortrait", t.headPortrait, "maxPersonNum", t.maxPersonNum, "name", t.name, "notice", t.notice,
                            "ownerId", t.ownerId, "personNum", t.members.size(), "userRemarks", remark),
                    "owner", owner == null ? null : userInfo(q.st, owner), "userList", users, "userRemarks", remark);
        });
        s.on("/team/createGroup", true, q -> {
            Store.User me = q.me();
            Set<Integer> ids = new LinkedHashSet<>();
            ids.add(me.userId);
            ids.addAll(userIds(q, q.s("userIdItems", "")));
            if (ids.size() < 2) throw new StubServer.Fail("请选择群成员");
            Store.Team t = new Store.Team();
            t.gId = q.st.nextId(q.st.teams, x -> ((Store.Team) x).gId);
            t.name = q.s("groupName", me.userName + "的群");
            t.ownerId = me.userId;
            t.maxPersonNum = 200;
            t.notice = "";
            t.members.addAll(ids);
            t.time = q.st.clock();
            q.st.teams.add(t);
            return teamRow(t);
        });
        s.on("/team/addUserByGroup", true, q -> {
            Store.Team t = myTeam(q);
            for (int id : userIds(q, q.s("userIdItems", ""))) if (!t.members.contains(id)) t.members.add(id);
            if (t.members.size() > t.maxPersonNum) throw new StubServer.Fail("超过群人数上限");
            return teamRow(t);
        });
        s.on("/team/kickUser", true, q -> {
            Store.Team t = myTeam(q);
            if (t.ownerId != q.me().userId) throw new StubServer.Fail("只有群主可以移除成员");
            List<Integer> ids = userIds(q, q.s("userIdItems", ""));
            ids.remove(Integer.valueOf(t.ownerId));
            t.members.removeAll(ids);
            return teamRow(t);
        });
        s.on("/team/updateUserRemarksByGroup", true, q -> {
            Store.Team t = myTeam(q);
            t.remarks.put(String.valueOf(q.me().userId), q.s("userRemarks", ""));
            return null;
        });
        s.on("/team/updateGroupInfo", true, q -> {
            Store.Team t = myTeam(q);
            if (q.has("notice")) t.notice = q.s("notice");
            if (q.has("groupName")) t.name = q.s("groupName");
            return teamRow(t);
        });
        s.on("/team/leaveGroup", true, q -> {
            Store.Team t = myTeam(q);
            if (t.ownerId == q.me().userId) throw new StubServer.Fail("群主不能退出群，请解散群");
            t.members.remove(Integer.valueOf(q.me().userId));
            return null;
        });
        s.on("/team/removeGroup", true, q -> {
            Store.Team t = myTeam(q);
            if (t.ownerId != q.me().userId) throw new StubServer.Fail("只有群主可以解散群");
            q.st.teams.remove(t);
            return null;
        });
        s.on("/team/updateGHeadPortrait", true, q -> {
            Store.Team t = myTeam(q);
            t.headPortrait = saveFile(q, "group" + t.gId);
            return teamRow(t);
        });

        // ---- search ----
        s.on("/user/indexSearch", true, q -> search(q, true));
        s.on("/user/replySearch", true, q -> search(q, false));

        // ---- messages ----
        s.on("/message/getMessageListByType", true, q -> {
            // The app sends the IM account of the notice channel as the type: a10000 system messages
            // (every type but announcements), a10001 announcements (messageType 4); a number is one type.
            String channel = q.s("type", "");
            int me = q.me().userId, type = "a10000".equalsIgnoreCase(channel) ? -4 : "a10001".equalsIgnoreCase(channel) ? 4 : q.i("type", 0);
            List<Store.Message> rows = Store.filter(q.st.messages, m -> m.receiveUserId == me && (type == 0 || m.messageType == type || (type < 0 && m.messageType != -type)));
            rows.sort(Comparator.comparing((Store.Message m) -> m.time).reversed());
            List<Object> out = new ArrayList<>();
            for (Store.Message m : Views.page(rows, q.i("page", 1), 10)) {
                Store.User from = q.st.user(m.sendUserId);
                out.add(o("companyId", q.st.company.companyId, "createDate", q.st.fmt(m.time), "messageContent", m.messageContent,
                        "messageId", m.messageId, "messageStatus", m.messageStatus, "messageTitle", m.messageTitle,
                        "messageType", m.messageType, "receiveUserId", m.receiveUserId, "sendUserId", m.sendUserId,
                        "sendUserName", from == null ? "系统" : from.userName));
            }
            return out;
        });
        s.on("/message/updateMessageStatusByOne", true, q -> {
            String id = q.s("messageId", "");
            Store.Message m = Store.first(q.st.messages, x -> x.messageId.equals(id) && x.receiveUserId == q.me().userId);
            if (m == null) throw new StubServer.Fail("消息不存在");
            m.messageStatus = q.i("status", 1);
            return null;
        });
    }

    // ---- helpers ----

    private static Object signIn(StubServer.Req q, Store.User u) {
        if (u.disabled == 1) throw new StubServer.Fail("账号已停用");
        String token = UUID.randomUUID().toString().replace("-", "");
        q.st.tokens.put(token, u.userId);
        q.st.issued.put(token, System.currentTimeMillis());
        return Views.loginJson(q.st, u, token);
    }

    private static Object sendCode(StubServer.Req q, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        q.st.mobileCodes.put(mobile, code);
        System.out.println("[stub-server] verification code for " + mobile + ": " + code);
        return null;
    }

    private static void checkCode(StubServer.Req q, String mobile, String code) {
        String sent = q.st.mobileCodes.get(mobile);
        if (sent == null) throw new StubServer.Fail("请先获取验证码");
        if (!sent.equals(code)) throw new StubServer.Fail("验证码错误");
    }

    static String desDecrypt(String base64) throws Exception {
        Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8))));
        return new String(c.doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Keeps an uploaded "file" part and answers its address on this server. */
    static String saveFile(StubServer.Req q, String prefix) {
        byte[] data = q.files.get("file");
        if (data == null || data.length == 0) throw new StubServer.Fail("请选择图片");
        String name = prefix + "-" + System.currentTimeMillis() + ".png";
        q.st.files.put(name, data);
        return q.base + "/files/" + name;
    }

    private static void addFriend(Store st, int userId, int friendId, String alias) {
        if (st.friend(userId, friendId) != null) return;
        Store.Friend f = new Store.Friend();
        f.userId = userId;
        f.friendId = friendId;
        f.alias = alias;
        f.time = st.clock();
        st.friends.add(f);
    }

    private static List<Integer> userIds(StubServer.Req q, String items) {
        List<Integer> ids = new ArrayList<>();
        for (String part : items.split(",")) {
            part = part.trim();
            if (part.isEmpty()) continue;
            int id;
            try {
                id = Integer.parseInt(part);
            } catch (NumberFormatException e) {
                throw new StubServer.Fail("参数错误");
            }
            if (q.st.user(id) == null) throw new StubServer.Fail("用户不存在: " + part);
            ids.add(id);
        }
        return ids;
    }

    private static Store.Team myTeam(StubServer.Req q) {
        Store.Team t = q.st.team(q.i("groupId", -1));
        if (t == null) throw new StubServer.Fail("群不存在");
        if (!t.members.contains(q.me().userId)) throw new StubServer.Fail("您不是该群成员");
        return t;
    }

    static Map<String, Object> teamRow(Store.Team t) {
        return o("gName", t.name, "gUId", t.ownerId, "name", t.name, "gId", t.gId, "personNum", t.members.size(), "gHeadPortrait", t.headPortrait);
    }

    static Map<String, Object> role(Store st, Store.Role r) {
        return o("roleId", r.roleId, "roleName", r.roleName, "personNum", Store.filter(st.users, u -> u.roleId == r.roleId).size());
    }

    /** SearchBean; the index search also looks through the user's customers. */
    private static Object search(StubServer.Req q, boolean withCustomers) {
        Store st = q.st;
        Store.User me = q.me();
        String key = q.s("searchKey", "");
        List<Object> linkmen = new ArrayList<>(), customers = new ArrayList<>(), groups = new ArrayList<>(), users = new ArrayList<>(), roles = new ArrayList<>();
        if (!key.isEmpty()) {
            for (Store.Friend f : st.friends) {
                Store.User u = st.user(f.friendId);
                if (f.userId == me.userId && u != null && (like(u.userName, key) || like(f.alias, key))) linkmen.add(linkman(st, u, f));
            }
            if (withCustomers)
                for (Store.Customer c : st.customersOf(st.scope(me)))
                    if (like(c.customerName, key) || like(c.linkMan, key) || like(c.telephone, key)) customers.add(Views.customer(st, c));
            for (Store.Team t : st.teams) if (t.members.contains(me.userId) && like(t.name, key)) groups.add(teamRow(t));
            for (Store.User u : st.users) if (like(u.userName, key) || like(u.mobile, key)) users.add(userInfo(st, u));
            for (Store.Role r : st.positions) if (like(r.roleName, key)) roles.add(role(st, r));
        }
        return o("linkmanList", linkmen, "customerList", customers, "groupList", groups, "shopUserList", users, "roleList", roles);
    }
}
