package jp.co.zaltefen.trans2.ow.model.version;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 版情報
 */
public interface VersionManager {

    /**
     * 版情報取得
     * 
     * @param condition
     * @return 版情報List
     * @throws TException
     */
    List<Version> get(VersionSearchCondition condition) throws TException;

    /**
     * 版情報登録
     * 
     * @param bean
     * @param inpDt in
     * @throws TException
     */
    void entry(Version bean, Date inpDt) throws TException;

    /**
     * 版情報更新
     * 
     * @param bean
     * @throws TException
     */
    void modify(Version bean) throws TException;

    /**
     * 版情報削除
     * 
     * @param code
     * @throws TException
     */
    void delete(String code) throws TException;
}
