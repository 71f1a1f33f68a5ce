// Stand-in for a library object that kind 23 of TaggedWrapper builds and wraps.
package ia;

public class c_2 {
}
