// Compile-only stand-in for Glide's ImageHeaderParser Reader interface.
package reader;

import java.io.IOException;

public interface DataSourceReader {
    short readByte() throws IOException;

    int readUInt16() throws IOException;

    int readBytes(int count, byte[] buffer) throws IOException;

    long skip(long count) throws IOException;
}
