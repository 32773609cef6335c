package com.velnevia.miaolegebi.domain.common.eventbus;

/**
 * One message on the bus: an integer tag naming its kind (see EventTag) and an optional payload,
 * which subscribers cast by tag.
 */
public class Event {

    private final int tag;

    private final Object data;

    public Event(int tag, Object data) {
        this.tag = tag;
        this.data = data;
    }

    public int getTag() {
        return tag;
    }

    public Object getData() {
        return data;
    }
}
