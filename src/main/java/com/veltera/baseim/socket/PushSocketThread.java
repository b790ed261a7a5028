/*
 * Holds the single socket to the push server behind a lazily created, shared instance. SocketStart
 * closes any previous socket before connecting a new one. The stream getters then read from and
 * write to whichever socket was last stored.
 */
package com.veltera.baseim.socket;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The one socket to the push server.
 */
public class PushSocketThread {

    private static final int CONNECT_TIMEOUT = 5 * 1000;

    private static PushSocketThread instance;

    /**
     * volatile so isConnected and the stream getters see the newest socket without taking the
     * lock.
     */
    private volatile Socket socket;

    public static synchronized PushSocketThread getInstance() {
        if (instance == null) {
            instance = new PushSocketThread();
        }
        return instance;
    }

    /** Closes the previous socket and connects a new one; false when that fails. */
    public synchronized boolean SocketStart(String host, String port, String master) {
        AllClose();
        try {
            Socket s = new Socket();
            // The connect waits at most 5000 ms; a port that is not a number throws
            // NumberFormatException here instead of returning false.
            s.connect(new InetSocketAddress(host, Integer.parseInt(port)), CONNECT_TIMEOUT);
            socket = s;
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isConnected() {
        Socket s = socket;
        // A closed socket still reports isConnected() true, so isClosed is what tells a closed
        // socket apart.
        return s != null && s.isConnected() && !s.isClosed();
    }

    public DataOutputStream getDOS() throws IOException {
        // Needs a successful SocketStart first; each call wraps the stream in a new
        // DataOutputStream.
        return new DataOutputStream(socket.getOutputStream());
    }

    public InputStream getDIS() throws IOException {
        return socket.getInputStream();
    }

    public synchronized void AllClose() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
