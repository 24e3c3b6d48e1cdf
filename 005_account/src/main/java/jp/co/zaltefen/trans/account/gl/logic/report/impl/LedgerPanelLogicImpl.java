/*
 * Serves the general-ledger ledger screen. Small lookup methods turn a condition map into result
 * maps of master-table codes and names. doPkg builds the ledger data and returns the search rows.
 * It copies the conditions into a LedgerSearchDto, derives fiscal periods, carry-over labels and
 * management column names, and runs the PKG_GL0240 component from the Seasar container; only when
 * that component reports no message does it call doSearch with the same map. doSearch reads the
 * rows through LedgerSearchDao and passes them to summaryGenerationBalance, which rewrites amounts
 * in place. That method reads the compCode field, which only doPkg assigns, so doSearch called
 * alone sees the company code of the last doPkg call on this instance, or null.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.impl;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.common.dao.KMK_TK_MSTDao;
import jp.co.zaltefen.trans.account.common.entity.KMK_TK_MST;
import jp.co.zaltefen.trans.account.gl.dao.LedgerSearchDao;
import jp.co.zaltefen.trans.account.gl.entity.LedgerSearchData;
import jp.co.zaltefen.trans.account.gl.logic.report.LedgerPanelLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.data.LedgerSearchDto;
import jp.co.zaltefen.trans.account.gl.logic.report.data.PKG_GL0240;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.EMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.dao.GL_CTL_MSTDao;
import jp.co.zaltefen.trans.master.dao.KJL_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR1_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR2_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR3_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR4_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR5_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR6_MSTDao;
import jp.co.zaltefen.trans.master.dao.SIM_CTLDao;
import jp.co.zaltefen.trans.master.dao.SWK_KMK_MSTDao;
import jp.co.zaltefen.trans.master.dao.TRI_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.GL_CTL_MST;
import jp.co.zaltefen.trans.master.entity.KJL_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.SIM_CTL;
import jp.co.zaltefen.trans.master.entity.SWK_KMK_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 元帳画面ロジック実装
 */
public class LedgerPanelLogicImpl implements LedgerPanelLogic {

	/**
	 * These are the flag values for the eight management kinds. The same strings are compared with
	 * TB_FLAG and MANAGEMENT_n inputs, used as keys of the title label map, and passed as the
	 * first eight arguments of LedgerSearchDao.doSearch, so their text must not change on one side
	 * only.
	 */
	protected final String TRI = "TRI";

	protected final String EMPL = "EMPL";

	protected final String KNR1 = "KNR1";

	protected final String KNR2 = "KNR2";

	protected final String KNR3 = "KNR3";

	protected final String KNR4 = "KNR4";

	protected final String KNR5 = "KNR5";

	protected final String KNR6 = "KNR6";

	/** プログラムID */
	protected final String PROG04_ID = "GL0230";

	/** プログラムID */
	protected final String PROG05_ID = "GL0240";

	/** 科目体系DAO */
	protected KMK_TK_MSTDao itemSystemValueDao;

	/** 会社マスタクラス */
	protected CMP_MSTDao cmpMstDao;

	/** GLコントロールマスタ */
	protected GL_CTL_MSTDao glCtlMstDao;

	/** TRI_MST */
	protected TRI_MSTDao triMstDao;

	/** EMP_MST */
	protected EMP_MSTDao empMstDao;

	/** KNR1_MST */
	protected KNR1_MSTDao knr1MstDao;

	/** KNR2_MST */
	protected KNR2_MSTDao knr2MstDao;

	/** KNR3_MST */
	protected KNR3_MSTDao knr3MstDao;

	/** KNR4_MST */
	protected KNR4_MSTDao knr4MstDao;

	/** KNR5_MST */
	protected KNR5_MSTDao knr5MstDao;

	/** KNR6_MST */
	protected KNR6_MSTDao knr6MstDao;

	/** 環境マスタクラス */
	protected ENV_MSTDao envMstDao;

	/** 元帳検索DAO */
	protected LedgerSearchDao ledgerSearchDao;

	/** 個人別設定マスタTABLEを取得DAO */
	protected KJL_MSTDao kjlMstDao = null;

	/** 集計科目マスタ Dao */
	protected SWK_KMK_MSTDao swkKmkMstDao = null;

	/** 月次処理コントローラDao */
	protected SIM_CTLDao simCtlDao_;

	/** 会社コード */
	protected String compCode;

	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.report.LedgerPanelLogic#getItemSystemValue(java.util.Map)
	 */
	@Override
	public Map getItemSystemValue(Map conditionMap) {

		// Looks up the account-system row by KAI_CODE and ITEM_SYSTEM_CODE after passing both
		// through Util.avoidNull. When no row matches, the map is returned empty rather than null.
		Map resultMap = new HashMap();

		String strKaiCode = Util.avoidNull(conditionMap.get("KAI_CODE"));
		String strItemSystemCode = Util.avoidNull(conditionMap.get("ITEM_SYSTEM_CODE"));

		KMK_TK_MST kmtMst = itemSystemValueDao.getKmkTkMst(strKaiCode, strItemSystemCode);
		if (kmtMst != null) {
			resultMap.put("ITEM_SYSTEM_CODE", kmtMst.getKMT_CODE());
			resultMap.put("ITEM_SYSTEM_NAME", kmtMst.getKMT_NAME_S());
		}
		return resultMap;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.report.LedgerPanelLogic#getCmpMst(java.util.Map)
	 */
	@Override
	public Map getCmpMst(Map conditionMap) {

		// When no company row exists for KAI_CODE, callers get an empty map, not null, so they
		// must test for missing keys.
		Map resultMap = new HashMap();

		String strKaiCode = Util.avoidNull(conditionMap.get("KAI_CODE"));

		// Each of the six management kinds is copied as a KNR_KBN_n and KNR_NAME_n pair, together
		// with the item, sub-item and breakdown labels.
		CMP_MST cmpMst = cmpMstDao.getCMP_MST_ByKaicode(strKaiCode);
		if (cmpMst != null) {
			resultMap.put("CMP_KMK_NAME", cmpMst.getCMP_KMK_NAME());
			resultMap.put("CMP_HKM_NAME", cmpMst.getCMP_HKM_NAME());
			resultMap.put("KNR_KBN_1", cmpMst.getKNR_KBN_1());
			resultMap.put("KNR_NAME_1", cmpMst.getKNR_NAME_1());
			resultMap.put("KNR_KBN_2", cmpMst.getKNR_KBN_2());
			resultMap.put("KNR_NAME_2", cmpMst.getKNR_NAME_2());
			resultMap.put("KNR_KBN_3", cmpMst.getKNR_KBN_3());
			resultMap.put("KNR_NAME_3", cmpMst.getKNR_NAME_3());
			resultMap.put("KNR_KBN_4", cmpMst.getKNR_KBN_4());
			resultMap.put("KNR_NAME_4", cmpMst.getKNR_NAME_4());
			resultMap.put("KNR_KBN_5", cmpMst.getKNR_KBN_5());
			resultMap.put("KNR_NAME_5", cmpMst.getKNR_NAME_5());
			resultMap.put("KNR_KBN_6", cmpMst.getKNR_KBN_6());
			resultMap.put("KNR_NAME_6", cmpMst.getKNR_NAME_6());
			resultMap.put("CMP_UKM_KBN", cmpMst.getCMP_UKM_KBN());
			resultMap.put("CMP_UKM_NAME", cmpMst.getCMP_UKM_NAME());
		}
		return resultMap;

	}

	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.report.LedgerPanelLogic#getGlCtlMst(java.util.Map)
	 */
	@Override
	public Map getGlCtlMst(Map conditionMap) {

		Map resultMap = new HashMap();

		String strKaiCode = Util.avoidNull(conditionMap.get("KAI_CODE"));

		// Only KSD_KBN is returned, through Util.avoidNull. A company without a control row yields
		// an empty map.
		GL_CTL_MST glCtlMst = glCtlMstDao.getGL_CTL_MSTByIKaicode(strKaiCode);
		if (glCtlMst != null) {
			resultMap.put("KSD_KBN", Util.avoidNull(glCtlMst.getKSD_KBN()));
		}
		return resultMap;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.report.LedgerPanelLogic#getManagementValue(java.util.Map)
	 */
	@Override
	public Map getManagementValue(Map conditionMap) {

		Map resultMap = new HashMap();

		String strKaiCode = Util.avoidNull(conditionMap.get("KAI_CODE"));
		String strTbFlag = Util.avoidNull(conditionMap.get("TB_FLAG"));
		String strCode = Util.avoidNull(conditionMap.get("CODE"));

		// TB_FLAG selects exactly one master table, queried by KAI_CODE and CODE. A flag matching
		// none of the eight constants, or a code with no row, leaves the map empty.
		if (TRI.equals(strTbFlag)) {
			TRI_MST triMst = triMstDao.getTRI_MSTByKaicodeTricode(strKaiCode, strCode);
			if (triMst == null)
				return resultMap;

			// Every branch writes the same two keys, CODE and the short name under NAME, so
			// callers can read the result without knowing which master answered.
			resultMap.put("CODE", Util.avoidNull(triMst.getTRI_CODE()));
			resultMap.put("NAME", Util.avoidNull(triMst.getTRI_NAME_S()));

		} else if (EMPL.equals(strTbFlag)) {
			EMP_MST empMst = empMstDao.getEMP_MSTByKaicodeEmpcode(strKaiCode, strCode);
			if (empMst == null)
				return resultMap;

			resultMap.put("CODE", Util.avoidNull(empMst.getEMP_CODE()));
			resultMap.put("NAME", Util.avoidNull(empMst.getEMP_NAME_S()));

		} else if (KNR1.equals(strTbFlag)) {
			KNR1_MST knr1Mst = knr1MstDao.getKNR1_MSTByKaicodeKnrcode1(strKaiCode, strCode);
			if (knr1Mst == null)
				return resultMap;

			resultMap.put("CODE", Util.avoidNull(knr1Mst.getKNR_CODE_1()));
			resultMap.put("NAME", Util.avoidNull(knr1Mst.getKNR_NAME_S_1()));

		} else if (KNR2.equals(strTbFlag)) {
			KNR2_MST knr2Mst = knr2MstDao.getKNR2_MSTByKaicodeKnrcode2(strKaiCode, strCode);
			if (knr2Mst == null)
				return resultMap;

			resultMap.put("CODE", Util.avoidNull(knr2Mst.getKNR_CODE_2()));
			resultMap.put("NAME", Util.avoidNull(knr2Mst.getKNR_NAME_S_2()));

		} else if (KNR3.equals(strTbFlag)) {
			KNR3_MST knr3Mst = knr3MstDao.getKNR3_MSTByKaicodeKnrcode3(strKaiCode, strCode);
			if (knr3Mst == null)
				return resultMap;

			resultMap.put("CODE", Util.avoidNull(knr3Mst.getKNR_CODE_3()));
			resultMap.put("NAME", Util.avoidNull(knr3Mst.getKNR_NAME_S_3()));

		} else if (KNR4.equals(strTbFlag)) {
			KNR4_MST knr4Mst = knr4MstDao.getKNR4_MSTByKaicodeKnrcode4(strKaiCode, strCode);
			if (knr4Mst == null)
				return resultMap;

			resultMap.put("CODE", Util.avoidNull(knr4Mst.getKNR_CODE_4()));
			resultMap.put("NAME", Util.avoidNull(knr4Mst.getKNR_NAME_S_4()));

		} else if (KNR5.equals(strTbFlag)) {
			KNR5_MST knr5Mst = knr5MstDao.getKNR5_MSTByKaicodeKnrcode5(strKaiCode, strCode);
			if (knr5Mst == null)
				return resultMap;

			resultMap.put("CODE", Util.avoidNull(knr5Mst.getKNR_CODE_5()));
			resultMap.put("NAME", Util.avoidNull(knr5Mst.getKNR_NAME_S_5()));

		} else if (KNR6.equals(strTbFlag)) {
			KNR6_MST knr6Mst = knr6MstDao.getKNR6_MSTByKaicodeKnrcode6(strKaiCode, strCode);
			if (knr6Mst == null)
				return resultMap;

			resultMap.put("CODE", Util.avoidNull(knr6Mst.getKNR_CODE_6()));
			resultMap.put("NAME", Util.avoidNull(knr6Mst.getKNR_NAME_S_6()));
		}

		return resultMap;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.report.LedgerPanelLogic#doSearch(java.util.Map)
	 */
	@Override
	public List doSearch(Map conditionMap) {

		String strKaiCode = Util.avoidNull(conditionMap.get("KAI_CODE"));
		String strUserId = Util.avoidNull(conditionMap.get("USER_ID"));
		String strLang = Util.avoidNull(conditionMap.get("LANGUAGE"));
		String strProgamId = Util.avoidNull(conditionMap.get("PROGRAM_ID"));
		String strManagement0 = Util.avoidNull(conditionMap.get("MANAGEMENT_0"));
		String strManagement1 = Util.avoidNull(conditionMap.get("MANAGEMENT_1"));
		String strManagement2 = Util.avoidNull(conditionMap.get("MANAGEMENT_2"));
		String strOutputBreakDownItem = Util.avoidNull(conditionMap.get("OUTPUT_BREAKDOWN_ITEM"));
		// Only the exact text "1" turns on breakdown rows. Any other OUTPUT_BREAKDOWN_ITEM value,
		// including empty, leaves them out.
		boolean isIncludeUkm = "1".equals(strOutputBreakDownItem);
		// Both flags must be present in the map as Boolean objects. A missing entry unboxes null
		// and throws NullPointerException, and a value of another type throws ClassCastException.
		boolean isLeagerType = (Boolean) conditionMap.get("IS_LEAGER_TYPE");
		boolean isManageType = (Boolean) conditionMap.get("IS_MANAGE_TYPE");
		// The DAO receives the eight flag constants, the three management choices, six words
		// looked up in the caller's language, and the company, program and user ids in that fixed
		// order.
		List<LedgerSearchData> resultList = ledgerSearchDao.doSearch(TRI, EMPL, KNR1, KNR2, KNR3, KNR4, KNR5, KNR6,
			strManagement0, strManagement1, strManagement2, MessageUtil.getWord(strLang, "C01258"), MessageUtil
				.getWord(strLang, "C00157"), MessageUtil.getWord(strLang, "C01616"), MessageUtil.getWord(strLang,
				"C00169"), MessageUtil.getWord(strLang, "C01617"), MessageUtil.getWord(strLang, "C01615"), strKaiCode,
			strProgamId, strUserId, isLeagerType, isManageType, isIncludeUkm);

		// The balance pass walks the list in the order the DAO returned and edits the same row
		// objects, so the returned list is the DAO's list, modified in place.
		return summaryGenerationBalance(resultList);
	}

	/**
	 * 累積の残高を生成します。
	 * 
	 * @param resultList 検索結果一覧
	 * @return 検索結果一覧
	 */
	protected List summaryGenerationBalance(List<LedgerSearchData> resultList) {

		// 通貨別繰越一覧
		Map<String, Double> carryOver = new TreeMap<String, Double>();
		// 通貨別基軸繰越一覧
		Map<String, Double> carryOverG = new TreeMap<String, Double>();

		// 残高
		BigDecimal zan = new BigDecimal(0);

		// 基軸通貨残高
		BigDecimal zanG = new BigDecimal(0);

		// 日別残高表示の場合のみ残高を計算する
		if (BizUtil.isLedgerEachDayBalanceView(compCode)) {
			// When the daily balance view is off for compCode, the list is returned untouched.
			// Otherwise each row goes through three steps in order: the running-balance update,
			// the per-day blanking, then the period-start reset. The second step reads TRANS_KIN
			// after the first has rewritten it, so the order of the blocks matters.
			for (int i = 0; i < resultList.size(); i++) {
				// 前繰行の場合は残高を初期値として取得する
				if ("2".equals(resultList.get(i).getREC_KBN()) && "2".equals(resultList.get(i).getODR_KBN_U())
					&& "2".equals(resultList.get(i).getODR_KBN_H()) && "1".equals(resultList.get(i).getODR_KBN_K())) {
					// A carry-forward row (kinds 2/2/2/1) seeds both running totals from its own
					// amounts. Its TRANS_KIN text must be numeric, or the BigDecimal constructor
					// throws NumberFormatException.
					zan = new BigDecimal(resultList.get(i).getTRANS_KIN());

					zanG = new BigDecimal(resultList.get(i).getTRANS_KIN_G());

				}

				// 発生行の場合は金額を残高に累計する
				if ("2".equals(resultList.get(i).getREC_KBN()) && "2".equals(resultList.get(i).getODR_KBN_U())
					&& "2".equals(resultList.get(i).getODR_KBN_H()) && "2".equals(resultList.get(i).getODR_KBN_K())) {
					// 貸借区分が科目の貸借区分と同じ場合は加算、異なる場合は減算
					if (resultList.get(i).getDC_KBN().equals(resultList.get(i).getKMK_DC_KBN())) {
						// Credit and debit amounts are both applied with one sign, chosen by
						// comparing the row's DC_KBN with the account's KMK_DC_KBN. DC_KBN must be
						// non-null here. Example: a seed of 1000 plus a same-side row with 0 and
						// 200 gives 1200; an opposite-side row with 50 and 0 then gives 1150.
						zan = zan.add(new BigDecimal(resultList.get(i).getCR_KIN()));
						zan = zan.add(new BigDecimal(resultList.get(i).getDR_KIN()));

						zanG = zanG.add(new BigDecimal(resultList.get(i).getCR_KIN_G()));
						zanG = zanG.add(new BigDecimal(resultList.get(i).getDR_KIN_G()));
					} else {
						// An opposite-side row subtracts by adding the negated amounts, to both
						// the transaction-currency and the base-currency totals.
						zan = zan.add(new BigDecimal(resultList.get(i).getCR_KIN()).multiply(new BigDecimal(-1)));
						zan = zan.add(new BigDecimal(resultList.get(i).getDR_KIN()).multiply(new BigDecimal(-1)));

						zanG = zanG.add(new BigDecimal(resultList.get(i).getCR_KIN_G()).multiply(new BigDecimal(-1)));
						zanG = zanG.add(new BigDecimal(resultList.get(i).getDR_KIN_G()).multiply(new BigDecimal(-1)));
					}

					// Only occurrence rows (2/2/2/2) are rewritten. Their amounts are replaced by
					// the running totals as BigDecimal text, so later steps see balances, not
					// transaction amounts.
					resultList.get(i).setTRANS_KIN(zan.toString());

					resultList.get(i).setTRANS_KIN_G(zanG.toString());
				}

				// 繰越処理
				LedgerSearchData lstRow = resultList.get(i);

				// REC_KBN, ODR_KBN_K and ODR_KBN_H are parsed for every row, so each must be
				// numeric text. Null or other text throws NumberFormatException and ends the whole
				// pass. Unlike the block above, these tests do not look at ODR_KBN_U.
				int reck = Integer.parseInt(lstRow.getREC_KBN());
				int ordk = Integer.parseInt(lstRow.getODR_KBN_K());
				int ordh = Integer.parseInt(lstRow.getODR_KBN_H());

				boolean isAllMaekuri = reck == 2 && ordk == 1 && ordh == 1;
				boolean isMaekuri = reck == 2 && ordk == 1 && ordh == 2;
				boolean isHassei = reck == 2 && ordk == 2 && ordh == 2;

				String curCode = Util.avoidNull(lstRow.getCUR_CODE());

				String transKin = lstRow.getTRANS_KIN();
				// An empty or missing amount counts as 0 and does not throw. For occurrence rows
				// the value read here is already the running total written above.
				double dlTransKin = Util.isNullOrEmpty(transKin) ? 0d : Double.parseDouble(transKin);

				// 基軸
				String transKinG = lstRow.getTRANS_KIN_G();
				double dlTransKinG = Util.isNullOrEmpty(transKinG) ? 0d : Double.parseDouble(transKinG);

				// An all-currency carry-forward row (2/1/1) starts a new group, so per-currency
				// figures from earlier rows are dropped.
				if (isAllMaekuri) {

					// 全通貨合計が「前繰」の場合は一旦マップをクリア
					carryOver.clear();
					carryOverG.clear();
				} else if (isMaekuri) {
					// 通貨合計「前繰」の場合は通貨毎に格納
					carryOver.put(curCode, dlTransKin);
					carryOverG.put(curCode, dlTransKinG);
				} else if (isHassei) {

					boolean isLastRow = true; // lstRowが現在日付の最後の行かどうか
					if (i + 1 < resultList.size()) { // 現在行が最終行の場合は無視

						LedgerSearchData nextRow = resultList.get(i + 1); // 次の行

						// Only the next row is inspected. If it is also an occurrence row, the
						// current row ends its day when the two slip dates differ by year, month
						// or day. Any other kind of next row, or no next row, ends the day.
						int nextReck = Integer.parseInt(nextRow.getREC_KBN());
						int nextOrdk = Integer.parseInt(nextRow.getODR_KBN_K());
						int nextOrdh = Integer.parseInt(nextRow.getODR_KBN_H());

						boolean isNextHassei = nextReck == 2 && nextOrdk == 2 && nextOrdh == 2;

						if (isNextHassei) {
							Date nowDate = lstRow.getDEN_DATE();
							Date nextDate = nextRow.getDEN_DATE();

							isLastRow = !Util.equalsByYMD(nowDate, nextDate);
						} else {
							// 次の行が「発生」じゃない場合は当日最終行になる
							isLastRow = true;
						}
					}

					double tk = carryOver.containsKey(curCode) ? carryOver.get(curCode) : 0d;
					// 基軸
					double tkg = carryOverG.containsKey(curCode) ? carryOverG.get(curCode) : 0d;

					tk = dlTransKin;
					tkg = dlTransKinG;

					// After this the per-currency maps hold this row's amount as the latest figure
					// for its currency.
					carryOver.put(curCode, tk);
					carryOverG.put(curCode, tkg);

					// 当日最終行のみ残高表示
					if (isLastRow) {
						// Only the last occurrence row of each day keeps a balance and earlier
						// rows on that day are blanked. For example, with three rows on the 5th
						// and one on the 6th, rows one and two show "", and rows three and four
						// show their balances, written back as the same text they already hold.
						lstRow.setTRANS_KIN(Util.isNullOrEmpty(transKin) ? String.valueOf(tk) : transKin);
						lstRow.setTRANS_KIN_G(Util.isNullOrEmpty(transKinG) ? String.valueOf(tkg) : transKinG);

					} else {
						// Earlier rows of the same day show an empty string, not zero, in both
						// amount fields.
						lstRow.setTRANS_KIN("");
						lstRow.setTRANS_KIN_G("");
					}
				}

				// 区分、期首繰越区分が「3.期首」の場合は累積額を初期化して取得し直す
				if ("2".equals(resultList.get(i).getREC_KBN()) && "3".equals(resultList.get(i).getODR_KBN_U())
					&& "3".equals(resultList.get(i).getODR_KBN_H()) && "3".equals(resultList.get(i).getODR_KBN_K())) {
					// A period-start row (2/3/3/3) resets both totals after its own processing, so
					// the reset affects only the rows after it. A later carry-forward row seeds
					// the totals again.
					zan = new BigDecimal(0);
					zanG = new BigDecimal(0);
				}

			}
			return resultList;
		}

		// Both exits return the same list object that was passed in.
		return resultList;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.report.LedgerPanelLogic#doPkg(java.util.Map)
	 */
	@Override
	public List doPkg(Map conditionMap) throws ParseException, TException {

		// Steps run in a fixed order: copy the screen conditions, derive periods and labels from
		// master data, run the build component, then search. Any exception along the way ends the
		// call before the search.
		LedgerSearchDto dto = new LedgerSearchDto();

		// 残高表示設定の判定用に会社コードを保存しておく
		compCode = Util.avoidNull(conditionMap.get("KAI_CODE"));

		// 会社コード
		dto.setKaiCode(Util.avoidNull(conditionMap.get("KAI_CODE")));

		// ユーザー
		dto.setUsrId(Util.avoidNull(conditionMap.get("USER_ID")));

		// 言語
		String strLang = Util.avoidNull(conditionMap.get("LANGUAGE"));

		// プログラムID
		dto.setPrgId(Util.avoidNull(conditionMap.get("PROGRAM_ID")));

		// 決算区分
		dto.setKsnKbn(Util.avoidNull(conditionMap.get("SETTLEMENT_DIVISION")));

		String strEntry = Util.avoidNull(conditionMap.get("ENTRY"));

		// ENTRY and APPROVE are compared as the texts "1" and "0". Any combination not listed
		// below, including both "0", gives an empty update-kind list.
		String strApprove = Util.avoidNull(conditionMap.get("APPROVE"));

		// 1+1の場合
		if ("1".equals(strEntry) && "1".equals(strApprove)) {
			// The chosen kinds are passed as one comma-separated string. Entry alone gives 1, 11
			// and 12, approval alone gives 2 and 3, and both give the union of the two.
			dto.setUpdKbn("1,2,3,11,12");
		}
		// 1+0
		else if ("1".equals(strEntry) && "0".equals(strApprove)) {
			dto.setUpdKbn("1,11,12");
		}
		// 0+1
		else if ("0".equals(strEntry) && "1".equals(strApprove)) {
			dto.setUpdKbn("2,3");
		} else {
			dto.setUpdKbn("");
		}

		// 科目マップ
		dto.setDpkSsk(Util.avoidNull(conditionMap.get("KMK_CODE")));

		// 階層レベル
		dto.setDpkLvl(Util.avoidNullAsInt(conditionMap.get("HIERARCHICAL_LEVEL")));

		// 下位部門
		dto.setUdrDepKbn(Util.avoidNullAsInt(conditionMap.get("SUB_ORDINATE_DEPARTMENT")));

		// 上位部門
		dto.setUprDepCode(Util.avoidNull(conditionMap.get("UPPER_DEPARTMENT")));

		// 部門
		dto.setDepCode(Util.avoidNull(conditionMap.get("DEPARTMENT")));

		// 科目体系
		dto.setItemSystem(Util.avoidNull(conditionMap.get("ITEM_SYSTEM")));

		// 開始科目
		dto.setFromKmkCode(Util.avoidNull(conditionMap.get("BEGIN_ITEM")));

		// 終了科目
		dto.setToKmkCode(Util.avoidNull(conditionMap.get("END_ITEM")));

		// 開始補助
		dto.setFromHkmCode(Util.avoidNull(conditionMap.get("BEGIN_SUB_ITEM")));

		// 終了補助
		dto.setToHkmCode(Util.avoidNull(conditionMap.get("END_SUB_ITEM")));

		// 内訳表示階層
		dto.setUkmDispLvl(Util.avoidNullAsInt(conditionMap.get("OUTPUT_BREAKDOWN_ITEM")));

		// 管理0
		String strManagement0 = Util.avoidNull(conditionMap.get("MANAGEMENT_0"));

		// 管理1
		String strManagement1 = Util.avoidNull(conditionMap.get("MANAGEMENT_1"));

		// 管理2
		String strManagement2 = Util.avoidNull(conditionMap.get("MANAGEMENT_2"));

		// Each management slot chooses two column names for the build component: one with the dtl.
		// alias and one with the zan. alias. A slot whose flag matches none of the constants
		// leaves its pair unset on the DTO.
		if (TRI.equals(strManagement0)) {
			dto.setSwkKnrCol1("dtl.SWK_TRI_CODE");
			dto.setZanKnrCol1("zan.KRZ_TRI_CODE");
		} else if (EMPL.equals(strManagement0)) {
			dto.setSwkKnrCol1("dtl.SWK_EMP_CODE");
			dto.setZanKnrCol1("zan.KRZ_EMP_CODE");
		} else if (KNR1.equals(strManagement0)) {
			dto.setSwkKnrCol1("dtl.SWK_KNR_CODE_1");
			dto.setZanKnrCol1("zan.KRZ_KNR_CODE_1");
		} else if (KNR2.equals(strManagement0)) {
			dto.setSwkKnrCol1("dtl.SWK_KNR_CODE_2");
			dto.setZanKnrCol1("zan.KRZ_KNR_CODE_2");
		} else if (KNR3.equals(strManagement0)) {
			dto.setSwkKnrCol1("dtl.SWK_KNR_CODE_3");
			dto.setZanKnrCol1("zan.KRZ_KNR_CODE_3");
		} else if (KNR4.equals(strManagement0)) {
			dto.setSwkKnrCol1("dtl.SWK_KNR_CODE_4");
			dto.setZanKnrCol1("zan.KRZ_KNR_CODE_4");
		} else if (KNR5.equals(strManagement0)) {
			dto.setSwkKnrCol1("dtl.SWK_KNR_CODE_5");
			dto.setZanKnrCol1("zan.KRZ_KNR_CODE_5");
		} else if (KNR6.equals(strManagement0)) {
			dto.setSwkKnrCol1("dtl.SWK_KNR_CODE_6");
			dto.setZanKnrCol1("zan.KRZ_KNR_CODE_6");
		}
		// Same mapping as the first slot, filling the second slot's column pair from MANAGEMENT_1.
		if (TRI.equals(strManagement1)) {
			dto.setSwkKnrCol2("dtl.SWK_TRI_CODE");
			dto.setZanKnrCol2("zan.KRZ_TRI_CODE");
		} else if (EMPL.equals(strManagement1)) {
			dto.setSwkKnrCol2("dtl.SWK_EMP_CODE");
			dto.setZanKnrCol2("zan.KRZ_EMP_CODE");
		} else if (KNR1.equals(strManagement1)) {
			dto.setSwkKnrCol2("dtl.SWK_KNR_CODE_1");
			dto.setZanKnrCol2("zan.KRZ_KNR_CODE_1");
		} else if (KNR2.equals(strManagement1)) {
			dto.setSwkKnrCol2("dtl.SWK_KNR_CODE_2");
			dto.setZanKnrCol2("zan.KRZ_KNR_CODE_2");
		} else if (KNR3.equals(strManagement1)) {
			dto.setSwkKnrCol2("dtl.SWK_KNR_CODE_3");
			dto.setZanKnrCol2("zan.KRZ_KNR_CODE_3");
		} else if (KNR4.equals(strManagement1)) {
			dto.setSwkKnrCol2("dtl.SWK_KNR_CODE_4");
			dto.setZanKnrCol2("zan.KRZ_KNR_CODE_4");
		} else if (KNR5.equals(strManagement1)) {
			dto.setSwkKnrCol2("dtl.SWK_KNR_CODE_5");
			dto.setZanKnrCol2("zan.KRZ_KNR_CODE_5");
		} else if (KNR6.equals(strManagement1)) {
			dto.setSwkKnrCol2("dtl.SWK_KNR_CODE_6");
			dto.setZanKnrCol2("zan.KRZ_KNR_CODE_6");
		}

		// Same mapping again, filling the third slot's column pair from MANAGEMENT_2.
		if (TRI.equals(strManagement2)) {
			dto.setSwkKnrCol3("dtl.SWK_TRI_CODE");
			dto.setZanKnrCol3("zan.KRZ_TRI_CODE");
		} else if (EMPL.equals(strManagement2)) {
			dto.setSwkKnrCol3("dtl.SWK_EMP_CODE");
			dto.setZanKnrCol3("zan.KRZ_EMP_CODE");
		} else if (KNR1.equals(strManagement2)) {
			dto.setSwkKnrCol3("dtl.SWK_KNR_CODE_1");
			dto.setZanKnrCol3("zan.KRZ_KNR_CODE_1");
		} else if (KNR2.equals(strManagement2)) {
			dto.setSwkKnrCol3("dtl.SWK_KNR_CODE_2");
			dto.setZanKnrCol3("zan.KRZ_KNR_CODE_2");
		} else if (KNR3.equals(strManagement2)) {
			dto.setSwkKnrCol3("dtl.SWK_KNR_CODE_3");
			dto.setZanKnrCol3("zan.KRZ_KNR_CODE_3");
		} else if (KNR4.equals(strManagement2)) {
			dto.setSwkKnrCol3("dtl.SWK_KNR_CODE_4");
			dto.setZanKnrCol3("zan.KRZ_KNR_CODE_4");
		} else if (KNR5.equals(strManagement2)) {
			dto.setSwkKnrCol3("dtl.SWK_KNR_CODE_5");
			dto.setZanKnrCol3("zan.KRZ_KNR_CODE_5");
		} else if (KNR6.equals(strManagement2)) {
			dto.setSwkKnrCol3("dtl.SWK_KNR_CODE_6");
			dto.setZanKnrCol3("zan.KRZ_KNR_CODE_6");
		}

		// 開始０
		dto.setBeginCode0(Util.avoidNull(conditionMap.get("BEGIN_0")));

		// 終了０
		dto.setEndCode0(Util.avoidNull(conditionMap.get("END_0")));

		// 開始１
		dto.setBeginCode1(Util.avoidNull(conditionMap.get("BEGIN_1")));

		// 終了１
		dto.setEndCode1(Util.avoidNull(conditionMap.get("END_1")));

		// 開始２
		dto.setBeginCode2(Util.avoidNull(conditionMap.get("BEGIN_2")));

		// 終了２
		dto.setEndCode2(Util.avoidNull(conditionMap.get("END_2")));

		// 開始伝票日付
		Date strDate = (Date) conditionMap.get("BEGIN_SLIP_DATE");

		// 終了伝票日付
		Date endDate = (Date) conditionMap.get("END_SLIP_DATE");

		// 開始伝票日付
		Timestamp tmBeginSlipDate = new Timestamp(strDate.getTime());

		// 終了伝票日付
		Timestamp tmEndSlipDate = new Timestamp(endDate.getTime());

		// BEGIN_SLIP_DATE and END_SLIP_DATE must be non-null Date values, because getTime is
		// called on each above. Both are passed as Timestamps with their time of day kept.
		dto.setStrDate(tmBeginSlipDate);
		dto.setEndDate(tmEndSlipDate);

		// 前繰の名称(開始伝票日付が１日かどうかで切り替える)
		String inKuri = "";

		// A begin date on the 1st selects the monthly carry-over type and the word C01800. Any
		// other day selects CARRY_OVER_DAY and C01801; for example, a range starting on the 15th
		// takes the daily branch.
		if (DateUtil.getDay(strDate) == 1) {
			inKuri = MessageUtil.getWord(strLang, "C01800");

			dto.setCarryOverType(LedgerSearchDto.CARRY_OVER_MONTH);

		} else {
			inKuri = MessageUtil.getWord(strLang, "C01801");

			dto.setCarryOverType(LedgerSearchDto.CARRY_OVER_DAY);

		}
		dto.setKuri(inKuri);

		// 当繰の名称(終了伝票日付が月の最終日かどうかで切り替える)
		String inZiKuri = "";

		// The closing label depends only on whether the end date is the last day of its own year
		// and month. For example, an end date on the 30th of a 30-day month takes C01802, and the
		// 29th of that month takes C01803.
		if (DateUtil.getDay(endDate) == DateUtil.getLastDay(DateUtil.getYear(endDate), DateUtil.getMonth(endDate))) {
			inZiKuri = MessageUtil.getWord(strLang, "C01802");
		} else {
			inZiKuri = MessageUtil.getWord(strLang, "C01803");
		}
		dto.setZiKuri(inZiKuri);
		// 計画レベル
		String strKjlLvl = "";

		// 計画部門
		String strKjlDepCode = "";

		// 科目体系コード、科目マップ、ユーザーIDにより、個人別設定マスタTABLEを取得し、更に計画レベルと計画部門を取得する。
		KJL_MST kjl = kjlMstDao.getKJL_MSTByKaicodeKjlusridKjlkmtcodeKjldpkssk(dto.getKaiCode(), dto.getUsrId(), dto
			.getItemSystem(), dto.getDpkSsk());

		// When no personal-setting row exists for this company, user, account system and map, both
		// level and department stay empty, and the level reaches avoidNullAsInt as empty text.
		if (!Util.isNullOrEmpty(kjl)) {
			strKjlLvl = Util.avoidNull(kjl.getKJL_LVL());
			strKjlDepCode = Util.avoidNull(kjl.getKJL_DEP_CODE());
		}

		dto.setKjlLvl(Util.avoidNullAsInt(strKjlLvl));
		dto.setKjlDepCode(strKjlDepCode);

		// 開始伝票日付の月初日
		Date fromMonthFirstDay = DateUtil.getFirstDate(strDate);

		// The first day of the begin month is stored. Subtracting one day from it then gives the
		// previous month's last day; for example, a begin date on the 15th leads to the 1st of
		// that month and then the day before it.
		Timestamp tmFromMonthFirstDay = new Timestamp(fromMonthFirstDay.getTime());
		dto.setFromMonthFirstDay(tmFromMonthFirstDay);

		// 開始伝票日付の前月末日の年度・月度
		Date previousMonthLastDay = DateUtil.addDay(fromMonthFirstDay, -1);
		// The fiscal year and month of that previous-month day are resolved for this company by
		// BizUtil.
		dto.setPreviousMonthNendo(BizUtil.getFiscalYear(previousMonthLastDay, dto.getKaiCode()));
		dto.setPreviousMonthTukido(BizUtil.getFiscalMonth(previousMonthLastDay, dto.getKaiCode()));

		// 開始・終了伝票日付の年度・月度
		dto.setFromMonthNendo(BizUtil.getFiscalYear(strDate, dto.getKaiCode()));
		dto.setFromMonthTukido(BizUtil.getFiscalMonth(strDate, dto.getKaiCode()));
		// Only a fiscal month is derived for the end date; the DTO's fiscal year comes from the
		// begin date alone.
		dto.setToMonthTukido(BizUtil.getFiscalMonth(endDate, dto.getKaiCode()));

		// 締め日の年度・月度
		Date simDate = DateUtil.toYMDDate(BizUtil.getCloseDate(0, dto.getKaiCode()));

		// Close date offset 0 is converted to a date, then to its fiscal year and month for the
		// company.
		dto.setCloseDayNendo(BizUtil.getFiscalYear(simDate, dto.getKaiCode()));
		dto.setCloseDayTukido(BizUtil.getFiscalMonth(simDate, dto.getKaiCode()));

		// 月次処理コントロールの決算区分
		SIM_CTL simCtl = simCtlDao_.getSIM_CTL(dto.getKaiCode());

		// The monthly control row must exist for the company, because its settlement kind is read
		// without a null check. The company row read next is used the same way.
		dto.setCloseDayKsnKbn(Util.avoidNullAsInt(simCtl.getKSN_KBN()));

		// 会計期首
		CMP_MST cmpMst = cmpMstDao.getCMP_MST_ByKaicode(dto.getKaiCode());
		// CMP_KISYU is passed as the month argument: the period-start date is built from the begin
		// date's fiscal year, this value and day 1.
		int kisyu = cmpMst.getCMP_KISYU();

		// 開始伝票日付の年度の期首日
		dto.setKisyuDate(DateUtil.getDate(dto.getFromMonthNendo(), kisyu, 1));

		String strZenKuriKmkCode = "";

		String strZenKuriHkmCode = "";

		String strZenKuriUkmCode = "";

		String strZenKuriDepCode = "";

		// 集計科目マスタからコード取得
		SWK_KMK_MST swkKmk = swkKmkMstDao.getSWK_KMK_MSTByKaicodeKmkcnt(dto.getKaiCode(), 1);

		// Codes come from the aggregate-item row with count 1. When there is no such row, all four
		// stay empty strings.
		if (!Util.isNullOrEmpty(swkKmk)) {
			strZenKuriKmkCode = Util.avoidNull(swkKmk.getKMK_CODE());
			strZenKuriHkmCode = Util.avoidNull(swkKmk.getHKM_CODE());
			strZenKuriUkmCode = Util.avoidNull(swkKmk.getUKM_CODE());
			strZenKuriDepCode = Util.avoidNull(swkKmk.getDEP_CODE());
		}

		dto.setZenKuriKmkCode(strZenKuriKmkCode);
		dto.setZenKuriHkmCode(strZenKuriHkmCode);
		dto.setZenKuriUkmCode(strZenKuriUkmCode);
		dto.setZenKuriDepCode(strZenKuriDepCode);

		// 基軸通貨
		String strCurCode = BizUtil.getBaseCurrency(dto.getKaiCode());
		dto.setBaseCurCode(strCurCode);

		// 表示用言語コード
		dto.setLanguageCode(strLang);
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The build component is fetched from the Seasar singleton container on every call rather
		// than set through a setter, so the container must already be initialized.
		PKG_GL0240 logic = (PKG_GL0240) container.getComponent(PKG_GL0240.class);

		// pkg呼び出し
		Map pkgMap = logic.doProcess(dto);

		String outstrMsg = (String) pkgMap.get("outstrMsg");

		// A non-empty outstrMsg from the component ends the call with a TException carrying that
		// text, and the search is skipped.
		if (!Util.isNullOrEmpty(outstrMsg)) {
			throw new TException(outstrMsg);
		}

		// pkg実行後、検索結果を取得する
		List resultList = doSearch(conditionMap);

		// The rows come from doSearch with the unchanged condition map. The compCode assigned at
		// the top of this method decides whether their balances are rewritten.
		return resultList;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.report.LedgerPanelLogic#getTitleMap(java.util.Map)
	 */
	@Override
	public Map getTitleMap(Map conditionMap) {

		Map resultMap = new HashMap();

		String strKaiCode = Util.avoidNull(conditionMap.get("KAI_CODE"));
		String strItemSystemCode = Util.avoidNull(conditionMap.get("ITEM_SYSTEM_CODE"));

		// 管理0
		String strManagement0 = Util.avoidNull(conditionMap.get("MANAGEMENT_0"));

		// 管理1
		String strManagement1 = Util.avoidNull(conditionMap.get("MANAGEMENT_1"));

		// 管理2
		String strManagement2 = Util.avoidNull(conditionMap.get("MANAGEMENT_2"));

		// 言語
		String strLang = Util.avoidNull(conditionMap.get("LANGUAGE"));

		String programId = Util.avoidNull(conditionMap.get("PROGRAM_ID"));
		// KAI_CODE is always echoed. The company name and account-system entries are added only
		// when their rows exist.
		resultMap.put("KAI_CODE", strKaiCode);

		ENV_MST envMst = envMstDao.getENV_MSTByKaicode(strKaiCode);
		if (envMst != null) {
			resultMap.put("KAI_NAME", envMst.getKAI_NAME());
		}

		KMK_TK_MST kmtMst = itemSystemValueDao.getKmkTkMst(strKaiCode, strItemSystemCode);
		if (kmtMst != null) {
			resultMap.put("ITEM_SYSTEM_CODE", kmtMst.getKMT_CODE());
			resultMap.put("ITEM_SYSTEM_NAME", kmtMst.getKMT_NAME_S());
		}

		// Management titles are built only for programs GL0230 and GL0240 and only when the
		// company row exists. Other programs get no combo labels.
		if (PROG04_ID.equals(programId) || PROG05_ID.equals(programId)) {

			// 会社データが存在チェック
			CMP_MST cmpMst = cmpMstDao.getCMP_MST_ByKaicode(strKaiCode);
			Map cmpMap = new HashMap();
			if (cmpMst != null) {
				// Client and employee titles come from localized words. The six management titles
				// come from the company row, and all eight are keyed by the flag constants.
				cmpMap.put(TRI, MessageUtil.getWord(strLang, "C00408"));
				cmpMap.put(EMPL, MessageUtil.getWord(strLang, "C00246"));
				cmpMap.put(KNR1, cmpMst.getKNR_NAME_1());
				cmpMap.put(KNR2, cmpMst.getKNR_NAME_2());
				cmpMap.put(KNR3, cmpMst.getKNR_NAME_3());
				cmpMap.put(KNR4, cmpMst.getKNR_NAME_4());
				cmpMap.put(KNR5, cmpMst.getKNR_NAME_5());
				cmpMap.put(KNR6, cmpMst.getKNR_NAME_6());

				// マネジメント0
				if (!Util.isNullOrEmpty(strManagement0)) {
					// Slot numbers shift by one: MANAGEMENT_0 fills MANAGE1_COMBOX, MANAGEMENT_1
					// fills MANAGE2_COMBOX, and so on. A non-empty flag that is none of the eight
					// keys stores a null value.
					resultMap.put("MANAGE1_COMBOX", cmpMap.get(strManagement0));
				}
				// マネジメント1
				if (!Util.isNullOrEmpty(strManagement1)) {
					resultMap.put("MANAGE2_COMBOX", cmpMap.get(strManagement1));
				}
				// マネジメント2
				if (!Util.isNullOrEmpty(strManagement2)) {
					resultMap.put("MANAGE3_COMBOX", cmpMap.get(strManagement2));
				}
			}
		}

		return resultMap;
	}

	/**
	 * @param itemSystemValueDao 科目体系DAO
	 */
	public void setItemSystemValueDao(KMK_TK_MSTDao itemSystemValueDao) {
		// This class assigns each DAO field only through its setter. Every DAO must therefore be
		// set before a method that uses it runs; for example, doPkg calls methods on the control,
		// company, personal-setting and aggregate DAOs without null checks.
		this.itemSystemValueDao = itemSystemValueDao;
	}

	/**
	 * @param cmpMstDao 会社マスタクラス
	 */
	public void setCmpMstDao(CMP_MSTDao cmpMstDao) {
		this.cmpMstDao = cmpMstDao;
	}

	/**
	 * @param glCtlMstDao GLコントロールマスタ
	 */
	public void setGlCtlMstDao(GL_CTL_MSTDao glCtlMstDao) {
		this.glCtlMstDao = glCtlMstDao;
	}

	/**
	 * @param empMstDao 社員マスタ
	 */
	public void setEmpMstDao(EMP_MSTDao empMstDao) {
		this.empMstDao = empMstDao;
	}

	/**
	 * @param knr1MstDao KNR1_MST
	 */
	public void setKnr1MstDao(KNR1_MSTDao knr1MstDao) {
		this.knr1MstDao = knr1MstDao;
	}

	/**
	 * @param knr2MstDao KNR2_MST
	 */
	public void setKnr2MstDao(KNR2_MSTDao knr2MstDao) {
		this.knr2MstDao = knr2MstDao;
	}

	/**
	 * @param knr3MstDao KNR3_MST
	 */
	public void setKnr3MstDao(KNR3_MSTDao knr3MstDao) {
		this.knr3MstDao = knr3MstDao;
	}

	/**
	 * @param knr4MstDao KNR4_MST
	 */
	public void setKnr4MstDao(KNR4_MSTDao knr4MstDao) {
		this.knr4MstDao = knr4MstDao;
	}

	/**
	 * @param knr5MstDao KNR5_MST
	 */
	public void setKnr5MstDao(KNR5_MSTDao knr5MstDao) {
		this.knr5MstDao = knr5MstDao;
	}

	/**
	 * @param knr6MstDao KNR6_MST
	 */
	public void setKnr6MstDao(KNR6_MSTDao knr6MstDao) {
		this.knr6MstDao = knr6MstDao;
	}

	/**
	 * @param triMstDao TRI_MST
	 */
	public void setTriMstDao(TRI_MSTDao triMstDao) {
		this.triMstDao = triMstDao;
	}

	/**
	 * @param ledgerSearchDao LedgerSearchDao
	 */
	public void setLedgerSearchDao(LedgerSearchDao ledgerSearchDao) {
		this.ledgerSearchDao = ledgerSearchDao;
	}

	/**
	 * @param envMstDao 環境マスタDAO
	 */
	public void setEnvMstDao(ENV_MSTDao envMstDao) {
		this.envMstDao = envMstDao;
	}

	/**
	 * @param kJL_MSTDao kjlMstDao を設定します。
	 */
	public void setKJL_MSTDao(KJL_MSTDao kJL_MSTDao) {
		// The setter name differs from the field name, so the bean property is KJL_MSTDao, not
		// kjlMstDao. The same holds for SWK_KMK_MSTDao below.
		this.kjlMstDao = kJL_MSTDao;
	}

	/**
	 * @param sWK_KMK_MSTDao swkKmkMstDao を設定します。
	 */
	public void setSWK_KMK_MSTDao(SWK_KMK_MSTDao sWK_KMK_MSTDao) {
		this.swkKmkMstDao = sWK_KMK_MSTDao;
	}

	/**
	 * @param simCtlDao_ 設定する simCtlDao_
	 */
	public void setSimCtlDao_(SIM_CTLDao simCtlDao_) {
		// The property name keeps the trailing underscore of its field, so it is simCtlDao_.
		this.simCtlDao_ = simCtlDao_;
	}

}
