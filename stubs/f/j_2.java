// Stand-in for AppCompat's delegate: holds the default night mode (1 no, 2 yes, -1 follow the system)
// that the base activity f.h_2 applies.
package f;

public abstract class j_2 {
    public static int a = -1;

    public static void z(int mode) {
        a = mode;
    }
}
