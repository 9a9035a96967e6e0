/*
 * Plain holder for answer results: a map from strings to object arrays, an int rank floor,
 * accuracy and answer text as strings, and a list of Ranking entries. The accessors only read and
 * write the fields, with no parsing or checks. The map and list are kept as given, and any field
 * may stay null or zero if it is never set.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import java.util.List;
import java.util.Map;

public class AnswerInfoVO {

    private Map<String, Object[]> rankMap;


    private int rankFloor;

    private String accuracy;

    private String answerStr;

    private List<Ranking> rankingList;


    public Map<String, Object[]> getRankMap() {
        return rankMap;
    }

    public void setRankMap(Map<String, Object[]> rankMap) {
        this.rankMap = rankMap;
    }

    public int getRankFloor() {
        return rankFloor;
    }

    public void setRankFloor(int rankFloor) {
        this.rankFloor = rankFloor;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getAnswerStr() {
        return answerStr;
    }

    public void setAnswerStr(String answerStr) {
        this.answerStr = answerStr;
    }

    public List<Ranking> getRankingList() {
        return rankingList;
    }

    public void setRankingList(List<Ranking> rankingList) {
        this.rankingList = rankingList;
    }
}
