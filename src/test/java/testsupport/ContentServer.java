/*
 * Starts a python3 http.server on the port taken from RetrofitClient.BASE_URL, serving
 * stubs/content with its output logged to target/content-server.log. It stores the Process in the
 * system properties so that start and stop share it. A shutdown hook destroys the process when the
 * JVM exits.
 */
package testsupport;

import java.io.File;
import java.io.IOException;
import java.net.Socket;

import network.RetrofitClient;

/** Starts the README's content server (python3 http.server over stubs/content) for a test. */
public final class ContentServer {

    // Robolectric loads this class once per sandbox; the process is kept where every copy sees it.
    private static final String KEY = "testsupport.content.server";

    private ContentServer() {
    }

    public static synchronized void start() throws Exception {
        int port = port();
        // Any listener on that port counts, including one not started here, and then start returns
        // without launching anything.
        if (reachable(port)) {
            return;
        }
        Process process = new ProcessBuilder("python3", "-m", "http.server", String.valueOf(port), "--bind", "127.0.0.1",
                "--directory", new File("stubs/content").getAbsolutePath())
                .redirectErrorStream(true).redirectOutput(new File("target/content-server.log")).start();
        System.getProperties().put(KEY, process);
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Waits at most 100 × 100 ms = 10 seconds for the port to accept, and returns silently if
        // it never does.
        for (int i = 0; i < 100 && !reachable(port); i++) {
            Thread.sleep(100);
        }
    }

    public static synchronized void stop() {
        // remove() clears the entry, so a second stop finds null and does nothing.
        Process process = (Process) System.getProperties().remove(KEY);
        if (process != null) {
            process.destroy();
            try {
                process.waitFor();
            } catch (InterruptedException ignored) {
            }
        }
    }

    private static int port() {
        // URI.getPort returns -1 when BASE_URL names no explicit port.
        return java.net.URI.create(RetrofitClient.BASE_URL).getPort();
    }

    private static boolean reachable(int port) {
        try (Socket ignored = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
