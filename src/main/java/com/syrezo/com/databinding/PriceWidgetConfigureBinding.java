/*
 * Binds the price_widget_configure layout, keeping a button, a list view and a text view beside
 * the root so callers use them without searching the view tree. Both inflate variants inflate the
 * layout without attaching it, optionally add it to the parent, then pass it to bind. bind
 * resolves every child by id and fails on the first one it cannot find.
 */
package com.syrezo.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrezo.com.R;

public final class PriceWidgetConfigureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final ListView arzList;

  @NonNull
  public final TextView lbl;

  private PriceWidgetConfigureBinding(@NonNull RelativeLayout rootView, @NonNull Button addButton,
      @NonNull ListView arzList, @NonNull TextView lbl) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.arzList = arzList;
    this.lbl = lbl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.price_widget_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceWidgetConfigureBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set for the error below.
    int id;
    // Each lookup sets id before searching, so breaking out leaves the id of the missing view; if
    // add_button and lbl are both absent, only add_button is reported.
    missingId: {
      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.arz_list;
      ListView arzList = ViewBindings.findChildViewById(rootView, id);
      if (arzList == null) {
        break missingId;
      }

      id = R.id.lbl;
      TextView lbl = ViewBindings.findChildViewById(rootView, id);
      if (lbl == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another view type throws
      // ClassCastException here even when all three children exist.
      return new PriceWidgetConfigureBinding((RelativeLayout) rootView, addButton, arzList, lbl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
