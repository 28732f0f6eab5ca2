/*
 * Builds a date format pattern when the class loads and uses it to turn dates into ints. The
 * static initializer builds a DES key from the seed, decrypts a string constant and interns the
 * result as the pattern. toDateInt then formats a Date with that pattern and parses the text as an
 * integer. A settable static string array sits alongside but is not read by the other methods.
 */
package com.intellij.crypto;

import com.intellij.ide.hash.HashNode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DateStringCodec {
    private static String[] strings;
    /**
     * Fixed once at class load; the static initializer mixes it into the DES key and toDateInt
     * mixes it with its argument.
     */
    private static final long seed = HashNode.insert(-3092616277060288747L, 7901403540620079889L, null).advance(249682696354951L);
    private static final String pattern;

    static {
        try {
            long key = seed ^ 0xc1fccf1a74fL;
            // Resets the shared array to null before the decryption runs.
            setStrings(null);
            Cipher localObject = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            byte[] keyBytes = new byte[8];
            // Splits the 64-bit key into bytes, most significant first: shifting left by i*8 and
            // then unsigned right by 56 isolates byte i, so key 0x0102030405060708 gives bytes 01
            // through 08.
            keyBytes[0] = (byte) (key >>> 56);
            for (int i = 1; i < 8; i++) {
                keyBytes[i] = (byte) (key << i * 8 >>> 56);
            }
            // Mode 2 is Cipher.DECRYPT_MODE; CBC needs an 8-byte IV to match the DES block size.
            localObject.init(2, keyFactory.generateSecret(new DESKeySpec(keyBytes)),
                    new IvParameterSpec(new byte[8]));
            // Date format pattern used by toDateInt
            pattern = decodeUtf8(localObject.doFinal(""
                    .getBytes("ISO-8859-1"))).intern();
        } catch (Throwable t) {
            // Any failure here escapes the static initializer, so the class fails to load and
            // later uses of it fail too.
            throw rethrow(t);
        }
    }

    public static int toDateInt(Date date, long seed) {
        long key = DateStringCodec.seed ^ seed;
        // The US locale keeps the formatted text the same on every default locale; Integer.valueOf
        // throws NumberFormatException if the text is not a decimal that fits in an int.
        return Integer.valueOf(new SimpleDateFormat(DateStringCodec.pattern, Locale.US)
            .format(date)).intValue();
    }

    public static void setStrings(String[] strings) {
        DateStringCodec.strings = strings;
    }

    public static String[] getStrings() {
        return strings;
    }

    /**
     * Decodes one-, two- and three-byte UTF-8 sequences; bytes below 192 are copied as chars, and
     * a lead byte of 224 or more with fewer than two bytes after it is dropped. For bytes C3 A9
     * the two-byte branch gives (3 << 6) | 41 = 233, which is 'é'.
     */
    private static String decodeUtf8(byte[] bytes) {
        int n = 0;
        int length = bytes.length;
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            int c;
            if ((c = 0xff & bytes[i]) < 192) {
                chars[n++] = (char) c;
            } else if (c < 224) {
                chars[n++] = (char) ((((c & 31) << 6) | (bytes[++i] & 63)));
            } else if (i < length - 2) {
                chars[n++] = (char) (((c & 15) << 12) | ((bytes[++i] & 63) << 6) | (bytes[++i] & 63));
            }
        }
        // n counts chars actually produced, so multi-byte sequences make the string shorter than
        // the byte array.
        return new String(chars, 0, n);
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown without a throws
     * clause; returning RuntimeException lets callers write throw rethrow(t) and satisfy flow
     * analysis.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
