// Stand-in for a library function from a value to an updated keyed container.
package l6;

public interface z_2 {
    w1.g_2 b(o_2 value);
}
