// Stand-in for a library callback registration: the callback and its host.
package dispatch;

public final class CallbackEntry {
    public final Callback callback;
    public final host.CallbackHost host;

    public CallbackEntry(Callback callback, host.CallbackHost host) {
        this.callback = callback;
        this.host = host;
    }
}
