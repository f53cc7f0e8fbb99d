/*
 * Binds a list of ServiceIssue items into a RecyclerView, one card per item. onCreateViewHolder
 * inflates the card, and the holder looks up its text views once. onBindViewHolder passes the item
 * at each position to bind, which writes the name, customer code, report date, issue fields,
 * status and both remarks. The report date is parsed with one shared formatter and rewritten with
 * the other.
 */
package com.melrivik.digiparts.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.coupon.ServiceIssue;

import com.al.digipartsprd2.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DcrAnalyticsAdapter extends RecyclerView.Adapter<DcrAnalyticsAdapter.DcrAnalyticsViewHolder> {
    /**
     * Reads the report date as a four-digit year, two-digit month and two-digit day.
     * SimpleDateFormat is lenient by default, so an out-of-range month or day rolls forward
     * instead of raising ParseException. SimpleDateFormat keeps internal state, so these
     * instances, shared by every holder, must stay on one thread, as binding does.
     */
    DateFormat inputFormat= new SimpleDateFormat("yyyyMMdd");
    /**
     * MMMM produces the full month name in the default locale, so the shown text depends on that
     * locale.
     */
    DateFormat displayFormat = new SimpleDateFormat("dd-MMMM-yyyy");
    private List<ServiceIssue> items;
    private Context context;

    /**
     * The list is kept as passed, and getItemCount reads its current size, so it must not be null.
     */
    public DcrAnalyticsAdapter(Context context, List<ServiceIssue> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(DcrAnalyticsViewHolder holder, int position) {
        // bind runs every time a holder is used for a position, overwriting each text it sets.
        holder.bind(items.get(position));
    }

    @Override
    public DcrAnalyticsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View cell = inflater.inflate(R.layout.cardview_dcr_analytics, parent, false);
        return new DcrAnalyticsViewHolder(cell);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class DcrAnalyticsViewHolder extends RecyclerView.ViewHolder {

        private TextView autoName;
        private TextView workshopId;
        private TextView issueValue;
        private TextView issueTypeValue;
        private TextView statusValue;
        private TextView dcrDate;
        private TextView dcrDate1;
        private TextView dcrDate2;
        private TextView issue1;
        private TextView issue2;

        DcrAnalyticsViewHolder(View cell) {
            super(cell);
            this.autoName = cell.findViewById(R.id.tv_dcr_analytics_auto_name);
            this.workshopId = cell.findViewById(R.id.tv_dcr_analytics_workshop_id);
            this.issueValue = cell.findViewById(R.id.tv_dcr_analytics_issue_val);
            this.issueTypeValue = cell.findViewById(R.id.tv_dcr_analytics_issue_type_val);
            this.statusValue = cell.findViewById(R.id.tv_dcr_analytics_status_val);
            this.dcrDate = cell.findViewById(R.id.tv_dcr_analytics_date);
            this.dcrDate1 = cell.findViewById(R.id.tv_dcr_analytics_date1);
            this.dcrDate2 = cell.findViewById(R.id.tv_dcr_analytics_date2);
            this.issue1 = cell.findViewById(R.id.tv_dcr_analytics_issue1);
            this.issue2 = cell.findViewById(R.id.tv_dcr_analytics_issue2);

        }

        /**
         * Values that are trimmed must be non-null, since trim() is called on them directly;
         * getName and getCustomerKunnr are shown untrimmed.
         */
        void bind(ServiceIssue item) {
            this.autoName.setText(item.getName());
            this.workshopId.setText(item.getCustomerKunnr());
            try {
                Date inputDate = inputFormat.parse(item.getReportDate());
                String dateString = displayFormat.format(inputDate);
                this.dcrDate.setText(dateString);

            } catch (ParseException e) {
                // an unparseable report date clears the date field
                this.dcrDate.setText("");
            }
            this.issueValue.setText(item.getIssueDate().trim());
            this.issueTypeValue.setText(item.getIssueType().trim());
            // Selecting the TextView is what lets a marquee ellipsize scroll, if the layout asks
            // for one.
            this.statusValue.setSelected(true);
            this.statusValue.setText(item.getStatus().trim());
            this.issue1.setText(item.getRemarks().trim());
            this.issue2.setText(item.getRemarksHo().trim());
        }
    }
}
