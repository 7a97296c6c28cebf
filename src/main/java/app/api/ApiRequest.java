package app.api;

import app.model.ChannelInfo;
import app.model.Rule;
import java.util.List;
import java.util.Map;

/**
 * The body of every request to the SDK's server. Each call fills the fields it needs: all carry the
 * device (deviceDetails), requestInfo, the channel (clientInfoHandshake, channelId); the handshake
 * adds the app and SDK details, the rules call lastRuleModifyMobReq, the harmful-list call
 * harmfulListLastRuleModify and paramId, the installed-apps call installedApps, and the rule-result
 * calls ruleConfigDTO. Fields left null are not sent.
 */
public class ApiRequest {
    private DevProps deviceDetails;
    private Map<String, String> requestInfo;
    private ChannelInfo clientInfoHandshake;
    private int channelId;
    private int appVersionCode;
    private String mobileSessionDetails;
    private String lastRuleModify;
    private String lastCommit;
    private String buildTime;
    private String sdkVersion;
    private String hashTrust;
    private String installationDetails;
    private String testTrust;
    private String appVersion;
    private String architecture;
    private String vbsFlag;
    private String harmfulListLastRuleModify;
    private String lastRuleModifyMobReq;
    private String paramId;
    private List<String> installedApps;
    private List<Rule> ruleConfigDTO;

    public DevProps getDeviceDetails() { return deviceDetails; }
    public void setDeviceDetails(DevProps deviceDetails) { this.deviceDetails = deviceDetails; }
    public Map<String, String> getRequestInfo() { return requestInfo; }
    public void setRequestInfo(Map<String, String> requestInfo) { this.requestInfo = requestInfo; }
    public ChannelInfo getClientInfoHandshake() { return clientInfoHandshake; }
    public void setClientInfoHandshake(ChannelInfo clientInfoHandshake) { this.clientInfoHandshake = clientInfoHandshake; }
    public int getChannelId() { return channelId; }
    public void setChannelId(int channelId) { this.channelId = channelId; }
    public int getAppVersionCode() { return appVersionCode; }
    public void setAppVersionCode(int appVersionCode) { this.appVersionCode = appVersionCode; }
    public String getMobileSessionDetails() { return mobileSessionDetails; }
    public void setMobileSessionDetails(String mobileSessionDetails) { this.mobileSessionDetails = mobileSessionDetails; }
    public String getLastRuleModify() { return lastRuleModify; }
    public void setLastRuleModify(String lastRuleModify) { this.lastRuleModify = lastRuleModify; }
    public String getLastCommit() { return lastCommit; }
    public void setLastCommit(String lastCommit) { this.lastCommit = lastCommit; }
    public String getBuildTime() { return buildTime; }
    public void setBuildTime(String buildTime) { this.buildTime = buildTime; }
    public String getSdkVersion() { return sdkVersion; }
    public void setSdkVersion(String sdkVersion) { this.sdkVersion = sdkVersion; }
    public String getHashTrust() { return hashTrust; }
    public void setHashTrust(String hashTrust) { this.hashTrust = hashTrust; }
    public String getInstallationDetails() { return installationDetails; }
    public void setInstallationDetails(String installationDetails) { this.installationDetails = installationDetails; }
    public String getTestTrust() { return testTrust; }
    public void setTestTrust(String testTrust) { this.testTrust = testTrust; }
    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public String getArchitecture() { return architecture; }
    public void setArchitecture(String architecture) { this.architecture = architecture; }
    public String getVbsFlag() { return vbsFlag; }
    public void setVbsFlag(String vbsFlag) { this.vbsFlag = vbsFlag; }
    public String getHarmfulListLastRuleModify() { return harmfulListLastRuleModify; }
    public void setHarmfulListLastRuleModify(String harmfulListLastRuleModify) { this.harmfulListLastRuleModify = harmfulListLastRuleModify; }
    public String getLastRuleModifyMobReq() { return lastRuleModifyMobReq; }
    public void setLastRuleModifyMobReq(String lastRuleModifyMobReq) { this.lastRuleModifyMobReq = lastRuleModifyMobReq; }
    public String getParamId() { return paramId; }
    public void setParamId(String paramId) { this.paramId = paramId; }
    public List<String> getInstalledApps() { return installedApps; }
    public void setInstalledApps(List<String> installedApps) { this.installedApps = installedApps; }
    public List<Rule> getRuleConfigDTO() { return ruleConfigDTO; }
    public void setRuleConfigDTO(List<Rule> ruleConfigDTO) { this.ruleConfigDTO = ruleConfigDTO; }
}
