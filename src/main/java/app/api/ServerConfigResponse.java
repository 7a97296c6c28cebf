package app.api;

import java.util.List;

/** The server's answer to the installed-apps call: the installed apps it lists as harmful. */
public class ServerConfigResponse {
    private String status;
    private String statusDesc;
    private List<String> listOfPackageName;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getStatusDesc() { return statusDesc; }
    public void setStatusDesc(String statusDesc) { this.statusDesc = statusDesc; }
    public List<String> getListOfPackageName() { return listOfPackageName; }
    public void setListOfPackageName(List<String> listOfPackageName) { this.listOfPackageName = listOfPackageName; }
}
