/*
 * Keeps a static registry that maps action names to action classes and caches one instance per
 * class, handing each instance the current live activity. Callers resolve a name with
 * getActionClass, then getActionObject creates or reuses the instance. init should run first so
 * the instances receive a non-null activity, and clearActivity drops the activity from the manager
 * and from every cached action.
 */
package com.ralrivel.blessonstu.modules.studycenter.view.live;

import java.util.Collection;
import java.util.HashMap;

public class ActionManager {
    //action 对象的保存
    private static HashMap<String,Class<?>> actionClassMap = new HashMap(5);
    private static HashMap<Class<IAction>,IAction> actionObjectMap = new HashMap(5);
    //上下文类的引用
    private static GSLiveActivity sLiveActivity;

    static {
        // These keys match the names that actions report; AllQuestion's getActionName returns
        // allQuestion.
        actionClassMap.put("smipleAction",SimpleAction.class);
        actionClassMap.put("fastAnswer", FastAnswer.class);
        actionClassMap.put("allQuestion",AllQuestion.class);
    }
    public static void init(GSLiveActivity liveActivity){
        sLiveActivity = liveActivity;
    }
    //根据action获取class对象
    public static Class getActionClass(String action){
        return actionClassMap.get(action);
    }
    //根据action 对应的class 对象获取 action 对象
    public static Object getActionObject(Class actionClass){
        IAction action = null;
        //如果能从map中得到就直接使用，否则新建并保存
        if(actionObjectMap.get(actionClass)!=null){
            action = actionObjectMap.get(actionClass);
        }else{
            try {
                action = (IAction)actionClass.newInstance();
                putActionObject(actionClass,action);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // init runs on every fetch, not only on creation, so a cached instance picks up whichever
        // activity was set last.
        action.init(sLiveActivity);
        return actionObjectMap.get(actionClass);
    }
    //保存action对象
    public static void putActionObject(Class actionClass,IAction action){
        actionObjectMap.put(actionClass,action);
    }
    //活动结束要释放activity对象
    public static void clearActivity(){
        sLiveActivity = null;
        // Cached instances stay in the map after this, so a later fetch re-inits them with the
        // next activity.
        Collection<IAction> actions = actionObjectMap.values();
        for(IAction action:actions){
            action.clearActivityRef();
        }
    }
}
