/*
 * Shows one homework's detail screen: the score and comment, access to the answer, the title, and
 * a list of submitted versions with their attachment grids. It also runs a photo-submission flow.
 * When the activity is opened with local file paths, or receives a new intent carrying them, it
 * fetches the detail again and builds a local "uploading" version from those paths at the top of
 * the list. It uploads each file, shows progress through views that rows register in two
 * path-keyed maps, and sends one save request once every upload has succeeded. The presenter's
 * results arrive through the IHwkDetailView methods here. The isUploading flag and the uploadedNum
 * counter are the shared state that gates the back button and the final submit.
 */
package com.ralrivel.blessonstu.modules.homework.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.common.Consts;
import com.ralrivel.blessonstu.common.Res;
import com.ralrivel.blessonstu.common.imageviewer.view.ImageViewer;
import com.ralrivel.blessonstu.dict.FileTypeEnum;
import com.ralrivel.blessonstu.modules.homework.presenter.HwkDetailPresenter;
import com.ralrivel.blessonstu.modules.homework.presenter.IHwkDetailPresenter;
import com.ralrivel.blessonstu.modules.homework.vo.AttachVO;
import com.ralrivel.blessonstu.modules.homework.vo.HomeworkVersionVO;
import com.ralrivel.blessonstu.modules.homework.vo.HwkDetailVO;
import com.ralrivel.blessonstu.modules.homework.vo.UploadFileVO;
import com.ralrivel.blessonstu.modules.professor.view.ProfessorCourseActivity;
import com.ralrivel.blessonstu.modules.studycenter.view.StudyDocumentActivity;
import com.ralrivel.blessonstu.utils.ImageUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import me.nereo.camera.Camera;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;
import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.AeduBaseAdapter;
import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.aeduui.widget.constraint.AeduOnItemClickListener;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotation has PermissionsDispatcher provide HwkDetailActivityPermissionsDispatcher, which
 * routes the CAMERA permission to the annotated methods below.
 */
@RuntimePermissions
public class HwkDetailActivity extends BaseActivity<IHwkDetailView, IHwkDetailPresenter> implements IHwkDetailView {

    @BindView(R.id.rl_hwkDetail_score)
    RelativeLayout mScoreRl;
    @BindView(R.id.tv_hwkDetail_score)
    TextView mScoreTv;
    @BindView(R.id.tv_hwkDetail_comment)
    TextView mCommentTv;
    /**
     * Lists submission versions; a locally built uploading version is inserted at index 0.
     */
    @BindView(R.id.asrv_hwkDetail_commitRecord)
    AeduSwipeRecyclerView mCommitRecordAsrv;
    /**
     * Made visible only by the two query-failure callbacks, each with a retry click; showHwkDetail
     * hides it.
     */
    @BindView(R.id.tv_hwkDetail_submitFailedTip)
    TextView mSubmitFailedTipTv;
    @BindView(R.id.btn_hwkdetail_viewAnswer)
    Button mViewAnswerBtn;
    @BindView(R.id.btn_hwkdetail_submit)
    Button mSubmitBtn;
    /**
     * Shown only when the VO asks for the overdue reminder and has a non-empty label.
     */
    @BindView(R.id.tv_hwkDetail_invalidDateLabel)
    TextView mInvalidDateLabel;

    /**
     * Same object as this, kept so anonymous listeners and inner view holders can start activities
     * with it.
     */
    HwkDetailActivity activity;

    /**
     * 上传中的作业附件的对象，用于在上传成功后，更改其URL属性
     */
    private List<AttachVO> uploadingAttachList;

    /**
     * 上传成功的文件对象
     */
    private List<UploadFileVO> mUploadFileVOList;

    /**
     * Map<文件绝对路径，对应的UI上显示的百分比>
     */
    private Map<String, TextView> uploadingViewMap = new HashMap<>();

    /**
     * Map<文件绝对路径，对应的UI上显示的图片或图标>
     */
    private Map<String, ImageView> uploadingPicIvMap = new HashMap<>();

    /**
     * Local file paths to upload, read from the intent extra; null or empty means the detail is
     * only displayed and nothing is uploaded.
     */
    private ArrayList<String> toSubmitPaths;

    /**
     * Intent extra keys: the HwkDetailVO parcelable and the ArrayList of local paths to submit.
     */
    public static final String HWK_DETAIL_VO = "hwk_detail_vo";
    public static final String TO_SUBMIT_RES_LOCAL_PATH = "to_submit_res_local_path";
    /**
     * onCreate saves trainActivityId here, and queryHwkDetail reads its parameters from here, so a
     * later intent that carries only paths can still query.
     */
    private AeduPreferenceUtils preferenceUtils;
    /**
     * Set from the intent or, when still null, by showHwkDetail; clearLastInfo resets it to null
     * so the next fetched detail replaces it.
     */
    private HwkDetailVO mHwkDetailVO;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        mHwkDetailVO = getIntent().getParcelableExtra(HWK_DETAIL_VO);

        setHeaderTemplate(HEADER_TEMPLATE_GTT);
        getRightTv().setText("查看题目");
        setContentView(R.layout.activity_hwkdetail);
        preferenceUtils = new AeduPreferenceUtils(HwkDetailActivity.this,
                "com.ralrivel.blessonstu.homework");
        // Saved only when present, so an id stored earlier survives an intent that has none.
        if (mHwkDetailVO != null && mHwkDetailVO.getTrainActivityId() != null) {
            preferenceUtils.save("trainActivityId", mHwkDetailVO.getTrainActivityId());
        }

        toSubmitPaths = getIntent().getStringArrayListExtra(TO_SUBMIT_RES_LOCAL_PATH);
        // With no paths, the intent's VO is shown as-is, and showHwkDetail returns early if it is
        // null; with paths, a fresh detail is requested, and uploads start only inside
        // showHwkDetail.
        if (toSubmitPaths == null || toSubmitPaths.isEmpty()) {
            showHwkDetail(mHwkDetailVO);
        } else {
           queryHwkDetail();
        }
    }


    @Override
    public void onFileUploadCompleted(AttachVO attach) {

    }

    @Override
    public void onFileUploadSuccess(UploadFileVO item, AttachVO attach) {
        // The map is keyed by the local path, so this lookup must use attach.getUrl() before
        // setUrl below swaps in the server URL; the thumbnail is then reloaded from the uploaded
        // file.
        ImageUtil.loadWithDefaultDrawable(uploadingPicIvMap.get(attach.getUrl()), item.getFileUrl());
        // Results are appended in completion order, which is also the order in which they are
        // submitted.
        mUploadFileVOList.add(item);
        // This attachment is the same object held by the displayed version, so its row now points
        // at the returned URL; an http URL is no longer registered in the uploading maps on later
        // binds.
        attach.setUrl(item.getFileUrl());
        allFileUploadSuccessThenSubmitData();
    }

    /**
     * One submitted attachment; Gson serializes it by field name, so filePath and realFileName
     * become the JSON keys inside homeworkAttach, and renaming them changes the request.
     */
    class SubmitFilePara {
        private String filePath;
        private String realFileName;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getRealFileName() {
            return realFileName;
        }

        public void setRealFileName(String realFileName) {
            this.realFileName = realFileName;
        }
    }

    /**
     * 所有文件上传成功时，才提交数据
     */
    private AtomicInteger uploadedNum = new AtomicInteger(0);

    /**
     * Counts one finished upload and submits only when the count equals the number of uploading
     * attachments. For example, with three attachments the third success raises the count to 3,
     * which matches size 3, so the three entries are sent through saveHomework. Failed uploads
     * never call this, so such a batch is not submitted.
     */
    private void allFileUploadSuccessThenSubmitData() {
        if (uploadedNum.incrementAndGet() == uploadingAttachList.size()) {
            //所有文件上传成功,构建提交数据
            List<SubmitFilePara> submitFilePaths = new ArrayList<>(mUploadFileVOList.size());
            for (UploadFileVO item : mUploadFileVOList) {
                SubmitFilePara filePara = new SubmitFilePara();
                filePara.setFilePath(item.getFilePath());
                filePara.setRealFileName(item.getRealFileName());
                submitFilePaths.add(filePara);
            }

            Gson gson = new Gson();

            Map<String, String> params = new HashMap<>();
            params.put("homeworkId", mHwkDetailVO.getHomeworkId());
            params.put("trainActivityId", mHwkDetailVO.getTrainActivityId());
            // Produces a JSON array with one {filePath, realFileName} object per uploaded file.
            params.put("homeworkAttach", gson.toJson(submitFilePaths));
            // Submissions from this screen carry files only, so the text content is sent empty.
            params.put("content", "");

            getPresenter().saveHomework(params);
        }
    }

    @Override
    public void onFileUploadFailed() {
        // Clearing the flag lets onBackPressed finish the activity again.
        isUploading = false;
        //文件上传失败，提示用户重试
        ToastUtil.show("文件上传出现异常，请返回重试。");
    }

    @Override
    public void onFileUploadProgress(String filePath, int progress) {
        // Progress is routed by local path to the percent label that the row registered in
        // FileViewHolder.update; paths whose row has not bound yet are ignored. For example, 40
        // shows "40%" and 100 hides the label.
        TextView tv = uploadingViewMap.get(filePath);
        if (tv != null) {
            tv.setText(progress + "%");
            if (progress < 100) {
                tv.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Chooses what the submit button does; the shown click handler acts only on 1, which opens the
     * camera after a permission check.
     */
    int submitDataType = 1;
    @Override
    public void showHwkDetail(HwkDetailVO vo) {
        if (vo == null) {
            return;
        }

        // A VO from the intent is kept over the one passed in; after clearLastInfo the field is
        // null, so the fetched VO takes its place.
        if (mHwkDetailVO == null) { //字段为空时同步为传入的数据
            mHwkDetailVO = vo;
        }

        //逾期剩余
        if(vo!=null && vo.isInvalidRemindState() && !TextUtils.isEmpty(vo.getInvalidDateLabel())){
            mInvalidDateLabel.setText(vo.getInvalidDateLabel());
            mInvalidDateLabel.setVisibility(View.VISIBLE);
        }
        // Hides any earlier load-failure tip, since a detail has now arrived.
        mSubmitFailedTipTv.setVisibility(View.GONE);

        //设置底部按钮的状态
        if(vo != null && vo.isAssessed()){//有评分
            //隐藏提交按钮
            mSubmitBtn.setVisibility(View.GONE);
        } else if(vo != null && vo.getHomeworkState().intValue() == 1) {
            // Graded homework hides submit; otherwise state 1 and state 2 only change the label,
            // and any other state keeps the layout's text.
            mSubmitBtn.setText("马上订正");
        } else if(vo != null && vo.getHomeworkState().intValue() == 2) {
            mSubmitBtn.setText("继续提交");
        }

        // Set even when the button is hidden; the dispatcher checks the CAMERA permission and
        // calls showCamera once it is granted.
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(submitDataType == 1) {//调用相机
                    HwkDetailActivityPermissionsDispatcher.showCameraWithPermissionCheck(HwkDetailActivity.this);
                }
            }
        });

        //设置评分信息 批阅内容
        if(vo != null && vo.isAssessed()) {
            mScoreRl.setVisibility(View.VISIBLE);
            mScoreTv.setText("" + vo.getHomeworkScore());
            mCommentTv.setText(vo.getHomeworkComment());
            //让评分区域获取焦点
            mScoreRl.setFocusable(true);
            // A RelativeLayout is not focusable by default, so both flags are needed for
            // requestFocus to take effect.
            mScoreRl.setFocusableInTouchMode(true);
            mScoreRl.requestFocus();
        } else {
            mScoreRl.setVisibility(View.GONE);
        }

        //查看答案
        if (vo != null && vo.isShowAnswer()) {
            final String resourceUrl = vo.getAnswerUrl();
            final String resourceName = vo.getAnswerDisplayName();
            final Integer answerSourceType = vo.getAnswerSourceType();

            mViewAnswerBtn.setVisibility(View.VISIBLE);
            // When the answer is available, the answer button replaces submit, even if the
            // homework is not graded.
            mSubmitBtn.setVisibility(View.GONE);
            mViewAnswerBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Source type 3 opens the answer URL in the course player activity; every
                    // other type opens it as a document.
                    if (answerSourceType == 3) {
                        Intent intent = new Intent();
                        intent.setClass(activity, ProfessorCourseActivity.class);
                        intent.putExtra("courseName", resourceName);
                        intent.putExtra("videoPathUrl", resourceUrl);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, StudyDocumentActivity.class);
                        intent.putExtra("url", resourceUrl);
                        intent.putExtra("docName", resourceName);
                        activity.startActivity(intent);
                    }
                }
            });
        }

        //标题过长时以滚动方式显示
        int limitWidth = Res.getDimensionPixelSize(R.dimen.dp180);
        String title = vo.getHomeworkName();
        // ellipsize returns the same text when it fits in the dp180 width measured with the
        // title's paint, so equality means the title is short. Otherwise the full title is set and
        // the view is selected, which a TextView needs before it runs a marquee.
        CharSequence shortTitle = TextUtils.ellipsize(title,
                getTitleTv().getPaint(), limitWidth,
                TextUtils.TruncateAt.END);
        if (shortTitle.toString().equals(title)) {//不是过长的
            setTitle(shortTitle.toString());
        } else {
            setTitle(title);
            getTitleTv().setSelected(true);
        }

        //查看题目
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, HwkQuestionActivity.class);
                // Passes the field rather than vo, so the question screen gets whichever VO the
                // activity kept.
                intent.putExtra("hwk_detail_vo", HwkDetailActivity.this.mHwkDetailVO);
                intent.putExtra("is_from_hwk_detail", true);
                activity.startActivity(intent);
            }
        });

        // A null content list is replaced with an empty one stored back on the VO, so the
        // uploading version can be inserted and the adapter always gets a list.
        List<HomeworkVersionVO> versionList = vo.getContentList();
        if (versionList == null) {
            versionList = new ArrayList<>();
            vo.setContentList(versionList);
        }
        if (!(toSubmitPaths == null || toSubmitPaths.isEmpty())) {
            // The local version goes first so the new submission sits at the top. Its attach list
            // becomes the upload queue, and mUploadFileVOList is sized to match.
            HomeworkVersionVO uploadingVersionVO = generateUploadingVersionVO(toSubmitPaths);
            versionList.add(0, uploadingVersionVO);
            uploadingAttachList = uploadingVersionVO.getAttachList();
            mUploadFileVOList = new ArrayList<>(uploadingAttachList.size());
        }
        HwkVersionAdapter hwkVersionAdapter = new HwkVersionAdapter(this, versionList);
        this.mHwkVersionAdapter = hwkVersionAdapter;
        mCommitRecordAsrv.setAdapter(hwkVersionAdapter);
        // With nested scrolling off, the list does not scroll on its own inside its scrolling
        // parent.
        mCommitRecordAsrv.setNestedScrollingEnabled(false);

        // Uploads start only when this call built an uploading version; on a plain display the
        // list is null, or it was emptied by clearLastInfo.
        if (!(uploadingAttachList == null || uploadingAttachList.isEmpty())) {
            Map<String, String> params = new HashMap<>(2);
            params.put("folder", "homework");
            // Every file shares the same folder and the logged-in student's file token.
            params.put("token", BLessonContext.getInstance().getLoginInfo().getStudent().getFileToken());
            isUploading = true;
            uploadedNum.set(0); //每一次都要置为零
            // One upload request per attachment, all issued together; results come back through
            // the onFileUpload callbacks.
            for (int i = 0; i < uploadingAttachList.size(); i++) {
                getPresenter().uploadFile(uploadingAttachList.get(i), params);
            }
        }

    }

    @NeedsPermission("android.permission.CAMERA")
    public void showCamera() {
        // Opens the crop camera without album or close buttons; onActivityResult matches the same
        // request code 28676.
        Intent picHwkIntent = new Intent(this, HwkCameraCropActivity.class);
        picHwkIntent.putExtra("EXTRA_IS_CROP_MODE", true);
        picHwkIntent.putExtra("EXTRA_SHOW_ALBUM_BUTTON", false);
        picHwkIntent.putExtra("EXTRA_SHOW_CLOSE_BUTTON", false);
        picHwkIntent.putExtra("EXTRA_TIP", Res.getString(R.string.homework_takePicture_tip));
        startActivityForResult(picHwkIntent, Consts.RequestCodes.REQ_CAMERA_TAKE_PICTURE);
    }

    @OnPermissionDenied("android.permission.CAMERA")
    void showDenied() {
        Toast.makeText(this, "应用没有【相机】权限，请到设置中将相关权限打开", Toast.LENGTH_LONG).show();
    }

    @OnNeverAskAgain("android.permission.CAMERA")
    void showNeverAskForCamera() {
        Toast.makeText(this, "应用没有【相机】权限，请到设置中将相关权限打开", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher choose between showCamera, showDenied and
        // showNeverAskForCamera.
        HwkDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Consts.RequestCodes.REQ_CAMERA_TAKE_PICTURE) {
            // Camera.getResult turns the returned intent into a list of paths; a null or empty
            // list is only logged.
            ArrayList<String> pathList = Camera.getResult(data);

            String imgUrl;
            if (pathList == null || pathList.size() <= 0) {
                LogUtils.e("no file selected");
                return;
            } else {
                // Only the first path is used; it is handed to HwkPicSquareActivity and is not
                // uploaded here.
                imgUrl = pathList.get(0);
                Intent intent = new Intent();
                intent.setClass(this, HwkPicSquareActivity.class);
                intent.putExtra("img_url", imgUrl);
                startActivity(intent);
            }
        }
    }

    private HwkVersionAdapter mHwkVersionAdapter;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Must run before the new paths are read, because clearLastInfo empties the current
        // toSubmitPaths list.
        clearLastInfo();
        toSubmitPaths = intent.getStringArrayListExtra(TO_SUBMIT_RES_LOCAL_PATH);
        if (!(toSubmitPaths == null || toSubmitPaths.isEmpty())) {
            //显示历史记录
            queryHwkDetail();
        }
    }

    /**
     * Both parameters come from preferences and default to the empty string; success or failure
     * arrives through the view callbacks.
     */
    private void queryHwkDetail(){
        Map<String, String> params = new HashMap<>(2);
        params.put("trainActivityId", preferenceUtils.getString("trainActivityId", ""));
        params.put("userTrainId", preferenceUtils.getString("userTrainId", ""));
        getPresenter().queryHwkDetail(params);
    }

    /**
     * Resets per-submission state; nulling mHwkDetailVO lets showHwkDetail adopt the next fetched
     * VO.
     */
    private void clearLastInfo() {
        mHwkDetailVO = null;
        uploadingViewMap.clear();
        if (toSubmitPaths != null) {
            toSubmitPaths.clear();
        }
        if (uploadingAttachList != null) {
            uploadingAttachList.clear();
        }
        if (mUploadFileVOList != null) {
            mUploadFileVOList.clear();
        }
    }


    /**
     * 生成一个正在上传的版本
     */
    private HomeworkVersionVO generateUploadingVersionVO(ArrayList<String> paths) {
        // Builds the version shown while uploading, with the logged-in student's avatar and
        // nickname, the current time and empty text.
        HomeworkVersionVO versionVO = new HomeworkVersionVO();
        versionVO.setUserImagePath(BLessonContext.getInstance().getLoginInfo().getStudent().getAbsImagePath());
        versionVO.setNickName(BLessonContext.getInstance().getLoginInfo().getStudent().getNickName());
        versionVO.setSubmitTime(new Date());
        versionVO.setContent("");

        List<AttachVO> attachVOS = new ArrayList<>(paths.size());
        for (int i = 0; i < paths.size(); i++) {
            AttachVO attachVO = new AttachVO();
            // Gets a random id, since the attachment has no server id yet.
            attachVO.setId(UUID.randomUUID().toString());

            String fileFullAbsPath = paths.get(i);
            // The URL holds the local path until upload success replaces it; the progress maps and
            // FileViewHolder depend on it not starting with http.
            attachVO.setUrl(fileFullAbsPath);
            // The suffix includes the dot: for "x/a.jpg" it is ".jpg". Each path must contain a
            // dot; otherwise lastIndexOf returns -1 and substring throws.
            attachVO.setFileType(FileTypeEnum.parseFromSuffix(fileFullAbsPath.substring(fileFullAbsPath.lastIndexOf("."))).getValue());

            attachVOS.add(attachVO);
        }
        versionVO.setAttachList(attachVOS);
        return versionVO;
    }

    private String getFileName(String absPath) {
        return absPath.substring(absPath.lastIndexOf("/") + 1);
    }

    /**
     * One row per submission version: avatar, relative time, name, optional text and a grid of
     * attachments.
     */
    class HwkVersionViewHolder extends AeduRecyclerViewBaseViewHolder<HomeworkVersionVO> {

        @BindView(R.id.civ_hwkDetail_avatar)
        CircleImageView mAvatarCiv;
        @BindView(R.id.tv_hwkDetail_time)
        TextView mTimeTv;
        @BindView(R.id.tv_hwkDetail_name)
        TextView mNameTv;
        @BindView(R.id.tv_hwkDetail_text)
        TextView mTextTv;
        @BindView(R.id.cgv_hwkDetail_files)
        AeduConstraintGridView mFilesCgv;

        SimpleDateFormat sdf;

        public HwkVersionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Month-day format, used for submissions older than yesterday.
            sdf = new SimpleDateFormat("MM-dd");
        }

        @Override
        public void update(int position, final HomeworkVersionVO item) {
            ImageUtil.loadWithDefaultDrawable(mAvatarCiv, Uri.parse(item.getUserImagePath()));
            mTimeTv.setText(timeStr(item.getSubmitTime()));
            mNameTv.setText(item.getNickName());

            if (!TextUtils.isEmpty(item.getContent())) {
                mTextTv.setVisibility(View.VISIBLE);
                mTextTv.setText(item.getContent());
            } else {
                mTextTv.setVisibility(View.GONE);
            }

            List<AttachVO> attachList = item.getAttachList();
            // Rows without attachments get an empty grid adapter and return.
            if(attachList == null || attachList.isEmpty()) {
                mFilesCgv.setAdapter(new FileGridAdapter(HwkDetailActivity.this));
                return;
            }
            // A new grid adapter on every bind; its FileViewHolders register local-path tiles in
            // the uploading maps.
            final FileGridAdapter fileGridAdapter = new FileGridAdapter(HwkDetailActivity.this, attachList);
            mFilesCgv.setAdapter(fileGridAdapter);

            //查看附件
            mFilesCgv.setOnItemClickListener(new AeduOnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View itemView, int position) {
                    AttachVO attachVO = fileGridAdapter.getData(position);
                    FileTypeEnum fte = FileTypeEnum.parse(attachVO.getFileType());
                    switch (fte) {
                        case Doc:
                        case Docx:
                        case Ppt:
                        case Pptx:
                        case Pdf:
                        case Xls:
                        case Xlsx:
                            Intent intent = new Intent(activity, StudyDocumentActivity.class);
                            intent.putExtra("url", attachVO.getUrl());
                            intent.putExtra("docName", attachVO.getName());
                            activity.startActivity(intent);
                            break;
                        case Jpg:
                        case Png:
                            // The viewer gets every image URL the presenter extracts from the
                            // current detail and starts at this attachment's index in that list.
                            List<String> imgList = getPresenter().extractImageUrls(mHwkDetailVO);
                            ImageViewer.start(activity, imgList.indexOf(attachVO.getUrl()), imgList);
                            break;
                        case Mp4:
                        case Mov:
                        case Mp3:
                            // Video and audio both open in the course player under a fixed title.
                            Intent videoInten = new Intent();
                            videoInten.setClass(activity, ProfessorCourseActivity.class);
                            videoInten.putExtra("courseName", "视频");
                            videoInten.putExtra("videoPathUrl", attachVO.getUrl());
                            activity.startActivity(videoInten);
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        /**
         * Formats a submission time relative to now by comparing calendar fields, not elapsed
         * milliseconds. On the same day it uses the hour-of-day difference, so 09:50 seen at 10:10
         * gives 1, shown as "1小时前". With equal hours it uses minutes, so 10:02 seen at 10:07 gives
         * "5分钟前", and otherwise "刚刚". Other days read as "昨天" or as MM-dd.
         */
        private String timeStr(Date submitTime) {
            Calendar now = Calendar.getInstance();
            Calendar submitCal = Calendar.getInstance();
            submitCal.setTime(submitTime);

            boolean isSameDay = false;
            if (now.get(Calendar.YEAR) == submitCal.get(Calendar.YEAR)) {
                if (now.get(Calendar.DAY_OF_YEAR) == submitCal.get(Calendar.DAY_OF_YEAR)) {
                    isSameDay = true;
                }
            }

            String time;

            if (isSameDay) {//同一天
                int hour = now.get(Calendar.HOUR_OF_DAY) - submitCal.get(Calendar.HOUR_OF_DAY);
                if (hour >= 1) {
                    time = hour + "小时前";
                } else {
                    int minute = now.get(Calendar.MINUTE) - submitCal.get(Calendar.MINUTE);
                    if (minute >= 1) {
                        time = minute + "分钟前";
                    } else {
                        time = "刚刚";
                    }
                }

            } else {//不同天
                int year = now.get(Calendar.YEAR) - submitCal.get(Calendar.YEAR);
                int day = now.get(Calendar.DAY_OF_YEAR) - submitCal.get(Calendar.DAY_OF_YEAR);
                // The second clause covers the year boundary, where the day-of-year difference is
                // negative: a submission on Dec 31 seen on Jan 1 gives year 1 and reads as
                // yesterday.
                if ((year == 0 && day == 1) ||
                        (year == 1 &&
                                submitCal.get(Calendar.MONTH) == Calendar.DECEMBER &&
                                submitCal.get(Calendar.DAY_OF_MONTH) == 31 &&
                                now.get(Calendar.MONTH) == Calendar.JANUARY &&
                                now.get(Calendar.DAY_OF_MONTH) == 1)) {//昨天
                    time = "昨天";
                } else {//超过1天
                    time = sdf.format(submitTime);
                }
            }

            return time;
        }
    }

    /**
     * Adapter over the version list; each row is a HwkVersionViewHolder inflated from
     * item_hwkdetail_version.
     */
    class HwkVersionAdapter extends AeduSwipeAdapter<HomeworkVersionVO, HwkVersionViewHolder> {

        public HwkVersionAdapter(@NonNull Context context, @NonNull List<HomeworkVersionVO> data) {
            super(context, data);
        }

        @Override
        protected
        @NonNull
        HwkVersionViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new HwkVersionViewHolder(inflate(R.layout.item_hwkdetail_version));
        }
    }

    /**
     * Renders one attachment tile and, while its URL is still a local path, registers its progress
     * label and picture view under that path.
     */
    class FileViewHolder extends AeduBaseAdapter.ViewHolder<AttachVO> {

        @BindView(R.id.iv_hwkDetailFile_pic)
        ImageView picIv;
        @BindView(R.id.iv_hwkDetailFile_jpgFooter)
        ImageView jpgFooterIv;
        @BindView(R.id.tv_hwkDetailFile_uploadProgress)
        TextView mUploadProgressTv;

        public FileViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, AttachVO item) {
            //上传中
            if (!item.getUrl().startsWith("http")) {
                //记录加载中的文件对应的进度条
                uploadingViewMap.put(item.getUrl(), mUploadProgressTv);
                //记录加载中的图片或图标
                uploadingPicIvMap.put(item.getUrl(), picIv);
            }

            // Types 12 and 13 load the URL itself, local or remote, as the picture and show the
            // footer badge; other types show a fixed icon chosen by type.
            if (item.getFileType() == 12 ||
                    item.getFileType() == 13
                    ) {
                jpgFooterIv.setVisibility(View.VISIBLE);
                ImageUtil.loadWithDefaultDrawable(picIv, item.getUrl());
            } else {
                jpgFooterIv.setVisibility(View.GONE);
                int drawableId = 0;
                switch (item.getFileType()) {
                    case 1:
                    case 2:
                        drawableId = R.drawable.attach_doc;
                        break;
                    case 4:
                        drawableId = R.drawable.attach_mp4;
                        break;
                    case 5:
                        drawableId = R.drawable.attach_pdf;
                        break;
                    case 7:
                    case 8:
                        drawableId = R.drawable.attach_ppt;
                        break;
                    case 9:
                    case 10:
                        drawableId = R.drawable.attach_xls;
                        break;
                    case 19:
                        drawableId = R.drawable.attach_mp3;
                        break;
                    case 34:
                        drawableId = R.drawable.attach_mov;
                        break;
                }
                picIv.setImageDrawable(HwkDetailActivity.this.getResources().getDrawable(drawableId));
            }
        }

    }

    /**
     * Grid adapter for one version's attachments; each cell is a FileViewHolder.
     */
    class FileGridAdapter extends AeduConstraintGridView.Adapter<AttachVO> {

        public FileGridAdapter(@NonNull Context context) {
            super(context);
        }

        public FileGridAdapter(@NonNull Context context, @NonNull List<AttachVO> data) {
            super(context, data);
        }

        @Override
        protected AeduBaseAdapter.ViewHolder<AttachVO> onCreateHolder(int itemType, ViewGroup parent) {
            return new FileViewHolder(inflate(R.layout.item_hwkdetail_file));
        }
    }

    /**
     * True from the start of an upload batch until an upload fails or the submit result arrives.
     */
    private boolean isUploading = false;

    @Override
    public void onBackPressed() {
        // While uploading, back only shows a toast, so the activity is not closed mid-upload.
        if (isUploading) {
            ToastUtil.show("文件正在上传中，请稍候...");
        } else {
            finish();
        }
    }

    /**
     * BaseActivity obtains its presenter and view from these two factory methods; the activity
     * itself serves as the view.
     */
    @Override
    protected IHwkDetailPresenter createPresenter() {
        return new HwkDetailPresenter(this, this);
    }

    @Override
    protected IHwkDetailView createView() {
        return this;
    }

    @Override
    public void queryDetailFailed() {
        // Shows a retry tip whose click repeats queryHwkDetail with the stored parameters;
        // showHwkDetail hides the tip once a detail arrives.
        ToastUtil.show("查询作业数据出错！");
        mSubmitFailedTipTv.setText("页面加载失败，无法提交文件。点此重试>>");
        mSubmitFailedTipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryHwkDetail();
            }
        });
        mSubmitFailedTipTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void queryDetailNoNetwork() {
        // Same retry flow as queryDetailFailed, with a network message.
        ToastUtil.show("没有网络");
        mSubmitFailedTipTv.setText("网络出错！请重新连通网络后，点此重试>>");
        mSubmitFailedTipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryHwkDetail();
            }
        });
        mSubmitFailedTipTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSubmitSuccess() {
        // Both submit outcomes end the batch by clearing isUploading; only the toast differs.
        ToastUtil.show("数据提交成功");
        isUploading = false;
    }

    @Override
    public void onSubmitFail() {
        ToastUtil.show("数据提交失败");
        isUploading = false;
    }
}
