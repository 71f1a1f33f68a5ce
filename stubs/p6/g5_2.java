// Stand-in for the measurement service's background component: g stops it, c is its handler, and
// a.t().p is its persisted flag.
package p6;

import android.os.Handler;

public abstract class g5_2 {
    public final Service a;
    public final Handler c;

    public g5_2(Service a, Handler c) {
        this.a = a;
        this.c = c;
    }

    public abstract void g();

    public interface Service {
        Settings t();
    }

    public static class Settings {
        public final Flag p;

        public Settings(Flag p) {
            this.p = p;
        }
    }

    public interface Flag {
        void a(boolean value);
    }
}
