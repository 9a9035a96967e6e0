/*
 * Lets one graded answer-card question pass between Android components as a Parcelable that holds
 * only the correct code.
 */
package com.ralrivel.blessonstu.modules.practice.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 成绩分析答题卡中的一道题：correct为批改状态，1对 2错 3半对 4未批改
 */
public class QuestionInfoEntity implements Parcelable {

    /**
     * Stays 0 when built by the empty constructor, and 0 is none of the listed codes.
     */
    private int correct;

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only correct is written, and the Parcel constructor reads it back in the same order, so
        // any new field must be added to both.
        dest.writeInt(this.correct);
    }

    public QuestionInfoEntity() {
    }

    protected QuestionInfoEntity(Parcel in) {
        this.correct = in.readInt();
    }

    public static final Creator<QuestionInfoEntity> CREATOR = new Creator<QuestionInfoEntity>() {
        @Override
        public QuestionInfoEntity createFromParcel(Parcel source) {
            return new QuestionInfoEntity(source);
        }

        @Override
        public QuestionInfoEntity[] newArray(int size) {
            return new QuestionInfoEntity[size];
        }
    };
}
