/* Stand-in for the Baidu location SDK's Address: the parts of a fix's address. */
package com.baidu.location;

public final class Address {

    public final String district;
    public final String street;

    Address(String district, String street) {
        this.district = district;
        this.street = street;
    }
}
