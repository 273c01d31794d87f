// Stand-in for XXPermissions (not served by any registry): only the members this app calls.
package com.hjq.permissions;

/** The app's own PermissionInterceptor implements this; the stand-in asks it nothing. */
public interface IPermissionInterceptor {
}
