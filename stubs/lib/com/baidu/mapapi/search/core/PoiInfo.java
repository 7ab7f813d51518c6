/*
 * Stand-in for the Baidu map SDK's PoiInfo (not served by any registry): a place near a geocoded
 * point. The app only passes lists of them on, so it has no members here.
 */
package com.baidu.mapapi.search.core;

public class PoiInfo {
}
