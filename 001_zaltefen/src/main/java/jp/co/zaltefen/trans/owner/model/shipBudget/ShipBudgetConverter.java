package jp.co.zaltefen.trans.owner.model.shipBudget;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_CFP_KMK_BASE_MST;

/**
 * Excelファイルからデータを変換し船予算の金額を抽出する
 * 
 */
public interface ShipBudgetConverter {

	/**
	 * Excelアアイル中集計期間毎で対応するキャッシュフロー項目の費用を船予算オブジェクトの費用Mapとする
	 * 
	 * @param excel
	 * @param itemList
	 * @param fiscalYear
	 * @param decimalPoint
	 * @return 船予算オブジェクトの費用Map
	 * @throws TErroneousShipBudgetException
	 * @throws Exception
	 */
	public HashMap<String, HashMap<Integer, EstimateCostObject>> toAmountMap(File excel,
		List<OW_CFP_KMK_BASE_MST> itemList, int fiscalYear, int decimalPoint)
		throws TErroneousShipBudgetException, Exception;

}
