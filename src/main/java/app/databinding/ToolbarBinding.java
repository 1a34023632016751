/*
 * Exposes the toolbar's views under several alias fields, all set once in the constructor. The
 * icon and the title each have two names, and the chapter view has four. Only menuButton is found
 * by searching the root. The settings button, center and divider are passed to the parent and get
 * no alias.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.selrilix.chinese.words.R;

/**
 * layout_tool_bar as the screens see it: the names each screen uses for the toolbar's views.
 */
public abstract class ToolbarBinding extends LayoutToolBarBinding {
  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView listButton;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final ImageView homeButton;

  @NonNull
  public final ImageView backButton;

  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView settingsButton, LinearLayout center, ImageView chapter, View divider,
      ImageView icon, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount, settingsButton, center, chapter, divider, icon, title, toolbar);
    this.titleIcon = icon;
    this.iconView = icon;
    this.titleText = title;
    this.titleView = title;
    this.listButton = chapter;
    this.actionButton = chapter;
    // This assignment must come before helpButton, which copies this field, just as homeButton
    // must come before backButton. Swapping either pair would read a blank final field and fail to
    // compile.
    this.menuButton = _root.findViewById(R.id.button_menu);
    this.helpButton = menuButton;
    this.homeButton = chapter;
    this.backButton = homeButton;
  }
}
