// Stands in for the services library's stream utilities: a copies one stream into another.
package com.google.android.gms.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class b_2 {
    private b_2() {
    }

    /** Copies in to out in chunks of bufferSize bytes, closing both when close is set; gives the byte count. */
    public static long a(InputStream in, OutputStream out, boolean close, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        long count = 0;
        try {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                count += n;
            }
        } finally {
            if (close) {
                in.close();
                out.close();
            }
        }
        return count;
    }
}
