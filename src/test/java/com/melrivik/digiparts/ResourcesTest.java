package com.melrivik.digiparts;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import app.res.ResourceIdGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ids the code hard-codes still name the intended resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void hardCodedIdsResolve() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // BelraRaAdapter's flags R, Y, G, B; MarketCoverageAdapter's toggle; CouponStatusExpandableAdapter's
        // arrow; Level2's tiles; the part status of FreqPurchasedPartsActivity and LCVPartRecomActivity
        // and the latter's period marks; the layouts of app/res
        Object[][] ids = {
            {2131165497, "drawable/flag_red"},
            {2131165276, "drawable/flag_yellow"},
            {2131165363, "drawable/flag_green"},
            {2131165285, "drawable/flag_blue"},
            {2131165343, "drawable/card_expand"},
            {2131165344, "drawable/card_collapse"},
            {2131165514, "drawable/group_expanded"},
            {2131165340, "drawable/group_collapsed"},
            {2131165412, "drawable/tile_leaflet"},
            {2131165277, "drawable/tile_product_booklet"},
            {2131165487, "drawable/tile_parts_bulletin"},
            {2131165348, "drawable/tile_exploded_view"},
            {2131165367, "drawable/part_selected"},
            {2131165366, "drawable/part_unselected"},
            {2131165399, "drawable/period_yes"},
            {2131165400, "drawable/period_no"},
            // the layouts of LayoutBinding and of the foundation's WebViewActivity
            {ResourceIdGroup.firstResId, "layout/binding_root"},
            {ResourceIdGroup.secondResId, "layout/webview_activity"},
            {ResourceIdGroup.thirdResId, "layout/webview_http_auth"},
        };
        for (Object[] id : ids) {
            int value = (Integer) id[0];
            assertEquals(id[1], res.getResourceTypeName(value) + "/" + res.getResourceEntryName(value));
        }
    }
}
