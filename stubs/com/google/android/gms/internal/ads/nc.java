// Stand-in for a mediation adapter config: its entries in a.
package com.google.android.gms.internal.ads;

import java.util.List;

public class nc {
    public List<mc> a;
}
