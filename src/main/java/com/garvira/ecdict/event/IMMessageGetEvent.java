package com.garvira.ecdict.event;

import com.galvanix.cim.sdk.android.model.Message;

/** A chat message the push connection delivered. */
public class IMMessageGetEvent {
    private final Message message;

    public IMMessageGetEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
