// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** Marker for header views; the stand-in layout does not draw headers. */
public interface RefreshHeader {
}
