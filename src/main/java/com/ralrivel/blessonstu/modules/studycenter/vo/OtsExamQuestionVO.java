/*
 * Exam question that keeps its options and answers as raw JSON text and turns them into lists,
 * letter labels and a type enum on first use. result grades a student's JSON answer array against
 * answerJson. getOptions, getAnswers and getQuestionTypeEnum each parse once and cache the result
 * in a field, so a later change to the raw fields does not refresh values already cached. The
 * Parcel constructor must read fields in the same order writeToParcel writes them, including the
 * cached lists and the enum ordinal.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.ralrivel.blessonstu.dict.QuestionTypeEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class OtsExamQuestionVO implements Parcelable {


    private String id;
    private String otsQuestionId;
    private String examId;
    private Integer questionType;
    private String content;
    /**
     * Raw JSON arrays; the options and answers fields below are parsed from these strings on first
     * use.
     */
    private String optionJson;
    private String answerJson;
    private Integer sequence;
    private Date createTime;
    private String organizationCode;

    private Double score;

    /**
     * 0: 有错选, 1: 全对, 2: 部分正确
     */
    public int result(String studentAnswer) {
        // A null or empty answer on either side returns 0 before any JSON is parsed.
        if (StringUtils.isEmpty(studentAnswer) || StringUtils.isEmpty(answerJson)) {
            return 0;
        }

        // Both strings are parsed as JSON arrays of strings, so the answer must be array text such
        // as ["0","2"].
        List<String> correctAnswer = JSON.parseArray(answerJson, String.class);
        List<String> studentAnswerList = JSON.parseArray(studentAnswer, String.class);
        // Equal length is worked out first but only used once every student item has been found.
        // For example, with correct ["1","3"], the student answer ["3","1"] gives 1 (order is
        // ignored), ["1"] gives 2, and ["1","2"] gives 0. ["1","1"] gives 1, because the lengths
        // match and each item is contained.
        boolean isAllRight = correctAnswer.size() == studentAnswerList.size();

        // The first student item missing from the correct list returns 0 at once.
        for (String item : studentAnswerList) {
            if(! correctAnswer.contains(item)){
                return 0;
            }
        }


        return isAllRight ? 1 : 2;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamId() {
        return examId;
    }

    public void setQuestionType(Integer questionType) {
        this.questionType = questionType;
    }

    public Integer getQuestionType() {
        return questionType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setOptionJson(String optionJson) {
        this.optionJson = optionJson;
    }

    public String getOptionJson() {
        return optionJson;
    }

    public void setAnswerJson(String answerJson) {
        this.answerJson = answerJson;
    }

    public String getAnswerJson() {
        return answerJson;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public String getOtsQuestionId() {
        return this.otsQuestionId;
    }

    public void setOtsQuestionId(String otsQuestionId) {
        this.otsQuestionId = otsQuestionId;
    }

    /**
     * Caches filled by the lazy getters or directly by the setters; they are not kept in step with
     * optionJson and answerJson.
     */
    private List<String> options;

    private List<Integer> answers;

    private QuestionTypeEnum questionTypeEnum;

    public QuestionTypeEnum getQuestionTypeEnum() {
        // questionType is unboxed for the > 0 test, so it must be non-null whenever no enum is
        // cached. A value of 0 or less leaves the result null.
        if (questionTypeEnum == null && questionType > 0) {
            questionTypeEnum = QuestionTypeEnum.parse(questionType);
        }
        return questionTypeEnum;
    }

    public void setQuestionTypeEnum(QuestionTypeEnum questionTypeEnum) {
        this.questionTypeEnum = questionTypeEnum;
    }

    public List<String> getOptions() {

        // Parsed only when optionJson starts with '['. Otherwise the method returns whatever is
        // already in options, which may be null.
        if (options == null && optionJson != null && optionJson.startsWith("[")) {
            options = JSON.parseArray(optionJson, String.class);

        }


        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public List<Integer> getAnswers() {

        // Same lazy rule as options, but the elements are parsed as integers; a list already
        // cached or set is returned unchanged.
        if (answers == null && answerJson != null && answerJson.startsWith("[")) {
            answers = JSON.parseArray(answerJson, Integer.class);

        }
        return answers;
    }

    public void setAnswers(List<Integer> answers) {
        this.answers = answers;
    }

    /**
     * Turns zero-based answer indexes into comma-separated capital letters. For example, answers
     * [0, 2] give A and C, joined as A,C; null or empty answers give an empty string.
     */
    public String getAnswerStr() {
        List<Integer> answers = getAnswers();
        List<String> strList = new ArrayList<>();

        if (answers == null || answers.isEmpty()) {
            return "";
        }

        for (int i = 0; i < answers.size(); i++) {
            // Index n takes the one letter at position n, so 0 gives A and 25 gives Z. An index
            // outside 0 to 25 makes substring throw.
            strList.add("ABCDEFGHIJKLMNOPQRSTUVWXYZ".substring(answers.get(i), answers.get(i) + 1));
        }

        StringBuilder sb = new StringBuilder();
        for (String s : strList) {
            // A comma goes before every letter, and substring(1) then drops the leading one. This
            // needs at least one letter, which the empty check above ensures.
            sb.append(",");
            sb.append(s);
        }
        return sb.substring(1);
    }

    /**
     * Plain text search in the raw JSON, not a match against parsed items. For example, 1 is also
     * found inside [10].
     */
    public boolean answerContain(String answer) {
        return answerJson != null && answerJson.indexOf(answer) >= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here must match, in order and in kind, the read at the same position in the
        // Parcel constructor.
        dest.writeString(this.id);
        dest.writeString(this.otsQuestionId);
        dest.writeString(this.examId);
        dest.writeValue(this.questionType);
        dest.writeString(this.content);
        dest.writeString(this.optionJson);
        dest.writeString(this.answerJson);
        dest.writeValue(this.sequence);
        // A null date is written as -1 and the constructor turns -1 back into null.
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        dest.writeString(this.organizationCode);
        dest.writeValue(this.score);
        dest.writeStringList(this.options);
        dest.writeList(this.answers);
        // The enum travels as its ordinal, or -1 for null. Writer and reader therefore need the
        // same constant order in QuestionTypeEnum.
        dest.writeInt(this.questionTypeEnum == null ? -1 : this.questionTypeEnum.ordinal());
    }

    public OtsExamQuestionVO() {
    }

    protected OtsExamQuestionVO(Parcel in) {
        this.id = in.readString();
        this.otsQuestionId = in.readString();
        this.examId = in.readString();
        // readValue with a class loader pairs with writeValue and keeps nulls for the boxed
        // Integer and Double fields.
        this.questionType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.content = in.readString();
        this.optionJson = in.readString();
        this.answerJson = in.readString();
        this.sequence = (Integer) in.readValue(Integer.class.getClassLoader());
        long tmpCreateTime = in.readLong();
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        this.organizationCode = in.readString();
        this.score = (Double) in.readValue(Double.class.getClassLoader());
        // Pairs with writeStringList, which also writes the options list built lazily by
        // getOptions, if there is one.
        this.options = in.createStringArrayList();
        // An empty list after unparceling is reset to null, so the lazy getter can parse
        // answerJson again.
        this.answers = new ArrayList<Integer>();
        in.readList(this.answers, Integer.class.getClassLoader());
        if (this.answers.isEmpty()) {
            this.answers = null;
        }
        int tmpQuestionTypeEnum = in.readInt();
        // The ordinal is looked up in values(); -1 restores a null enum, so getQuestionTypeEnum
        // can derive it again.
        this.questionTypeEnum = tmpQuestionTypeEnum == -1 ? null : QuestionTypeEnum.values()[tmpQuestionTypeEnum];
    }

    /**
     * Parcelable requires this factory so Android can rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<OtsExamQuestionVO> CREATOR = new Creator<OtsExamQuestionVO>() {
        @Override
        public OtsExamQuestionVO createFromParcel(Parcel source) {
            return new OtsExamQuestionVO(source);
        }

        @Override
        public OtsExamQuestionVO[] newArray(int size) {
            return new OtsExamQuestionVO[size];
        }
    };
}
