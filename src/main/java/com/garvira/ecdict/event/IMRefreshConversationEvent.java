package com.garvira.ecdict.event;

/**
 * Has no state or behaviour; only the class itself distinguishes an instance.
 */
public class IMRefreshConversationEvent {
}
