/*
 * Shows one collapsible card per CustomerHub in a RecyclerView. Binding fills the header and
 * details texts, translates the customer group code through customerTypes, and then forces the
 * details closed with the collapsed icon. A tap on the header toggles that card's details and
 * swaps the icon to match. The outcome depends on the card's own visibility, while the
 * adapter-wide expandState only alternates.
 */
package com.melrivik.digiparts.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.coupon.CustomerHub;
import app.util2.AppUtils;

import com.al.digipartsprd2.R;

import java.util.HashMap;
import java.util.List;

public class MarketCoverageAdapter extends RecyclerView.Adapter<MarketCoverageAdapter.MarketCoverageViewHolder> {
    private List<CustomerHub> customers;
    /**
     * Looked up with getCustGroup(); a code missing from the map gives null, which a TextView
     * shows as empty text.
     */
    private HashMap<String, String> customerTypes;
    private Context context;
    /**
     * This one field is shared by every row of the adapter, not held per row. Each click toggles
     * a card by that card's own details visibility.
     */
    private int expandState = 0;

    public MarketCoverageAdapter(Context context, List<CustomerHub> customers, HashMap<String, String> customerTypes) {
        this.context = context;
        this.customers = customers;
        this.customerTypes = customerTypes;
    }

    @Override
    public void onBindViewHolder(MarketCoverageViewHolder holder, int position) {
        CustomerHub customer = customers.get(position);
        holder.bind(customer);
        holder.detailsLayout.setVisibility(View.GONE);
        holder.toggleIcon.setBackground(ContextCompat.getDrawable(context, 2131165343));
    }

    @Override
    public MarketCoverageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View cell = inflater.inflate(R.layout.cardview_marketcoverage_customer, parent, false);
        return new MarketCoverageViewHolder(cell);
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    class MarketCoverageViewHolder extends RecyclerView.ViewHolder {

        private TextView workshopName;
        private TextView customerType;
        private TextView customerCode;
        private TextView phone;
        private TextView daysSinceVisit;
        private TextView address;
        private TextView hubName;
        private ImageView toggleIcon;
        private ConstraintLayout detailsLayout;
        private ConstraintLayout headerLayout;

        MarketCoverageViewHolder(View cell) {
            super(cell);
            this.workshopName = cell.findViewById(R.id.tv_mca_workshopname);
            this.customerType = cell.findViewById(R.id.tv_mca_customer_type_val);
            this.customerCode = cell.findViewById(R.id.tv_mca_customer_code_val);
            this.phone = cell.findViewById(R.id.tv_mca_phoneno);
            this.daysSinceVisit = cell.findViewById(R.id.tv_mca_days_since_last_visit_val);
            this.address = cell.findViewById(R.id.tv_mca_address_val);
            this.toggleIcon = cell.findViewById(R.id.button_test);
            this.detailsLayout = cell.findViewById(R.id.cnt_mis_marketcoverage);
            this.headerLayout = cell.findViewById(R.id.cnt_mc_customer_report_header);
            this.hubName = cell.findViewById(R.id.tv_mca_hubname_customer);

            // The listener is attached once per holder, when it is created, and touches only that
            // holder's views, so it keeps working for whichever customer the holder is bound to
            // later.
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Overall effect: a click toggles this card's details. Every handled click
                    // flips expandState.
                    if (expandState == 0 && detailsLayout.getVisibility() == View.GONE) {
                        // Worked case: starting at 0, tapping closed card A shows it and sets 1.
                        // Tapping closed card B then takes the second branch, shows B and sets 0.
                        // So visibility alone decides the result. A details layout that is
                        // INVISIBLE matches no branch and returns early with nothing changed.
                        detailsLayout.setVisibility(View.VISIBLE);
                        expandState = 1;
                    } else if (expandState == 1 && detailsLayout.getVisibility() == View.GONE) {
                        detailsLayout.setVisibility(View.VISIBLE);
                        expandState = 0;
                    } else if (expandState == 0 && detailsLayout.getVisibility() == View.VISIBLE) {
                        detailsLayout.setVisibility(View.GONE);
                        expandState = 1;
                    } else if (expandState == 1 && detailsLayout.getVisibility() == View.VISIBLE) {
                        detailsLayout.setVisibility(View.GONE);
                        expandState = 0;
                    } else
                        return;

                    // the icon follows whether the details are now shown
                    toggleIcon.setBackground(ContextCompat.getDrawable(context, (detailsLayout.getVisibility() == View.VISIBLE ? 2131165344 : 2131165343)));
                }
            });
        }

        /**
         * Address, hub code and hub name are trimmed and so must be non-null; the name and phone
         * are shown as returned, and the days count goes through AppUtils.removeLeadingZeros.
         */
        void bind(CustomerHub customer) {
            this.workshopName.setText(customer.getName());
            this.customerType.setText(customerTypes.get(customer.getCustGroup()));
            this.phone.setText(customer.getTelNumber());
            this.daysSinceVisit.setText(AppUtils.removeLeadingZeros(customer.getNoCount()));
            this.address.setText(customer.getAddress().trim());
            // Selecting the code view lets a marquee ellipsize scroll, if its layout sets one.
            this.customerCode.setSelected(true);
            this.customerCode.setText(customer.getCustHub().trim());
            this.hubName.setText(customer.getHubName().trim());

        }
    }
}
