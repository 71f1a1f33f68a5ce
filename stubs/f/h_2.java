// Stand-in for AppCompat's base activity (AppCompatActivity): a plain android.app.Activity that
// applies the default night mode of f.j_2 to its configuration.
package f;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

public class h_2 extends Activity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (j_2.a == 1 || j_2.a == 2) {
            Configuration night = new Configuration();
            night.uiMode = (base.getResources().getConfiguration().uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                    | (j_2.a == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
            applyOverrideConfiguration(night);
        }
    }
}
