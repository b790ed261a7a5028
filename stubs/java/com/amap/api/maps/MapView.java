/*
 * Stand-in for the AMap map SDK's MapView (a map renderer that can't be had here): a view that
 * draws nothing but owns the AMap holding the camera and what was added to the map.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final AMap map = new AMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The map is ready from the start; nothing is rendered, so onCreate and onResume do nothing. */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    /** The map is released: it tells no listener of camera moves any more. */
    public void onDestroy() {
        map.destroy();
    }

    public AMap getMap() {
        return map;
    }
}
