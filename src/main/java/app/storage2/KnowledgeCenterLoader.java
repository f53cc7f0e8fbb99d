package app.storage2;

import android.content.Context;
import android.database.SQLException;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.melrivik.digiparts.models.KnowledgeCenter.KnowCenterDataModel;
import com.melrivik.digiparts.models.KnowledgeCenter.KnowCenterPdfIconURL;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.config.ServiceSettings;
import app.storage.KnowledgeCenterDatabaseHelper;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fills KnowledgeCenter.db from the document store's Knowledge Center listing: each product group
 * with its icon, leaflets, product booklets, parts bulletins and exploded views. Icons are kept as
 * local files (Icon_Path); PDFs by their address in the store (Pdf_Path).
 */
public class KnowledgeCenterLoader {

    static final String LIST_URL = "https://content.example/alfresco/service/knowledgecenter";
    static final String STORE_URL = "https://content.example/alfresco/d/d/workspace/SpacesStore/";

    private final Context context;
    private final OkHttpClient client = new OkHttpClient();

    public KnowledgeCenterLoader(Context context) {
        this.context = context;
    }

    /**
     * Replaces the stored groups and documents with the store's; returns false, keeping what is
     * stored, when the listing cannot be had, and false when a row cannot be stored.
     */
    public boolean load() {
        KnowCenterDataModel[] groups;
        try {
            groups = new Gson().fromJson(get(LIST_URL), KnowCenterDataModel[].class);
        } catch (IOException | JsonParseException e) {
            return false;
        }
        KnowledgeCenterDatabaseHelper db = new KnowledgeCenterDatabaseHelper(context);
        db.clearProductGroupIcons();
        db.clearLeaflets();
        db.clearProductBooklets();
        db.clearPartsBulletins();
        db.clearExplodedViews();
        try {
            for (KnowCenterDataModel group : groups) {
                String name = group.getProductGroupName();
                // groups may share an icon file name (icon.png): each group's is kept under the group's name
                db.insertProductGroupIcon(context, name, icon(group.getProductGroupIconURL(), "group_" + name + ".png"));
                for (String leaflet : group.getLeafletURL()) {
                    db.insertLeaflet(context, name, icon(leaflet));
                }
                for (KnowCenterPdfIconURL doc : group.getProductBookletURL()) {
                    db.insertProductBooklet(context, name, icon(doc.getImgURL()), STORE_URL + doc.getPdfURL());
                }
                for (KnowCenterPdfIconURL doc : group.getPartsBulletinURL()) {
                    db.insertPartsBulletin(context, name, icon(doc.getImgURL()), STORE_URL + doc.getPdfURL());
                }
                for (KnowCenterPdfIconURL doc : group.getExplodedViewURL()) {
                    db.insertExplodedView(context, name, icon(doc.getImgURL()), STORE_URL + doc.getPdfURL());
                }
            }
        } catch (SQLException e) {
            // a row that cannot be stored ends the load
            return false;
        }
        return true;
    }

    /** The icon at this path of the store, saved in the app's files under a name made from its whole path. */
    private String icon(String path) {
        return icon(path, path.replace('/', '_'));
    }

    private String icon(String path, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        try (Response response = client.newCall(new Request.Builder().url(ServiceSettings.url(STORE_URL + path)).build()).execute();
             FileOutputStream out = new FileOutputStream(file)) {
            if (response.isSuccessful()) {
                out.write(response.body().bytes());
            }
        } catch (IOException e) {
            // the row keeps its path; the icon stays blank until a later load fetches it
        }
        return file.getAbsolutePath();
    }

    private String get(String url) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(ServiceSettings.url(url)).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }
}
