/*
 * Plain bean for one withdrawal. The codes are bare Integers, so nothing here limits type or
 * status to the documented values. isread matches the key FragmentBase2 passes to
 * MyWalletActivity.checkUnread for /wallet/withdraw/my/list.json, one of the two lists behind the
 * wallet dot.
 */
package com.garvira.ecdict.po;

import java.util.Date;

/**
 * A withdrawal: type 0 WeChat / 1 Alipay, amount in fen, status 0 pending / 1 paid / 2 refused, tag the JSON of the account.
 */
public class PWithdrawCash {
    private String id;
    private Integer type;
    /**
     * Example: 2000 means 20.00 yuan.
     */
    private Integer amount;
    private Integer status;
    private Date createTime;
    /**
     * Text, not an object: readers must parse the JSON themselves, and it is null until set.
     */
    private String tag;
    private Integer isread;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Integer getIsread() {
        return isread;
    }

    public void setIsread(Integer isread) {
        this.isread = isread;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
