/*
 * Supplies data for the deleted-slip list report. It reads a company code and a slip-date range
 * from the condition map and turns the dates into Date values. It then passes all three to
 * DeleteSlipListDao, which returns the DEL_DTL rows. findKaiNameS looks up the company name in the
 * environment master. Both DAOs are set through setters and must be set before either method is
 * called.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.impl;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.dao.DeleteSlipListDao;
import jp.co.zaltefen.trans.account.gl.logic.report.DeleteSlipListLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.entity.DEL_DTL;
import jp.co.zaltefen.trans.master.entity.ENV_MST;

/**
 * 伝票情報削除リスト
 */
public class DeleteSlipListLogicImpl implements DeleteSlipListLogic {

	/** 会社コード */
	private static final String KAI_CODE = "KaiCode";

	/** 期間（開始） */
	private static final String BEGIN_SLIP_DATE = "BeginSlipDate";

	/** 期間（終了） */
	private static final String END_SLIP_DATE = "EndSlipDate";

	/** 削除伝票リストDAO */
	private DeleteSlipListDao deleteSlipListDao = null;

	/** 環境マスタデータアクセスオブジェクト */
	private ENV_MSTDao envMstDao = null;

	/**
	 * Each key missing from the map stays null and is passed to the DAO as null. Values that are
	 * present go through toString, so any object type is accepted.
	 */
	@Override
	public List<DEL_DTL> getReportData(Map conditonMap) throws TException {
		try {
			// KAICODE
			String strKaiCode = null;
			Object objKaiCode = conditonMap.get(KAI_CODE);
			if (objKaiCode != null) strKaiCode = objKaiCode.toString();

			// 伝票日付From
			Date dtDenDateStart = null;
			Object objDenDateStart = conditonMap.get(BEGIN_SLIP_DATE);
			if (objDenDateStart != null) {
				// If parsing fails here, a ParseException ends the method with TException E00009
				// before the DAO is called.
				dtDenDateStart = DateUtil.toYMDDate(objDenDateStart.toString());
			}

			// 伝票日付To
			Date dtDenDateEnd = null;
			Object objDenDateEnd = conditonMap.get(END_SLIP_DATE);
			if (objDenDateEnd != null) {
				dtDenDateEnd = DateUtil.toYMDDate(objDenDateEnd.toString());
			}

			return deleteSlipListDao.getDelDTL(strKaiCode, dtDenDateStart, dtDenDateEnd);
		} catch (ParseException e) {
			throw new TException(e, "E00009");
		}
	}

	/**
	 * 会社名を検索処理
	 * 
	 * @return 会社名
	 * @throws TException 例外
	 */
	@Override
	public String findKaiNameS(String strKaiCode) throws TException {
		ENV_MST envMst = envMstDao.getENV_MSTByKaicode(strKaiCode);
		// A company code with no environment master row raises W00100 instead of returning null.
		if (envMst == null) {
			throw new TException("W00100");
		}
		return envMst.getKAI_NAME();
	}

	/**
	 * @param deleteSlipListDao DeleteSlipListDao
	 */
	public void setDeleteSlipListDao(DeleteSlipListDao deleteSlipListDao) {
		this.deleteSlipListDao = deleteSlipListDao;
	}

	/**
	 * @param envMstDao ENV_MSTDAO
	 */
	public void setEnvMstDao(ENV_MSTDao envMstDao) {
		this.envMstDao = envMstDao;
	}

}
