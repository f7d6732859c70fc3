package Decoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Base64;

/** Stand-in for the unserved Decoder BASE64 jar: hands on to java.util.Base64. */
public class BASE64Decoder {
    public ByteBuffer decodeBufferToByteBuffer(String data) throws IOException {
        try {
            return ByteBuffer.wrap(Base64.getMimeDecoder().decode(data));
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
