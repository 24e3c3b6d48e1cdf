/*
 * Template for Information implementations in which insert and update first call checkPrimaryCode,
 * with false for insert and true for update. The write runs only when that check returns null or
 * an empty string. Any other text is returned to the caller unchanged, and null means the write
 * went ahead.
 */
package jp.co.zaltefen.trans.account.ap.logic.info;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

public abstract class InformationBase implements Information {
    @Override
    public abstract List<Object> find(Map map);

    @Override
    public abstract List<Object> findOne(Map map);

    @Override
    public String insert(Map map) throws TException {
        String err = checkPrimaryCode(false, map);
        if (!"".equals(Util.avoidNull(err))) {
            return err;
        } else {
            insertImpl(map);
            return null;
        }
    }

    @Override
    public String update(Map map) throws TException {
        String err = checkPrimaryCode(true, map);
        if (!"".equals(Util.avoidNull(err))) {
            return err;
        } else {
            updateImpl(map);
            return null;
        }
    }

    @Override
    public abstract void delete(Map map);

    protected abstract void insertImpl(Map map) throws TException;

    protected abstract void updateImpl(Map map);

    /**
     * A TException thrown here passes straight out of insert and update, skipping the write.
     */
    protected abstract String checkPrimaryCode(boolean bFlg, Map map) throws TException;
}
