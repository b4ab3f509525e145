/*
 * Every call that changes data takes the store's lock, edits the signed-in account's AccountData,
 * and then, outside the lock, calls changed, which posts one main-thread pass over the observers.
 * Reads build copies of the lists and snapshot objects under the same lock, so callers never hold
 * the live Session or TeamRecord objects. Sessions are keyed by type and contact id, so a P2P
 * session and a Team session with the same id stay apart. With no account signed in, the calls
 * that read or store messages and teams do nothing and return null, false, an empty list, zero or
 * a failed Result. Service calls answer through Result, whose callback is posted to the main
 * thread even though the work is already done.
 */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the NetEase IM SDK's local state: an in-process store of the signed-in account and,
 * per account, its sessions, messages, unread counts and teams. The SDK services, the UI kit's
 * chat screen and its recent-contacts list all work on this one store. Nothing leaves the
 * process: a message sent is stored in its session, and receiveMessage stands for one pushed in.
 */
public final class NimStore {

    private static final NimStore INSTANCE = new NimStore();

    public static NimStore get() {
        return INSTANCE;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, AccountData> accounts = new LinkedHashMap<>();
    private final List<Runnable> observers = new CopyOnWriteArrayList<>();
    private String account;
    private String chattingKey;

    final AuthService authService = new AuthService() {
        @Override
        public void logout() {
            NimStore.this.logout();
        }
    };

    final MsgService msgService = new MsgService() {
        @Override
        public void clearUnreadCount(String contactId, SessionTypeEnum sessionType) {
            NimStore.this.clearUnreadCount(contactId, sessionType);
        }
    };

    final TeamService teamService = new TeamService() {
        @Override
        public InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType) {
            synchronized (NimStore.this) {
                AccountData data = current();
                if (data == null) {
                    return new Result<>(null, 1000, false);
                }
                // The app knows its groups from its own server, so a team id not yet seen here
                // is taken in as one of the account's teams.
                data.team(teamId).notifyType = notifyType;
            }
            changed();
            return new Result<>(null, 0, true);
        }

        @Override
        public InvocationFuture<List<Team>> queryTeamList() {
            synchronized (NimStore.this) {
                AccountData data = current();
                if (data == null) {
                    return new Result<>(null, 1000, false);
                }
                List<Team> teams = new ArrayList<>();
                for (TeamRecord record : data.teams.values()) {
                    teams.add(record.snapshot());
                }
                return new Result<>(teams, 0, true);
            }
        }
    };

    private NimStore() {
    }

    // ---- login ----

    /** Signs the account in; its sessions are those stored for it before, if any. */
    public synchronized void login(String account) {
        this.account = account;
        this.chattingKey = null;
        if (!accounts.containsKey(account)) {
            accounts.put(account, new AccountData());
        }
        changed();
    }

    public synchronized void logout() {
        account = null;
        chattingKey = null;
        changed();
    }

    /** The signed-in account, or null. */
    public synchronized String getAccount() {
        return account;
    }

    // ---- messages ----

    /** Stores a message sent by the signed-in account; null when no one is signed in. */
    public IMMessage sendMessage(String sessionId, SessionTypeEnum type, String content) {
        Message message;
        synchronized (this) {
            AccountData data = current();
            if (data == null) {
                return null;
            }
            if (type == SessionTypeEnum.Team) {
                data.team(sessionId);
            }
            message = new Message(sessionId, type, account, content);
            data.session(sessionId, type).messages.add(message);
        }
        changed();
        return message;
    }

    /**
     * Stores a message that reaches the signed-in account from fromAccount. It counts as unread
     * unless its session is the one being chatted in. Null when no one is signed in.
     */
    public IMMessage receiveMessage(String sessionId, SessionTypeEnum type, String fromAccount, String content) {
        Message message;
        synchronized (this) {
            AccountData data = current();
            if (data == null) {
                return null;
            }
            if (type == SessionTypeEnum.Team) {
                data.team(sessionId);
            }
            message = new Message(sessionId, type, fromAccount, content);
            Session session = data.session(sessionId, type);
            session.messages.add(message);
            if (!key(sessionId, type).equals(chattingKey)) {
                session.unread++;
            }
        }
        changed();
        return message;
    }

    /** Removes a message from its session; false when it is not stored. */
    public boolean revokeMessage(IMMessage message) {
        boolean removed = false;
        synchronized (this) {
            AccountData data = current();
            if (data != null) {
                Session session = data.sessions.get(key(message.getSessionId(), message.getSessionType()));
                if (session != null) {
                    for (int i = 0; i < session.messages.size(); i++) {
                        if (session.messages.get(i).uuid.equals(message.getUuid())) {
                            session.messages.remove(i);
                            removed = true;
                            break;
                        }
                    }
                }
            }
        }
        if (removed) {
            changed();
        }
        return removed;
    }

    /** The messages of one session, oldest first. */
    public synchronized List<IMMessage> queryMessages(String sessionId, SessionTypeEnum type) {
        List<IMMessage> list = new ArrayList<>();
        AccountData data = current();
        if (data != null) {
            Session session = data.sessions.get(key(sessionId, type));
            if (session != null) {
                list.addAll(session.messages);
            }
        }
        return list;
    }

    /** The sessions that hold messages, newest message first. */
    public synchronized List<RecentContact> queryRecentContacts() {
        List<Session> active = new ArrayList<>();
        AccountData data = current();
        if (data != null) {
            for (Session session : data.sessions.values()) {
                if (!session.messages.isEmpty()) {
                    active.add(session);
                }
            }
        }
        // Messages are numbered in the order stored, so the highest number is the newest.
        Collections.sort(active, new Comparator<Session>() {
            @Override
            public int compare(Session a, Session b) {
                return Long.compare(b.last().seq, a.last().seq);
            }
        });
        List<RecentContact> list = new ArrayList<>();
        for (Session session : active) {
            list.add(session.snapshot());
        }
        return list;
    }

    public synchronized int getTotalUnreadCount() {
        int total = 0;
        AccountData data = current();
        if (data != null) {
            for (Session session : data.sessions.values()) {
                total += session.unread;
            }
        }
        return total;
    }

    public void clearUnreadCount(String contactId, SessionTypeEnum type) {
        boolean cleared = false;
        synchronized (this) {
            AccountData data = current();
            if (data != null) {
                Session session = data.sessions.get(key(contactId, type));
                if (session != null && session.unread != 0) {
                    session.unread = 0;
                    cleared = true;
                }
            }
        }
        if (cleared) {
            changed();
        }
    }

    /**
     * Marks the session being chatted in (its incoming messages are read at once and its unread
     * count is cleared); null for none.
     */
    public void setChattingSession(String contactId, SessionTypeEnum type) {
        synchronized (this) {
            chattingKey = contactId == null ? null : key(contactId, type);
        }
        if (contactId != null) {
            clearUnreadCount(contactId, type);
        }
    }

    // ---- observers ----

    /** Runs the observer on the main thread after every change of the store. */
    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    private void changed() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Runnable observer : observers) {
                    observer.run();
                }
            }
        });
    }

    // ---- internals ----

    private AccountData current() {
        return account == null ? null : accounts.get(account);
    }

    private static String key(String contactId, SessionTypeEnum type) {
        return type + "/" + contactId;
    }

    private static final class AccountData {
        final Map<String, Session> sessions = new LinkedHashMap<>();
        final Map<String, TeamRecord> teams = new LinkedHashMap<>();

        Session session(String contactId, SessionTypeEnum type) {
            String key = key(contactId, type);
            Session session = sessions.get(key);
            if (session == null) {
                session = new Session(contactId, type);
                sessions.put(key, session);
            }
            return session;
        }

        TeamRecord team(String teamId) {
            TeamRecord record = teams.get(teamId);
            if (record == null) {
                record = new TeamRecord(teamId);
                teams.put(teamId, record);
            }
            return record;
        }
    }

    private static final class Session {
        final String contactId;
        final SessionTypeEnum type;
        final List<Message> messages = new ArrayList<>();
        int unread;

        Session(String contactId, SessionTypeEnum type) {
            this.contactId = contactId;
            this.type = type;
        }

        Message last() {
            return messages.get(messages.size() - 1);
        }

        RecentContact snapshot() {
            return new Recent(contactId, type, last(), unread);
        }
    }

    private static final class TeamRecord {
        final String id;
        TeamMessageNotifyTypeEnum notifyType = TeamMessageNotifyTypeEnum.All;

        TeamRecord(String id) {
            this.id = id;
        }

        Team snapshot() {
            return new TeamSnapshot(id, notifyType);
        }
    }

    private static long nextSeq;

    private static final class Message implements IMMessage {
        final long seq = ++nextSeq;
        final String uuid = UUID.randomUUID().toString();
        final String sessionId;
        final SessionTypeEnum sessionType;
        final String fromAccount;
        final String content;
        final long time = System.currentTimeMillis();

        Message(String sessionId, SessionTypeEnum sessionType, String fromAccount, String content) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.fromAccount = fromAccount;
            this.content = content;
        }

        @Override
        public String getUuid() {
            return uuid;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public MsgAttachment getAttachment() {
            return null;
        }
    }

    private static final class Recent implements RecentContact {
        final String contactId;
        final SessionTypeEnum type;
        final IMMessage last;
        final int unread;

        Recent(String contactId, SessionTypeEnum type, IMMessage last, int unread) {
            this.contactId = contactId;
            this.type = type;
            this.last = last;
            this.unread = unread;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public String getFromAccount() {
            return last.getFromAccount();
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return type;
        }

        @Override
        public String getContent() {
            return last.getContent();
        }

        @Override
        public long getTime() {
            return last.getTime();
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }

        @Override
        public MsgAttachment getAttachment() {
            return last.getAttachment();
        }
    }

    private static final class TeamSnapshot implements Team {
        final String id;
        final TeamMessageNotifyTypeEnum notifyType;

        TeamSnapshot(String id, TeamMessageNotifyTypeEnum notifyType) {
            this.id = id;
            this.notifyType = notifyType;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public TeamMessageNotifyTypeEnum getMessageNotifyType() {
            return notifyType;
        }
    }

    /** A finished call: its callback runs on the main thread once it is set. */
    private final class Result<T> implements InvocationFuture<T> {
        final T value;
        final int code;
        final boolean success;

        Result(T value, int code, boolean success) {
            this.value = value;
            this.code = code;
            this.success = success;
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            // Only onSuccess or onFailed is ever called here; the SDK also calls onException when
            // a request throws.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        callback.onSuccess(value);
                    } else {
                        callback.onFailed(code);
                    }
                }
            });
        }
    }
}
