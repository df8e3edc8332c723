// Stand-in for Firebase's DelegatingScheduledFuture completer.
package holders;

public final class FutureHolder {
    public final executors.ResultFuture future;

    public FutureHolder(executors.ResultFuture future) {
        this.future = future;
    }
}
