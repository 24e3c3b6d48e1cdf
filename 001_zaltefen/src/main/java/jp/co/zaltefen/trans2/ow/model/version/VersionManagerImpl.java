/*
 * Service layer for version records: each search, insert, update and delete call passes straight
 * to a VersionDao with no checks or logic of its own, so results and TException failures reach the
 * caller unchanged.
 */
package jp.co.zaltefen.trans2.ow.model.version;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 版情報管理クラス
 */
public class VersionManagerImpl extends TModel implements VersionManager {

    @Override
    public List<Version> get(VersionSearchCondition condition) throws TException {

        // The DAO is fetched through the inherited getComponent on every call and is never kept in
        // a field.
        VersionDao dao = getComponent(VersionDao.class);

        return dao.get(condition);
    }

    @Override
    public void entry(Version bean, Date inpDt) throws TException {

        VersionDao dao = getComponent(VersionDao.class);

        dao.entry(bean, inpDt);
    }

    @Override
    public void modify(Version bean) throws TException {

        VersionDao dao = getComponent(VersionDao.class);

        dao.modify(bean);
    }

    @Override
    public void delete(String code) throws TException {

        VersionDao dao = getComponent(VersionDao.class);

        dao.delete(code);
    }
}
