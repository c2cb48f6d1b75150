/*
 * Serializable holder for one dictionary entry: its type, name, image and switch-id strings plus
 * four int progress fields, each read and written only through a plain getter and setter, with no
 * validation and no derived values.
 */
package com.garvira.ecdict.po;

import java.io.Serializable;

/**
 * Every field is a String or an int, so Java serialization of an instance needs no custom
 * handling.
 */
public class Dict implements Serializable {
    private String type;
    private String name;
    private String img;
    private String dictSwitchId;
    /**
     * The counts are independent ints; nothing here ties learnedCount or waitReviewCount to
     * totalCount or rejects negative values.
     */
    private int learnedCount;
    private int waitReviewCount;
    private int totalCount;
    /**
     * Held as an int, not a boolean; the setter stores whatever value it is given.
     */
    private int allPracticeFinished;
    public String getDictSwitchId() {
        return dictSwitchId;
    }

    public void setDictSwitchId(String dictSwitchId) {
        this.dictSwitchId = dictSwitchId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getLearnedCount() {
        return learnedCount;
    }

    public void setLearnedCount(int learnedCount) {
        this.learnedCount = learnedCount;
    }

    public int getWaitReviewCount() {
        return waitReviewCount;
    }

    public void setWaitReviewCount(int waitReviewCount) {
        this.waitReviewCount = waitReviewCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getAllPracticeFinished() {
        return allPracticeFinished;
    }

    public void setAllPracticeFinished(int allPracticeFinished) {
        this.allPracticeFinished = allPracticeFinished;
    }
}
