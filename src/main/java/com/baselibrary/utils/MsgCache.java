/*
 * Each key is a file name in the MsgCache folder. put writes the value with Java serialization,
 * getAsObject reads it back, and remove deletes the file. Failures are printed and swallowed, not
 * thrown.
 */
package com.baselibrary.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps Serializable objects in files of the app's cache folder, one file a key.
 */
public class MsgCache {

    private File mCacheDir;

    private MsgCache(File cacheDir) {
        mCacheDir = cacheDir;
        mCacheDir.mkdirs();
    }

    /**
     * A new instance per call; instances share state only through the folder, which the
     * constructor creates if it is missing.
     */
    public static MsgCache get(Context context) {
        return new MsgCache(new File(context.getCacheDir(), "MsgCache"));
    }

    public void put(String key, Serializable value) {
        try {
            // An existing file for the key is overwritten.
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(mCacheDir, key)));
            try {
                out.writeObject(value);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The object kept under key, or null. */
    public Object getAsObject(String key) {
        File file = new File(mCacheDir, key);
        if (!file.exists()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            try {
                // The finally block closes the stream before the object is returned; a read or
                // class error also yields null.
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void remove(String key) {
        new File(mCacheDir, key).delete();
    }
}
