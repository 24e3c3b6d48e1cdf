package jp.co.zaltefen.trans.account.bg.logic;

import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BGDataParam;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZANParam;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN_HDR;

/**
 * 予算編成入力照会のInterface
 *
 */
public interface CompilationOfBudgetInputLogic {

	/**
	 * 残高データを全部検索
	 * @param param BGDataParam
	 * @return BG_ZANParamEntityのList
	 * @throws Exception
	 */
	public List<BG_ZANParam> find(BGDataParam param) throws Exception;

	/**
	 * 残高ヘッダデータからUPD_KBNを取得する
	 * @param kaiCode String
	 * @param nendo String
	 * @param bgSyuCode String
	 * @return Entity
	 */
	public BG_ZAN_HDR getUpdKbn(String kaiCode, String nendo, String bgSyuCode);

}
