// Stand-in for the tasks library's pending completion listener.
package t6;

public class j_2 {
}
