package com.veltera.baseim.utils;

/**
 * getFileOrFilesSize comes from the base library's FileSizeUtil.
 */
public class FileSizeUtil extends com.baselibrary.utils.FileSizeUtil {
}
