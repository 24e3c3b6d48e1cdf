package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.ConsumptionTaxAccountSheet;

/**
 * 消費税固定資産調書 Dao<br>
 */
public interface ConsumptionTaxAccountSheetDao {

	/** Beanクラス */
	public static final Class BEAN = ConsumptionTaxAccountSheet.class;

	/** 消費税固定資産調書取得 引数順 */
	public static final String getConsumptionTaxStatementLogicEntity_ARGS = "KaiCode, TaiYmStr,"
			+ " TaiYmEnd, kesi";

	/**
	 * 消費税固定資産調書取得
	 * 
	 * @param kaiCode 会社コード
	 * @param TaiYmStr 対象年月(Begin)
	 * @param TaiYmEnd 対象年月(End)
	 * @param kesi 消込区分
	 * 
	 * @return dataList
	 */
	public List getConsumptionTaxStatementLogicEntity(String kaiCode, Date TaiYmStr, Date TaiYmEnd, String kesi);

}
