// Stand-in for a WebView messaging helper; reading its token makes sure the class is loaded.
package app.messaging;

public final class MessagingSupport {
    public static int token;
}
