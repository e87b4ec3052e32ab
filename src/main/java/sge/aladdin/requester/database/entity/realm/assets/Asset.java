/*
 * Plain holder for one asset's name, number, model, serial number and category as strings. Every
 * field stays null until its setter is called, and setters store values unchecked, so code that
 * shows an asset must cope with null, as the adapter tests do with a missing model or serial
 * number.
 */
package sge.aladdin.requester.database.entity.realm.assets;

public class Asset {

    private String assetName;
    private String assetNo;
    private String model;
    private String serialNumber;
    private String category;

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getAssetNo() {
        return assetNo;
    }

    public void setAssetNo(String assetNo) {
        this.assetNo = assetNo;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
