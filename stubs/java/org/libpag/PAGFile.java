// Stand-in for the libpag animation renderer (org.libpag): an animation file of the app's assets, opened but not
// decoded.
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class PAGFile {

    private PAGFile() {
    }

    // Null when the asset can't be opened.
    public static PAGFile Load(AssetManager manager, String path) {
        if (manager == null) return null;
        try (InputStream in = manager.open(path)) {
            return new PAGFile();
        } catch (IOException e) {
            return null;
        }
    }
}
