/* Stand-in for the Pangolin content SDK's video listener (see AppConfig in this package). */
package lib.base.core.pangolin.video;

import java.util.List;
import java.util.Map;

public interface VideoListener {

    void onRequestStart(Map<String, Object> data);

    void onRequestFail(int code, String message, Map<String, Object> data);

    void onRequestSuccess(List<Map<String, Object>> data);

    void onItemClick(Map<String, Object> data);

    void onVideoPlay(Map<String, Object> data);

    void onVideoPause(Map<String, Object> data);

    void onVideoContinue(Map<String, Object> data);

    void onVideoOver(Map<String, Object> data);

    void onVideoCompletion(Map<String, Object> data);

    void onPlayProgress(int lastPlayTime, Map<String, Object> data);

    void onClickAvatar(Map<String, Object> data);

    void onClickAuthorName(Map<String, Object> data);

    void onClickComment(Map<String, Object> data);

    void onClickShare(Map<String, Object> data);

    void onClickLike(Map<String, Object> data);

    void onDislikeShow(boolean showDislike, Map<String, Object> data);

    void onFullscreenChange(boolean isFullscreen, Map<String, Object> data);

    void onScreenModeChange(boolean isFullscreen);

    void onRefreshFinish();

    void onFeedSelected(int feedId);

    void onClose();
}
