package adscore;

import android.os.Build;

public class RuntimeInfo {
    public static final int version = Build.VERSION.SDK_INT;
}
