/*
 * Plain bean for one problem report. It holds the sender, the reason, up to five image fields and
 * the reply, with no logic beyond getters and setters. The userChecked property has the same name
 * as the key FragmentBase2 passes to MyWalletActivity.checkUnread for /report/checkList.json to
 * decide the report dot.
 */
package com.garvira.ecdict.po;

import java.util.Date;

/**
 * A problem report and its reply. userChecked is 1 once the user has read the reply; containAmount is the award in fen.
 */
public class PReport {
    private String reportId;
    private String info2;
    private String avatar;
    private String nickname;
    /**
     * Dates are null until set; SysTools.dateToString prints null as an empty string.
     */
    private Date createTime;
    private String reasonContent;
    private String respContent;
    private Date respTime;
    /**
     * Five separate fields rather than a list; any field that is not set stays null.
     */
    private String img1;
    private String img2;
    private String img3;
    private String img4;
    private String img5;
    /**
     * Boxed, so it can be null. Compare with equals, or check for null before unboxing.
     */
    private Integer userChecked;
    /**
     * Example: 150 means 1.50 yuan. It is boxed like userChecked, so it is null when never set.
     */
    private Integer containAmount;

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getReasonContent() {
        return reasonContent;
    }

    public void setReasonContent(String reasonContent) {
        this.reasonContent = reasonContent;
    }

    public String getRespContent() {
        return respContent;
    }

    public void setRespContent(String respContent) {
        this.respContent = respContent;
    }

    public Date getRespTime() {
        return respTime;
    }

    public void setRespTime(Date respTime) {
        this.respTime = respTime;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public String getImg4() {
        return img4;
    }

    public void setImg4(String img4) {
        this.img4 = img4;
    }

    public String getImg5() {
        return img5;
    }

    public void setImg5(String img5) {
        this.img5 = img5;
    }

    public Integer getUserChecked() {
        return userChecked;
    }

    public void setUserChecked(Integer userChecked) {
        this.userChecked = userChecked;
    }

    public Integer getContainAmount() {
        return containAmount;
    }

    public void setContainAmount(Integer containAmount) {
        this.containAmount = containAmount;
    }
}
