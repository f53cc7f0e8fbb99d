/*
 * Fragment that only inflates the sales analytics layout, with no arguments, setup logic or view
 * bindings, so the screen is exactly what that layout declares.
 */
package com.melrivik.digiparts.fragments.mis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.base.BaseFragment;

public class SalesAnalytics extends BaseFragment {
    private static final String TAG = "Sales Analytics";
    public SalesAnalytics() {

    }
    /**
     * No-argument factory that does the same as the public constructor.
     */
    public static SalesAnalytics newInstance() {
        return new SalesAnalytics();
    }
    /**
     * Left empty, so this screen adds no work to the base class's setup hook.
     */
    @Override
    protected void setUp(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.mis_sales_analytics, container, false);
    }

}
