/*
 * Conversation screen opened by an Intent whose data URI carries a targetId query parameter, which
 * becomes the user id. It looks the user up through RongIMHelper and, if the user is invalid,
 * shows a message and finishes. For a valid user it sets the nickname as the title and registers
 * on the event bus to refresh that title. onDestroy unregisters under the same validity check.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.UserSummaryModel;
import com.velnevia.miaolegebi.domain.common.eventbus.Event;
import com.velnevia.miaolegebi.domain.common.eventbus.EventTag;
import com.velnevia.miaolegebi.domain.common.eventbus.EventBus;
import com.velnevia.miaolegebi.im.RongIMHelper;

import uoko.lib.util.UUtils;

public class ConversationActivity extends NormalTitleActivity {

    /**
     * Stays -1 when the URI has no targetId or when parsing throws.
     */
    private long userId = -1;
    private UserSummaryModel user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);

        extractUserid();

        user = RongIMHelper.defaultHelper().findUser(userId);

        if (!RongIMHelper.verifyUser(user)) {
            showText("当前用户无效");
            finish();
        } else {
            setTitleText(RongIMHelper.extractNickname(user));
            EventBus.getBus().register(this);
        }
    }

    @Subscribe
    public void eventBus(Event event) {
        // Only tag USER_INFO_CHANGE refreshes the title, using the cached user.
        if (event.getTag() == EventTag.USER_INFO_CHANGE) {
            setTitleText(RongIMHelper.extractNickname(user));
        }
    }

    private void extractUserid() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                // A null getData() throws here; the catch below swallows it and userId stays -1.
                String uri = intent.getData().toString();
                // Without '?', indexOf gives -1 and the whole string is kept. For
                // 'x?targetId=42&type=1' the pairs are targetId=42 and type=1, and '42' goes to
                // UUtils.toLong.
                uri = uri.substring(uri.indexOf("?") + 1);

                String[] param = uri.split("&");
                for (String p : param) {
                    // This is a prefix test on each pair; if several pairs match, the last one
                    // wins.
                    if (p.indexOf("targetId") == 0) {
                        userId = UUtils.toLong(p.substring(p.indexOf("=") + 1));
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registered only for a valid user (onCreate).
        if (RongIMHelper.verifyUser(user))
            EventBus.getBus().unregister(this);
    }
}
