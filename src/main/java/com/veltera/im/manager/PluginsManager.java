/*
 * Extracts a downloaded zip into a folder named after the plug-in id, reached through one lazily
 * created instance. unWidgetZip first clears that folder with the recursive delete, then copies
 * each zip entry into it. It deletes the zip only after extraction succeeds, so after a failed
 * read the zip is kept but the old folder is already gone.
 */
package com.veltera.im.manager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Installs downloaded plug-in widgets.
 */
public class PluginsManager {

    private static PluginsManager instance;

    /**
     * This is synchronized so that two threads calling at the same moment still share one
     * instance.
     */
    public static synchronized PluginsManager getInstance() {
        if (instance == null) {
            instance = new PluginsManager();
        }
        return instance;
    }

    /**
     * Unzips dir + zipName into the plug-in's folder dir + pid, replacing what was there, and
     * deletes the zip. Returns false when the zip can't be read or written out.
     */
    public boolean unWidgetZip(String dir, String zipName, String pid) {
        File zipFile = new File(dir, zipName);
        File target = new File(dir, pid);
        // This runs before mkdirs so that no file from an earlier extraction stays beside the new
        // ones. If target does not exist, listFiles returns null and only the final delete runs.
        delete(target);
        target.mkdirs();
        try {
            ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile));
            try {
                ZipEntry entry;
                byte[] buffer = new byte[8192];
                while ((entry = zis.getNextEntry()) != null) {
                    File out = new File(target, entry.getName());
                    if (entry.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    // An entry can come before its folder entry, so each file's parent folder is
                    // created first.
                    out.getParentFile().mkdirs();
                    OutputStream os = new FileOutputStream(out);
                    try {
                        int n;
                        // zis.read returns only the current entry's bytes and returns -1 at its
                        // end, so each output file gets just its own data.
                        while ((n = zis.read(buffer)) != -1) {
                            os.write(buffer, 0, n);
                        }
                    } finally {
                        os.close();
                    }
                }
            } finally {
                zis.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException ends here, including a missing zip. Files already written stay in
            // target, and the zip is not deleted.
            return false;
        }
        zipFile.delete();
        return true;
    }

    /**
     * Works depth-first, removing children before their folder because File.delete fails on a
     * folder that is not empty. For a plain file listFiles is null, so the file is deleted
     * directly.
     */
    private void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
