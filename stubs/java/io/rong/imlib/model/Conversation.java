// Stand-in for the RongCloud IM SDK (io.rong.imlib.model): conversation kinds.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE
    }
}
