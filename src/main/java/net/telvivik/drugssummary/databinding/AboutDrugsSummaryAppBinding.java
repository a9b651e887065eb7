/*
 * Holds typed references to the views of the about_drugs_summary_app layout, so callers reach them
 * without repeated id lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up six required children by id in a fixed order and throws on the first one it
 * cannot find. Otherwise it builds an immutable holder whose getRoot returns the LinearLayout
 * root.
 */
package net.telvivik.drugssummary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telvivik.drugssummary.R;

public final class AboutDrugsSummaryAppBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the view it is given to LinearLayout, so the layout's top
     * element must be a LinearLayout or binding fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public view field is final and non-null once construction succeeds, because bind
     * throws before calling the constructor if any lookup fails.
     */
    @NonNull
    public final CardView cardSandByEmailAboutDrugsSummaryId;

    @NonNull
    public final TextView textEmailAboutDrugsSummaryId;

    @NonNull
    public final TextView textEndAboutDrugsSummaryId;

    @NonNull
    public final TextView textPostAboutDrugsSummaryId;

    @NonNull
    public final TextView textSandEmailAboutDrugsSummaryId;

    @NonNull
    public final TextView textTitleAboutDrugsSummaryId;

    /**
     * Private, so instances come only from bind after all six lookups have succeeded.
     */
    private AboutDrugsSummaryAppBinding(@NonNull LinearLayout rootView,
                                        @NonNull CardView cardSandByEmailAboutDrugsSummaryId, @NonNull TextView textEmailAboutDrugsSummaryId,
                                        @NonNull TextView textEndAboutDrugsSummaryId, @NonNull TextView textPostAboutDrugsSummaryId,
                                        @NonNull TextView textSandEmailAboutDrugsSummaryId, @NonNull TextView textTitleAboutDrugsSummaryId) {
        this.rootView = rootView;
        this.cardSandByEmailAboutDrugsSummaryId = cardSandByEmailAboutDrugsSummaryId;
        this.textEmailAboutDrugsSummaryId = textEmailAboutDrugsSummaryId;
        this.textEndAboutDrugsSummaryId = textEndAboutDrugsSummaryId;
        this.textPostAboutDrugsSummaryId = textPostAboutDrugsSummaryId;
        this.textSandEmailAboutDrugsSummaryId = textSandEmailAboutDrugsSummaryId;
        this.textTitleAboutDrugsSummaryId = textTitleAboutDrugsSummaryId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutDrugsSummaryAppBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the root, so the root's
        // layout_width and layout_height are not applied until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutDrugsSummaryAppBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater never attaches. The parent is used only to build the root's
        // layout params. Attaching is done below so that bind gets the layout's own root; inflate
        // with attach set would return the parent instead.
        View root = inflater.inflate(R.layout.about_drugs_summary_app, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutDrugsSummaryAppBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        // Each null lookup breaks out of this block. The end of the block is reached only by
        // falling through all six checks, and the return inside then leaves the method.
        missingId: {
            id = R.id.cardSandByEmailAboutDrugsSummaryId;
            CardView cardSandByEmailAboutDrugsSummaryId = ViewBindings.findChildViewById(rootView, id);
            if (cardSandByEmailAboutDrugsSummaryId == null) {
                break missingId;
            }

            id = R.id.textEmailAboutDrugsSummaryId;
            TextView textEmailAboutDrugsSummaryId = ViewBindings.findChildViewById(rootView, id);
            if (textEmailAboutDrugsSummaryId == null) {
                break missingId;
            }

            id = R.id.textEndAboutDrugsSummaryId;
            TextView textEndAboutDrugsSummaryId = ViewBindings.findChildViewById(rootView, id);
            if (textEndAboutDrugsSummaryId == null) {
                break missingId;
            }

            id = R.id.textPostAboutDrugsSummaryId;
            TextView textPostAboutDrugsSummaryId = ViewBindings.findChildViewById(rootView, id);
            if (textPostAboutDrugsSummaryId == null) {
                break missingId;
            }

            id = R.id.textSandEmailAboutDrugsSummaryId;
            TextView textSandEmailAboutDrugsSummaryId = ViewBindings.findChildViewById(rootView, id);
            if (textSandEmailAboutDrugsSummaryId == null) {
                break missingId;
            }

            id = R.id.textTitleAboutDrugsSummaryId;
            TextView textTitleAboutDrugsSummaryId = ViewBindings.findChildViewById(rootView, id);
            if (textTitleAboutDrugsSummaryId == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. Any other type throws
            // ClassCastException here rather than the NullPointerException below.
            return new AboutDrugsSummaryAppBinding((LinearLayout) rootView,
                    cardSandByEmailAboutDrugsSummaryId, textEmailAboutDrugsSummaryId,
                    textEndAboutDrugsSummaryId, textPostAboutDrugsSummaryId,
                    textSandEmailAboutDrugsSummaryId, textTitleAboutDrugsSummaryId);
        }
        // Turns the failed id into its full resource name for the message. For example, if the
        // email text view is absent, the message ends with a name of the form
        // package:id/textEmailAboutDrugsSummaryId.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
