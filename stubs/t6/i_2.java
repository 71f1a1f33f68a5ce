// Stand-in for the tasks library's task.
package t6;

public class i_2 {
}
