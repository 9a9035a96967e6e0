/*
 * Shows a course product's detail page from a ProductDetailVo handed in before the view is built.
 * initView fills the header image and optional video player, a horizontal teacher row, a
 * two-column grid of course services and an HTML body in a web view. A play click hides the
 * overlay, reports one view count on the first click only, then calls playVideo. The player's
 * start callback runs a Wi-Fi check that may ask the user before resuming. The player, the video
 * URL and name, and the firstPlay flag are shared by these callbacks, and the lifecycle overrides
 * act on the player only when one was created.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseFragment;
import com.ralrivel.blessonstu.common.X5WebChromeClient;
import com.ralrivel.blessonstu.common.X5WebViewClient;
import com.ralrivel.blessonstu.modules.takecourse.dict.TeacherRoleTypeEnum;
import com.ralrivel.blessonstu.modules.takecourse.entity.CourseFeatureEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.CourseServiceEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductContent;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductForPreSaleEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductTeacher;
import com.ralrivel.blessonstu.modules.takecourse.presenter.CourseInfoFragmentPresenter;
import com.ralrivel.blessonstu.modules.takecourse.presenter.ICourseInfoFragmentPresenter;
import com.ralrivel.blessonstu.modules.takecourse.vo.ProductDetailVo;
import com.ralrivel.blessonstu.modules.takecourse.widget.AlphaScroolView;
import com.ralrivel.blessonstu.modules.takecourse.widget.FullyGridLayoutManager;
import com.ralrivel.blessonstu.utils.HtmlFormat;
import com.ralrivel.blessonstu.utils.ImageUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aedu.image.loader.AeduImageLoaderFactory;
import net.ralrivel.aedu.utils.AeduPreferenceUtils;

import tv.danmaku.ijk.media.player.widget.media.IjkViewPlayer;
import tv.danmaku.ijk.media.player.widget.media.network.NetWorkUtils;
import tv.danmaku.ijk.media.player.widget.media.resolution.ResolutionEntity;
import tv.danmaku.ijk.media.player.widget.media.resolution.ResolutionTypeEnum;

/**
 * Serves both as the fragment and, through createView, as its own view interface for the
 * presenter. The host activity must be a CourseInfoActivity, because initView casts to it.
 */
public class CourseInfoFragment extends BaseFragment<ICourseInfoFragmentView, ICourseInfoFragmentPresenter> implements ICourseInfoFragmentView{
	
	
	private String TAG = "=CourseInfoFragment=";

	/**
	 * Views bound by layout id. initView and its helpers read them directly, so they are expected
	 * to be assigned before initView runs.
	 */
	@BindView(R.id.fl_course_info_media)
	FrameLayout mMediafl;
	@BindView(R.id.iv_course_info_player)
	ImageView mVideoPlayerIv;
	@BindView(R.id.tv_course_info_mask)
	ImageView mVideoMaskIv;
	
	@BindView(R.id.tv_course_info_class_label)
	TextView mClassLabelTv;
	@BindView(R.id.tv_course_info_class_name)
	TextView mClassNameTv;
	@BindView(R.id.tv_course_info_date)
	TextView mDateTv;
	@BindView(R.id.tv_course_info_time)
	TextView mTimeTv;
	@BindView(R.id.tv_course_info_signed)
	TextView mSignedTv;
	@BindView(R.id.tv_course_info_sign_up)
	TextView mSignUpTv;
	@BindView(R.id.rcvsc_course_info)
	AlphaScroolView mRcvsc;
	@BindView(R.id.rcv_course_info_teachers)
	RecyclerView mTeachersRcv;
	
	@BindView(R.id.tv_course_info_present)
	TextView mPresentTv;
	@BindView(R.id.rcv_course_service)
	RecyclerView mServiceRcv;
	
	
	@BindView(R.id.wv_course_info)
	WebView mInfoWv;
	
	/**
	 * Installed on the content web view in initCourseContent; both stay null until that method
	 * runs.
	 */
	protected X5WebViewClient mX5WebViewClient;
	protected X5WebChromeClient mX5WebChromeClient;
	
	/**
     * 商品id
     */
    private String mProductId;
    /**
     * Must be set through setDetailVo before initView, otherwise no section is filled. mProductId
     * is only sent to the presenter on the first play click.
     */
    private  ProductDetailVo mDetailVo;
	
	/**
	 * Returns this so the setters can be chained when the fragment is created.
	 */
	public CourseInfoFragment setProductId(String productId) {
        this.mProductId = productId;
        return this;
    }
	
	public CourseInfoFragment setDetailVo(ProductDetailVo detailVo) {
        this.mDetailVo = detailVo;
        return this;
    }
	
	/* 播放视频的路径 */
	private String videoPathUrl = null; 
	
	/**
	 * videoPathUrl and videoName are captured once a video exists. The play click and the network
	 * dialog both reuse them, so both play the same source.
	 */
	private String videoName = null;

	/**
	 * Created only when the product has a video path and stays null otherwise, which is why every
	 * lifecycle hook checks it.
	 */
	private IjkViewPlayer ijkViewPlayer;

	/**
	 * Set to true in initView and cleared after the first play click, so the view count is
	 * reported at most once per view creation.
	 */
	private boolean firstPlay;
	
	@Override
	public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's layout params from XML are not applied from a
		// container.
		return inflater.inflate(R.layout.fragment_course_info, null);
	}
	
	@Override
	protected void initView(View mRootView) {
		firstPlay = true;
		// Without a detail object every section keeps its layout defaults, but the scroll listener
		// below is still attached.
		if(mDetailVo != null) {
			//保存教师微信消息
			AeduPreferenceUtils pres = new AeduPreferenceUtils( BLessonStuApp .getInstance(),"com.ralrivel.blessonstu.teacherWeiChat");
			// Only a non-empty success message is saved under vxMessage, so an empty one leaves
			// any value stored earlier in place.
			if(!TextUtils.isEmpty(mDetailVo.getSuccessMsg())) {
				pres.save("vxMessage",mDetailVo.getSuccessMsg());
			}
			//产品信息
			initCourseInfo(mDetailVo.getProductForPreSale(),mRootView);
			//教师信息
			initTeachers(mDetailVo.getTeacherList());
			//课程服务
			initCourseService(mDetailVo.getCourseFeatureJson(),mDetailVo.getProductForPreSale().getIsHasTextbook());
			//课程内容
			initCourseContent(mDetailVo.getProductContent());
		}
		
		// Forwards scroll changes to the host's listener. A host of any other type throws
		// ClassCastException here.
		mRcvsc.setOnScrollChanged(((CourseInfoActivity)getAttachedActivity()).onScrollChangeListener);
	}

	/**
	 * Sets up the header. isSetMask records whether an image or a video was found, so the default
	 * placeholder is shown only when neither was.
	 */
	private void initCourseInfo(ProductForPreSaleEntity productForPreSale,View mRootView) {
		boolean isSetMask = false;
		// 预览图
		if(TextUtils.isEmpty(productForPreSale.getAbsImagePath())) {
			mVideoMaskIv.setVisibility(View.GONE);
		}else {
			mVideoMaskIv.setVisibility(View.VISIBLE);
			//加载默认图片
			mVideoMaskIv.setImageResource(R.mipmap.ic_default_drawable_place);
			
			// Loads the preview image asynchronously over the default drawable, which is also
			// shown while loading and on error.
			AeduImageLoaderFactory.getDefault().load(Uri.parse(productForPreSale.getAbsImagePath()))
			.placeHolder(ContextCompat.getDrawable(getAttachedActivity(), R.mipmap.ic_default_drawable_place))
			.error(ContextCompat.getDrawable(getAttachedActivity(), R.mipmap.ic_default_drawable_place))
			.into(getAttachedActivity(), mVideoMaskIv);
			isSetMask = true;
		}
		// 视频播放
		if(TextUtils.isEmpty(productForPreSale.getVideoPath())) {
			mVideoPlayerIv.setVisibility(View.GONE);
		}else {
			mVideoPlayerIv.setVisibility(View.VISIBLE);
			// Playback uses the absolute URL stored here. If it is null or empty, playVideo
			// returns without starting the player.
			videoPathUrl = productForPreSale.getAbsVideoUrl();
			videoName = productForPreSale.getName();
			
			//1、设置页面宿主和播放视频的布局
			ijkViewPlayer = new IjkViewPlayer(getAttachedActivity(), mRootView);
			
			//2-1、准备播放
			ijkViewPlayer.setOnPreparedListener(mp -> Log.e(TAG, "video has been prepared"));
			//2-2、播放结束
	         ijkViewPlayer.setOnCompletionListener(mp -> {
				// On completion the mask and play button come back, so the user can start again
				// through the same click listener, which plays from position 0.
				Log.e(TAG, "video is over");
				mVideoMaskIv.setVisibility(View.VISIBLE);
				mVideoPlayerIv.setVisibility(View.VISIBLE);
				ImageUtil.loadWithDefaultDrawable(mVideoMaskIv, Uri.parse(productForPreSale.getAbsImagePath()));
			});
	        //2-3、视频被暂停
	        ijkViewPlayer.setOnVideoPauseListener(() -> {
				Log.e(TAG, "video is pause");
				// A pause reported by the player is passed back to the player's own onPause.
				ijkViewPlayer.onPause();
			});
	        //2-4、单击返回按钮
	        ijkViewPlayer.setOnBackEventListener(() -> Log.e(TAG, "finish btn is clicked"));
	        //2-5、开始播放时检查网络
	        ijkViewPlayer.setOnStartListener(() -> {
				// Passing true makes the dialog toggle the paused player instead of starting a new
				// play. On Wi-Fi it does so at once.
				popWatchingWarnDialog(true);
				Log.e(TAG, "=OnStartListener=");
			});
			
			//播放器单击事件
			mVideoPlayerIv.setVisibility(View.VISIBLE);
			// Hides the overlay and reports one view on the first click only. It then starts
			// playback at position 0 with no network check of its own.
			mVideoPlayerIv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mVideoMaskIv.setVisibility(View.GONE);
					mVideoPlayerIv.setVisibility(View.GONE);
					//初次播放才调用该pv接口
					if(firstPlay) {
						//上报播放量
						getPresenter().pdatePVClickCount(mProductId);
						
						firstPlay = false;
					}
					
					
					playVideo(videoPathUrl,videoName,0);
				}
			});
			isSetMask = true;
		}
		
		//没有预览图
		if(!isSetMask) {
			// Neither an image nor a video was found, so only the mask with the default drawable
			// is shown.
			mVideoMaskIv.setVisibility(View.VISIBLE);
			//加载默认图片
			mVideoMaskIv.setImageResource(R.mipmap.ic_default_drawable_place);
		}
		
		//隐藏
		mClassLabelTv.setVisibility(View.GONE);
		// The class label is hidden here. The header text is the product name and the purchase
		// count, converted with String.valueOf.
		mClassNameTv.setText(productForPreSale.getName());
		
		mSignUpTv.setText(String.valueOf(productForPreSale.getHasBuyNum()));
	}
	
	/** 播放视频 */
	private void playVideo(String videoPathUrl, String videoName, int position) {
		Log.e(TAG, "=playVideo=url=" + videoPathUrl);
		// Builds a one-entry list holding the URL as an SD resolution flagged true. A null or
		// empty URL leaves the list empty, and the method returns before touching the player.
		List<ResolutionEntity> videoList = new ArrayList<>();
		
		if (videoPathUrl != null && videoPathUrl.length() > 0) {
			videoList.add(new ResolutionEntity(ResolutionTypeEnum.SD.getValue(), ResolutionTypeEnum.SD.getLabel(), videoPathUrl, true));
		}
		if (videoList.size() == 0) {
			return;
		}
		
		
		// A null or empty name becomes an empty title, so the player is never given null.
		if (TextUtils.isEmpty(videoName)) {
			ijkViewPlayer.setTitle("");
		} else {
			ijkViewPlayer.setTitle(videoName);
		}
		// position is the start offset passed to the player, and every caller here passes 0.
		ijkViewPlayer.play(videoList, position);
	}
	
	/** 弹出流量提示框 */
	private void popWatchingWarnDialog(final boolean bIsResume) {
		// Off Wi-Fi, the action waits for the user's choice in a dialog; on Wi-Fi it runs
		// immediately. bIsResume chooses between toggling the paused player and starting a new
		// play from position 0.
		if (!NetWorkUtils.checkWifiNetWork(getAttachedActivity())) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getAttachedActivity(), R.style.alertDialog);
			builder.setMessage("您正在使用2G/3G/4G网络");
			builder.setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Continue performs the same action as the Wi-Fi branch, then dismisses the
					// dialog.
					if (bIsResume) {
						ijkViewPlayer.onPauseOrResume();
					} else {
						playVideo(videoPathUrl, videoName, 0);
					}
					dialog.dismiss();
				}
			});
			// Cancel only dismisses the dialog, leaving the player in whatever state it was in.
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			AlertDialog dialog = builder.create();
			// Back and outside touches cannot dismiss it, so one of the two buttons must be
			// chosen.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		} else if (bIsResume) {
			ijkViewPlayer.onPauseOrResume();
		} else {
			playVideo(videoPathUrl, videoName, 0);
		}
	}
	
	
	private void initTeachers(List<ProductTeacher> teacherList) {
		// Lays teachers out in a single horizontal row. teacherList must be non-null, because the
		// adapter reads its size.
		LinearLayoutManager manager = new LinearLayoutManager(getAttachedActivity());
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mTeachersRcv.setLayoutManager(manager);
		
		TeachersAdapter adapter = new TeachersAdapter(getAttachedActivity(),teacherList);
		mTeachersRcv.setAdapter(adapter);
	}
	/**
	 * Holds one teacher cell; its fields are filled by the binding class called in the
	 * constructor.
	 */
	class TeachersViewHolder extends RecyclerView.ViewHolder{
		
		private Context mContext;
		@BindView(R.id.v_teachers_take_place)
		View mTakePlaceV;
		@BindView(R.id.iv_teacher)
		CircleImageView mTeacherIcon;
		@BindView(R.id.tv_teachers_name)
		TextView mTeacherName;
		@BindView(R.id.tv_teachers_label)
		TextView mTeacherType;

		
		public TeachersViewHolder(Context mContext, View itemView) {
			super(itemView);
			this.mContext = mContext;
			ButterKnife.bind(this,itemView);
		}
		
		public void updata(int position,ProductTeacher teacher) {
			// Only position 0 shows the spacer view. Every other position hides it, which also
			// resets a recycled first cell.
			if(position != 0) {
				mTakePlaceV.setVisibility(View.GONE);
			}else {
				mTakePlaceV.setVisibility(View.VISIBLE);
			}
			//设置默认图片
			mTeacherIcon.setImageResource(R.mipmap.default_user_icon);
			// Loads the avatar over the default icon set just before, so a recycled cell never
			// shows the previous teacher's picture while loading.
			AeduImageLoaderFactory.getDefault().load(Uri.parse(teacher.getAbsImagePath()))
			.placeHolder(ContextCompat.getDrawable(mContext, R.mipmap.default_user_icon))
			.error(ContextCompat.getDrawable(mContext, R.mipmap.default_user_icon))
			.into(mContext, mTeacherIcon);
			
			// Names longer than four characters are cut to their first four. For example, a
			// six-character name keeps characters 0 to 3, while shorter names are shown whole.
			String nickName = teacher.getNickName();
			String displyNickName = nickName;
			//昵称最多显示4个字
			if(nickName.length() > 4) {
				displyNickName = nickName.substring(0, 4);
			}
			mTeacherName.setText(displyNickName);
			// The role text is the label that TeacherRoleTypeEnum.parse returns for the raw role
			// type.
			mTeacherType.setText(TeacherRoleTypeEnum.parse(teacher.getTeacherRoleType()).getLabel());
		}
	}

	/**
	 * Adapter over the given list. It creates one TeachersViewHolder per cell and passes the same
	 * context along for image loading.
	 */
	private class TeachersAdapter extends RecyclerView.Adapter<TeachersViewHolder>{

		private LayoutInflater mInflater;
		private List<ProductTeacher> mData;
		private Context context;

		public TeachersAdapter(Context context,List<ProductTeacher> data) {
			mInflater = LayoutInflater.from(context);
			this.mData = data;
			this.context = context;
		}


		@Override
		public TeachersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView = mInflater.inflate(R.layout.item_course_info_teachers, null);
			return new TeachersViewHolder(context,itemView);
		}

		@Override
		public void onBindViewHolder(TeachersViewHolder holder, int position) {
			// Passes the position so the holder can tell the first cell apart.
			holder.updata(position,mData.get(position));
		}
		 
		@Override
		public int getItemCount() {
			return mData.size();
		}


	}
	
	
	/**
	 * Builds the service grid in a fixed order, where each feature with a non-empty label becomes
	 * one item with its own icon. isHasTextbook equal to 1 shows the textbook line; any other
	 * value hides it.
	 */
	private void initCourseService(CourseFeatureEntity courseService,int isHasTextbook) {
		//是否赠送教材
		if(isHasTextbook == 1) {
			mPresentTv.setVisibility(View.VISIBLE);
		}else {
			mPresentTv.setVisibility(View.GONE);
		}
		
		List<CourseServiceEntity> list = new ArrayList<>();
		//专家课程
		if(!TextUtils.isEmpty(courseService.getSpecialistCourseLabel())) {
			CourseServiceEntity entity1 = new CourseServiceEntity();
			entity1.setValue(courseService.getSpecialistCourse());
			entity1.setValue(courseService.getSpecialistCourseLabel());
			entity1.setIconId(R.mipmap.ic_course_info_export);
			list.add(entity1);
		}
		//名师直播
		if(!TextUtils.isEmpty(courseService.getFamousTeacherLiveLabel())) {
			CourseServiceEntity entity2 = new CourseServiceEntity();
			entity2.setValue(courseService.getFamousTeacherLive());
			entity2.setValue(courseService.getFamousTeacherLiveLabel());
			entity2.setIconId(R.mipmap.ic_course_info_live);
			list.add(entity2);
		}
		//实时答疑
		if(!TextUtils.isEmpty(courseService.getRealTimeAnsweringLabel())) {
			CourseServiceEntity entity3 = new CourseServiceEntity();
			entity3.setValue(courseService.getRealTimeAnswering());
			entity3.setValue(courseService.getRealTimeAnsweringLabel());
			entity3.setIconId(R.mipmap.ic_course_info_answer);
			list.add(entity3);
		}
		//练习批改
		if(!TextUtils.isEmpty(courseService.getPracticeCorrectingLabel())) {
			CourseServiceEntity entity4 = new CourseServiceEntity();
			entity4.setValue(courseService.getPracticeCorrecting());
			entity4.setValue(courseService.getPracticeCorrectingLabel());
			entity4.setIconId(R.mipmap.ic_course_info_practice_correct);
			list.add(entity4);
		}
		
		//集中答疑
		if(TextUtils.isEmpty(courseService.getPracticeCorrectingLabel()) && !TextUtils.isEmpty(courseService.getCentralizedAnsweringLabel())) {
			// Centralized answering is added only when there is no practice-correcting label, and
			// it reuses the answer icon. The grid therefore holds at most four items: specialist,
			// live, real-time, and one of these two.
			CourseServiceEntity entity4 = new CourseServiceEntity();
			entity4.setValue(courseService.getCentralizedAnswering());
			entity4.setValue(courseService.getCentralizedAnsweringLabel());
			entity4.setIconId(R.mipmap.ic_course_info_answer);
			list.add(entity4);
		}
		
		// Two columns in vertical orientation, so four items fill two rows.
		FullyGridLayoutManager manager = new FullyGridLayoutManager(getAttachedActivity(), 2);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		manager.setSmoothScrollbarEnabled(true);
		mServiceRcv.setLayoutManager(manager);
		
		// The list may be empty, in which case the grid shows no items.
		CourseServiceAdapter adpater = new CourseServiceAdapter(getAttachedActivity(),list);
		mServiceRcv.setAdapter(adpater);
	}
	
	
	/**
	 * Cell for one service item; binding happens in the constructor.
	 */
	class CourseServiceViewHolder extends RecyclerView.ViewHolder{
		
		
		@BindView(R.id.iv_course_service)
		ImageView mCourseServiceIcon;
		@BindView(R.id.tv_course_service)
		TextView mCourseServiceName;
		
		public CourseServiceViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
		}
		
		/**
		 * Shows the entity's icon resource and value text. The position is not used.
		 */
		public void updata(int position, CourseServiceEntity model) {
			mCourseServiceIcon.setImageResource(model.getIconId());
			mCourseServiceName.setText(model.getValue());
		}
		
	}
	
	/**
	 * Adapter over the prepared service list. Like the teachers adapter, it inflates items without
	 * a parent.
	 */
	private class CourseServiceAdapter extends RecyclerView.Adapter<CourseServiceViewHolder> {

		
		private LayoutInflater mInflater;
		private List<CourseServiceEntity> mData;

		public CourseServiceAdapter(Context context,List<CourseServiceEntity> data) {
			mInflater = LayoutInflater.from(context);
			this.mData = data;
		}

		@Override
		public CourseServiceViewHolder onCreateViewHolder(ViewGroup parent, int position) {
			View itemView = mInflater.inflate(R.layout.item_course_info_course_service, null);
			return new CourseServiceViewHolder(itemView);
		}

		@Override
		public void onBindViewHolder(CourseServiceViewHolder holder, int position) {
			holder.updata(position,mData.get(position));
		}

		@Override
		public int getItemCount() {
			return mData.size();
		}
	}
	
	
	/**
	 * Configures the X5 web view, then loads the product HTML wrapped in a minimal page.
	 */
	private void initCourseContent(ProductContent productContent) {
		mInfoWv.getSettings().setAppCacheEnabled(false);
		mInfoWv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		
		mX5WebViewClient = new X5WebViewClient();
		mInfoWv.setWebViewClient(mX5WebViewClient);

		mX5WebChromeClient = new X5WebChromeClient(getAttachedActivity());
		mInfoWv.setWebChromeClient(mX5WebChromeClient);
		
		// Exposes this fragment to page scripts under the name Android. JavaScript is enabled
		// right after, and the page's own onload script needs it.
		mInfoWv.addJavascriptInterface(this,"Android");
		 mInfoWv.getSettings().setJavaScriptEnabled(true);
	        mInfoWv.getSettings().setDomStorageEnabled(true);

	        // The app cache limit is 1024 * 1024 * 8 = 8,388,608 bytes, stored in the
	        // application's cache directory.
	        mInfoWv.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);

	        String appCachePath = getAttachedActivity().getApplicationContext().getCacheDir().getAbsolutePath();
	        mInfoWv.getSettings().setAppCachePath(appCachePath);
	        mInfoWv.getSettings().setAllowFileAccess(true);
	        mInfoWv.getSettings().setAppCacheEnabled(true);
	        mInfoWv.getSettings().setUseWideViewPort(true);
	        mInfoWv.getSettings().setLoadWithOverviewMode(true);

		Log.e(TAG, "=productContent.getContent()=" + productContent.getContent());
		//设置初始文字大小（文字太大会导致文字重叠）
		mInfoWv.getSettings().setTextZoom(100);
		//拼接HTML页面，图片按块级元素显示
		StringBuilder builder = new StringBuilder();
		// The page uses a fixed viewport at device width with zooming disabled, and its style
		// block is empty.
		builder.append("<!DOCTYPE html>");
		builder.append("<html>");
		builder.append("<head>");
		builder.append("<meta charset=\"utf-8\" />");
		builder.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\" />");
		builder.append("<style>");
		builder.append("</style>");
		builder.append("</head>");
		builder.append("<body>");
		// The product content goes through HtmlFormat.getNewContent before it is placed in the
		// body.
		builder.append(HtmlFormat.getNewContent(productContent.getContent()));
		// After load, every img element is set to display block, so each image sits on its own
		// line.
		builder.append("<script>window.onload = function() { var elems = document.getElementsByTagName(\"img\");for (var i = 0; i<elems.length; i++) {elems[i].style.display=\"block\";}}</script>");
		builder.append("</body>");
		builder.append("</html>");
		// Loaded as UTF-8 text/html with no base URL given.
		mInfoWv.loadDataWithBaseURL(null, builder.toString(), "text/html", "UTF-8", null);
	}


	/**
	 * The presenter receives this fragment as its view and handles the first-play view count
	 * report.
	 */
	@Override
	public ICourseInfoFragmentPresenter createPresenter() {
		return new CourseInfoFragmentPresenter(getAttachedActivity(), this);
	}

	@Override
	public ICourseInfoFragmentView createView() {
		return this;
	}
	
	@Override
    public void onResume() {
        // Resuming leaves the player untouched, so playback paused in onPause is not restarted
        // here.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 如果播放器正在播放，则暂停
        if (null != ijkViewPlayer && ijkViewPlayer.isPlaying()) {
        	// The call runs only while playing, so here it acts as a pause; the dialog uses the
        	// same call to resume.
        	ijkViewPlayer.onPauseOrResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // 如果播放器正在播放，则暂停
        if (null != ijkViewPlayer && ijkViewPlayer.isPlaying()) {
            // Repeats the onPause guard, so a player already paused there is not toggled back on.
            ijkViewPlayer.onPauseOrResume();
        }
    }

    @Override
    public void onDestroy() {
        //如果播放器不为空，则销毁播放器
        if (null != ijkViewPlayer) {
            // The player is released before the superclass tear-down.
            ijkViewPlayer.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // configuration改变的时候需要将配置对象传递给videoplayer
        if (null != ijkViewPlayer) {
            // Forwards the new configuration only when a player exists.
            ijkViewPlayer.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first. The default handling runs only when it returns
        // false or there is no player.
        if (null != ijkViewPlayer && ijkViewPlayer.onBackPressed()) {
        } else {
            super.onBackPressed();
        }
    }
    
    
    

	/**
	 * Only calls super; the player is kept until onDestroy.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
	}
}
