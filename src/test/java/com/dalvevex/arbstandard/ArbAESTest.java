/*
 * Robolectric tests of ArbAES covering string and byte round trips, how keys are cut or padded,
 * and decrypting raw resources whole or line by line.
 */
package com.dalvevex.arbstandard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArbAESTest
{
    private final ArbAES aes = new ArbAES();
    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();

    /**
     * getIdentifier gives 0 when no raw resource has that name.
     */
    private int raw(String name)
    {
        return activity.getResources().getIdentifier(name, "raw", activity.getPackageName());
    }

    @Test
    public void textComesBackOnlyWithItsKey() throws Exception
    {
        String encrypted = aes.encrypt("مرحبا hello", "my key");
        assertEquals("مرحبا hello", aes.decrypt(encrypted, "my key"));
        // A wrong key yields an empty string rather than an exception.
        assertEquals("", aes.decrypt(encrypted, "other key"));
    }

    @Test
    public void keyIsCutOrZeroPaddedTo16Bytes() throws Exception
    {
        String encrypted = aes.encrypt("text", "0123456789abcdefXYZ");
        // Both keys share their first 16 bytes, so only those bytes count.
        assertEquals("text", aes.decrypt(encrypted, "0123456789abcdefQ"));
        // A short key is padded with zero bytes, and equal inputs give equal output.
        assertEquals(aes.encrypt("text", "abc"), aes.encrypt("text", "abc\0"));
    }

    @Test
    public void bytesComeBackOnlyWithA16ByteIv() throws Exception
    {
        byte[] key = "0123456789abcdef".getBytes("UTF-8");
        byte[] iv = new byte[16];
        byte[] data = {1, 2, 3, 0, -1};
        assertArrayEquals(data, aes.decrypt(aes.encrypt(data, key, iv), key, iv));
        // An 8-byte IV gives null instead of throwing.
        assertNull(aes.encrypt(data, key, new byte[8]));
    }

    @Test
    public void decryptFileReadsRawResources()
    {
        assertEquals("منوع\n\n  عام  \nverse\n", aes.decryptFile(activity, raw("secret"), aes.keyPass));
        // With an empty key the raw text comes back unchanged.
        assertEquals("one\n\n  two  \nleft over", aes.decryptFile(activity, raw("plain"), ""));
        // An id that names no resource gives an empty string.
        assertEquals("", aes.decryptFile(activity, 0x7f0fffff, aes.keyPass));
    }

    @Test
    public void decryptArrayKeepsNonBlankLinesThenEmpty()
    {
        String[] lines = new String[4];
        aes.decryptArray(activity, raw("secret"), aes.keyPass, lines);
        // Lines are trimmed, blank ones are skipped, and unused slots are filled with empty
        // strings.
        assertArrayEquals(new String[] {"منوع", "عام", "verse", ""}, lines);

        String[] plain = new String[3];
        aes.decryptArray(activity, raw("plain"), "", plain);
        // The final line has no trailing newline, so it is not stored and the third slot stays
        // empty.
        assertArrayEquals(new String[] {"one", "two", ""}, plain);

        String[] small = new String[1];
        aes.decryptArray(activity, raw("plain"), "", small);
        // Lines beyond the array's length are dropped without error.
        assertArrayEquals(new String[] {"one"}, small);
    }
}
