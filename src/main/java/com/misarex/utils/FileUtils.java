/*
 * Lays out the app's folders on external storage and works on the files in them: it creates fresh
 * empty files, JPEG-compresses bitmaps under a size limit, clears folders recursively and passes a
 * file to the upload endpoint. Each path getter appends one folder plus a trailing separator to
 * the getter before it, giving msgcopy/master/temp/, msgcopy/master/chat/ and config/widget/ under
 * the app's external files directory. The file-creating methods make parent folders first and
 * replace any existing file, so callers get an empty file. On failure, createTempFile and both
 * saveBitmap methods return null, while createAttachmentFile and createMediaoFile return a File
 * with an empty path.
 */
package com.misarex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.misarex.asynchttp.APIHttp;
import com.misarex.asynchttp.APIUrls;
import com.misarex.asynchttp.ResultData;
import com.veltera.baseim.BaseApplication;
import com.veltera.baseim.R;
import com.veltera.baseim.utils.BitmapUtils;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.baseim.utils.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * 文件管理类
 */
public class FileUtils {


    public String TAG = "FileUtils";

    /**
     * 生成配置文件路径
     *
     * @return
     */
    public static String getConfigPath() {
        // Resolves to <external files dir>/config/. The trailing separator lets getWidgetPath
        // append a name directly.
        String path = BaseApplication.getInstance().getExternalFilesDir(null) + File.separator + "config" + File.separator;
        return path;
    }

    /**
     * App文件存放地址
     *
     * @return
     */
    public static String getAppPath() {
        // Unlike the other roots, this uses the shared external storage root plus the app_name
        // string resource, not the app-specific external files directory.
        String mPath = Environment.getExternalStorageDirectory() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.app_name) + File.separator;
        return mPath;
    }

    /**
     * 微应用文件存放地址
     *
     * @return
     */
    public static String getWidgetPath() {
        String path = getConfigPath() + "widget" + File.separator;
        return path;
    }

    /**
     * 获取版本文件
     *
     * @param versionId
     * @return
     */
    public static File getVersionFile(String versionId) {
        // Yields config/widget/id/<versionId>/ and creates the whole chain with mkdirs, so the
        // returned File is a directory. For versionId "12" the path ends in widget/id/12/. The
        // mkdirs result is not checked, so the directory can still be absent when this returns.
        File widgetFile = new File(getWidgetPath() + "id" + File.separator + versionId + File.separator);
        if (!widgetFile.exists())
            widgetFile.mkdirs();

        return widgetFile;
    }


    /**
     * 判断文件是否存在
     *
     * @param file_name 文件的全路径
     * @return
     */
    public static boolean fileIsExists(String file_name) {
        // True only when the path exists, whether as a file or a directory. An exception from
        // File, such as the NullPointerException for a null name, yields false.
        boolean result = true;
        try {
            File f = new File(file_name);
            if (f.exists()) {    //注意:要写文件的全路径

                result = true;
            } else {
                result = false;
            }
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    /**
     * 生成临时文件
     * @param fileName
     * @return
     */
    public static File createTempFile(String fileName) {
        // Returns null for a blank name, when external storage is not mounted, or when any step
        // below throws. Otherwise the result is a newly created empty file under getTempPath().
        if (CommonUtil.isBlank(fileName))
            return null;

        File file = null;
        try {
            //判断SDcard是否存在
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                file = new File(FileUtils.getTempPath() + fileName);
                //父目录为文件夹的形式
                File dir = file.getParentFile();
                // createNewFile throws IOException when the parent folder is missing, so the whole
                // folder chain is created first. The name may itself contain separators, which is
                // why the parent is taken from the full path.
                dir.mkdirs();
                // 判断文件是否已经存在，存在则删除
                if (file.exists()) {
                    // Deleting first is what makes the result empty. createNewFile only returns
                    // false for an existing file, so without this step the old contents would
                    // remain.
                    file.delete();
                }
                file.createNewFile();
            }
        } catch (Exception e) {
            file = null;
            e.printStackTrace();
        }

        return  file;
    }


    /**
     * 创建附件文件
     *
     * @param fType      文件类型目录
     * @param Attachment
     * @return
     */
    public static File createAttachmentFile(String fType, String Attachment) {
        Context context = BaseApplication.getInstance();
        File tempFile;

        // When storage is unavailable, the user sees a toast and the method returns a File with an
        // empty path rather than null, so callers must test the path.
        if (!CommonUtil.sdCardIsAvailable()) {
            ToastUtils.showShort(context, "SD卡当前不可用");
            tempFile  = new File("");
            return tempFile;
        }

        context.getPackageName();
        // Attachments land at master/chat/<fType>/<Attachment>. For example, fType "image" and
        // Attachment "a.jpg" give .../msgcopy/master/chat/image/a.jpg.
        String attacnFolder = getChatPath() + fType + File.separator;

        String path = attacnFolder + Attachment;
        File attacFile = new File(path);

        File parent = attacFile.getParentFile();
        parent.mkdirs();
        try {
            // An existing file is deleted and recreated so the caller always starts empty. Any
            // failure is logged and turned into an empty-path File.
            if (attacFile.exists() == false) {
                attacFile.createNewFile();
            } else {
                attacFile.delete();
                attacFile.createNewFile();
            }
            tempFile = attacFile;
        } catch (Exception e) {
            e.printStackTrace();
            tempFile = new File("");
        }
        return tempFile;
    }


    /**
     * 保存bitmap 手机本地
     *
     * @param bm
     * @return
     */
    public static String saveBitmap(Bitmap bm) {
        // Writes the bitmap at JPEG quality 100, with no size limit, into a temp file named after
        // the current millisecond. If createTempFile returned null, the FileOutputStream
        // constructor throws, the catch logs it and null is returned.
        File mPath = FileUtils.createTempFile(System.currentTimeMillis() + "_cover.jpg");
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(mPath);

            BufferedOutputStream bos = new BufferedOutputStream(fos);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return mPath.getPath();
    }



    /**
     * 保存bitmap 手机本地
     *
     * @param bitMap
     * @return
     */
    public static String saveBitmap(Bitmap bitMap,int width,int height,int maxSize) {
        // Encodes the bitmap to JPEG bytes, decodes them back with an inSampleSize from
        // BitmapUtils.calculateInSampleSize for the given width and height, then re-encodes at
        // falling quality to approach maxSize KB. The subsampled copy replaces only the local
        // reference; the caller's Bitmap is neither changed nor recycled.
        int quality = 100;

        File mPath = FileUtils.createTempFile(System.currentTimeMillis() + "_cover.jpg");
            try{
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                options.inSampleSize = BitmapUtils.calculateInSampleSize(bitMap,width,height);
                options.inJustDecodeBounds = false;
                bitMap.compress(Bitmap.CompressFormat.JPEG, quality, out); // bmp
                byte[] bais = out.toByteArray();
                // inJustDecodeBounds is false again by this point, so real pixels are decoded. An
                // inSampleSize of 2 yields half the width and half the height.
                bitMap = BitmapFactory.decodeByteArray(bais, 0, bais.length, options);

                // 根据图片的大小，循环压缩
                out.reset();
                bitMap.compress(Bitmap.CompressFormat.JPEG, quality, out); // bmp
                // Size is measured in whole KB by integer division, so with maxSize 100 a
                // 102,399-byte image floors to 99 and passes. Quality steps through 100, 95, ...
                // 5, 0. If 0 is still too big, quality reaches -5 and a final encode at 5 is kept
                // whatever its size.
                while (out.toByteArray().length / 1024 > maxSize) {
                    out.reset();
                    quality -= 5;
                    if (quality < 0) {
                        bitMap.compress(Bitmap.CompressFormat.JPEG, 5, out);
                        break;
                    }
                    bitMap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                }
                // try-with-resources closes the stream even if write throws. That exception then
                // reaches the outer catch, and null is returned.
                try (FileOutputStream fos = new FileOutputStream(mPath)) {
                    fos.write(out.toByteArray());
                    fos.flush();
                }
                // 已经储存完毕
                out.flush();
                out.close();

                return mPath.getPath();
            }
            catch (Exception e){
                e.printStackTrace();
                return null;
            }
    }

    /**
     * 获取聊天文件路径
     *
     * @return
     */
    public static String getChatPath() {
        String path = getMasterPath() + "chat" + File.separator;
        return path;
    }

    public static File getTempFileName(String url) {
        // Names the temp file after the text following the last slash. With no slash, lastIndexOf
        // gives -1 and the whole string is used, so a/b/c.jpg gives c.jpg. A null url throws
        // NullPointerException here.
        File file = FileUtils.createTempFile(url.substring(url.lastIndexOf("/") + 1));
        return file;
    }


    /**
     * 压缩图片(从bitmap  到File)
     */
    public static void compressBmpToFile(Bitmap bitmap, File file,int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        // Same quality-stepping loop as the sized saveBitmap, but without subsampling and into a
        // file the caller supplies.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // 根据图片的大小，循环压缩
        while (true) {
            if (baos.toByteArray().length / 1024 > maxSize) { // 判断如果图片大于maxSize,减少图片质量
                baos.reset(); // 重置baos即清空baos
                quality -= 5;
                if(quality < 0){
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 5, baos);
                    break;
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 按quality%压缩，把压缩后的数据存放到baos中
            } else {
                break;
            }

        }
        // The bitmap is recycled only after a successful write, so the caller must not draw or
        // reuse it afterwards. If the write fails, the bitmap stays usable, the exception is only
        // logged and no result is reported.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // 写入圖片
            fos.write(baos.toByteArray());
            // 清理
            fos.flush();
            // 回收Bitmap
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 生成文件路径
     *
     * @return
     */
    public static String getPath() {
        // Root of the msgcopy tree. The master, temp, chat and media folders are all derived from
        // this string.
        String path = BaseApplication.getInstance().getExternalFilesDir(null) + File.separator + "msgcopy" + File.separator;
        return path;
    }

    /**
     * 生成主文件路径
     *
     * @return
     */
    public static String getMasterPath() {
        String path = getPath() + "master" + File.separator;
        return path;
    }
    /**
     * 生成临时文件路徑
     *
     * @return
     */
    public static String getTempPath() {
        String path = getMasterPath() + "temp" + File.separator;
        return path;
    }

    /**
     * 清除缓存：清空主文件夹
     */
    public static void clearFile() {
        // Removes the master folder itself, including temp and chat, not just its contents. The
        // media and config folders lie outside it and are kept.
        clearFile(getMasterPath());
    }

    /**
     * 清除某个個文件
     */
    public static void clearFile(String path) {
        // clearIsFileExists creates a missing path, so an absent folder is first created and then
        // deleted again. Either way nothing is left at the path.
        boolean succeed = clearIsFileExists(path);
        if (succeed) {
            //清理文件
            File file = new File(path);
            delete(file);
        }
    }

    /**
     * False for a blank path. Otherwise, directories are made for a missing path and the result is
     * whether the path now exists. A path that already exists as a plain file is left as it is and
     * yields true.
     */
    public static boolean clearIsFileExists(String filePath) {
        if (CommonUtil.isBlank(filePath))
            return false;

        File file = new File(filePath);

        if (file.exists() == false) {
            file.mkdirs();
        }

        try {
            if (file.exists()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * 递归删除文件夹
     *
     * @param file
     */
    private static void delete(File file) {
        // Children are removed before their folder because File.delete fails on a non-empty
        // directory. listFiles returns null on an I/O error, in which case only the folder itself
        // is tried. The individual delete results are ignored.
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }
            for (int i = 0; i < childFiles.length; i++) {
                delete(childFiles[i]);
            }
            file.delete();
        }
    }

    /**
     * 生成音频文件路径
     * @return
     */
    public static String getMediaPath() {
        // Lives under msgcopy rather than master, so clearFile() leaves recordings and videos in
        // place.
        String path = getPath() + "media" + File.separator;
        return path;
    }

    /**
     * 创建媒體文件，如录音、视频等
     *
     * @param path
     * @return
     */
    public static File createMediaoFile(String path) {
        File tempFile;

        // Same replace-and-create steps as createAttachmentFile, but for a full path the caller
        // supplies.
        File attacFile = new File(path);

        File parent = attacFile.getParentFile();
        parent.mkdirs();
        try {
            if (attacFile.exists() == false) {
                attacFile.createNewFile();
            } else {
                attacFile.delete();
                attacFile.createNewFile();
            }
            tempFile = attacFile;
        } catch (Exception e) {
            e.printStackTrace();
            tempFile = new File("");
        }

        return tempFile;
    }



    /**
     * 删除文件，删除前先重命名
     * @param path
     * @return
     */
    public static boolean delete(String path) {
        // Returns false for an empty or missing path. Otherwise it returns the result of deleting
        // the renamed file, or the original file if renaming failed.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if ((new File(path)).exists()) {
            return renameOnDelete(new File(path)).delete();
        }
        return false;
    }

    private static File renameOnDelete(File path) {
        // The new name is <parent>/<millis>_tmp in the same folder, so renameTo only moves the
        // file within its directory.
        String tmpFileName = path.getParent() + "/" + System.currentTimeMillis() + "_tmp";
        File tmpFile = new File(tmpFileName);
        if (path.renameTo(tmpFile)) {
            return tmpFile;
        } else {
            return path;
        }
    }


    /** 上传文件，返回上传结果*/
    public static ResultData uploadFile(File file) throws FileNotFoundException {
        // Sends the file as the multipart field named file to URL_UPLOAD_FILES and returns
        // APIHttp's ResultData unchanged. loopj's RequestParams.put throws FileNotFoundException
        // when the file does not exist.
        RequestParams params = new RequestParams();
        params.put("file", file);

       return  APIHttp.uploadFile(APIUrls.URL_UPLOAD_FILES,params);
    }
}
