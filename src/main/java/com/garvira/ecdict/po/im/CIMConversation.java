/*
 * Mutable data holder for one row of a conversation list: a conversation id, member and opposite
 * ids, an unread count, a preview of the last message with its time, the linked order's goods
 * title and thumbnail, a service-account flag, a raw map of profile data and the full last message
 * as a CIMMessageClientDto. There is no logic; each accessor reads or writes one field directly.
 * The nested map and message are stored by reference, so changes made through them show in this
 * object.
 */
package com.garvira.ecdict.po.im;

import java.util.Map;

/**
 * 会话列表项实例
 */
public class CIMConversation {

    /**
     * 会话ID
     */
    private String conversationId;

    private String memberId;

    private String oppositeId;

    /**
     * 未读消息数
     */
    private Integer unreadCt;

    /**
     * 最后一条消息内容
     */
    private String lastMsg;

    /**
     * 最后一条消息的发送时间
     */
    private long createTime;

    /**
     * 订单Id
     */
    private String orderId;

    /**
     * 订单商品标题
     */
    private String goodsTitle;

    /**
     * 订单商品缩略图
     */
    private String goodsAttachUrl;

    /**
     * 服务号用户标记
     */
    private Integer serviceAccountFlag;

    /**
     * im用户的昵称等信息
     */
    private Map oppositeInfo;

    /**
     * 最后一条消息
     */
    private CIMMessageClientDto lastMsgMessageClient;

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getOppositeId() {
        return oppositeId;
    }

    public void setOppositeId(String oppositeId) {
        this.oppositeId = oppositeId;
    }

    /**
     * Boxed Integer, so it stays null until set; unboxing an unset value into an int throws
     * NullPointerException.
     */
    public Integer getUnreadCt() {
        return unreadCt;
    }

    public void setUnreadCt(Integer unreadCt) {
        this.unreadCt = unreadCt;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    /**
     * Primitive long, so an unset time reads as 0 rather than null.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsAttachUrl() {
        return goodsAttachUrl;
    }

    public void setGoodsAttachUrl(String goodsAttachUrl) {
        this.goodsAttachUrl = goodsAttachUrl;
    }

    public Integer getServiceAccountFlag() {
        return serviceAccountFlag;
    }

    public void setServiceAccountFlag(Integer serviceAccountFlag) {
        this.serviceAccountFlag = serviceAccountFlag;
    }

    /**
     * Raw Map with no type parameters; callers cast keys and values themselves.
     */
    public Map getOppositeInfo() {
        return oppositeInfo;
    }

    public void setOppositeInfo(Map oppositeInfo) {
        this.oppositeInfo = oppositeInfo;
    }

    /**
     * Returns the stored object itself, so its extra, senderInfo and receiverInfo maps are shared
     * with whoever set it.
     */
    public CIMMessageClientDto getLastMsgMessageClient() {
        return lastMsgMessageClient;
    }

    public void setLastMsgMessageClient(CIMMessageClientDto lastMsgMessageClient) {
        this.lastMsgMessageClient = lastMsgMessageClient;
    }
}
