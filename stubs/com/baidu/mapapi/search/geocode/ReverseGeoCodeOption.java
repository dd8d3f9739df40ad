/* Stand-in for the Baidu map SDK's ReverseGeoCodeOption: the point whose address is wanted (GeoCoder's
   answer does not depend on it). */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    public ReverseGeoCodeOption location(LatLng location) {
        return this;
    }
}
