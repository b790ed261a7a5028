/*
 * Lets the user pick an installed map app from three known ones and starts route planning to a
 * LocationBean in it. showChooseMap asks hasMap which entries of MAP_PACKAGES are installed on the
 * device. It shows their labels from the parallel MAP_NAMES array in a list dialog. On a tap it
 * hands the chosen package to openNavigation, which builds that app's URI scheme and sends an
 * ACTION_VIEW intent pinned to that package.
 */
package com.welvorio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图导航：查找已安装的地图APP，选择后打开导航
 */
public class MapNavigationUtil {

    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    /**
     * Index-aligned with MAP_NAMES: entry j of one goes with entry j of the other, so reordering
     * only one array mislabels the dialog.
     */
    private static final String[] MAP_PACKAGES = {PN_GAODE_MAP, PN_BAIDU_MAP, PN_TENCENT_MAP};
    private static final String[] MAP_NAMES = {"高德地图", "百度地图", "腾讯地图"};

    /**
     * 已安装的地图APP包名
     */
    public List<String> hasMap(Context context) {
        List<String> mapApps = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        // This order sets the order of the dialog's items. A package that is not installed throws
        // NameNotFoundException and is skipped.
        for (String packageName : MAP_PACKAGES) {
            try {
                packageManager.getPackageInfo(packageName, 0);
                mapApps.add(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                // 未安装
            }
        }
        return mapApps;
    }

    public static void showChooseMap(final Context context, final LocationBean location) {
        final List<String> mapApps = new MapNavigationUtil().hasMap(context);
        // names[i] labels mapApps.get(i), so the tap index which picks the matching package in the
        // listener. With nothing installed, both are empty and the dialog shows a title and no
        // items.
        String[] names = new String[mapApps.size()];
        for (int i = 0; i < mapApps.size(); i++) {
            for (int j = 0; j < MAP_PACKAGES.length; j++) {
                if (MAP_PACKAGES[j].equals(mapApps.get(i))) {
                    names[i] = MAP_NAMES[j];
                }
            }
        }
        new AlertDialog.Builder(context)
                .setTitle("选择地图")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openNavigation(context, mapApps.get(which), location);
                    }
                })
                .show();
    }

    private static void openNavigation(Context context, String packageName, LocationBean location) {
        // Only the name is URI-encoded; latitude and longitude go in exactly as stored.
        String name = Uri.encode(location.getName());
        String lat = location.getLatitude();
        String lng = location.getLongitude();
        String uri;
        if (PN_GAODE_MAP.equals(packageName)) {
            uri = "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dname=" + name + "&dev=0&t=0";
        } else if (PN_BAIDU_MAP.equals(packageName)) {
            uri = "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + name + "&coord_type=gcj02&mode=driving";
        } else {
            // Any package other than the first two falls through to the third app's scheme.
            uri = "qqmap://map/routeplan?type=drive&to=" + name + "&tocoord=" + lat + "," + lng;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Pinning the package keeps the intent from opening in any other app. If the chosen app
        // cannot handle the URI, startActivity throws ActivityNotFoundException.
        intent.setPackage(packageName);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        context.startActivity(intent);
    }
}
