/*
 * Extends a message with raw maps of sender and receiver profile data. clientWithAction builds one
 * directly from all fields. clientWithCIMMessageClient instead posts the sender and receiver ids
 * to the IM server's requestServerTime endpoint. When the request returns, it hands a new DTO to
 * the callback, with the info maps from the response on success or null on failure. Every message
 * field besides the two maps is copied across from the source message.
 */
package com.garvira.ecdict.po.im;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.GsonUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class CIMMessageClientDto extends CIMMessageClient {

    /**
     * Raw maps taken as they are from the server response or the caller; no keys are checked or
     * copied.
     */
    private Map senderInfo;
    private Map receiverInfo;

    /**
     * Receives the built DTO once, from either the success or the failure path.
     */
    public interface  CIMMessageClientDtoCB {
        void callback(CIMMessageClientDto clientDto);
    }



    /**
     * Same field-by-field fill as the parent's clientWithAction, plus the two info maps, which may
     * be null.
     */
    public static CIMMessageClientDto clientWithAction(Context context,
                                                    String action,
                                                    String title,
                                                    String content,
                                                    Map extra,
                                                    String format,
                                                    String messageId,
                                                    String sender,
                                                    String receiver,
                                                    Map sInfo,
                                                       Map rInfo){
        CIMMessageClientDto messageClient = new CIMMessageClientDto();
        messageClient.setmContext(context);
        messageClient.setAction(action);
        messageClient.setFormat(format);

        messageClient.setContent(content);
        messageClient.setExtra(extra);

        messageClient.setMessageId(messageId);
        messageClient.setSender(sender);
        messageClient.setReceiver(receiver);
        messageClient.setTitle(title);

        messageClient.setSenderInfo(sInfo);
        messageClient.setReceiverInfo(rInfo);

        return messageClient;
    }

    /**
     * Asynchronous: this returns before the request completes. When the request fails, cb gets the
     * message without the two info maps. The result is a new object, so the passed message is never modified, but its extras
     * map is shared with the result.
     */
    public static void clientWithCIMMessageClient(Context context,
                                                  CIMMessageClient messageClient,
                                                  CIMMessageClientDtoCB cb){
        // Final copies so the anonymous callback can still reach them after this method has
        // returned.
        final Context mContext = context;
        final CIMMessageClient _messageClient = messageClient;


        // Only the sender and receiver ids are sent; the message body is not part of this request.
        Map param = new HashMap();
        param.put("sender", _messageClient.getSender());
        param.put("receiver", _messageClient.getReceiver());

        // 请求服务器时间及收发双方的用户信息
        AppHttpRequestUtil.getInstance(context).post(Cons.CIM_API_URL +
                "/api/message/requestServerTime", param,
                new AppHttpRequestUtil.AppHttpRequestUtilCB(){
                    // The body must be a JSON object, or getAsJsonObject throws; it is then
                    // re-serialized and read back through GsonUtil into an untyped Map.
                    @Override
        public void suc(String resultJsonStr) {
            JsonObject object = JsonParser.parseString(resultJsonStr).getAsJsonObject();
            String jsonStr = object.toString();
            Map resultMap = GsonUtil.gsonInstance().fromJson(jsonStr, new TypeToken<Map>(){}.getType());

            // The cast needs the parsed time to be a BigDecimal. A missing time gives null, and
            // longValue then throws NullPointerException. Any other number type throws
            // ClassCastException.
            long time = ((BigDecimal)resultMap.get("time")).longValue();
            // Either info map may be absent from the response, in which case it is stored as null.
            Map sInfoMap = (Map)resultMap.get("senderInfo");
            Map rInfoMap = (Map)resultMap.get("receiverInfo");


            CIMMessageClientDto resultMessage = new CIMMessageClientDto();
            resultMessage.setmContext(mContext);

            resultMessage.setAction(_messageClient.getAction());
            resultMessage.setFormat(_messageClient.getFormat());
            resultMessage.setContent(_messageClient.getContent());
            resultMessage.setExtra(_messageClient.getExtra());
            resultMessage.setMessageId(_messageClient.getMessageId());
            resultMessage.setSender(_messageClient.getSender());
            resultMessage.setReceiver(_messageClient.getReceiver());
            resultMessage.setTitle(_messageClient.getTitle());
            resultMessage.setSenderInfo(sInfoMap);
            resultMessage.setReceiverInfo(rInfoMap);

            cb.callback(resultMessage);
        }


        // retCode and message are dropped, so a callback can tell failure from success only by
        // null info maps, and a successful response lacking them looks the same.
        @Override
                    public void fail(int retCode, String message) {
                        cb.callback(clientWithAction(mContext, _messageClient.getAction(), _messageClient.getTitle(), _messageClient.getContent(),
                                _messageClient.getExtra(), _messageClient.getFormat(), _messageClient.getMessageId(),
                                _messageClient.getSender(), _messageClient.getReceiver(), null, null));
                    }

        });
    }


    public Map getSenderInfo() {
        return senderInfo;
    }

    public void setSenderInfo(Map senderInfo) {
        this.senderInfo = senderInfo;
    }

    public Map getReceiverInfo() {
        return receiverInfo;
    }

    public void setReceiverInfo(Map receiverInfo) {
        this.receiverInfo = receiverInfo;
    }
}
