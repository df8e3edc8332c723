// Stand-in for a library callback registered with a host.
package dispatch;

public interface Callback {
}
