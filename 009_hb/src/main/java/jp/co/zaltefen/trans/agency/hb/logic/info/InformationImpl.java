/*
 * Base class for screen logic that takes its input as a Map. Subclasses supply find, delete, the
 * insert and update bodies, and a key check. insert passes its map straight to insertImpl. update
 * first runs checkPrimaryCode in update mode and calls updateImpl only when that check gives back
 * no error text. Subclasses report a missing related master as a returned string and a key
 * conflict as a thrown TException.
 */
package jp.co.zaltefen.trans.agency.hb.logic.info;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 情报处理抽象类
 *
 */
public abstract class InformationImpl implements Information {
    
    /**
     * (non-Javadoc)
     * @see jp.co.zaltefen.trans.agency.hb.logic.info.Information#find(java.util.Map)
     */
    public abstract List<Object> find(Map conditionMap);
   

    /**
     * (non-Javadoc)
     * @see jp.co.zaltefen.trans.agency.hb.logic.info.Information#insert(java.util.Map)
     */
    
    public void insert(Map conditionMap) {
        
        // No checkPrimaryCode call is made on this path; the map reaches insertImpl unchanged.
        insertImpl(conditionMap);
        
    }
    
    /**
     * (non-Javadoc)
     * @see jp.co.zaltefen.trans.agency.hb.logic.info.Information#update(java.util.Map)
     */
    public String update(Map conditionMap) throws TException {
        
        // true selects update mode. In that mode a subclass throws TException when the key row is
        // absent, and the exception leaves update before updateImpl runs.
        String err = checkPrimaryCode(true, conditionMap);
        if (!"".equals(Util.avoidNull(err))) {
            
            // Non-empty text, for example "PortCode'P9", goes back to the caller and nothing is
            // written.
            return err;
        }
        updateImpl(conditionMap);
        // null is the success result; callers tell success from failure by it.
        return null;
    }
    
    /**
     * (non-Javadoc)
     * @see jp.co.zaltefen.trans.agency.hb.logic.info.Information#delete(java.util.Map)
     */
    public abstract void delete(Map conditionMap);
    
    // 以下都是HB定义需要继承的方法(主要用于事前检查的功能！！)------------------------------------
    /**
     * (non-Javadoc)
     * @see jp.co.zaltefen.trans.agency.hb.logic.info.Information#insert(java.util.Map)
     */
    protected abstract void insertImpl(Map conditionMap);
    
    /**
     * (non-Javadoc)
     * @see jp.co.zaltefen.trans.agency.hb.logic.info.Information#update(java.util.Map)
     */
    protected abstract void updateImpl(Map conditionMap);
    
    /**
     * 各画面复查key项检查。必須存在チェック， 以及是否存在。，如果异常抛出TException，如果没有异常就返回null。
     * 
     * @param bFlg true:更新前的检查，false:追加前的检查。
     * @param map
     * @return
     * @throws TException
     */
    protected abstract String checkPrimaryCode(boolean bFlg, Map map) throws TException;
    
}
