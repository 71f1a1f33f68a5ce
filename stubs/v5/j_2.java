// Stand-in for a library owner of pending task listeners (b).
package v5;

import java.util.Collection;
import java.util.HashSet;

public class j_2 {
    public final Collection<t6.j_2> b = new HashSet<>();
}
