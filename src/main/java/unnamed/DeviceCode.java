/*
 * Holds one device-code login's values. All five are final and are set once in the constructor,
 * exactly as given.
 */
package unnamed;

/** A device-code login in progress (Trakt): the code to enter on the page at url, the device code to poll with. */
public final class DeviceCode {
    public final int interval, expiresIn;
    public final String code, url, deviceCode;

    public DeviceCode(int interval, int expiresIn, String code, String url, String deviceCode) {
        this.interval = interval;
        this.expiresIn = expiresIn;
        this.code = code;
        this.url = url;
        this.deviceCode = deviceCode;
    }
}
