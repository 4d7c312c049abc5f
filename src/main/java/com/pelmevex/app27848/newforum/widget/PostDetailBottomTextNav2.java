/*
 * The composer's bottom bar, inflated through view binding, which edits a shared
 * PublishForumPageData in place. setDataAndListener supplies the activity, data, config and page
 * parameters and must come first, because most handlers return early while mData or mActivity is
 * null. bindWithEditor supplies the RichEditor that media and emoji go into. Each picker callback
 * writes its result into mData, then redraws through updateUi or the label. When the host is
 * NewForumPublish2Activity, it also saves a draft. The vote button shows only while items_data
 * holds at most one entry.
 */
package com.pelmevex.app27848.newforum.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app27848.activity.Pai.PaiPublishChoosePoiActivity;
import com.pelmevex.app27848.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app27848.databinding.PostBottomTextNav2Binding;
import com.pelmevex.app27848.newforum.activity.AddVotingActivity;
import com.pelmevex.app27848.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app27848.newforum.entity.ForumPublishPageParmer;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.photo.FileEntity;

import lib.base.core.photo.select.PictureSelector;

/**
 * The composer's bottom bar: topic and place rows, pictures, video, emoji, vote, attachment, anonymous publishing.
 */
public class PostDetailBottomTextNav2 extends RelativeLayout {

    public interface VoteChangeListener {
        void change(PublishForumPageData publishForumPageData);
    }

    private final PostBottomTextNav2Binding binding;
    public LinearLayout ll_daohang;
    private Activity mActivity;
    private PublishForumPageData mData;
    private PublishInitConfig mConfig;
    private ForumPublishPageParmer mPageParmer;
    private RichEditor mEditor;
    private VoteChangeListener voteChangeListener;

    public PostDetailBottomTextNav2(Context context) {
        this(context, null);
    }

    public PostDetailBottomTextNav2(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PostBottomTextNav2Binding.inflate(LayoutInflater.from(context), this, true);
        ll_daohang = binding.llDaohang;
        // The picture and video buttons share one picker flow. The flag decides both the picker's
        // mode and how each result is inserted.
        binding.ivChoosePic.setOnClickListener(v -> choosePictures(false));
        binding.ivChooseVideo.setOnClickListener(v -> choosePictures(true));
        // This button only toggles the panel. Picks arrive through setOnEmojiListener and are
        // dropped while no editor is bound.
        binding.ivBiaoqing.setOnClickListener(v -> binding.expressionView.setVisibility(
                binding.expressionView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        binding.expressionView.setOnEmojiListener(emoji -> {
            if (mEditor != null) mEditor.insertEmoji(emoji);
        });
        binding.ivFont.setOnClickListener(v -> addVote());
        binding.ivMore.setOnClickListener(v -> chooseAttachment());
        binding.ivNiming.setOnClickListener(v -> switchAnonymous());
        // Tapping the overlay hides it.
        binding.rlZheZao.setOnClickListener(v -> showZheZao(false));
        binding.rlChooseTopic.setOnClickListener(v -> chooseTopic());
        binding.rlChooseAddress.setOnClickListener(v -> choosePlace());
    }

    private void saveDraft() {
        // Saving a draft needs the concrete activity type; with any other host, changes stay only
        // in mData.
        if (mActivity instanceof NewForumPublish2Activity) {
            ((NewForumPublish2Activity) mActivity).updateOrInsertMyDraft();
        }
    }

    public void setDataAndListener(Activity activity, PublishForumPageData data, PublishInitConfig config, ForumPublishPageParmer pageParmer) {
        mActivity = activity;
        mData = data;
        mConfig = config;
        mPageParmer = pageParmer;
        updateUi();
    }

    /** A board's special topic (ext) is shown as the chosen topic. */
    public void dealWithSpecialTopic(Activity activity, PublishForumPageData data, PublishInitConfig config, ForumPublishPageParmer pageParmer) {
        // Only a non-empty ext replaces the topic label; otherwise the label keeps whatever it
        // showed before.
        if (data != null && data.ext != null && !data.ext.isEmpty()) {
            binding.tvChooseTopic.setText(data.ext);
        }
    }

    public void bindWithEditor(RichEditor editor) {
        mEditor = editor;
    }

    public void setVoteChangeListener(VoteChangeListener listener) {
        voteChangeListener = listener;
    }

    public void updateUi() {
        if (mData == null) return;
        // A show_range of "3" marks anonymous publishing. Any other value, null included, shows
        // the regular label unselected.
        boolean anonymous = "3".equals(mData.show_range);
        binding.ivNiming.setText(anonymous ? "匿名中" : "匿名");
        binding.ivNiming.setSelected(anonymous);
        // The vote button hides once items_data holds two or more entries, which is the same
        // condition addVote refuses on.
        boolean hasVote = mData.items_data.size() > 1;
        binding.ivFont.setVisibility(hasVote ? View.GONE : View.VISIBLE);
        // editing a post or one opened by publish id keeps its visibility
        boolean canSwitch = mPageParmer == null || mPageParmer.forumPublishEnterFrom != 3 && mPageParmer.forumPublishEnterFrom != 7;
        binding.ivNiming.setVisibility(canSwitch ? View.VISIBLE : View.GONE);
        // A null or empty address shows the placeholder label instead.
        binding.tvChooseAddress.setText(mData.address == null || mData.address.isEmpty() ? "所在位置" : mData.address);
    }

    public void hideExpressionView() {
        binding.expressionView.setVisibility(View.GONE);
    }

    public void keyBoardShow() {
        binding.ivHideKeyboard.setVisibility(View.VISIBLE);
    }

    public void keyBoardHidden() {
        binding.ivHideKeyboard.setVisibility(View.GONE);
        // Hiding the keyboard also hides the overlay.
        showZheZao(false);
    }

    public void showZheZao(boolean show) {
        binding.rlZheZao.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void choosePictures(final boolean video) {
        if (mData == null) return;
        // The cap counts files already picked: with 4 in uploadFiles, the picker allows 5 more.
        // setUpload(false) is passed, and each file is handed to the activity's
        // backgroundPublishTask below instead.
        PictureSelector.getInstance().setPosition(Position.FORUM).setUpload(false).setVideo(video).setMaxCount(9 - mData.uploadFiles.size()).setCallback(selectFiles -> {
            for (FileEntity fileEntity : selectFiles) {
                FileResponse response = new FileResponse();
                response.w = fileEntity.getWidth();
                response.h = fileEntity.getHeight();
                // The JSON for the editor carries the file's width and height, an empty host and
                // the local path as name.
                response.host = "";
                response.name = fileEntity.getPath();
                if (mEditor != null) {
                    if (video) {
                        response.poster = fileEntity.getCoverImage();
                        // A video is inserted as one JSON object with its cover as the poster.
                        // Each image is inserted as a one-element JSON array, so every picked file
                        // is a separate insert.
                        mEditor.insertVideo(JSON.toJSONString(response));
                    } else {
                        JSONArray array = new JSONArray();
                        array.add(response);
                        mEditor.insertAllImages(array.toJSONString());
                    }
                }
                // Files are recorded even when no editor is bound, so they still count against the
                // cap of 9 on the next pick.
                mData.uploadFiles.add(fileEntity);
                if (mActivity instanceof NewForumPublish2Activity) {
                    ((NewForumPublish2Activity) mActivity).backgroundPublishTask.addEveryUploadFileTask(fileEntity);
                }
            }
            // The draft is saved once per picker result, after all of its files have been handled.
            saveDraft();
        });
    }

    private void chooseTopic() {
        if (mData == null) return;
        Pai_Publish_ChooseTopicActivity.navToActivity(getContext(), topic -> {
            // The topic is stored wrapped in '#', so a title "Cats" becomes "#Cats#".
            mData.ext = "#" + topic.getTitle() + "#";
            binding.tvChooseTopic.setText(mData.ext);
            saveDraft();
        });
    }

    private void choosePlace() {
        if (mData == null) return;
        PaiPublishChoosePoiActivity.startWithCallBack(getContext(), mData.latitude, mData.longitude, place -> {
            // the picker's placeholder name means no place
            mData.address = "显示位置".equals(place.poi_name) ? "" : place.poi_name;
            // Coordinates are copied even when the name was cleared above. The longitude comes
            // from the place's lontitude field.
            mData.latitude = place.latitude;
            mData.longitude = place.lontitude;
            updateUi();
            saveDraft();
        });
    }

    private void addVote() {
        // This is the same two-entry rule that updateUi uses. A blank type 3 entity is passed to
        // the vote screen as its starting data.
        if (mData == null || mData.items_data.size() > 1) return;
        ForumItemEntity vote = new ForumItemEntity();
        vote.setType(3);
        AddVotingActivity.Instance.navToActivity(getContext(), false, false, vote, forumItemEntity -> {
            // A null result adds nothing, redraws nothing and saves no draft.
            if (forumItemEntity == null) return;
            mData.items_data.add(forumItemEntity);
            updateUi();
            if (voteChangeListener != null) voteChangeListener.change(mData);
            saveDraft();
        });
    }

    private void chooseAttachment() {
        if (mActivity == null) return;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The picked file arrives at the host activity's onActivityResult with request code 1111;
        // nothing in this class reads it.
        mActivity.startActivityForResult(intent, 1111);
    }

    private void switchAnonymous() {
        if (mData == null) return;
        // This toggles between "3" and "0". Any other value, null included, becomes "3".
        mData.show_range = "3".equals(mData.show_range) ? "0" : "3";
        updateUi();
        // The host's own UI is redrawn too. Unlike the picker callbacks, this toggle saves no
        // draft.
        if (mActivity instanceof NewForumPublish2Activity) {
            ((NewForumPublish2Activity) mActivity).updataUi();
        }
    }
}
