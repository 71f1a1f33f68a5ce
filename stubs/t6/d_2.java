// Stand-in for the tasks library's on-complete listener.
package t6;

public interface d_2 {
    void R(i_2 task);
}
