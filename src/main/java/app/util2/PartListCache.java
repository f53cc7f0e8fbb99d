/*
 * Keeps one list of frequent parts in a lazily created instance; the list is stored and returned
 * by reference and stays null until set.
 */
package app.util2;

import com.melrivik.digiparts.models.FrequentPart;

import java.util.List;

public class PartListCache {

    private static PartListCache instance = null;
    List<FrequentPart> items;

    public static PartListCache getInstance() {
        if(instance == null) {
            instance = new PartListCache();
        }
        return instance;
    }

    public List<FrequentPart> getItems() {
        return items;
    }

    public void setItems(List<FrequentPart> items) {
        this.items = items;
    }
}
