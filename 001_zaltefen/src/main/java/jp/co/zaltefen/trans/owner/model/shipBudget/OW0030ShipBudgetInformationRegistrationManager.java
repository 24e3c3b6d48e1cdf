package jp.co.zaltefen.trans.owner.model.shipBudget;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_CFP_KMK_BASE_MST;
import jp.co.zaltefen.trans.owner.logic.info.MasterSearchDto;
import jp.co.zaltefen.trans.owner.logic.shipbudget.ShipBudgetListViewObject;

/**
 * Operations behind the ship budget registration screen. delete takes only the two codes and
 * declares no checked exception. In the implementation, report returns null when the search finds
 * no rows.
 */
public interface OW0030ShipBudgetInformationRegistrationManager {

	/**
	 * 一覧検索
	 * 
	 * @param param 条件
	 * @return 一覧リスト
	 * @throws Exception
	 */
	public List<ShipBudgetListViewObject> find(MasterSearchDto param) throws Exception;

	/**
	 * 明細情報取得
	 * 
	 * @param param 条件
	 * @return 船舶収支と明細情報
	 * @throws Exception
	 */
	public List<ShipBudget> getDataForEdit(MasterSearchDto param) throws Exception;

	/**
	 * キャッシュフロー項目マスタ情報取得
	 * 
	 * @return キャッシュフロー項目マスタリスト
	 */
	public List<OW_CFP_KMK_BASE_MST> findCashflowInfo();

	/**
	 * データ挿入
	 * 
	 * @param shipBudget ShipBudget
	 * @throws Exception
	 */
	public void insert(ShipBudget shipBudget) throws Exception;

	/**
	 * データ更新
	 * 
	 * @param shipBudget ShipBudget
	 * @throws Exception
	 */
	public void update(ShipBudget shipBudget) throws Exception;

	/**
	 * デリート
	 * 
	 * @param shipCode
	 * @param vesselCode
	 */
	public void delete(String shipCode, String vesselCode);

	/**
	 * Excel出力
	 * 
	 * @param param
	 * @return Excel出力ファイル
	 * @throws Exception
	 */
	public byte[] report(MasterSearchDto param) throws Exception;
}
