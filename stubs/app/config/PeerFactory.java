// Stand-in for AndroidX webkit's peer-creating callables; kind 0 (the only one) makes the ReplyProxy peer.
package app.config;

import java.util.concurrent.Callable;

public final class PeerFactory implements Callable<Object> {
    public PeerFactory(int kind, Object target) {
    }

    @Override
    public Object call() {
        return new ReplyProxy();
    }
}
