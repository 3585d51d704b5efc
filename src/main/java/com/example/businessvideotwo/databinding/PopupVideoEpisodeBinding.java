/*
 * Binds popup_video_episode, whose LinearLayout root holds one required RecyclerView. The root is
 * exposed twice: privately for getRoot and publicly as videoMain. inflate inflates detached,
 * attaches on request, and delegates to bind. bind needs only one lookup because the root requires
 * no search.
 */
package com.example.businessvideotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.R;

public final class PopupVideoEpisodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView videoEpisode;

  @NonNull
  public final LinearLayout videoMain;

  private PopupVideoEpisodeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView videoEpisode, @NonNull LinearLayout videoMain) {
    this.rootView = rootView;
    this.videoEpisode = videoEpisode;
    this.videoMain = videoMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root. Attaching happens afterwards
    // only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.popup_video_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVideoEpisodeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // With a single lookup, the only id this block can report is R.id.video_episode.
    missingId: {
      id = R.id.video_episode;
      RecyclerView videoEpisode = rootView.findViewById(id);
      if (videoEpisode == null) {
        break missingId;
      }

      // The root layout itself is the video_main view.
      LinearLayout videoMain = (LinearLayout) rootView;

      // The cast requires a LinearLayout root, and its result is passed for both rootView and
      // videoMain.
      return new PopupVideoEpisodeBinding((LinearLayout) rootView, videoEpisode, videoMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
