/*
 * Prepares rows for the foreign-currency balance reconciliation report. getDataList builds a DTO
 * from the condition map and fetches PKG_GL0290 from the Seasar singleton container. It calls
 * doProcess to generate the work data, and only then reads rows for the company and user through
 * the DAO. getDenYM gives a default yyyyMM value taken from a close date. getCMPMST and
 * findKaiNameS look up master records and raise W00100 when none is found. The DAOs are set
 * through setters.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.impl;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.dao.ForeignCurrencyRevaluationBalanceInstructionDao;
import jp.co.zaltefen.trans.account.gl.logic.report.ForeignCurrencyRevaluationBalanceInstructionLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.data.ForeignCurrencyRevaluationBalanceInstructionDto;
import jp.co.zaltefen.trans.account.gl.logic.report.data.PKG_GL0290;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class ForeignCurrencyRevaluationBalanceInstructionLogicImpl implements ForeignCurrencyRevaluationBalanceInstructionLogic {

	/** 会社マスタ検索 */
	private CMP_MSTDao cmpMstDao_;

	/** 環境マスタデータアクセスオブジェクト */
	private ENV_MSTDao envMstDao_ = null;

	/**
	 * Reads the generated reconciliation rows by company and user code.
	 */
	private ForeignCurrencyRevaluationBalanceInstructionDao foreignCurrencyRevaluationBalanceInstructionDao_;

	/**
	 * Condition map keys; callers must use these exact upper-case names.
	 */
	private static final String KAI_CODE = "KAICODE";

	private static final String USER_CODE = "USERCODE";

	private static final String DEN_YM = "DENYM";

	private static final String KMK_HANI_STR = "KMKHANISTR";

	private static final String KMK_HANI_END = "KMKHANIEND";

	/**
	 * 会社マスタDAOを設定します。
	 * 
	 * @param cmpMstDao_ CMP_MSTDao
	 */
	public void setCMP_MSTDao_(CMP_MSTDao cmpMstDao_) {
		this.cmpMstDao_ = cmpMstDao_;
	}

	/**
	 * @param envMstDao ENV_MSTDAO
	 */
	public void setEnvMstDao_(ENV_MSTDao envMstDao) {
		this.envMstDao_ = envMstDao;
	}

	/**
	 * 外貨建残高照合リスト用に、Daoを設定します。
	 * 
	 * @param foreignCurrencyRevaluationBalanceInstructionDao 外貨建残高照合リスト用DAO
	 */
	public void setForeignCurrencyRevaluationBalanceInstructionDao_(
			ForeignCurrencyRevaluationBalanceInstructionDao foreignCurrencyRevaluationBalanceInstructionDao) {
		this.foreignCurrencyRevaluationBalanceInstructionDao_ = foreignCurrencyRevaluationBalanceInstructionDao;
	}

	/**
	 * データ取得
	 */
	@Override
	public List getDataList(Map conditonMap) throws TException {

		// 条件設定
		ForeignCurrencyRevaluationBalanceInstructionDto dto = new ForeignCurrencyRevaluationBalanceInstructionDto();
		dto.setCompanyCode(Util.avoidNull(conditonMap.get(KAI_CODE)));
		dto.setUserCode(Util.avoidNull(conditonMap.get(USER_CODE)));
		// DENYM
		String strDenYM = Util.avoidNull(conditonMap.get(DEN_YM));
		// An empty DENYM leaves the exchange year-month unset. Otherwise the value must be at
		// least six characters in yyyyMM form, e.g. 202403 becomes 2024/03; shorter input throws
		// StringIndexOutOfBoundsException.
		if (!"".equals(strDenYM)) {
			dto.setExchangeYMDate(strDenYM.substring(0, 4) + "/" + strDenYM.substring(4, 6));
		}
		dto.setItemCodeFrom(Util.avoidNull(conditonMap.get(KMK_HANI_STR)));
		dto.setItemCodeTo(Util.avoidNull(conditonMap.get(KMK_HANI_END)));

		// PKG_GL0290 is looked up from the singleton container on every call rather than injected,
		// so the container must already be initialized.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		PKG_GL0290 logic = (PKG_GL0290) container.getComponent(PKG_GL0290.class);

		// 外国通貨再評価差額⇒外貨建残高照合一時と外貨建残高照合一時⇒外貨建残高照合Wを生成
		String result = logic.doProcess(dto);

		// A non-empty result from doProcess is thrown as the TException message code, so no rows
		// are read when generation fails.
		if (!"".equals(Util.avoidNull(result))) {
			throw new TException(result);
		}

		// 戻り項目設定
		List lstData = foreignCurrencyRevaluationBalanceInstructionDao_.getForeignCurRevBalanceInst(dto
			.getCompanyCode(), dto.getUserCode());

		// Rows are selected by the DTO's company and user code, the same keys that were passed to
		// doProcess.
		return lstData;

	}

	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.report.ForeignCurrencyRevaluationBalanceInstructionLogic#getDenYM(java.util.Map)
	 */
	@Override
	public String getDenYM(Map conditonMap) {

		// 会社コードの取得
		String strKaiCode = (conditonMap.get(KAI_CODE) == null) ? null : Util.avoidNull(conditonMap.get(KAI_CODE));

		// 初期起動時に"denYMFrom"の初期値を設定する、strFlag＝1、伝票日付(From)が初期値になります
		String strSimStrDate = Util.avoidNull(BizUtil.getCloseDate(1, strKaiCode));

		// セット項目"denYMFrom"の値は年と月だけ取り、yyyy/MM⇒yyyyMM
		if (!"".equals(strSimStrDate)) {
			// Takes characters 0–4 and 5–7, which assumes a yyyy/MM-style close date, e.g.
			// 2024/03/31 yields 202403.
			strSimStrDate = strSimStrDate.substring(0, 4) + strSimStrDate.substring(5, 7);
		}

		// An empty close date is returned as the empty string, which getDataList's DENYM check
		// treats as having no year-month.
		return strSimStrDate;
	}

	/**
	 * 会社マスタ取得処理
	 * 
	 * @return 会社マスタ
	 * @throws TException 例外
	 */
	@Override
	public CMP_MST getCMPMST(String kaiCode) throws TException {

		CMP_MST cmpMst = cmpMstDao_.getCMP_MST_ByKaicode(kaiCode);

		// An unknown company code raises W00100, the same code findKaiNameS uses.
		if (cmpMst == null) {
			throw new TException("W00100");
		}

		return cmpMst;
	}

	/**
	 * Reads the name from the environment master, not from the company master used by getCMPMST; a
	 * missing row raises W00100.
	 */
	@Override
	public String findKaiNameS(String strKaiCode) throws TException {

		ENV_MST envMst = envMstDao_.getENV_MSTByKaicode(strKaiCode);

		if (envMst == null) {
			throw new TException("W00100");
		}

		// 戻り項目設定
		return envMst.getKAI_NAME();
	}

}
