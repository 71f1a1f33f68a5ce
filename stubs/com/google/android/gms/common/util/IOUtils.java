// Stand-in for the services' stream utilities (IOUtils): the copy loop.
package com.google.android.gms.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtils {
    /** Copies input to output in chunks of bufferSize, closing both when close is set; returns the byte count. */
    public static long copyStream(InputStream input, OutputStream output, boolean close, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        long count = 0;
        try {
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
                count += read;
            }
            return count;
        } finally {
            if (close) {
                input.close();
                output.close();
            }
        }
    }
}
