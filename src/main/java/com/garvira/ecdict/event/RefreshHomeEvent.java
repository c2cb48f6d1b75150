package com.garvira.ecdict.event;

/**
 * Empty class whose instances carry no data apart from their type.
 */
public class RefreshHomeEvent {
}
