/*
 * Passes every call straight to ProjectionItemDao. Each method looks up the DAO through the
 * inherited getComponent on each call and forwards its argument unchanged, holding no state of its
 * own. TException from the DAO passes through unwrapped.
 */
package jp.co.zaltefen.trans2.ow.model.projectionitem;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * ﾌﾟﾛｼﾞｪｸｼｮﾝ科目マスタInfoManager実装クラス
 */
public class ProjectionItemManagerImpl extends TModel implements ProjectionItemManager {

	@Override
	public List<ProjectionItem> get(ProjectionItemSearchCondition condition) throws TException {
		ProjectionItemDao dao = getComponent(ProjectionItemDao.class);
		return dao.get(condition);
	}

	@Override
	public void entry(ProjectionItem customer) throws TException {
		ProjectionItemDao dao = getComponent(ProjectionItemDao.class);
		dao.entry(customer);
	}

	@Override
	public void modify(ProjectionItem customer) throws TException {
		ProjectionItemDao dao = getComponent(ProjectionItemDao.class);
		dao.modify(customer);
	}

	@Override
	public void delete(ProjectionItem customer) throws TException {
		ProjectionItemDao dao = getComponent(ProjectionItemDao.class);
		dao.delete(customer);
	}

}
