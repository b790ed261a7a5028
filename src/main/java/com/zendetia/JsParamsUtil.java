package com.zendetia;

import android.content.Context;
import android.content.res.Resources;

import com.baselibrary.utils.CommonUtil;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;

/**
 * Reads the parameters of openLocation from the page:
 * {type, fixedOn, fixed, radius, latitude, longitude, name, address,
 *  startLatitude, startLongitude, endLatitude, endLongitude, rect: {x, y, w, h}}.
 * The rect is in dp like the page's px; w and h left out fill the screen.
 */
public class JsParamsUtil {

    private static JsParamsUtil instance;

    public static JsParamsUtil getInstance() {
        if (instance == null) {
            instance = new JsParamsUtil();
        }
        return instance;
    }

    public int type(UZModuleContext moduleContext) {
        return moduleContext.optInt("type", 0);
    }

    /** The frame the view sits on; null for the current one. */
    public String fixedOn(UZModuleContext moduleContext) {
        return moduleContext.isNull("fixedOn") ? null : moduleContext.optString("fixedOn");
    }

    public boolean fixed(UZModuleContext moduleContext) {
        return moduleContext.optBoolean("fixed", true);
    }

    /** In metres. */
    public int radius(UZModuleContext moduleContext) {
        return moduleContext.optInt("radius", 0);
    }

    public double latitude(UZModuleContext moduleContext) {
        return moduleContext.optDouble("latitude", 0.0);
    }

    public double longitude(UZModuleContext moduleContext) {
        return moduleContext.optDouble("longitude", 0.0);
    }

    public double startLatitude(UZModuleContext moduleContext) {
        return moduleContext.optDouble("startLatitude", 0.0);
    }

    public double startLongitude(UZModuleContext moduleContext) {
        return moduleContext.optDouble("startLongitude", 0.0);
    }

    public double endLatitude(UZModuleContext moduleContext) {
        return moduleContext.optDouble("endLatitude", 0.0);
    }

    public double endLongitude(UZModuleContext moduleContext) {
        return moduleContext.optDouble("endLongitude", 0.0);
    }

    public String name(UZModuleContext moduleContext) {
        return moduleContext.isNull("name") ? null : moduleContext.optString("name");
    }

    public String address(UZModuleContext moduleContext) {
        return moduleContext.isNull("address") ? null : moduleContext.optString("address");
    }

    /** Left margin in px. */
    public int x(UZModuleContext moduleContext) {
        return dip2px(rect(moduleContext).optInt("x", 0));
    }

    /** Top margin in px. */
    public int y(UZModuleContext moduleContext) {
        return dip2px(rect(moduleContext).optInt("y", 0));
    }

    /** Width in px; the screen's width when the page leaves it out (or gives "auto"). */
    public int w(UZModuleContext moduleContext, Context context) {
        int w = rect(moduleContext).optInt("w", -1);
        return w < 0 ? context.getResources().getDisplayMetrics().widthPixels : CommonUtil.dip2px(context, w);
    }

    /** Height in px; the screen's height when the page leaves it out (or gives "auto"). */
    public int h(UZModuleContext moduleContext, Context context) {
        int h = rect(moduleContext).optInt("h", -1);
        return h < 0 ? context.getResources().getDisplayMetrics().heightPixels : CommonUtil.dip2px(context, h);
    }

    private JSONObject rect(UZModuleContext moduleContext) {
        JSONObject rect = moduleContext.optJSONObject("rect");
        return rect != null ? rect : new JSONObject();
    }

    private int dip2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
