// Stand-in for net.cachapa's ExpandableLayout: a FrameLayout shown when expanded, gone when collapsed.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    public interface State {
        int COLLAPSED = 0;
        int COLLAPSING = 1;
        int EXPANDING = 2;
        int EXPANDED = 3;
    }

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    private OnExpansionUpdateListener listener;
    private Interpolator interpolator;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    /**
     * Unlike the library, which animates the height and reports fractions along the way, this
     * jumps at once and reports only the start and end states; the interpolator is never read.
     */
    public void setExpanded(boolean expand, boolean animate) {
        if (expand == (getVisibility() == VISIBLE)) {
            return;
        }
        if (listener != null && animate) {
            listener.onExpansionUpdate(expand ? 0f : 1f, expand ? State.EXPANDING : State.COLLAPSING);
        }
        setVisibility(expand ? VISIBLE : GONE);
        if (listener != null) {
            listener.onExpansionUpdate(expand ? 1f : 0f, expand ? State.EXPANDED : State.COLLAPSED);
        }
    }
}
