/*
 * Binds the price_widget layout. Each inflate variant inflates the layout and hands the root to
 * bind. bind looks up the logo image and the price and title text views by id, then stores them
 * with the root in final fields. Callers then reach those children through the fields instead of
 * searching the view tree again. Because both inflate variants end in bind, a layout that lacks
 * any of the three ids fails the same way however the binding is made.
 */
package com.syrezo.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrezo.com.R;

public final class PriceWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appWidgetLogo;

  @NonNull
  public final TextView appWidgetPrice;

  @NonNull
  public final TextView appWidgetTitle;

  private PriceWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appWidgetLogo,
      @NonNull TextView appWidgetPrice, @NonNull TextView appWidgetTitle) {
    this.rootView = rootView;
    this.appWidgetLogo = appWidgetLogo;
    this.appWidgetPrice = appWidgetPrice;
    this.appWidgetTitle = appWidgetTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.price_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceWidgetBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set for the error below.
    int id;
    // Lookups run in the order logo, price, title, and only the first absent view is reported:
    // with no price view, id still holds app_widget_price when the block is left.
    missingId: {
      id = R.id.app_widget_logo;
      ImageView appWidgetLogo = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetLogo == null) {
        break missingId;
      }

      id = R.id.app_widget_price;
      TextView appWidgetPrice = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetPrice == null) {
        break missingId;
      }

      id = R.id.app_widget_title;
      TextView appWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetTitle == null) {
        break missingId;
      }

      return new PriceWidgetBinding((RelativeLayout) rootView, appWidgetLogo, appWidgetPrice,
          appWidgetTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
