/*
 * Contract for master maintenance logic: list and single lookups by map criteria, insert and
 * update returning message text, and delete.
 */
package jp.co.zaltefen.trans.account.ap.logic.info;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

public interface Information {
    List<Object> find(Map map);

    List<Object> findOne(Map map);

    String insert(Map map) throws TException;

    String update(Map map) throws TException;

    void delete(Map map);
}
