/*
 * Keeps an ordered, growable array of widgets as a Helper. add skips null and the group itself but
 * not duplicates. analyzeChildren feeds every child to a parent set before tracing dependents.
 * getFirstAnchorValue reports the first group index found among the children.
 */
package widgets;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.Helper;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;

import java.util.ArrayList;
import java.util.Arrays;

public class WidgetGroup extends ConstraintWidget implements Helper {
    /**
     * Only the first childCount slots are live; the array starts at 4 slots and doubles when full.
     */
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;
    @Override
    public void removeAllIds() {
        childCount = 0;
        Arrays.fill(children, null);
    }

    /**
     * Add a child to the group
     */
    @Override
    public void add(ConstraintWidget widget) {
        if (widget == this || widget == null) {
            return;
        }
        // Example: with 4 children in 4 slots, adding a fifth copies into an 8-slot array before
        // storing it.
        if (childCount + 1 > children.length){
            children = Arrays.copyOf(children, children.length * 2);
        }
        children[childCount] = widget;
        childCount++;
    }

    @Override
    public void updateConstraints(ConstraintWidgetContainer visitor) {
        //Stub
    }

    public void analyzeChildren(ArrayList<androidx.constraintlayout.core.widgets.analyzer.WidgetGroup> widgetSets, int orientation, androidx.constraintlayout.core.widgets.analyzer.WidgetGroup parentSet) {
        for (int i = 0; i < childCount; i++) {
            parentSet.add(children[i]);
        }

        // A separate second loop, so every child is already in parentSet before any dependent
        // search starts.
        for (int i = 0; i < childCount; i++) {
            Grouping.findDependents(children[i], orientation, widgetSets, parentSet);
        }
    }

    public int getFirstAnchorValue(int orientation) {
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget widget = children[i];
            // Orientation 0 checks horizontalGroup and 1 checks verticalGroup; any other value
            // matches nothing and yields -1.
            if (orientation == 0) {
                if (widget.horizontalGroup != -1) {
                    return widget.horizontalGroup;
                }
            }
            if (orientation == 1) {
                if (widget.verticalGroup != -1) {
                    return widget.verticalGroup;
                }
            }
        }
        return -1;
    }
}
