/*
 * Shows one user's dating-profile section: init builds the adapters and dialogs, then loadData
 * fetches MakeFriendsData for the "uid" argument and copies its join, friend, privacy, review and
 * VIP flags into fields. computeStatus turns those flags into maskStatus and tipsStatus, and those
 * two values decide which blocks appear (photo strip, declaration, voice clip, tags, detail rows)
 * and what a photo tap does. A photo tap either opens a viewer activity or shows a login,
 * complete-profile, review, privacy or paid-membership dialog. The voice clip plays through a
 * single MediaPlayer that is released on completion, pause or destroy, and a RefreshEvent from the
 * application bus clears the attachments and loads again.
 */
package com.pelmevex.app27848.fragment.person;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app27848.activity.My.PayForMakeFriendsActivity;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.activity.My.EditPersonInfoActivity;
import com.pelmevex.app27848.activity.My.adapter.PersonLevelAdapter;
import com.pelmevex.app27848.activity.photo.MakeFriendPhotoActivity;
import com.pelmevex.app27848.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app27848.base.BaseScrollFragment;
import com.pelmevex.app27848.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app27848.fragment.adapter.HorizontalPhotoAdapter;
import com.pelmevex.app27848.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app27848.wedgit.labelLayout.LabelLayout;
import com.qianfanyun.base.entity.AttachesEntity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.pelmevex.app27848.entity.my.UserTagEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.bean.config.Module;

import shared.app.main.adapter.friend.LikerAdapter;
import shared.app.main.api.PaiFriendApi;
import shared.app.main.dialog.TipDialog;
import common.app.core.event.RefreshEvent;
import shared.app.main.event.ReviewStatusEvent;
import shared.app.main.event.nearby.DistanceEvent;
import lib.app.home.scroll.ScrollHelper;
import shared.base.core.api.PrivacyDialog;
import lib.base.core.callback.HttpCallback;
import com.pelmevex.app27848.util.AppSettings;
import com.pelmevex.app27848.util.UserManager;
import common.kit.http.HttpClient;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.Logger;
import common.kit.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * getScrollableView and canScrollVertically both answer from svRoot, so any scroll coordination
 * driven through ScrollHelper.Listener sees the root ScrollView of this layout.
 */
public class DataListFragment extends BaseScrollFragment implements ScrollHelper.Listener {
    /**
     * Parallel to LABEL_COLORS and indexed with i % 4 in loadData, so both arrays must keep
     * exactly four entries; with six tags the indexes used are 0, 1, 2, 3, 0, 1.
     */
    private static final int[] LABEL_DRAWABLES = {R.drawable.label_selected_fffa9a9, R.drawable.label_selected_15bfff, R.drawable.label_selected_50d165, R.drawable.label_selected_ff961b};
    private static final int[] LABEL_COLORS = {R.color.color_ffa9a9, R.color.color_15bfff, R.color.color_50d165, R.color.color_ff961b};
    @BindView(R.id.btn_play_anim)
    public Button btn_play_anim;
    @BindView(R.id.div_jiaoyou)
    public View div_jiaoyou;
    @BindView(R.id.div_jiaoyou2)
    public View div_jiaoyou2;
    @BindView(R.id.div_jiaoyou_age)
    public View div_jiaoyou_age;
    @BindView(R.id.div_jiaoyou_info)
    public View div_jiaoyou_info;
    @BindView(R.id.div_yuyin)
    public View div_yuyin;
    @BindView(R.id.iv_loading)
    public ImageView iv_loading;
    /**
     * Receives the profile tags after each tag has been given a colour and background from the two
     * arrays above.
     */
    @BindView(R.id.lbl_label)
    public LabelLayout lbl_label;
    @BindView(R.id.line_constellation)
    public View lineConstellation;
    @BindView(R.id.ll_age)
    public LinearLayout ll_age;
    @BindView(R.id.ll_jiaoyou_info)
    public LinearLayout ll_jiaoyou_info;
    @BindView(R.id.ll_jiaoyou_photo)
    public LinearLayout ll_jiaoyou_photo;
    @BindView(R.id.ll_tags)
    public LinearLayout ll_tags;
    @BindView(R.id.ll_yuyintiao)
    public LinearLayout ll_yuyintiao;
    @BindView(R.id.rl_constellation)
    public RelativeLayout rl_constellation;
    @BindView(R.id.rl_jiaoyou)
    public RelativeLayout rl_jiaoyou;
    @BindView(R.id.rl_photo)
    public RelativeLayout rl_photo;
    @BindView(R.id.rl_yuyin)
    public RelativeLayout rl_yuyin;
    /**
     * Horizontal strip of profile photos, fed by photoAdapter over photoEntities.
     */
    @BindView(R.id.rv_jiaoyou_photo)
    public RecyclerView rv_jiaoyou_photo;
    @BindView(R.id.sv_root)
    public ScrollView svRoot;
    @BindView(R.id.tv_age)
    public TextView tv_age;
    @BindView(R.id.tv_constellation)
    public TextView tv_constellation;
    @BindView(R.id.tv_declaration)
    public TextView tv_declaration;
    @BindView(R.id.tv_gender)
    public TextView tv_gender;
    @BindView(R.id.tv_more)
    public TextView tv_more;
    @BindView(R.id.tv_photo_num)
    public TextView tv_photo_num;
    @BindView(R.id.tv_yuyin_time)
    public TextView tv_yuyin_time;
    @BindView(R.id.v_bottom_gradient)
    public View v_bottom_gradient;
    /**
     * Despite the vs_ prefix this is a plain LinearLayout; loadData adds layout_auth_person into
     * it at most once, when the auth list belongs in the general info area.
     */
    @BindView(R.id.ll_auth_info)
    public LinearLayout vs_auth_info;
    /**
     * Second possible container for the auth list, used when the jiaoyou info block is visible;
     * only one of the two containers is shown after a load.
     */
    @BindView(R.id.ll_auth_jiaoyou)
    public LinearLayout vs_auth_jiaoyou;
    /**
     * Inflated lazily by showUserInfo the first time full details are shown; afterwards infoView
     * holds the result.
     */
    @BindView(R.id.vs_info)
    public ViewStub vs_info;
    /**
     * True when the auth list was placed in vs_auth_info and false when it went into
     * vs_auth_jiaoyou; read after the sections are laid out to decide whether lineConstellation is
     * hidden.
     */
    private boolean authInJiaoyouArea;
    /**
     * Null until vs_info is first inflated; reused on every later call to showUserInfo because a
     * ViewStub can only be inflated once.
     */
    private View infoView;
    /**
     * Points at the rv_auth found inside whichever container loadData chose, so showAuthGroups
     * always fills the list that is currently visible.
     */
    private RecyclerView authRecyclerView;
    private AnimationDrawable animDrawable;
    /**
     * Viewer-ready copies of the real photos only, built alongside photoEntities in loadData;
     * unlike photoEntities it is never padded with placeholders. It is cleared in onEvent, not in
     * onSuc.
     */
    private ArrayList<AttachesEntity> attachments;
    /**
     * Boxed flag that stays null until the first successful load; computeStatus unboxes it and
     * adminNeedVip, so computeStatus must only run after loadData has set both.
     */
    private Boolean isMeetVip;
    /**
     * Backing list for likerAdapter; the adapter is refreshed from messageHandler when a what == 1
     * message arrives.
     */
    private List<MakeFriendsData.Liker> likers;
    private LikerAdapter likerAdapter;
    private PersonLevelAdapter levelAdapter;
    /**
     * At most one player exists at a time; null means nothing is playing, which onClick uses to
     * allow a new playback.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Per-field visibility flags from getList_visible; a 0 hides the matching detail row even when
     * its value is present, and null leaves every non-empty row visible.
     */
    private MakeFriendsData.UserInfoStatus userInfoStatus;
    /**
     * One dialog instance reused for every two-button prompt; its button listeners are replaced
     * each time a prompt is shown.
     */
    private Custom2btnDialog twoButtonDialog;
    private TipDialog tipDialog;
    /**
     * Shared by reference with photoAdapter, so loadData clears and refills this same list and
     * then calls notifyDataSetChanged. It may hold placeholder entries padding it up to
     * getPhotos_num.
     */
    private ArrayList<PhotoInfoEntity> photoEntities;
    private HorizontalPhotoAdapter photoAdapter;
    /**
     * The last successful response; playAudio reads the audio URL from it, so a voice tap needs a
     * completed load.
     */
    private MakeFriendsData profileData;
    private int privacyStatus;
    /**
     * -1 means unknown: it is the initial value and computeStatus resets it to -1 for a logged-out
     * viewer, which skips the review gate in handlePhotoClick. The values 0 and 2 each show their
     * own review dialog.
     */
    private int reviewStatusMe = -1;
    /**
     * Chooses the photo-tap reaction in handlePhotoClick (0 open viewer, 1 private, 2 friends
     * only, 3 complete profile, 4 login, 6 paid membership) and which sections loadData shows (5
     * hides them all, 6 keeps only photos); -1 before the first computeStatus.
     */
    private int tipsStatus = -1;
    /**
     * 1 and 2 mark restricted access and 3 full access; only 3 makes loadData fill the detail rows
     * and lets a first-photo tap open the whole list. The value is copied onto each photo entity
     * for the adapter.
     */
    private int maskStatus;
    /**
     * Read once in onCreate and compared with userId to detect the viewer's own profile.
     */
    private int myUid;
    /**
     * Taken from the "uid" argument written by newInstance; it stays 0 when the fragment has no
     * arguments.
     */
    private int userId;
    private int joinStatus;
    private int joinStatusMe;
    private int isFriend;
    private boolean placeholderFlag;
    private int placeholderInt1;
    private int placeholderInt2;
    /**
     * Set from getAdmin_need_vip on each load (true only for 1) and chooses which of the two rule
     * sets in computeStatus applies.
     */
    private Boolean adminNeedVip;
    /**
     * Single layout manager handed to authRecyclerView each time showAuthGroups runs.
     */
    private AutoLineFeedLayoutManager lineFeedLayoutManager;
    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * constructs the fragment. Overriding dispatchMessage means every message comes here directly
     * and only what == 1 does anything.
     */
    private Handler messageHandler = new Handler() {
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Bundle b = msg.getData();
                    // Redraws the liker list before the like choice is sent to the server.
                    DataListFragment.this.likerAdapter.notifyDataSetChanged();
                    // The like value travels in the message bundle under "COUNT"; a missing key
                    // reads as 0.
                    int isLike = b.getInt("COUNT");
                    DataListFragment.this.sendLikeChoice(isLike);
            }
        }
    };

    /**
     * A ViewStub inflates only once, so the inflated view is kept and its rows are updated again
     * on a reload.
     */
    private void showUserInfo(MakeFriendsData.UserInfo userInfo) {
        // Only called when maskStatus is 3, where every detail row is laid out, so the "more" link
        // is no longer needed.
        tv_more.setVisibility(View.GONE);
        try {
            // A ViewStub removes itself from its parent when inflated, so a non-null parent means
            // this is the first call; later calls skip inflate and reuse infoView.
            if (vs_info.getParent() != null) {
                infoView = vs_info.inflate();
            }
            View v = infoView;
            RelativeLayout rl_stature = v.findViewById(R.id.rl_stature);
            TextView tv_stature = v.findViewById(R.id.tv_stature);
            // Height is the one row governed only by emptiness; the rows below are also hidden
            // when the matching userInfoStatus flag is 0.
            if (StringUtils.isEmpty(userInfo.getHeight())) {
                rl_stature.setVisibility(View.GONE);
            } else {
                rl_stature.setVisibility(View.VISIBLE);
                tv_stature.setText(userInfo.getHeight());
            }
            RelativeLayout rl_weight = v.findViewById(R.id.rl_weight);
            TextView tv_weight = v.findViewById(R.id.tv_weight);
            if (StringUtils.isEmpty(userInfo.getWeight())) {
                rl_weight.setVisibility(View.GONE);
            } else {
                // The row appears only when the value is non-empty and the flag is not 0; with
                // userInfoStatus null every non-empty value is shown.
                if (userInfoStatus != null && userInfoStatus.getWeight() == 0) {
                    rl_weight.setVisibility(View.GONE);

                } else {
                    rl_weight.setVisibility(View.VISIBLE);
                    tv_weight.setText(userInfo.getWeight());
                }
            }
            RelativeLayout rl_education = v.findViewById(R.id.rl_education);
            TextView tv_education = v.findViewById(R.id.tv_education);
            if (StringUtils.isEmpty(userInfo.getEducation())) {
                rl_education.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getEducation() == 0) {
                    rl_education.setVisibility(View.GONE);
                } else {
                    rl_education.setVisibility(View.VISIBLE);
                    tv_education.setText(userInfo.getEducation());
                }
            }
            RelativeLayout rl_profession = v.findViewById(R.id.rl_profession);
            TextView tv_profession = v.findViewById(R.id.tv_profession);
            if (StringUtils.isEmpty(userInfo.getJob())) {
                rl_profession.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getJob() == 0) {
                    rl_profession.setVisibility(View.GONE);
                } else {
                    rl_profession.setVisibility(View.VISIBLE);
                    tv_profession.setText(userInfo.getJob());
                }
            }
            RelativeLayout rl_income = v.findViewById(R.id.rl_income);
            TextView tv_income = v.findViewById(R.id.tv_income);
            if (StringUtils.isEmpty(userInfo.getIncome())) {
                rl_income.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getIncome() == 0) {
                    rl_income.setVisibility(View.GONE);
                } else {
                    rl_income.setVisibility(View.VISIBLE);
                    tv_income.setText(userInfo.getIncome());
                }
            }
            RelativeLayout rl_addr = v.findViewById(R.id.rl_addr);
            TextView tv_addr = v.findViewById(R.id.tv_addr);
            if (StringUtils.isEmpty(userInfo.getHouse())) {
                rl_addr.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getHouse() == 0) {
                    rl_addr.setVisibility(View.GONE);
                } else {
                    rl_addr.setVisibility(View.VISIBLE);
                    tv_addr.setText(userInfo.getHouse());
                }
            }
            RelativeLayout rl_car = v.findViewById(R.id.rl_car);
            TextView tv_car = v.findViewById(R.id.tv_car);
            if (StringUtils.isEmpty(userInfo.getCar())) {
                rl_car.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getCar() == 0) {
                    rl_car.setVisibility(View.GONE);
                } else {
                    rl_car.setVisibility(View.VISIBLE);
                    tv_car.setText(userInfo.getCar());
                }
            }
            RelativeLayout rl_feeling = v.findViewById(R.id.rl_feeling);
            TextView tv_feeling = v.findViewById(R.id.tv_feeling);
            if (StringUtils.isEmpty(userInfo.getMarital_status())) {
                rl_feeling.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getMarital_status() == 0) {
                    rl_feeling.setVisibility(View.GONE);
                } else {
                    rl_feeling.setVisibility(View.VISIBLE);
                    tv_feeling.setText(userInfo.getMarital_status());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The uid placed in the arguments is read back in onCreate, so fragments created this way
     * survive recreation with the same target user.
     */
    public static DataListFragment newInstance(int uid) {
        DataListFragment fragment = new DataListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * setUpViews runs before super.onActivityCreated, so whatever it prepares is in place when the
     * superclass continues.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        setUpViews();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * ButterKnife routes taps on the photo area, the voice bar and the "more" link to this single
     * method.
     */
    @OnClick({R.id.rl_photo, R.id.ll_yuyintiao, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_yuyintiao:
                // A tap during playback is ignored rather than restarting the clip; once playback
                // completes mediaPlayer is null again and the next tap plays from the start.
                if (null != mediaPlayer && mediaPlayer.isPlaying()) {
                    Logger.d("正在播放");
                    return;
                }
                playAudio();
                break;
            case R.id.rl_photo:
                // The photo area opens the dedicated photo screen with the padded photoEntities
                // list and the current status values, so that screen applies the same
                // restrictions.
                Intent intent = new Intent(this.context, MakeFriendPhotoActivity.class);
                intent.putExtra("PHOTO_DETAIL", this.photoEntities);
                intent.putExtra("MASK_STATUS", this.maskStatus);
                intent.putExtra("TIPS_STATUS", this.tipsStatus);
                intent.putExtra("review_status_me", this.reviewStatusMe);
                startActivity(intent);
                break;
            case R.id.tv_more:
                try {
                    // -1 is never 0, so the "more" link always goes through the review gate and
                    // the tipsStatus switch; for example with tipsStatus 6 it shows the
                    // paid-membership prompt.
                    handlePhotoClick(-1);
                    break;
                } catch (Exception e) {
                    return;
                }
        }
    }

    /**
     * Status is recomputed first so that a login or membership change since the last load is
     * reflected in which dialog appears.
     */
    private void handlePhotoClick(int position) {
        computeStatus();
        // The first photo is always viewable: with full access (maskStatus 3) all attachments are
        // sent, otherwise a one-item list holding just the first, and position 0 is valid in both
        // cases.
        if (position == 0) {
            ArrayList<AttachesEntity> mAttachesEntities = new ArrayList();
            if (this.maskStatus == 3) {
                mAttachesEntities.addAll(this.attachments);
            } else {
                mAttachesEntities.add(this.attachments.get(0));
            }
            Intent intent = new Intent(this.context, PhotoSeeAndSaveActivity.class);
            intent.putExtra("photo_list", mAttachesEntities);
            intent.putExtra("position", position);
            this.context.startActivity(intent);
        } else {
            // The review gate applies only to restricted access with a known review state; with
            // maskStatus 1 and reviewStatusMe 0, the "under review" tip is shown and the method
            // returns before the tipsStatus switch.
            if (this.maskStatus == 1 && this.reviewStatusMe != -1) {
                if (this.reviewStatusMe == 2) {
                    this.twoButtonDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！", "去更新", "取消");
                    this.twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            DataListFragment.this.twoButtonDialog.dismiss();
                        }
                    });
                    this.twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            DataListFragment.this.twoButtonDialog.dismiss();
                            // An enterprise setting of 1 replaces the profile editor with a toast.
                            if (AppSettings.getInstance().getIsEnterprise() == 1) {
                                Toast.makeText(DataListFragment.this.context, DataListFragment.this.context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                                return;
                            }
                            Intent intent = new Intent(DataListFragment.this.context, EditPersonInfoActivity.class);
                            // The editor is opened with type 2 here, while the complete-profile
                            // prompt below opens it without this extra.
                            intent.putExtra("type", 2);
                            DataListFragment.this.startActivity(intent);
                        }
                    });
                    return;
                } else if (this.reviewStatusMe == 0) {
                    this.tipDialog.setContent("资料审核中，请耐心等待", "确定");
                    this.tipDialog.show();
                    this.tipDialog.setOnConfirmListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            DataListFragment.this.tipDialog.dismiss();
                        }
                    });
                    return;
                }
            }
            // tipsStatus 5 and the initial -1 fall through to default, so a tap in those states
            // does nothing.
            switch (this.tipsStatus) {
                case 0:
                    // Full access opens the viewer over all real attachments, starting at the
                    // tapped position.
                    Intent i = new Intent(this.context, PhotoSeeAndSaveActivity.class);
                    i.putExtra("photo_list", this.attachments);
                    i.putExtra("position", position);
                    this.context.startActivity(i);
                    return;
                case 1:
                    this.tipDialog.setContent("对不起，该用户设置了隐私", "知道了");
                    this.tipDialog.show();
                    this.tipDialog.setOnConfirmListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            DataListFragment.this.tipDialog.dismiss();
                        }
                    });
                    return;
                case 2:
                    this.tipDialog.setContent("对不起，该用户设置了仅好友查看，需要相互关注哦", "知道了");
                    this.tipDialog.show();
                    this.tipDialog.setOnConfirmListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            DataListFragment.this.tipDialog.dismiss();
                        }
                    });
                    return;
                case 3:
                    this.twoButtonDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！", "去完善", "取消");
                    this.twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            DataListFragment.this.twoButtonDialog.dismiss();
                        }
                    });
                    this.twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            DataListFragment.this.twoButtonDialog.dismiss();
                            if (AppSettings.getInstance().getIsEnterprise() == 1) {
                                Toast.makeText(DataListFragment.this.context, DataListFragment.this.context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                                return;
                            }
                            Intent intent = new Intent(DataListFragment.this.context, EditPersonInfoActivity.class);
                            DataListFragment.this.startActivity(intent);
                        }
                    });
                    return;
                case 4:
                    this.twoButtonDialog.showInfo("想看隐藏信息，也先登录下嘛~", "立即登录", "取消");
                    this.twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            DataListFragment.this.twoButtonDialog.dismiss();
                        }
                    });
                    this.twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            DataListFragment.this.twoButtonDialog.dismiss();
                            Intent intent = new Intent(DataListFragment.this.context, LoginActivity.class);
                            DataListFragment.this.startActivity(intent);
                        }
                    });
                    return;
                case 6:
                    this.twoButtonDialog.showInfo("查看隐藏信息，需要开通特权会员服务哦！", "去开通", "取消");
                    this.twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            DataListFragment.this.twoButtonDialog.dismiss();
                        }
                    });
                    this.twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            DataListFragment.this.twoButtonDialog.dismiss();
                            Intent intent = new Intent(DataListFragment.this.context, PayForMakeFriendsActivity.class);
                            DataListFragment.this.startActivity(intent);
                        }
                    });
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Registers on the application bus so onEvent receives RefreshEvent; onDestroy holds the
     * matching unregister.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getBus().register(this);
        // Captured once; a later login or logout does not change this value for the own-profile
        // comparison in computeStatus.
        this.myUid = UserManager.getInstance().getUid();
        if (getArguments() != null) {
            this.userId = getArguments().getInt("uid");
        }
    }

    /**
     * The visibility callbacks are no-ops; data loads once through init and again only on
     * RefreshEvent or a retry after failure.
     */
    public void onFirstUserVisible() {
    }

    public void onUserVisible() {
    }

    public void onUserInvisible() {
    }

    public int getLayoutResId() {
        return R.layout.fragment_dynamiclist;
    }

    /**
     * Shows the loading state, then initView builds lists and adapters and starts the first
     * request.
     */
    public void init() {
        if (this.loadingView != null) {
            this.loadingView.showLoading(false);
        }
        initView();
    }

    public View getScrollableView() {
        return this.svRoot;
    }

    public void applyModule(Module module) {
    }

    public void onFirstUserInvisible() {
    }

    /**
     * position is passed straight through as the direction argument of View.canScrollVertically,
     * where a negative value asks about scrolling up and a positive one about scrolling down.
     */
    public boolean canScrollVertically(int position) {
        return this.svRoot.canScrollVertically(position);
    }

    /**
     * Asynchronous: fields and views are filled in onSuc, so anything that reads profileData, the
     * flags or the Boolean VIP fields must wait for a successful response.
     */
    private void loadData() {
        HttpClient.getInstance().create(PrivacyDialog.class).getMakeFriendsData(this.userId).enqueue(new HttpCallback<BaseEntity<MakeFriendsData>>() {
            public void onAfter() {
            }

            public void onFail(retrofit2.Call<BaseEntity<MakeFriendsData>> call, Throwable throwable, int ret) {
                // Failure shows the error state with its code; tapping it shows loading again and
                // repeats the same request.
                DataListFragment.this.loadingView.showFailed(ret);
                DataListFragment.this.loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        DataListFragment.this.loadingView.showLoading(false);
                        DataListFragment.this.loadData();
                    }
                });
            }

            public void onOtherRet(BaseEntity<MakeFriendsData> baseEntity, int ret) {
            }

            public void onSuc(BaseEntity<MakeFriendsData> data) {
                DataListFragment.this.loadingView.dismissLoadingView();
                // Only ret 0 is applied; other ret values leave the views and fields from any
                // earlier load untouched, though the loading view is already dismissed.
                if (data.getRet() == 0) {
                    MakeFriendsData userProfileData = data.getData();
                    DataListFragment.this.profileData = userProfileData;
                    String result = userProfileData.toString() + "";
                    if (DataListFragment.this.profileData != null) {
                        DataListFragment.this.userInfoStatus = DataListFragment.this.profileData.getList_visible();
                        DataListFragment.this.joinStatus = DataListFragment.this.profileData.getJoin_status();
                        DataListFragment.this.joinStatusMe = DataListFragment.this.profileData.getJoin_status_me();
                        DataListFragment.this.isFriend = DataListFragment.this.profileData.getIs_friend();
                        DataListFragment.this.privacyStatus = DataListFragment.this.profileData.getPrivacy_status();
                        DataListFragment.this.reviewStatusMe = DataListFragment.this.profileData.getReview_status_me();
                        // Other bus subscribers learn the viewer's own review state from this
                        // event on every load.
                        MyApplication.getBus().post(new ReviewStatusEvent(DataListFragment.this.reviewStatusMe));
                        // Any value other than 1, including missing ones read as 0, becomes false.
                        if (DataListFragment.this.profileData.getAdmin_need_vip() == 1) {
                            DataListFragment.this.adminNeedVip = true;
                        } else {
                            DataListFragment.this.adminNeedVip = false;
                        }
                        if (DataListFragment.this.profileData.getIs_meet_vip() == 1) {
                            DataListFragment.this.isMeetVip = true;
                        } else {
                            DataListFragment.this.isMeetVip = false;
                        }
                        // tipsStatus and maskStatus must be current before the section logic
                        // below, which branches on them.
                        DataListFragment.this.computeStatus();
                        // null when the response has no auths block, which skips both auth
                        // placements.
                        List<UserTagEntity.GroupsBean> groups = (DataListFragment.this.profileData.getAuths() != null) ? DataListFragment.this.profileData.getAuths().getGroups() : null;
                        // When the viewed user has not joined (joinStatus 0 or 2) or isFriend is
                        // 2, the jiaoyou info block is hidden and the auth list goes into
                        // vs_auth_info; otherwise it goes inside the visible jiaoyou block.
                        if (DataListFragment.this.isFriend == 2 || DataListFragment.this.joinStatus == 2 || DataListFragment.this.joinStatus == 0) {
                            DataListFragment.this.ll_jiaoyou_info.setVisibility(View.GONE);
                            DataListFragment.this.div_jiaoyou_info.setVisibility(View.GONE);
                            if (groups != null && groups.size() > 0) {
                                // The rv_auth lookup keeps reloads from adding a second copy of
                                // the auth layout to the container.
                                if (DataListFragment.this.vs_auth_info.findViewById(R.id.rv_auth) == null) {
                                    DataListFragment.this.vs_auth_info.addView(LayoutInflater.from(DataListFragment.this.context).inflate(R.layout.layout_auth_person, null));
                                }
                                DataListFragment.this.authRecyclerView = DataListFragment.this.vs_auth_info.findViewById(R.id.rv_auth);
                                DataListFragment.this.authInJiaoyouArea = true;
                                DataListFragment.this.vs_auth_jiaoyou.setVisibility(View.GONE);
                                DataListFragment.this.showAuthGroups(groups, DataListFragment.this.vs_auth_info);
                            }
                        } else {
                            DataListFragment.this.ll_jiaoyou_info.setVisibility(View.VISIBLE);
                            DataListFragment.this.div_jiaoyou_info.setVisibility(View.VISIBLE);
                            if (groups != null && groups.size() > 0) {
                                if (DataListFragment.this.vs_auth_jiaoyou.findViewById(R.id.rv_auth) == null) {
                                    DataListFragment.this.vs_auth_jiaoyou.addView(LayoutInflater.from(DataListFragment.this.context).inflate(R.layout.layout_auth_person, null));
                                }
                                DataListFragment.this.authRecyclerView = DataListFragment.this.vs_auth_jiaoyou.findViewById(R.id.rv_auth);
                                // Inside the jiaoyou block the auth list drops its own top line
                                // and the bottom gradient is hidden.
                                DataListFragment.this.vs_auth_jiaoyou.findViewById(R.id.line_top_auth).setVisibility(View.GONE);
                                DataListFragment.this.v_bottom_gradient.setVisibility(View.GONE);
                                DataListFragment.this.authInJiaoyouArea = false;
                                DataListFragment.this.vs_auth_info.setVisibility(View.GONE);
                                DataListFragment.this.showAuthGroups(groups, DataListFragment.this.vs_auth_jiaoyou);
                            }
                        }
                        // Cleared before refilling so a reload does not append duplicates;
                        // attachments are cleared separately in onEvent.
                        if (null != DataListFragment.this.photoEntities) {
                            DataListFragment.this.photoEntities.clear();
                        }
                        // tipsStatus 5 hides every jiaoyou section, photos included.
                        if (DataListFragment.this.tipsStatus == 5) {
                            DataListFragment.this.ll_jiaoyou_photo.setVisibility(View.GONE);
                            DataListFragment.this.tv_declaration.setVisibility(View.GONE);
                            DataListFragment.this.rl_jiaoyou.setVisibility(View.GONE);
                            DataListFragment.this.div_jiaoyou.setVisibility(View.GONE);
                            DataListFragment.this.div_jiaoyou2.setVisibility(View.GONE);
                            DataListFragment.this.ll_yuyintiao.setVisibility(View.GONE);
                            DataListFragment.this.rl_yuyin.setVisibility(View.GONE);
                            DataListFragment.this.div_yuyin.setVisibility(View.GONE);
                            DataListFragment.this.ll_tags.setVisibility(View.GONE);
                        } else if (DataListFragment.this.tipsStatus == 6) {
                            List<PhotoInfoEntity> listPhoto = DataListFragment.this.profileData.getPhotos();
                            if (listPhoto == null || listPhoto.size() == 0) {
                                DataListFragment.this.ll_jiaoyou_photo.setVisibility(View.GONE);
                            } else {
                                DataListFragment.this.ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                // The label uses the server-side total from getPhotos_num, which
                                // can be larger than the number of photos actually returned.
                                DataListFragment.this.tv_photo_num.setText("共" + DataListFragment.this.profileData.getPhotos_num() + "张");
                                // Each real photo gets the current maskStatus and a matching
                                // AttachesEntity copy of its URLs, size and video URL, keeping
                                // attachments in the same order as the real photos.
                                for (int i = 0; i < listPhoto.size(); i++) {
                                    AttachesEntity attachesEntity = new AttachesEntity();
                                    PhotoInfoEntity photoInfoEntity = listPhoto.get(i);
                                    photoInfoEntity.setMaskStatus(DataListFragment.this.maskStatus);
                                    attachesEntity.setUrl(photoInfoEntity.getUrl());
                                    attachesEntity.setBig_url(photoInfoEntity.getBig_url());
                                    attachesEntity.setWidth(photoInfoEntity.getWidth());
                                    attachesEntity.setHeight(photoInfoEntity.getHeight());
                                    attachesEntity.setVideo_url(photoInfoEntity.getVideo_url());
                                    DataListFragment.this.attachments.add(attachesEntity);
                                }
                                DataListFragment.this.photoEntities.addAll(listPhoto);
                                try {
                                    // Pads the strip up to the total: with getPhotos_num 9 and 3
                                    // returned photos, 6 placeholder entities holding only
                                    // maskStatus are added, so the strip shows 9 tiles while
                                    // attachments holds 3.
                                    if (DataListFragment.this.profileData.getPhotos_num() > listPhoto.size()) {
                                        for (int i = 0; i < DataListFragment.this.profileData.getPhotos_num() - listPhoto.size(); i++) {
                                            PhotoInfoEntity placeholder = new PhotoInfoEntity();
                                            placeholder.setMaskStatus(DataListFragment.this.maskStatus);
                                            DataListFragment.this.photoEntities.add(placeholder);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                DataListFragment.this.photoAdapter.notifyDataSetChanged();
                            }
                            DataListFragment.this.tv_declaration.setVisibility(View.GONE);
                            DataListFragment.this.rl_jiaoyou.setVisibility(View.GONE);
                            DataListFragment.this.div_jiaoyou.setVisibility(View.GONE);
                            DataListFragment.this.div_jiaoyou2.setVisibility(View.GONE);
                            DataListFragment.this.ll_yuyintiao.setVisibility(View.GONE);
                            DataListFragment.this.rl_yuyin.setVisibility(View.GONE);
                            DataListFragment.this.div_yuyin.setVisibility(View.GONE);
                            DataListFragment.this.tv_more.setVisibility(View.VISIBLE);
                            DataListFragment.this.ll_tags.setVisibility(View.GONE);
                        } else {
                            List<PhotoInfoEntity> listPhoto = DataListFragment.this.profileData.getPhotos();
                            if (listPhoto == null || listPhoto.size() == 0) {
                                DataListFragment.this.ll_jiaoyou_photo.setVisibility(View.GONE);
                            } else {
                                DataListFragment.this.ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                DataListFragment.this.tv_photo_num.setText("共" + DataListFragment.this.profileData.getPhotos_num() + "张");
                                for (int i = 0; i < listPhoto.size(); i++) {
                                    AttachesEntity attachesEntity = new AttachesEntity();
                                    PhotoInfoEntity photoInfoEntity = listPhoto.get(i);
                                    photoInfoEntity.setMaskStatus(DataListFragment.this.maskStatus);
                                    attachesEntity.setUrl(photoInfoEntity.getUrl());
                                    attachesEntity.setBig_url(photoInfoEntity.getBig_url());
                                    attachesEntity.setWidth(photoInfoEntity.getWidth());
                                    attachesEntity.setHeight(photoInfoEntity.getHeight());
                                    attachesEntity.setVideo_url(photoInfoEntity.getVideo_url());
                                    DataListFragment.this.attachments.add(attachesEntity);
                                }
                                DataListFragment.this.photoEntities.addAll(listPhoto);
                                try {
                                    if (DataListFragment.this.profileData.getPhotos_num() > listPhoto.size()) {
                                        for (int i = 0; i < DataListFragment.this.profileData.getPhotos_num() - listPhoto.size(); i++) {
                                            PhotoInfoEntity placeholder = new PhotoInfoEntity();
                                            placeholder.setMaskStatus(DataListFragment.this.maskStatus);
                                            DataListFragment.this.photoEntities.add(placeholder);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                DataListFragment.this.photoAdapter.notifyDataSetChanged();
                            }
                            // An empty declaration also hides the jiaoyou header and both dividers
                            // that frame it.
                            if (StringUtils.isEmpty(DataListFragment.this.profileData.getDeclaration())) {
                                DataListFragment.this.tv_declaration.setVisibility(View.GONE);
                                DataListFragment.this.rl_jiaoyou.setVisibility(View.GONE);
                                DataListFragment.this.div_jiaoyou.setVisibility(View.GONE);
                                DataListFragment.this.div_jiaoyou2.setVisibility(View.GONE);
                            } else {
                                DataListFragment.this.tv_declaration.setVisibility(View.VISIBLE);
                                DataListFragment.this.rl_jiaoyou.setVisibility(View.VISIBLE);
                                DataListFragment.this.div_jiaoyou.setVisibility(View.VISIBLE);
                                DataListFragment.this.div_jiaoyou2.setVisibility(View.VISIBLE);
                                DataListFragment.this.tv_declaration.setText(DataListFragment.this.profileData.getDeclaration());
                            }
                            // Only the URL decides whether the voice bar appears, so the response
                            // is expected to carry an audio object.
                            AudioInfoEntity audioInfoEntity = DataListFragment.this.profileData.getAudio();
                            if (StringUtils.isEmpty(audioInfoEntity.getUrl())) {
                                DataListFragment.this.ll_yuyintiao.setVisibility(View.GONE);
                                DataListFragment.this.rl_yuyin.setVisibility(View.GONE);
                                DataListFragment.this.div_yuyin.setVisibility(View.GONE);
                            } else {
                                DataListFragment.this.ll_yuyintiao.setVisibility(View.VISIBLE);
                                DataListFragment.this.rl_yuyin.setVisibility(View.VISIBLE);
                                DataListFragment.this.div_yuyin.setVisibility(View.VISIBLE);
                                // The duration is shown with a '' suffix and also sets the bar
                                // width through setAudioBarWidth.
                                DataListFragment.this.tv_yuyin_time.setText(audioInfoEntity.getAttach_time() + "''");
                                DataListFragment.this.setAudioBarWidth(audioInfoEntity.getAttach_time());
                            }
                            if (DataListFragment.this.profileData.getTags() == null || DataListFragment.this.profileData.getTags().size() <= 0) {
                                DataListFragment.this.ll_tags.setVisibility(View.GONE);
                            } else {
                                DataListFragment.this.ll_tags.setVisibility(View.VISIBLE);
                                for (int i = 0; i < DataListFragment.this.profileData.getTags().size(); i++) {
                                    TagsData tagsData = DataListFragment.this.profileData.getTags().get(i);
                                    // Colours and backgrounds cycle through the four entries, so
                                    // tag index 5 gets entry 1.
                                    tagsData.setTextColor(DataListFragment.LABEL_COLORS[i % 4]);
                                    tagsData.setBackground(DataListFragment.LABEL_DRAWABLES[i % 4]);
                                }
                                DataListFragment.this.lbl_label.setLabels(DataListFragment.this.profileData.getTags(), false);
                            }
                        }
                        MakeFriendsData.UserInfo listData = DataListFragment.this.profileData.getList();
                        if (listData != null) {
                            DataListFragment.this.tv_gender.setText(DataListFragment.this.profileData.getList().getGender());
                            // An age of "0岁" is treated as unknown and hides the age row together
                            // with its divider.
                            if ("0岁".equals(DataListFragment.this.profileData.getList().getAge())) {
                                DataListFragment.this.ll_age.setVisibility(View.GONE);
                                DataListFragment.this.div_jiaoyou_age.setVisibility(View.GONE);
                            } else {
                                DataListFragment.this.ll_age.setVisibility(View.VISIBLE);
                                DataListFragment.this.div_jiaoyou_age.setVisibility(View.VISIBLE);
                                DataListFragment.this.tv_age.setText(DataListFragment.this.profileData.getList().getAge());
                            }
                            DataListFragment.this.tv_constellation.setText(DataListFragment.this.profileData.getList().getConstellation());
                            // Hides "more" when the sections are hidden or the viewed user has not
                            // joined, overriding the VISIBLE set for tipsStatus 6 when joinStatus
                            // is 0 or 2.
                            if (DataListFragment.this.tipsStatus == 5 || DataListFragment.this.joinStatus == 2 || DataListFragment.this.joinStatus == 0) {
                                DataListFragment.this.tv_more.setVisibility(View.GONE);
                            }
                            // The constellation row is shown only for flag 1; with userInfoStatus
                            // null its visibility is left as it was.
                            if (DataListFragment.this.userInfoStatus != null) {
                                if (DataListFragment.this.userInfoStatus.getConstellation() == 1) {
                                    DataListFragment.this.rl_constellation.setVisibility(View.VISIBLE);
                                } else {
                                    DataListFragment.this.rl_constellation.setVisibility(View.GONE);
                                }
                            }
                            // Detail rows are filled only with full access; other states keep the
                            // stub uninflated or at its previous content.
                            if (DataListFragment.this.maskStatus == 3) {
                                DataListFragment.this.showUserInfo(listData);
                            }
                        }
                        // With "more" hidden and a non-empty auth list placed in vs_auth_info, the
                        // constellation divider is hidden as well.
                        if (DataListFragment.this.tv_more.getVisibility() == View.GONE && DataListFragment.this.authInJiaoyouArea && DataListFragment.this.levelAdapter.getItemCount() > 0) {
                            DataListFragment.this.lineConstellation.setVisibility(View.GONE);
                        }
                        // A non-empty distance is broadcast as a type-3 DistanceEvent; an empty
                        // one sends nothing.
                        String distance = DataListFragment.this.profileData.getDistance();
                        if (!StringUtils.isEmpty(distance)) {
                            DistanceEvent distanceEvent = new DistanceEvent();
                            distanceEvent.setType(3);
                            distanceEvent.setDistance(distance);
                            MyApplication.getBus().post(distanceEvent);
                        }
                    }
                }
            }
        });
    }

    // Works out the photo mask status and the tip to show from the join, friend, privacy and review states.
    private void computeStatus() {
        // Two rule sets follow: without the admin VIP requirement access depends on join, review,
        // friendship and privacy, and with it on join and isMeetVip. Branches that set only
        // tipsStatus leave maskStatus from an earlier call, initially 0.
        if (!this.adminNeedVip) {
            if (UserManager.getInstance().isLogin()) {
                // The viewed user has not joined while the viewer is not in join state 2, so
                // everything is hidden (tips 5).
                if ((this.joinStatus == 2 || this.joinStatus == 0) && this.joinStatusMe != 2) {
                    this.tipsStatus = 5;
                    return;
                } else if (this.joinStatusMe == 0 || this.joinStatusMe == 2) {
                    this.maskStatus = 2;
                    this.tipsStatus = 3;
                    return;
                } else if (this.myUid != this.userId && (this.reviewStatusMe == 0 || this.reviewStatusMe == 2)) {
                    this.maskStatus = 1;
                    return;
                } else if (this.myUid == this.userId) {
                    this.maskStatus = 3;
                    this.tipsStatus = 0;
                    return;
                } else if (this.joinStatus == 0 || this.joinStatus == 2 || this.isFriend == 2) {
                    this.maskStatus = 1;
                    this.tipsStatus = 5;
                    return;
                } else {
                    // Privacy 2 gives the private tip; privacy 1 gives the friends-only tip unless
                    // isFriend is 1; privacy 0, or privacy 1 with isFriend 1, gives full access.
                    // Example: joinStatus 1, joinStatusMe 1, privacyStatus 1, isFriend 0 leads to
                    // mask 1 and tips 2.
                    if ((this.joinStatusMe == 1 || this.joinStatusMe == 2) && this.joinStatus == 1 && this.privacyStatus == 2) {
                        this.maskStatus = 1;
                        this.tipsStatus = 1;
                    } else if ((this.joinStatusMe == 1 || this.joinStatusMe == 2) && this.joinStatus == 1 && this.privacyStatus == 1 && this.isFriend == 0) {
                        this.maskStatus = 1;
                        this.tipsStatus = 2;
                    } else if ((this.joinStatusMe == 1 || this.joinStatusMe == 2) && this.joinStatus == 1 && this.privacyStatus == 0) {
                        this.maskStatus = 3;
                        this.tipsStatus = 0;
                    } else if ((this.joinStatusMe == 1 || this.joinStatusMe == 2) && this.joinStatus == 1 && this.privacyStatus == 1 && this.isFriend == 1) {
                        this.maskStatus = 3;
                        this.tipsStatus = 0;
                    } else if (this.joinStatusMe == 0 || this.joinStatusMe == 2) {
                        this.maskStatus = 2;
                        this.tipsStatus = 3;
                    } else {
                        // No match leaves both values as they were.
                        return;
                    }
                }
            } else if (this.joinStatus == 2) {
                this.tipsStatus = 5;
                return;
            } else {
                this.maskStatus = 1;
                this.tipsStatus = 4;
                this.reviewStatusMe = -1;
            }
        } else if (UserManager.getInstance().isLogin()) {
            if ((this.joinStatus == 2 || this.joinStatus == 0) && this.joinStatusMe != 2) {
                this.tipsStatus = 5;
                return;
            } else if (this.joinStatusMe == 0 || this.joinStatusMe == 2) {
                this.maskStatus = 2;
                this.tipsStatus = 3;
                return;
            } else if (this.isMeetVip) {
                this.maskStatus = 3;
                this.tipsStatus = 0;
                return;
            } else if (this.myUid == this.userId) {
                this.maskStatus = 3;
                this.tipsStatus = 0;
                return;
            } else {
                // Everyone else gets restricted photos and the paid-membership prompt.
                this.maskStatus = 1;
                this.tipsStatus = 6;
                return;
            }
        } else if (this.joinStatus == 2) {
            this.tipsStatus = 5;
            return;
        } else {
            this.maskStatus = 1;
            this.tipsStatus = 4;
        }
    }

    private void initView() {
        // All lists and dialogs exist before loadData is called, since its success callback writes
        // into them.
        this.attachments = new ArrayList<>();
        this.tipDialog = new TipDialog(this.context);
        this.twoButtonDialog = new Custom2btnDialog(this.context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        // The photo strip is horizontal.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.rv_jiaoyou_photo.setLayoutManager(linearLayoutManager);
        this.photoEntities = new ArrayList<>();
        // The adapter keeps the same photoEntities reference that loadData later clears and
        // refills.
        this.photoAdapter = new HorizontalPhotoAdapter(this.context, this.photoEntities);
        this.rv_jiaoyou_photo.setAdapter(this.photoAdapter);
        this.likers = new ArrayList();
        this.likerAdapter = new LikerAdapter(this.context, this.likers);
        // Starts with no data; showAuthGroups supplies the groups on each successful load.
        this.levelAdapter = new PersonLevelAdapter(this.context, null);
        this.lineFeedLayoutManager = new AutoLineFeedLayoutManager();
        // The request is asynchronous, so the item listener set just after it is in place before
        // any response arrives.
        loadData();
        setListeners();
    }

    /**
     * The animation starts before preparation, so it runs while the clip buffers; playback itself
     * begins in onPrepared once prepareAsync finishes.
     */
    private void playAudio() {
        this.btn_play_anim.setBackgroundResource(R.drawable.play_audio_anim);
        this.animDrawable = (AnimationDrawable) this.btn_play_anim.getBackground();
        this.animDrawable.start();
        // Releasing any previous player keeps only one MediaPlayer alive.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        this.mediaPlayer = new MediaPlayer();
        try {
            this.mediaPlayer.reset();
            this.mediaPlayer.setAudioStreamType(3);
            this.mediaPlayer.setDataSource(this.context, Uri.parse(this.profileData.getAudio().getUrl()));
            this.mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                // The field may already be null if onPause or onDestroy released the player while
                // it was still preparing, in which case start is skipped.
                if (DataListFragment.this.mediaPlayer != null) {
                    DataListFragment.this.mediaPlayer.start();
                }
            }
        });
        this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // Releasing and clearing the field lets the next tap on the voice bar build a fresh
            // player; the animation stops and the button returns to its static icon.
            public void onCompletion(MediaPlayer mp) {
                if (DataListFragment.this.mediaPlayer != null) {
                    DataListFragment.this.mediaPlayer.release();
                }
                DataListFragment.this.mediaPlayer = null;
                if (DataListFragment.this.animDrawable != null) {
                    DataListFragment.this.animDrawable.stop();
                }
                if (DataListFragment.this.btn_play_anim != null) {
                    DataListFragment.this.btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
                }
            }
        });
    }

    /**
     * Width grows 2dp per second over a 78dp base and is capped from 60 seconds: 10s gives 78 +
     * 2*9 = 96dp, 59s gives 194dp, and 60s or more gives 78 + 120 = 198dp.
     */
    private void setAudioBarWidth(int time) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.ll_yuyintiao.getLayoutParams();
        if (time < 60) {
            params.width = DensityUtils.dp2px(this.context, 78.0f) + (DensityUtils.dp2px(this.context, 2.0f) * (time - 1));
        } else {
            params.width = DensityUtils.dp2px(this.context, 78.0f) + (DensityUtils.dp2px(this.context, 2.0f) * 60);
        }
        this.ll_yuyintiao.setLayoutParams(params);
    }

    /**
     * Each strip tap forwards its adapter position to handlePhotoClick, where position 0 has its
     * own handling.
     */
    private void setListeners() {
        this.photoAdapter.setOnItemClickListener(new HorizontalPhotoAdapter.OnItemClickListener() {
            public void onItemClick(int position) {
                DataListFragment.this.handlePhotoClick(position);
            }
        });
    }

    /**
     * Sends chooseFriend with the target userId, the fixed arguments 1 and 0 and the like value;
     * every callback is empty, so the outcome does not change the screen.
     */
    private void sendLikeChoice(int isLike) {
        HttpClient.getInstance().create(PaiFriendApi.class).chooseFriend(this.userId, 1, isLike, 0).enqueue(new HttpCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
            public void onAfter() {
            }

            public void onFail(retrofit2.Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable throwable, int ret) {
            }

            public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> baseEntity, int ret) {
            }

            public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> data) {
            }
        });
    }

    /**
     * Layout manager and adapter are set on every call because authRecyclerView may point at a
     * different container after a reload; the container passed in is shown only when the adapter
     * ends up with items.
     */
    private void showAuthGroups(List<UserTagEntity.GroupsBean> groupsBean, View view) {
        this.authRecyclerView.setLayoutManager(this.lineFeedLayoutManager);
        this.authRecyclerView.setAdapter(this.levelAdapter);
        this.levelAdapter.setData(groupsBean);
        if (this.levelAdapter.getItemCount() > 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Clears attachments before reloading, while photoEntities is cleared inside onSuc; unlike a
     * retry after failure, no loading state is shown.
     */
    public void onEvent(RefreshEvent event) {
        if (this.attachments != null) {
            this.attachments.clear();
        }
        loadData();
    }

    /**
     * Stops the animation and restores the icon, stops and releases any player, and unregisters
     * from the bus registered in onCreate.
     */
    public void onDestroy() {
        super.onDestroy();
        if (this.animDrawable != null) {
            this.animDrawable.stop();
            this.animDrawable = null;
            this.btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        MyApplication.getBus().unregister(this);
    }

    /**
     * Leaving the screen stops and releases playback and resets the button, so returning and
     * tapping plays the clip from the beginning.
     */
    public void onPause() {
        super.onPause();
        if (this.animDrawable != null) {
            this.animDrawable.stop();
            this.animDrawable = null;
            this.btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    /**
     * Every callback is empty, so attaching this listener has no effect on scrolling; as an inner
     * class each instance holds a reference to the fragment.
     */
    public class EmptyScrollListener implements AbsListView.OnScrollListener {
        public EmptyScrollListener() {
        }

        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }
}
