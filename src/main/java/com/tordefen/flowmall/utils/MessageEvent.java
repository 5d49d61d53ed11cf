package com.tordefen.flowmall.utils;

/**
 * EventBus event; type tells the subscriber what happened.
 */
public class MessageEvent {

    private final String type;

    public MessageEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
