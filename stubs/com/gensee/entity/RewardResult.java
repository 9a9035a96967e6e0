// Stand-in for the Gensee live/replay SDK: the result of a red-envelope reward in a room.
package com.gensee.entity;

public class RewardResult {
    private final int result;

    public RewardResult(int result) { this.result = result; }

    public int getResult() { return result; }
}
