/*
 * Orders class chat members by their sort letters, with "#" entries after all others. Neither
 * entry may return null from getSortLetters, because equals is called on both.
 */
package com.ralrivel.blessonstu.modules.clazz.model;

import com.ralrivel.blessonstu.modules.clazz.entity.ClazzChatMembersListEntity;

import java.util.Comparator;

public class PinyinComparator implements Comparator<ClazzChatMembersListEntity> {

    @Override
    public int compare(ClazzChatMembersListEntity lhs, ClazzChatMembersListEntity rhs) {
        // Only the right side is "#", so the left sorts first: "A" against "#" gives -1.
        if (rhs.getSortLetters().equals("#") && !lhs.getSortLetters().equals("#")){
            return -1;
        }else if (lhs.getSortLetters().equals("#") && !rhs.getSortLetters().equals("#")){
            return 1;
        }else {
            // Both sides are "#" or neither is, so plain string order applies, and two "#" entries
            // compare as equal (0).
            return lhs.getSortLetters().compareTo(rhs.getSortLetters());
        }

    }
}
