// Stand-in for Play services' IAccountAccessor.
package n2;

public interface e {
}
