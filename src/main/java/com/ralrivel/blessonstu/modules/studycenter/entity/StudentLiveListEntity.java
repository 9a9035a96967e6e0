/*
 * Holds one entry of a student's live-lesson list as a mutable bean, with string ids, names,
 * labels and times, four boolean state flags and a few int counters, each behind a plain getter
 * and setter. Nothing here parses, checks or links the values. Unlike ProductBean and
 * RollDataBean, the class is not Parcelable, so it cannot be placed in a Bundle as a Parcelable.
 */
package com.ralrivel.blessonstu.modules.studycenter.entity;

public class StudentLiveListEntity {

    private String courseVersionNames;
    /**
     * Start and end times are kept as strings, so callers must do any ordering or comparison of
     * them.
     */
    private String endTime;
    /**
     * The four flags ending, starting, unEnding and unStarting are set independently. Nothing
     * keeps them consistent with one another or with the times, so they can be true or false in
     * any combination.
     */
    private boolean ending;
    private String gradeName;
    private String id;
    private String name;
    private String organizationCode;
    /**
     * Stored as given with no clamping to any range; it defaults to 0.
     */
    private int percent;
    private String specialtyName;
    private boolean starting;
    private String startTime;
    private String teacherId;
    private String teacherImage;
    private String teacherNickName;
    private String trainId;
    private String trainTopicId;
    private boolean unEnding;
    private boolean unStarting;
    private String userTrainId;

    private String productTypeName;

    private String timeLabel;

    private String trainName;

    private String weekLabel;

    /**
     * index and totalIndex are plain ints that default to 0; nothing here checks that index stays
     * below totalIndex.
     */
    private int index;

    /**
     * Defaults to false when never set.
     */
    private boolean existedImage;

    /**
     * Kept as a String rather than a boolean, so callers must compare its text; its getter is
     * getIsToday, not isToday.
     */
    private String isToday;
    private int totalIndex;
    private String indexCss;
    private String publicCourseVersion;

    public String getIsToday() {
        return isToday;
    }

    public void setIsToday(String isToday) {
        this.isToday = isToday;
    }

    public int getTotalIndex() {
        return totalIndex;
    }

    public void setTotalIndex(int totalIndex) {
        this.totalIndex = totalIndex;
    }

    public String getIndexCss() {
        return indexCss;
    }

    public void setIndexCss(String indexCss) {
        this.indexCss = indexCss;
    }

    public String getPublicCourseVersion() {
        return publicCourseVersion;
    }

    public void setPublicCourseVersion(String publicCourseVersion) {
        this.publicCourseVersion = publicCourseVersion;
    }

    public String getWeekLabel() {
        return weekLabel;
    }

    public void setWeekLabel(String weekLabel) {
        this.weekLabel = weekLabel;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isExistedImage() {
        return existedImage;
    }

    public void setExistedImage(boolean existedImage) {
        this.existedImage = existedImage;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public String getCourseVersionNames() {
        return courseVersionNames;
    }

    public void setCourseVersionNames(String courseVersionNames) {
        this.courseVersionNames = courseVersionNames;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Boolean accessors use the is prefix, so this getter is isStarting while the field is named
     * starting.
     */
    public boolean isStarting() {
        return starting;
    }

    public void setStarting(boolean starting) {
        this.starting = starting;
    }

    public boolean isUnStarting() {
        return unStarting;
    }

    public void setUnStarting(boolean unStarting) {
        this.unStarting = unStarting;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isEnding() {
        return ending;
    }

    public void setEnding(boolean ending) {
        this.ending = ending;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public String getTeacherImage() {
        return teacherImage;
    }

    public void setTeacherImage(String teacherImage) {
        this.teacherImage = teacherImage;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getTimeLabel() {
        return timeLabel;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
    }


    /**
     * Like the other flags, unEnding is returned as set, and is false if never assigned.
     */
    public boolean isUnEnding() {
        return unEnding;
    }

    public void setUnEnding(boolean unEnding) {
        this.unEnding = unEnding;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    /**
     * userTrainId and trainId are stored separately; setting one never changes the other.
     */
    public String getUserTrainId() {
        return userTrainId;
    }

    public void setUserTrainId(String userTrainId) {
        this.userTrainId = userTrainId;
    }

    public String getTeacherNickName() {
        return teacherNickName;
    }

    public void setTeacherNickName(String teacherNickName) {
        this.teacherNickName = teacherNickName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns the raw id with no lookup; it is null until set.
     */
    public String getTrainTopicId() {
        return trainTopicId;
    }

    public void setTrainTopicId(String trainTopicId) {
        this.trainTopicId = trainTopicId;
    }
}
