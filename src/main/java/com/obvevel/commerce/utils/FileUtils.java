/*
 * Copies the content behind a URI into a local temp file, and reports sizes and MIME types.
 * copyUriToTempFile opens the URI's stream, gets a new file from createTempFile and copies the
 * bytes into it. createTempFile uses the first available of the external cache dir, the external
 * files dir and the internal cache dir. The size and MIME helpers read a URI's provider row or a
 * file's name and length. Failures in the two file-creating methods are rethrown unchecked through
 * sneakyThrow.
 */
package com.obvevel.commerce.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileUtils {

    /**
     * Names are the current epoch millis, a dash and fileName, with each slash turned into a dash
     * so the file stays directly in the chosen directory. A null or empty fileName gives a random
     * UUID instead. If a file already exists at that path, it is returned as is, contents
     * included.
     */
    @NotNull
    public static final File createTempFile(@NotNull Context context, @Nullable String fileName) {
        try {
            File outputDir = context.getExternalCacheDir();
            // Each fallback is tried only when the one before it returned null.
            if (outputDir == null) outputDir = context.getExternalFilesDir(null);
            if (outputDir == null) outputDir = context.getCacheDir();

            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            logger.d("Creating Temp File in %s", outputDir);

            String name;
            if (fileName != null && (fileName.length() > 0 ? true : false)) {
                String mill = String.valueOf(new Date().getTime());
                name = mill + "-" + fileName;
                name = kotlin.text.StringsKt.replace(name, "/", "-", false);
            } else {
                name = String.valueOf(UUID.randomUUID());
            }

            logger.d("File name %s", name);
            String totalPath = outputDir + "/" + name;
            File file = new File(totalPath);
            logger.d("Target Path %s", totalPath);
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    /**
     * Reads the provider's _size column from the first row and divides by 1024*1024 with
     * whole-number division, so 3,500,000 bytes gives 3. Returns null when there is no resolver or
     * the query returns no cursor.
     */
    @Nullable
    public static final Long getUriSizeInMb(@NotNull Uri uri, @NotNull Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor returnCursor = contentResolver != null ? contentResolver.query(uri, (String[])null, (String)null, (String[])null, (String)null) : null;
        Integer sizeIndex = returnCursor != null ? returnCursor.getColumnIndex("_size") : null;
        if (returnCursor != null) returnCursor.moveToFirst();

        Long size = sizeIndex != null ? returnCursor.getLong(sizeIndex) : null;
        if (returnCursor != null) returnCursor.close();

        return size != null ? size / (1024 * 1024) : null;
    }

    /**
     * DocumentFile's type wins when present. Only without one is the lowercased file name's
     * extension matched, and an unmatched name gives "".
     */
    @NotNull
    public static final String getMimeType(@NotNull File file) {
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.d(androidx.activity.result.c.f("Checking type for \"", file.getPath(), "\""));

        String type = DocumentFile.fromFile(file).getType();
        if (type != null) {
            logger.d(androidx.camera.core.s.c("Found type ", type, " for ", file.getPath()));
            return type;
        } else {
            String fileName = file.getName();
            logger.d(androidx.activity.result.c.f("Fallback for for \"", file.getName(), "\""));
            String lower = fileName.toLowerCase(Locale.ROOT);

            if (kotlin.text.StringsKt.endsWith(lower, ".pdf", false)) {
                return "application/pdf";
            }

            if (kotlin.text.StringsKt.endsWith(lower, ".jpeg", false) || kotlin.text.StringsKt.endsWith(lower, ".jpg", false) || kotlin.text.StringsKt.endsWith(lower, ".jpe", false)) {
                return "image/jpeg";
            }

            if (kotlin.text.StringsKt.endsWith(lower, ".png", false)) {
                return "image/png";
            }

            if (kotlin.text.StringsKt.endsWith(lower, ".mp4", false) || kotlin.text.StringsKt.endsWith(lower, ".3gp", false)) {
                return "video/mp4";
            }
            
            if (kotlin.text.StringsKt.endsWith(lower, ".3gp", false)) {
                return "video/3gp";
            }

            logger.d(androidx.activity.result.c.e("No Content type found for ", file.getPath()));
            return "";
        }
    }
    @Nullable
    public static final File copyUriToTempFile(@NotNull Context context, @NotNull Uri uri) {
        // Try-with-resources closes the stream. A provider that returns no stream gives null
        // rather than a file. The temp file takes the document's display name when DocumentFile
        // can supply one.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            if (inputStream == null) return null;

            String fileName = null;
            DocumentFile documentFile = DocumentFile.fromSingleUri(context, uri);
            if (documentFile != null) fileName = documentFile.getName();

            File tempFile = createTempFile(context, fileName);
            try (FileOutputStream outputStream = new FileOutputStream(tempFile)) {
            int bufferSize = inputStream.available();
            // A zero-length buffer would make read() return 0 forever.
            if (bufferSize <= 0) bufferSize = 8192;
            byte[] buffer = new byte[bufferSize];

            int n;
            // available() is only a sizing hint, so the loop reads until -1 whatever the buffer
            // size.
            while((n = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, n);
            }

            }
            return tempFile;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Gives fractional megabytes, so 1,572,864 bytes gives 1.5.
     */
    public static final double getFileSizeInMb(@NotNull File file) {
        return (double)file.length() / 1048576.0;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast erases to Throwable, so nothing is checked at run time. The RuntimeException
        // return type lets callers write throw sneakyThrow(e), so the compiler sees that branch
        // end.
        throw (T) thrown;
    }
}
