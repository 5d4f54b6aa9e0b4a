/*
 * Wraps a stream so skip keeps going until n bytes are skipped or the stream ends, instead of
 * returning after a single short skip.
 */
package com.mivorio.dev3731.app4228;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class SkippingInputStream extends FilterInputStream {
    public SkippingInputStream(InputStream in) {
        super(in);
    }

    @Override
    public final long skip(long n) throws IOException {
        long total = 0L;
        while (total < n) {
            long skipped = in.skip(n-total);
            if (skipped == 0L) {
                // skip made no progress; stop at the end of the stream
                if (read() < 0) {
                    break;
                } else {
                    skipped = 1; // read() consumed 1 byte
                }
            }
            total += skipped;
        }
        // The total is below n only when the end of the stream was reached.
        return total;
    }
}
