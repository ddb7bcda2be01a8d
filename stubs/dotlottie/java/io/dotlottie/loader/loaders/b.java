// Stand-in for the dotLottie loader's asset loader (not served): reads a .lottie archive (a zip
// holding animations/*.json) from the app's assets.
package io.dotlottie.loader.loaders;

import android.content.Context;

import io.dotlottie.loader.models.DotLottie;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class b {
    private final Context context;
    private final String assetName;

    public b(Context context, String assetName) {
        this.context = context.getApplicationContext();
        this.assetName = assetName;
    }

    public DotLottie load() throws IOException {
        Map<String, byte[]> animations = new LinkedHashMap<>();
        try (InputStream in = context.getAssets().open(assetName); ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                String name = entry.getName();
                if (name.startsWith("animations/") && name.endsWith(".json")) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = zip.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    animations.put(name.substring(11, name.length() - 5), out.toByteArray());
                }
            }
        }
        return new DotLottie(animations);
    }
}
