/*
 * Loads and saves one-to-one chat records (ChatSingleBean) through a DAO session taken once, in
 * the constructor, from DaoSessionProvider. insertChatSingle and updateChatSingle report success
 * as a boolean rather than throwing. queryByBuilder looks a record up by user id. If none is
 * stored, it returns a new unsaved bean, so callers never get null.
 */
package com.ralrivel.blessonstu.modules.clazz.service;

import android.util.Log;

import com.ralrivel.blessonstu.dao.ChatSingleBeanDao;
import com.ralrivel.blessonstu.dao.DaoSession;
import com.ralrivel.blessonstu.modules.clazz.entity.ChatSingleBean;
import com.ralrivel.db.DaoSessionProvider;

import java.util.List;

public class ChatSingleService {


    private final DaoSession mDaoSession;

    public ChatSingleService() {
        mDaoSession = DaoSessionProvider.getDaoSession();
    }

    public boolean insertChatSingle(ChatSingleBean chatSingleBean) {
        boolean flag;
        // The session's insert returns the new row id; -1 is treated as the only failure value
        // here.
        long insertResult = mDaoSession.insert(chatSingleBean);
        if (insertResult != -1) {
            flag = true;
        } else {
            flag = false;
        }
        Log.i("MainActivity", "insertStudent: " + flag);
        return flag;
    }


    public boolean updateChatSingle(ChatSingleBean chatSingleBean) {
        // Any exception from the update, such as an entity the session cannot update, is caught
        // and turned into a false result.
        try {
            mDaoSession.update(chatSingleBean);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 按条件查询
     */
    public ChatSingleBean queryByBuilder(String userId) {
        ChatSingleBean chatSingleBean ;
        // The user id is passed to LIKE unchanged, so it matches exactly unless it holds SQL
        // wildcards such as % or _. limit(1) keeps only the first match.
        List<ChatSingleBean> chatSingleBeans = mDaoSession.queryBuilder(ChatSingleBean.class).
                where(ChatSingleBeanDao.Properties.UserId.like(userId)).limit(1).build().list();
        if ( chatSingleBeans.size() > 0){
            chatSingleBean = chatSingleBeans.get(0);
        }else {
            // The fallback bean is not stored here; passing it to insertChatSingle would persist
            // it.
            chatSingleBean = new ChatSingleBean(null,"单人聊天", userId,"");
        }
        return chatSingleBean;
    }
}
