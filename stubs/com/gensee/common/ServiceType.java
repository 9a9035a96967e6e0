// Stand-in for the Gensee live/replay SDK: the kind of Gensee site a room is on.
package com.gensee.common;

public enum ServiceType { WEBCAST, TRAINING, MEETING }
