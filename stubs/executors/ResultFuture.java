// Stand-in for Firebase's DelegatingScheduledFuture.
package executors;

public final class ResultFuture extends future.SettableResult {
}
