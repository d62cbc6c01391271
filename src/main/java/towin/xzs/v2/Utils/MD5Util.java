/*
 * Hashes a string's bytes, in the platform default charset, with MD5 and returns lowercase
 * hexadecimal. A null or empty input returns "" without hashing.
 */
package towin.xzs.v2.Utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    public static String md5(String message) {
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(message.getBytes());
            byte[] bytes = messageDigest.digest();
            int i;
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Masking turns the signed byte into 0 to 255, so -1 becomes 255 and prints as
                // "ff" instead of a negative value.
                i = b & 0xff;
                String hexString = Integer.toHexString(i);
                // Single-digit values get a leading zero, so 10 becomes "0a"; each of the 16 bytes
                // then adds two characters, giving 32 in total.
                if (hexString.length() == 1){
                    hexString = "0" + hexString;
                }
                builder.append(hexString);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when no MD5 provider is found, so the caller gets "" just as it does for
        // empty input.
        return "";
    }
}
