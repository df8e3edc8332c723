// Stand-in for kotlinx.coroutines' Job.
package n6;

public interface t0_2 {
}
