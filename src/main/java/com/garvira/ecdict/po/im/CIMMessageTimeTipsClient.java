/*
 * Plain holder for one time tip: a raw time and two display strings. Setting the time does not
 * update the strings, so callers must set all three.
 */
package com.garvira.ecdict.po.im;

/**
 * A time tip row between chat messages.
 */
public class CIMMessageTimeTipsClient {
    private long time;
    private String timeString;
    private String timeShortString;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public String getTimeShortString() {
        return timeShortString;
    }

    public void setTimeShortString(String timeShortString) {
        this.timeShortString = timeShortString;
    }
}
