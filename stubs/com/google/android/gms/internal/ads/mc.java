// Stand-in for a mediation config entry: the adapter names in a and the value g listed with them.
package com.google.android.gms.internal.ads;

import java.util.List;

public class mc {
    public String g;
    public List<String> a;
}
