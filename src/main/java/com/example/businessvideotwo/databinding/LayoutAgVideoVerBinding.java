/*
 * Inflates the layout_ag_video_ver layout and holds typed references to its RelativeLayout root
 * and 44 of its child views. Both inflate overloads lead into bind. bind looks up each id with
 * findViewById in a fixed order and calls the private constructor only once every lookup has
 * succeeded. The first id that cannot be found stops the lookup and becomes a NullPointerException
 * naming that resource, so no instance ever exists with a missing view. The object holds nothing
 * but these final references, and getRoot hands back the root so the caller can show it or add it
 * to a parent.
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

public final class LayoutAgVideoVerBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to RelativeLayout, so binding a
   * layout with any other root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once in the constructor. Only bind calls the
   * constructor, and only after all lookups have succeeded, so callers can use these fields
   * without null checks.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ImageView batteryLevel;

  @NonNull
  public final LinearLayout batteryTimeLayout;

  @NonNull
  public final ProgressBar bottomProgress;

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
   * Typed as RoundImageView from the common_base library, so the view under id img must be that
   * class or a subclass of it.
   */
  @NonNull
  public final RoundImageView img;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout line6;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final CheckBox lock;

  @NonNull
  public final ImageView nextBottom;

  @NonNull
  public final TextView nextSet;

  /**
   * playAndPauseView and playerNewLoading use the project's own view classes. bind requires the
   * ids playAndPauseView and player_newLoading to hold views of exactly those types or their
   * subclasses.
   */
  @NonNull
  public final PlayAndPauseView playAndPauseView;

  @NonNull
  public final LoadingView playerNewLoading;

  @NonNull
  public final TextView playerNotNetWorkContent;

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

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView timeSplit;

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

  /**
   * Private, so instances come only from bind. It takes the root plus 44 views in a fixed order,
   * and the call in bind must match that order argument for argument.
   */
  private LayoutAgVideoVerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ImageView batteryLevel,
      @NonNull LinearLayout batteryTimeLayout, @NonNull ProgressBar bottomProgress,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView clarity, @NonNull TextView contentZx,
      @NonNull TextView current, @NonNull ImageView fastForward, @NonNull ImageView fullscreen,
      @NonNull RoundImageView img, @NonNull RelativeLayout layoutBottom,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout line6, @NonNull ProgressBar loading,
      @NonNull CheckBox lock, @NonNull ImageView nextBottom, @NonNull TextView nextSet,
      @NonNull PlayAndPauseView playAndPauseView, @NonNull LoadingView playerNewLoading,
      @NonNull TextView playerNotNetWorkContent,
      @NonNull ConstraintLayout playerNotNetWorkLayout,
      @NonNull TextView playerNotNetWorkRetry, @NonNull ImageView poster,
      @NonNull ImageView quickRetreat, @NonNull TextView replayText, @NonNull TextView retryBtn,
      @NonNull LinearLayout retryLayout, @NonNull ImageView screen, @NonNull ImageView srcShare,
      @NonNull ImageView start, @NonNull ImageView startBottom, @NonNull LinearLayout startLayout,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView timeSplit, @NonNull TextView title,
      @NonNull TextView title1, @NonNull TextView total, @NonNull TextView tvSelectParts,
      @NonNull TextView tvSpeed, @NonNull RelativeLayout videoControlLayout,
      @NonNull TextView videoCurrentTime, @NonNull TextView zx) {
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
    this.timeSplit = timeSplit;
    this.title = title;
    this.title1 = title1;
    this.total = total;
    this.tvSelectParts = tvSelectParts;
    this.tvSpeed = tvSpeed;
    this.videoControlLayout = videoControlLayout;
    this.videoCurrentTime = videoCurrentTime;
    this.zx = zx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind. Declaring RelativeLayout instead of View lets
    // callers use RelativeLayout methods on it without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutAgVideoVerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. Without a parent the inflater cannot turn the
    // root's layout_ attributes into layout params, so the caller has to supply params when it
    // adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgVideoVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so inflate returns the layout's
    // own root rather than the parent. When a parent is given, it is used only to build layout
    // params for that root.
    View root = inflater.inflate(R.layout.layout_ag_video_ver, parent, false);
    // Adding the view here gives the same tree as letting the inflater attach it. parent must be
    // non-null whenever attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does every id check, so inflating a layout and binding an already inflated view fail
    // the same way when a view is absent.
    return bind(root);
  }

  @NonNull
  public static LayoutAgVideoVerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets a failed lookup jump past the return to the throw below, with id
    // still holding the failing resource. Lookups run in the order listed, so only the first
    // missing view is reported: if both back_tiny and zx are absent, the message names back_tiny.
    missingId: {
      id = R.id.back;
      // findViewById searches rootView and its descendants and returns null when nothing matches.
      // The result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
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
      RelativeLayout layoutBottom = rootView.findViewById(id);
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
      // This id is written in camel case and player_newLoading below mixes styles. The field names
      // come out as playAndPauseView and playerNewLoading, so search the layout by id rather than
      // by field name.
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

      id = R.id.time_split;
      TextView timeSplit = rootView.findViewById(id);
      if (timeSplit == null) {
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

      id = R.id.zx;
      TextView zx = rootView.findViewById(id);
      if (zx == null) {
        break missingId;
      }

      // Reached only when all 44 lookups succeed. The cast requires the given view to be a
      // RelativeLayout. Arguments are matched by position and many of them are TextView, so
      // swapping two of them still compiles but puts views in the wrong fields.
      return new LayoutAgVideoVerBinding((RelativeLayout) rootView, back, backTiny, batteryLevel,
          batteryTimeLayout, bottomProgress, bottomSeekProgress, clarity, contentZx, current,
          fastForward, fullscreen, img, layoutBottom, layoutTop, line6, loading, lock, nextBottom,
          nextSet, playAndPauseView, playerNewLoading, playerNotNetWorkContent,
          playerNotNetWorkLayout, playerNotNetWorkRetry, poster, quickRetreat, replayText, retryBtn,
          retryLayout, screen, srcShare, start, startBottom, startLayout, surfaceContainer,
          timeSplit, title, title1, total, tvSelectParts, tvSpeed, videoControlLayout,
          videoCurrentTime, zx);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message shows the
    // layout id that was absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat on a non-null literal, and the exception reaches the caller
    // of bind or inflate unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
