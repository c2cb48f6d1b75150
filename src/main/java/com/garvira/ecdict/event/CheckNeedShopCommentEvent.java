package com.garvira.ecdict.event;

/**
 * Declares no fields or methods, so an instance conveys nothing beyond its type.
 */
public class CheckNeedShopCommentEvent {

}
