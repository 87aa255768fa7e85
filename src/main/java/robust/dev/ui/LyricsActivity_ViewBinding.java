/*
 * Connects LyricsActivity's annotated view fields and its click method to views in the given
 * layout. The constructor looks up each view by id, failing if one is absent, casts it to the
 * field's type, and gives the search button a debounced listener that calls searchClick. unbind
 * clears the fields and removes that listener, and can run only once.
 */
package robust.dev.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gzm.lyrics.R;

public class LyricsActivity_ViewBinding implements Unbinder {
    private LyricsActivity target;

    /**
     * Kept so unbind can remove the listener from the search button.
     */
    private View clickableView;

    @UiThread
    public LyricsActivity_ViewBinding(final LyricsActivity target, View view) {
        this.target = target;

        target.recycle = Utils.findRequiredViewAsType(view, R.id.recycle, "field 'recycle'", RecyclerView.class);
        // The search view is looked up once, then both cast into the field and given the click
        // listener.
        clickableView = Utils.findRequiredView(view, R.id.search, "field 'search' and method 'searchClick'");
        target.search = Utils.castView(clickableView, R.id.search, "field 'search'", Button.class);
        // The debouncing listener ignores repeated clicks arriving before the previous one is
        // handled, so rapid taps start a single search.
        clickableView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.searchClick(clickedView);
            }
        });
        target.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", EditText.class);
        target.loading = Utils.findRequiredView(view, R.id.loading, "field 'loading'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LyricsActivity target = this.target;
        // Since target is nulled just below, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;
        target.search = null;
        target.text = null;
        target.loading = null;

        // Removing the listener drops the button's reference to the activity.
        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
