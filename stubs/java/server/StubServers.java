// Starts the stand-ins for the IM server (port 10001) and the push server (port 22222) that
// can't be had: once per JVM for the tests, or from the command line until stopped.
package server;

import java.io.IOException;
import java.net.BindException;
import java.util.concurrent.CountDownLatch;

public class StubServers {

    private static final String FLAG = "veltera.stubservers.started";

    /**
     * Starts both servers unless this JVM already did (several Robolectric sandboxes, each with its
     * own class loader, share the JVM, so the flag is a system property). A port already in use
     * means the server is running elsewhere.
     */
    public static void startOnce() {
        synchronized (System.class) {
            if (System.getProperty(FLAG) != null) {
                return;
            }
            PushServer push = new PushServer();
            try {
                push.start();
            } catch (BindException e) {
                push = null;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            try {
                new ImServer(push).start();
            } catch (BindException e) {
                // already running
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(FLAG, "true");
        }
    }

    public static void main(String[] args) throws Exception {
        startOnce();
        System.out.println("IM server on 127.0.0.1:" + ImServer.PORT + ", push server on 127.0.0.1:" + PushServer.PORT);
        new CountDownLatch(1).await();
    }
}
