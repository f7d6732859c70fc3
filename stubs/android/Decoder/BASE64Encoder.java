package Decoder;

import java.util.Base64;

/** Stand-in for the unserved Decoder BASE64 jar: hands on to java.util.Base64. */
public class BASE64Encoder {
    public String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
