package app.model;

/**
 * The outcome of the SDK's key attestation: its status, the info string the checks report, and
 * the device it was taken on. A Java bean: callers use both the properties and the getters.
 */
public class AttestationResult {
    private String atteatationStatus;
    private String attestationResInfo;
    private String brand;
    private String model;
    private String device;
    private String attestationApplicationId;

    public AttestationResult(String status, String info, String brand, String model, String device) {
        this.atteatationStatus = status;
        this.attestationResInfo = info;
        this.brand = brand;
        this.model = model;
        this.device = device;
    }

    public String getAtteatationStatus() { return atteatationStatus; }
    public String getAttestationResInfo() { return attestationResInfo; }
    public void setAttestationResInfo(String attestationResInfo) { this.attestationResInfo = attestationResInfo; }
    public String getBrand() { return brand; }
    public String getModel() { return model; }
    public String getDevice() { return device; }
    public String getAttestationApplicationId() { return attestationApplicationId; }
    public void setAttestationApplicationId(String attestationApplicationId) { this.attestationApplicationId = attestationApplicationId; }
}
