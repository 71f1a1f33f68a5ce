// Stand-in for a library value stored in a keyed container.
package l6;

public class o_2 {
}
