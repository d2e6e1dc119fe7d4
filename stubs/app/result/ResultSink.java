// Stand-in for Play services TaskCompletionSource (app.result.ResultSink): holds the result once set.
package app.result;

public class ResultSink {
    public Object result;

    public void setResult(Object result) {
        this.result = result;
    }
}
