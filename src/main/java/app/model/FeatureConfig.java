package app.model;

import java.util.List;

/**
 * The SDK's rules configuration, as its server answers the rules call and as the bundled feature
 * file holds it. A Java bean: callers use both the properties and the getters.
 */
public class FeatureConfig {
    private String status;
    private String statusDesc;
    private List<Rule> ruleList;
    private String lastRuleModify;
    private boolean skipMessage;
    private ChannelDetails channelDtls;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getStatusDesc() { return statusDesc; }
    public void setStatusDesc(String statusDesc) { this.statusDesc = statusDesc; }
    public List<Rule> getRuleList() { return ruleList; }
    public void setRuleList(List<Rule> ruleList) { this.ruleList = ruleList; }
    public String getLastRuleModify() { return lastRuleModify; }
    public void setLastRuleModify(String lastRuleModify) { this.lastRuleModify = lastRuleModify; }
    public boolean getSkipMessage() { return skipMessage; }
    public void setSkipMessage(boolean skipMessage) { this.skipMessage = skipMessage; }
    public ChannelDetails getChannelDtls() { return channelDtls; }
    public void setChannelDtls(ChannelDetails channelDtls) { this.channelDtls = channelDtls; }
}
