/*
 * Plain bean for one wallet record. isread has the same name as the key FragmentBase2 passes to
 * MyWalletActivity.checkUnread for /wallet/my/list.json. That list feeds the wallet dot together
 * with the withdrawal list.
 */
package com.garvira.ecdict.po;

import java.util.Date;

/**
 * One wallet record: what moved (amounts in fen) and the balances after it.
 */
public class PWalletDetail {
    private String id;
    /**
     * A String here, while PWithdrawCash keeps its type as an Integer code.
     */
    private String type;
    private Integer amount;
    /**
     * The frozen share of the change, in fen like amount. Every Integer field here is null until
     * set, so check for null before doing arithmetic.
     */
    private Integer freeze;
    private Integer afterAmount;
    private Integer afterFreeze;
    private Date createTime;
    private Integer isread;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getFreeze() {
        return freeze;
    }

    public void setFreeze(Integer freeze) {
        this.freeze = freeze;
    }

    public Integer getAfterAmount() {
        return afterAmount;
    }

    public void setAfterAmount(Integer afterAmount) {
        this.afterAmount = afterAmount;
    }

    public Integer getAfterFreeze() {
        return afterFreeze;
    }

    public void setAfterFreeze(Integer afterFreeze) {
        this.afterFreeze = afterFreeze;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getIsread() {
        return isread;
    }

    public void setIsread(Integer isread) {
        this.isread = isread;
    }
}
