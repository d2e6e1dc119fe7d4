// Stand-in for AndroidX webkit's peer-creating callables; kind 0 makes the ReplyProxy for a reply-proxy boundary.
package app.config;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class PeerFactory implements Callable<Object> {
    public final int kind;
    public final Object target;

    public PeerFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        // Kind 0 is the only kind constructed.
        return new ReplyProxy((JsReplyProxyBoundaryInterface) target);
    }
}
