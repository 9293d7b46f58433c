package com.netease.nimlib.sdk.msg;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the NIM SDK's message service and its server (not served): a custom notification
 * is delivered at once to the inbox of the account it is sent to, in this process. It also keeps this
 * client's P2P messages by session, each session's unread count, and the observers of received
 * messages ({@link #receive} is the server delivering a message to this client).
 */
public class MsgServiceImpl implements MsgService, MsgServiceObserve {

    /** The custom notifications each account has received, by account. */
    private final Map<String, List<CustomNotification>> inboxes = new ConcurrentHashMap<>();

    @Override
    public void sendCustomNotification(CustomNotification notification) {
        // Nothing leaves the process: the notification lands in the inbox keyed by its session id,
        // whatever its session type, and no observer is told.
        inboxes.computeIfAbsent(notification.getSessionId(), a -> new CopyOnWriteArrayList<>()).add(notification);
    }

    /** The custom notifications this account has received. */
    public List<CustomNotification> getCustomNotifications(String account) {
        return inboxes.computeIfAbsent(account, a -> new CopyOnWriteArrayList<>());
    }

    private final Map<String, List<IMMessage>> messages = new ConcurrentHashMap<>();
    private final Map<String, Integer> unread = new ConcurrentHashMap<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private volatile String chattingAccount;

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        // sessionType is ignored throughout: sessions are keyed by id alone, so a P2P and a Team
        // session with the same id share messages and unread count.
        chattingAccount = account;
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        unread.computeIfPresent(account, (a, n) -> 0);
    }

    @Override
    public RecentContact queryRecentContact(String account, SessionTypeEnum sessionType) {
        Integer count = unread.get(account);
        return count == null ? null : new RecentContact(count);
    }

    @Override
    public void sendMessage(IMMessage message, boolean resend) {
        // resend is ignored, so resending stores the message again, and nothing reaches another
        // client.
        store(message);
        unread.putIfAbsent(message.getSessionId(), 0);
    }

    @Override
    public List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage m : messages.getOrDefault(anchor.getSessionId(), Collections.emptyList())) {
            if (direction == QueryDirectionEnum.QUERY_NEW ? m.getTime() >= anchor.getTime() : m.getTime() <= anchor.getTime()) {
                found.add(m);
            }
        }
        found = direction == QueryDirectionEnum.QUERY_NEW ? found.subList(0, Math.min(limit, found.size()))
                : found.subList(Math.max(0, found.size() - limit), found.size());
        if (!asc) {
            Collections.reverse(found);
        }
        return new ArrayList<>(found);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        if (register) {
            receiveObservers.add(observer);
        } else {
            receiveObservers.remove(observer);
        }
    }

    /**
     * The server delivers a message to this client: it is kept, counts as unread unless its session
     * is the chatting account, and the observers are told on the main thread.
     */
    public void receive(IMMessage message) {
        store(message);
        unread.merge(message.getSessionId(), message.getSessionId().equals(chattingAccount) ? 0 : 1, Integer::sum);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Observer<List<IMMessage>> observer : receiveObservers) {
                observer.onEvent(Collections.singletonList(message));
            }
        });
    }

    private void store(IMMessage message) {
        messages.computeIfAbsent(message.getSessionId(), a -> new CopyOnWriteArrayList<>()).add(message);
    }
}
