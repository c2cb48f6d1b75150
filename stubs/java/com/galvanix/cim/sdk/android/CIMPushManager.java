// Stand-in for the CIM push SDK client (not served by the registries here). It keeps one socket to
// the push server (the stand-in in stubs/server): one JSON object a line, {"type":"bind",
// "account":...} out, {"type":"reply",...} and {"type":"message","message":{...}} in. Each event
// is broadcast to the app's CIMEventBroadcastReceiver, which hands it to CIMListenerManager once.
package com.galvanix.cim.sdk.android;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class CIMPushManager {
    private static Socket socket;

    /**
     * Each call starts one daemon thread that owns the socket and reads it until it closes. Unlike
     * the CIM SDK, which reconnects after a drop, nothing here connects again once the socket is
     * closed or the connect fails.
     */
    public static synchronized void connect(Context context, String host, int port) {
        Context app = context.getApplicationContext();
        if (isConnected(context)) {
            broadcast(app, "connect_finished", null);
            return;
        }
        Thread thread = new Thread(() -> {
            Socket s = new Socket();
            try {
                s.connect(new InetSocketAddress(host, port), 5000);
            } catch (IOException e) {
                broadcast(app, "connect_failed", null);
                return;
            }
            synchronized (CIMPushManager.class) {
                socket = s;
            }
            broadcast(app, "connect_finished", null);
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                for (String line; (line = in.readLine()) != null; ) {
                    JsonObject o = JsonParser.parseString(line).getAsJsonObject();
                    if ("message".equals(o.get("type").getAsString())) {
                        broadcast(app, "message", o.get("message").toString());
                    } else {
                        broadcast(app, "reply", o.toString());
                    }
                }
            } catch (IOException ignored) {
                // closed by stop() or by the server
            }
            synchronized (CIMPushManager.class) {
                if (socket == s) {
                    socket = null;
                }
            }
            broadcast(app, "closed", null);
        }, "cim-push");
        thread.setDaemon(true);
        thread.start();
    }

    public static void bind(Context context, String account) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "bind");
        o.addProperty("account", account);
        send(o.toString());
    }

    public static synchronized boolean isConnected(Context context) {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    public static synchronized void stop(Context context) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
            socket = null;
        }
    }

    /**
     * Here destroy only closes the socket, exactly as stop does; the CIM SDK also marks the client
     * as destroyed.
     */
    public static void destroy(Context context) {
        stop(context);
    }

    private static void send(String line) {
        Socket s;
        synchronized (CIMPushManager.class) {
            s = socket;
        }
        if (s == null) {
            return;
        }
        new Thread(() -> {
            try {
                OutputStream out = s.getOutputStream();
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException ignored) {
                // the reader thread reports the closed connection
            }
        }).start();
    }

    private static void broadcast(Context context, String event, String body) {
        Intent intent = new Intent(CIMEventBroadcastReceiver.ACTION).setPackage(context.getPackageName());
        intent.putExtra(CIMEventBroadcastReceiver.EXTRA_EVENT, event);
        intent.putExtra(CIMEventBroadcastReceiver.EXTRA_BODY, body);
        context.sendBroadcast(intent);
    }
}
