package com.melrivik.digiparts;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resources the screens name link, and the ids the code hard-codes still name the intended ones. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void hardCodedIdsResolve() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // BelraRaAdapter's flags R, Y, G, B; MarketCoverageAdapter's toggle; CouponStatusExpandableAdapter's
        // arrow; Level2's tiles; the part status of FreqPurchasedPartsActivity and LCVPartRecomActivity
        // and the latter's period marks
        Object[][] ids = {
            {2131165497, "flag_red"},
            {2131165276, "flag_yellow"},
            {2131165363, "flag_green"},
            {2131165285, "flag_blue"},
            {2131165343, "card_expand"},
            {2131165344, "card_collapse"},
            {2131165514, "group_expanded"},
            {2131165340, "group_collapsed"},
            {2131165412, "tile_leaflet"},
            {2131165277, "tile_product_booklet"},
            {2131165487, "tile_parts_bulletin"},
            {2131165348, "tile_exploded_view"},
            {2131165367, "part_selected"},
            {2131165366, "part_unselected"},
            {2131165399, "period_yes"},
            {2131165400, "period_no"},
        };
        for (Object[] id : ids) {
            assertEquals(id[1], res.getResourceEntryName((Integer) id[0]));
            res.getDrawable((Integer) id[0], null);
        }
    }
}
