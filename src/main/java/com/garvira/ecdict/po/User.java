/*
 * Plain bean of the member profile. FragmentBase2 shows the nickname, or the phone when the
 * nickname is empty, together with the introduction and the avatar.
 */
package com.garvira.ecdict.po;

/**
 * The signed-in member, as /auth/checkToken.json and /member/queryUserProfile.json send it.
 */
public class User {
    private String id;
    private String imId;
    private String phone;
    private String nickname;
    /**
     * Either a server path or a full URL. SysTools.getBaseImgUrl prefixes relative paths with
     * Cons.URL_BASE and keeps full URLs unchanged.
     */
    private String avatar;
    private String introduction;
    /**
     * A String like every other field here, so a numeric award arrives as text and must be parsed
     * before use.
     */
    private String awardOfReport;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getAwardOfReport() {
        return awardOfReport;
    }

    public void setAwardOfReport(String awardOfReport) {
        this.awardOfReport = awardOfReport;
    }
}
