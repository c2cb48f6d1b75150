/*
 * Wraps a chat server's HTTP API and push connection for the app: marking messages read, loading
 * the conversation list and pages of messages, converting pushed messages, and sending text and
 * picture messages. Each server request reads the user's own chat ID from ConfigDatabaseHelper and
 * attaches a fresh token from accessToken(). Results come back later through small callback
 * interfaces. Server JSON is read into generic maps with Gson, fields pass through
 * SysTools.stringNullProcess, and each message becomes a CIMMessageClientDto. Pictures take two
 * calls: the fake-message method builds a local placeholder stamped with server time, and the real
 * method then posts the uploaded URL with a caller-supplied beforeFakeTime.
 */
package com.garvira.ecdict.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.galvanix.cim.sdk.android.CIMPushManager;
import com.galvanix.cim.sdk.android.model.Message;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.event.IMRefreshConversationEvent;
import com.garvira.ecdict.po.im.CIMConversation;
import com.garvira.ecdict.po.im.CIMMessageClient;
import com.garvira.ecdict.po.im.CIMMessageClientDto;
import com.garvira.ecdict.utils.des3.Des3;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only the Android context. Every request method reads the user's chat ID from the config
 * database at call time, so a changed ID takes effect on the next call without rebuilding the
 * service.
 */
public class CIMService {

    /**
     * Public, so callers can also create instances outside getInstance. Each such instance keeps
     * the context it was given.
     */
    public CIMService(Context context){
        this.mContext = context;
    }
    private Context mContext;
    
    /**
     * Lazily created shared instance. Only getInstance assigns it.
     */
    private static CIMService _instance;
    /**
     * Double-checked creation: only the very first call's context is stored, and every later call
     * returns that same instance whatever context it passes.
     */
    public static CIMService getInstance(Context context){
        if(_instance == null){
            synchronized (CIMService.class) {
                if(_instance == null){
                    _instance = new CIMService(context);
                }
            }
        }
        return _instance;
    }

    /**
     * 生成访问令牌：app名与当前时间的JSON，经DES3加密后再URL编码
     */
    public static String accessToken(){
        // Milliseconds since the epoch, so tokens made at different moments differ. The server can
        // read the time back after decrypting.
        long currentTime = new Date().getTime();
        Map<String,String> params = new HashMap<String, String>();
        params.put("app", "ecdict");
        params.put("time", String.valueOf(currentTime));
        // Serialises the two-entry map to JSON with the shared Gson, for example
        // {"app":"ecdict","time":"…"}. HashMap does not fix the key order.
        String requestContent = GsonUtil.gsonInstance().toJson(params);
        try {
            String encodeResult = Des3.encode(Des3.cipherDES3String,requestContent);
            // URL-encoded as UTF-8 so the encrypted text can travel as an ordinary request
            // parameter.
            String encodeURLeEnCodeResult = URLEncoder.encode(encodeResult,"utf-8");
            return encodeURLeEnCodeResult;
        } catch (Exception e) {
            // Any encryption or encoding error is rethrown unchecked. It reaches whichever request
            // method called accessToken, before that request is posted.
            throw new RuntimeException(e);
        }
    }

    /**
     * Labels a timestamp relative to the device's current day. Comparing both day-of-year and year
     * keeps this right across new year: if today is day 1, yesterday is the last day of the
     * previous year, and its day number alone would not match.
     */
    public static String getIMDateString(long time){
        Calendar todayCal = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        int nowDay = todayCal.get(Calendar.DAY_OF_YEAR);
        int nowYear = todayCal.get(Calendar.YEAR);
        // The same Calendar is moved twice. After -1 it sits on yesterday, and the later +2 lands
        // on tomorrow, not on the day after today's original value plus two.
        todayCal.add(Calendar.DAY_OF_YEAR, -1);
        int lastDay = todayCal.get(Calendar.DAY_OF_YEAR);
        int lastYear = todayCal.get(Calendar.YEAR);
        todayCal.add(Calendar.DAY_OF_YEAR, 2);
        int nextDay = todayCal.get(Calendar.DAY_OF_YEAR);
        int nextYear = todayCal.get(Calendar.YEAR);
        int compareDay = cal.get(Calendar.DAY_OF_YEAR);
        int compareYear = cal.get(Calendar.YEAR);
        
        // Both formats use the default locale and the device time zone, so the same timestamp
        // shows differently on devices in other zones.
        SimpleDateFormat format_today = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.getDefault());
        // For a time 09:05 today the result is "今天 09:05". For a time three days ago it falls
        // through to the full "yyyy-MM-dd HH:mm" form.
        if(compareYear == nowYear && compareDay == nowDay){
            return "今天 "+format_today.format(new Date(time));
        }else if(compareYear == lastYear && compareDay == lastDay){
            return "昨天 "+format_today.format(new Date(time));
        }else if(compareYear == nextYear && compareDay == nextDay){
            return "明天 "+format_today.format(new Date(time));
        }else {
            return format.format(new Date(time));
        }
    }

    /**
     * Always gives the absolute "yyyy-MM-dd HH:mm" form, with no today, yesterday or tomorrow
     * label.
     */
    public static String getIMDateSourceString(long time){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.getDefault());
        return format.format(new Date(time));
    }

    /**
     * Marks every message with imId, scoped to orderId, as read on the server. Only a reply whose
     * success field is true posts an IMRefreshConversationEvent. A failed request reaches an empty
     * fail handler, so nothing is posted and there is no callback.
     */
    public void readAllMsg(final String imId, String orderId){
        ConfigDatabaseHelper configDatabaseHelper = new ConfigDatabaseHelper(mContext);
        String myImId = configDatabaseHelper.getValue(ConfigDatabaseHelper.DB_IM_ID);
        Map<String,String> params = new HashMap<String, String>();
        params.put("memberId", myImId);
        params.put("accessToken", accessToken());
        params.put("oppositeId",imId);
        // A null orderId is passed through stringNullProcess before it goes into the form
        // parameters.
        params.put("orderId",SysTools.stringNullProcess(orderId));
        AppHttpRequestUtil.getInstance(mContext).post(Cons.CIM_API_URL+"/api/message/setMessageReadAll", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String content) {
                JsonObject rootJsonObject = JsonParser.parseString(content).getAsJsonObject();
                boolean success = rootJsonObject.get("success").getAsBoolean();
                if (success){
                    MyLog.d(mContext.getPackageName(), "[im]设置和imId:"+imId+" orderId:"+orderId+" 的所有消息已读");
                    // Subscribers to this event reload their conversation data, for example unread
                    // counts.
                    EventBus.getDefault().post(new IMRefreshConversationEvent());

                }
            }

            @Override
            public void fail(int code, String msg) {

            }
        });
    }

    /**
     * Works like readAllMsg but adds messageId, so the server marks a single message read. The
     * refresh event is again posted only when success is true.
     */
    public void readMsg(final String imId, String orderId, String messageId){
        ConfigDatabaseHelper configDatabaseHelper = new ConfigDatabaseHelper(mContext);
        String myImId = configDatabaseHelper.getValue(ConfigDatabaseHelper.DB_IM_ID);
        Map<String,String> params = new HashMap<String, String>();
        params.put("memberId", myImId);
        params.put("accessToken", accessToken());
        params.put("oppositeId",imId);
        params.put("orderId",SysTools.stringNullProcess(orderId));
        params.put("messageId",SysTools.stringNullProcess(messageId));
        AppHttpRequestUtil.getInstance(mContext).post(Cons.CIM_API_URL+"/api/message/setMessageRead", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String content) {
                JsonObject rootJsonObject = JsonParser.parseString(content).getAsJsonObject();
                boolean success = rootJsonObject.get("success").getAsBoolean();
                if (success){
                    MyLog.d(mContext.getPackageName(), "[im]设置和imId:"+imId+" orderId:"+orderId+" 的消息:"+SysTools.stringNullProcess(messageId)+"已读");
                    EventBus.getDefault().post(new IMRefreshConversationEvent());

                }
            }

            @Override
            public void fail(int code, String msg) {

            }
        });
    }

    /**
     * Receives the parsed conversation list. On failure it gets an empty list, never null.
     */
    public interface CIMCBWithConversation{
        void callback(List<CIMConversation> data);
    }

    /**
     * Posts the user's memberId and a token to queryConversation, then turns each element of the
     * reply's msg array into a CIMConversation. The callback runs once, either with the parsed
     * list or, in fail, with an empty one.
     */
    public void reqConversationList(final CIMCBWithConversation callback){
        ConfigDatabaseHelper configDatabaseHelper = new ConfigDatabaseHelper(mContext);
        String myImId = configDatabaseHelper.getValue(ConfigDatabaseHelper.DB_IM_ID);
        Map<String,String> params = new HashMap<String, String>();
        params.put("memberId", myImId);
        params.put("accessToken", accessToken());
        AppHttpRequestUtil.getInstance(mContext).post(Cons.CIM_API_URL+"/api/message/queryConversation", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String content) {
                Gson gson = GsonUtil.gsonInstance();
                JsonObject rootJsonObject = JsonParser.parseString(content).getAsJsonObject();
                // Turns the msg element back into JSON text so Gson can map it into generic Lists
                // and Maps instead of fixed classes.
                String msgJsonObject = rootJsonObject.get("msg").toString();
                List<CIMConversation> conversations = new ArrayList<>();
                List<Map<String,Object>> mapList = gson.fromJson(msgJsonObject,new TypeToken<List<Map<String,Object>>>(){}.getType());
                // A JSON null msg gives a null list. Swapping in an empty list skips the loop and
                // still delivers an empty result.
                if (mapList == null){
                    mapList = new ArrayList<>();
                }
                for(int i=0;i<mapList.size();i++){
                    Map<String,Object> map = mapList.get(i);
                    String conversationId = SysTools.stringNullProcess(map.get("conversationId"));
                    // createTime and unreadCt are converted to strings and then parsed. Their text
                    // must be a plain integer, or parseLong and parseInt throw inside this
                    // handler.
                    long createTime = Long.parseLong(SysTools.stringNullProcess(map.get("createTime")));
                    String lastMsg = SysTools.stringNullProcess(map.get("lastMsg"));
                    String memberId = SysTools.stringNullProcess(map.get("memberId"));
                    String oppositeId = SysTools.stringNullProcess(map.get("oppositeId"));
                    Integer unreadCt = Integer.parseInt(SysTools.stringNullProcess(map.get("unreadCt")));
                    String orderId = SysTools.stringNullProcess(map.get("orderId"));

                    // Goods title and image stay empty unless the conversation carries a non-empty
                    // orderDto holding a non-empty snapshotGoodsInfo.
                    String goodTitle = "";
                    String goodImgUrl = "";
                    Map<String,Object> orderDto = (Map<String,Object>)map.get("orderDto");
                    if(orderDto!=null && !orderDto.keySet().isEmpty()){
                        Map<String,Object> snapshotGoodsInfo = (Map<String,Object>)orderDto.get("snapshotGoodsInfo");
                        if(snapshotGoodsInfo!=null && !snapshotGoodsInfo.keySet().isEmpty()){
                            goodTitle = SysTools.stringNullProcess(snapshotGoodsInfo.get("title"));

                            List<Map<String,Object>> snapshotGoodsImgs = (List<Map<String,Object>>)snapshotGoodsInfo.get("snapshotGoodsImgs");
                            // Only the first snapshot image is used. Its attachUrl becomes the
                            // conversation's goods picture.
                            if(snapshotGoodsImgs!=null && snapshotGoodsImgs.size()>0){
                                Map<String,Object> snapshotGoodsImg = snapshotGoodsImgs.get(0);
                                goodImgUrl = SysTools.stringNullProcess(snapshotGoodsImg.get("attachUrl"));
                            }
                        }
                    }

                    // oppositeInfo and lastMsgObj are kept as raw maps straight from Gson.
                    Map<String,Object> oppositeInfo = (Map<String,Object>)map.get("oppositeInfo");
                    Map<String,Object> lastMsgObj = (Map<String,Object>)map.get("lastMsgObj");

                    CIMConversation conversation = new CIMConversation();
                    conversation.setConversationId(conversationId);
                    conversation.setMemberId(memberId);
                    conversation.setOppositeId(oppositeId);
                    conversation.setUnreadCt(unreadCt);
                    conversation.setLastMsg(lastMsg);
                    conversation.setCreateTime(createTime);
                    conversation.setOppositeInfo(oppositeInfo);
                    conversation.setOrderId(orderId);
                    conversation.setGoodsTitle(goodTitle);
                    conversation.setGoodsAttachUrl(goodImgUrl);

                    //lastMsgObj
                    String action = SysTools.stringNullProcess(lastMsgObj.get("action"));
                    // The last message's fields are read from lastMsgObj with the same keys that
                    // queryAllMsg reads for each message.
                    String lastMsgTitle = SysTools.stringNullProcess(lastMsgObj.get("title"));
                    String lastMsgContent = SysTools.stringNullProcess(lastMsgObj.get("content"));
                    // Flattens extraList entries of the form {extraKey, extraValue} into one map.
                    // For example [{extraKey:"orderId",extraValue:"7"}] becomes {orderId:"7"}. If
                    // a key repeats, the later entry overwrites the earlier one.
                    List<Map<String,Object>> extraArray = (List<Map<String,Object>>)lastMsgObj.get("extraList");
                    Map<String,Object> lastMsgExtra = new HashMap<>();
                    if(extraArray!=null && extraArray.size()>0){
                        for(int j=0;j<extraArray.size();j++){
                            Map<String,Object> extraMap = extraArray.get(j);
                            String extraKey = SysTools.stringNullProcess(extraMap.get("extraKey"));
                            String extraValue = SysTools.stringNullProcess(extraMap.get("extraValue"));
                            lastMsgExtra.put(extraKey,extraValue);

                        }
                    }
                    String lastMsgFormat = SysTools.stringNullProcess(lastMsgObj.get("format"));
                    String lastMsgMessageId = SysTools.stringNullProcess(lastMsgObj.get("messageId"));
                    String lastMsgFrom = SysTools.stringNullProcess(lastMsgObj.get("sender"));
                    String lastMsgTo = SysTools.stringNullProcess(lastMsgObj.get("receiver"));
                    Map<String,Object> lastMsgSenderInfo = (Map<String,Object>)lastMsgObj.get("senderInfo");
                    Map<String,Object> lastMsgReceiverInfo = (Map<String,Object>)lastMsgObj.get("receiverInfo");
                    // Builds the last message into a DTO with the same factory used for message
                    // pages, so the conversation row and the chat screen share one representation.
                    CIMMessageClientDto clientDto = CIMMessageClientDto.clientWithAction(
                            mContext,action,lastMsgTitle,lastMsgContent,lastMsgExtra,lastMsgFormat,lastMsgMessageId,lastMsgFrom,lastMsgTo,lastMsgSenderInfo,lastMsgReceiverInfo
                    );
                    conversation.setLastMsgMessageClient(clientDto);

                    conversations.add(conversation);
                }

                // Runs on whatever thread AppHttpRequestUtil uses for suc. Callers that touch
                // views depend on that.
                callback.callback(conversations);
            }

            @Override
            public void fail(int code, String msg) {
                // A failed request still completes the callback, with an empty list.
                callback.callback(new ArrayList<>());
            }
        });
    }
    
    /**
     * Receives one page of messages with the server's page number, page size, page count and total
     * message count.
     */
    public interface CIMCBWithMessageList{
        void callback(List<CIMMessageClientDto> data,int pageNo,int pageSize,int pageTotal,int totalSize);
    }
    /**
     * Requests one page of messages between the user (sender) and toImid (receiver) for an order.
     * pageNo is sent as currentPage.
     */
    public void queryAllMsg(String toImid,String orderID,int pageNo,int pageSize,final CIMCBWithMessageList callback){
        ConfigDatabaseHelper configDatabaseHelper = new ConfigDatabaseHelper(mContext);
        String myImId = configDatabaseHelper.getValue(ConfigDatabaseHelper.DB_IM_ID);
        Map<String,String> params = new HashMap<String, String>();
        params.put("accessToken", accessToken());
        params.put("sender",SysTools.stringNullProcess(myImId));
        params.put("receiver",SysTools.stringNullProcess(toImid));
        params.put("currentPage",String.valueOf(pageNo));
        params.put("pageSize",String.valueOf(pageSize));
        params.put("orderId",SysTools.stringNullProcess(orderID));
        AppHttpRequestUtil.getInstance(mContext).post(Cons.CIM_API_URL+"/api/message/queryMessage", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String content) {
                // Logs the whole raw reply body at debug level.
                MyLog.d(mContext.getPackageName(), "[cm]查询会话消息列表:"+content);
                Gson gson = GsonUtil.gsonInstance();
                JsonObject rootJsonObject = JsonParser.parseString(content).getAsJsonObject();
                boolean success = rootJsonObject.get("success").getAsBoolean();
                if(success) {
                    String msgJsonObject = rootJsonObject.get("msg").toString();
                    // Reads msg as a generic map that holds the page's datas list and its paging
                    // numbers.
                    Map<String,Object> pageData = gson.fromJson(msgJsonObject,new TypeToken<Map<String,Object>>(){}.getType());
                    List<Map<String,Object>> datas = (List<Map<String, Object>>) pageData.get("datas");
                    // Inside this branch these locals shadow the method's pageNo and pageSize. The
                    // callback gets the server's values, not the requested ones. The casts expect
                    // the GsonUtil Gson to produce BigDecimal for JSON numbers.
                    Integer pageNo = ((BigDecimal) pageData.get("pageNo")).intValue();
                    Integer pageSize = ((BigDecimal) pageData.get("pageSize")).intValue();
                    Integer pageTotal = ((BigDecimal) pageData.get("pageTotal")).intValue();
                    Integer totalSize = ((BigDecimal) pageData.get("totalSize")).intValue();

                    List<CIMMessageClientDto> messages  =  new ArrayList<>();
                    
                    // A null or empty datas still produces a callback: an empty list with the
                    // server's paging numbers.
                    if(datas!=null && datas.size()>0){
                        for(int i=0;i<datas.size();i++){
                            Map<String,Object> map = datas.get(i);
                            String action = SysTools.stringNullProcess(map.get("action"));
                            String title = SysTools.stringNullProcess(map.get("title"));
                            String messageContent = SysTools.stringNullProcess(map.get("content"));
                            List<Map<String,Object>> extraArray = (List<Map<String,Object>>)map.get("extraList");
                            // Same extraList flattening as in reqConversationList: later duplicate
                            // keys win.
                            Map<String,Object> lastMsgExtra = new HashMap<>();
                            if(extraArray!=null && extraArray.size()>0){
                                for(int j=0;j<extraArray.size();j++){
                                    Map<String,Object> extraMap = extraArray.get(j);
                                    String extraKey = SysTools.stringNullProcess(extraMap.get("extraKey"));
                                    String extraValue = SysTools.stringNullProcess(extraMap.get("extraValue"));
                                    lastMsgExtra.put(extraKey,extraValue);
                                }
                            }

                            String format = SysTools.stringNullProcess(map.get("format"));
                            String messageId = SysTools.stringNullProcess(map.get("messageId"));
                            String sender = SysTools.stringNullProcess(map.get("sender"));
                            String receiver = SysTools.stringNullProcess(map.get("receiver"));
                            Map<String,Object> senderInfo = (Map<String,Object>)map.get("senderInfo");
                            Map<String,Object> receiverInfo = (Map<String,Object>)map.get("receiverInfo");
                            // Each message keeps the server's order within the page.
                            CIMMessageClientDto client = CIMMessageClientDto.clientWithAction(mContext,action,title,messageContent,lastMsgExtra,format,messageId,sender,receiver,senderInfo,receiverInfo);
                            messages.add(client);
                        }
                    }
                    callback.callback(messages,pageNo, pageSize, pageTotal, totalSize);
                } else {
                    // A refused query goes through fail, so the callback sees the requested pageNo
                    // and pageSize with zero totals.
                    fail(-1, "");
                }
                
            }

            @Override
            public void fail(int code, String msg) {
                // An empty page, so the caller stops waiting.
                callback.callback(new ArrayList<>(), pageNo, pageSize, 0, 0);
            }
        });
    }

    /**
     * Receives the DTO built from a pushed Message.
     */
    public interface CIMMessageToMessageDto{
        void callback(CIMMessageClientDto dto);
    }
    
    /**
     * Converts a Message from the push channel into a CIMMessageClientDto. It first builds a
     * CIMMessageClient, then hands it to CIMMessageClientDto.clientWithCIMMessageClient. The
     * caller's callback runs when that step calls back, not before this method returns.
     */
    public void messageToDto(Message message,CIMMessageToMessageDto callback){
    
        Gson gson = GsonUtil.gsonInstance();
        // The extra field is a JSON string. Parsing it with the raw Map.class does not check that
        // its values really are Strings.
        Map<String,String> extra = gson.fromJson(SysTools.stringNullProcess(message.getExtra()),Map.class);
        
        CIMMessageClient client = CIMMessageClient.clientWithAction(
                mContext, message.getAction(), message.getTitle(), message.getContent(), extra, message.getFormat(),
                String.valueOf(message.getId()), message.getSender(), message.getReceiver()
        );
        
        CIMMessageClientDto.clientWithCIMMessageClient(mContext, client, new CIMMessageClientDto.CIMMessageClientDtoCB() {
            @Override
            public void callback(CIMMessageClientDto dto) {
                callback.callback(dto);
            }
        });
        
    }
    
    /**
     * Reflects the push connection state. Every send method checks it before posting anything.
     */
    public boolean isConnected(){
        return CIMPushManager.isConnected(mContext);
    }

    public interface CIMCBWithMessage{
        void callback(CIMMessageClientDto clientDto);
    }

    /**
     * 发送普通文字消息
     */
    public void sendSimpleMessageToReceiver(String receiverIMID,String orderId,String content,final CIMCBWithMessage callback){
        // Without a push connection a toast is shown and the method returns. The callback never
        // runs, so callers must not wait on it.
        if(!isConnected()){
            //未连接
            Toast.makeText(mContext, "发送消息失败，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        
        //发送消息
        ConfigDatabaseHelper configDatabaseHelper = new ConfigDatabaseHelper(mContext);
        String myImId = configDatabaseHelper.getValue(ConfigDatabaseHelper.DB_IM_ID);
        Map<String,String> params = new HashMap<String, String>();
        // Text messages are sent as action "0", format "0". Picture sends use format "2".
        params.put("action", "0");
        params.put("format","0");
        params.put("content",content);
        params.put("sender",SysTools.stringNullProcess(myImId));
        params.put("receiver",SysTools.stringNullProcess(receiverIMID));
        Map<String,String> extraMap = new HashMap<>();
        // The extra JSON carries this device's ID under EXTRA_KEY_CLIENT_TOKEN, plus the orderId,
        // so the echoed message keeps both.
        extraMap.put(CIMMessageClient.EXTRA_KEY_CLIENT_TOKEN,DeviceIDUtil.getDeviceId(mContext));
        extraMap.put("orderId",SysTools.stringNullProcess(orderId));
        Gson gson = GsonUtil.gsonInstance();
        params.put("extra",gson.toJson(extraMap));
        // The title repeats the text content.
        params.put("title",content);
        params.put("accessToken", accessToken());
        AppHttpRequestUtil.getInstance(mContext).post(Cons.CIM_API_URL+"/api/message/send", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String content) {
                MyLog.d(mContext.getPackageName(), "[cm]查询会话消息列表:"+content);
                JsonObject rootJsonObject = JsonParser.parseString(content).getAsJsonObject();
                boolean success = rootJsonObject.get("success").getAsBoolean();
                if (success){
                    String msgString = rootJsonObject.get("msg").toString();
                    // Reuses the gson local from the outer method, so it must stay effectively
                    // final.
                    Map<String,Object> msg = gson.fromJson(msgString,new TypeToken<Map<String,Object>>(){}.getType());
                    String action = SysTools.stringNullProcess(msg.get("action"));
                    String format = SysTools.stringNullProcess(msg.get("format"));
                    String title = SysTools.stringNullProcess(msg.get("title"));
                    String messageContent = SysTools.stringNullProcess(msg.get("content"));
                    String messageId = SysTools.stringNullProcess(msg.get("messageId"));
                    String sender = SysTools.stringNullProcess(msg.get("sender"));
                    String receiver = SysTools.stringNullProcess(msg.get("receiver"));
                    // The echoed extra and the user-info maps are copied into new HashMaps. A
                    // missing key makes the copy throw here, before the callback.
                    Map<String, String> extra = new HashMap<>((Map<String,String>)msg.get("extra"));
                    Map<String, String> senderInfo = new HashMap<>((Map<String,String>)msg.get("senderInfo"));
                    Map<String, String> receiverInfo = new HashMap<>((Map<String,String>)msg.get("receiverInfo"));

                    // The refresh event is posted before the callback, so list screens start
                    // reloading while the chat screen receives the sent message.
                    EventBus.getDefault().post(new IMRefreshConversationEvent());
                    CIMMessageClientDto clientDto = CIMMessageClientDto.clientWithAction(
                            mContext, action, title, messageContent, extra, format, messageId, sender, receiver, senderInfo, receiverInfo
                    );
                    //回调数据
                    callback.callback(clientDto);

                }
            }

            // A failed request shows a toast only. A reply with success false takes neither
            // branch, so in both cases the callback is not called.
            @Override
            public void fail(int code, String msg) {
                Toast.makeText(mContext, "发送消息失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
        
    }

    /**
     * 生成假数据
     */
    public void sendFakeLocalPicMessageToReceiver(String receiverIMID, final String orderId, final String originalFilePath, final CIMCBWithMessage callback) {
        // Builds a local picture placeholder. It posts only to requestServerTime, then builds a
        // format "2" DTO with empty content and messageId. Its extra holds the server time, an
        // empty thumbnail URL and the orderId.
        if (!isConnected()) {
            //未连接
            Toast.makeText(mContext, "发送消息失败，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        //发送消息
        ConfigDatabaseHelper configDatabaseHelper = new ConfigDatabaseHelper(mContext);
        String myIMID = configDatabaseHelper.getValue(ConfigDatabaseHelper.DB_IM_ID);
        Map<String, String> params = new HashMap<String, String>();
        params.put("sender", SysTools.stringNullProcess(myIMID));
        params.put("receiver", SysTools.stringNullProcess(receiverIMID));
        params.put("accessToken", accessToken());
        AppHttpRequestUtil.getInstance(mContext).post(Cons.CIM_API_URL + "/api/message/requestServerTime", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String content) {
                Log.d(mContext.getPackageName(), "[cm]查询会话消息列表:" + content);
                Gson gson = GsonUtil.gsonInstance();
                JsonObject rootJsonObject = JsonParser.parseString(content).getAsJsonObject();

                // The reply supplies the server time and both users' info maps. The server time
                // becomes the placeholder's timestamp in picExtra.
                long time = rootJsonObject.get("time").getAsLong();
                String senderInfoJson = rootJsonObject.get("senderInfo").toString();
                String receiverInfoJson = rootJsonObject.get("receiverInfo").toString();
                Map<String, String> senderInfo = gson.fromJson(senderInfoJson, new TypeToken<Map<String, String>>() {
                }.getType());
                Map<String, String> receiverInfo = gson.fromJson(receiverInfoJson, new TypeToken<Map<String, String>>() {
                }.getType());
    
                // picExtra receives the device ID, the server time, an empty thumbnail and the
                // order. sendRealPicMessageToReceiver fills the same slots with beforeFakeTime and
                // the real thumbUrl.
                Map<String,String> extraMap = CIMMessageClient.picExtra(
                        DeviceIDUtil.getDeviceId(mContext),
                        time,
                        "",
                        SysTools.stringNullProcess(orderId)
                );
    
                // myIMID and receiverIMID come from the enclosing method, not from the reply.
                CIMMessageClientDto clientDto = CIMMessageClientDto.clientWithAction(
                        mContext, "0", "", "", extraMap, "2", "", myIMID, receiverIMID, senderInfo, receiverInfo
                );
                
                //回调数据
                callback.callback(clientDto);
            }

            @Override
            public void fail(int code, String msg) {
                // On failure only a toast is shown and no placeholder is delivered.
                Toast.makeText(mContext, "发送消息失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 生成真实的数据
     */
    public void sendRealPicMessageToReceiver(String receiverIMID, String orderId, String attachUrl, String thumbUrl,
                                             String originalFilePath, long beforeFakeTime, final CIMCBWithMessage callback) {
        // Sends the uploaded picture. beforeFakeTime is expected to be the time the placeholder
        // was built with, and it goes into the extra.
        if (!isConnected()) {
            //未连接
            Toast.makeText(mContext, "发送消息失败，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        //发送消息
        ConfigDatabaseHelper configDatabaseHelper = new ConfigDatabaseHelper(mContext);
        String myIMID = configDatabaseHelper.getValue(ConfigDatabaseHelper.DB_IM_ID);
        Map<String,String> params = new HashMap<String, String>();
        params.put("action","0");
        params.put("format","2");
        // For pictures the attachment URL is both the content and, further down, the title.
        String content = attachUrl;
        params.put("content",content);
        params.put("sender",SysTools.stringNullProcess(myIMID));
        params.put("receiver",SysTools.stringNullProcess(receiverIMID));
        params.put("accessToken", accessToken());

        // The extra is built the same way as the placeholder's, but with the caller's time and the
        // real thumbnail URL.
        Map<String,String> extraMap = CIMMessageClient.picExtra(
                DeviceIDUtil.getDeviceId(mContext),
                beforeFakeTime,
                thumbUrl,
                SysTools.stringNullProcess(orderId)
        );
        // Logs the time carried over from the placeholder.
        MyLog.d(mContext.getPackageName(),"[cim]beforeFakeTime:"+beforeFakeTime);
        Gson gson = GsonUtil.gsonInstance();
        params.put("extra",gson.toJson(extraMap));
        params.put("title",content);
        AppHttpRequestUtil.getInstance(mContext).post(Cons.CIM_API_URL+"/api/message/send", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String content) {
                Log.d(mContext.getPackageName(), "[cm]查询会话消息列表:"+content);
                JsonObject rootJsonObject = JsonParser.parseString(content).getAsJsonObject();
                // A refused send is a failure, as for text.
                if (!rootJsonObject.get("success").getAsBoolean()) {
                    fail(-1, "");
                    return;
                }
                String msgString = rootJsonObject.get("msg").toString();
                Map<String,Object> msg = gson.fromJson(msgString,new TypeToken<Map<String,Object>>(){}.getType());
                
                String action = SysTools.stringNullProcess(msg.get("action"));
                String format = SysTools.stringNullProcess(msg.get("format"));
                String title = SysTools.stringNullProcess(msg.get("title"));
                String messageContent = SysTools.stringNullProcess(msg.get("content"));
                String messageId = SysTools.stringNullProcess(msg.get("messageId"));
                String sender = SysTools.stringNullProcess(msg.get("sender"));
                String receiver = SysTools.stringNullProcess(msg.get("receiver"));
                // As in the text send, the echoed maps are copied. A missing extra, senderInfo or
                // receiverInfo makes the copy throw.
                Map<String, String> extra = new HashMap<>((Map<String,String>)msg.get("extra"));
                Map<String, String> senderInfo = new HashMap<>((Map<String,String>)msg.get("senderInfo"));
                Map<String, String> receiverInfo = new HashMap<>((Map<String,String>)msg.get("receiverInfo"));

                // The DTO's sender is the local myIMID, not the reply's sender field. Unlike the
                // text send, no refresh event is posted here.
                CIMMessageClientDto clientDto = CIMMessageClientDto.clientWithAction(
                        mContext, action, title, messageContent, extra, format, messageId, myIMID, receiver, senderInfo, receiverInfo
                );

                //回调数据
                callback.callback(clientDto);
            }

            @Override
            public void fail(int code, String msg) {
                // Network failures and replies with success false (sent here by suc) both end in
                // this toast, with no callback.
                Toast.makeText(mContext, "发送消息失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
