/*
 * Wraps the RongIM chat SDK: connecting and disconnecting, notification quiet hours, and supplying
 * names and avatars for chat user ids. One instance, built lazily through a holder class, keeps an
 * in-memory map from user id to UserSummaryModel guarded by one ReentrantLock. That map is backed
 * by a ChatUser table scoped to the signed-in owner id. A lookup goes from findUser to queryData
 * on a cache miss, which reads the table or fetches the profile over HTTP in a background task.
 * saveOrUpdateUser then updates the cached object, refreshes RongIM's user cache and posts
 * USER_INFO_CHANGE, and for fetched data saveDb writes the row.
 */
package com.velnevia.miaolegebi.im;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.cocosw.favor.FavorAdapter;
import com.velnevia.miaolegebi.GeBiConfig;
import com.velnevia.miaolegebi.MiaolgbApplication;
import com.velnevia.miaolegebi.UserSummaryModel;
import com.velnevia.miaolegebi.api.GeBiTaskCallback;
import com.velnevia.miaolegebi.api.GeBiTaskSubscriber;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.common.eventbus.Event;
import com.velnevia.miaolegebi.domain.common.eventbus.EventTag;
import com.velnevia.miaolegebi.domain.common.eventbus.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Response;

import org.json.JSONObject;
import org.zw.android.framework.IAccessDatabase;
import org.zw.android.framework.db.ColumnInt;
import org.zw.android.framework.db.ColumnLong;
import org.zw.android.framework.db.ColumnText;
import org.zw.android.framework.db.Table;
import org.zw.android.framework.db.core.ColumnPrimaryKey;
import org.zw.android.framework.db.core.SQLiteParamUtils;
import org.zw.android.framework.impl.FrameworkFacade;
import org.zw.android.framework.util.StringUtils;

import uoko.lib.rx.ObservableFactory;
import uoko.lib.rx.TaskOnSubscribe;
import uoko.lib.rx.TransferObject;
import uoko.lib.rx.http.OkHttpFactory;
import uoko.lib.rx.http.OkHttpParameter;
import uoko.lib.util.UUtils;

public class RongIMHelper {

    /**
     * Keyed by user id. Each value is the single object handed out by findUser, and later updates
     * mutate it in place, so anyone holding it sees the new name and avatar.
     */
    private final Map<Long, UserSummaryModel> CacheUser;
    private final ReentrantLock mLock;

    /**
     * Shared placeholder with id -1, returned for any id of zero or below.
     */
    private UserSummaryModel errorUser;
    private IPreferenceOperator mPf;
    /**
     * Holds the ChatUser table. Rows are filtered by ownerId, so profiles cached under one
     * signed-in account are not read under another.
     */
    private IAccessDatabase mDb;

    private RongIMHelper() {
        mLock = new ReentrantLock();
        CacheUser = new HashMap<>();
        CacheUser.clear();

        errorUser = new UserSummaryModel();
        errorUser.setUserId(-1L);
        errorUser.setNickname("无效用户");

        mPf = new FavorAdapter.Builder(MiaolgbApplication.getContext()).build().create(IPreferenceOperator.class);
        mDb = FrameworkFacade.getFrameworkFacade().openDefaultDatabase();

        // Deleting and then creating ChatUser while the single instance is built means the table
        // starts empty each time the process creates the helper.
        mDb.deleteTable(ChatUser.class);
        mDb.createTable(ChatUser.class);
    }

    public static RongIMHelper defaultHelper() {
        return SingletonHolder._instance;
    }

    public static void connect(Context context, String token) {
        // Returns silently on an empty token or a null context, so callers get no signal that
        // nothing was connected.
        if (StringUtils.isEmpty(token)) return;
        if (context == null) return;
        // only connect from the main process
        if (context.getApplicationInfo().packageName.equals(MiaolgbApplication.getCurProcessName(context.getApplicationContext()))) {
            RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
                @Override
                public boolean onReceived(Message message, int unread) {
                    return false;
                }
            });
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Log.d("LoginActivity", "--onTokenIncorrect");
                }

                @Override
                public void onSuccess(String userId) {
                    Log.d("LoginActivity", "--onSuccess" + userId);
                    // Registered only after a successful connect. The provider answers RongIM from
                    // findUser, so an unknown id first shows its numeric id as the name until the
                    // lookup finishes and refreshUserInfoCache replaces it.
                    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                        @Override
                        public io.rong.imlib.model.UserInfo getUserInfo(String userId) {
                            // Any id whose converted value is zero or below gets the placeholder
                            // user from findUser.
                            return convertUserInfo(RongIMHelper.defaultHelper().findUser(UUtils.toLong(userId)));
                        }
                    }, true);
                    // Unread-count changes are posted as event USER_HINT_STATUS_CHANGE with the count, and only for
                    // private conversations.
                    RongIM.getInstance().setOnReceiveUnreadCountChangedListener(new RongIM.OnReceiveUnreadCountChangedListener() {
                        @Override
                        public void onMessageIncreased(int count) {
                            EventBus.getBus().post(new Event(EventTag.USER_HINT_STATUS_CHANGE, Integer.valueOf(count)));
                        }
                    }, Conversation.ConversationType.PRIVATE);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("LoginActivity", "--onError" + errorCode);
                }
            });
        }
    }

    public static void openNotify() {
        RongIM.getInstance().removeNotificationQuietHours(null);
    }

    public static void closeNotify() {
        // A span of 1439 minutes starting at 00:00:00 ends at 23:59, one minute short of a full
        // day, so notifications are quieted all day; openNotify removes the setting.
        RongIM.getInstance().setNotificationQuietHours("00:00:00", 1439, null);
    }

    /**
     * Logs out of RongIM and then disconnects; the user cache and the ChatUser rows are left as
     * they are.
     */
    public static void disconnect() {
        RongIM.getInstance().logout();
        RongIM.getInstance().disconnect();
    }

    public static io.rong.imlib.model.UserInfo convertUserInfo(UserSummaryModel user) {
        // Starts from a placeholder with id "-1" and no portrait, so a null user still yields a
        // usable UserInfo. An empty avatar leaves the portrait unset rather than parsing an empty
        // URI.
        io.rong.imlib.model.UserInfo result = new io.rong.imlib.model.UserInfo("-1", "无效用户", null);

        if (user != null) {
            result.setUserId(String.valueOf(user.getUserId()));
            result.setName(user.getNickname());
            if (!StringUtils.isEmpty(user.getAvatar()))
                result.setPortraitUri(Uri.parse(user.getAvatar()));
        }

        return result;
    }

    /**
     * 清空用户缓存
     */
    public void gc() {
        final ReentrantLock lock = this.mLock;
        lock.lock();
        try {
            // Clears only the in-memory map. ChatUser rows stay, so the next findUser for an id
            // reloads it from the table instead of the network.
            CacheUser.clear();
        } finally {
            lock.unlock();
        }
    }

    /**
     * 获取用户信息
     */
    public UserSummaryModel findUser(long userId) {
        // Example: on a miss, findUser(42) caches and returns a user with id 42 and nickname "42",
        // then starts queryData. Later calls return that same object, which is updated once the
        // query completes. If the query fails, the placeholder stays and there is no retry until
        // gc clears the map.
        if (userId <= 0) return errorUser;

        UserSummaryModel result;
        final ReentrantLock lock = this.mLock;
        final Map<Long, UserSummaryModel> cache = this.CacheUser;
        lock.lock();
        try {
            if ((result = cache.get(userId)) == null) {
                result = new UserSummaryModel();
                result.setUserId(userId);
                result.setNickname(String.valueOf(userId));
                cache.put(userId, result);

                // Runs under the lock, but only schedules the background task, so the lock is not
                // held during the database read or the HTTP request.
                this.queryData(userId);
            }
        } finally {
            lock.unlock();
        }

        return result;
    }

    /**
     * 查询用户
     */
    private void queryData(final long userId) {
        TaskOnSubscribe task = new TaskOnSubscribe() {
            @Override
            public TransferObject onProcessing() {
                ChatUser oldUser = mDb.queryObject("select * from ChatUser where userId = ? and ownerId = ?",
                        SQLiteParamUtils.toParamemter(userId, mPf.getUserId()), ChatUser.class);
                TransferObject result = null;

                // Result code 11 marks data read from the table and code 10 marks data from the
                // server. dispose uses the code to decide whether saveOrUpdateUser also writes the
                // row.
                if (oldUser != null) {
                    UserSummaryModel newUser = new UserSummaryModel();
                    newUser.setUserId(oldUser.getUserId());
                    newUser.setNickname(oldUser.getNickname());
                    newUser.setAvatar(oldUser.getAvatar());
                    newUser.setGender(oldUser.getGender());

                    result = TransferObject.create(11, newUser);
                } else {
                    try {
                        // The request sends the looked-up id in a userId header and the signed-in
                        // user's token in a token header. A non-successful response, or any
                        // exception including a missing JSON field, leaves the result null, so
                        // neither code 10 nor code 11 is produced.
                        OkHttpParameter param = OkHttpParameter.newGet(GeBiConfig.BaseUrl + "/user/profile");
                        param.putHeader("token", mPf.getUserToken());
                        param.putHeader("userId", String.valueOf(userId));

                        Response response = OkHttpFactory.doGet(param);
                        try {
                        if (response.isSuccessful()) {
                            String json = response.body().string();
                            JSONObject obj = new JSONObject(json);

                            UserSummaryModel newUser = new UserSummaryModel();
                            newUser.setUserId(obj.getLong("userId"));
                            newUser.setNickname(obj.getString("nickname"));
                            newUser.setAvatar(obj.getString("avatar"));
                            newUser.setGender(obj.getInt("gender"));

                            result = TransferObject.create(10, newUser);
                        }
                        } finally {
                            // The body is closed in finally, so it is released whether or not
                            // parsing succeeded.
                            response.body().close();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return result;
            }
        };
        ObservableFactory.createAsyncObservable(task).subscribe(new GeBiTaskSubscriber(new GeBiTaskCallback() {
            @Override
            public void dispose(int what, int arg1, int arg2, Object obj) {
                if (what == 10) {
                    saveOrUpdateUser((UserSummaryModel) obj, true);
                } else if (what == 11) {
                    saveOrUpdateUser((UserSummaryModel) obj, false);
                }
            }
        }, false));
    }

    /**
     * 更新用户缓存
     */
    private void saveOrUpdateUser(UserSummaryModel newUser, boolean toDb) {
        // Ids that are null or not positive are ignored, which also keeps the placeholder user out
        // of the map.
        if (!verifyUser(newUser)) return;

        final ReentrantLock lock = this.mLock;
        final Map<Long, UserSummaryModel> cache = this.CacheUser;
        lock.lock();
        try {
            UserSummaryModel userInfo = cache.get(newUser.getUserId());
            // A missing entry is created here, for example after gc or when chatToUser passes a
            // user never looked up. Existing entries are updated in place, so objects already
            // returned by findUser change too.
            if (userInfo == null) {
                userInfo = new UserSummaryModel();
                userInfo.setUserId(newUser.getUserId());
                cache.put(newUser.getUserId(), userInfo);
            }
            userInfo.setNickname(newUser.getNickname());
            userInfo.setAvatar(newUser.getAvatar());
            userInfo.setGender(newUser.getGender());
            // Both the RongIM refresh and the USER_INFO_CHANGE event carry the cached object, not
            // newUser.
            RongIM.getInstance().refreshUserInfoCache(convertUserInfo(userInfo));
            EventBus.getBus().post(new Event(EventTag.USER_INFO_CHANGE, userInfo));

            // Only server data is written back; data that came from the table arrives with toDb
            // false and is not rewritten.
            if (toDb) {
                this.saveDb(newUser);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Inserts or updates this user's ChatUser row under the current ownerId in a background task.
     * The subscriber gets no callback, so the outcome is not reported.
     */
    private void saveDb(final UserSummaryModel user) {
        TaskOnSubscribe task = new TaskOnSubscribe() {
            @Override
            public TransferObject onProcessing() {
                ChatUser oldUser = mDb.queryObject("select * from ChatUser where userId = ? and ownerId = ?",
                        SQLiteParamUtils.toParamemter(user.getUserId(), mPf.getUserId()), ChatUser.class);

                if (oldUser == null) {
                    oldUser = new ChatUser();
                    oldUser.setUserId(user.getUserId());
                    oldUser.setNickname(user.getNickname());
                    oldUser.setAvatar(user.getAvatar());
                    oldUser.setGender(user.getGender());
                    oldUser.setOwnerId(mPf.getUserId());
                    mDb.saveObject(oldUser);
                } else {
                    oldUser.setUserId(user.getUserId());
                    oldUser.setNickname(user.getNickname());
                    oldUser.setAvatar(user.getAvatar());
                    oldUser.setGender(user.getGender());
                    oldUser.setOwnerId(mPf.getUserId());
                    mDb.updateObject(oldUser);
                }

                return null;
            }
        };
        ObservableFactory.createAsyncObservable(task)
                .subscribe(new GeBiTaskSubscriber(null, false));
    }

    /**
     * 验证用户合法性
     */
    public static boolean verifyUser(UserSummaryModel user) {
        // Valid means non-null with a non-null id above zero. The id null check comes first, so
        // the unboxing comparison cannot throw.
        return user != null && user.getUserId() != null && user.getUserId() > 0;
    }

    /**
     * 提取昵称
     */
    public static String extractNickname(UserSummaryModel user) {
        // Falls back to the numeric id when the nickname is empty, so id 7 with no nickname gives
        // "7"; a null user gives an empty string.
        return user == null ? "" : (StringUtils.isEmpty(user.getNickname()) ? String.valueOf(user.getUserId()) : user.getNickname());
    }

    /**
     * Returns false when the user fails verifyUser or RongIM has no instance. Otherwise it caches
     * and stores the user before opening the chat, so the conversation shows the given name and
     * avatar.
     */
    public boolean chatToUser(Context context, UserSummaryModel user) {
        boolean result = false;
        if (RongIMHelper.verifyUser(user)) {
            if (RongIM.getInstance() != null) {
                this.saveOrUpdateUser(user, true);

                RongIM.getInstance().startPrivateChat(context, String.valueOf(user.getUserId()), RongIMHelper.extractNickname(user));

                result = true;
            }
        }
        return result;
    }

    /**
     * Row type for the profile cache table. ownerId records which signed-in user the row belongs
     * to, and id is an auto-assigned key that the queries here do not filter on.
     */
    @Table(TableName = "ChatUser")
    public class ChatUser implements Serializable {

        @ColumnPrimaryKey(Type = ColumnPrimaryKey.PrimaryKeyType.AUTO)
        @ColumnInt
        private int id;

        @ColumnText
        private String avatar;

        @ColumnText
        private String nickname;

        @ColumnInt
        private int gender;

        @ColumnLong
        private long userId;

        @ColumnLong
        private long ownerId;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getId() {
            return id;
        }

        public long getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(long ownerId) {
            this.ownerId = ownerId;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Holder class, so the instance, and with it the table reset, is created on the first
     * defaultHelper call.
     */
    private static class SingletonHolder {
        private static RongIMHelper _instance = new RongIMHelper();
    }
}
