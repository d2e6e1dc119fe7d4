// Stand-in for the Play-services RemoteCall: runs one call on a connected client and completes the result sink.
package app.remote;

public interface RemoteCall {
    void accept(Object client, Object result);
}
