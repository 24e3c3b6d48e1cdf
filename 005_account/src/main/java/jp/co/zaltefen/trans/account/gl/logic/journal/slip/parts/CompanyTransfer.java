/*
 * Splits one journal slip whose detail rows name counterparty companies into linked slips, one per
 * company, and inserts them. transfer drives everything. It inserts a header per company through
 * the subclass's insertHdr, then expands each detail into one or three rows with makeSelfDtl and
 * makeOtherDtl. It then sets opponent codes per company and inserts the rows. makeOtherDtl reads
 * baseCompanyCode, which transfer sets, and resolves accounts through a KTK_MST cache that lives
 * as long as the instance; both DAOs must be set before transfer runs.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.parts;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.common.util.SlipInputCommonFunc;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.KTK_MSTDao;
import jp.co.zaltefen.trans.master.dao.SWK_DTLDao;
import jp.co.zaltefen.trans.master.entity.KTK_MST;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;
import jp.co.zaltefen.trans.master.entity.SWK_HDR;

public abstract class CompanyTransfer {

	/**
	 * Company code of the header in the current transfer call; makeOtherDtl compares against it,
	 * so it only holds a meaningful value once transfer has set it.
	 */
	protected String baseCompanyCode;

	/**
	 * Keyed "kaiCode<>ktkKaiCode", so repeated transfers on the same instance reuse earlier
	 * lookups.
	 */
	private Map<String, KTK_MST> ktkMap = new TreeMap<String, KTK_MST>();

	private KTK_MSTDao ktkMstDao;

	protected SWK_DTLDao dtlDao;

	public void setSWK_DTLDao(SWK_DTLDao dtlDao) {
		this.dtlDao = dtlDao;
	}

	public void setKTK_MSTDao(KTK_MSTDao ktkMstDao) {
		this.ktkMstDao = ktkMstDao;
	}

	/**
	 * The header's company code must be non-null because equals is called on it; a detail with a
	 * null counterparty code is handled as another company, and an empty list inserts only the
	 * base header.
	 */
	public void transfer(SWK_HDR hdr, List<SWK_DTL> dtlList) {

		// A set, so each other company gets exactly one header however many rows name it; HashSet
		// order means those headers go in no fixed order.
		Set<String> kkaiCodeList = new HashSet<String>();

		for (SWK_DTL dtlForKKaicode : dtlList) {
			kkaiCodeList.add(dtlForKKaicode.getSWK_K_KAI_CODE());
		}

		baseCompanyCode = hdr.getKAI_CODE();

		List<SWK_DTL> insertDtlList = new LinkedList<SWK_DTL>();

		// The base company's header always goes first with division 0; each other company gets
		// division 1.
		insertHdr(baseCompanyCode, hdr, 0);

		for (String kKaiCode : kkaiCodeList) {

			if (baseCompanyCode.equals(kKaiCode)) {
				continue;
			}

			insertHdr(kKaiCode, hdr, 1);
		}

		// Row numbers run as one sequence across all companies, e.g. rows [base, X] give base row
		// 1 (division 0), base clearing row 2 (division 1), then X rows 3 and 4 (both division 2).
		int gyoNo = 0;

		for (SWK_DTL dtl : dtlList) {

			String kKaiCode = dtl.getSWK_K_KAI_CODE();

			if (baseCompanyCode.equals(kKaiCode)) {
				insertDtlList.add(makeSelfDtl(baseCompanyCode, dtl, ++gyoNo, 0));
			} else {
				// A row for another company becomes three: a clearing row in the base company, the
				// row itself moved to the counterparty, and a counterparty clearing row with debit
				// and credit reversed.
				insertDtlList.add(makeOtherDtl(baseCompanyCode, dtl, ++gyoNo, 1));

				gyoNo++;
				insertDtlList.add(makeSelfDtl(kKaiCode, dtl, gyoNo, 2));

				gyoNo++;
				insertDtlList.add(makeOtherDtl(kKaiCode, dtl, gyoNo, 2));
			}
		}

		// Sorted grouping by company, so opponent codes are set within each company's own rows
		// only.
		Map<String, List<SWK_DTL>> map = new TreeMap<String, List<SWK_DTL>>();
		for (SWK_DTL dtl : insertDtlList) {
			String compCode = dtl.getKAI_CODE();

			List<SWK_DTL> list = map.get(compCode);
			if (list == null) {
				list = new LinkedList<SWK_DTL>();
				map.put(compCode, list);
			}

			list.add(dtl);
		}

		for (String compCode : map.keySet()) {
			List<SWK_DTL> list = map.get(compCode);
			// 相手科目
			SlipInputCommonFunc.setDtlOpponentCode(list);
		}

		// Inserts happen only after every row is built and grouped, in creation order.
		for (SWK_DTL dtl : insertDtlList) {
			dtlDao.insert(dtl);
		}
	}

	protected abstract void insertHdr(String kaiCode, SWK_HDR hdr, int swkTukeKbn);

	/**
	 * Copies the row under the given company, changing only row number, division and fiscal year
	 * and month, which are recomputed from the slip date for that company; accounts, amounts and
	 * tax stay as in the source.
	 */
	protected SWK_DTL makeSelfDtl(String kaiCode, SWK_DTL dtl, int gyoNo, int swkTukeKbn) {

		SWK_DTL dtlInsert = dtl.clone();

		dtlInsert.setKAI_CODE(kaiCode);
		dtlInsert.setSWK_GYO_NO(gyoNo);
		dtlInsert.setSWK_NENDO(BizUtil.getFiscalYear(dtlInsert.getSWK_DEN_DATE(), kaiCode));
		dtlInsert.setSWK_TUKIDO(BizUtil.getFiscalMonth(dtlInsert.getSWK_DEN_DATE(), kaiCode));
		dtlInsert.setSWK_TUKE_KBN(swkTukeKbn);

		return dtlInsert;
	}

	/**
	 * Accounts come from KTK_MST looked up as (base, counterparty) for the base company and as
	 * (counterparty, base) for the counterparty.
	 */
	protected SWK_DTL makeOtherDtl(String kaiCode, SWK_DTL dtl, int gyoNo, int swkTukeKbn) {

		KTK_MST ktkMstEntity = getKtkMst(kaiCode, (baseCompanyCode.equals(kaiCode)) ? dtl.getSWK_K_KAI_CODE()
			: baseCompanyCode);

		SWK_DTL dtlInsert = dtl.clone();

		dtlInsert.setKAI_CODE(kaiCode);
		dtlInsert.setSWK_GYO_NO(gyoNo);

		// 科目の設定

		// 貸借逆転
		if (!baseCompanyCode.equals(kaiCode)) {
			// Reversal applies only outside the base company; any value other than 0 becomes 0.
			if (dtl.getSWK_DC_KBN() == 0) {
				dtlInsert.setSWK_DC_KBN(1);
			} else {
				dtlInsert.setSWK_DC_KBN(0);
			}
		}

		dtlInsert.setSWK_NENDO(BizUtil.getFiscalYear(dtlInsert.getSWK_DEN_DATE(), kaiCode));
		dtlInsert.setSWK_TUKIDO(BizUtil.getFiscalMonth(dtlInsert.getSWK_DEN_DATE(), kaiCode));

		dtlInsert.setSWK_KMK_CODE(ktkMstEntity.getKTK_KMK_CODE());
		dtlInsert.setSWK_HKM_CODE(ktkMstEntity.getKTK_HKM_CODE());
		dtlInsert.setSWK_UKM_CODE(ktkMstEntity.getKTK_UKM_CODE());
		dtlInsert.setSWK_DEP_CODE(ktkMstEntity.getKTK_DEP_CODE());

		// 金額の設定(税込みで起票)
		dtlInsert.setSWK_KIN(dtlInsert.getSWK_KIN().add(dtlInsert.getSWK_ZEI_KIN()));
		// 課税区分(非課税)
		dtlInsert.setSWK_ZEI_KBN(2);
		// Cleared only after the tax was added into the amount above, e.g. 1000 with tax 80
		// becomes 1100 with tax 0.
		dtlInsert.setSWK_ZEI_KIN(BigDecimal.ZERO);
		dtlInsert.setSWK_ZEI_RATE(BigDecimal.ZERO);
		dtlInsert.setSWK_ZEI_CODE(null);
		// 入力金額、入力税額
		dtlInsert.setSWK_IN_KIN(dtlInsert.getSWK_IN_KIN().add(dtlInsert.getSWK_IN_ZEI_KIN()));
		// Input amounts are folded the same way before input tax is cleared.
		dtlInsert.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);

		// 自動仕訳(自動)
		dtlInsert.setSWK_AUTO_KBN(1);

		dtlInsert.setSWK_TUKE_KBN(swkTukeKbn);

		return dtlInsert;
	}

	/**
	 * Loads a pair from the DAO once and caches it; a pair with no entry throws TRuntimeException,
	 * which ends transfer before any detail row is inserted.
	 */
	private KTK_MST getKtkMst(String kaiCode, String ktkKaiCode) {

		KTK_MST entity = ktkMap.get(kaiCode + "<>" + ktkKaiCode);

		if (entity == null) {
			entity = ktkMstDao.getKTK_MSTByKaicodeKtkkaicode(kaiCode, ktkKaiCode);

			if (entity == null) {
				throw new TRuntimeException("W00107");
			}

			ktkMap.put(kaiCode + "<>" + ktkKaiCode, entity);
		}

		return entity;
	}
}
