package ru.fenranor.lingo.testing;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import ru.fenranor.lingo.common.clients.ServerAddress;

/**
 * Starts the stand-in servers (stubs/server/server.js: REST backend and game socket.io server) once
 * per JVM on a free loopback port, points the app's one server setting ({@code lingo.server}) at it,
 * and stops it when the JVM exits.
 */
public final class StandInServers {
    /**
     * Holds one value per copy of the class, and Robolectric's sandbox loads its own copy.
     */
    private static String baseUrl;

    private StandInServers() {
    }

    /** Surefire's run listener: the servers run, and the setting points at them, before any test. */
    public static class Starter extends RunListener {
        @Override
        public void testRunStarted(Description description) {
            baseUrl();
        }
    }

    /**
     * Synchronized so two callers of one copy of the class cannot start two node processes.
     */
    public static synchronized String baseUrl() {
        if (baseUrl == null) {
            // a test in Robolectric's sandbox sees its own copy of this class: reuse the servers the run listener started
            String running = System.getProperty(ServerAddress.PROPERTY);
            baseUrl = running != null && !running.isEmpty() ? running : start();
            // System properties are shared across class loaders, so every sandbox copy and the
            // app's ServerAddress see this address.
            System.setProperty(ServerAddress.PROPERTY, baseUrl);
        }
        return baseUrl;
    }

    private static String start() {
        // Walks up from the working directory, because the tests may run from the module rather
        // than the repository root.
        File root = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (root != null && !new File(root, "stubs/server/server.js").isFile()) {
            root = root.getParentFile();
        }
        if (root == null) {
            throw new IllegalStateException("stubs/server/server.js not found above " + System.getProperty("user.dir"));
        }
        try {
            // Port 0 lets the server take a free port, which it reports in its "LISTENING <port>"
            // line.
            Process process = new ProcessBuilder("node", "stubs/server/server.js", "0")
                    .directory(root).redirectErrorStream(true).start();
            // Without this hook the node process would outlive the JVM.
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            StringBuilder log = new StringBuilder();
            for (String line; (line = out.readLine()) != null; ) {
                if (line.startsWith("LISTENING ")) {
                    // Keeps reading node's output after startup so the pipe never fills and stalls
                    // the server. The thread is a daemon so it does not hold the JVM open.
                    Thread drain = new Thread(() -> {
                        try {
                            for (String l; (l = out.readLine()) != null; ) {
                                System.out.println("[stand-in] " + l);
                            }
                        } catch (IOException ignored) {
                        }
                    }, "stand-in-servers");
                    drain.setDaemon(true);
                    drain.start();
                    return "http://127.0.0.1:" + line.substring("LISTENING ".length()).trim();
                }
                log.append(line).append('\n');
            }
            // The output ended before any LISTENING line, so node has exited. The collected lines
            // say why.
            throw new IllegalStateException("stand-in servers did not start (run npm ci in stubs/server):\n" + log);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start node", e);
        }
    }
}
