// Stand-in for the Baidu Map SDK (its native map renderer cannot load on the JVM): only what this app calls.
package com.baidu.mapapi.map;

/** A point of interest on the map; this stand-in shows none, so none is ever clicked. */
public class MapPoi {
}
