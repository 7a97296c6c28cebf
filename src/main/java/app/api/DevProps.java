package app.api;

/**
 * The device details every request to the SDK's server carries (deviceDetails): the OS, the
 * device model and id, the app's signing-certificate hash (trust) and the device's pbid.
 */
public class DevProps {
    private String os;
    private String osVersion;
    private String osCategory;
    private String wifiMac;
    private String appGenId;
    private String deviceModel;
    private String deviceId;
    private String trust;
    private String pbid;

    public String getOs() { return os; }
    public void setOs(String os) { this.os = os; }
    public String getOsVersion() { return osVersion; }
    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
    public String getOsCategory() { return osCategory; }
    public void setOsCategory(String osCategory) { this.osCategory = osCategory; }
    public String getWifiMac() { return wifiMac; }
    public void setWifiMac(String wifiMac) { this.wifiMac = wifiMac; }
    public String getAppGenId() { return appGenId; }
    public void setAppGenId(String appGenId) { this.appGenId = appGenId; }
    public String getDeviceModel() { return deviceModel; }
    public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getTrust() { return trust; }
    public void setTrust(String trust) { this.trust = trust; }
    public String getPbid() { return pbid; }
    public void setPbid(String pbid) { this.pbid = pbid; }
}
