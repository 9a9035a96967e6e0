/*
 * Holds one user's training data in memory: the training's identity and times, the topic in
 * progress, and the ordered list of topics. Gson fills it from JSON, and Android flattens it into
 * a Parcel and rebuilds it from one so it can travel between components. The nesting runs three
 * levels deep. UserTrainVO holds UserTopic objects. Each UserTopic holds LecturerTeacher entries,
 * MobileActivityGroupVO groups and TrainMobileActivityVO questions, and each group holds its own
 * activity list. Every class writes its fields in one fixed order and reads them back in that same
 * order, and nested objects are handed to their own CREATOR.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Training-class model that Gson fills from JSON and that is passed between Android components as a
 * Parcelable. Any field added here must be written in writeToParcel and read in the Parcel
 * constructor at the same position.
 */
public class UserTrainVO implements Parcelable {

    @SerializedName("currentIndex")
    private int currentIndex;
    /**
     * Kept apart from topicList and parcelled as a single nullable Parcelable, so a null current
     * topic survives a round trip as null.
     */
    @SerializedName("currentTopic")
    private UserTopic currentTopic;
    @SerializedName("currentTopicStartTime")
    private String currentTopicStartTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("trainId")
    private String trainId;
    @SerializedName("trainName")
    private String trainName;
    @SerializedName("topicList")
    private List<UserTopic> topicList;
    /**
     * TopicIndex elements are parcelled through TopicIndex.CREATOR, written just before topicList,
     * so that type's own write and read order must also agree.
     */
    @SerializedName("indexList")
    private List<TopicIndex> indexList;
    private boolean published;
    /**
     * 图片绝对路径
     */
    private String absImagePath;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public UserTrainVO.UserTopic getCurrentTopic() {
        return currentTopic;
    }

    public void setCurrentTopic(UserTrainVO.UserTopic currentTopic) {
        this.currentTopic = currentTopic;
    }

    public String getCurrentTopicStartTime() {
        return currentTopicStartTime;
    }

    public void setCurrentTopicStartTime(String currentTopicStartTime) {
        this.currentTopicStartTime = currentTopicStartTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    /**
     * Returns the stored list reference itself, so a caller that adds or removes topics changes
     * this object and the next writeToParcel output.
     */
    public List<UserTrainVO.UserTopic> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<UserTrainVO.UserTopic> topicList) {
        this.topicList = topicList;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public String getAbsImagePath() {
        return absImagePath;
    }

    public void setAbsImagePath(String absImagePath) {
        this.absImagePath = absImagePath;
    }

    @Override
    public int describeContents() {
        // Zero declares that none of the parcelled contents are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in this exact sequence, and the Parcel constructor must read the same
        // types in the same sequence. Declaration order does not matter here.
        dest.writeInt(this.currentIndex);
        // writeParcelable stores the class name before the object, or a null marker when
        // currentTopic is null. The incoming flags are passed on so nested writes see the same
        // context.
        dest.writeParcelable(this.currentTopic, flags);
        dest.writeString(this.currentTopicStartTime);
        dest.writeString(this.endTime);
        dest.writeString(this.startTime);
        dest.writeString(this.trainId);
        dest.writeString(this.trainName);
        // writeTypedList writes -1 for a null list, which createTypedArrayList turns back into
        // null, so null and empty lists stay distinct after a round trip.
        dest.writeTypedList(this.indexList);
        dest.writeTypedList(this.topicList);
        // Parcel has no boolean write used here, so the flag goes out as one byte. For example,
        // true becomes 1 and false becomes 0.
        dest.writeByte(this.published ? (byte) 1 : (byte) 0);
        dest.writeString(this.absImagePath);
    }

    /**
     * No-argument constructor that Gson can use to create the instance before it sets fields from
     * JSON.
     */
    public UserTrainVO() {
    }

    /**
     * Reading mirrors writeToParcel step by step. One missing or reordered read would shift every
     * later value. For example, a String read where an int was written misaligns everything up to
     * absImagePath.
     */
    protected UserTrainVO(Parcel in) {
        this.currentIndex = in.readInt();
        // The class loader from UserTopic lets readParcelable resolve the class name that
        // writeParcelable recorded and find that class's CREATOR.
        this.currentTopic = in.readParcelable(UserTopic.class.getClassLoader());
        this.currentTopicStartTime = in.readString();
        this.endTime = in.readString();
        this.startTime = in.readString();
        this.trainId = in.readString();
        this.trainName = in.readString();
        // createTypedArrayList rebuilds each element through the given CREATOR without per-element
        // class names, so the element type must be the one writeTypedList received.
        this.indexList = in.createTypedArrayList(TopicIndex.CREATOR);
        this.topicList = in.createTypedArrayList(UserTopic.CREATOR);
        // Any nonzero byte reads as true, not just 1.
        this.published = in.readByte() != 0;
        this.absImagePath = in.readString();
    }

    /**
     * Android locates this public static final field named CREATOR when rebuilding the object, for
     * example from readParcelable or createTypedArrayList in other classes.
     */
    public static final Creator<UserTrainVO> CREATOR = new Creator<UserTrainVO>() {
        @Override
        public UserTrainVO createFromParcel(Parcel source) {
            return new UserTrainVO(source);
        }

        @Override
        public UserTrainVO[] newArray(int size) {
            // Allocates an array of the requested size whose slots are all null, and Android fills
            // them.
            return new UserTrainVO[size];
        }
    };

    /**
     * One topic inside a training. It carries progress counts, sequence numbers, time strings, its
     * teachers, its activity groups and its question list, and it uses the same ordered parcel
     * scheme as the outer class.
     */
    public static class UserTopic implements Parcelable {

        @SerializedName("finishedCount")
        private int finishedCount;
        @SerializedName("organizationCode")
        private String organizationCode;
        @SerializedName("parentSequence")
        private int parentSequence;
        @SerializedName("published")
        private boolean published;
        @SerializedName("sequence")
        private int sequence;
        @SerializedName("totalCount")
        private int totalCount;
        @SerializedName("trainEndTime")
        private String trainEndTime;
        @SerializedName("trainId")
        private String trainId;
        @SerializedName("trainName")
        private String trainName;
        @SerializedName("trainStartTime")
        private String trainStartTime;
        @SerializedName("trainTopicEndTime")
        private String trainTopicEndTime;
        @SerializedName("trainTopicId")
        private String trainTopicId;
        @SerializedName("trainTopicName")
        private String trainTopicName;
        @SerializedName("trainTopicStartTime")
        private String trainTopicStartTime;
        @SerializedName("unSubmitCount")
        private int unSubmitCount;
        @SerializedName("userTrainId")
        private String userTrainId;
        @SerializedName("weight")
        private int weight;
        @SerializedName("lecturerTeacher")
        private List<LecturerTeacher> lecturerTeacher;
        @SerializedName("mobileActivityGroupVOList")
        private List<MobileActivityGroupVO> mobileActivityGroupVOList;
        private List<TrainMobileActivityVO> questionList;
        private LecturerTeacher assistantTeacher;
        private boolean hasActivity;

        public int getFinishedCount() {
            return finishedCount;
        }

        public void setFinishedCount(int finishedCount) {
            this.finishedCount = finishedCount;
        }

        public String getOrganizationCode() {
            return organizationCode;
        }

        public void setOrganizationCode(String organizationCode) {
            this.organizationCode = organizationCode;
        }

        public int getParentSequence() {
            return parentSequence;
        }

        public void setParentSequence(int parentSequence) {
            this.parentSequence = parentSequence;
        }

        public boolean isPublished() {
            return published;
        }

        public void setPublished(boolean published) {
            this.published = published;
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public String getTrainEndTime() {
            return trainEndTime;
        }

        public void setTrainEndTime(String trainEndTime) {
            this.trainEndTime = trainEndTime;
        }

        public String getTrainId() {
            return trainId;
        }

        public void setTrainId(String trainId) {
            this.trainId = trainId;
        }

        public String getTrainName() {
            return trainName;
        }

        public void setTrainName(String trainName) {
            this.trainName = trainName;
        }

        public String getTrainStartTime() {
            return trainStartTime;
        }

        public void setTrainStartTime(String trainStartTime) {
            this.trainStartTime = trainStartTime;
        }

        public String getTrainTopicEndTime() {
            return trainTopicEndTime;
        }

        public void setTrainTopicEndTime(String trainTopicEndTime) {
            this.trainTopicEndTime = trainTopicEndTime;
        }

        public String getTrainTopicId() {
            return trainTopicId;
        }

        public void setTrainTopicId(String trainTopicId) {
            this.trainTopicId = trainTopicId;
        }

        public String getTrainTopicName() {
            return trainTopicName;
        }

        public void setTrainTopicName(String trainTopicName) {
            this.trainTopicName = trainTopicName;
        }

        public String getTrainTopicStartTime() {
            return trainTopicStartTime;
        }

        public void setTrainTopicStartTime(String trainTopicStartTime) {
            this.trainTopicStartTime = trainTopicStartTime;
        }

        public int getUnSubmitCount() {
            return unSubmitCount;
        }

        public void setUnSubmitCount(int unSubmitCount) {
            this.unSubmitCount = unSubmitCount;
        }

        public String getUserTrainId() {
            return userTrainId;
        }

        public void setUserTrainId(String userTrainId) {
            this.userTrainId = userTrainId;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public List<LecturerTeacher> getLecturerTeacher() {
            return lecturerTeacher;
        }

        public void setLecturerTeacher(List<LecturerTeacher> lecturerTeacher) {
            this.lecturerTeacher = lecturerTeacher;
        }

        public LecturerTeacher getAssistantTeacher() {
            return assistantTeacher;
        }

        public void setAssistantTeacher(LecturerTeacher assistantTeacher) {
            this.assistantTeacher = assistantTeacher;
        }

        public List<MobileActivityGroupVO> getMobileActivityGroupVOList() {
            return mobileActivityGroupVOList;
        }

        public void setMobileActivityGroupVOList(List<MobileActivityGroupVO> mobileActivityGroupVOList) {
            this.mobileActivityGroupVOList = mobileActivityGroupVOList;
        }

        public boolean isHasActivity() {
            return hasActivity;
        }

        public void setHasActivity(boolean hasActivity) {
            this.hasActivity = hasActivity;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<TrainMobileActivityVO> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<TrainMobileActivityVO> questionList) {
            this.questionList = questionList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order differs from the field declarations. assistantTeacher is written between
            // the teacher list and the group list, and the constructor must follow this order, not
            // the declaration order.
            dest.writeInt(this.finishedCount);
            dest.writeString(this.organizationCode);
            dest.writeInt(this.parentSequence);
            // Published is encoded as one byte, 1 or 0.
            dest.writeByte(this.published ? (byte) 1 : (byte) 0);
            dest.writeInt(this.sequence);
            dest.writeInt(this.totalCount);
            dest.writeString(this.trainEndTime);
            dest.writeString(this.trainId);
            dest.writeString(this.trainName);
            dest.writeString(this.trainStartTime);
            dest.writeString(this.trainTopicEndTime);
            dest.writeString(this.trainTopicId);
            dest.writeString(this.trainTopicName);
            dest.writeString(this.trainTopicStartTime);
            dest.writeInt(this.unSubmitCount);
            dest.writeString(this.userTrainId);
            dest.writeInt(this.weight);
            dest.writeTypedList(this.lecturerTeacher);
            // The single assistant teacher is nullable and carries its class name, unlike the
            // typed lists around it, which carry no per-element class names.
            dest.writeParcelable(this.assistantTeacher, flags);
            dest.writeTypedList(this.mobileActivityGroupVOList);
            dest.writeTypedList(this.questionList);
            // hasActivity is the last value written, so any added field must be written after it
            // and read after it in the constructor.
            dest.writeByte(this.hasActivity ? (byte) 1 : (byte) 0);
        }

        public UserTopic() {
        }

        /**
         * Each read here matches the write at the same position in writeToParcel, including the
         * int, String and byte mix of the first seventeen fields.
         */
        protected UserTopic(Parcel in) {
            this.finishedCount = in.readInt();
            this.organizationCode = in.readString();
            this.parentSequence = in.readInt();
            this.published = in.readByte() != 0;
            this.sequence = in.readInt();
            this.totalCount = in.readInt();
            this.trainEndTime = in.readString();
            this.trainId = in.readString();
            this.trainName = in.readString();
            this.trainStartTime = in.readString();
            this.trainTopicEndTime = in.readString();
            this.trainTopicId = in.readString();
            this.trainTopicName = in.readString();
            this.trainTopicStartTime = in.readString();
            this.unSubmitCount = in.readInt();
            this.userTrainId = in.readString();
            this.weight = in.readInt();
            // A null teacher list written as -1 comes back as null here, not as an empty list.
            this.lecturerTeacher = in.createTypedArrayList(LecturerTeacher.CREATOR);
            // The LecturerTeacher class loader resolves the class name stored by writeParcelable.
            // A null assistant teacher comes back as null.
            this.assistantTeacher = in.readParcelable(LecturerTeacher.class.getClassLoader());
            this.mobileActivityGroupVOList = in.createTypedArrayList(MobileActivityGroupVO.CREATOR);
            this.questionList = in.createTypedArrayList(TrainMobileActivityVO.CREATOR);
            this.hasActivity = in.readByte() != 0;
        }

        /**
         * Used directly by UserTrainVO's createTypedArrayList for topicList, and found through the
         * class loader when currentTopic is read with readParcelable.
         */
        public static final Parcelable.Creator<UserTopic> CREATOR = new Parcelable.Creator<UserTopic>() {
            @Override
            public UserTopic createFromParcel(Parcel source) {
                return new UserTopic(source);
            }

            @Override
            public UserTopic[] newArray(int size) {
                return new UserTopic[size];
            }
        };

        /**
         * A flat teacher record of strings and ints with no nested parcelables. UserTopic uses it
         * both as list elements and as its single assistant teacher.
         */
        public static class LecturerTeacher implements Parcelable {

            @SerializedName("absImagePath")
            private String absImagePath;
            @SerializedName("gender")
            private int gender;
            @SerializedName("imagePath")
            private String imagePath;
            @SerializedName("nickName")
            private String nickName;
            @SerializedName("teacherRoleType")
            private int teacherRoleType;
            /**
             * Gson matches this key only when the JSON uses exactly the spelling in the
             * annotation, and the getter and setter share that spelling.
             */
            @SerializedName("teacherToleTypeLabel")
            private String teacherToleTypeLabel;

            public String getAbsImagePath() {
                return absImagePath;
            }

            public void setAbsImagePath(String absImagePath) {
                this.absImagePath = absImagePath;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getTeacherRoleType() {
                return teacherRoleType;
            }

            public void setTeacherRoleType(int teacherRoleType) {
                this.teacherRoleType = teacherRoleType;
            }

            public String getTeacherToleTypeLabel() {
                return teacherToleTypeLabel;
            }

            public void setTeacherToleTypeLabel(String teacherToleTypeLabel) {
                this.teacherToleTypeLabel = teacherToleTypeLabel;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.absImagePath);
                dest.writeInt(this.gender);
                dest.writeString(this.imagePath);
                dest.writeString(this.nickName);
                dest.writeInt(this.teacherRoleType);
                dest.writeString(this.teacherToleTypeLabel);
            }

            public LecturerTeacher() {
            }

            /**
             * Reads the six values in the same String, int, String, String, int, String sequence
             * that writeToParcel produced.
             */
            protected LecturerTeacher(Parcel in) {
                this.absImagePath = in.readString();
                this.gender = in.readInt();
                this.imagePath = in.readString();
                this.nickName = in.readString();
                this.teacherRoleType = in.readInt();
                this.teacherToleTypeLabel = in.readString();
            }

            /**
             * Referenced by UserTopic's createTypedArrayList for the teacher list, and located
             * through the class loader for the assistant teacher.
             */
            public static final Parcelable.Creator<LecturerTeacher> CREATOR = new Parcelable.Creator<LecturerTeacher>() {
                @Override
                public LecturerTeacher createFromParcel(Parcel source) {
                    return new LecturerTeacher(source);
                }

                @Override
                public LecturerTeacher[] newArray(int size) {
                    return new LecturerTeacher[size];
                }
            };
        }

        /**
         * A group of activities under one topic. groupType and its label identify the group,
         * unSubmitCount is a count, and the nested list holds the group's TrainMobileActivityVO
         * items.
         */
        public static class MobileActivityGroupVO implements Parcelable {

            @SerializedName("groupType")
            private int groupType;
            @SerializedName("groupTypeLabel")
            private String groupTypeLabel;
            @SerializedName("trainId")
            private String trainId;
            @SerializedName("trainTopicId")
            private String trainTopicId;
            @SerializedName("unSubmitCount")
            private int unSubmitCount;
            @SerializedName("userTrainId")
            private String userTrainId;
            @SerializedName("mobileActivityVOList")
            private List<TrainMobileActivityVO> mobileActivityVOList;
            private boolean published;

            /**
             * Public no-argument constructor alongside the protected Parcel constructor, so Gson
             * and callers can create an empty group.
             */
            public MobileActivityGroupVO() {
            }

            public int getGroupType() {
                return groupType;
            }

            public void setGroupType(int groupType) {
                this.groupType = groupType;
            }

            public String getGroupTypeLabel() {
                return groupTypeLabel;
            }

            public void setGroupTypeLabel(String groupTypeLabel) {
                this.groupTypeLabel = groupTypeLabel;
            }

            public String getTrainId() {
                return trainId;
            }

            public void setTrainId(String trainId) {
                this.trainId = trainId;
            }

            public String getTrainTopicId() {
                return trainTopicId;
            }

            public void setTrainTopicId(String trainTopicId) {
                this.trainTopicId = trainTopicId;
            }

            public int getUnSubmitCount() {
                return unSubmitCount;
            }

            public void setUnSubmitCount(int unSubmitCount) {
                this.unSubmitCount = unSubmitCount;
            }

            public String getUserTrainId() {
                return userTrainId;
            }

            public void setUserTrainId(String userTrainId) {
                this.userTrainId = userTrainId;
            }

            /**
             * Returns the stored activity list reference, so changes made through it are visible
             * in this group.
             */
            public List<TrainMobileActivityVO> getMobileActivityVOList() {
                return mobileActivityVOList;
            }

            public void setMobileActivityVOList(List<TrainMobileActivityVO> mobileActivityVOList) {
                this.mobileActivityVOList = mobileActivityVOList;
            }

            public boolean isPublished() {
                return published;
            }

            public void setPublished(boolean published) {
                this.published = published;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order is int, three Strings, int, String, typed list, then byte, and the
                // Parcel constructor below must consume values in this same order.
                dest.writeInt(this.groupType);
                dest.writeString(this.groupTypeLabel);
                dest.writeString(this.trainId);
                dest.writeString(this.trainTopicId);
                dest.writeInt(this.unSubmitCount);
                dest.writeString(this.userTrainId);
                // A null activity list is written as -1 and read back as null, and each element is
                // written through its own writeToParcel.
                dest.writeTypedList(this.mobileActivityVOList);
                dest.writeByte(this.published ? (byte) 1 : (byte) 0);
            }

            /**
             * Mirrors writeToParcel. TrainMobileActivityVO.CREATOR rebuilds each activity, and the
             * trailing byte becomes published, with any nonzero value read as true.
             */
            protected MobileActivityGroupVO(Parcel in) {
                this.groupType = in.readInt();
                this.groupTypeLabel = in.readString();
                this.trainId = in.readString();
                this.trainTopicId = in.readString();
                this.unSubmitCount = in.readInt();
                this.userTrainId = in.readString();
                this.mobileActivityVOList = in.createTypedArrayList(TrainMobileActivityVO.CREATOR);
                this.published = in.readByte() != 0;
            }

            /**
             * Referenced by UserTopic's createTypedArrayList when it rebuilds
             * mobileActivityGroupVOList. newArray returns an array of nulls of the requested size.
             */
            public static final Parcelable.Creator<MobileActivityGroupVO> CREATOR = new Parcelable.Creator<MobileActivityGroupVO>() {
                @Override
                public MobileActivityGroupVO createFromParcel(Parcel source) {
                    return new MobileActivityGroupVO(source);
                }

                @Override
                public MobileActivityGroupVO[] newArray(int size) {
                    return new MobileActivityGroupVO[size];
                }
            };

        }
    }
}
