/*
 * Binds the item_recycler_company_en_ar layout, a LinearLayout root with one nested LinearLayout
 * and four TextViews, to final typed fields. inflate creates the layout and passes its root to
 * bind. bind finds the five children by id in a fixed order and throws a NullPointerException
 * naming the first one absent; otherwise it returns the holder. The three-argument inflate with
 * attachToParent false lets a parent supply layout params without adding the view to it.
 */
package net.telvivik.drugssummary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telvivik.drugssummary.R;

public final class ItemRecyclerCompanyEnArBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set once in the constructor, so each binding keeps referring to the views under the one root
     * it was built from.
     */
    @NonNull
    public final LinearLayout linearItemEnArCountryEnArId;

    @NonNull
    public final TextView textItemEnArCompanyArId;

    @NonNull
    public final TextView textItemEnArCompanyEnId;

    @NonNull
    public final TextView textItemEnArCountryArId;

    @NonNull
    public final TextView textItemEnArCountryEnId;

    /**
     * Private, so a binding is made only by bind once all five lookups have succeeded.
     */
    private ItemRecyclerCompanyEnArBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout linearItemEnArCountryEnArId,
                                           @NonNull TextView textItemEnArCompanyArId,
                                           @NonNull TextView textItemEnArCompanyEnId,
                                           @NonNull TextView textItemEnArCountryArId,
                                           @NonNull TextView textItemEnArCountryEnId) {
        this.rootView = rootView;
        this.linearItemEnArCountryEnArId = linearItemEnArCountryEnArId;
        this.textItemEnArCompanyArId = textItemEnArCompanyArId;
        this.textItemEnArCompanyEnId = textItemEnArCompanyEnId;
        this.textItemEnArCountryArId = textItemEnArCountryArId;
        this.textItemEnArCountryEnId = textItemEnArCountryEnId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerCompanyEnArBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_width and layout_height are not applied as
        // layout params until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerCompanyEnArBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches here. The returned view is therefore the row's own LinearLayout root
        // rather than the parent, which bind's cast depends on.
        View root = inflater.inflate(R.layout.item_recycler_company_en_ar, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerCompanyEnArBinding bind(@NonNull View rootView) {
        // Lives outside the labelled block so the failing id is still known after a break.
        int id;
        // Each null lookup breaks to the throw after this block. Only a layout containing all five
        // ids reaches the return inside it.
        missingId: {
            id = R.id.linearItemEnArCountryEnArId;
            LinearLayout linearItemEnArCountryEnArId = ViewBindings.findChildViewById(rootView, id);
            if (linearItemEnArCountryEnArId == null) {
                break missingId;
            }

            // Four lookups use the TextView type, so only the ids keep them apart. If the layout
            // lacks both textItemEnArCompanyArId and textItemEnArCompanyEnId, the exception names
            // textItemEnArCompanyArId, because it is checked first.
            id = R.id.textItemEnArCompanyArId;
            TextView textItemEnArCompanyArId = ViewBindings.findChildViewById(rootView, id);
            if (textItemEnArCompanyArId == null) {
                break missingId;
            }

            id = R.id.textItemEnArCompanyEnId;
            TextView textItemEnArCompanyEnId = ViewBindings.findChildViewById(rootView, id);
            if (textItemEnArCompanyEnId == null) {
                break missingId;
            }

            id = R.id.textItemEnArCountryArId;
            TextView textItemEnArCountryArId = ViewBindings.findChildViewById(rootView, id);
            if (textItemEnArCountryArId == null) {
                break missingId;
            }

            id = R.id.textItemEnArCountryEnId;
            TextView textItemEnArCountryEnId = ViewBindings.findChildViewById(rootView, id);
            if (textItemEnArCountryEnId == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root throws ClassCastException
            // instead of returning a binding.
            return new ItemRecyclerCompanyEnArBinding((LinearLayout) rootView,
                    linearItemEnArCountryEnArId, textItemEnArCompanyArId, textItemEnArCompanyEnId,
                    textItemEnArCountryArId, textItemEnArCountryEnId);
        }
        // Converts the failed id into its package:id/name resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
