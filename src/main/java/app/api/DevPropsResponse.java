package app.api;

/** The server's plain answer (blacklisting, customer reference id, one rule result). */
public class DevPropsResponse {
    private String status;
    private String statusDesc;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getStatusDesc() { return statusDesc; }
    public void setStatusDesc(String statusDesc) { this.statusDesc = statusDesc; }
}
