package jp.co.zaltefen.trans.account.bg.logic;

import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BGDataParam;
import jp.co.zaltefen.trans.account.bg.entity.BGInfo;

/**
 * WEB側のロジッククラス
 */
public interface BGDataOperLogic {

	/**
	 * 会社コードをセットする
	 * @param companyCode
	 * 
	 */
	public void setCompanyCode(String companyCode);

	/**
	 * 範囲参照
	 * @param bgOperParam
	 * @return
	 */
	public BGInfo referRange(BGDataParam bgOperParam);

	/**
	 * 一括参照（画面に出力用の）
	 * @param strYear
	 * @param bgSyuCode
	 * @return
	 */
	public List<BGInfo> referLump(String strYear, String bgSyuCode);

	/**
	 * リフレッシュ用の一括参照
	 * @param strYear
	 * @param bgSyuCode
	 * @return
	 */
	public List<BGInfo> referHeader(String strYear, String bgSyuCode);

	/**
	 * 個別参照
	 * @param bgOperParam
	 * @return
	 */
	public BGInfo referIndividual(BGDataParam bgOperParam);

	/**
	 * 一括削除
	 * @param strYear
	 * @param bgSyuCode
	 */
	public void deleteLump(String strYear, String bgSyuCode);

	/**
	 * 個別削除
	 * @param bgOperParam
	 */
	public void delete(BGDataParam bgOperParam);

	/**
	 * 登録
	 * @param bgInfo
	 * @param isUnitNeed 金額名位をそろえるの判断
	 */
	public void insert(BGInfo bgInfo, boolean isUnitNeed);

	/**
	 * 更新
	 * @param bgInfo
	 */
	public void update(BGInfo bgInfo);

}
