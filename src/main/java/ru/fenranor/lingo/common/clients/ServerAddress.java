package ru.fenranor.lingo.common.clients;

/**
 * The one setting that points every server URL the app names at another address, such as this machine:
 * the system property {@code lingo.server} ({@code scheme://host:port}). Unset, the URLs stand as written.
 */
public final class ServerAddress {
    public static final String PROPERTY = "lingo.server";

    private ServerAddress() {
    }

    public static String of(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        return url.replaceFirst("^[a-zA-Z]+://[^/]+", server.replaceAll("/+$", ""));
    }
}
