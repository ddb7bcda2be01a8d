/*
 * Stores bitmaps as files in a companyImages folder under the app's external files directory.
 * ensureDirectories creates the folder chain and getImageDirectory returns its path.
 * saveBitmapToFile writes a PNG, then recompresses the bitmap to JPEG until it is under 200 KB and
 * overwrites the same file with those bytes. Paths are returned as strings, with an empty string
 * on failure or when no external directory exists.
 */
package com.obvevel.commerce.utils;

import android.graphics.Bitmap;

import com.obvevel.commerce.base.SolvApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class ImageFileStore {

    /**
     * mkdirs also builds missing parents; each step is skipped when getExternalFilesDir returns
     * null.
     */
    public static void ensureDirectories() {
        File storageDir;
        storageDir = SolvApplication.Companion.getInstance().getExternalFilesDir(null);
        if (storageDir != null) {
            final File appDir = new File(storageDir, "solv_commece");
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
        }

        storageDir = SolvApplication.Companion.getInstance().getExternalFilesDir(null);
        if (storageDir != null) {
            final File appDir = new File(storageDir.getAbsolutePath() + "/" + "solv_commece", "companyImages");
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
        }


    }

    /**
     * Returns an empty string when there is no external files directory, so a file name joined to
     * it yields a path at the filesystem root.
     */
    @NotNull
    public static String getImageDirectory() {

        ensureDirectories();

        File storageDir;
        String returnValue = "";
        storageDir = SolvApplication.Companion.getInstance().getExternalFilesDir(null);
        if (storageDir != null) {
            returnValue = storageDir.getAbsolutePath() + "/" + "solv_commece" + "/" + "companyImages";
        }
        return returnValue;

    }


    @NotNull
    public static String saveBitmapToFile(@NotNull final Bitmap bitmap) {
        {
            try {
                ensureDirectories();
                // Names come from the current time in milliseconds, so two saves in the same
                // millisecond share a path and the later one overwrites the earlier.
                final String path = getImageDirectory() + "/" + new Date().getTime() + ".png";
                FileOutputStream out;
                out = new FileOutputStream(path);

                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);

                out.close();

                // Starting exactly at the limit forces at least one pass, and quality starts at
                // 105 so the first pass uses 100.
                int currentSize = 200 * 1024;
                int quality = 105;
                final ByteArrayOutputStream bos = new ByteArrayOutputStream();

                // Recompress as JPEG with falling quality until the data is under 200 KB
                while (!(currentSize < 200 * 1024) &&
                       quality > 5) {
                    // Emptying the buffer keeps only the latest attempt's bytes.
                    try {
                        bos.flush();
                        bos.reset();
                    } catch (final IOException e) {
                        timber.log.Timber.e(e);
                    }
                    // Quality steps through 100, 95 and so on down to 5, and the loop ends at 5
                    // even if the data is still 200 KB or more. For example, a bitmap that is 250
                    // KB at every quality is written at quality 5.
                    quality -= 5;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                    final byte[] bArray = bos.toByteArray();
                    currentSize = bArray.length;
                }

                // Write failures here are logged, and an empty path is returned.
                try (final FileOutputStream fos = new FileOutputStream(path)) {
                    // These JPEG bytes replace the PNG written earlier at the same path.
                    fos.write(bos.toByteArray());
                    fos.flush();
                    fos.close();
                } catch (final FileNotFoundException e) {
                    timber.log.Timber.e(e);
                    return "";
                } catch (final IOException e) {
                    timber.log.Timber.e(e);
                    return "";
                }
                return path;
            } catch (IOException e) {
                timber.log.Timber.e(e);
                return "";
            }
        }

    }


}
