// Stand-in for the app's push server (part of stubs/, see StubServer): one JSON object a line. A
// client binds an account with {"type":"bind","account":...} and gets {"type":"reply","key":
// "client_bind","code":"200"}; a message for that account arrives as {"type":"message","message":
// {...}} on its sockets only.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushServer {
    private final ServerSocket server;
    private final Map<Socket, String> accounts = new HashMap<>();

    public PushServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread reader = new Thread(() -> serve(s), "push-client");
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "push-accept");
        accept.setDaemon(true);
        accept.start();
    }

    private void serve(Socket s) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                JsonObject o = JsonParser.parseString(line).getAsJsonObject();
                if ("bind".equals(o.get("type").getAsString())) {
                    synchronized (this) {
                        accounts.put(s, o.get("account").getAsString());
                    }
                    write(s, "{\"type\":\"reply\",\"key\":\"client_bind\",\"code\":\"200\"}");
                }
            }
        } catch (IOException ignored) {
            // the client went away
        }
        synchronized (this) {
            accounts.remove(s);
        }
    }

    /** Sends a message to every socket bound to the receiver. */
    public void send(String receiver, String messageJson) {
        List<Socket> targets = new ArrayList<>();
        synchronized (this) {
            accounts.forEach((s, account) -> {
                if (account.equals(receiver)) {
                    targets.add(s);
                }
            });
        }
        for (Socket s : targets) {
            write(s, "{\"type\":\"message\",\"message\":" + messageJson + "}");
        }
    }

    private static void write(Socket s, String line) {
        try {
            synchronized (s) {
                OutputStream out = s.getOutputStream();
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (IOException ignored) {
            // the reader sees the closed socket
        }
    }

    public void close() {
        try {
            server.close();
            synchronized (this) {
                for (Socket s : accounts.keySet()) {
                    s.close();
                }
            }
        } catch (IOException ignored) {
            // closing anyway
        }
    }
}
