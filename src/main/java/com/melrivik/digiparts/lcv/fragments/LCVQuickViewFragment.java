/*
 * Fragment that shows a list of DealerProfile entries as a popup over its screen. newInstance
 * copies the entries in; onCreateView looks up the views and wires the clicks. Tapping the image
 * builds an adapter over the list and shows the popup with its blur layer; tapping a row passes
 * that entry to LCVDailyCalls and hides the popup again. closeFragment and isPopupVisible let the
 * host check and dismiss the popup from outside.
 */
package com.melrivik.digiparts.lcv.fragments;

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

public class LCVQuickViewFragment extends BaseFragment {
  private FastMovingItemAdapter adapter;

  private int count = 0;
  Display mDisplay;
  private ArrayList<Object> modelList;
  /**
   * Filled only by newInstance; the list adapter and the row-click handler both index into this
   * same list.
   */
  private ArrayList<DealerProfile> fastMovingItemArrayList = new ArrayList<>();

  /**
   * The fast-moving items the daily call hands in.
   */
  public static LCVQuickViewFragment newInstance(java.util.List<DealerProfile> items) {
    LCVQuickViewFragment fragment = new LCVQuickViewFragment();
    // Copies the given entries into the fragment's own list, so later changes to the caller's list
    // do not show here.
    fragment.fastMovingItemArrayList.addAll(items);
    return fragment;
  }
  private ListView mListView;
  private RelativeLayout mPopupLayout;
  /**
   * Static, so the image is shared by all instances; onDestroyView clears it only when it still
   * belongs to the view being destroyed.
   */
  public static ImageView mImage;
  private ImageView mImagePopup;
  private RelativeLayout mBlurLayout;
  private RelativeLayout mMainLayout;
  public View.OnClickListener onClickListener;
  /**
   * Static screen height, set on each onCreateView.
   */
  public static int height;

  @Override protected void setUp(View view) {

  }
  public void closeFragment() {
    // Hides the popup and the blur, then makes the main layout no longer clickable; if the popup
    // is already hidden, nothing changes.
    if (mPopupLayout.getVisibility() == View.VISIBLE){
      mPopupLayout.setVisibility(View.INVISIBLE);
      mBlurLayout.setVisibility(View.INVISIBLE);
      mMainLayout.setClickable(false);
    }
  }
  public boolean isPopupVisible(){
    if (mPopupLayout.getVisibility() == View.VISIBLE)
      return true;
    else
      return false;
  }
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.quick_view_layout, container, false);
    mDisplay = getActivity().getWindowManager().getDefaultDisplay();
    // Reads the default display of the host activity, so getActivity must be non-null here.
    height=mDisplay.getHeight();
    mListView = view.findViewById(R.id.listView);
    mPopupLayout = view.findViewById(R.id.popup_layout);
    mImage = view.findViewById(com.karumi.dexter.R.id.image);
    mImagePopup = view.findViewById(R.id.image_popup);
    mBlurLayout = view.findViewById(R.id.blur_layout);
    mMainLayout = view.findViewById(R.id.main_layout);

    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position maps straight into fastMovingItemArrayList because the adapter wraps that
        // same list.
        DealerProfile part = fastMovingItemArrayList.get(position);

        LCVDailyCalls dailyCalls = (LCVDailyCalls) getFragmentByTag(
            LCVQuickViewFragment.this.getActivity(),
            LCVDailyCalls.class.getSimpleName());

        // Hands the chosen entry over through a static method of LCVDailyCalls, then closes the
        // popup.
        LCVDailyCalls.setPartDetails(part);

        mPopupLayout.setVisibility(View.INVISIBLE);
        mBlurLayout.setVisibility(View.INVISIBLE);
        mMainLayout.setClickable(false);
      }
    });
    mImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Hides the trigger image and builds a new adapter on each tap, so the list always shows
        // the current contents of fastMovingItemArrayList.
        mImage.setVisibility(View.GONE);
        adapter =new FastMovingItemAdapter(getActivity(),fastMovingItemArrayList);
        mListView.setAdapter(adapter);
        mPopupLayout.setVisibility(View.VISIBLE);
        mBlurLayout.setVisibility(View.VISIBLE);
        // The main layout becomes clickable while the popup is shown, and every close path sets it
        // back to false.
        mMainLayout.setClickable(true);

      }
    });
    // Public listener that does the same hiding as closeFragment, for views the host wires itself.
    onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mPopupLayout.setVisibility(View.INVISIBLE);
        mBlurLayout.setVisibility(View.INVISIBLE);
        mMainLayout.setClickable(false);
      }
    };

    mImagePopup.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mPopupLayout.setVisibility(View.INVISIBLE);
        mBlurLayout.setVisibility(View.INVISIBLE);
        mMainLayout.setClickable(false);
      }
    });



  return view;
  }

  @Override
  public void onDestroyView() {
    View root = getView();
    // Clears the shared static only when it still points at this fragment's image, so another
    // instance's newer image is kept.
    if (root != null && mImage == root.findViewById(com.karumi.dexter.R.id.image)) {
      mImage = null;
    }
    super.onDestroyView();
  }
  private class  FastMovingItemAdapter extends ArrayAdapter<DealerProfile> {
    Context context;
    ArrayList<DealerProfile> items = new ArrayList<>();
    public FastMovingItemAdapter(Context context,ArrayList<DealerProfile> items){
      super(context, R.layout.list_item_fast_moving_item,items);
      this.context = context;
      this.items = items;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent){

      ViewHolder holder = null;
      // Inflates a row only when no recycled view is given; a recycled row reuses the ViewHolder
      // stored in its tag.
      if (convertView == null) {
        LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = vi.inflate(R.layout.list_item_fast_moving_item, parent, false);
        holder = new ViewHolder();
        holder.partNumberView =  convertView.findViewById(R.id.part_number);
        holder.priceView = convertView.findViewById(R.id.price);
        holder.descriptionView = convertView.findViewById(R.id.description);
        convertView.setTag(holder);

      } else {
        holder = (ViewHolder)convertView.getTag();
      }
      // Appending an empty string turns a null value into the text "null" instead of throwing.
      holder.partNumberView.setText(items.get(position).getState()+ "");
      holder.priceView.setText(items.get(position).getName()+ "");
      holder.descriptionView.setText(items.get(position).getPhone()+ "");
      return convertView;
      }
    class ViewHolder {
      TextView partNumberView;
      TextView priceView;
      TextView descriptionView;

    }

  }

}
