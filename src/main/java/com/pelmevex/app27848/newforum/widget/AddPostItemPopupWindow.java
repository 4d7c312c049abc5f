/*
 * Popup menu for adding an item to a post. Each option dismisses the popup, then builds or
 * collects a ForumItemEntity with a type code and hands it to callBack. Types are 7 for
 * text-and-picture, 2 for attachment, 3 for vote and 5 for location; goods items come back from
 * the goods screen. callBack must be set before any option is tapped. The activity option only
 * shows a toast.
 */
package com.pelmevex.app27848.newforum.widget;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Pai.PaiPublishChoosePoiActivity;
import com.pelmevex.app27848.newforum.activity.AccessorySelectActivity;
import com.pelmevex.app27848.newforum.activity.AddGoodsActivity;
import com.pelmevex.app27848.newforum.activity.AddVotingActivity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import com.zyyoona7.popup.BasePopup;
import lib.base.common.callback.data.DataCallback;
import com.wangjing.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class AddPostItemPopupWindow extends BasePopup<AddPostItemPopupWindow> {
    public Context currentContext;
    /**
     * Receives every item the popup produces. The goods option may invoke it several times for one
     * tap.
     */
    public DataCallback<ForumItemEntity> callBack;

    public DataCallback<ForumItemEntity> getCallBack() {
        return callBack;
    }

    public void setCallBack(DataCallback<ForumItemEntity> callBack) {
        this.callBack = callBack;
    }

    public AddPostItemPopupWindow(Context context) {
        super();
        // currentContext is stored before apply because initAttributes and the click handlers use
        // it for dp conversion and for opening screens.
        this.currentContext = context;
        setContext(context).apply();
    }

    @Override
    public void initAttributes() {
        setContentView(R.layout.popupwindow_add_post_item);
        // Fixed size of 170 by 141 dp, converted to pixels for this context's density.
        setHeight(DensityUtils.dp2px(currentContext, 141f));
        setWidth(DensityUtils.dp2px(currentContext, 170f));
        setFocusAndOutsideEnable(true);

    }

    @Override
    public void initViews(View view, AddPostItemPopupWindow addPostItemPopupWindow) {
        //图文
        view.findViewById(R.id.ll_tu_weng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ForumItemEntity forumItemEntity =new ForumItemEntity();
                // Type 7 starts with an empty attaches list and is delivered at once, without
                // opening another screen.
                forumItemEntity.setType(7);
                forumItemEntity.attaches = new ArrayList<>();
                callBack.getData(forumItemEntity);
            }
        });


        //附件选择
        view.findViewById(R.id.ll_fu_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ForumItemEntity forumItemEntity =new ForumItemEntity();
                forumItemEntity.setType(2);
                // The attachment screen fills in the type-2 entity. A null result is dropped, so
                // callBack sees only non-null items.
                AccessorySelectActivity.navToActivity(currentContext, false, forumItemEntity, new DataCallback<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity data) {
                        if(data!=null) {
                            callBack.getData(data);
                        }
                    }
                });
            }
        });
        //投票
        view.findViewById(R.id.ll_tou_piao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ForumItemEntity forumItemEntity =new ForumItemEntity();
                forumItemEntity.setType(3);
                // Unlike the attachment option, the vote result is forwarded as is, without a null
                // check.
                AddVotingActivity.Instance.navToActivity(currentContext, false, false, forumItemEntity, new DataCallback<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity data) {
                        callBack.getData(data);
                    }
                });
            }
        });

        //商品
        view.findViewById(R.id.ll_shang_ping).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AddGoodsActivity.Instance.navToActivity(currentContext, null, new DataCallback<List<ForumItemEntity>>() {
                    @Override
                    public void getData(List<ForumItemEntity> data) {
                        // Each returned goods item gets id "0" and is delivered on its own. A list
                        // of three gives three callBack calls, and an empty list gives none.
                        for (ForumItemEntity item :data) {
                            item.id = "0" ;
                            callBack.getData(item);

                        }
                    }
                });
            }
        });

        //位置
        view.findViewById(R.id.ll_address).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              dismiss();
              PaiPublishChoosePoiActivity.startWithCallBack(currentContext,"",
                      "", new DataCallback<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData data) {
                    ForumItemEntity forumItemEntity =new ForumItemEntity();
                    forumItemEntity.setType(5);
                    // The placeholder POI name for showing the location becomes empty content; any
                    // other name is kept as the item's text.
                    if("显示位置".equals(data.poi_name)){
                        forumItemEntity.content = "";
                    }else{
                        forumItemEntity.content = data.poi_name;
                    }
                    forumItemEntity.latitude = data.latitude;
                    // The longitude comes from the result's lontitude field.
                    forumItemEntity.longitude = data.lontitude;
                    callBack.getData(forumItemEntity);
                }
            });
          }
        });
        //活动
        view.findViewById(R.id.ll_activity).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              dismiss();
              // No item is built and callBack is not called for this option.
              Toast.makeText(v.getContext(), "活动", Toast.LENGTH_LONG).show();
          }
        });
    }
}
