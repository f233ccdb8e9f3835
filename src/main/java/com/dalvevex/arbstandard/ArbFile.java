/*
 * Reads a raw Android resource into one string by copying its bytes in 4096-byte chunks, then
 * decoding them all as UTF-8.
 */
package com.dalvevex.arbstandard;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ArbFile
{
    // The whole text of the raw resource fileID, read as UTF-8 with its line breaks kept.
    public static String getFileText(Activity a, int fileID) throws IOException
    {
        try (InputStream in = a.getResources().openRawResource(fileID))
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) > 0)
            {
                out.write(buffer, 0, count);
            }
            // Decoding once at the end keeps multibyte characters that are split across chunk
            // edges intact.
            return out.toString("UTF-8");
        }
    }
}
