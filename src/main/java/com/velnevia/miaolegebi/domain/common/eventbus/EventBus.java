package com.velnevia.miaolegebi.domain.common.eventbus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * 全局事件总线 (Otto). Subscribers are activities, fragments and presenters, so every event is
 * delivered on the main thread: a post from another thread is handed to the main looper.
 */
public class EventBus extends Bus {

    private static final EventBus BUS = new EventBus();

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private EventBus() {
        super(ThreadEnforcer.ANY);
    }

    public static EventBus getBus() {
        return BUS;
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    EventBus.super.post(event);
                }
            });
        }
    }
}
