// Stand-in for AppCompat's base activity (AppCompatActivity): a plain android.app.Activity.
package f;

import android.app.Activity;

public class h_2 extends Activity {
}
