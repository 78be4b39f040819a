/*
 * Plays a full-screen sequence of stories in an InstaStoriesProgressView. The stories come from
 * the static storyList or, when that is empty, from the serializable "listMedia" intent extra.
 * onCreate wires the view and this listener, then handleIntent picks the source. One of two
 * builders turns the items into Story objects and, when the network is up, inserts SpacerStory
 * entries whose indexes are handed to the view for preloading. Playback then starts at the
 * intent's "position", and the lifecycle callbacks pause, resume and release the view.
 */
package com.renritor.instavideo.photosaver.main;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.base.BaseActivity;

import io.data.instagram.model.BaseGraphItem;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.priverex.stories.InstaStoriesProgressView;

import unnamed.Analytics;
import unnamed.DownloadItem;
import unnamed.FileUtils;
import unnamed.Logger;
import unnamed.NetworkUtils;
import unnamed.SpacerStory;
import unnamed.Story;
import unnamed.StoryItem;

public class StoriesActivity extends BaseActivity implements InstaStoriesProgressView.StoriesListener {

  public InstaStoriesProgressView storiesView;
  /**
   * Filled by other code before launch and shared across instances. It takes precedence over the
   * intent's media list and is cleared in onDestroy, so a later launch without it falls back to
   * the extras.
   */
  public static List<BaseGraphItem> storyList;
  public int position;
  /**
   * When set, the builders resume the view instead of starting from position, then clear the flag.
   */
  public boolean resumed;
  /**
   * Number of stories before the first spacer; each later gap is one story longer.
   */
  public final int preloadInterval = 2;

  /**
   * The four listener callbacks only log; playback itself is driven by the view.
   */
  @Override
  public void onStoryResume() {
    Logger.d("onStoryResume: ");
  }

  @Override
  public void onNextStory() {
    Logger.d("onNextStory ");
  }

  @Override
  public void onPreviousStory() {
    Logger.d("onPreviousStory: ");
  }

  @Override
  public void onStoryPause() {
    Logger.d("onStoryPause: ");
  }

  @Nullable
  @Override
  public Toolbar getToolbar() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_stories;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Analytics.getInstance().logEvent("OPEN_STORY");
    storiesView = findViewById(R.id.view_story);
    storiesView.setReloadStoryState(InstaStoriesProgressView.ReloadState.NOT_PRELOADED_STORY);
    storiesView.setStoriesListener(this);
    // Must run after storiesView is bound, since both builders call into it.
    handleIntent();
  }

  /**
   * Gives every graph item the same duration of 5000, in the same unit as the millisecond
   * durations in loadMedia. An item whose StoryItem constructor throws is skipped, so later items
   * shift down one index against storyList and position.
   */
  public final void setupStoryViews() {
    List<Story> storyListView = new LinkedList<>();
    // With no shared list, nothing is built and the view is left untouched.
    if (storyList != null && storyList.size() > 0) {
      for (int i = 0; i < storyList.size(); i++) {
        try {
          BaseGraphItem item = storyList.get(i);
          storyListView.add(new StoryItem(this, 5000, item));
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
      if (NetworkUtils.isNetworkAvailable(this)) {
        List<Integer> listPreloadPosition = new LinkedList<>();
        //set preload specify story
        int size = storyListView.size();
        // If every item failed, this returns before anything is handed to the view.
        if (size <= 0) {
          return;
        }
        int interval = preloadInterval;
        int step = 0;
        // With exactly two stories from the start position, one spacer is appended at the end and
        // no preload indexes are recorded.
        if ((size - position) == 2) {
          storyListView.add(new SpacerStory(this, 5000));
        } else {
          // Example with position 0 and 7 stories: step goes 1, 2 over indexes 0 and 1, and a
          // spacer goes in at 2 (interval 3, size 8). Step then goes 1, 2, 3 over indexes 3 to 5,
          // and a spacer goes in at 6 (interval 4, size 9). Step counts over 7 and 8, so preload
          // holds [2, 6]. Re-reading size keeps the loop covering the shifted tail.
          for (int i = position; i < size; i++) {
            if (step == interval) {
              //Reset after adding a spacer story
              step = 0;
              //mark the spacer position for preloading
              listPreloadPosition.add(i);
              storyListView.add(i, new SpacerStory(this, 5000));
              //the gap before the next spacer grows by one each time
              interval++;
              size = storyListView.size();
            } else {
              step++;
            }
          }
        }
        // The indexes refer to the final list, counting earlier spacers.
        storiesView.setPreloadSpecifyStory(listPreloadPosition);
      }
      storiesView.setStoriesViews(storyListView);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      if (resumed) {
        storiesView.resumeStories();
        resumed = false;
      } else {
        // The view is made visible only on a fresh start, not on resume.
        storiesView.setVisibility(View.VISIBLE);
        storiesView.startFromStory(position);
      }
    }
  }

  public final void handleIntent() {
    Intent intent = getIntent();
    if (intent == null) {
      return;
    }
    // Defaults to the first story when the extra is absent.
    position = intent.getIntExtra("position", 0);
    if (storyList != null && storyList.size() > 0) {
      setupStoryViews();
    } else {
      // If the extra is missing this is null, and loadMedia then shows nothing.
      List<DownloadItem> listMedia = (List<DownloadItem>) intent.getSerializableExtra("listMedia");
      loadMedia(listMedia);
    }
  }

  /**
   * Follows the same flow as setupStoryViews but builds from saved media files with per-item
   * durations. Unlike it, an empty story list still reaches the spacer step and setStoriesViews.
   */
  public final void loadMedia(List<DownloadItem> listMedia) {
    List<Story> listStoryItem = new LinkedList<>();
    if (listMedia != null && listMedia.size() > 0) {
      //Story duration: 3s by default, video length capped at 30s
      for (int i = 0; i < listMedia.size(); i++) {
        // only the first 10 media from the start position are loaded, with those before it
        if (i < position + 10) {
          try {
            DownloadItem mediaItem = listMedia.get(i);
            // Kept as is when the file does not exist.
            int duration = 3000;
            if (FileUtils.exists(mediaItem.getFileName())) {
              String fileRoot = FileUtils.getDownloadDir();
              File file = new File(fileRoot, mediaItem.getFileName());
              MediaMetadataRetriever retriever = new MediaMetadataRetriever();
              String durationStr;
              try {
                retriever.setDataSource(this, Uri.fromFile(file));
                durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
              } finally {
                retriever.release();
              }
              // A photo has no duration and keeps the default; a non-numeric one throws here and
              // the catch skips this item.
              long durationLong = durationStr == null ? duration : Long.parseLong(durationStr);
              // Example: 45000 becomes 30000, while 12000 stays 12000.
              if (durationLong > 30000) {
                duration = 30000;
              } else {
                duration = (int) durationLong;
              }
            }
            listStoryItem.add(new StoryItem(this, duration, mediaItem.getFileName()));
          } catch (Exception ex) {
            ex.printStackTrace();
          }
        }
      }
      if (NetworkUtils.isNetworkAvailable(this)) {
        List<Integer> listPreloadPosition = new LinkedList<>();
        //set preload specify story
        int size = listStoryItem.size();
        int interval = preloadInterval;
        int step = 0;
        // Same spacer rules and worked example as in setupStoryViews.
        if ((size - position) == 2) {
          listStoryItem.add(new SpacerStory(this, 5000));
        } else {
          for (int i = position; i < size; i++) {
            if (step == interval) {
              //Reset after adding a spacer story
              step = 0;
              //mark the spacer position for preloading
              listPreloadPosition.add(i);
              listStoryItem.add(i, new SpacerStory(this, 5000));
              //the gap before the next spacer grows by one each time
              interval++;
              size = listStoryItem.size();
            } else {
              step++;
            }
          }
        }
        storiesView.setPreloadSpecifyStory(listPreloadPosition);
      }
      storiesView.setStoriesViews(listStoryItem);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      if (resumed) {
        storiesView.resumeStories();
        resumed = false;
      } else {
        storiesView.setVisibility(View.VISIBLE);
        storiesView.startFromStory(position);
      }
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.empty_animation, R.anim.scale_down);
  }


  /**
   * Runs after the last story. It clears the fullscreen flag set by the builders, then finishes
   * with the same scale-down transition as back.
   */
  @Override
  public void onComplete() {
    Logger.d("onComplete: ");
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    finish();
    overridePendingTransition(R.anim.empty_animation, R.anim.scale_down);
  }

  @Override
  public void onDestroy() {
    // Clearing the shared list keeps the next launch from reusing this one's items.
    storyList = null;
    storiesView.release();
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Paired with onRestart, which runs only after the activity was stopped, so a pause alone is
    // not followed by a resume here.
    storiesView.pauseStories();
    resumed = true;
  }

  @Override
  public void onRestart() {
    super.onRestart();
    storiesView.resumeStories();
  }
}
