// Stand-in for ExoPlayer's load error handling policy (made and passed through only).
package com.google.android.exoplayer2.upstream;

public class DefaultLoadErrorHandlingPolicy {
}
