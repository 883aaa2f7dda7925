/*
 * Reads one bundled asset whole and returns it as UTF-8 text.
 */
package com.norsadex.gamesdk.framework.common.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetsUtils {

    /**
     * Returns the whole asset file as UTF-8 text.
     */
    public static String getAssetsFileData(String fileName, Context context) throws IOException {
        // try-with-resources closes the stream on success and on error. A missing file makes open
        // throw IOException, which goes to the caller.
        try (InputStream in = context.getAssets().open(fileName)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
