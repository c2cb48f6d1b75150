// Stand-in for the CIM push SDK (not served by the registries here): a message the push server
// delivered. extra is a JSON string.
package com.galvanix.cim.sdk.android.model;

public class Message {
    private long id;
    private String action;
    private String title;
    private String content;
    private String sender;
    private String receiver;
    private String format;
    private String extra;
    private long timestamp;

    public long getId() {
        return id;
    }

    public String getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSender() {
        return sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getFormat() {
        return format;
    }

    public String getExtra() {
        return extra;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "Message{id=" + id + ", sender=" + sender + ", receiver=" + receiver + ", format=" + format + ", content=" + content + "}";
    }
}
