/*
 * Binds twenty views of a simulator screen layout. For each of attacker and defender there is a
 * card with an edit text and increase and decrease images. An extra-units card adds its own
 * controls and headers, and there are three action buttons and a list view. Unlike the other
 * bindings, inflation always attaches the layout into a required parent, and that parent becomes
 * the binding's root instead of a view from the layout itself. bind searches the given view for
 * each id in a fixed order and throws on the first one it cannot find, so an instance exists only
 * when every reference is non-null.
 */
package com.vanniktech.feature.riskbattlesimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.feature.riskbattlesimulator.R;
import com.vanniktech.ui.VanniktechRecyclerView;

import java.util.Objects;

public final class RiskBattleSimulatorViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because it holds whatever container was passed to bind or inflate, with
   * no cast applied.
   */
  @NonNull
  private final View rootView;

  /**
   * Fields are declared in name order, which matches both the constructor parameters and the order
   * of lookups in bind.
   */
  @NonNull
  public final Button attackEverything;

  @NonNull
  public final Button attackOnce;

  @NonNull
  public final CardView attackerCard;

  @NonNull
  public final ImageView attackerDecrease;

  @NonNull
  public final EditText attackerEditText;

  @NonNull
  public final ImageView attackerIncrease;

  @NonNull
  public final Button calculateChances;

  @NonNull
  public final CardView defenderCard;

  @NonNull
  public final ImageView defenderDecrease;

  @NonNull
  public final EditText defenderEditText;

  @NonNull
  public final ImageView defenderIncrease;

  @NonNull
  public final CardView extraUnitsCard;

  @NonNull
  public final LinearLayout extraUnitsContainer;

  @NonNull
  public final ImageView extraUnitsDecrease;

  @NonNull
  public final TextView extraUnitsHeader;

  @NonNull
  public final TextView extraUnitsHeaderNote;

  @NonNull
  public final ImageView extraUnitsIncrease;

  @NonNull
  public final TextView extraUnitsTextView;

  /**
   * findChildViewById is generic, so assigning its result to this field inserts a cast. A view of
   * another class under this id fails with ClassCastException, and the same holds for every typed
   * field here.
   */
  @NonNull
  public final VanniktechRecyclerView recyclerView;

  /**
   * Private so that only bind can create an instance, after all twenty lookups succeed.
   */
  private RiskBattleSimulatorViewBinding(@NonNull View rootView, @NonNull Button attackEverything,
      @NonNull Button attackOnce, @NonNull CardView attackerCard,
      @NonNull ImageView attackerDecrease, @NonNull EditText attackerEditText,
      @NonNull ImageView attackerIncrease, @NonNull Button calculateChances,
      @NonNull CardView defenderCard, @NonNull ImageView defenderDecrease,
      @NonNull EditText defenderEditText, @NonNull ImageView defenderIncrease,
      @NonNull CardView extraUnitsCard, @NonNull LinearLayout extraUnitsContainer,
      @NonNull ImageView extraUnitsDecrease, @NonNull TextView extraUnitsHeader,
      @NonNull TextView extraUnitsHeaderNote, @NonNull ImageView extraUnitsIncrease,
      @NonNull TextView extraUnitsTextView, @NonNull VanniktechRecyclerView recyclerView) {
    this.rootView = rootView;
    this.attackEverything = attackEverything;
    this.attackOnce = attackOnce;
    this.attackerCard = attackerCard;
    this.attackerDecrease = attackerDecrease;
    this.attackerEditText = attackerEditText;
    this.attackerIncrease = attackerIncrease;
    this.calculateChances = calculateChances;
    this.defenderCard = defenderCard;
    this.defenderDecrease = defenderDecrease;
    this.defenderEditText = defenderEditText;
    this.defenderIncrease = defenderIncrease;
    this.extraUnitsCard = extraUnitsCard;
    this.extraUnitsContainer = extraUnitsContainer;
    this.extraUnitsDecrease = extraUnitsDecrease;
    this.extraUnitsHeader = extraUnitsHeader;
    this.extraUnitsHeaderNote = extraUnitsHeaderNote;
    this.extraUnitsIncrease = extraUnitsIncrease;
    this.extraUnitsTextView = extraUnitsTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view passed to bind; when the binding came from inflate, that is the caller's
    // parent container.
    return rootView;
  }

  @NonNull
  public static RiskBattleSimulatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent" when no container is given,
    // since this inflate path needs one.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent because parent is non-null,
    // so no separate addView step follows.
    inflater.inflate(R.layout.risk_battle_simulator_view, parent);
    // bind receives parent, not the inflated view. getRoot later returns the container passed in,
    // and ids are searched beneath it.
    return bind(parent);
  }

  @NonNull
  public static RiskBattleSimulatorViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null the break leaves id naming
    // that view. For example, with no extraUnitsHeaderNote, every view checked before it was found
    // and the three after it are skipped.
    missingId: {
      id = R.id.attackEverything;
      Button attackEverything = ViewBindings.findChildViewById(rootView, id);
      if (attackEverything == null) {
        break missingId;
      }

      id = R.id.attackOnce;
      Button attackOnce = ViewBindings.findChildViewById(rootView, id);
      if (attackOnce == null) {
        break missingId;
      }

      id = R.id.attackerCard;
      CardView attackerCard = ViewBindings.findChildViewById(rootView, id);
      if (attackerCard == null) {
        break missingId;
      }

      id = R.id.attackerDecrease;
      ImageView attackerDecrease = ViewBindings.findChildViewById(rootView, id);
      if (attackerDecrease == null) {
        break missingId;
      }

      id = R.id.attackerEditText;
      EditText attackerEditText = ViewBindings.findChildViewById(rootView, id);
      if (attackerEditText == null) {
        break missingId;
      }

      id = R.id.attackerIncrease;
      ImageView attackerIncrease = ViewBindings.findChildViewById(rootView, id);
      if (attackerIncrease == null) {
        break missingId;
      }

      id = R.id.calculateChances;
      Button calculateChances = ViewBindings.findChildViewById(rootView, id);
      if (calculateChances == null) {
        break missingId;
      }

      id = R.id.defenderCard;
      CardView defenderCard = ViewBindings.findChildViewById(rootView, id);
      if (defenderCard == null) {
        break missingId;
      }

      id = R.id.defenderDecrease;
      ImageView defenderDecrease = ViewBindings.findChildViewById(rootView, id);
      if (defenderDecrease == null) {
        break missingId;
      }

      id = R.id.defenderEditText;
      EditText defenderEditText = ViewBindings.findChildViewById(rootView, id);
      if (defenderEditText == null) {
        break missingId;
      }

      id = R.id.defenderIncrease;
      ImageView defenderIncrease = ViewBindings.findChildViewById(rootView, id);
      if (defenderIncrease == null) {
        break missingId;
      }

      id = R.id.extraUnitsCard;
      CardView extraUnitsCard = ViewBindings.findChildViewById(rootView, id);
      if (extraUnitsCard == null) {
        break missingId;
      }

      id = R.id.extraUnitsContainer;
      LinearLayout extraUnitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraUnitsContainer == null) {
        break missingId;
      }

      id = R.id.extraUnitsDecrease;
      ImageView extraUnitsDecrease = ViewBindings.findChildViewById(rootView, id);
      if (extraUnitsDecrease == null) {
        break missingId;
      }

      id = R.id.extraUnitsHeader;
      TextView extraUnitsHeader = ViewBindings.findChildViewById(rootView, id);
      if (extraUnitsHeader == null) {
        break missingId;
      }

      id = R.id.extraUnitsHeaderNote;
      TextView extraUnitsHeaderNote = ViewBindings.findChildViewById(rootView, id);
      if (extraUnitsHeaderNote == null) {
        break missingId;
      }

      id = R.id.extraUnitsIncrease;
      ImageView extraUnitsIncrease = ViewBindings.findChildViewById(rootView, id);
      if (extraUnitsIncrease == null) {
        break missingId;
      }

      id = R.id.extraUnitsTextView;
      TextView extraUnitsTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraUnitsTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      VanniktechRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is passed on without a cast, so bind accepts any View as the root, but it still
      // needs all twenty ids to be found beneath it.
      return new RiskBattleSimulatorViewBinding(rootView, attackEverything, attackOnce, attackerCard,
          attackerDecrease, attackerEditText, attackerIncrease, calculateChances, defenderCard,
          defenderDecrease, defenderEditText, defenderIncrease, extraUnitsCard, extraUnitsContainer,
          extraUnitsDecrease, extraUnitsHeader, extraUnitsHeaderNote, extraUnitsIncrease,
          extraUnitsTextView, recyclerView);
    }
    // Reachable only via break. Turns the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
