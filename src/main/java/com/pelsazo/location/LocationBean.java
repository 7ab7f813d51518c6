/*
 * Address parts from reverse geocoding, filled field by field. clone makes a shallow copy, and
 * since String is immutable the copy can be changed without affecting the original.
 */
package com.pelsazo.location;

/**
 * 说明:反向地理编码得到的地址
 */
public class LocationBean implements Cloneable {
    public String city;
    public String district;
    public String street;
    public String streetNum;

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable.
            return null;
        }
    }
}
