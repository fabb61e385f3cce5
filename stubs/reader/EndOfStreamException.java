// Compile-only stand-in for Glide's Reader.EndOfFileException.
package reader;

import java.io.IOException;

public final class EndOfStreamException extends IOException {
}
