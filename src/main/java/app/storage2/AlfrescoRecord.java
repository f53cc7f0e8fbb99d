/*
 * Carries one row of AlfrescoDbHelper's alfresco table. saveRecord writes name, pdf and path,
 * while only loadRecords fills id, taking it from the _pid column.
 */
package app.storage2;

public class AlfrescoRecord {

    int id;
    String name;
    String pdf;
    String path;

    public String getPdf() {
        return pdf;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getId() {
        return id;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setId(int id) {
        this.id = id;
    }

}
