// Stand-in for a coroutines channel that receives constraint states.
package flow;

public interface Sink {
    void send(constraints.ConstraintState state);
}
