package com.baselibrary.utils;

import java.io.File;

public class FileSizeUtil {

    /**
     * Size of a file or of everything in a folder, in B (1), KB (2), MB (3) or GB (4), rounded to
     * two places; 0 for a path that does not exist.
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long size = getSize(new File(filePath));
        double value = size / Math.pow(1024, sizeType - 1);
        return Math.round(value * 100) / 100.0;
    }

    private static long getSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }
}
