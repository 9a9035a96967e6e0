/*
 * Runs a student's live lesson screen. A Player joins the live room with parameters built from the
 * LiveGSIndexVO in the intent, and the shared document and the presenter video are shown in two
 * containers that can be swapped. A public chat list is fed by Player callbacks. A separate
 * WebSocket engine carries classroom actions: commonMessage payloads are dispatched by reflection
 * to action objects from ActionManager, and LiveStart messages start the join. Player callbacks
 * are moved onto the UI thread with runOnUiThread or mHandler; bJoinSuccess, isMute and isRoomMute
 * together decide whether chat may be sent.
 */
package com.ralrivel.blessonstu.modules.studycenter.view.live;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ViewStubCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.dict.MessageActionEnum;
import com.ralrivel.blessonstu.dict.StudentLiveStateEnum;
import com.ralrivel.blessonstu.modules.studycenter.LiveWebSocketEngine;
import com.ralrivel.blessonstu.modules.studycenter.config.LiveConfig;
import com.ralrivel.blessonstu.modules.studycenter.vo.ActionObjectVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.LiveGSIndexVO;
import com.ralrivel.blessonstu.utils.ImageUtil;
import com.ralrivel.blessonstu.utils.SpaceItemDecoration;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.gensee.common.ServiceType;
import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.player.OnChatListener;
import com.gensee.player.OnPlayListener;
import com.gensee.player.Player;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.utils.GenseeLog;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoViewEx;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;

import org.java_websocket.handshake.ServerHandshake;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class GSLiveActivity extends Activity  implements LiveWebSocketEngine.ILiveWebSocketEngineCallback, OnPlayListener {
    /**
     * Kept so that anonymous and inner classes can use the activity as their Context without
     * qualifying this.
     */
    private GSLiveActivity activity;
    /**
     * True while the document fills mDocRootRl and the video sits in the top-right box;
     * changeViewShow swaps the two views and flips this flag.
     */
    private boolean isDocMax = true;
    /**
     * True means the next long press on the shade shrinks the top-right box to dp30; false means
     * it grows back to dp96.
     */
    private boolean isRightMax = true;

    private GSDocViewGx mDocGsdv;
    GSVideoViewEx mAsVideoGsvv;
    private InitParam mInitParam;
    private Player mPlayer;
    /**
     * Last document type reported by onDocSwitch; changeViewShow reads it to decide whether the
     * not-open-PPT hint should reappear.
     */
    private int mDocType;
    private GsChatListener gsChatListener;
    private ChatViewAdapter chatAdapter;
    private String TAG = "GSLiveActivity";
    /**
     * Set to true only in mHandler on SUCCESSJOIN and reset in releasePlayer; it gates chat
     * sending, the back-key dialog and repeated joins, and it survives recreation through the
     * instance state.
     */
    private boolean bJoinSuccess = false;
    /**
     * Set to !isPublisher by both publish callbacks; while true, LiveStart messages from the
     * WebSocket do not start a join.
     */
    private boolean isLivePause = false;
    boolean isMute = false;
    /**
     * Starts as true, so chat is refused until the room-mute callback first reports false.
     */
    boolean isRoomMute = true;
    /**
     * Tracks whether the chat panel is shown, so the horizontal swipe only starts an animation
     * when the state really changes.
     */
    private boolean charLlVisible = true;
    /**
     * Tracks whether the top bar, bottom bar and right toolbar are shown; each single tap flips it
     * and plays the matching slide animations.
     */
    private boolean isTopBottomBgVisible = true;
    private Animation chatInAnimation;
    private Animation chatOutAnimation;
    private Animation mTopBgInAnimation;
    private Animation mTopBgOutAnimation;
    private Animation mBottomBgInAnimation;
    private Animation mBottomBgOutAnimation;
    private Animation mRightToolBarInAnimation;
    private Animation mRightToolBarOutAnimation;

    //标识是否需要立即获取统计信息（场景：中途进入直播间）
    boolean needNotifyStatistics = false;
    /**
     * Shared engine from getInstance; this activity registers itself as its callback in init, and
     * the engine is started, resumed and stopped with the activity lifecycle.
     */
    private LiveWebSocketEngine mLiveWebSocketEngine;
    LiveGSIndexVO liveGSIndexVO;
    /**
     * Stays null when the student's state needs no state object (ViewResult or an unhandled
     * value).
     */
    ILiveState mCurrentLiveState;
    SharedViewSet sharedViewSet;//多地需要显示的布局


    @BindView(R.id.rl_right_top)
    RelativeLayout mRightTopRl;
    @BindView(R.id.rl_shade_right_top)
    RelativeLayout mRightTopShadeRl;
    @BindView(R.id.rl_root_doc)
    RelativeLayout mDocRootRl;
    @BindView(R.id.tv_gslive_notOpenPpt)
    TextView mNotOpenPptTv;
    @BindView(R.id.iv_gslive_noVideo)
    ImageView mNoVideoIv;
    @BindView(R.id.rl_gslive_rightToolBar)
    RelativeLayout mRightToolBarRl;
    @BindView(R.id.fl_gslive_touchPad)
    FrameLayout mTouchPadFl;
    @BindView(R.id.tv_gslive_confirmNet)
    TextView mConfirmNetTv;
    @BindView(R.id.rl_gslive_bottomBg)
    RelativeLayout mBottomBgRl;
    @BindView(R.id.rl_gslive_topBg)
    RelativeLayout mTopBgRl;
    //头像
    @BindView(R.id.civ_gslive_avatar)
    CircleImageView mAvatarCiv;
    @BindView(R.id.tv_gslive_flowerDesc)
    TextView mFlowerDescTv;
    @BindView(R.id.btn_gslive_sendMsg)
    Button mSendMsgBtn;
    @BindView(R.id.btn_gslive_popSendMsg)
    Button popSendMsgBtn;
    @BindView(R.id.btn_gslive_exit)
    Button mExitBtn;
    @BindView(R.id.btn_gslive_beginLesson)
    Button mBeginLessonBtn;
    @BindView(R.id.rl_gslive_start)
    RelativeLayout mStartRl;
    @BindView(R.id.rl_gslive_notStart)
    RelativeLayout mNotStartRl;
    @BindView(R.id.btn_gslive_notStartExit)
    Button mNotStartBtn;
    @BindView(R.id.tv_gslive_time)
    TextView mTimeTv;
    @BindView(R.id.tv_gslive_toClass)
    TextView mToClassTv;
    @BindView(R.id.rcv_gslive_chat)
    RecyclerView mChatRecyclerView;
    @BindView(R.id.ll_gslive_chat)
    LinearLayout mChatLl;
    @BindView(R.id.ll_gslive_sendMsgToolBar)
    LinearLayout mSendMsgToolBarLl;
    @BindView(R.id.vs_gslive_firstUse)
    ViewStubCompat mFirstUseVs;
    @BindView(R.id.vs_gslive_liveFinish)
    ViewStubCompat mLiveFinishVs;
    @BindView(R.id.et_gslive_chatMsg)
    EditText mChatMsgEt;
    @BindView(R.id.tv_gslive_msgLimit)
    TextView mMsgLimitTv;
    @BindView(R.id.btn_gslive_send1)
    Button send1Btn;
    @BindView(R.id.btn_gslive_send2)
    Button send2Btn;
    @BindView(R.id.iv_gslive_teacherAvatarHandler)
    ImageView mTeacherAvatarHandlerIv;
    /**
     * Stored and read through its getter and setter only; nothing in this class uses it directly.
     */
    private String teacherLiveTestId;
    //播放视频的占位View
    View videoTmpView;


    /**
     * Used to read the STREAM_MUSIC volume and its maximum, and to set the volume during a
     * vertical swipe.
     */
    private AudioManager mAudioManager;
    // 最大声音
    private int mMaxVolume;
    // 当前声音
    private int mVolume;
    /**
     * Fed by the touch listener on mTouchPadFl; its callbacks go to MyGestureListener.
     */
    private GestureDetectorCompat mGestureDetector;
    private UserInfo selfUserInfo;

    /**
     * Doubles as the adapter view type for system rows; messages sent by the student use type 0,
     * the public type.
     */
    public static final int CHAT_MSG_TYPE_SYSTEM = 3;
    //上课初次使用的判断
    private boolean isFirstUse;
    /**
     * Preference key for the first-use overlay; initHelpView reads it with default true and saves
     * false after showing it.
     */
    private static String IS_FIRST_USE = "isFirstUse";
    /**
     * Starts from the student's score in initFlowerView, and each addFlower call raises it by one.
     */
    private int flowers = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window flags and the no-title feature are set before super.onCreate and
        // setContentView, because requestWindowFeature has to be called before any content is
        // added.
        activity = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
        // init lays out the screen and may already start joining; the camera permission check runs
        // after it, and a denial finishes the activity.
        init();
        GSLiveActivityPermissionsDispatcher.checkPermissionWithPermissionCheck(this);
    }

    private void init() {
        // The content view must be set before ButterKnife.bind, otherwise the @BindView fields
        // cannot be found; the same bind also wires the @OnClick methods.
        setContentView(R.layout.activity_gslive);
        ButterKnife.bind(this);
        // The document and video views are created in code rather than the layout; initPlayer
        // hands them to the Player and places them in their containers.
        mDocGsdv = new GSDocViewGx(this);
        mAsVideoGsvv = new GSVideoViewEx(this);
        // ActionManager has to be initialised before initLivePage, because the Signing case asks
        // it for a SimpleAction object.
        ActionManager.init(this);
        sharedViewSet = new SharedViewSet();
        // Every later init step dereferences liveGSIndexVO, so a missing extra makes them fail.
        liveGSIndexVO = getIntent().getParcelableExtra("liveGSIndexVO");
        mLiveWebSocketEngine = LiveWebSocketEngine.getInstance();
        // The callback is registered here so it is in place before onStart starts the engine.
        mLiveWebSocketEngine.setLiveWebSocketEngineCallback(this);
        initPlayer();
        initLivePage(liveGSIndexVO);
        Drawable drawable = getResources().getDrawable(R.drawable.live_not_open_ppt);
        // The bounds are doubled in both directions; for example a 48x48 drawable is drawn at
        // 96x96 above the hint text.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * 2, drawable.getIntrinsicHeight() * 2);
        mNotOpenPptTv.setCompoundDrawables(null, drawable, null, null);
        initChatView();
        initFlowerView();
        initHelpView();
        // A long press on the shade toggles the top-right box between dp96 and dp30 square, using
        // isRightMax to pick the size.
        mRightTopShadeRl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRightTopRl.getLayoutParams();
                if(isRightMax){
                    layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp30);
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp30);
                }else{
                    layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp96);
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp96);
                }
                mRightTopShadeRl.setLayoutParams(layoutParams);
                isRightMax = !isRightMax;
                return true;
            }
        });
    }

    /**
     * Builds the state object that matches the student's current live state and runs it, so a
     * student who joins mid-lesson sees the countdown, rest, question, answer or sign-in view
     * right away.
     */
    private void initLivePage(LiveGSIndexVO liveGSIndexVO) {
        StudentLiveStateEnum slse = StudentLiveStateEnum.parse(liveGSIndexVO.getStudentLiveState());
        switch (slse) {
            case CountDown:
                mCurrentLiveState = new CountDownState();
                ((CountDownState)mCurrentLiveState).init(liveGSIndexVO.getLiveStatus().getCourseHaveTime(),this);
                break;
            case Resting:
                mCurrentLiveState = new RestingState();
                ((RestingState)mCurrentLiveState).init(liveGSIndexVO.getLiveStatus().getSleepHaveTime(),this);
                break;
            case Qianging:
                mCurrentLiveState = new QiangingState();
                ((QiangingState)mCurrentLiveState).init(this,liveGSIndexVO.getQuestion());
                break;
            case Answering:
                mCurrentLiveState = new AnsweringState();
                ((AnsweringState)mCurrentLiveState).init(this,liveGSIndexVO.getQuestion());
                break;
            case ViewAnswer:
                mCurrentLiveState = new ViewAnswerState();
                ((ViewAnswerState)mCurrentLiveState).init(this,liveGSIndexVO.getQuestion());
                break;
            case ViewResult:
                // No state object is made here; the flag makes onOpen ask the teachers for
                // statistics once the WebSocket is open.
                needNotifyStatistics = true;
                break;
            case Signing:
                mCurrentLiveState = new SigningState();
                ((SigningState)mCurrentLiveState).init(liveGSIndexVO.getRollStatus(),(SimpleAction) ActionManager.getActionObject(SimpleAction.class));
                break;
            default:
                break;
        }
        // Only a state that was created gets doAction; ViewResult and unhandled values skip this
        // step.
        if(mCurrentLiveState != null){
            mCurrentLiveState.doAction();
        }
    }

    /**
     * Sets up the chat list, a 200-character limit with a live counter on the input field, and the
     * slide animations used by the gestures and taps.
     */
    private void initChatView() {
        //初始化
        chatAdapter = new ChatViewAdapter(new ArrayList<ChatMsg>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mChatRecyclerView.setLayoutManager(layoutManager);
        mChatRecyclerView.addItemDecoration(new SpaceItemDecoration(7));
        mChatRecyclerView.setAdapter(chatAdapter);
        //字数限制
        mChatMsgEt.addTextChangedListener(new TextWatcher() {
            // Holds the text that an overflowing edit is replacing, so afterTextChanged can put it
            // back.
            private CharSequence beforeSeq;
            //输入的文本长度限制
            private int limit = 200;
            // afterStart and afterCount record where an overflowing insertion landed and how long
            // it is.
            private int afterStart;
            private int afterCount;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                int sum  = s.length();
                int netAdd = after -count;
                // Example: with 198 characters, pasting 5 new characters (count 0, after 5) gives
                // 203 > 200, so the replaced slice (empty here) is saved and a toast is shown.
                if(sum + netAdd > limit){
                    beforeSeq = s.subSequence(start, count+start);
                    toastMsg("不能超过" + limit + "字！");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The insertion range is recorded only when the text grew and is now past the
                // limit.
                if (count > before) {
                    if (s.length() > limit) {
                        afterStart = start;
                        afterCount = count;
                    }
                }
                // The counter shows the current length over the limit, such as 57/200, and is
                // refreshed on every change.
                mMsgLimitTv.setText(String.format("%s/"+limit, s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: the 5 characters inserted at 198 are replaced by the saved empty slice,
                // so the text goes back to 198 characters; the replace itself triggers this
                // watcher again with a length within the limit.
                if(s.length() > limit) {
                    try {
                        // A stale range throws IndexOutOfBoundsException, which is only logged, so
                        // that edit is left in place.
                        s.replace(afterStart,afterStart+afterCount,beforeSeq);
                    } catch(IndexOutOfBoundsException e) {
                        Log.d(TAG,Log.getStackTraceString(e));
                    }
                }
            }
        });

        // fillAfter keeps each view where its animation ends, because the views' visibility is
        // never changed; the in and out animations alone show and hide them.
        chatInAnimation = AnimationUtils.makeInAnimation(activity, true);
        chatInAnimation.setFillAfter(true);
        chatOutAnimation = AnimationUtils.makeOutAnimation(activity, false);
        chatOutAnimation.setFillAfter(true);
        mTopBgInAnimation = AnimationUtils.loadAnimation(activity,R.anim.chat_top_bg_slide_in);
        mTopBgOutAnimation = AnimationUtils.loadAnimation(activity,R.anim.chat_top_bg_slide_out);
        mTopBgInAnimation.setFillAfter(true);
        mTopBgOutAnimation.setFillAfter(true);
        mBottomBgInAnimation = AnimationUtils.loadAnimation(activity, R.anim.chat_bottom_bg_slide_in);
        mBottomBgOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.chat_bottom_bg_slide_out);
        mBottomBgInAnimation.setFillAfter(true);
        mBottomBgOutAnimation.setFillAfter(true);
        mRightToolBarInAnimation = AnimationUtils.loadAnimation(activity, R.anim.live_right_toolbar_slide_in);
        mRightToolBarOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.live_right_toolbar_slide_out);
        mRightToolBarInAnimation.setFillAfter(true);
        mRightToolBarOutAnimation.setFillAfter(true);
    }

    /**
     * Shows the student's avatar and the number of flowers received so far, starting from the
     * student score.
     */
    private void initFlowerView(){
        //总鲜花数
        flowers = liveGSIndexVO.getStudentScore();
        ImageUtil.loadWithDefaultDrawable(mAvatarCiv,liveGSIndexVO.getNowUser().getAbsImagePath());
        //显示已得到的鲜花数
        mFlowerDescTv.setText(Html.fromHtml("<font color=\"#ffffff\">"+"已经得到"+"</font>"+
                "<font color=\"#2fa2f6\">"+flowers+"</font>"+"<font color=\"#ffffff\">"+"朵"+"</font>"));

    }

    /**
     * Shows the first-use overlay only when the preference is still unset (default true), and
     * saves false right away, so it appears on one launch only; tapping the image hides it.
     */
    @SuppressLint("RestrictedApi")
    private void initHelpView() {
        //上课第一次提示框提醒
        AeduPreferenceUtils aeduPreferenceUtils = new AeduPreferenceUtils(this,getApplication().getPackageName());
        isFirstUse = aeduPreferenceUtils.getBoolean(IS_FIRST_USE, true);
        //第一次直播
        if (isFirstUse)  {
            // The stub has to be inflated before iv_live_firstUse exists and can be found.
            mFirstUseVs.inflate();
            findViewById(R.id.iv_live_firstUse).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setVisibility(View.GONE);
                }
            });
            //设置码不是首次使用
            aeduPreferenceUtils.save(IS_FIRST_USE,false);
        }
    }

    /**
     * Adds one flower and redraws the same HTML text that initFlowerView builds.
     */
    public void addFlower(){
        flowers++;
        mFlowerDescTv.setText(Html.fromHtml("<font color=\"#ffffff\">"+"已经得到"+"</font>"+
                "<font color=\"#2fa2f6\">"+flowers+"</font>"+"<font color=\"#ffffff\">"+"朵"+"</font>"));
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the join flag is saved; the Player itself is not kept across recreation.
        outState.putBoolean(PARAMS_JOIN_SUCCESS, bJoinSuccess);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The local flag shadows the field, which is still false in the new instance, so joinLive
        // calls join again instead of showing the leave dialog.
        boolean bJoinSuccess = savedInstanceState.getBoolean(PARAMS_JOIN_SUCCESS);
        if (bJoinSuccess) {
            joinLive(LiveConfig.getIns().getInitParam());
        }
    }

    /**
     * When the socket opens, the current user info is sent first, then a statistics request for
     * the current question goes to all teachers if the student came in during result viewing.
     */
    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.i(TAG, "WebSocket onOpen. config user info");
        mLiveWebSocketEngine.sendMsg(MessageActionEnum.ConfigUserinfo.getCode(), liveGSIndexVO.getNowUser());
        //如果是中途进入直播间
        if(needNotifyStatistics) {
            JSONObject obj = new JSONObject();
            obj.put("action","notifyStatistics");
            obj.put("examQuestionId",liveGSIndexVO.getQuestion().getId());
            obj.put("studentId",liveGSIndexVO.getNowUser().getId());
            LiveWebSocketEngine.getInstance().sendToTarget("allQuestion", obj, "ALL_TEACHER");
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.i(TAG, "WebSocket onClose. code = " + code + ", reason = " + reason + ", remote = " + remote);
    }

    /**
     * Parses each socket message into an ActionObjectVO and acts only on commonMessage and
     * LiveStart; other actions are ignored.
     */
    @Override
    public void onMessage(String messageJsonStr) {
        //字符串转对象
        ActionObjectVO object = JSON.parseObject(messageJsonStr, ActionObjectVO.class);
        //如果是commonMessage
        if(object.getAction().equals(MessageActionEnum.commonMessage.getCode()))
        {
            //获得需要执行的Action类
            Class actionClass = ActionManager.getActionClass(object.getData().getAction());
            // The inner data is itself a JSON string; its action field names a public method
            // taking one String on the action class that the outer data.action selects.
            String methodActionStr = object.getData().getData();
            String methodName = JSON.parseObject(methodActionStr).getString("action");
            //执行方法
            final IAction actionInstance = (IAction) ActionManager.getActionObject(actionClass);
            //Java反射机制执行
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Example: an inner string whose action is show makes this call
                        // actionClass.show(theWholeInnerString) on the ActionManager instance, on
                        // the UI thread; reflection failures are only printed.
                        actionClass.getMethod(methodName, String.class).invoke(actionInstance, methodActionStr);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }
            });
        }else if(object.getAction().equals(MessageActionEnum.LiveStart.getCode())) {
            // A LiveStart is ignored while publishing is paused, while the lesson state is 1, or
            // when already joined; otherwise the stored parameters are used to join.
            if (isLivePause) {//禁播
                return;
            }
            if (liveGSIndexVO.getLiveStatus().getState() == 1) {
                //未上课
                return;
            }
            if (bJoinSuccess) {//已加入
                return;
            }
            //变为上课状态
            joinLive(LiveConfig.getIns().getInitParam());
        }
    }

    /**
     * Builds the join parameters, creates the Player with both views and the chat listener, joins
     * at once when the lesson state is 2 or 3, and sets up volume gestures and the initial view
     * layout; initRtParams must run first, because joinLive reads the parameters back from
     * LiveConfig.
     */
    private void initPlayer() {

        //初始化白板背景
        mDocGsdv.setBackgroundColor(0xffffff);
        //参数初始化
        initRtParams(liveGSIndexVO.getLiveRoom());
        //player init
        mPlayer = new Player();
        mPlayer.setGSVideoView(mAsVideoGsvv);
        mPlayer.setGSDocViewGx(mDocGsdv);
        //player添加监听事件
        gsChatListener = new GsChatListener();
        mPlayer.setOnChatListener(gsChatListener);
        //如果是暂停或开始，进入直播间
        if(liveGSIndexVO.getLiveStatus().getState() == 2||liveGSIndexVO.getLiveStatus().getState() == 3)
            joinLive(LiveConfig.getIns().getInitParam());

        // 获取系统最大音量
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Current volume is the baseline that vertical swipes add to; endGesture reads it again
        // after each gesture.
        mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // 触摸事件
        mGestureDetector = new GestureDetectorCompat(this, new MyGestureListener());
        // The pad consumes every event; ACTION_UP is checked separately so that endGesture can
        // reset the scroll counter and the volume baseline.
        mTouchPadFl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 手势里除了singleTapUp，没有其他检测up的方法
                if (mGestureDetector.onTouchEvent(event)) {
                    return true;
                }
                // 处理手势结束
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        endGesture();
                        break;
                }
                return true;
            }
        });

        // The initial layout has the document full size in mDocRootRl and the video in the
        // top-right box, which matches isDocMax starting true.
        mDocGsdv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mDocRootRl.addView(mDocGsdv);
        mAsVideoGsvv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mRightTopRl.addView(mAsVideoGsvv);
    }

    /**
     * 手势结束
     */
    private void endGesture() {
        // The volume left by the last swipe becomes the new baseline, and number goes back to 0 so
        // the next scroll picks its direction again.
        mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        number = 0;
    }

    // 触屏事件的监听类
    /**
     * 手势监听类
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Direction chosen on a gesture's first scroll event: 1 vertical (volume), 3 horizontal
         * with negative distanceX (show chat), 4 horizontal with positive distanceX (hide chat).
         */
        private int flag;
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap while the send toolbar is open only closes it; the bars are not toggled.
            if(mSendMsgToolBarLl.getVisibility() == View.VISIBLE) {
                mSendMsgToolBarLl.setVisibility(View.GONE);
                return true;
            }
            if(isTopBottomBgVisible){
                mBottomBgRl.startAnimation(mBottomBgOutAnimation);
                mTopBgRl.startAnimation(mTopBgOutAnimation);
                mRightToolBarRl.startAnimation(mRightToolBarOutAnimation);
                isTopBottomBgVisible = false;
            }
            else{
                mTopBgRl.startAnimation(mTopBgInAnimation);
                mBottomBgRl.startAnimation(mBottomBgInAnimation);
                mRightToolBarRl.startAnimation(mRightToolBarInAnimation);
                isTopBottomBgVisible = true;
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {

            // Raw screen coordinates are used; the volume change is the vertical distance from the
            // gesture start as a fraction of the display height.
            float mOldX = e1.getRawX(), mOldY = e1.getRawY();
            int y = (int) e2.getRawY();
            Point point = new Point();
            getWindowManager().getDefaultDisplay().getSize(point);
            int windowHeight = point.y;


            // The first scroll event of a gesture (number 0) only picks the direction and changes
            // nothing; later events act on it. Equal distances leave flag as it was.
            if(number==0)
            {
                if (Math.abs(distanceY) > Math.abs(distanceX)){
                    flag = 1;
                } else if(Math.abs(distanceX) > Math.abs(distanceY)&& distanceX < 0) {
                    flag = 3;
                } else if (Math.abs(distanceX) > Math.abs(distanceY)&& distanceX > 0) {
                    flag = 4;
                }
            }else {
                if (flag == 1) {
                    // Dragging up gives a positive fraction; for example a start at y 800 and a
                    // current y of 530 on a 1080-pixel screen gives 0.25.
                    onVolumeSlide((mOldY - y) / windowHeight);
                } else if(flag == 3) {
                    // The animation is started only when the chat state actually changes, so
                    // continuous scroll events do not restart it.
                    if(charLlVisible==false) {
                        mChatLl.startAnimation(chatInAnimation);
                        charLlVisible = true;
                    }
                }else if (flag == 4) {
                    if (charLlVisible) {
                        mChatLl.startAnimation(chatOutAnimation);
                        charLlVisible = false;
                    }
                }
            }
            number++;
            // Returning false leaves the event unconsumed for the detector; the pad's listener
            // consumes it anyway.
            return false;
        }

        /**
         * 滑动改变声音大小
         *
         * @param percent			变化量
         */
        private void onVolumeSlide(float percent) {
            //计算改变后的系统的音量数值
            int index = (int) (percent * mMaxVolume) + mVolume;
            int oriIndex=mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            Log.d(TAG,"percent："+percent);
            Log.d(TAG,"当前音量："+mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            Log.d(TAG,"当前要改变的音量："+index);
            Log.d(TAG,"=======================================================");
            // Example: maximum 15, baseline 5 and percent 0.25 give (int) 3.75 + 5 = 8. The result
            // is clamped to 0..max and set only when it differs from the current volume, which
            // also shows the system volume UI.
            if (index != oriIndex) {
                if (index > mMaxVolume)
                    index = mMaxVolume;
                else if (index < 0)
                    index = 0;
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, AudioManager.FLAG_SHOW_UI
                        | AudioManager.FLAG_PLAY_SOUND);
            }
        }
    }

    /**
     * Bundle key under which bJoinSuccess is saved and restored.
     */
    public static final String PARAMS_JOIN_SUCCESS = "PARAMS_JOIN_SUCCESS";

    /**
     * 加入直播
     * @param param
     */
    public void joinLive(InitParam param) {
        // A null parameter is ignored. Before joining, this starts an asynchronous join whose
        // outcome comes to onJoin; once joined, it asks to leave instead.
        if (null == param) {
            return;
        }
        if (!bJoinSuccess) {
            toastMsg("正在玩命加入...");
            mPlayer.join(getApplicationContext(), param, this);
        } else {
            dialogLeave();
        }
    }

    /**
     * 退出直播提示框
     */
    public void dialogLeave() {
        // Confirming finishes the activity, cancelling only closes the dialog, and a touch outside
        // does not dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定离开");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Builds the join parameters from the room and the current user: room number, nickname, the
     * student client token as join password, training service type, and the student index as user
     * id, with download off. They are stored in LiveConfig, where joinLive callers read them.
     */
    private void initRtParams(LiveGSIndexVO.LiveRoomBean roomBean) {
        mInitParam = new InitParam();
        mInitParam.setDomain("school.gensee.example");
        mInitParam.setNumber(roomBean.getRoomNumber());
        Log.d(TAG,"=liveRoomInfo.getRoomNumber()="+roomBean.getRoomNumber());
        mInitParam.setNickName(liveGSIndexVO.getNowUser().getNickName());
        mInitParam.setJoinPwd(roomBean.getStudentClientToken());
        mInitParam.setServiceType(ServiceType.TRAINING);
        mInitParam.setUserId(liveGSIndexVO.getStudentIndex());
        Log.d(TAG,"=liveGSIndexVO.getStudentIndex()="+liveGSIndexVO.getStudentIndex());
        mInitParam.setDownload(false);

        LiveConfig.getIns().setInitParam(mInitParam);
    }


    /**
     * The socket engine follows the lifecycle: started in onStart, resumed in onResume, stopped in
     * onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mLiveWebSocketEngine.start(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLiveWebSocketEngine.resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLiveWebSocketEngine.stop();
    }

    /**
     * Counts scroll events in the current gesture; 0 means the next scroll picks the direction,
     * and endGesture resets it.
     */
    private int number = 0;

    /**
     * Unlike toastMsg, this shows empty text as well; it is used for the handler's buffering and
     * reconnect notices.
     */
    private void toast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Message codes that Player callbacks post to mHandler so the work runs on the main thread.
     */
    interface HANDlER{
        int USERINCREASE = 1;
        int USERDECREASE = 2;
        int USERUPDATE = 3;
        int SUCCESSJOIN = 4;
        int SUCCESSLEAVE=5;
        int CACHING = 6;
        int CACHING_END = 7;
        int RECONNECTING = 8;
    }

    /**
     * Created while the activity is constructed, so it uses the main thread's looper; callbacks
     * post here to change activity state. SUCCESSJOIN also keeps the self user info that chat
     * sending needs as its sender id.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case HANDlER.USERINCREASE:
                    Log.i(TAG, "用户增加" + (UserInfo) msg.obj);
                    break;
                case HANDlER.USERDECREASE:
                    Log.i(TAG, "用户离开" + (UserInfo) msg.obj);
                    break;
                case HANDlER.USERUPDATE:
                    Log.i(TAG, "用户更新" + (UserInfo) msg.obj);
                    break;
                case HANDlER.SUCCESSJOIN:
                    Log.i(TAG,"用户加入成功");
                    bJoinSuccess = true;
                    selfUserInfo = mPlayer.getSelfInfo();
                    break;
                case HANDlER.SUCCESSLEAVE:
                    //被踢出直播间
                    dialog();
                    break;
                case HANDlER.CACHING:
                    toast("正在缓冲...");
                    break;
                case HANDlER.RECONNECTING:
                    toast("正在重连...");
                    break;
            }
            ;
            super.handleMessage(msg);
        }
    };
    /**
     * Turns the join result into a toast; JOIN_TOO_EARLY shows nothing, and only JOIN_OK posts
     * SUCCESSJOIN, so bJoinSuccess changes on the main thread.
     */
    @Override
    public void onJoin(int paramInt) {
        String sMsg = null;
        switch (paramInt) {
            case JOIN_CONNECTING:
                sMsg = ("正在加入");
                break;

            case JOIN_LICENSE:
                sMsg = ("人数已满");
                break;

            case JOIN_CONNECT_FAILED:
                sMsg = ("连接失败");
                break;

            case JOIN_RTMP_FAILED:
                sMsg = ("连接服务器失败");
                break;

            case JOIN_TOO_EARLY:
                sMsg = null;
                break;

            case JOIN_OK:
                sMsg = ("加入成功");
                mHandler.sendEmptyMessage(HANDlER.SUCCESSJOIN);
                break;

            default:
                sMsg = ("加入返回错误" + paramInt);
                break;
        }

        if (!TextUtils.isEmpty(sMsg)) {
            toastMsg(sMsg);
        }

    }

    /**
     * Skips null or empty text and posts the toast to the UI thread, so callers on any thread may
     * use it.
     */
    public void toastMsg(final String sMsg) {
        if (TextUtils.isEmpty(sMsg)) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), sMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The user join, leave and update callbacks only post to mHandler, which logs them.
     */
    @Override
    public void onUserJoin(final UserInfo userInfo) {
        mHandler.sendMessage(mHandler.obtainMessage(HANDlER.USERINCREASE, userInfo));
    }

    @Override
    public void onUserLeave(final UserInfo userInfo) {
        mHandler.sendMessage(mHandler.obtainMessage(HANDlER.USERDECREASE, userInfo));
    }

    @Override
    public void onUserUpdate(final UserInfo userInfo) {
        mHandler.sendMessage(mHandler.obtainMessage(HANDlER.USERUPDATE, userInfo));
    }

    @Override
    public void onReconnecting() {
        GenseeLog.d(TAG, "onReconnecting");
        mHandler.sendEmptyMessage(HANDlER.RECONNECTING);
    }

    /**
     * Maps the leave reason to a message shown in a dialog that finishes the activity; unlisted
     * reasons show nothing. A kick-out also posts SUCCESSLEAVE, which opens a second, kick-out
     * dialog.
     */
    @Override
    public void onLeave(int reason) {
        String sMsg = null;
        switch (reason) {
            case LEAVE_UNKNOWN:
                sMsg = "您已退出直播间，请检查网络、直播间等状态";
                break;

            case LEAVE_KICKOUT:
                sMsg = "您已被踢出直播间";
                mHandler.sendEmptyMessage(HANDlER.SUCCESSLEAVE);
                break;

            case LEAVE_TIMEOUT:
                sMsg = "连接超时，您已经退出直播间";
                break;

            case 14:
                sMsg = "被踢出直播间（相同用户在其他设备上加入）";
                break;
            case LEAVE_NORMAL:
                sMsg = "您已经退出直播间";
                break;
            default:
                break;
        }
        if (null != sMsg) {
            showErrorMsg(sMsg);
        }
    }

    /**
     * The dialog is built on the UI thread; an exception from show is printed rather than thrown.
     */
    private void showErrorMsg(final String sMsg) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(GSLiveActivity.this);
                builder.setTitle("提示");
                builder.setMessage(sMsg);
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Toasts the buffering state on each change, both when buffering starts and when it ends.
     */
    @Override
    public void onCaching(boolean paramBoolean) {
        GenseeLog.d(TAG, "onCaching isCaching = " + paramBoolean);
        toastMsg(paramBoolean ? "正在缓冲" : "缓冲完成");
    }

    /**
     * Each known error code gets its own message and any other code gets a generic one that
     * contains the code, so a toast is always shown.
     */
    @Override
    public void onErr(int paramInt) {
        GenseeLog.i(TAG, "onErr code = " + paramInt);
        String sMsg = null;
        switch (paramInt) {
            case -100:
                sMsg = "域名domain不正确";
                break;
            case 0:
                sMsg = "编号不存在";
                break;
            case 4:
                sMsg = "口令错误";
                break;
            case 5:
                sMsg = "站点登录帐号或登录密码错误";
                break;
            case -107:
                sMsg = "initparam参数不全";
                break;
            case -106:
                sMsg = "service  错误，请确认是webcast还是training";
                break;
            case -108:

                sMsg = "第三方认证失败";
                break;
            case -103:
                sMsg = "站点不可用，请联系客服或相关人员";
                break;
            case -104:
                sMsg = "网络不可用，请检查网络连接正常后再试";
                break;
            case -101:
                sMsg = "请求超时，稍后重试";
                break;
            default:
                sMsg = "错误：errCode = " + paramInt;
                break;
        }
        if (null != sMsg) {
            toastMsg(sMsg);
        }
    }

    /**
     * The new type is stored on the UI thread, where changeViewShow also reads it; the hint is
     * shown only for type 0.
     */
    @Override
    public void onDocSwitch(final int docType, final String docName) {
        Log.d(TAG,"docType="+docType+"  docName="+docName);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDocType = docType;
                // 0 表示白板
                if(docType != 0){
                    mNotOpenPptTv.setVisibility(View.INVISIBLE);
                }else{
                    mNotOpenPptTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onVideoBegin() {
        GenseeLog.d(TAG, "onVideoBegin");
        showVideo(true);
        toastMsg("视频开始");
    }

    /**
     * Keeps the video view and the no-video image opposite to each other, one visible and one
     * invisible, on the UI thread.
     */
    private void showVideo(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    if (mAsVideoGsvv.getVisibility() == View.INVISIBLE) {
                        mAsVideoGsvv.setVisibility(View.VISIBLE);
                    }

                    if (mNoVideoIv.getVisibility() == View.VISIBLE) {
                        mNoVideoIv.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (mAsVideoGsvv.getVisibility() == View.VISIBLE) {
                        mAsVideoGsvv.setVisibility(View.INVISIBLE);
                    }
                    if (mNoVideoIv.getVisibility() == View.INVISIBLE) {
                        mNoVideoIv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onVideoEnd() {
        GenseeLog.d(TAG, "onVideoEnd");
        showVideo(false);
        toastMsg("视频已停止");
    }

    @Override
    public void onVideoSize(int width, int height, boolean ratio) {

    }

    @Override
    public void onVideoDataNotify() {

    }

    @Override
    public void onPageSize(int width, int height, int podm) {

    }

    @Override
    public void onRollcall(int i) {

    }

    @Override
    public void onMicNotify(int code) {
    }

    @Override
    public void onCameraNotify(int code) {
    }

    @Override
    public void onGotoPay(PayInfo payInfo) {

    }

    /**
     * Not publishing counts as paused, which blocks joins started by LiveStart.
     */
    @Override
    public void onPublish(boolean isPublisher) {
        isLivePause = !isPublisher;
    }

    @Override
    public void onInvite(int code, boolean isok) {

    }

    @Override
    public void onLiveText(String textMsg, String textExt) {

    }

    @Override
    public void onLottery(int errCode, String errMsg) {

    }

    @Override
    public void onModuleFocus(int moduleId) {

    }

    @Override
    public void onAudioLevel(int level) {

    }

    @Override
    public void onSubject(String subject) {

    }

    /**
     * A broadcast becomes a system chat row with a random id and no sender.
     */
    @Override
    public void onPublicMsg(final BroadCastMsg bMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChatMsg chatMsg = new ChatMsg();
                chatMsg.setId(UUID.randomUUID().toString());
                chatMsg.setChatMsgType(CHAT_MSG_TYPE_SYSTEM);
                chatMsg.setContent(bMsg.getContent());
                addMsgToChatView(chatMsg);
            }
        });
    }

    @Override
    public void onRedBagTip(RewardResult rewardResult) {

    }

    @Override
    public void onHongbaoEnable(boolean enable){

    }
    @Override
    public void onFileShare(int shareType, String filePath, String sMsg) {

    }

    @Override
    public void onFileShareDl(int shareType, String filePath, String sMsg) {

    }

    @Override
    public void onThirdVote(String sMsg) {

    }

    @Override
    public void onError(final Exception exc) {

    }

    @Override
    public void onRewordEnable(boolean b, boolean b1) {

    }

    @Override
    public void onLiveInfo(LiveInfo liveInfo) {

    }

    @Override
    public void onRosterTotal(int total) {

    }
    @Override
    public void onGetUserInfo(UserInfo[] info) {
        Log.i(TAG,"AA");
    }
    @Override
    public void onIdcList(List<PingEntity> pingEntityList) {

    }

    @Override
    public void onScreenStatus(boolean screenStatus) {

    }

    /**
     * Receives chat events from the Player; it moves new public messages and mute changes into the
     * chat list on the UI thread.
     */
    class GsChatListener implements OnChatListener {

        @Override
        public void onChatcensor(String text, String extra) {
            Log.i(TAG,text);
        }

        /**
         * Same effect as the activity's own onPublish.
         */
        @Override
        public void onPublish(boolean isPublisher) {
            isLivePause = !isPublisher;
        }

        /**
         * 接收公聊消息
         *
         * @param chatMsg
         *            公聊消息对象
         */
        @Override
        public void onChatWithPublic(final ChatMsg chatMsg) {
            // Public messages are appended as received; their chatMsgType selects the row layout
            // in the adapter.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addMsgToChatView(chatMsg);
                }
            });
        }

        /**
         * 接收私聊消息<br/>
         */
        @Override
        public void onChatWithPerson(ChatMsg chatMsg) {
        }

        /**
         * 是否被禁言,被禁言之后不能发送消息
         *
         * @param mute
         *            true：禁言
         */
        @Override
        public void onMute(final boolean mute) {
            // Repeated reports of the same mute state are dropped, so the notice row is added only
            // on a real change.
            if (isMute == mute) {
                return;
            }
            isMute = mute;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ChatMsg chatMsg = new ChatMsg();
                    chatMsg.setId(UUID.randomUUID().toString());
                    chatMsg.setChatMsgType(CHAT_MSG_TYPE_SYSTEM);
                    String content;
                    if (mute) {
                        content = "你已被禁止聊天！";
                    } else {
                        content = "你现在可以聊天了！";
                    }
                    chatMsg.setContent(content);
                    chatMsg.setRichText(String.format("<SPAN style=\"FONT-SIZE: 10pt; FONT-WEIGHT: normal; COLOR: #000000; FONT-STYLE: normal\">%s</SPAN>",content));
                    addMsgToChatView(chatMsg);
                }
            });
        }

        /**
         * 公聊禁言，禁言则不能聊天
         *
         * @param status
         *            true：禁言
         */
        @Override
        public void onRoomMute(final boolean status) {
            Log.d(TAG,"禁止聊天 "+status);
            // Since isRoomMute starts true, an initial true adds no row, and the first false adds
            // the chat-allowed notice.
            if (isRoomMute == status) {
                return;
            }
            isRoomMute = status;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ChatMsg chatMsg = new ChatMsg();
                    chatMsg.setId(UUID.randomUUID().toString());
                    chatMsg.setChatMsgType(CHAT_MSG_TYPE_SYSTEM);
                    String content;
                    if (status) {
                        content = "现在禁止聊天！";
                    } else {
                        content = "现在允许聊天！";
                    }
                    chatMsg.setContent(content);
                    chatMsg.setRichText(String.format("<SPAN style=\"FONT-SIZE: 10pt; FONT-WEIGHT: normal; COLOR: #000000; FONT-STYLE: normal\">%s</SPAN>",content));
                    addMsgToChatView(chatMsg);
                }
            });
        }

        @Override
        public void onReconnection() {
        }

        @Override
        public void onStuPriChat(boolean b) {

        }
    }

    /**
     * Must run on the UI thread. It appends to the adapter's list, notifies the last index and
     * scrolls there; for example with 4 rows, the new row is inserted at index 4.
     */
    public void addMsgToChatView(final ChatMsg chatMsg){
        chatAdapter.getChatMsgList().add(chatMsg);
        chatAdapter.notifyItemInserted(chatAdapter.getItemCount()-1);
        mChatRecyclerView.scrollToPosition(chatAdapter.getItemCount()-1);
    }


    /**
     * 被踢出提示框
     */
    protected void dialog() {
        // Kick-out notice; confirming finishes the activity and a touch outside does not dismiss
        // it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("你已经被踢出");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Once joined, back asks for confirmation; before that it leaves at once.
        if (bJoinSuccess) {
            dialogLeave();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The Player is released before ActionManager drops its reference to the activity.
        releasePlayer();
        ActionManager.clearActivity();
        super.onDestroy();
    }

    private void releasePlayer() {
        // leave comes before release, and the join flag is cleared so that a later joinLive would
        // join again.
        if (null != mPlayer) {
            mPlayer.leave();
            mPlayer.release(this);
            bJoinSuccess = false;
        }
    }


    @OnClick(R.id.btn_gslive_send1)
    public void send1(){
        // The quick-send buttons post fixed texts through the same checks as typed messages.
        sendChatMsgPublic("1");
    }

    @OnClick(R.id.btn_gslive_send2)
    public void send2(){
        sendChatMsgPublic("2");
    }

    private void sendChatMsgPublic(String content) {
        // Sending needs a successful join and neither personal nor room mute; otherwise a toast is
        // shown. selfUserInfo is set on SUCCESSJOIN, so it is available once bJoinSuccess is true.
        if (bJoinSuccess && !isRoomMute && !isMute) {
            final ChatMsg chatMsg = new ChatMsg();
            chatMsg.setId(UUID.randomUUID().toString());
            // Type 0 with sender "我" makes the adapter render this as an own public message.
            chatMsg.setChatMsgType(0);
            chatMsg.setContent(content);
            chatMsg.setRichText(String.format("<SPAN style=\"FONT-SIZE: 10pt; FONT-WEIGHT: normal; COLOR: #000000; FONT-STYLE: normal\">%s</SPAN>",content));
            chatMsg.setSenderId(selfUserInfo.getUserId());
            chatMsg.setSender("我");
            mPlayer.chatToPublic(chatMsg, new OnTaskRet() {
                @Override
                public void onTaskRet(boolean bSuccess, int id, String desc) {
                    Log.d(TAG,""+bSuccess+id+desc);
                    // The message is shown locally only after the Player reports success, and the
                    // callback switches to the UI thread first.
                    if (bSuccess) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addMsgToChatView(chatMsg);
                            }
                        });
                    }
                }

            });
        } else {
            ToastUtil.show("暂时不能聊天，请等待教师开启聊天");
        }
    }

    /**
     * Renders the chat list with one row type per chatMsgType: 0 for public messages and
     * CHAT_MSG_TYPE_SYSTEM for system notices.
     */
    class ChatViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        private List<ChatMsg> mChatMsgList;

        public ChatViewAdapter(List<ChatMsg> mChatMsgList) {
            this.mChatMsgList = mChatMsgList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            switch (viewType){
                case 0:
                    holder = new PublicMsgViewHolder(View.inflate(activity, R.layout.item_gslive_public_msg, null));
                    break;
                case CHAT_MSG_TYPE_SYSTEM:
                    holder = new SystemMsgViewHolder(View.inflate(activity,R.layout.item_gslive_system_msg,null));
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Name and content share a row, so the content is padded with full-width spaces: one
            // per name character plus one for the full-width colon.
            int itemViewType = getItemViewType(position);
            String name = mChatMsgList.get(position).getSender();
            StringBuilder space = new StringBuilder();
            switch (itemViewType){
                case 0:
                    PublicMsgViewHolder publicHolder = (PublicMsgViewHolder)holder;
                    if(!TextUtils.isEmpty(name)){
                        // A row counts as the student's own when the sender is "我" or equals the
                        // logged-in student's nickname, and is then labelled "我：".
                        if(name.equals("我") || (BLessonContext.getInstance().getLoginInfo()!=null && name.equals(BLessonContext.getInstance().getLoginInfo().getStudent().getNickName())))
                            publicHolder.getNameTv().setText("我："); //自己发的消息显示为“我”
                        else
                            publicHolder.getNameTv().setText(name+"：");
                        // Example: sender Tom gives 4 spaces, so the content starts after about
                        // the width of "Tom：".
                        for(int i = 0 ;i<name.length()+1;i++){
                            space.append("　");
                        }
                    }
                    publicHolder.getContentTv().setText(space.append(mChatMsgList.get(position).getContent()));
                    break;
                case CHAT_MSG_TYPE_SYSTEM:
                    SystemMsgViewHolder systemHolder = (SystemMsgViewHolder)holder;
                    // System rows always get 5 spaces, and their name view is left untouched.
                    for(int i = 0 ;i<5;i++){
                        space.append("　");
                    }
                    systemHolder.getContentTv().setText(space.append(mChatMsgList.get(position).getContent()));
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return mChatMsgList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The message type is used directly as the view type, so it must match one of the
            // cases in onCreateViewHolder.
            return mChatMsgList.get(position).getChatMsgType();
        }

        /**
         * Returns the adapter's own list; callers that add to it must notify the adapter, as
         * addMsgToChatView does.
         */
        public List<ChatMsg> getChatMsgList() {
            return mChatMsgList;
        }

        public void setChatMsgList(List<ChatMsg> mChatMsgList) {
            this.mChatMsgList = mChatMsgList;
        }
    }

    class PublicMsgViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_itemChat_publicMsg_name)
        TextView mNameTv;
        @BindView(R.id.tv_itemChat_publicMsg_content)
        TextView mContentTv;

        public PublicMsgViewHolder(View itemView) {
            super(itemView);
            // Fills mNameTv and mContentTv through the matching ViewBinding from the row view.
            ButterKnife.bind(this,itemView);
        }

        public TextView getNameTv() {
            return mNameTv;
        }

        public void setNameTv(TextView mNameTv) {
            this.mNameTv = mNameTv;
        }

        public TextView getContentTv() {
            return mContentTv;
        }

        public void setContentTv(TextView mContentTv) {
            this.mContentTv = mContentTv;
        }
    }

    class SystemMsgViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_itemChat_systemMsg_name)
        TextView mNameTv;
        @BindView(R.id.tv_itemChat_systemMsg_content)
        TextView mContentTv;

        public SystemMsgViewHolder(View itemView) {
            super(itemView);
            // Fills mNameTv and mContentTv through the matching ViewBinding from the row view.
            ButterKnife.bind(this,itemView);
        }

        public TextView getNameTv() {
            return mNameTv;
        }

        public void setNameTv(TextView mNameTv) {
            this.mNameTv = mNameTv;
        }

        public TextView getContentTv() {
            return mContentTv;
        }

        public void setContentTv(TextView mContentTv) {
            this.mContentTv = mContentTv;
        }
    }

    /**
     * Holds containers and a popup that several parts need; this class only gets and sets them and
     * never fills them.
     */
    class SharedViewSet {

        public RelativeLayout getAnswerCountContainer() {
            return answerCountContainer;
        }

        public void setAnswerCountContainer(RelativeLayout answerCountContainer) {
            this.answerCountContainer = answerCountContainer;
        }

        public RelativeLayout getAnswerContainer() {
            return answerContainer;
        }

        public void setAnswerContainer(RelativeLayout answerContainer) {
            this.answerContainer = answerContainer;
        }

        private RelativeLayout answerCountContainer;
        private RelativeLayout answerContainer;
        private RelativeLayout notStartRl;
        private PopupWindow questionPw;

        public PopupWindow getQuestionPw() {
            return questionPw;
        }

        public void setQuestionPw(PopupWindow questionPw) {
            this.questionPw = questionPw;
        }


        public RelativeLayout getNotStartRl() {
            return notStartRl;
        }

        public void setNotStartRl(RelativeLayout notStartRl) {
            this.notStartRl = notStartRl;
        }
    }

    @OnClick(R.id.btn_gslive_exit)
    public void exit(){
        finish();
    }

    @OnClick(R.id.btn_gslive_notStartExit)
    public void notStartFinish(){ exit(); }

    @OnClick(R.id.btn_gslive_popSendMsg)
    public void popSendMsgToolBar(){
        // Shows the send toolbar, moves focus to the input and opens the keyboard for it.
        mSendMsgToolBarLl.setVisibility(View.VISIBLE);
        mChatMsgEt.requestFocus();
        InputMethodManager imm = (InputMethodManager) GSLiveActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mChatMsgEt, 0);
    }

    @OnClick(R.id.btn_gslive_sendMsg)
    public void sendMsg(){
        String chatMsg = mChatMsgEt.getText().toString();
        // Non-empty text is handed to sendChatMsgPublic, then the input is cleared and the toolbar
        // closed, even when sending is refused; empty text only shows a toast.
        if(!TextUtils.isEmpty(chatMsg)){
            sendChatMsgPublic(chatMsg);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mChatMsgEt.getWindowToken(),
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
            mChatMsgEt.setText("");
            mChatMsgEt.clearFocus();
            mSendMsgToolBarLl.setVisibility(View.GONE);
        }
        else{
            toastMsg("请输入消息内容！");
        }
    }

    @OnClick(R.id.rl_gslive_rightToolBar)
    void changeViewShow(View view){
        // Both containers are emptied first, because a view can have only one parent; the two
        // views are then added back in swapped places.
        mDocRootRl.removeAllViews();
        mRightTopRl.removeAllViews();
        if (isDocMax) {
            //文档移到右上角小窗，视频放大
            mDocGsdv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            mRightTopRl.addView(mDocGsdv);
            mAsVideoGsvv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            mDocRootRl.addView(mAsVideoGsvv);
        } else {
            //文档放大，视频回到右上角小窗
            mDocGsdv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            mDocRootRl.addView(mDocGsdv);
            mAsVideoGsvv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            mRightTopRl.addView(mAsVideoGsvv);
        }
        isDocMax = !isDocMax;
        // After the flip, the hint shows only when the document is large again and the type is 0;
        // with the document in the small box it stays hidden.
        if(isDocMax){
            if(mDocType != 0){
                mNotOpenPptTv.setVisibility(View.GONE);
            }else{
                mNotOpenPptTv.setVisibility(View.VISIBLE);
            }
        }else{
            mNotOpenPptTv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.civ_gslive_avatar)
    void showTeacherAvatarVideo(View view){
            view.setVisibility(View.GONE);
            videoTmpView.setVisibility(View.VISIBLE);
    }

    public String getTeacherLiveTestId() {
        return teacherLiveTestId;
    }

    public void setTeacherLiveTestId(String teacherLiveTestId) {
        this.teacherLiveTestId = teacherLiveTestId;
    }

    /**
     * 获得相机权限后调用
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void checkPermission() {
    }

    /**
     * 用户拒绝后，可以弹个提示
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDenied() {
        // A camera refusal ends the live screen with a long toast; a never-ask-again refusal does
        // the same with a short toast.
        Toast.makeText(this, "您需要打开相机权限才能使用直播功能", Toast.LENGTH_LONG).show();
        finish();
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void neverAskAgain() {
        Toast.makeText(this, "您需要打开相机权限才能使用直播功能", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher maps the result to checkPermission, showDenied or neverAskAgain.
        GSLiveActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
