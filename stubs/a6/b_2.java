// Stand-in for a library value that kind 8 of TaggedWrapper keeps and never reads.
package a6;

public class b_2 {
}
