/*
 * Shows a list of DealerProfile items inside a popup over the fragment's layout. Tapping the
 * static image mImage hides it, attaches a fresh adapter over the items, and shows the popup and
 * blur layouts. Tapping a row hands that item to the static DailyCalls.setPartDetails and hides
 * them again. The close image, the public onClickListener and closeFragment hide the popup with
 * the same three steps. The layouts those methods touch are set in onCreateView, so the methods
 * must run after it.
 */
package com.melrivik.digiparts.fragments.calls;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.models.DealerProfile;

import java.util.ArrayList;

public class QuickViewFragment extends BaseFragment {

    /**
     * Static, so shared by every instance: each onCreateView overwrites it with the current
     * display height in pixels.
     */
    public static int height;
    /**
     * Static as well; onDestroyView clears it only while it still points at this fragment's image.
     */
    public static ImageView mImage;
    private int count = 0;

    private RelativeLayout mPopupLayout;
    private ImageView  mImagePopup;
    private RelativeLayout mBlurLayout;
    private RelativeLayout mMainLayout;
    /**
     * Filled only by newInstance. The adapter wraps this same list and row clicks index it, so
     * list positions and rows agree.
     */
    private ArrayList<DealerProfile> fastMovingItemArrayList=new ArrayList<>();

    /**
     * The fast-moving items the daily call hands in.
     */
    public static QuickViewFragment newInstance(java.util.List<DealerProfile> items) {
        QuickViewFragment fragment = new QuickViewFragment();
        // Copies the element references into the fragment's own list; a null argument throws
        // NullPointerException here.
        fragment.fastMovingItemArrayList.addAll(items);
        return fragment;
    }
    Display mDisplay;
    private FastMovingItemAdapter adapter;
    /**
     * Hides the popup the same way the close image does; it is null until onCreateView runs.
     */
    public View.OnClickListener onClickListener;
    private ArrayList<Object> modelList;
    private ListView mListView;

    /**
     * Hides the popup and blur only when the popup is VISIBLE; mPopupLayout must already be set by
     * onCreateView.
     */
    public void closeFragment(){
        if(mPopupLayout.getVisibility()==View.VISIBLE) {
            mPopupLayout.setVisibility(View.INVISIBLE);
            mBlurLayout.setVisibility(View.INVISIBLE);
            mMainLayout.setClickable(false);
        }
    }
    /**
     * INVISIBLE and GONE both count as not visible.
     */
    public boolean isPopupVisible(){
        if(mPopupLayout.getVisibility()==View.VISIBLE){
            return true;
        }
        else{
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quick_view_layout, container, false);
        mDisplay = getActivity().getWindowManager().getDefaultDisplay();
        height = mDisplay.getHeight();
        mListView = (ListView)view.findViewById(R.id.listView);
        mPopupLayout=(RelativeLayout)view.findViewById(R.id.popup_layout);
        mImage = (ImageView)view.findViewById(com.karumi.dexter.R.id.image);
        mImagePopup = (ImageView)view.findViewById(R.id.image_popup);
        mBlurLayout = (RelativeLayout)view.findViewById(R.id.blur_layout);
        mMainLayout=(RelativeLayout)view.findViewById(R.id.main_layout);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes fastMovingItemArrayList directly, which matches because the
                // adapter was built over that same list.
                DealerProfile partItem = fastMovingItemArrayList.get(position);
                DailyCalls fragment = (DailyCalls) getFragmentByTag(getActivity(), DailyCalls.class.getSimpleName());
                // setPartDetails is called on the class, so the chosen item reaches DailyCalls
                // through a static call, whatever the lookup above returns.
                DailyCalls.setPartDetails(partItem);
                mPopupLayout.setVisibility(View.INVISIBLE);
                mBlurLayout.setVisibility(View.INVISIBLE);
                mMainLayout.setClickable(false);
            }
        });

        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trigger image is hidden, and no path in this class shows it again, so the
                // popup opens from it once per view.
                mImage.setVisibility(View.GONE);
                // A new adapter is built on every open over the same list, so changes made to the
                // list since the last open are picked up.
                adapter = new FastMovingItemAdapter(getActivity(), fastMovingItemArrayList);
                mListView.setAdapter(adapter);
                mPopupLayout.setVisibility(View.VISIBLE);
                mBlurLayout.setVisibility(View.VISIBLE);
                // The main layout is clickable only while the popup is shown; every close path
                // sets it back to false.
                mMainLayout.setClickable(true);
            }
        });



        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupLayout.setVisibility(View.INVISIBLE);
                mBlurLayout.setVisibility(View.INVISIBLE);
                mMainLayout.setClickable(false);
            }
        };

        mImagePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupLayout.setVisibility(View.INVISIBLE);
                mBlurLayout.setVisibility(View.INVISIBLE);
                mMainLayout.setClickable(false);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // getView still returns the root during onDestroyView. Comparing against its image leaves
        // alone a static reference set by another instance.
        View root = getView();
        if (root != null && mImage == root.findViewById(com.karumi.dexter.R.id.image)) {
            mImage = null;
        }
        super.onDestroyView();
    }

    /**
     * Nothing to set up here; all wiring is done in onCreateView.
     */
    @Override
    protected void setUp(View view) {

    }

    /**
     * Adapter whose rows show three text values from each DealerProfile.
     */
    private class FastMovingItemAdapter extends ArrayAdapter<DealerProfile> {
        ArrayList<DealerProfile> items = new ArrayList<>();
        Context context;

        public FastMovingItemAdapter(Context context, ArrayList<DealerProfile> items) {
            // The layout id passed up does not draw the rows, because getView below inflates them
            // itself.
            super(context, R.layout.list_item_fast_moving_item, items);
            this.items = items;
            this.context = context;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A row is inflated only when there is none to recycle. Its holder goes into the tag,
            // so recycled rows skip findViewById.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.list_item_fast_moving_item, parent, false);

                viewHolder = new ViewHolder();
                viewHolder.partNumberText = (TextView) convertView.findViewById(R.id.part_number);
                viewHolder.priceText = (TextView) convertView.findViewById(R.id.price);
                viewHolder.descriptionText = (TextView) convertView.findViewById(R.id.description);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The part number text shows getState, price shows getName and description shows
            // getPhone. Appending an empty string turns a null into the text null, so a profile
            // without a state shows that word.
            viewHolder.partNumberText.setText(items.get(position).getState()+"");
            viewHolder.priceText.setText(items.get(position).getName()+"");
            viewHolder.descriptionText.setText(items.get(position).getPhone()+"");
            return convertView;
        }

        /**
         * Caches the three TextViews of one row between recycles.
         */
        class ViewHolder {
            TextView partNumberText;
            TextView priceText;
            TextView descriptionText;
        }
    }
}
