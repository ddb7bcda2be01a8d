/*
 * Stores API responses as JSON files inside the shared cacheDir and reads them back. getCacheFile
 * resolves every name against that directory, so cacheDir must be assigned first. Until then,
 * writes and copies do nothing and reads return null. writeCache serializes a payload with Gson,
 * copyRawResourceToCache seeds a file from a bundled raw resource only when none exists yet, and
 * getCachedBusinessCategories parses one named file. Write and copy failures, including checked
 * I/O exceptions, reach the caller unchanged through sneakyThrow.
 */
package com.obvevel.commerce.utils.cache;

import android.content.Context;

import ch.qos.logback.classic.util.c;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.io.CloseableKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResponseCacheUtils {
    /**
     * While this is null or does not name an existing directory, getCacheFile yields null for
     * every name.
     */
    @Nullable
    public static File cacheDir;

    public static final void writeCache(@NotNull String cacheKey, @NotNull Object cachePayload) {
        try {
            File cacheFile = getCacheFile(cacheKey);
            if (cacheFile != null) {
                // The payload is written as UTF-8 JSON, and the FileOutputStream truncates any
                // earlier content, so the newest write replaces the whole cached response.
                byte[] bytes = new Gson().toJson(cachePayload).getBytes(kotlin.text.Charsets.UTF_8);
                FileOutputStream stream = new FileOutputStream(cacheFile);
                try {
                    stream.write(bytes);
                } catch (Throwable e) {
                    // close the stream, keeping the write failure as the primary error
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(stream, e);
                    }
                }
                CloseableKt.closeFinally(stream, null);
            }
        } catch (Throwable e) {
            // Rethrows the original exception, for example an IOException from opening the file,
            // without wrapping it, even though the method declares no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    public static final void copyRawResourceToCache(Context context, int resId, String cacheFileName) {
        try {
            File cacheFile = getCacheFile(cacheFileName);
            if (cacheFile != null) {
                // Only a missing file is filled, so a response already cached, for example by
                // writeCache, is never overwritten by the bundled default.
                File nullIf = !cacheFile.exists() ? cacheFile : null;
                if (nullIf != null) {
                    InputStream openRawResource = context.getResources().openRawResource(resId);
                    FileOutputStream fileOutputStream = new FileOutputStream(nullIf);
                    byte[] buffer = new byte[1024];
                    try {
                        while (true) {
                            int read = openRawResource.read(buffer);
                            // read returns -1 at end of stream, which ends the copy; the return
                            // still runs the finally block, so both streams are closed.
                            if (read <= 0) {
                                return;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                    } finally {
                        openRawResource.close();
                        fileOutputStream.close();
                    }
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Resolves a name to a File in cacheDir without creating anything; for example, an existing
     * directory and "businessCategoriesCache" give that child, while a missing directory or a
     * plain file gives null.
     */
    public static final File getCacheFile(String fileName) {
        File file;
        File dir = cacheDir;
        if (dir != null) {
            File child = null;
            boolean usable = false;
            if (dir.exists() && dir.isDirectory()) {
                usable = true;
            }
            if (!usable) {
                dir = null;
            }
            if (dir != null) {
                child = new File(dir, fileName);
            }
            file = child;
        } else {
            file = null;
        }
        return file;
    }

    /**
     * Returns null when there is no usable cache directory, when no cache file exists, or when
     * Gson fails to parse its contents, so callers cannot tell a miss from a corrupt entry.
     */
    @Nullable
    public static final ApiResponse getCachedBusinessCategories() {
        Object obj;
        File cacheFile = getCacheFile("businessCategoriesCache");
        if (cacheFile == null) {
            return null;
        }
        if (cacheFile.exists()) {
            // The file is handed to c.z, and its String result is parsed below as JSON.
            String json = c.z(cacheFile);
            try {
                // The anonymous TypeToken subclass keeps ApiResponse<BusinessCategory> available
                // at runtime, so the inner data is built as BusinessCategory.
                obj = (ApiResponse) new Gson().fromJson(json, new TypeToken<ApiResponse<BusinessCategory>>() {
                }.getType());
            } catch (Exception e) {
                obj = null;
            }
            return (ApiResponse) obj;
        }
        return null;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write "throw sneakyThrow(e)", and nothing is ever
        // returned.
        throw (T) thrown;
    }
}
