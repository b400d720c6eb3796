// Stand-in for the ad SDK's error (the ad SDK is not to be had here).
package com.xiaomi.ad.mediation;

public class MMAdError {
    /** The inventory has no ad for the position. */
    public static final int NO_FILL = 204;
    /** The inventory file can't be read. */
    public static final int INVENTORY_ERROR = 500;
    /** The ad has nowhere to show. */
    public static final int RENDER_ERROR = 600;

    public final int errorCode;
    public final String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + " " + errorMessage;
    }
}
