/*
 * Holds one string set in the constructor and returned unchanged by the getter.
 */
package com.dralalix.library.a;

/**
 * EventBus
 */
public class EventMessage {
    private String message;

    public EventMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
