// Stand-in for the ad service's remote call owner: c is the remote service.
package f6;

import com.google.android.gms.internal.ads.s9_2;

public class sf0 {
    public final Remote c;

    public sf0(Remote c) {
        this.c = c;
    }

    public interface Remote {
        void O1(s9_2 request) throws Exception;
    }
}
