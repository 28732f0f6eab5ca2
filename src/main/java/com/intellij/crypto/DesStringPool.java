/*
 * Holds a pool of encrypted strings and hands them out by index. When the class loads, a DES key
 * built from the seed decrypts the length-prefixed chunks of two packed strings into the strings
 * array. lookup maps an index and caller key to a base and a derived key, then calls decrypt.
 * decrypt picks a cache slot from those values and decrypts that array entry with a second DES key
 * taken from the derived key. Each result is kept in the cache, and Cipher objects are kept per
 * thread.
 */
package com.intellij.crypto;

import com.intellij.ide.hash.HashNode;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesStringPool {
    private static final long seed = HashNode.insert(2999824313034659225L, 4901530907356333869L, null).advance(214588603471887L);
    private static final String[] strings;
    private static final String[] cache;
    /**
     * Maps a thread id to an Object[] of {Cipher, SecretKeyFactory, IvParameterSpec}; decrypt
     * reads the slots by position, so the order must not change.
     */
    private static final Map threadCiphers = new HashMap<>(13);

    static {
        try {
            long key = seed ^ 0x5b960ae01c08L;
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            byte[] keyBytes = new byte[8];
            keyBytes[0] = (byte) (key >>> 56);
            for (int i = 1; i < 8; i++) {
                keyBytes[i] = (byte) (key << i * 8 >>> 56);
            }
            cipher.init(2, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));
            // Must hold every chunk from both packed strings; a tenth chunk would throw
            // ArrayIndexOutOfBoundsException and stop the class from loading.
            String[] decoded = new String[9];
            int count = 0;
            // Each packed chunk is preceded by a char holding the length of the next chunk
            String packed = "";
            int packedLength = packed.length();
            // The first chunk's length is fixed here ( ' ' is 32 ); every later length is the char
            // stored just after the previous chunk.
            char chunkLength = ' ';
            // Starting at -1 lets the pos++ at the top of each loop step over a length char. With
            // length 32 the first chunk is chars 0 to 31, the next length is read at 32, and the
            // next chunk starts at 33.
            int pos = -1;
            while (true) {
                pos++;
                // ISO-8859-1 maps each char 0 to 255 to a single byte of the same value, turning
                // the chunk text back into ciphertext bytes.
                decoded[count++] = decodeUtf8(cipher.doFinal(packed.substring(pos, pos + chunkLength).getBytes("ISO-8859-1"))).intern();
                // Ends once the position reaches or passes the end, so the last chunk needs no
                // length char after it.
                if ((pos += chunkLength) >= packedLength) {
                    break;
                }
                chunkLength = packed.charAt(pos);
            }
            // The second packed string fills decoded from where the first left off, because count
            // carries over.
            String packedRest = "";
            int packedRestLength = packedRest.length();
            char restChunkLength = ' ';
            int restPos = -1;
            while (true) {
                restPos++;
                decoded[count++] = decodeUtf8(cipher.doFinal(packedRest.substring(restPos, restPos + restChunkLength).getBytes("ISO-8859-1"))).intern();
                if ((restPos += restChunkLength) >= packedRestLength) {
                    break;
                }
                restChunkLength = packedRest.charAt(restPos);
            }
            strings = decoded;
            // Matches strings in size; slot i holds the decrypted form of strings[i] once decrypt
            // has run for it.
            cache = new String[9];
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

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

        return new String(chars, 0, n);
    }

    /**
     * Valid indices are 0 to 7; each case XORs its own constant into the key and passes its own
     * base, and decrypt derives the slot from both.
     */
    public static String lookup(long key, int index) {
        key ^= seed;
        try {
            switch (index) {
                case 0:
                    return decrypt(13332, key ^ 0x35c8bbcba8c7042aL);
                case 1:
                    return decrypt(8022, key ^ 0x62d8360a0af6bL);
                case 2:
                    return decrypt(7532, key ^ 0x581087892478ad56L);
                case 3:
                    return decrypt(7306, key ^ 0x6249eae59a5f2cb5L);
                case 4:
                    return decrypt(14555, key ^ 0x69537945866308e0L);
                case 5:
                    return decrypt(16912, key ^ 0x70b014f05957f22cL);
                case 6:
                    return decrypt(24897, key ^ 0x51aae516cc44d179L);
                case 7:
                    return decrypt(771, key ^ 0x2b540de8dff2333aL);
                default:
                    // The exception message is itself decrypted through decrypt, followed by the
                    // bad index.
                    throw new IllegalArgumentException(decrypt(19035, key ^ 0x414f2bfec2027a6dL) + index);
            }
        } catch (IllegalArgumentException e) {
            // Returns the same exception, so the caller sees the IllegalArgumentException
            // unchanged.
            throw unwrap(e);
        }
    }

    private static IllegalArgumentException unwrap(IllegalArgumentException e) {
        return e;
    }

    /**
     * The slot must fall in 0 to 8. Any other value throws ArrayIndexOutOfBoundsException, which
     * the catch below rethrows.
     */
    private static String decrypt(int base, long key) {
        try {
            // The low bits of the key select the cache slot
            int index = base ^ (int) (key & 0x7fffL) ^ 0x19cb;
            // A cached slot returns without touching the ciphers or the key.
            if (cache[index] != null) {
                return cache[index];
            }
            Object[] ciphers;
            try {
                // Cipher objects keep state between init and doFinal, so each thread gets its own
                // set, created on its first cache miss.
                Long threadId = Thread.currentThread().getId();
                ciphers = (Object[]) threadCiphers.get(threadId);
                if (ciphers == null) {
                    ciphers = new Object[] { Cipher.getInstance("DES/CBC/PKCS5Padding"), SecretKeyFactory.getInstance("DES"),
                            new IvParameterSpec(new byte[8]) };
                    threadCiphers.put(threadId, ciphers);
                }
            } catch (Exception e) {
                throw new RuntimeException("com/intellij/y/y/c", e);
            }
            byte[] bytes = new byte[8];
            // Uses all 8 key bytes, most significant first, as the DES key material.
            for (int i = 0; i < 8; i++) {
                bytes[i] = ((byte) (key << (i * 8) >>> 56));
            }
            DESKeySpec desKeySpec = new DESKeySpec(bytes);
            SecretKey secretKey = ((SecretKeyFactory) ciphers[1]).generateSecret(desKeySpec);
            ((Cipher) ciphers[0]).init(2, secretKey, (IvParameterSpec) ciphers[2]);
            bytes = strings[index].getBytes("ISO-8859-1");
            String result = decodeUtf8(((Cipher) ciphers[0]).doFinal(bytes));
            // Later lookups for this slot return this string, whatever key they pass, as long as
            // it selects the same slot.
            cache[index] = result;
            return result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
