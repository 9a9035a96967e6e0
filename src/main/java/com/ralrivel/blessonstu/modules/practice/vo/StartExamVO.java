/*
 * Maps the JSON answer for starting an exam with Gson. It holds top-level exam and arrangement
 * settings, then a nested Paper with its sections (PsOutputDto) and each section's questions
 * (PaperQuestionList). Every field carries @SerializedName with the same key, so the JSON key
 * stays fixed even if the Java field is renamed. Gson fills fields directly, not through the
 * setters, and any key that is missing leaves the default 0, false or null. The setters store
 * values as given, and nothing in the class derives one value from another.
 */
package com.ralrivel.blessonstu.modules.practice.vo;

import com.ralrivel.http.http.BaseResponseObj;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson also fills any fields declared in BaseResponseObj from the same JSON object, alongside the
 * ones below.
 */
public class StartExamVO extends BaseResponseObj {

    /**
     * Ids here are Strings. Gson reads a JSON string as is and also turns a JSON number into its
     * text, so 1024 becomes "1024", while a JSON object under this key makes parsing fail.
     */
    @SerializedName("answerPaperRecordId")
    private String answerPaperRecordId;
    @SerializedName("arrangementId")
    private String arrangementId;
    @SerializedName("arrangementName")
    private String arrangementName;
    /**
     * A missing key leaves false, so a response without it reads the same as one sending false.
     */
    @SerializedName("banCopy")
    private boolean banCopy;
    @SerializedName("closePageAfterSubmit")
    private boolean closePageAfterSubmit;
    /**
     * currentStatus is a String, not a number code, so comparisons on it must use equals.
     */
    @SerializedName("currentStatus")
    private String currentStatus;
    @SerializedName("delayPapersAutoGradePolicy")
    private boolean delayPapersAutoGradePolicy;
    /**
     * The field is named isEntranceExams, so the accessors become isIsEntranceExams and
     * setIsEntranceExams, while the JSON key still matches the field name.
     */
    @SerializedName("isEntranceExams")
    private boolean isEntranceExams;
    /**
     * Null when the response has no paper key or sends null, so callers must check it before
     * walking down to the sections.
     */
    @SerializedName("paper")
    private Paper paper;
    /**
     * The int settings from here to paperType are read from JSON numbers. Gson also accepts a
     * numeric string such as "3", but a fractional value like 1.5 makes parsing fail for an int
     * field.
     */
    @SerializedName("paperLayoutMode")
    private int paperLayoutMode;
    @SerializedName("paperOrder")
    private int paperOrder;
    @SerializedName("paperTime")
    private int paperTime;
    @SerializedName("paperType")
    private int paperType;
    @SerializedName("realpath")
    private String realpath;
    @SerializedName("resourcePackageId")
    private String resourcePackageId;
    @SerializedName("role")
    private String role;
    @SerializedName("startPaperResponse")
    private boolean startPaperResponse;
    /**
     * startTime arrives as a String and is never parsed here, so its format is whatever the
     * response sends.
     */
    @SerializedName("startTime")
    private String startTime;
    /**
     * Unlike the boolean settings around it, stayInPage is a String. A JSON true is stored as the
     * text "true", so tests on it must compare text.
     */
    @SerializedName("stayInPage")
    private String stayInPage;
    @SerializedName("studentTestActivityScoreId")
    private String studentTestActivityScoreId;
    @SerializedName("takePhotoInTest")
    private boolean takePhotoInTest;
    @SerializedName("tempSaveAnswer")
    private boolean tempSaveAnswer;
    /**
     * tempSaveAnswerTime is kept apart from tempSaveAnswer: setting the number never changes the
     * flag, and setting the flag never changes the number.
     */
    @SerializedName("tempSaveAnswerTime")
    private int tempSaveAnswerTime;
    @SerializedName("tenant")
    private String tenant;
    @SerializedName("timeLimitEnabled")
    private boolean timeLimitEnabled;
    /**
     * uploadUrl and realpath are stored as plain text, and nothing here checks that they are well
     * formed.
     */
    @SerializedName("uploadUrl")
    private String uploadUrl;
    @SerializedName("useTime")
    private int useTime;
    @SerializedName("viewStructure")
    private boolean viewStructure;

    public String getAnswerPaperRecordId() {
        return answerPaperRecordId;
    }

    public void setAnswerPaperRecordId(String answerPaperRecordId) {
        this.answerPaperRecordId = answerPaperRecordId;
    }

    public String getArrangementId() {
        return arrangementId;
    }

    public void setArrangementId(String arrangementId) {
        this.arrangementId = arrangementId;
    }

    public String getArrangementName() {
        return arrangementName;
    }

    public void setArrangementName(String arrangementName) {
        this.arrangementName = arrangementName;
    }

    public boolean isBanCopy() {
        return banCopy;
    }

    public void setBanCopy(boolean banCopy) {
        this.banCopy = banCopy;
    }

    public boolean isClosePageAfterSubmit() {
        return closePageAfterSubmit;
    }

    public void setClosePageAfterSubmit(boolean closePageAfterSubmit) {
        this.closePageAfterSubmit = closePageAfterSubmit;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public boolean isDelayPapersAutoGradePolicy() {
        return delayPapersAutoGradePolicy;
    }

    public void setDelayPapersAutoGradePolicy(boolean delayPapersAutoGradePolicy) {
        this.delayPapersAutoGradePolicy = delayPapersAutoGradePolicy;
    }

    public boolean isIsEntranceExams() {
        return isEntranceExams;
    }

    public void setIsEntranceExams(boolean isEntranceExams) {
        this.isEntranceExams = isEntranceExams;
    }

    public Paper getPaper() {
        return paper;
    }

    public void setPaper(Paper paper) {
        this.paper = paper;
    }

    public int getPaperLayoutMode() {
        return paperLayoutMode;
    }

    public void setPaperLayoutMode(int paperLayoutMode) {
        this.paperLayoutMode = paperLayoutMode;
    }

    public int getPaperOrder() {
        return paperOrder;
    }

    public void setPaperOrder(int paperOrder) {
        this.paperOrder = paperOrder;
    }

    public int getPaperTime() {
        return paperTime;
    }

    public void setPaperTime(int paperTime) {
        this.paperTime = paperTime;
    }

    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public String getRealpath() {
        return realpath;
    }

    public void setRealpath(String realpath) {
        this.realpath = realpath;
    }

    public String getResourcePackageId() {
        return resourcePackageId;
    }

    public void setResourcePackageId(String resourcePackageId) {
        this.resourcePackageId = resourcePackageId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public boolean isStartPaperResponse() {
        return startPaperResponse;
    }

    public void setStartPaperResponse(boolean startPaperResponse) {
        this.startPaperResponse = startPaperResponse;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStayInPage() {
        return stayInPage;
    }

    public void setStayInPage(String stayInPage) {
        this.stayInPage = stayInPage;
    }

    public String getStudentTestActivityScoreId() {
        return studentTestActivityScoreId;
    }

    public void setStudentTestActivityScoreId(String studentTestActivityScoreId) {
        this.studentTestActivityScoreId = studentTestActivityScoreId;
    }

    public boolean isTakePhotoInTest() {
        return takePhotoInTest;
    }

    public void setTakePhotoInTest(boolean takePhotoInTest) {
        this.takePhotoInTest = takePhotoInTest;
    }

    public boolean isTempSaveAnswer() {
        return tempSaveAnswer;
    }

    public void setTempSaveAnswer(boolean tempSaveAnswer) {
        this.tempSaveAnswer = tempSaveAnswer;
    }

    public int getTempSaveAnswerTime() {
        return tempSaveAnswerTime;
    }

    public void setTempSaveAnswerTime(int tempSaveAnswerTime) {
        this.tempSaveAnswerTime = tempSaveAnswerTime;
    }

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public boolean isTimeLimitEnabled() {
        return timeLimitEnabled;
    }

    public void setTimeLimitEnabled(boolean timeLimitEnabled) {
        this.timeLimitEnabled = timeLimitEnabled;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public boolean isViewStructure() {
        return viewStructure;
    }

    public void setViewStructure(boolean viewStructure) {
        this.viewStructure = viewStructure;
    }

    /**
     * Paper mirrors the paper object in the response: its own settings plus the section list
     * psOutputDto. It neither extends BaseResponseObj nor implements Parcelable.
     */
    public static class Paper {

        @SerializedName("achievementType")
        private int achievementType;
        /**
         * Several Paper values, such as comprehensive and isPrivate, are ints rather than
         * booleans. A JSON true or false under these keys makes parsing fail; they must arrive as
         * numbers.
         */
        @SerializedName("comprehensive")
        private int comprehensive;
        @SerializedName("creatorId")
        private String creatorId;
        @SerializedName("currentQuestionNum")
        private int currentQuestionNum;
        @SerializedName("difficultyDegree")
        private int difficultyDegree;
        @SerializedName("isPrivate")
        private int isPrivate;
        @SerializedName("judgementmode")
        private int judgementmode;
        /**
         * lastSubmitQuestionTime is an int. A value beyond Integer.MAX_VALUE, such as 3000000000,
         * cannot fit, and Gson fails on it rather than wrapping it.
         */
        @SerializedName("lastSubmitQuestionTime")
        private int lastSubmitQuestionTime;
        @SerializedName("name")
        private String name;
        /**
         * number is a String, so leading zeros in a JSON string like "007" are kept.
         */
        @SerializedName("number")
        private String number;
        @SerializedName("paperCategoryId")
        private String paperCategoryId;
        @SerializedName("paperForm")
        private int paperForm;
        @SerializedName("questionCategoryId")
        private String questionCategoryId;
        /**
         * Paper.score is an int, unlike the double scores in ExamStatisticsVO, so a JSON value
         * like 99.5 makes parsing fail here.
         */
        @SerializedName("score")
        private int score;
        @SerializedName("showEachScore")
        private boolean showEachScore;
        @SerializedName("showQuestionCount")
        private boolean showQuestionCount;
        @SerializedName("showTotalScore")
        private boolean showTotalScore;
        @SerializedName("usedCount")
        private int usedCount;

        /**
         * Gson builds an ArrayList of PsOutputDto in JSON order. An empty JSON array gives an
         * empty list, while an absent key leaves null.
         */
        @SerializedName("psOutputDto")
        private List<PsOutputDto> psOutputDto;
        /**
         * Gson turns a JSON number element into its text here as well.
         */
        @SerializedName("questionCategoryItemCodes")
        private List<String> questionCategoryItemCodes;

        public int getAchievementType() {
            return achievementType;
        }

        public void setAchievementType(int achievementType) {
            this.achievementType = achievementType;
        }

        public int getComprehensive() {
            return comprehensive;
        }

        public void setComprehensive(int comprehensive) {
            this.comprehensive = comprehensive;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(String creatorId) {
            this.creatorId = creatorId;
        }

        public int getCurrentQuestionNum() {
            return currentQuestionNum;
        }

        public void setCurrentQuestionNum(int currentQuestionNum) {
            this.currentQuestionNum = currentQuestionNum;
        }

        public int getDifficultyDegree() {
            return difficultyDegree;
        }

        public void setDifficultyDegree(int difficultyDegree) {
            this.difficultyDegree = difficultyDegree;
        }

        public int getIsPrivate() {
            return isPrivate;
        }

        public void setIsPrivate(int isPrivate) {
            this.isPrivate = isPrivate;
        }

        public int getJudgementmode() {
            return judgementmode;
        }

        public void setJudgementmode(int judgementmode) {
            this.judgementmode = judgementmode;
        }

        public int getLastSubmitQuestionTime() {
            return lastSubmitQuestionTime;
        }

        public void setLastSubmitQuestionTime(int lastSubmitQuestionTime) {
            this.lastSubmitQuestionTime = lastSubmitQuestionTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPaperCategoryId() {
            return paperCategoryId;
        }

        public void setPaperCategoryId(String paperCategoryId) {
            this.paperCategoryId = paperCategoryId;
        }

        public int getPaperForm() {
            return paperForm;
        }

        public void setPaperForm(int paperForm) {
            this.paperForm = paperForm;
        }

        public String getQuestionCategoryId() {
            return questionCategoryId;
        }

        public void setQuestionCategoryId(String questionCategoryId) {
            this.questionCategoryId = questionCategoryId;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public boolean isShowEachScore() {
            return showEachScore;
        }

        public void setShowEachScore(boolean showEachScore) {
            this.showEachScore = showEachScore;
        }

        public boolean isShowQuestionCount() {
            return showQuestionCount;
        }

        public void setShowQuestionCount(boolean showQuestionCount) {
            this.showQuestionCount = showQuestionCount;
        }

        public boolean isShowTotalScore() {
            return showTotalScore;
        }

        public void setShowTotalScore(boolean showTotalScore) {
            this.showTotalScore = showTotalScore;
        }

        public int getUsedCount() {
            return usedCount;
        }

        public void setUsedCount(int usedCount) {
            this.usedCount = usedCount;
        }

        public List<PsOutputDto> getPsOutputDto() {
            return psOutputDto;
        }

        public void setPsOutputDto(List<PsOutputDto> psOutputDto) {
            this.psOutputDto = psOutputDto;
        }

        public List<String> getQuestionCategoryItemCodes() {
            return questionCategoryItemCodes;
        }

        public void setQuestionCategoryItemCodes(List<String> questionCategoryItemCodes) {
            this.questionCategoryItemCodes = questionCategoryItemCodes;
        }

        /**
         * One section of the paper: section settings plus its question list. parentId and level
         * are stored as given; this class neither links sections to their parents nor builds a
         * tree from them.
         */
        public static class PsOutputDto {
            @SerializedName("id")
            private String id;
            @SerializedName("isSameScore")
            private boolean isSameScore;
            @SerializedName("level")
            private int level;
            @SerializedName("parentId")
            private String parentId;
            /**
             * realEachScore is an int while eachQuestionScore and totalscore are Strings, so score
             * values arrive in two forms, and nothing here converts or compares them.
             */
            @SerializedName("realEachScore")
            private int realEachScore;
            @SerializedName("sequence")
            private int sequence;
            /**
             * sequencenumber and usedsequence are Strings next to the int sequence. The String
             * ones accept any text, while the int one must be a whole number.
             */
            @SerializedName("sequencenumber")
            private String sequencenumber;
            @SerializedName("totalquestion")
            private int totalquestion;
            /**
             * Gson stores a JSON 20 as "20" and 20.5 as "20.5", so arithmetic needs an explicit
             * parse, which throws NumberFormatException on empty text.
             */
            @SerializedName("totalscore")
            private String totalscore;
            @SerializedName("usedsequence")
            private String usedsequence;

            @SerializedName("eachQuestionScore")
            private String eachQuestionScore;
            @SerializedName("name")
            private String name;

            /**
             * Questions of this section in JSON order, or null when the key is absent.
             */
            @SerializedName("paperQuestionList")
            private List<PaperQuestionList> paperQuestionList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Named isIsSameScore because the field is isSameScore; Gson still uses the key
             * isSameScore.
             */
            public boolean isIsSameScore() {
                return isSameScore;
            }

            public void setIsSameScore(boolean isSameScore) {
                this.isSameScore = isSameScore;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public int getRealEachScore() {
                return realEachScore;
            }

            public void setRealEachScore(int realEachScore) {
                this.realEachScore = realEachScore;
            }

            public int getSequence() {
                return sequence;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }

            public String getSequencenumber() {
                return sequencenumber;
            }

            public void setSequencenumber(String sequencenumber) {
                this.sequencenumber = sequencenumber;
            }

            public int getTotalquestion() {
                return totalquestion;
            }

            public void setTotalquestion(int totalquestion) {
                this.totalquestion = totalquestion;
            }

            public String getTotalscore() {
                return totalscore;
            }

            public void setTotalscore(String totalscore) {
                this.totalscore = totalscore;
            }

            public String getUsedsequence() {
                return usedsequence;
            }

            public void setUsedsequence(String usedsequence) {
                this.usedsequence = usedsequence;
            }

            public String getEachQuestionScore() {
                return eachQuestionScore;
            }

            public void setEachQuestionScore(String eachQuestionScore) {
                this.eachQuestionScore = eachQuestionScore;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<PaperQuestionList> getPaperQuestionList() {
                return paperQuestionList;
            }

            public void setPaperQuestionList(List<PaperQuestionList> paperQuestionList) {
                this.paperQuestionList = paperQuestionList;
            }

            /**
             * One question in a section: answer mode, judgment mode, id, type name, score,
             * position and stem text, plus the nested answerArea and answerRecord objects.
             */
            public static class PaperQuestionList {

                @SerializedName("answerArea")
                private AnswerArea answerArea;
                @SerializedName("answerMode")
                private String answerMode;
                /**
                 * judgmentMode here and judgementmode on Paper are separate fields with different
                 * spellings and JSON keys, and one does not fill the other.
                 */
                @SerializedName("judgmentMode")
                private int judgmentMode;
                @SerializedName("questionId")
                private String questionId;
                @SerializedName("questiontypename")
                private String questiontypename;
                /**
                 * Question score is an int, so a fractional JSON score makes parsing fail.
                 */
                @SerializedName("score")
                private int score;
                @SerializedName("sequence")
                private int sequence;
                @SerializedName("sequenceNumber")
                private String sequenceNumber;
                /**
                 * stem is kept as raw text exactly as received; no markup is stripped or decoded
                 * here.
                 */
                @SerializedName("stem")
                private String stem;
                @SerializedName("usedsequence")
                private String usedsequence;

                /**
                 * Declared after the other fields but read like any other key, since Gson does not
                 * depend on field order.
                 */
                @SerializedName("answerRecord")
                private AnswerRecord answerRecord;

                public AnswerArea getAnswerArea() {
                    return answerArea;
                }

                public void setAnswerArea(AnswerArea answerArea) {
                    this.answerArea = answerArea;
                }

                public String getAnswerMode() {
                    return answerMode;
                }

                public void setAnswerMode(String answerMode) {
                    this.answerMode = answerMode;
                }

                public AnswerRecord getAnswerRecord() {
                    return answerRecord;
                }

                public void setAnswerRecord(AnswerRecord answerRecord) {
                    this.answerRecord = answerRecord;
                }

                public int getJudgmentMode() {
                    return judgmentMode;
                }

                public void setJudgmentMode(int judgmentMode) {
                    this.judgmentMode = judgmentMode;
                }

                public String getQuestionId() {
                    return questionId;
                }

                public void setQuestionId(String questionId) {
                    this.questionId = questionId;
                }

                public String getQuestiontypename() {
                    return questiontypename;
                }

                public void setQuestiontypename(String questiontypename) {
                    this.questiontypename = questiontypename;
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

                public String getSequenceNumber() {
                    return sequenceNumber;
                }

                public void setSequenceNumber(String sequenceNumber) {
                    this.sequenceNumber = sequenceNumber;
                }

                public String getStem() {
                    return stem;
                }

                public void setStem(String stem) {
                    this.stem = stem;
                }

                public String getUsedsequence() {
                    return usedsequence;
                }

                public void setUsedsequence(String usedsequence) {
                    this.usedsequence = usedsequence;
                }

                /**
                 * AnswerArea declares no fields. For a JSON object under answerArea, Gson creates
                 * an empty instance and drops every key inside it, and a JSON null stays null.
                 */
                public static class AnswerArea {
                    /**
                     * OptionList has no fields, and no field of AnswerArea refers to it, so Gson
                     * never fills it from this response.
                     */
                    public static class OptionList {
                    }
                }

                /**
                 * AnswerRecord likewise has no fields, so a JSON object here yields an empty
                 * instance whose contents are not kept.
                 */
                public static class AnswerRecord {
                }
            }
        }
    }
}
