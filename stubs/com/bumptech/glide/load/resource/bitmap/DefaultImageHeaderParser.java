// Compile-only stand-in for Glide's DefaultImageHeaderParser: only its Reader interface.
package com.bumptech.glide.load.resource.bitmap;

import java.io.IOException;

/**
 * Parses no headers, unlike Glide's; only Reader exists.
 */
public final class DefaultImageHeaderParser {
    public interface Reader {
        short getUInt8() throws IOException;

        int getUInt16() throws IOException;

        int readBytes(int count, byte[] buffer) throws IOException;

        long skip(long count) throws IOException;

        final class EndOfFileException extends IOException {
        }
    }
}
