/*
 * Models one instant message on the client: action, format code, title, content, a raw extra map,
 * message id, sender and receiver, plus an Android Context. The extra builders fill a map for
 * text, picture and audio messages using the shared key constants. getExtraClientToken and
 * getExtraMessageTime read those same keys back. clientWithAction fills every field in one call.
 * isMineMsg and logInfo both use the stored Context, so it must be set before either is called.
 */
package com.garvira.ecdict.po.im;

import android.content.Context;

import com.garvira.ecdict.utils.ConfigDatabaseHelper;
import com.garvira.ecdict.utils.MyLog;
import com.garvira.ecdict.utils.SysTools;

import java.util.HashMap;
import java.util.Map;

public class CIMMessageClient {

    /**
     * Set only through setmContext or clientWithAction; isMineMsg opens the config database with
     * it and logInfo uses its package name as the log tag.
     */
    Context mContext;

    String action;
    //消息格式
    String format;
    //消息标题
    String title;
    //消息内容
    String content;

    //格式说明参数
    /**
     * 文本extra:
     *   {clientToken:'asdfgasdfgadsfadf',messageTime:1569401577143}
     *
     * 音频extra:
     *   {clientToken:'asdfgasdfgadsfadf',messageTime:1569401577143,url:'http://baidu.com',duration:0}
     */
    Map extra;
    //消息ID
    String messageId;
    //发送者
    String sender;
    //接收者
    String receiver;


    /**
     * Key names shared by the three extra builders, the two extra readers and logInfo; changing
     * one changes what all of them write or read.
     */
    public static String EXTRA_KEY_CLIENT_TOKEN = "clientToken";
    public static String EXTRA_KEY_MESSAGE_TIME = "messageTime";
    public static String EXTRA_KEY_ORDER_ID = "orderId";

    public static String EXTRA_KEY_URL = "url";
    public static String EXTRA_KEY_DURATION = "duration";

    /**
     * Returns a new HashMap on each call; the time is stored as decimal text, so 1569401577143
     * becomes "1569401577143", which getExtraMessageTime later parses back.
     */
    public Map<String, String> textExtra(String clientToken,long messageTime) {
        Map<String, String> extra = new HashMap<>();
        extra.put(EXTRA_KEY_CLIENT_TOKEN, clientToken);
        extra.put(EXTRA_KEY_MESSAGE_TIME, String.valueOf(messageTime));
        return extra;
    }

    /**
     * Like textExtra plus url and orderId; HashMap accepts null, so a null url or orderId is
     * stored as a null value instead of being left out.
     */
    public static Map<String, String> picExtra(String clientToken,long messageTime, String url,String orderId) {
        Map<String, String> extra = new HashMap<>();
        extra.put(EXTRA_KEY_CLIENT_TOKEN, clientToken);
        extra.put(EXTRA_KEY_MESSAGE_TIME, String.valueOf(messageTime));

        extra.put(EXTRA_KEY_URL, url);

        extra.put(EXTRA_KEY_ORDER_ID, orderId);
        return extra;
    }

    /**
     * Duration is stringified the same way as the time, so 0 becomes "0"; the map carries five
     * keys, one more than picExtra.
     */
    public Map<String, String> audioExtra(String clientToken,long messageTime, String url,long duration,String orderId) {
        Map<String, String> extra = new HashMap<>();
        extra.put(EXTRA_KEY_CLIENT_TOKEN, clientToken);
        extra.put(EXTRA_KEY_MESSAGE_TIME, String.valueOf(messageTime));

        extra.put(EXTRA_KEY_DURATION, String.valueOf(duration));
        extra.put(EXTRA_KEY_URL, url);

        extra.put(EXTRA_KEY_ORDER_ID, orderId);
        return extra;
    }


    /**
     * Format codes are strings, so a check must compare against "0", "1" or "2" as text.
     */
    public static String TEXT_FORMAT = "0";
    public static String PIC_FORMAT = "1";
    public static String AUDIO_FORMAT = "2";


    /**
     * Creates a fresh ConfigDatabaseHelper on every call and compares the stored IM id with sender
     * after passing both through stringNullProcess. The extra empty check means an empty stored id
     * never counts as a match, even when sender is empty too.
     */
    public boolean isMineMsg() {
        ConfigDatabaseHelper configDatabaseHelper = new ConfigDatabaseHelper(mContext);
        String imId = SysTools.stringNullProcess(configDatabaseHelper.getValue(ConfigDatabaseHelper.DB_IM_ID));

        if (imId.equals(SysTools.stringNullProcess(sender)) && !imId.equals("")) {
            return true;
        }
        return false;
    }


    /**
     * Returns "" when there is no extra map at all; otherwise the token value goes through
     * stringNullProcess.
     */
    public String getExtraClientToken() {
        if (this.extra != null) {
            return SysTools.stringNullProcess(this.extra.get(EXTRA_KEY_CLIENT_TOKEN));
        }

        return "";
    }

    /**
     * Returns -1 when extra is null. Otherwise the stored text is parsed as a decimal long, so a
     * non-numeric value makes parseLong throw NumberFormatException.
     */
    public Long getExtraMessageTime() {
        if (this.extra != null) {
            return Long.parseLong(SysTools.stringNullProcess(this.extra.get(EXTRA_KEY_MESSAGE_TIME)));
        }

        return -1L;
    }

    /**
     * Sets every field, Context included; the extra map is kept by reference, so later changes to
     * it show in the message.
     */
    public static CIMMessageClient clientWithAction(Context context,
                                                    String action,
                                                    String title,
                                                    String content,
                                                    Map extra,
                                                    String format,
                                                    String messageId,
                                                    String sender,
                                                    String receiver) {
        CIMMessageClient message = new CIMMessageClient();
        message.setAction(action);
        message.setFormat(format);
        message.setContent(content);
        message.setExtra(extra);
        message.setMessageId(messageId);
        message.setSender(sender);
        message.setReceiver(receiver);
        message.setTitle(title);
        message.setmContext(context);
        return message;
    }

    /**
     * Needs both mContext and extra to be non-null, or the first getPackageName call or the first
     * extra lookup throws NullPointerException; keys absent from extra are logged as null.
     */
    public void logInfo() {
        MyLog.d(mContext.getPackageName(), "[im]###########################");
        MyLog.d(mContext.getPackageName(),"[im]messageId:" + this.messageId);
        MyLog.d(mContext.getPackageName(),"[im]action:" + this.action);
        MyLog.d(mContext.getPackageName(),"[im]format:" + this.format);
        MyLog.d(mContext.getPackageName(),"[im]title:" + this.title);
        MyLog.d(mContext.getPackageName(),"[im]content:" + this.content);
        MyLog.d(mContext.getPackageName(),"[im]sender:" + this.sender);
        MyLog.d(mContext.getPackageName(),"[im]receiver:" + this.receiver);
        MyLog.d(mContext.getPackageName(),"[im]extra." + EXTRA_KEY_MESSAGE_TIME + ":" + this.extra.get(EXTRA_KEY_MESSAGE_TIME));
        MyLog.d(mContext.getPackageName(),"[im]extra." + EXTRA_KEY_CLIENT_TOKEN + ":" + this.extra.get(EXTRA_KEY_CLIENT_TOKEN));
        MyLog.d(mContext.getPackageName(),"[im]extra." + EXTRA_KEY_URL + ":" + this.extra.get(EXTRA_KEY_URL));
        MyLog.d(mContext.getPackageName(),"[im]extra." + EXTRA_KEY_DURATION + ":" + this.extra.get(EXTRA_KEY_DURATION));

        MyLog.d(mContext.getPackageName(),"[im]extra." + EXTRA_KEY_ORDER_ID + ":" + this.extra.get(EXTRA_KEY_ORDER_ID));

        MyLog.d(mContext.getPackageName(), "[im]###########################");
    }


    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Map getExtra() {
        return extra;
    }

    public void setExtra(Map extra) {
        this.extra = extra;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
