/*
 * Binds the recycler_item_company_en_ar layout, an item row with English and Arabic company and
 * country TextViews plus two LinearLayout containers. The inflate overloads inflate the row and
 * pass its root to bind. bind resolves six IDs in field order and builds the binding only when
 * every one is found. Otherwise it throws, naming the first missing ID, so a caller gets either a
 * complete set of views or an exception.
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

public final class RecyclerItemCompanyEnArBinding implements ViewBinding {
  /**
   * The row's root view. bind casts it to LinearLayout after all six lookups succeed, and getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These six fields are final and non-null, because the private constructor is reached only from
   * bind after every lookup has matched.
   */
  @NonNull
  public final LinearLayout linearItemNameCountryAllId;

  @NonNull
  public final LinearLayout linearLinkCompanyAllId;

  @NonNull
  public final TextView textItemCompanyArAllId;

  @NonNull
  public final TextView textItemCompanyEnAllId;

  @NonNull
  public final TextView textItemCountryArAllId;

  @NonNull
  public final TextView textItemCountryEnAllId;

  /**
   * Arguments arrive in the same order as the lookups in bind, two layouts followed by four text
   * views.
   */
  private RecyclerItemCompanyEnArBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearItemNameCountryAllId,
      @NonNull LinearLayout linearLinkCompanyAllId, @NonNull TextView textItemCompanyArAllId,
      @NonNull TextView textItemCompanyEnAllId, @NonNull TextView textItemCountryArAllId,
      @NonNull TextView textItemCountryEnAllId) {
    this.rootView = rootView;
    this.linearItemNameCountryAllId = linearItemNameCountryAllId;
    this.linearLinkCompanyAllId = linearLinkCompanyAllId;
    this.textItemCompanyArAllId = textItemCompanyArAllId;
    this.textItemCompanyEnAllId = textItemCompanyEnAllId;
    this.textItemCountryArAllId = textItemCountryArAllId;
    this.textItemCountryEnAllId = textItemCountryEnAllId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). Without a parent, the row's XML layout
   * parameters are not resolved against a container.
   */
  @NonNull
  public static RecyclerItemCompanyEnArBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemCompanyEnArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated row itself is returned. The parent only
    // supplies layout parameters unless attachToParent adds the row explicitly below.
    View root = inflater.inflate(R.layout.recycler_item_company_en_ar, parent, false);
    // true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws even after the row has been attached to parent.
    return bind(root);
  }

  @NonNull
  public static RecyclerItemCompanyEnArBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // The lookups stop at the first failure. If both Arabic text views were missing, only
    // textItemCompanyArAllId would be reported, because it is checked first.
    missingId: {
      id = R.id.linearItemNameCountryAllId;
      LinearLayout linearItemNameCountryAllId = ViewBindings.findChildViewById(rootView, id);
      if (linearItemNameCountryAllId == null) {
        break missingId;
      }

      id = R.id.linearLinkCompanyAllId;
      LinearLayout linearLinkCompanyAllId = ViewBindings.findChildViewById(rootView, id);
      if (linearLinkCompanyAllId == null) {
        break missingId;
      }

      id = R.id.textItemCompanyArAllId;
      TextView textItemCompanyArAllId = ViewBindings.findChildViewById(rootView, id);
      if (textItemCompanyArAllId == null) {
        break missingId;
      }

      id = R.id.textItemCompanyEnAllId;
      TextView textItemCompanyEnAllId = ViewBindings.findChildViewById(rootView, id);
      if (textItemCompanyEnAllId == null) {
        break missingId;
      }

      id = R.id.textItemCountryArAllId;
      TextView textItemCountryArAllId = ViewBindings.findChildViewById(rootView, id);
      if (textItemCountryArAllId == null) {
        break missingId;
      }

      id = R.id.textItemCountryEnAllId;
      TextView textItemCountryEnAllId = ViewBindings.findChildViewById(rootView, id);
      if (textItemCountryEnAllId == null) {
        break missingId;
      }

      return new RecyclerItemCompanyEnArBinding((LinearLayout) rootView,
          linearItemNameCountryAllId, linearLinkCompanyAllId, textItemCompanyArAllId,
          textItemCompanyEnAllId, textItemCountryArAllId, textItemCountryEnAllId);
    }
    // getResourceName gives a package:type/entry string, for example one ending in
    // id/textItemCountryEnAllId when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
