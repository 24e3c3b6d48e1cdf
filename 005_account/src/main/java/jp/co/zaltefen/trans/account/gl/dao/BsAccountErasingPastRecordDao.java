package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.BsAccountErasingPastRecord;

/**
 * 残高消込過年度記録 Dao
 */
public interface BsAccountErasingPastRecordDao {

	/** Beanクラス  */
	public static final Class BEAN = BsAccountErasingPastRecord.class;
	/** getBSAccountKesiJskLogicEntity 引数の順 */
	public static final String getBSAccountKesiJskLogicEntity_ARGS = "kaiCode, cancellation,"
			+ "notCancellation, lastdate," + "firstdate, kmkCodeStr," + " kmkCodeEnd, tableSpace";

	/**
	 * 残高消込過年度記録データ取得
	 * 
	 * @param kaiCode 会社コード
	 * @param cancellation 消込済
	 * @param notCancellation 未消込
	 * @param lastdate 伝票日付(Begin)
	 * @param firstdate 伝票日付(End)
	 * @param kmkCodeStr 科目範囲指定(Begin)
	 * @param kmkCodeEnd 科目範囲指定(End)
	 * @param tableSpace 
	 * @return list
	 */
	public List<Object> getBSAccountKesiJskLogicEntity(String kaiCode, String cancellation,
			String notCancellation, Date lastdate, Date firstdate, String kmkCodeStr, String kmkCodeEnd,
			String tableSpace);

}
