/*
 * Carries one row of CvpTableDbHelper's cvp_table. loadItems sets all three fields, while
 * saveItems reads only productName and filePath.
 */
package app.storage2;

public class CvpProductFile {

    int id;
    String productName;
    String filePath;

    public String getProductName() {
        return productName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
