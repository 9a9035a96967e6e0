/*
 * Models one user's topic: counts, ids, names, start and end times, a publish flag, one assistant
 * teacher, a list of lecturer teachers, and a list of activity groups that each hold
 * MobileActivityVO entries. All three classes implement Parcelable, so the whole tree can be
 * passed between Android components. UserTopicVO writes its scalar fields first, then the nested
 * teacher object and the two lists, and each nested class writes its own fields in turn. Each
 * class's Parcel constructor must read back in the same order its writeToParcel writes, and the
 * nested CREATOR fields are what the outer class uses to rebuild its children.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UserTopicVO implements Parcelable {
    /**
     * A single object, parcelled with writeParcelable so that its class name travels with it; a
     * null value round-trips as null.
     */
    private AssistantTeacher assistantTeacher; //助教
    private List<MobileActivityGroupVO> mobileActivityGroupVOList;
    /**
     * finishedCount, totalCount and unSubmitCount are plain ints stored as set; nothing in this
     * class relates them to each other or to the group lists.
     */
    private int finishedCount;
    private int sequence;
    private int totalCount;
    private int unSubmitCount;//未提交数目

    private String trainId;//专题Id
    private boolean published;//是否可以被阅读
    private String trainName;
    private String trainTopicEndTime;
    private String trainTopicId;
    private String trainTopicName;
    private String trainTopicStartTime;
    private String userTrainId;
    /**
     * Lecturers use the same AssistantTeacher type and so carry the same four avatar and name
     * fields.
     */
    private List<AssistantTeacher> lecturerTeacher; // 主讲


    public AssistantTeacher getAssistantTeacher() {
        return assistantTeacher;
    }

    public void setAssistantTeacher(AssistantTeacher assistantTeacher) {
        this.assistantTeacher = assistantTeacher;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public void setFinishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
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

    public int getUnSubmitCount() {
        return unSubmitCount;
    }

    public void setUnSubmitCount(int unSubmitCount) {
        this.unSubmitCount = unSubmitCount;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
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

    public String getUserTrainId() {
        return userTrainId;
    }

    public void setUserTrainId(String userTrainId) {
        this.userTrainId = userTrainId;
    }

    public List<AssistantTeacher> getLecturerTeacher() {
        return lecturerTeacher;
    }

    public void setLecturerTeacher(List<AssistantTeacher> lecturerTeacher) {
        this.lecturerTeacher = lecturerTeacher;
    }

    public List<MobileActivityGroupVO> getMobileActivityGroupVOList() {
        return mobileActivityGroupVOList;
    }

    public void setMobileActivityGroupVOList(List<MobileActivityGroupVO> mobileActivityGroupVOList) {
        this.mobileActivityGroupVOList = mobileActivityGroupVOList;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.assistantTeacher, flags);
        dest.writeInt(this.finishedCount);
        dest.writeInt(this.sequence);
        dest.writeInt(this.totalCount);
        dest.writeInt(this.unSubmitCount);
        dest.writeString(this.trainId);
        dest.writeString(this.trainName);
        dest.writeString(this.trainTopicEndTime);
        dest.writeString(this.trainTopicId);
        dest.writeString(this.trainTopicName);
        dest.writeString(this.trainTopicStartTime);
        dest.writeString(this.userTrainId);
        dest.writeByte(this.published ? (byte) 1 : (byte) 0);
        // writeTypedList writes each element's fields without its class name, so the reader has to
        // supply the matching CREATOR; a null list is written as a -1 count.
        dest.writeTypedList(this.lecturerTeacher);
        dest.writeTypedList(this.mobileActivityGroupVOList);
    }

    public UserTopicVO() {
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them; moving any line here
     * misaligns every later field.
     */
    protected UserTopicVO(Parcel in) {
        // The class loader lets readParcelable resolve the class name that writeParcelable stored.
        this.assistantTeacher = in.readParcelable(AssistantTeacher.class.getClassLoader());
        this.finishedCount = in.readInt();
        this.sequence = in.readInt();
        this.totalCount = in.readInt();
        this.unSubmitCount = in.readInt();
        this.trainId = in.readString();
        this.trainName = in.readString();
        this.trainTopicEndTime = in.readString();
        this.trainTopicId = in.readString();
        this.trainTopicName = in.readString();
        this.trainTopicStartTime = in.readString();
        this.userTrainId = in.readString();
        this.published = in.readByte() != 0;
        // createTypedArrayList rebuilds each element through the given CREATOR and returns null
        // when the list was written as null, so both lists may be null after unparcelling.
        this.lecturerTeacher = in.createTypedArrayList(AssistantTeacher.CREATOR);
        this.mobileActivityGroupVOList = in.createTypedArrayList(MobileActivityGroupVO.CREATOR);
    }

    public static final Creator<UserTopicVO> CREATOR = new Creator<UserTopicVO>() {
        @Override
        public UserTopicVO createFromParcel(Parcel source) {
            return new UserTopicVO(source);
        }

        @Override
        public UserTopicVO[] newArray(int size) {
            return new UserTopicVO[size];
        }
    };

    /**
     * Four strings for a teacher's avatar paths, gender and nickname; it serves both as the single
     * assistant and as each entry of the lecturer list.
     */
    public static class AssistantTeacher implements Parcelable {

        private String absImagePath; //绝对路径头像
        private String gender; //综合性别
        private String imagePath; //相对路径头像
        private String nickName; // 昵称

        public String getAbsImagePath() {
            return absImagePath;
        }

        public void setAbsImagePath(String absImagePath) {
            this.absImagePath = absImagePath;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.absImagePath);
            dest.writeString(this.gender);
            dest.writeString(this.imagePath);
            dest.writeString(this.nickName);
        }

        public AssistantTeacher() {
        }

        protected AssistantTeacher(Parcel in) {
            this.absImagePath = in.readString();
            this.gender = in.readString();
            this.imagePath = in.readString();
            this.nickName = in.readString();
        }

        /**
         * UserTopicVO's constructor passes this CREATOR to createTypedArrayList to rebuild the
         * lecturer list, and readParcelable finds it by name for the single assistant.
         */
        public static final Creator<AssistantTeacher> CREATOR = new Creator<AssistantTeacher>() {
            @Override
            public AssistantTeacher createFromParcel(Parcel source) {
                return new AssistantTeacher(source);
            }

            @Override
            public AssistantTeacher[] newArray(int size) {
                return new AssistantTeacher[size];
            }
        };
    }

    /**
     * One group of activities within a topic: a type code and its label, the train, topic and
     * user-train ids, an unsubmitted count and the MobileActivityVO entries that belong to the
     * group.
     */
    public static class MobileActivityGroupVO implements Parcelable {

        private int unSubmitCount;
        private String GroupType;
        private String GroupTypeLabel;
        private String trainId;
        private String trainTopicId;
        private String userTrainId;
        private List<MobileActivityVO> mobileActivityVOList;

        public int getUnSubmitCount() {
            return unSubmitCount;
        }

        public void setUnSubmitCount(int unSubmitCount) {
            this.unSubmitCount = unSubmitCount;
        }

        public String getGroupType() {
            return GroupType;
        }

        public void setGroupType(String GroupType) {
            this.GroupType = GroupType;
        }

        public String getGroupTypeLabel() {
            return GroupTypeLabel;
        }

        public void setGroupTypeLabel(String GroupTypeLabel) {
            this.GroupTypeLabel = GroupTypeLabel;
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

        public String getUserTrainId() {
            return userTrainId;
        }

        public void setUserTrainId(String userTrainId) {
            this.userTrainId = userTrainId;
        }

        public List<MobileActivityVO> getMobileActivityVOList() {
            return mobileActivityVOList;
        }

        public void setMobileActivityVOList(List<MobileActivityVO> mobileActivityVOList) {
            this.mobileActivityVOList = mobileActivityVOList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.unSubmitCount);
            dest.writeString(this.GroupType);
            dest.writeString(this.GroupTypeLabel);
            dest.writeString(this.trainId);
            dest.writeString(this.trainTopicId);
            dest.writeString(this.userTrainId);
            // Unlike writeTypedList, writeList tags each element with its type, and with its class
            // name for Parcelable elements, so readList can rebuild the elements given a class
            // loader.
            dest.writeList(this.mobileActivityVOList);
        }

        public MobileActivityGroupVO() {
        }

        protected MobileActivityGroupVO(Parcel in) {
            this.unSubmitCount = in.readInt();
            this.GroupType = in.readString();
            this.GroupTypeLabel = in.readString();
            this.trainId = in.readString();
            this.trainTopicId = in.readString();
            this.userTrainId = in.readString();
            // The list is created before readList appends into this same instance, so
            // mobileActivityVOList is non-null after this constructor.
            this.mobileActivityVOList = new ArrayList<MobileActivityVO>();
            // MobileActivityVO's class loader lets readList load the class named for each element
            // and find its CREATOR.
            in.readList(this.mobileActivityVOList, MobileActivityVO.class.getClassLoader());
        }

        /**
         * UserTopicVO's constructor passes this CREATOR to createTypedArrayList to rebuild
         * mobileActivityGroupVOList.
         */
        public static final Creator<MobileActivityGroupVO> CREATOR = new Creator<MobileActivityGroupVO>() {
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
