// Stand-in for the push server (push.server.example:22222) that can't be had: a TCP server that
// speaks the frames MsgPushService reads and writes, and pushes payloads to registered users.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A frame is a 4-byte big-endian length, then that many bytes of UTF-8 JSON. A client sends
 * {"type":1,"uid":"<id>"} to register, type 2 to beat the heart, type 5 to log out, and gets
 * {"type":N,"success":bool} back. Payloads reach a registered user as
 * {"type":4,"success":true,"payloads":[{"id","title","content","time","extra":{"type",...}}]};
 * payloads for a user who is not online wait until that user registers.
 */
public class PushServer {

    public static final int PORT = 22222;

    private final Map<String, Conn> online = new HashMap<>();
    private final Map<String, List<JSONObject>> waiting = new HashMap<>();
    private ServerSocket server;

    public void start() throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress("127.0.0.1", PORT));
        daemon("push-accept", new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        final Conn conn = new Conn(server.accept());
                        daemon("push-conn", new Runnable() {
                            @Override
                            public void run() {
                                conn.read();
                            }
                        });
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        });
    }

    /** Sends the payload to the user now, or keeps it for the user's next register. True when sent now. */
    public boolean deliver(String uid, JSONObject payload) {
        Conn conn;
        synchronized (this) {
            conn = online.get(uid);
            if (conn == null) {
                List<JSONObject> list = waiting.get(uid);
                if (list == null) {
                    waiting.put(uid, list = new ArrayList<>());
                }
                list.add(payload);
                return false;
            }
        }
        List<JSONObject> one = new ArrayList<>();
        one.add(payload);
        return conn.sendPayloads(one);
    }

    static Thread daemon(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
        return t;
    }

    private class Conn {
        final Socket socket;
        final DataOutputStream out;
        String uid;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        void read() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    int length = in.readInt();
                    byte[] data = new byte[length];
                    in.readFully(data);
                    JSONObject frame = new JSONObject(new String(data, "UTF-8"));
                    int type = frame.optInt("type");
                    String id = frame.optString("uid");
                    List<JSONObject> queued = null;
                    boolean success;
                    synchronized (PushServer.this) {
                        if (type == 1 && !id.isEmpty()) {
                            uid = id;
                            online.put(id, this);
                            queued = waiting.remove(id);
                            success = true;
                        } else if (type == 2) {
                            success = id.equals(uid) && online.get(id) == this;
                        } else if (type == 5) {
                            success = id.equals(uid);
                            if (success && online.get(id) == this) {
                                online.remove(id);
                            }
                            uid = null;
                        } else {
                            success = false;
                        }
                    }
                    send(new JSONObject().put("type", type).put("success", success));
                    if (queued != null) {
                        sendPayloads(queued);
                    }
                }
            } catch (IOException | JSONException e) {
                // connection closed or a broken frame: drop the connection (reset, as a dropped line)
            } finally {
                synchronized (PushServer.this) {
                    if (uid != null && online.get(uid) == this) {
                        online.remove(uid);
                    }
                }
                try {
                    socket.setSoLinger(true, 0);
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }

        boolean sendPayloads(List<JSONObject> payloads) {
            try {
                return send(new JSONObject().put("type", 4).put("success", true).put("payloads", new JSONArray(payloads)));
            } catch (JSONException e) {
                return false;
            }
        }

        synchronized boolean send(JSONObject frame) {
            try {
                byte[] data = frame.toString().getBytes("UTF-8");
                out.writeInt(data.length);
                out.write(data);
                out.flush();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }
}
