/*
 * Works like DesStringPool: it hands out pooled encrypted strings by index, with its own seed,
 * constants and table size. When the class loads, a DES key from the seed decrypts the
 * length-prefixed chunks of two packed strings into ten entries. lookup turns an index and caller
 * key into a base and derived key, and decrypt picks a cache slot from them. decrypt then decrypts
 * that entry with a second DES key taken from the derived key and caches the result. Per-thread
 * Cipher objects are kept in a map.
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

public class DesStringPoolExt {
    private static final long seed = HashNode.insert(5870121868614595473L, 4242015871611396234L, null).advance(154739640520563L);
    private static final String[] strings;
    private static final String[] cache;
    /**
     * Thread id to {Cipher, SecretKeyFactory, IvParameterSpec}; decrypt reads the three slots by
     * position.
     */
    private static final Map threadCiphers = new HashMap<>(13);

    static {
        try {
            long key = seed ^ 0xe5dafdd6d90L;
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            byte[] keyBytes = new byte[8];
            keyBytes[0] = (byte) (key >>> 56);
            for (int i = 1; i < 8; i++) {
                keyBytes[i] = (byte) (key << i * 8 >>> 56);
            }
            cipher.init(2, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));
            // Ten slots for the chunks of both packed strings together; an eleventh chunk would
            // fail the class load with an out-of-bounds error.
            String[] decoded = new String[10];
            int count = 0;
            // Each packed chunk is preceded by a char holding the length of the next chunk
            String packed = "";
            int packedLength = packed.length();
            // The first chunk length is 16, which is two DES blocks; later lengths come from the
            // char after each chunk.
            char chunkLength = '\u0010';
            // Starting at -1 lets pos++ skip each length char: the first chunk is chars 0 to 15,
            // the next length is read at 16, and the next chunk starts at 17.
            int pos = -1;
            while (true) {
                pos++;
                // ISO-8859-1 turns each char back into the byte of the same value before DES
                // decrypts it.
                decoded[count++] = decodeUtf8(cipher.doFinal(packed.substring(pos, pos + chunkLength).getBytes("ISO-8859-1"))).intern();
                // The final chunk needs no trailing length char, since reaching the end stops the
                // loop.
                if ((pos += chunkLength) >= packedLength) {
                    break;
                }
                chunkLength = packed.charAt(pos);
            }
            // Continues filling decoded at count, after the first string's chunks.
            String packedRest = "";
            int packedRestLength = packedRest.length();
            char restChunkLength = '\u0010';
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
            cache = new String[10];
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Same UTF-8 rules as in DesStringPool: bytes below 192 are copied, 192 to 223 start two-byte
     * sequences, and higher bytes start three-byte sequences only when two bytes remain.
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

        return new String(chars, 0, n);
    }

    /**
     * Valid indices are 1 and 4 to 11; 0, 2, 3 and every other value reach the default branch and
     * throw.
     */
    public static String lookup(long key, int index) {
        key ^= seed;
        try {
            switch (index) {
                case 1:
                    return decrypt(2277, key ^ 0x2b41b1d0189dff5L);
                case 2:
                case 3:
                // default may sit in the middle of a switch; cases 2 and 3 share its body, and the
                // cases after it still match normally.
                default:
                    // The message text is decrypted like any pooled string, then the rejected
                    // index is appended.
                    throw new IllegalArgumentException(decrypt(22380, key ^ 0x4e385c92e8178075L) + index);
                case 4:
                    return decrypt(1382, key ^ 0x38755b9722705277L);
                case 5:
                    return decrypt(24024, key ^ 0x125f5e02c1928acaL);
                case 6:
                    return decrypt(29537, key ^ 0x18cc5118973f2472L);
                case 7:
                    return decrypt(28322, key ^ 0x48b1d0aa635b9b6L);
                case 8:
                    return decrypt(18479, key ^ 0x3794c5a90fa89f3aL);
                case 9:
                    return decrypt(25424, key ^ 0x4415815755d53446L);
                case 10:
                    return decrypt(13152, key ^ 0x1e990b2715f2e477L);
                case 11:
                    return decrypt(23438, key ^ 0x447bdf035b4f8c96L);
            }
        } catch (IllegalArgumentException e) {
            // The same IllegalArgumentException reaches the caller.
            throw unwrap(e);
        }
    }

    private static IllegalArgumentException unwrap(IllegalArgumentException e) {
        return e;
    }

    /**
     * XORing with the base and 0xc9c maps the key's low 15 bits to a slot that must be 0 to 9; any
     * other slot raises an out-of-bounds error through the catch below.
     */
    private static String decrypt(int base, long key) {
        try {
            // The low bits of the key select the cache slot
            int index = base ^ (int) (key & 0x7fffL) ^ 0xc9c;
            // A hit returns the cached text without touching the ciphers or the key.
            if (cache[index] != null) {
                return cache[index];
            }
            Object[] ciphers;
            try {
                // Each thread creates its own Cipher set on its first miss, because init and
                // doFinal change a Cipher's state.
                Long threadId = Thread.currentThread().getId();
                ciphers = (Object[]) threadCiphers.get(threadId);
                if (ciphers == null) {
                    ciphers = new Object[] { Cipher.getInstance("DES/CBC/PKCS5Padding"), SecretKeyFactory.getInstance("DES"),
                        new IvParameterSpec(new byte[8]) };
                    threadCiphers.put(threadId, ciphers);
                }
            } catch (Exception e) {
                throw new RuntimeException("com/intellij/y/y/k", e);
            }

            byte[] bytes = new byte[8];
            // The DES key is the derived key's 8 bytes, most significant first.
            for (int i = 0; i < 8; i++) {
                bytes[i] = ((byte) (key << (i * 8) >>> 56));
            }
            DESKeySpec desKeySpec = new DESKeySpec(bytes);
            SecretKey secretKey = ((SecretKeyFactory) ciphers[1]).generateSecret(desKeySpec);
            ((Cipher) ciphers[0]).init(2, secretKey, (IvParameterSpec) ciphers[2]);
            bytes = strings[index].getBytes("ISO-8859-1");
            String result = decodeUtf8(((Cipher) ciphers[0]).doFinal(bytes));
            // Later hits for this slot return this text without checking the key they pass.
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
