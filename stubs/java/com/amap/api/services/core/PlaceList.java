/*
 * Stand-in data for the AMap geocoder (a server that can't be had here) and the location device:
 * the small place list the stand-in geocoder answers from, with great-circle distances.
 */
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceList {

    public static final class Place {
        public final String name;
        public final String street;
        public final String province;
        public final String city;
        public final String district;
        public final String cityCode;
        public final String adCode;
        public final double latitude;
        public final double longitude;

        Place(String name, String street, String province, String city, String district,
              String cityCode, String adCode, double latitude, double longitude) {
            this.name = name;
            this.street = street;
            this.province = province;
            this.city = city;
            this.district = district;
            this.cityCode = cityCode;
            this.adCode = adCode;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /** e.g. 北京市东城区东长安街 (a city that is its own province is named once). */
        public String formatAddress() {
            return province + (city.equals(province) ? "" : city) + district + street;
        }

        public double distanceTo(double lat, double lng) {
            return distance(latitude, longitude, lat, lng);
        }
    }

    public static final List<Place> PLACES = Collections.unmodifiableList(Arrays.asList(
            new Place("天安门", "东长安街", "北京市", "北京市", "东城区", "010", "110101", 39.908823, 116.397470),
            new Place("故宫博物院", "景山前街4号", "北京市", "北京市", "东城区", "010", "110101", 39.916345, 116.397155),
            new Place("景山公园", "景山西街44号", "北京市", "北京市", "西城区", "010", "110102", 39.925560, 116.396950),
            new Place("王府井", "王府井大街", "北京市", "北京市", "东城区", "010", "110101", 39.914935, 116.411180),
            new Place("北京西站", "莲花池东路118号", "北京市", "北京市", "丰台区", "010", "110106", 39.894882, 116.321968),
            new Place("外滩", "中山东一路", "上海市", "上海市", "黄浦区", "021", "310101", 31.240010, 121.490500),
            new Place("东方明珠", "世纪大道1号", "上海市", "上海市", "浦东新区", "021", "310115", 31.239703, 121.499740),
            new Place("上海虹桥站", "申贵路1500号", "上海市", "上海市", "闵行区", "021", "310112", 31.194450, 121.320400),
            new Place("广州塔", "阅江西路222号", "广东省", "广州市", "海珠区", "020", "440105", 23.106460, 113.324520),
            new Place("深圳北站", "致远中路28号", "广东省", "深圳市", "龙华区", "0755", "440309", 22.609700, 114.029300),
            new Place("西湖", "龙井路1号", "浙江省", "杭州市", "西湖区", "0571", "330106", 30.242700, 120.150300),
            new Place("天府广场", "人民中路一段", "四川省", "成都市", "青羊区", "028", "510105", 30.657400, 104.065800)));

    private PlaceList() {
    }

    /** Every place, nearest to the point first. */
    public static List<Place> byDistance(final double lat, final double lng) {
        List<Place> places = new ArrayList<>(PLACES);
        Collections.sort(places, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(a.distanceTo(lat, lng), b.distanceTo(lat, lng));
            }
        });
        return places;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
