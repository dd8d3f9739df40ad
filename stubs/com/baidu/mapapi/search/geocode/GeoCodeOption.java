/* Stand-in for the Baidu map SDK's GeoCodeOption: the address to look up (GeoCoder's gazetteer has no cities,
   so the city is not kept). */
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {

    String address;

    public GeoCodeOption city(String city) {
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}
