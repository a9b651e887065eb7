/*
 * Binds the app_bar_quick_main layout, a RelativeLayout root holding a TabLayout and an AndroidX
 * Toolbar, to typed final fields. inflate creates the layout and passes the root to bind. bind
 * finds both children by id, throws naming the first absent one, and otherwise returns the holder.
 */
package net.telvivik.drugssummary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import net.telvivik.drugssummary.R;

public final class AppBarQuickMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TabLayout tabLayoutSearchFragmentQuickId;

    @NonNull
    public final Toolbar toolbarMainActivityQuickId;

    /**
     * Private, so a binding exists only after bind has found both views.
     */
    private AppBarQuickMainBinding(@NonNull RelativeLayout rootView,
                                   @NonNull TabLayout tabLayoutSearchFragmentQuickId, @NonNull Toolbar toolbarMainActivityQuickId) {
        this.rootView = rootView;
        this.tabLayoutSearchFragmentQuickId = tabLayoutSearchFragmentQuickId;
        this.toolbarMainActivityQuickId = toolbarMainActivityQuickId;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarQuickMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarQuickMainBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next step so that bind gets the inflated RelativeLayout;
        // inflating with attach set would return the parent instead.
        View root = inflater.inflate(R.layout.app_bar_quick_main, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarQuickMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The tab layout is checked first, so if both views are absent the message names
            // tabLayoutSearchFragmentQuickId.
            id = R.id.tabLayoutSearchFragmentQuickId;
            TabLayout tabLayoutSearchFragmentQuickId = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutSearchFragmentQuickId == null) {
                break missingId;
            }

            id = R.id.toolbarMainActivityQuickId;
            // Toolbar here is the AndroidX class. A framework android.widget.Toolbar under this id
            // would fail with ClassCastException at this assignment.
            Toolbar toolbarMainActivityQuickId = ViewBindings.findChildViewById(rootView, id);
            if (toolbarMainActivityQuickId == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException at this cast.
            return new AppBarQuickMainBinding((RelativeLayout) rootView,
                    tabLayoutSearchFragmentQuickId, toolbarMainActivityQuickId);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
