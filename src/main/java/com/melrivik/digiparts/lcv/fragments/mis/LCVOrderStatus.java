package com.melrivik.digiparts.lcv.fragments.mis;

import com.melrivik.digiparts.fragments.mis.OrderStatus;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_mis.LCVMISActivity;

import java.util.ArrayList;
import java.util.List;

import app.dcr.odata.OrderStatus2;

/**
 * The LCV order status report: the order status screen, read from the LCV DCR service.
 */
public class LCVOrderStatus extends OrderStatus {

    public static LCVOrderStatus newInstance() {
        return new LCVOrderStatus();
    }

    @Override
    protected void request(String[] values, String from, String to) {
        ((LCVMISActivity) requireActivity()).mPresenter.loadOrderStatus(getActivity(), values[0], values[1], values[2],
                values[3], values[4], from, to, this::onOrderStatus);
    }

    private void onOrderStatus(List<OrderStatus2> orders) {
        hideLoading();
        List<String[]> rows = new ArrayList<>();
        String error = null;
        for (OrderStatus2 order : orders) {
            if ("E".equalsIgnoreCase(order.getMessageType())) {
                error = order.getMessage();
            } else {
                rows.add(new String[]{String.valueOf(order.getValue()), order.getZorder(), order.getMobno(), order.getEta(),
                        order.getPartno(), order.getDocDate(), order.getName1(), order.getStatus()});
            }
        }
        show(rows, error);
    }
}
