package app.model;

/**
 * A security rule as the SDK's server serves it (ruleList), with the verdict fields the SDK fills
 * when it runs it (result, mobileSessionID, threatDetectedFlag, threatDateAndTime, postStatus).
 * A Java bean: callers use both the properties and the getters/setters.
 */
public class Rule {
    private int ruleid;
    private String ruleaction;
    private String title;
    private String msg;
    private String shortdescription;
    private String recommendation;
    private String redirecturl;
    private String forceCloseTime;
    private String clearDataFlag;
    private String ruleMessage;
    private int callbackFlag;
    private String adaptiveFlag;
    private String adaptiveConfig;
    private String forceAccept;
    private String methodname;
    private String isDeleted;
    private String defaultValue;
    private String mdyDate;
    private java.util.List<AddParamRule> addparmsList;
    private String result;
    private String mobileSessionID;
    private String threatDetectedFlag;
    private String threatDateAndTime;
    private String postStatus;

    public int getRuleid() { return ruleid; }
    public void setRuleid(int ruleid) { this.ruleid = ruleid; }
    public String getRuleaction() { return ruleaction; }
    public void setRuleaction(String ruleaction) { this.ruleaction = ruleaction; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getShortdescription() { return shortdescription; }
    public void setShortdescription(String shortdescription) { this.shortdescription = shortdescription; }
    public String getRecommendation() { return recommendation; }
    public void setRecommendation(String recommendation) { this.recommendation = recommendation; }
    public String getRedirecturl() { return redirecturl; }
    public void setRedirecturl(String redirecturl) { this.redirecturl = redirecturl; }
    public String getForceCloseTime() { return forceCloseTime; }
    public void setForceCloseTime(String forceCloseTime) { this.forceCloseTime = forceCloseTime; }
    public String getClearDataFlag() { return clearDataFlag; }
    public void setClearDataFlag(String clearDataFlag) { this.clearDataFlag = clearDataFlag; }
    public String getRuleMessage() { return ruleMessage; }
    public void setRuleMessage(String ruleMessage) { this.ruleMessage = ruleMessage; }
    public int getCallbackFlag() { return callbackFlag; }
    public void setCallbackFlag(int callbackFlag) { this.callbackFlag = callbackFlag; }
    public String getAdaptiveFlag() { return adaptiveFlag; }
    public void setAdaptiveFlag(String adaptiveFlag) { this.adaptiveFlag = adaptiveFlag; }
    public String getAdaptiveConfig() { return adaptiveConfig; }
    public void setAdaptiveConfig(String adaptiveConfig) { this.adaptiveConfig = adaptiveConfig; }
    public String getForceAccept() { return forceAccept; }
    public void setForceAccept(String forceAccept) { this.forceAccept = forceAccept; }
    public String getMethodname() { return methodname; }
    public void setMethodname(String methodname) { this.methodname = methodname; }
    public String getIsDeleted() { return isDeleted; }
    public void setIsDeleted(String isDeleted) { this.isDeleted = isDeleted; }
    public String getDefaultValue() { return defaultValue; }
    public void setDefaultValue(String defaultValue) { this.defaultValue = defaultValue; }
    public String getMdyDate() { return mdyDate; }
    public void setMdyDate(String mdyDate) { this.mdyDate = mdyDate; }
    public java.util.List<AddParamRule> getAddparmsList() { return addparmsList; }
    public void setAddparmsList(java.util.List<AddParamRule> addparmsList) { this.addparmsList = addparmsList; }
    public String getResult() { return result; }
    public void setResult(String result) { this.result = result; }
    public String getMobileSessionID() { return mobileSessionID; }
    public void setMobileSessionID(String mobileSessionID) { this.mobileSessionID = mobileSessionID; }
    public String getThreatDetectedFlag() { return threatDetectedFlag; }
    public void setThreatDetectedFlag(String threatDetectedFlag) { this.threatDetectedFlag = threatDetectedFlag; }
    public String getThreatDateAndTime() { return threatDateAndTime; }
    public void setThreatDateAndTime(String threatDateAndTime) { this.threatDateAndTime = threatDateAndTime; }
    public String getPostStatus() { return postStatus; }
    public void setPostStatus(String postStatus) { this.postStatus = postStatus; }
}
