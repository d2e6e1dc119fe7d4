// Stand-in for AndroidX webkit's JavaScriptReplyProxy: the app-side peer of a WebView reply proxy.
package app.config;

public final class ReplyProxy {
}
