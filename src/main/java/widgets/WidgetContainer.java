package widgets;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

/**
 * A subclass of ConstraintWidget that contains other widgets
 */
public class WidgetContainer extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    public WidgetContainer() {
    }

    /**
     * Add a child to the container
     *
     * @param widget the widget to add
     */
    public void addChild(ConstraintWidget widget) {
        children.add(widget);
        // The current parent must be a WidgetContainer or the cast throws. The widget was appended
        // first, so re-adding it to this same container removes the earlier entry and keeps the
        // new one. removeChild also calls reset on the widget before it is reparented.
        if (widget.getParent() != null) {
            ((WidgetContainer) widget.getParent()).removeChild(widget);
        }
        widget.setParent(this);
    }

    /**
     * Returns the live list, not a copy, so changes made by callers affect this container.
     */
    public ArrayList<ConstraintWidget> getChildren() {
        return children;
    }

    /**
     * Recursively update all the children of this container
     */
    public void updateChildren() {
        // The field is public and can be set to null from outside.
        if (children == null) {
            return;
        }
        // Read once, so children added during the loop are not visited. Only nested containers are
        // recursed into.
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            if (widget instanceof WidgetContainer) {
                ((WidgetContainer) widget).updateChildren();
            }
        }
    }

    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        widget.reset();
    }

    /**
     * Reset the container
     */
    @Override
    public void reset() {
        // Children are dropped without reset being called on each of them, unlike removeChild.
        children.clear();
        super.reset();
    }

    /**
     * Clears the list only; this widget itself is not reset.
     */
    public void clearChildren() {
        children.clear();
    }

    /**
     * Ask all children to add their objects to the system
     *
     * @param container The system we want the children to add to
     */
    @Override
    public void resetSolverVariables(Cache container) {
        // This widget adds its own objects before any child does.
        super.resetSolverVariables(container);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.resetSolverVariables(container);
        }
    }

}
