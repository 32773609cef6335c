// Stand-in for the RongCloud IM SDK (io.rong.imlib.model): a received chat message (the stand-in receives none).
package io.rong.imlib.model;

public class Message {
}
