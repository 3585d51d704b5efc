/*
 * Binds the views of the R.layout.layout_ag_video layout to typed final fields, so callers reach
 * each control without their own findViewById calls. Both inflate overloads inflate that layout
 * and pass its root to bind. bind looks up every expected id under that root and builds the
 * instance through the private constructor. A binding therefore exists only when every listed view
 * was found, so each public field is non-null for the object's whole life. Callers read views
 * through the fields and the root through getRoot; no other state is kept.
 */
package com.example.businessvideotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.AGVideo.view.LoadingView;
import com.example.businessvideotwo.AGVideo.view.PlayAndPauseView;
import com.example.businessvideotwo.R;
import com.dralero.common_base.view.custom.image.RoundImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the fields are final
 * and set once, so a binding always points at the one view tree it was built from.
 */
public final class LayoutAgVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the inflated root to RelativeLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ImageView batteryLevel;

  @NonNull
  public final LinearLayout batteryTimeLayout;

  /**
   * Bound to R.id.bottom_progress as a plain ProgressBar, which only displays progress; compare
   * bottomSeekProgress.
   */
  @NonNull
  public final ProgressBar bottomProgress;

  /**
   * Bound to R.id.bottom_seek_progress as a SeekBar, which, unlike bottomProgress, also accepts
   * user drags and reports them through a change listener.
   */
  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView clarity;

  @NonNull
  public final TextView contentZx;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fastForward;

  @NonNull
  public final ImageView fullscreen;

  /**
   * Typed as RoundImageView from the shared base library, so the layout must declare that exact
   * class for R.id.img or later use of the field can fail with a ClassCastException.
   */
  @NonNull
  public final RoundImageView img;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout line6;

  @NonNull
  public final ProgressBar loading;

  /**
   * A CheckBox rather than an ImageView, so it carries checked state that callers can read or
   * toggle.
   */
  @NonNull
  public final CheckBox lock;

  @NonNull
  public final ImageView nextBottom;

  @NonNull
  public final TextView nextSet;

  /**
   * Bound to R.id.playAndPauseView; unlike most fields, the id is camelCase and matches the field
   * name directly.
   */
  @NonNull
  public final PlayAndPauseView playAndPauseView;

  /**
   * Bound to R.id.player_newLoading; the mixed-case id becomes playerNewLoading, so searches for
   * one spelling miss the other.
   */
  @NonNull
  public final LoadingView playerNewLoading;

  @NonNull
  public final TextView playerNotNetWorkContent;

  /**
   * A ConstraintLayout grouping the views under the player_notNetWork ids; hiding or showing it
   * affects its children together.
   */
  @NonNull
  public final ConstraintLayout playerNotNetWorkLayout;

  @NonNull
  public final TextView playerNotNetWorkRetry;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ImageView quickRetreat;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final ImageView screen;

  @NonNull
  public final ImageView srcShare;

  @NonNull
  public final ImageView start;

  @NonNull
  public final ImageView startBottom;

  @NonNull
  public final LinearLayout startLayout;

  /**
   * A FrameLayout into which callers can add a rendering view at runtime; the layout only supplies
   * the empty container.
   */
  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvSelectParts;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final RelativeLayout videoControlLayout;

  @NonNull
  public final TextView videoCurrentTime;

  @NonNull
  public final TextView zx;

  private LayoutAgVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ImageView batteryLevel,
      @NonNull LinearLayout batteryTimeLayout, @NonNull ProgressBar bottomProgress,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView clarity, @NonNull TextView contentZx,
      @NonNull TextView current, @NonNull ImageView fastForward, @NonNull ImageView fullscreen,
      @NonNull RoundImageView img, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout line6, @NonNull ProgressBar loading,
      @NonNull CheckBox lock, @NonNull ImageView nextBottom, @NonNull TextView nextSet,
      @NonNull PlayAndPauseView playAndPauseView, @NonNull LoadingView playerNewLoading,
      @NonNull TextView playerNotNetWorkContent,
      @NonNull ConstraintLayout playerNotNetWorkLayout, @NonNull TextView playerNotNetWorkRetry,
      @NonNull ImageView poster, @NonNull ImageView quickRetreat, @NonNull TextView replayText,
      @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout, @NonNull ImageView screen,
      @NonNull ImageView srcShare, @NonNull ImageView start, @NonNull ImageView startBottom,
      @NonNull LinearLayout startLayout, @NonNull FrameLayout surfaceContainer,
      @NonNull TextView title, @NonNull TextView title1, @NonNull TextView total,
      @NonNull TextView tvSelectParts, @NonNull TextView tvSpeed,
      @NonNull RelativeLayout videoControlLayout, @NonNull TextView videoCurrentTime,
      @NonNull TextView zx) {
    // Plain field assignment in parameter order; a new view needs a field, a parameter here, a
    // lookup in bind and an argument in bind's constructor call, or it stays unset.
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.batteryLevel = batteryLevel;
    this.batteryTimeLayout = batteryTimeLayout;
    this.bottomProgress = bottomProgress;
    this.bottomSeekProgress = bottomSeekProgress;
    this.clarity = clarity;
    this.contentZx = contentZx;
    this.current = current;
    this.fastForward = fastForward;
    this.fullscreen = fullscreen;
    this.img = img;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.line6 = line6;
    this.loading = loading;
    this.lock = lock;
    this.nextBottom = nextBottom;
    this.nextSet = nextSet;
    this.playAndPauseView = playAndPauseView;
    this.playerNewLoading = playerNewLoading;
    this.playerNotNetWorkContent = playerNotNetWorkContent;
    this.playerNotNetWorkLayout = playerNotNetWorkLayout;
    this.playerNotNetWorkRetry = playerNotNetWorkRetry;
    this.poster = poster;
    this.quickRetreat = quickRetreat;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.screen = screen;
    this.srcShare = srcShare;
    this.start = start;
    this.startBottom = startBottom;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.title1 = title1;
    this.total = total;
    this.tvSelectParts = tvSelectParts;
    this.tvSpeed = tvSpeed;
    this.videoControlLayout = videoControlLayout;
    this.videoCurrentTime = videoCurrentTime;
    this.zx = zx;
  }

  /**
   * Returns the same RelativeLayout passed to bind, not a copy or a new lookup, so callers can
   * hand it to setContentView or add it to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the root then gets no layout params from a parent
   * until it is added somewhere.
   */
  @NonNull
  public static LayoutAgVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutAgVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build matching layout params for the root, but always with
    // attachToRoot false. With true, inflate would return the parent instead of the layout root,
    // and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.layout_ag_video, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflating, keeps root as the layout's own top view while still
      // attaching it when asked.
      parent.addView(root);
    }
    // Inflation and lookup are split so a view inflated some other way can also be wrapped by
    // calling bind directly.
    return bind(root);
  }

  /**
   * Throws NullPointerException if any expected id is absent under rootView, and
   * ClassCastException if a found view or the root has a different class than its field expects.
   */
  @NonNull
  public static LayoutAgVideoBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its id.
    int id;
    // The labeled block gives a single exit for failure: each failed lookup breaks out past the
    // return, leaving id set to the id that failed.
    missingId: {
      // id is assigned before each lookup so that, when the next check breaks out, the error path
      // knows which view was missing without a separate variable per view.
      id = R.id.back;
      // findViewById searches rootView itself and all its descendants, so a view nested at any
      // depth in the layout is found.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = rootView.findViewById(id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.battery_level;
      ImageView batteryLevel = rootView.findViewById(id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = R.id.battery_time_layout;
      LinearLayout batteryTimeLayout = rootView.findViewById(id);
      if (batteryTimeLayout == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = rootView.findViewById(id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = rootView.findViewById(id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.clarity;
      TextView clarity = rootView.findViewById(id);
      if (clarity == null) {
        break missingId;
      }

      id = R.id.content_zx;
      TextView contentZx = rootView.findViewById(id);
      if (contentZx == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fast_forward;
      ImageView fastForward = rootView.findViewById(id);
      if (fastForward == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.img;
      RoundImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.line6;
      LinearLayout line6 = rootView.findViewById(id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss. If a layout lacked only
      // R.id.lock, the checks from back through loading pass, id becomes R.id.lock, the lookup
      // returns null, and the error path reports lock without checking any later view.
      id = R.id.lock;
      CheckBox lock = rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.next_bottom;
      ImageView nextBottom = rootView.findViewById(id);
      if (nextBottom == null) {
        break missingId;
      }

      id = R.id.next_set;
      TextView nextSet = rootView.findViewById(id);
      if (nextSet == null) {
        break missingId;
      }

      id = R.id.playAndPauseView;
      PlayAndPauseView playAndPauseView = rootView.findViewById(id);
      if (playAndPauseView == null) {
        break missingId;
      }

      id = R.id.player_newLoading;
      LoadingView playerNewLoading = rootView.findViewById(id);
      if (playerNewLoading == null) {
        break missingId;
      }

      id = R.id.player_notNetWork_content;
      TextView playerNotNetWorkContent = rootView.findViewById(id);
      if (playerNotNetWorkContent == null) {
        break missingId;
      }

      id = R.id.player_notNetWork_layout;
      ConstraintLayout playerNotNetWorkLayout = rootView.findViewById(id);
      if (playerNotNetWorkLayout == null) {
        break missingId;
      }

      id = R.id.player_notNetWork_retry;
      TextView playerNotNetWorkRetry = rootView.findViewById(id);
      if (playerNotNetWorkRetry == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.quick_retreat;
      ImageView quickRetreat = rootView.findViewById(id);
      if (quickRetreat == null) {
        break missingId;
      }

      id = R.id.replay_text;
      TextView replayText = rootView.findViewById(id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = rootView.findViewById(id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = rootView.findViewById(id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.screen;
      ImageView screen = rootView.findViewById(id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.src_share;
      ImageView srcShare = rootView.findViewById(id);
      if (srcShare == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_bottom;
      ImageView startBottom = rootView.findViewById(id);
      if (startBottom == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = rootView.findViewById(id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_select_parts;
      TextView tvSelectParts = rootView.findViewById(id);
      if (tvSelectParts == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.video_control_layout;
      RelativeLayout videoControlLayout = rootView.findViewById(id);
      if (videoControlLayout == null) {
        break missingId;
      }

      id = R.id.video_current_time;
      TextView videoCurrentTime = rootView.findViewById(id);
      if (videoCurrentTime == null) {
        break missingId;
      }

      // Last lookup; reaching the statement after it means every earlier check passed.
      id = R.id.zx;
      TextView zx = rootView.findViewById(id);
      if (zx == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only here, after all child lookups, so a
      // root of another type fails with ClassCastException rather than a missing-view report.
      return new LayoutAgVideoBinding((RelativeLayout) rootView, back, backTiny, batteryLevel,
          batteryTimeLayout, bottomProgress, bottomSeekProgress, clarity, contentZx, current,
          fastForward, fullscreen, img, layoutBottom, layoutTop, line6, loading, lock, nextBottom,
          nextSet, playAndPauseView, playerNewLoading, playerNotNetWorkContent,
          playerNotNetWorkLayout, playerNotNetWorkRetry, poster, quickRetreat, replayText, retryBtn,
          retryLayout, screen, srcShare, start, startBottom, startLayout, surfaceContainer, title,
          title1, total, tvSelectParts, tvSpeed, videoControlLayout, videoCurrentTime, zx);
    }
    // Reached only through a break, so id holds the failed lookup's id. getResourceName turns it
    // into the full package:type/entry form, for example a name ending in id/lock.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name rather than the raw integer, so the message can be
    // matched to the layout file without looking up the number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
