/*
 * A ConstraintLayout helper view that backs a core solver barrier widget. init creates that
 * widget, applies the barrier type and gone-widget flag found in XML, and hands it to the base
 * class. setType turns start and end into left or right for the current layout direction. setType
 * and setAllowsGoneWidget both dereference the widget that init creates.
 */
package app.barrier;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import static androidx.constraintlayout.widget.Barrier.END;
import static androidx.constraintlayout.widget.Barrier.LEFT;
import static androidx.constraintlayout.widget.Barrier.RIGHT;
import static androidx.constraintlayout.widget.Barrier.START;

public class Barrier extends androidx.constraintlayout.widget.ConstraintHelper {
    private int type;
    private androidx.constraintlayout.core.widgets.Barrier helper;
    /**
     * Side actually sent to the solver; type keeps the requested value, so getType reports start
     * or end unchanged.
     */
    private int resolvedType;

    public Barrier(Context context) {
        super(context);
        // Starts out GONE so the barrier takes no space as a visible view.
        super.setVisibility(View.GONE);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        helper = new androidx.constraintlayout.core.widgets.Barrier();

        if (attrs != null) {
            TypedArray a;
            a = getContext().obtainStyledAttributes(attrs, ConstraintStyleable.barrierAttributes);
            final int N = a.getIndexCount();
            // Only attributes actually set in XML are visited, so an absent attribute leaves the
            // core widget's own default in place.
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == ConstraintStyleable.barrierType) {
                    setType(a.getInt(attr, 0));
                } else if (attr == ConstraintStyleable.barrierAllowsGoneWidgets) {
                    helper.setAllowsGoneWidget(a.getBoolean(attr, true));
                }
            }
            a.recycle();
        }
        // Exposes the configured core widget to ConstraintHelper as this helper's widget.
        mHelperWidget = helper;
        validateParams();
    }

    public int getType() {
        return type;
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        helper.setAllowsGoneWidget(allowsGoneWidget);
    }

    public void setType(int type) {
        this.type = type;
        this.resolvedType = type;

        // Types 5 and 6 are mapped to 0 or 1 depending on the layout direction
        boolean isRtl = View.LAYOUT_DIRECTION_RTL == getResources().getConfiguration().getLayoutDirection();
        // For example, END becomes LEFT under right-to-left and RIGHT otherwise; any other type
        // passes through unchanged.
        if (isRtl) {
            if (this.type == START) {
                this.resolvedType = RIGHT;
            } else if (this.type == END) {
                this.resolvedType = LEFT;
            }
        } else {
            if (this.type == START) {
                this.resolvedType = LEFT;
            } else if (this.type == END) {
                this.resolvedType = RIGHT;
            }
        }
        helper.setBarrierType(this.resolvedType);
    }
}
