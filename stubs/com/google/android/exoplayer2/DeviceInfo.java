// Stand-in for ExoPlayer's device info (only passed as a parameter type).
package com.google.android.exoplayer2;

public class DeviceInfo {
}
