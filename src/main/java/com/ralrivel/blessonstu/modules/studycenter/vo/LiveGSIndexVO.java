/*
 * Holds a live-session index response and carries it between Android components through a Parcel.
 * The top-level class extends BaseResponseObj and nests beans for the live room, the current user,
 * the live status, the teacher's test and the student's test, plus a question bean. When the
 * parent is written, each nested bean goes into the same parcel through writeParcelable, and it is
 * rebuilt on read through its own CREATOR. Every class keeps one rule: its Parcel constructor must
 * read fields in exactly the order and types that its writeToParcel writes them, because a Parcel
 * is an untagged sequential stream. Apart from that, values are only stored and returned. No
 * accessor validates, derives or synchronises anything.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrivel.blessonstu.modules.studycenter.entity.RollDataBean;
import com.ralrivel.http.http.BaseResponseObj;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level payload. writeToParcel writes only the fields declared here, in declaration order, and
 * the Parcel constructor reads them back in that same order. To add a field, put its write and its
 * read at the same position in both methods. Nothing inherited from BaseResponseObj is written, so
 * only these fields survive a parcel round trip.
 */
public class LiveGSIndexVO extends BaseResponseObj implements Parcelable {
    private String trainId;
    private String studentLiveId;
    private String klassDuration;
    /**
     * Parcelled as a single byte, 1 for true and 0 for false, because this class never writes a
     * boolean directly.
     */
    private boolean isLive;
    private int studentLiveState;
    private String trainActivityId;
    private int studentScore;
    /**
     * This and the other object-typed fields may be null. writeParcelable records a null marker,
     * and readParcelable turns that marker back into null, so a missing live room survives a round
     * trip as null.
     */
    private LiveRoomBean liveRoom;
    private String userTrainId;
    private NowUserBean nowUser;
    private LiveStatusBean liveStatus;
    /**
     * Comes from the entity package and is parcelled through its own Parcelable implementation. It
     * is located with RollDataBean's class loader when read back.
     */
    private RollDataBean rollStatus;
    private int studentIndex;
    private String liveUrl;
    private int liveServiceType;
    /**
     * Typed as OtsExamQuestionVO, not as the QuestionBean declared further down. Its parcel layout
     * therefore comes from that other class.
     */
    private OtsExamQuestionVO question;
    private TeacherLiveTestBean teacherLiveTest;
    private StudentLiveTestBean studentLiveTest;
    /**
     * Android's Parcelable contract needs a public static field named CREATOR. readParcelable
     * locates this object through the class name written into the stream, and createFromParcel
     * simply delegates to the protected Parcel constructor.
     */
    public static final Creator<LiveGSIndexVO> CREATOR = new Creator<LiveGSIndexVO>() {
        @Override
        public LiveGSIndexVO createFromParcel(Parcel in) {
            return new LiveGSIndexVO(in);
        }

        @Override
        public LiveGSIndexVO[] newArray(int size) {
            // Lets Parcel build typed arrays of this class. The array is only allocated here, so
            // every slot is null until it is filled from the stream.
            return new LiveGSIndexVO[size];
        }
    };

    /**
     * Leaves every field at its Java default: null references, 0 for numbers and false for isLive.
     * Gson, which this file's annotations show is in use, can also instantiate the class through
     * this constructor.
     */
    public LiveGSIndexVO() {
    }

    /**
     * Reads in strict write order: three strings, a byte, an int, a string, an int, then nested
     * beans mixed with strings and ints. A read of the wrong type, such as readInt where
     * writeToParcel wrote a string, shifts every later value. Such a misread is not reported, and
     * the fields that follow simply get garbage.
     */
    protected LiveGSIndexVO(Parcel in) {
        trainId = in.readString();
        studentLiveId = in.readString();
        klassDuration = in.readString();
        // Any nonzero byte counts as true. This mirrors the 1 or 0 written for isLive in
        // writeToParcel.
        isLive = in.readByte() != 0;
        studentLiveState = in.readInt();
        trainActivityId = in.readString();
        studentScore = in.readInt();
        // readParcelable first reads the class name that writeParcelable stored, then resolves it
        // with the given loader to find that class's CREATOR. Passing the nested bean's own loader
        // lets the class be found when the Parcel's default loader cannot see app classes.
        liveRoom = in.readParcelable(LiveRoomBean.class.getClassLoader());
        userTrainId = in.readString();
        nowUser = in.readParcelable(NowUserBean.class.getClassLoader());
        // liveStatus and rollStatus sit between nowUser and studentIndex in both methods. Moving
        // one of them on only one side breaks every read after it.
        liveStatus = in.readParcelable(LiveStatusBean.class.getClassLoader());
        rollStatus = in.readParcelable(RollDataBean.class.getClassLoader());
        studentIndex = in.readInt();
        liveUrl = in.readString();
        liveServiceType = in.readInt();
        // The last three reads are nested beans, and their order must match the last three writes.
        // For example, swapping question and teacherLiveTest on one side makes readParcelable find
        // the class name of the other bean in that slot.
        question = in.readParcelable(OtsExamQuestionVO.class.getClassLoader());
        teacherLiveTest = in.readParcelable(TeacherLiveTestBean.class.getClassLoader());
        studentLiveTest = in.readParcelable(StudentLiveTestBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(trainId);
        dest.writeString(studentLiveId);
        dest.writeString(klassDuration);
        // Encodes the boolean as one byte, 1 or 0, which the Parcel constructor decodes with a
        // nonzero test.
        dest.writeByte((byte) (isLive ? 1 : 0));
        dest.writeInt(studentLiveState);
        dest.writeString(trainActivityId);
        dest.writeInt(studentScore);
        // A null liveRoom is allowed here. writeParcelable writes only a null marker, and no bean
        // data follows it.
        dest.writeParcelable(liveRoom, flags);
        dest.writeString(userTrainId);
        dest.writeParcelable(nowUser, flags);
        dest.writeParcelable(liveStatus, flags);
        dest.writeParcelable(rollStatus, flags);
        dest.writeInt(studentIndex);
        dest.writeString(liveUrl);
        dest.writeInt(liveServiceType);
        dest.writeParcelable(question, flags);
        dest.writeParcelable(teacherLiveTest, flags);
        dest.writeParcelable(studentLiveTest, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor. Each nested bean that shows its
        // describeContents returns 0 too.
        return 0;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getStudentLiveId() {
        return studentLiveId;
    }

    public void setStudentLiveId(String studentLiveId) {
        this.studentLiveId = studentLiveId;
    }

    public String getKlassDuration() {
        return klassDuration;
    }

    public void setKlassDuration(String klassDuration) {
        this.klassDuration = klassDuration;
    }

    /**
     * Reads isLive. The setter below assigns that same field from its parameter named live.
     */
    public boolean isIsLive() {
        return isLive;
    }

    public void setIsLive(boolean live) {
        isLive = live;
    }

    public int getStudentLiveState() {
        return studentLiveState;
    }

    public void setStudentLiveState(int studentLiveState) {
        this.studentLiveState = studentLiveState;
    }

    public String getTrainActivityId() {
        return trainActivityId;
    }

    public void setTrainActivityId(String trainActivityId) {
        this.trainActivityId = trainActivityId;
    }

    public int getStudentScore() {
        return studentScore;
    }

    public void setStudentScore(int studentScore) {
        this.studentScore = studentScore;
    }

    public LiveRoomBean getLiveRoom() {
        return liveRoom;
    }

    public void setLiveRoom(LiveRoomBean liveRoom) {
        this.liveRoom = liveRoom;
    }

    public String getUserTrainId() {
        return userTrainId;
    }

    public void setUserTrainId(String userTrainId) {
        this.userTrainId = userTrainId;
    }

    public NowUserBean getNowUser() {
        return nowUser;
    }

    public void setNowUser(NowUserBean nowUser) {
        this.nowUser = nowUser;
    }

    public LiveStatusBean getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(LiveStatusBean liveStatus) {
        this.liveStatus = liveStatus;
    }

    public RollDataBean getRollStatus() {
        return rollStatus;
    }

    public void setRollStatus(RollDataBean rollStatus) {
        this.rollStatus = rollStatus;
    }

    public int getStudentIndex() {
        return studentIndex;
    }

    public void setStudentIndex(int studentIndex) {
        this.studentIndex = studentIndex;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public int getLiveServiceType() {
        return liveServiceType;
    }

    public void setLiveServiceType(int liveServiceType) {
        this.liveServiceType = liveServiceType;
    }

    public OtsExamQuestionVO getQuestion() {
        return question;
    }

    public void setQuestion(OtsExamQuestionVO question) {
        this.question = question;
    }

    public TeacherLiveTestBean getTeacherLiveTest() {
        return teacherLiveTest;
    }

    public void setTeacherLiveTest(TeacherLiveTestBean teacherLiveTest) {
        this.teacherLiveTest = teacherLiveTest;
    }

    public StudentLiveTestBean getStudentLiveTest() {
        return studentLiveTest;
    }

    public void setStudentLiveTest(StudentLiveTestBean studentLiveTest) {
        this.studentLiveTest = studentLiveTest;
    }

    /**
     * Flat bean describing the live room. Several ints come paired with a label string: clientJoin
     * and clientJoinLabel, isEnable and isEnableLabel, scene and sceneLabel, webJoin and
     * webJoinLabel. Each pair is stored as two separate fields, and setting one half never updates
     * the other.
     */
    public static class LiveRoomBean implements Parcelable {

        private String assistantToken;
        private int clientJoin;
        private String clientJoinLabel;
        /**
         * createTime, invalidDate, modifyTime and startDate are all kept as raw strings. Nothing
         * here parses or checks them, so their format is whatever the source supplied.
         */
        private String createTime;
        private String createUser;
        private String id;
        private String invalidDate;
        private int isEnable;
        private String isEnableLabel;
        private String modifyTime;
        private String roomId;
        private int roomIndex;
        private String roomNumber;
        private int scene;
        private String sceneLabel;
        private String startDate;
        /**
         * The token and join-URL fields are plain strings that are copied into the parcel in clear
         * form along with everything else.
         */
        private String studentClientToken;
        private String studentJoinUrl;
        private String studentWebToken;
        private String subject;
        private int syncAttendHistory;
        private String teacherJoinUrl;
        private String teacherToken;
        /**
         * Parcelled as one byte, 1 or 0, at the position between teacherToken and webJoin.
         */
        private boolean upgrade;
        private int webJoin;
        private String webJoinLabel;
        /**
         * Required CREATOR for the room bean. The parent's Parcel constructor reaches it through
         * readParcelable once the parent's stream names LiveRoomBean.
         */
        public static final Creator<LiveRoomBean> CREATOR = new Creator<LiveRoomBean>() {
            @Override
            public LiveRoomBean createFromParcel(Parcel in) {
                return new LiveRoomBean(in);
            }

            @Override
            public LiveRoomBean[] newArray(int size) {
                return new LiveRoomBean[size];
            }
        };

        public LiveRoomBean() {
        }

        /**
         * Reads 26 values in declaration order, and the type changes position by position. For
         * example, the second read is an int (clientJoin) and the third is a string
         * (clientJoinLabel). Changing either side's type or order at any position misaligns all
         * reads after it.
         */
        protected LiveRoomBean(Parcel in) {
            assistantToken = in.readString();
            clientJoin = in.readInt();
            clientJoinLabel = in.readString();
            createTime = in.readString();
            createUser = in.readString();
            id = in.readString();
            invalidDate = in.readString();
            isEnable = in.readInt();
            isEnableLabel = in.readString();
            modifyTime = in.readString();
            roomId = in.readString();
            roomIndex = in.readInt();
            roomNumber = in.readString();
            scene = in.readInt();
            sceneLabel = in.readString();
            startDate = in.readString();
            studentClientToken = in.readString();
            studentJoinUrl = in.readString();
            studentWebToken = in.readString();
            subject = in.readString();
            syncAttendHistory = in.readInt();
            teacherJoinUrl = in.readString();
            teacherToken = in.readString();
            // Nonzero means true, matching the 1 or 0 byte written for upgrade.
            upgrade = in.readByte() != 0;
            webJoin = in.readInt();
            webJoinLabel = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(assistantToken);
            dest.writeInt(clientJoin);
            dest.writeString(clientJoinLabel);
            dest.writeString(createTime);
            dest.writeString(createUser);
            dest.writeString(id);
            dest.writeString(invalidDate);
            dest.writeInt(isEnable);
            dest.writeString(isEnableLabel);
            dest.writeString(modifyTime);
            dest.writeString(roomId);
            dest.writeInt(roomIndex);
            dest.writeString(roomNumber);
            dest.writeInt(scene);
            dest.writeString(sceneLabel);
            dest.writeString(startDate);
            dest.writeString(studentClientToken);
            dest.writeString(studentJoinUrl);
            dest.writeString(studentWebToken);
            dest.writeString(subject);
            dest.writeInt(syncAttendHistory);
            dest.writeString(teacherJoinUrl);
            dest.writeString(teacherToken);
            dest.writeByte((byte) (upgrade ? 1 : 0));
            dest.writeInt(webJoin);
            dest.writeString(webJoinLabel);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Plain accessors follow. Each returns or replaces its field with no conversion or
         * checking.
         */
        public String getAssistantToken() {
            return assistantToken;
        }

        public void setAssistantToken(String assistantToken) {
            this.assistantToken = assistantToken;
        }

        public int getClientJoin() {
            return clientJoin;
        }

        public void setClientJoin(int clientJoin) {
            this.clientJoin = clientJoin;
        }

        public String getClientJoinLabel() {
            return clientJoinLabel;
        }

        public void setClientJoinLabel(String clientJoinLabel) {
            this.clientJoinLabel = clientJoinLabel;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInvalidDate() {
            return invalidDate;
        }

        public void setInvalidDate(String invalidDate) {
            this.invalidDate = invalidDate;
        }

        public int getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        public String getIsEnableLabel() {
            return isEnableLabel;
        }

        public void setIsEnableLabel(String isEnableLabel) {
            this.isEnableLabel = isEnableLabel;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public int getRoomIndex() {
            return roomIndex;
        }

        public void setRoomIndex(int roomIndex) {
            this.roomIndex = roomIndex;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }

        public int getScene() {
            return scene;
        }

        public void setScene(int scene) {
            this.scene = scene;
        }

        public String getSceneLabel() {
            return sceneLabel;
        }

        public void setSceneLabel(String sceneLabel) {
            this.sceneLabel = sceneLabel;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStudentClientToken() {
            return studentClientToken;
        }

        public void setStudentClientToken(String studentClientToken) {
            this.studentClientToken = studentClientToken;
        }

        public String getStudentJoinUrl() {
            return studentJoinUrl;
        }

        public void setStudentJoinUrl(String studentJoinUrl) {
            this.studentJoinUrl = studentJoinUrl;
        }

        public String getStudentWebToken() {
            return studentWebToken;
        }

        public void setStudentWebToken(String studentWebToken) {
            this.studentWebToken = studentWebToken;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public int getSyncAttendHistory() {
            return syncAttendHistory;
        }

        public void setSyncAttendHistory(int syncAttendHistory) {
            this.syncAttendHistory = syncAttendHistory;
        }

        public String getTeacherJoinUrl() {
            return teacherJoinUrl;
        }

        public void setTeacherJoinUrl(String teacherJoinUrl) {
            this.teacherJoinUrl = teacherJoinUrl;
        }

        public String getTeacherToken() {
            return teacherToken;
        }

        public void setTeacherToken(String teacherToken) {
            this.teacherToken = teacherToken;
        }

        public boolean isUpgrade() {
            return upgrade;
        }

        public void setUpgrade(boolean upgrade) {
            this.upgrade = upgrade;
        }

        public int getWebJoin() {
            return webJoin;
        }

        public void setWebJoin(int webJoin) {
            this.webJoin = webJoin;
        }

        public String getWebJoinLabel() {
            return webJoinLabel;
        }

        public void setWebJoinLabel(String webJoinLabel) {
            this.webJoinLabel = webJoinLabel;
        }


    }

    /**
     * Describes the current user. Unlike the other beans, its constructors and CREATOR come after
     * the accessors and the nested ExtBean. Java does not care about that placement, but read and
     * write order still has to match.
     */
    public static class NowUserBean implements Parcelable {

        private String trainId;
        /**
         * A nested Parcelable inside a nested Parcelable. When the top-level object is parcelled,
         * this bean is written three levels deep, each level with its own class-name marker.
         */
        private ExtBean ext;
        private String classRoomId;
        private String organizationCode;
        private String nickName;
        private String groupId;
        private String klassId;
        private String id;
        /**
         * The only int in this bean, written and read at the ninth position. All the other fields
         * around it are strings, apart from the nested ext bean.
         */
        private int roleType;
        private String trainTopicId;
        private String userName;
        private String absImagePath;

        public String getTrainId() {
            return trainId;
        }

        public void setTrainId(String trainId) {
            this.trainId = trainId;
        }

        public ExtBean getExt() {
            return ext;
        }

        public void setExt(ExtBean ext) {
            this.ext = ext;
        }

        public String getClassRoomId() {
            return classRoomId;
        }

        public void setClassRoomId(String classRoomId) {
            this.classRoomId = classRoomId;
        }

        public String getOrganizationCode() {
            return organizationCode;
        }

        public void setOrganizationCode(String organizationCode) {
            this.organizationCode = organizationCode;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getKlassId() {
            return klassId;
        }

        public void setKlassId(String klassId) {
            this.klassId = klassId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public String getTrainTopicId() {
            return trainTopicId;
        }

        public void setTrainTopicId(String trainTopicId) {
            this.trainTopicId = trainTopicId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAbsImagePath() {
            return absImagePath;
        }

        public void setAbsImagePath(String absImagePath) {
            this.absImagePath = absImagePath;
        }

        /**
         * One-field bean. Its own parcel layout is just studentLiveId as a string, and when it is
         * nested, writeParcelable adds the class-name marker before it.
         */
        public static class ExtBean implements Parcelable {

            private String studentLiveId;
            /**
             * Used by readParcelable in NowUserBean's Parcel constructor to rebuild ext.
             */
            public static final Creator<ExtBean> CREATOR = new Creator<ExtBean>() {
                @Override
                public ExtBean createFromParcel(Parcel in) {
                    return new ExtBean(in);
                }

                @Override
                public ExtBean[] newArray(int size) {
                    return new ExtBean[size];
                }
            };

            public String getStudentLiveId() {
                return studentLiveId;
            }

            public void setStudentLiveId(String studentLiveId) {
                this.studentLiveId = studentLiveId;
            }

            public ExtBean() {
            }

            /**
             * Reads the single string written by writeToParcel. A null studentLiveId round-trips
             * as null.
             */
            protected ExtBean(Parcel in) {
                studentLiveId = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(studentLiveId);
            }

            @Override
            public int describeContents() {
                return 0;
            }

        }


        public NowUserBean() {
        }

        /**
         * The second read is the nested ExtBean, resolved with ExtBean's class loader. A null ext
         * that was written comes back as null.
         */
        protected NowUserBean(Parcel in) {
            trainId = in.readString();
            ext = in.readParcelable(ExtBean.class.getClassLoader());
            classRoomId = in.readString();
            organizationCode = in.readString();
            nickName = in.readString();
            groupId = in.readString();
            klassId = in.readString();
            id = in.readString();
            roleType = in.readInt();
            trainTopicId = in.readString();
            userName = in.readString();
            absImagePath = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(trainId);
            dest.writeParcelable(ext, flags);
            dest.writeString(classRoomId);
            dest.writeString(organizationCode);
            dest.writeString(nickName);
            dest.writeString(groupId);
            dest.writeString(klassId);
            dest.writeString(id);
            dest.writeInt(roleType);
            dest.writeString(trainTopicId);
            dest.writeString(userName);
            dest.writeString(absImagePath);
        }

        /**
         * CREATOR for the user bean. It is placed after writeToParcel, which is fine because
         * Android looks it up by name.
         */
        public static final Creator<NowUserBean> CREATOR = new Creator<NowUserBean>() {
            @Override
            public NowUserBean createFromParcel(Parcel in) {
                return new NowUserBean(in);
            }

            @Override
            public NowUserBean[] newArray(int size) {
                return new NowUserBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Live-status bean. duration is the only long in these beans and is written with writeLong,
     * which takes 8 bytes against 4 for writeInt. If it changes to int on only one side, every
     * later field is misread.
     */
    public static class LiveStatusBean implements Parcelable {

        private int courseHaveTime;
        private String courseStartTime;
        /**
         * Stored as long, unlike the int duration in StudentLiveTestBean, and the two are never
         * converted into each other here.
         */
        private long duration;
        private int learnMode;
        private int sleepHaveTime;
        private int sleepMinute;
        private int state;
        private int teacherLiveTestState;
        /**
         * A separate copy from the top-level trainActivityId. Nothing in this code copies values
         * between the two.
         */
        private String trainActivityId;
        public static final Creator<LiveStatusBean> CREATOR = new Creator<LiveStatusBean>() {
            @Override
            public LiveStatusBean createFromParcel(Parcel in) {
                return new LiveStatusBean(in);
            }

            @Override
            public LiveStatusBean[] newArray(int size) {
                return new LiveStatusBean[size];
            }
        };

        public int getCourseHaveTime() {
            return courseHaveTime;
        }

        public void setCourseHaveTime(int courseHaveTime) {
            this.courseHaveTime = courseHaveTime;
        }

        public String getCourseStartTime() {
            return courseStartTime;
        }

        public void setCourseStartTime(String courseStartTime) {
            this.courseStartTime = courseStartTime;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public int getLearnMode() {
            return learnMode;
        }

        public void setLearnMode(int learnMode) {
            this.learnMode = learnMode;
        }

        public int getSleepHaveTime() {
            return sleepHaveTime;
        }

        public void setSleepHaveTime(int sleepHaveTime) {
            this.sleepHaveTime = sleepHaveTime;
        }

        public int getSleepMinute() {
            return sleepMinute;
        }

        public void setSleepMinute(int sleepMinute) {
            this.sleepMinute = sleepMinute;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getTeacherLiveTestState() {
            return teacherLiveTestState;
        }

        public void setTeacherLiveTestState(int teacherLiveTestState) {
            this.teacherLiveTestState = teacherLiveTestState;
        }

        public String getTrainActivityId() {
            return trainActivityId;
        }

        public void setTrainActivityId(String trainActivityId) {
            this.trainActivityId = trainActivityId;
        }

        public LiveStatusBean() {
        }

        /**
         * Reads int, string, long, then five ints and a final string, exactly as writeToParcel
         * emits them.
         */
        protected LiveStatusBean(Parcel in) {
            courseHaveTime = in.readInt();
            courseStartTime = in.readString();
            duration = in.readLong();
            learnMode = in.readInt();
            sleepHaveTime = in.readInt();
            sleepMinute = in.readInt();
            state = in.readInt();
            teacherLiveTestState = in.readInt();
            trainActivityId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(courseHaveTime);
            dest.writeString(courseStartTime);
            // Must stay writeLong to match the readLong in the Parcel constructor.
            dest.writeLong(duration);
            dest.writeInt(learnMode);
            dest.writeInt(sleepHaveTime);
            dest.writeInt(sleepMinute);
            dest.writeInt(state);
            dest.writeInt(teacherLiveTestState);
            dest.writeString(trainActivityId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }



    public static class TeacherLiveTestBean implements Parcelable {

        private String answerDuration;
        private String createTime;
        private String examId;
        private String examQuestionId;
        private String id;
        private int isSync;
        private int learnMode;
        private String learnModeLabel;
        private int state;
        /**
         * Gson maps the JSON key trainActivityId onto trainActivityIdX. Renaming the Java field
         * leaves the JSON key unchanged as long as this annotation stays.
         */
        @SerializedName("trainActivityId")
        private String trainActivityIdX;
        /**
         * Likewise maps the JSON key trainId onto trainIdX, both when reading and when writing
         * JSON through Gson.
         */
        @SerializedName("trainId")
        private String trainIdX;
        private String trainTopicId;

        public String getAnswerDuration() {
            return answerDuration;
        }

        public void setAnswerDuration(String answerDuration) {
            this.answerDuration = answerDuration;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getExamId() {
            return examId;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public String getExamQuestionId() {
            return examQuestionId;
        }

        public void setExamQuestionId(String examQuestionId) {
            this.examQuestionId = examQuestionId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsSync() {
            return isSync;
        }

        public void setIsSync(int isSync) {
            this.isSync = isSync;
        }

        public int getLearnMode() {
            return learnMode;
        }

        public void setLearnMode(int learnMode) {
            this.learnMode = learnMode;
        }

        public String getLearnModeLabel() {
            return learnModeLabel;
        }

        public void setLearnModeLabel(String learnModeLabel) {
            this.learnModeLabel = learnModeLabel;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * The accessor names carry the X suffix of the field, not the JSON key.
         */
        public String getTrainActivityIdX() {
            return trainActivityIdX;
        }

        public void setTrainActivityIdX(String trainActivityIdX) {
            this.trainActivityIdX = trainActivityIdX;
        }

        public String getTrainIdX() {
            return trainIdX;
        }

        public void setTrainIdX(String trainIdX) {
            this.trainIdX = trainIdX;
        }

        public String getTrainTopicId() {
            return trainTopicId;
        }

        public void setTrainTopicId(String trainTopicId) {
            this.trainTopicId = trainTopicId;
        }


        public TeacherLiveTestBean() {
        }

        /**
         * Reads five strings, two ints, a string, an int and three strings. The X-suffixed fields
         * sit at positions ten and eleven in both methods.
         */
        protected TeacherLiveTestBean(Parcel in) {
            answerDuration = in.readString();
            createTime = in.readString();
            examId = in.readString();
            examQuestionId = in.readString();
            id = in.readString();
            isSync = in.readInt();
            learnMode = in.readInt();
            learnModeLabel = in.readString();
            state = in.readInt();
            trainActivityIdX = in.readString();
            trainIdX = in.readString();
            trainTopicId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(answerDuration);
            dest.writeString(createTime);
            dest.writeString(examId);
            dest.writeString(examQuestionId);
            dest.writeString(id);
            dest.writeInt(isSync);
            dest.writeInt(learnMode);
            dest.writeString(learnModeLabel);
            dest.writeInt(state);
            dest.writeString(trainActivityIdX);
            dest.writeString(trainIdX);
            dest.writeString(trainTopicId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * CREATOR for the teacher test bean, resolved by readParcelable in the parent's Parcel
         * constructor.
         */
        public static final Creator<TeacherLiveTestBean> CREATOR = new Creator<TeacherLiveTestBean>() {
            @Override
            public TeacherLiveTestBean createFromParcel(Parcel in) {
                return new TeacherLiveTestBean(in);
            }

            @Override
            public TeacherLiveTestBean[] newArray(int size) {
                return new TeacherLiveTestBean[size];
            }
        };
    }

    /**
     * Question bean that holds the raw JSON strings answerJson and optionJson next to the parsed
     * lists answers and options. Nothing here converts between the two forms, so they can disagree
     * if they are set separately.
     */
    public static class QuestionBean implements Parcelable {

        private String answerJson;
        private String answerStr;
        private String content;
        private String examId;
        private String id;
        private String optionJson;
        private String organizationCode;
        private String otsQuestionId;
        private int questionType;
        private String questionTypeEnum;
        private int score;
        private int sequence;
        /**
         * Parcelled with writeList, which tags each element with its value type, and read back
         * with readList using Integer's class loader.
         */
        private List<Integer> answers;
        /**
         * Parcelled with writeStringList and rebuilt with createStringArrayList, which always
         * yields an ArrayList or null.
         */
        private List<String> options;
        public static final Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {
            @Override
            public QuestionBean createFromParcel(Parcel in) {
                return new QuestionBean(in);
            }

            @Override
            public QuestionBean[] newArray(int size) {
                return new QuestionBean[size];
            }
        };

        public String getAnswerJson() {
            return answerJson;
        }

        public void setAnswerJson(String answerJson) {
            this.answerJson = answerJson;
        }

        public String getAnswerStr() {
            return answerStr;
        }

        public void setAnswerStr(String answerStr) {
            this.answerStr = answerStr;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getExamId() {
            return examId;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOptionJson() {
            return optionJson;
        }

        public void setOptionJson(String optionJson) {
            this.optionJson = optionJson;
        }

        public String getOrganizationCode() {
            return organizationCode;
        }

        public void setOrganizationCode(String organizationCode) {
            this.organizationCode = organizationCode;
        }

        public String getOtsQuestionId() {
            return otsQuestionId;
        }

        public void setOtsQuestionId(String otsQuestionId) {
            this.otsQuestionId = otsQuestionId;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public String getQuestionTypeEnum() {
            return questionTypeEnum;
        }

        public void setQuestionTypeEnum(String questionTypeEnum) {
            this.questionTypeEnum = questionTypeEnum;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        /**
         * Returns the held list itself, not a copy. A caller who changes it changes this bean and
         * whatever is parcelled next.
         */
        public List<Integer> getAnswers() {
            return answers;
        }

        public void setAnswers(List<Integer> answers) {
            this.answers = answers;
        }

        public List<String> getOptions() {
            return options;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }

        public QuestionBean() {
        }

        /**
         * Reads nine strings and ints in mixed order, then the two lists, which must come last in
         * the same order as in writeToParcel.
         */
        protected QuestionBean(Parcel in) {
            answerJson = in.readString();
            answerStr = in.readString();
            content = in.readString();
            examId = in.readString();
            id = in.readString();
            optionJson = in.readString();
            organizationCode = in.readString();
            otsQuestionId = in.readString();
            questionType = in.readInt();
            questionTypeEnum = in.readString();
            score = in.readInt();
            sequence = in.readInt();
            // readList appends into the list it is given, so an empty ArrayList has to exist
            // first. A null answers list that was written comes back as this empty list, not as
            // null.
            answers = new ArrayList<>();
            in.readList(answers, Integer.class.getClassLoader());
            // Unlike answers, a null options list that was written is read back as null, because
            // createStringArrayList returns null for the -1 length marker.
            options = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(answerJson);
            dest.writeString(answerStr);
            dest.writeString(content);
            dest.writeString(examId);
            dest.writeString(id);
            dest.writeString(optionJson);
            dest.writeString(organizationCode);
            dest.writeString(otsQuestionId);
            dest.writeInt(questionType);
            dest.writeString(questionTypeEnum);
            dest.writeInt(score);
            dest.writeInt(sequence);
            // writeList writes a length and then each element with a type tag. For a null list it
            // writes -1, which readList treats as zero elements.
            dest.writeList(answers);
            dest.writeStringList(options);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Student-side test bean. writeToParcel comes before the Parcel constructor in source, but
     * both walk the same 24 fields in the same order. trainActivityId, trainId and userTrainId are
     * parcelled like every other field.
     */
    public static class StudentLiveTestBean implements Parcelable {

        private String answerJson;
        /**
         * An int, unlike the long duration in LiveStatusBean. It is written with writeInt and read
         * with readInt.
         */
        private int duration;
        private String enterTime;
        private String examId;
        private String examQuestionId;
        private int examQuestionSequence;
        private String groupId;
        private String id;
        private int isCorrect;
        private int isSync;
        private String klassId;
        private int learnMode;
        /**
         * right, isCorrect and rigthCount are three independent fields. None of them is computed
         * from another anywhere in this code.
         */
        private boolean right;
        private int rigthCount;
        private int score;
        private String studentId;
        private String submitTime;
        private int submited;
        private String teacherLiveTestId;
        private String trainActivityId;
        private String trainId;
        private String trainTopicId;
        private String userTrainId;
        /**
         * Read back with readList into a fresh ArrayList. A null list that was written therefore
         * returns as an empty list.
         */
        private List<Integer> answers;
        public static final Creator<StudentLiveTestBean> CREATOR = new Creator<StudentLiveTestBean>() {
            @Override
            public StudentLiveTestBean createFromParcel(Parcel in) {
                return new StudentLiveTestBean(in);
            }

            @Override
            public StudentLiveTestBean[] newArray(int size) {
                return new StudentLiveTestBean[size];
            }
        };

        public StudentLiveTestBean() {
        }

        /**
         * Sets only answerJson. Every other field keeps its Java default: null, 0 or false.
         */
        public StudentLiveTestBean(String answerJson) {
            this.answerJson = answerJson;
        }

        public String getAnswerJson() {
            return answerJson;
        }

        public void setAnswerJson(String answerJson) {
            this.answerJson = answerJson;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getEnterTime() {
            return enterTime;
        }

        public void setEnterTime(String enterTime) {
            this.enterTime = enterTime;
        }

        public String getExamId() {
            return examId;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public String getExamQuestionId() {
            return examQuestionId;
        }

        public void setExamQuestionId(String examQuestionId) {
            this.examQuestionId = examQuestionId;
        }

        public int getExamQuestionSequence() {
            return examQuestionSequence;
        }

        public void setExamQuestionSequence(int examQuestionSequence) {
            this.examQuestionSequence = examQuestionSequence;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsCorrect() {
            return isCorrect;
        }

        public void setIsCorrect(int isCorrect) {
            this.isCorrect = isCorrect;
        }

        public int getIsSync() {
            return isSync;
        }

        public void setIsSync(int isSync) {
            this.isSync = isSync;
        }

        public String getKlassId() {
            return klassId;
        }

        public void setKlassId(String klassId) {
            this.klassId = klassId;
        }

        public int getLearnMode() {
            return learnMode;
        }

        public void setLearnMode(int learnMode) {
            this.learnMode = learnMode;
        }

        public boolean isRight() {
            return right;
        }

        public void setRight(boolean right) {
            this.right = right;
        }

        public int getRigthCount() {
            return rigthCount;
        }

        public void setRigthCount(int rigthCount) {
            this.rigthCount = rigthCount;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public int getSubmited() {
            return submited;
        }

        public void setSubmited(int submited) {
            this.submited = submited;
        }

        public String getTeacherLiveTestId() {
            return teacherLiveTestId;
        }

        public void setTeacherLiveTestId(String teacherLiveTestId) {
            this.teacherLiveTestId = teacherLiveTestId;
        }

        public String getTrainTopicId() {
            return trainTopicId;
        }

        public void setTrainTopicId(String trainTopicId) {
            this.trainTopicId = trainTopicId;
        }


        /**
         * Returns the stored list directly, and the setter stores the caller's list without
         * copying it.
         */
        public List<Integer> getAnswers() {
            return answers;
        }

        public void setAnswers(List<Integer> answers) {
            this.answers = answers;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(answerJson);
            dest.writeInt(duration);
            dest.writeString(enterTime);
            dest.writeString(examId);
            dest.writeString(examQuestionId);
            dest.writeInt(examQuestionSequence);
            dest.writeString(groupId);
            dest.writeString(id);
            dest.writeInt(isCorrect);
            dest.writeInt(isSync);
            dest.writeString(klassId);
            dest.writeInt(learnMode);
            // One byte, 1 for true and 0 for false, read back with a nonzero test.
            dest.writeByte(right?(byte)1:(byte)0);
            dest.writeInt(rigthCount);
            dest.writeInt(score);
            dest.writeString(studentId);
            dest.writeString(submitTime);
            dest.writeInt(submited);
            dest.writeString(teacherLiveTestId);
            dest.writeString(trainActivityId);
            dest.writeString(trainId);
            dest.writeString(trainTopicId);
            dest.writeString(userTrainId);
            // The final write. Anything appended after this must also be read after answers in the
            // Parcel constructor.
            dest.writeList(answers);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors writeToParcel position by position. The last read is the answers list, which
         * readList fills into the list created just before it.
         */
        protected StudentLiveTestBean(Parcel in) {
            answerJson = in.readString();
            duration = in.readInt();
            enterTime = in.readString();
            examId = in.readString();
            examQuestionId = in.readString();
            examQuestionSequence = in.readInt();
            groupId = in.readString();
            id = in.readString();
            isCorrect = in.readInt();
            isSync = in.readInt();
            klassId = in.readString();
            learnMode = in.readInt();
            // Any nonzero byte becomes true, pairing with the 1 or 0 written for right.
            right = in.readByte() != 0;
            rigthCount = in.readInt();
            score = in.readInt();
            studentId = in.readString();
            submitTime = in.readString();
            submited = in.readInt();
            teacherLiveTestId = in.readString();
            trainActivityId = in.readString();
            trainId = in.readString();
            trainTopicId = in.readString();
            userTrainId = in.readString();
            // Must be created before readList, because readList only appends and does not allocate
            // a list itself.
            answers = new ArrayList<>();
            in.readList(answers, Integer.class.getClassLoader());

        }


    }

}
