/*
 * File helpers for the web module. The first five methods hand straight to FileUtils. The rest
 * create folders, copy a folder tree, delete a downloaded widget tree and make an empty file under
 * the widget path.
 */
package com.baselibrary.utils;

import com.misarex.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 网页模块的文件工具，路径与 com.misarex.utils.FileUtils 相同
 */
public class WebFileUtils {

    public static boolean fileIsExists(String fileName) {
        return FileUtils.fileIsExists(fileName);
    }

    public static String getWidgetPath() {
        return FileUtils.getWidgetPath();
    }

    public static File createTempFile(String fileName) {
        return FileUtils.createTempFile(fileName);
    }

    public static File createMediaoFile(String path) {
        return FileUtils.createMediaoFile(path);
    }

    public static String getMediaPath() {
        return FileUtils.getMediaPath();
    }

    /**
     * 创建目录
     */
    public static File makeRootDirectory(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 复制整个文件夹内容
     */
    public static void copyFolder(String oldPath, String newPath) {
        File oldFile = new File(oldPath);
        // The target folder is made first, so it exists even when the source is empty, missing or
        // not a folder (names is then null).
        makeRootDirectory(newPath);
        String[] names = oldFile.list();
        if (names == null) {
            return;
        }
        for (String name : names) {
            File src = new File(oldFile, name);
            File dest = new File(newPath, name);
            if (src.isDirectory()) {
                copyFolder(src.getPath(), dest.getPath());
            } else {
                try {
                    InputStream is = new FileInputStream(src);
                    // Existing target files are overwritten; an IOException is printed and copying
                    // goes on with the next entry.
                    OutputStream os = new FileOutputStream(dest);
                    byte[] b = new byte[1024 * 8];
                    int len;
                    while ((len = is.read(b)) != -1) {
                        os.write(b, 0, len);
                    }
                    os.close();
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 删除下载的微应用文件夹
     */
    public static void clearDownloadWidgetFile(String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // Children are deleted first because File.delete removes only an empty folder;
                    // a plain file path also works, since listFiles then returns null.
                    clearDownloadWidgetFile(f.getPath());
                } else {
                    f.delete();
                }
            }
        }
        file.delete();
    }

    /**
     * 在微应用目录下新建文件，已存在则覆盖
     */
    public static File createWidgetFile(String fileName) throws IOException {
        // The parts are joined without a separator, so the widget path must end with one or
        // fileName must start with one.
        File file = new File(getWidgetPath() + fileName);
        file.getParentFile().mkdirs();
        // Deleting first makes createNewFile produce a new empty file instead of keeping the old
        // contents.
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        return file;
    }
}
