/*
 * Shows the user's gift packs in a swipeable list and, on tap, asks the server for the pack's
 * preview content and opens a live, replay or video screen. Each row holder fills its views from
 * one list entry in update(), keeps that entry's id in a request map and installs a click listener
 * that enqueues the preview request. The reply goes to one callback per holder, which branches on
 * the row's item type to parse the body and start an activity. Holders share the adapter's context
 * for starting activities and reading strings.
 */
package com.ralrivel.blessonstu.modules.gift.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.gift.entity.GiftListEntity;
import com.ralrivel.blessonstu.modules.gift.entity.GiftTryListenEntity;
import com.ralrivel.blessonstu.modules.gift.service.IHttpGiftService;
import com.ralrivel.blessonstu.modules.professor.view.ProfessorCourseActivity;
import com.ralrivel.blessonstu.modules.studycenter.view.ReplayActivity;
import com.ralrivel.blessonstu.modules.studycenter.view.live.PolyvLiveActivity;
import com.ralrivel.blessonstu.utils.GsonUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.http.ApiServiceManager;
import com.ralrivel.http.ResponseJsonString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aeduui.widget.AeduCircleImageView;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class GiftPacksListAdapter extends AeduSwipeAdapter<GiftListEntity.ListBean, GiftPacksListAdapter.ViewHolder> {
    /**
     * Read by every holder to start activities and load string resources; a holder reaches it
     * because ViewHolder is an inner, non-static class.
     */
    private Context mContext;

    public GiftPacksListAdapter(@NonNull Context context, @NonNull List<GiftListEntity.ListBean> datas) {
        super(context, datas);
        mContext = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the list attaches the row view itself; parent is passed
        // only for its layout params.
        return new ViewHolder(inflate(R.layout.item_gift_packs_list, parent, false));
    }

    /**
     * Non-static so its callbacks can use the adapter's mContext.
     */
    public class ViewHolder extends AeduRecyclerViewBaseViewHolder<GiftListEntity.ListBean> {
        @BindView(R.id.tv_gift_name)
        TextView mNameTv;
        @BindView(R.id.ll_gift_nameParent)
        LinearLayout mNameParentLl;
        @BindView(R.id.tv_gift_title)
        TextView mTitleTv;
        @BindView(R.id.circle_iv_mine_photo)
        AeduCircleImageView mMinePhotoCircle;
        @BindView(R.id.tv_gift_teacherName)
        TextView mTeacherNameTv;
        @BindView(R.id.tv_gift_tryListen)
        TextView mTryListenTv;
        @BindView(R.id.tv_gift_date)
        TextView mDateTv;

        /**
         * Reused for every request from this holder; update() overwrites "userGiftId", so the body
         * always carries the id of the entry bound most recently.
         */
        private Map<String, String> requestTryListenMap = new HashMap<>();
        private IHttpGiftService iHttpGiftService;
        private CommonCallback commonCallback;
        /**
         * Set in update(), and set again to the clicked row's type just before the callback runs,
         * so a response that arrives after the row is rebound follows the type it was sent for.
         */
        private int itemType;
        private String activityName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            iHttpGiftService = ApiServiceManager.getService(IHttpGiftService.class);
            // Built once per holder and reads itemType when the reply arrives, not when the holder
            // is created.
            commonCallback = new CommonCallback<ResponseJsonString>() {
                @Override
                public void onResponse(Response<ResponseJsonString> response) {
                    ResponseJsonString body = response.body();

                    //8--直播
                    if (itemType == 8) {
                        GiftTryListenEntity giftTryListenEntity = GsonUtil.fromJson(body.getJsonString(), GiftTryListenEntity.class);
                        // A live service type of 2 opens the live player with the live URL; any
                        // other value is treated as a replay and needs at least one video.
                        if (2 == giftTryListenEntity.getLiveServiceType()) {
                            PolyvLiveActivity.start(mContext,giftTryListenEntity.getLiveUrl());
                        } else {
                            List videoList = giftTryListenEntity.getVideoList();
                            //没有回放视频时提示
                            if (videoList == null || videoList.size() <= 0) {
                                ToastUtil.show(mContext.getResources().getString(R.string.live_no_data));
                                return;
                            }
                            Intent replayIntent = new Intent(mContext, ReplayActivity.class);
                            // putParcelableArrayListExtra takes an ArrayList, so the raw list is
                            // cast; this holds only if the parsed list is an ArrayList of
                            // Parcelable items.
                            replayIntent.putParcelableArrayListExtra("videoList", (ArrayList) videoList);
                            mContext.startActivity(replayIntent);
                        }
                    } else
                        //4--视频
                        if (itemType == 4) {
                            String json = body.getJsonString();
                            //遍历json寻找videoPath路径
                            String videoPathUrlStr = null;
                            String videoName = null;
                            // Expects a body shaped like {"object":{"name":…,"resourceUrl":…}};
                            // missing keys leave the values null, and malformed JSON is printed
                            // and falls through to the toast below.
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                if (jsonObject.has("object")) {
                                    JSONObject object = jsonObject.getJSONObject("object");
                                    if (object.has("name")) {
                                        videoName = object.getString("name");
                                    }
                                    if (object.has("resourceUrl")) {
                                        videoPathUrlStr = object.getString("resourceUrl");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Only the URL decides whether to play; the course name may still be
                            // null.
                            if (videoPathUrlStr != null) {
                                Intent intent = new Intent(mContext, ProfessorCourseActivity.class);
                                intent.putExtra("videoPathUrl", videoPathUrlStr);
                                intent.putExtra("courseName", videoName);
                                mContext.startActivity(intent);
                            } else {
                                ToastUtil.show("暂无可播放视频");
                            }
                        }
                }
            };
        }

        @Override
        public void update(int position, GiftListEntity.ListBean data) {
            // Rebinding a recycled holder overwrites every view and field below, so no state from
            // the previous row remains.
            mNameTv.setText(data.getItemName());
            activityName = data.getReferName();
            mTitleTv.setText(data.getReferName());
            String endTime = data.getEndTime();
            // Keeps the text before the first space, the day part of a "day time" value; a value
            // with no space makes indexOf return -1 and substring throw.
            String newEndTime = endTime.substring(0, endTime.indexOf(" "));
            mDateTv.setText(newEndTime + "过期");
            itemType = data.getItemType();
            requestTryListenMap.put("userGiftId", data.getId());

            // Only the look changes here; the click handler checks getCanPreview() again before
            // sending anything.
            if (data.getCanPreview()) {
                mTryListenTv.setBackgroundResource(R.drawable.shape_gift_get);
            } else {
                mTryListenTv.setBackgroundResource(R.drawable.shape_gift_cannot_get);
            }

            // A new listener is set on each bind, so the click always uses the entry bound last
            // rather than one from an earlier row.
            mTryListenTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getCanPreview()) {
                        // Read from the clicked entry at click time, because itemType can change
                        // before the asynchronous reply arrives.
                        final int requestType = data.getItemType();
                        iHttpGiftService.requstGiftTryListen(requestTryListenMap).enqueue(new CommonCallback<ResponseJsonString>() {
                            @Override
                            public void onResponse(Response<ResponseJsonString> response) {
                                itemType = requestType;
                                commonCallback.onResponse(response);
                            }
                        });
                    } else {
                        // For entries that cannot be previewed, no request is sent and only an
                        // "expired" toast is shown.
                        ToastUtil.show("已过期");
                    }
                }
            });
        }
    }
}
