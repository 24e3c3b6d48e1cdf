package jp.co.zaltefen.trans2.model.item;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 科目マネージャ(科目、補助科目、内訳科目)
 */
public interface ItemManager {

	/**
	 * @param condition 検索条件
	 * @return 科目の一覧(コード順)
	 * @throws TException
	 */
	public List<Item> get(ItemSearchCondition condition) throws TException;

	/**
	 * @param condition 検索条件
	 * @return 補助科目の一覧(コード順)
	 * @throws TException
	 */
	public List<Item> get(SubItemSearchCondition condition) throws TException;

	/**
	 * @param condition 検索条件
	 * @return 内訳科目の一覧(コード順)
	 * @throws TException
	 */
	public List<Item> get(DetailItemSearchCondition condition) throws TException;

	/**
	 * @param companyCode 会社コード
	 * @param itemCode 科目コード
	 * @param subItemCode 補助科目コード(nullは科目)
	 * @param detailItemCode 内訳科目コード(nullは補助科目まで)
	 * @return 最も下の階層の科目(無ければnull)
	 * @throws TException
	 */
	public Item getItem(String companyCode, String itemCode, String subItemCode, String detailItemCode) throws TException;
}
