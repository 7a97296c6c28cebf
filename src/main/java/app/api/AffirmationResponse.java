package app.api;

/**
 * The server's answer to the handshake ("affirmation"). Only status "S" carries a session; the
 * flags tell the SDK what to fetch next.
 */
public class AffirmationResponse {
    private String status;
    private String statusDesc;
    private String sessionId;
    private String networkAddress;
    private String serverCurrentTimestamp;
    private boolean validateDeviceRetryRequired;
    private String cloudProjectNum = "";
    private DeviceRecognitionVerdict deviceRecognitionVerdict;
    /** The server's message languages, a JSON array as text. */
    private String langCode = "";
    private Boolean harmfulListLastRuleModify;
    private Boolean ruleUpdateFlag;
    private Boolean isblacklisting;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getStatusDesc() { return statusDesc; }
    public void setStatusDesc(String statusDesc) { this.statusDesc = statusDesc; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getNetworkAddress() { return networkAddress; }
    public void setNetworkAddress(String networkAddress) { this.networkAddress = networkAddress; }
    public String getServerCurrentTimestamp() { return serverCurrentTimestamp; }
    public void setServerCurrentTimestamp(String serverCurrentTimestamp) { this.serverCurrentTimestamp = serverCurrentTimestamp; }
    public boolean getValidateDeviceRetryRequired() { return validateDeviceRetryRequired; }
    public void setValidateDeviceRetryRequired(boolean validateDeviceRetryRequired) { this.validateDeviceRetryRequired = validateDeviceRetryRequired; }
    public String getCloudProjectNum() { return cloudProjectNum; }
    public void setCloudProjectNum(String cloudProjectNum) { this.cloudProjectNum = cloudProjectNum; }
    public DeviceRecognitionVerdict getDeviceRecognitionVerdict() { return deviceRecognitionVerdict; }
    public void setDeviceRecognitionVerdict(DeviceRecognitionVerdict deviceRecognitionVerdict) { this.deviceRecognitionVerdict = deviceRecognitionVerdict; }
    public String getLangCode() { return langCode; }
    public void setLangCode(String langCode) { this.langCode = langCode; }
    public Boolean getHarmfulListLastRuleModify() { return harmfulListLastRuleModify; }
    public void setHarmfulListLastRuleModify(Boolean harmfulListLastRuleModify) { this.harmfulListLastRuleModify = harmfulListLastRuleModify; }
    public Boolean getRuleUpdateFlag() { return ruleUpdateFlag; }
    public void setRuleUpdateFlag(Boolean ruleUpdateFlag) { this.ruleUpdateFlag = ruleUpdateFlag; }
    public Boolean getIsblacklisting() { return isblacklisting; }
    public void setIsblacklisting(Boolean isblacklisting) { this.isblacklisting = isblacklisting; }

    /** The Play Integrity verdict the server read for this device. */
    public static class DeviceRecognitionVerdict {
        private String basicIntegrity;
        private String deviceIntegrity;
        private String strongIntegrity;

        public String getBasicIntegrity() { return basicIntegrity; }
        public void setBasicIntegrity(String basicIntegrity) { this.basicIntegrity = basicIntegrity; }
        public String getDeviceIntegrity() { return deviceIntegrity; }
        public void setDeviceIntegrity(String deviceIntegrity) { this.deviceIntegrity = deviceIntegrity; }
        public String getStrongIntegrity() { return strongIntegrity; }
        public void setStrongIntegrity(String strongIntegrity) { this.strongIntegrity = strongIntegrity; }

        /** True when none of the three verdicts is given. */
        public boolean isEmpty() {
            return (basicIntegrity == null || basicIntegrity.isEmpty())
                    && (deviceIntegrity == null || deviceIntegrity.isEmpty())
                    && (strongIntegrity == null || strongIntegrity.isEmpty());
        }
    }
}
