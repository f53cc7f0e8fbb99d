/*
 * Holds one row of AlfrescoFileDbHelper's table: the _pid value as id and the stored pdf file
 * string.
 */
package app.storage2;

public class AlfrescoFile {

    int id;
    String pdfFile;

    public int getId() {
        return id;
    }

    public String getPdfFile() {
        return pdfFile;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPdfFile(String pdfFile) {
        this.pdfFile = pdfFile;
    }
}
