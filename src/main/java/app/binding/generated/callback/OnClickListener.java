/*
 * Passes a click from a view to its binding, tagged with the number this listener was made with.
 * One binding can then serve several views through one callback method and tell them apart by that
 * number.
 */
package app.binding.generated.callback;

import android.view.View;

/**
 * A binding's click listener: hands the click to the binding with the number it was made with.
 */
public final class OnClickListener implements View.OnClickListener {

    private final ClickCallback callback;
    private final int sourceId;

    public OnClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnClick(sourceId, view);
    }

    /**
     * Implemented by the binding; it must branch on sourceId to decide which handler runs.
     */
    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
