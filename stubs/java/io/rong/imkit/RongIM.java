// Stand-in for the RongCloud IM SDK (io.rong.imkit): connection, user-info cache, notification quiet hours and private chats, kept in memory; no server, no messages.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    private static final RongIM sInstance = new RongIM();

    private static RongIMClient.OnReceiveMessageListener sReceiveMessageListener;
    private static UserInfoProvider sUserInfoProvider;

    private String mConnectedUserId;
    private final Map<String, UserInfo> mUserInfoCache = new HashMap<>();
    private OnReceiveUnreadCountChangedListener mUnreadCountListener;
    private String mQuietStartTime;
    private int mQuietSpanMinutes;

    private RongIM() {
    }

    public static void init(Context context) {
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    /**
     * Answers on the main thread after this returns: an empty token is incorrect, any other is
     * taken as the user's id and connects.
     */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.isEmpty()) {
                    if (callback != null) callback.onTokenIncorrect();
                    return;
                }
                sInstance.mConnectedUserId = token;
                if (callback != null) callback.onSuccess(token);
            }
        });
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        sReceiveMessageListener = listener;
    }

    /**
     * isCacheUserInfo: whether answers of the provider are kept in the user-info cache.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        sUserInfoProvider = provider;
    }

    public void setOnReceiveUnreadCountChangedListener(OnReceiveUnreadCountChangedListener listener,
                                                       Conversation.ConversationType... conversationTypes) {
        mUnreadCountListener = listener;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            mUserInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    /**
     * No notification from startTime ("HH:mm:ss") for spanMinutes minutes.
     */
    public void setNotificationQuietHours(String startTime, int spanMinutes, RongIMClient.OperationCallback callback) {
        mQuietStartTime = startTime;
        mQuietSpanMinutes = spanMinutes;
        if (callback != null) callback.onSuccess();
    }

    public void removeNotificationQuietHours(RongIMClient.OperationCallback callback) {
        mQuietStartTime = null;
        mQuietSpanMinutes = 0;
        if (callback != null) callback.onSuccess();
    }

    /**
     * Opens the app's conversation screen with the intent
     * VIEW rong://&lt;package&gt;/conversation/private?targetId=..&amp;title=..
     */
    public void startPrivateChat(Context context, String targetId, String title) {
        String packageName = context.getApplicationInfo().packageName;
        Uri uri = Uri.parse("rong://" + packageName).buildUpon()
                .appendPath("conversation")
                .appendPath("private")
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(packageName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Disconnects and forgets the user's cached data.
     */
    public void logout() {
        disconnect();
        mUserInfoCache.clear();
        mUnreadCountListener = null;
    }

    public void disconnect() {
        mConnectedUserId = null;
    }

    public interface UserInfoProvider {

        /**
         * null when the user is not known yet.
         */
        UserInfo getUserInfo(String userId);
    }

    public interface OnReceiveUnreadCountChangedListener {

        void onMessageIncreased(int count);
    }
}
