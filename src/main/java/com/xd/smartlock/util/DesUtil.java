/*
 * Encrypts UTF-8 text with DES in ECB mode and PKCS5 padding and returns Base64 without line
 * breaks; decrypt reverses both steps. The key is the first 8 bytes of the string in the default
 * charset, padded with zero bytes when shorter, so strings that agree in those bytes give the same
 * key.
 */
package com.xd.smartlock.util;

import android.util.Base64;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** DES 加解密，密文为 Base64 */
public class DesUtil {
    private final SecretKeySpec key;

    public DesUtil(String strKey) {
        key = new SecretKeySpec(Arrays.copyOf(strKey.getBytes(), 8), "DES");
    }

    public String encrypt(String str) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(str.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public String decrypt(String str) throws Exception {
        // Text that is not Base64, or whose padding fails to check under this key, throws.
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(str, Base64.NO_WRAP)), "UTF-8");
    }

    private Cipher cipher(int mode) throws Exception {
        // A new Cipher is made on each call because Cipher instances keep state and are not
        // thread-safe.
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, key);
        return cipher;
    }
}
