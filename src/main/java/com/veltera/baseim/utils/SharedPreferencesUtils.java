/*
 * Stores each plugin's version string in the private "plugin_version" preferences file, keyed by
 * plugin id.
 */
package com.veltera.baseim.utils;

import android.content.Context;

import com.veltera.baseim.BaseApplication;

public class SharedPreferencesUtils {

    /** Records the installed version of a plugin (widget). */
    public static void setPluginVersion(String pluginId, String version) {
        // A second call with the same pluginId overwrites the earlier version.
        BaseApplication.getInstance().getSharedPreferences("plugin_version", Context.MODE_PRIVATE)
                .edit().putString(pluginId, version).apply();
    }
}
