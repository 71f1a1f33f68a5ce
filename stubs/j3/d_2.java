// Stand-in for the media engine's DRM session manager provider: no DRM, so every manager is k_2.a.
package j3;

import f3.q0_2;

public class d_2 {
    public final Object a = new Object();
    public q0_2.f_2 b;
    public k_2 c;

    public k_2 a(q0_2.f_2 drmConfiguration) {
        return k_2.a;
    }
}
