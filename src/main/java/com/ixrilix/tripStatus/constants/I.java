/*
 * Holds shared integer constants; all are static final except CAMERA_PICTURE_REQUEST_CODE, which
 * any code can reassign at runtime.
 */
package com.ixrilix.tripStatus.constants;

public class I {


    public static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    public static final int SPLASH_DISPLAY_LENGTH = 3000;

    public static final int REQUEST_LOCATION = 199;
    public static final int SEARCH_ACTIVITY = 101;
    public static final int YOUR_SELECT_PICTURE_REQUEST_CODE = 11;
    public static int CAMERA_PICTURE_REQUEST_CODE = 12;
}
