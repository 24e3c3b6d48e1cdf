/*
 * Builds a balance-report extraction for one company and user. doProcess checks that the company
 * exists, deletes that user's rows in T_PC_BALANCE, and turns up to three segment code ranges into
 * SQL fragments through PKG_PC_BALANCE. It then runs PRO_GET_BALANCE and copies grouped, summed
 * rows from T2_PC_BALANCE into T_PC_BALANCE, with the segment names joined in. The fields carry
 * fragments from getSegCondition to the later calls, so an instance holds per-run state; doProcess
 * rebuilds the StringBuilders at the start of each run.
 */
package jp.co.zaltefen.trans.account.pc.logic.report.data;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class PRO_PC_COMImpl implements PRO_PC_COM {

	/**
	 * Latest column list and condition from getCondition6 for PC_SWK_DTL and PC_KRZ_ZAN. Each
	 * getSegCondition call overwrites them, the next call receives them as inputs, and doProcess
	 * hands the last values to PRO_GET_BALANCE.
	 */
	private String strSwkKnrColumns = null;
	private String strZanKnrColumns = null;

	private String strSwkKnrConditions = null;
	private String strZanKnrConditions = null;

	/**
	 * Per-segment SQL that insertExtractionData splices in: JOIN clauses (strT), extra select
	 * items (strC) and extra GROUP BY items (strG).
	 */
	private StringBuilder strT = null;
	private StringBuilder strC = null;
	private StringBuilder strG = null;

	/**
	 * Fragments from all segments chained together: each column list is followed by " ,", and the
	 * conditions are appended back to back.
	 */
	private StringBuilder getCondition6SwkCol = null;
	private StringBuilder getCondition6SwkSQL = null;
	private StringBuilder getCondition6ZanCol = null;
	private StringBuilder getCondition6ZanSQL = null;

	private PKG_PC_BALANCE pkgpcbalance;

	/**
	 * Returns a map whose "OUTMSG" entry is null when the run completes; failures surface as
	 * exceptions. inUpdKbn must be non-null and inDepthLvl must parse as an int. The depth parse
	 * happens after the user's rows have been deleted.
	 */
	public Map<String, Object> doProcess(PRO_PC_COMParam param) throws TException {
		pkgpcbalance = new PKG_PC_BALANCE();
		Map<String, Object> mapMsg = new HashMap<String, Object>();

		S2Container container = SingletonS2ContainerFactory.getContainer();
		CMP_MSTDao cmpMstDao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);
		CMP_MST cmpMst = cmpMstDao.getCMP_MST_ByKaicode(param.getInCmpCode());

		// An unknown company code stops the run before anything is deleted.
		if (cmpMst == null) {
			throw new TException("W00084", new Object[] { "C00910", param.getInCmpCode() });
		}

		boolean blnEntryFlg = false;
		boolean blnApproveFlg = false;

		strC = new StringBuilder();
		strG = new StringBuilder();
		strT = new StringBuilder();
		getCondition6SwkCol = new StringBuilder();
		getCondition6SwkSQL = new StringBuilder();
		getCondition6ZanCol = new StringBuilder();
		getCondition6ZanSQL = new StringBuilder();
		
		// "100" sets entry only, "023" sets approval only and "123" sets both; any other value,
		// "000" included, leaves both flags false.
		if (param.getInUpdKbn().equals("100")) {
			blnEntryFlg = true;
		} else if (param.getInUpdKbn().equals("023")) {
			blnApproveFlg = true;
		} else if (param.getInUpdKbn().equals("123")) {
			blnEntryFlg = true;
			blnApproveFlg = true;
		}

		SearchPropertyParam searchPropertyParam = new SearchPropertyParam();
		searchPropertyParam.isItemSummary = true;
		// Only "000" turns isOccurGet off, so "100" and "999" both leave it true.
		if (param.getInUpdKbn().equals("000")) {
			searchPropertyParam.isOccurGet = false;
		}
		else {
			searchPropertyParam.isOccurGet = true;
		}

		// Clears earlier output for this company and user so that the final INSERT does not add to
		// rows left by a previous run.
		deleteTempTable(param.getInCmpCode(), param.getInUsrCode());

		// Bound into every inserted row as TMP_CUR_CODE and TMP_DEC_KETA.
		String curCode = BizUtil.getBaseCurrency(param.getInCmpCode());
		int curDigit = BizUtil.getBaseCurrencyDigit(param.getInCmpCode());

		// Segments must run in the order 1, 2, 3. Each call adds one name item to strC, and its
		// position becomes TMP_GROUP_NAME_1, _2 or _3 in the insert.
		this.getSegCondition("1", param.getInnumColIndex1(), param.getInstrStrKnrCode1(), param
			.getInstrEndKnrCode1(), this.strSwkKnrColumns, this.strZanKnrColumns, this.strSwkKnrConditions,
			this.strZanKnrConditions);
		
		this.getSegCondition("2", param.getInnumColIndex2(), param.getInstrStrKnrCode2(), param
			.getInstrEndKnrCode2(), this.strSwkKnrColumns, this.strZanKnrColumns, this.strSwkKnrConditions,
			this.strZanKnrConditions);
		
		this.getSegCondition("3", param.getInnumColIndex3(), param.getInstrStrKnrCode3(), param
			.getInstrEndKnrCode3(), this.strSwkKnrColumns, this.strZanKnrColumns, this.strSwkKnrConditions,
			this.strZanKnrConditions);
				
		PRO_GET_BALANCEParam getBalanceParam = new PRO_GET_BALANCEParam();
		getBalanceParam.setInCmpCode(param.getInCmpCode());
		getBalanceParam.setInStrDate(param.getInStrDate());
		getBalanceParam.setInEndDate(param.getInEndDate());
		getBalanceParam.setInItemSystem(param.getInKmtCode());
		getBalanceParam.setInKsnKbn(param.getInKsnKbn());
		getBalanceParam.setInEntryFlg(blnEntryFlg);
		getBalanceParam.setInApprove(blnApproveFlg);
		getBalanceParam.setInMethodCD(param.getInMethodCD());
		getBalanceParam.setInDepthLvl(Integer.parseInt(param.getInDepthLvl()));
		getBalanceParam.setInUdrDepKbn(param.getInUdrDepKbn());
		getBalanceParam.setInUprDepCD(param.getInUprDepCD());
		getBalanceParam.setInDepCode(param.getInDepCode());
		getBalanceParam.setInDispLvl(param.getInDispLvl());
		getBalanceParam.setInProgId(param.getInProgId());
		getBalanceParam.setInUsrCode(param.getInUsrCode());
		getBalanceParam.setInSwkKnrCondition(this.strSwkKnrConditions);
		getBalanceParam.setInSwkKnrColumns(this.strSwkKnrColumns);
		getBalanceParam.setInZanKnrColumns(this.strZanKnrColumns);
		getBalanceParam.setInZanKnrCondition(this.strZanKnrConditions);
		getBalanceParam.setInSearchProperty(searchPropertyParam);
		pkgpcbalance.PRO_GET_BALANCE(getBalanceParam, this.getCondition6SwkCol, this.getCondition6SwkSQL,
			this.getCondition6ZanCol, this.getCondition6ZanSQL);

		insertExtractionData(curCode, curDigit, this.strC, this.strT, param.getInCmpCode(), param.getInUsrCode(),
			this.strG);

		mapMsg.put("OUTMSG", null);

		return mapMsg;
	}

	/**
	 * Asks getCondition6 for one segment's column and condition fragments, first for PC_SWK_DTL
	 * and then for PC_KRZ_ZAN, and records them in the fields and accumulators. It then adds a
	 * name join: inSeq picks which TMP_GROUP_CODE_ column is matched, and inColIndex picks the
	 * master table.
	 */
	protected void getSegCondition(String inSeq, int inColIndex, String instrFromCode, String instrToCode,
		String strSwkColumn, String strKrzColumn, String strSwkSQLCondition, String strKrzSQLCondition)
		throws TException {
		GetCondition6Param param6 = new GetCondition6Param();
		param6.setInColIndex(inColIndex);
		param6.setInstrFromCode(instrFromCode);
		param6.setInstrToCode(instrToCode);
		param6.setInTable("PC_SWK_DTL");
		param6.setStrColumn(strSwkColumn);
		param6.setStrSQLCondition(strSwkSQLCondition);
		pkgpcbalance.getCondition6(param6);
		this.strSwkKnrColumns = Util.avoidNullNT(param6.getStrColumn());
		this.getCondition6SwkCol.append(this.strSwkKnrColumns).append(" ,");
		this.strSwkKnrConditions = Util.avoidNullNT(param6.getStrSQLCondition());
		this.getCondition6SwkSQL.append(this.strSwkKnrConditions);

		// A fresh parameter object makes the PC_KRZ_ZAN call start from strKrzColumn and
		// strKrzSQLCondition, not from the PC_SWK_DTL results.
		param6 = new GetCondition6Param();
		param6.setInColIndex(inColIndex);
		param6.setInstrFromCode(instrFromCode);
		param6.setInstrToCode(instrToCode);
		param6.setInTable("PC_KRZ_ZAN");
		param6.setStrColumn(strKrzColumn);
		param6.setStrSQLCondition(strKrzSQLCondition);
		pkgpcbalance.getCondition6(param6);
		this.strZanKnrColumns = Util.avoidNullNT(param6.getStrColumn());
		this.strZanKnrConditions = Util.avoidNullNT(param6.getStrSQLCondition());
		this.getCondition6ZanCol.append(this.strZanKnrColumns).append(" ,");
		this.getCondition6ZanSQL.append(this.strZanKnrConditions);
		
		// Join the master table that supplies the name for this segment's group code
		if (inColIndex == 1) {
			// Example with inSeq "1": joins PC_TRI_MST on tmp.TMP_GROUP_CODE_1 = tri.TRI_CODE.
			// tri.TRI_NAME_S goes into both the select and GROUP BY lists because it is selected
			// without an aggregate.
			this.strT = strT.append(" LEFT OUTER JOIN PC_TRI_MST tri ");
			this.strT = strT.append(" ON  tmp.KAI_CODE = tri.KAI_CODE AND tmp.TMP_GROUP_CODE_").append(inSeq);
			this.strT = strT.append(" = tri.TRI_CODE ");

			this.strC = strC.append(",tri.TRI_NAME_S ");
			this.strG = strG.append(",tri.TRI_NAME_S ");
		}
		else if (inColIndex == 2) {
			this.strT = strT.append(" LEFT OUTER JOIN PC_SET1_MST knr1 ");
			this.strT = strT.append(" ON  tmp.KAI_CODE = knr1.KAI_CODE AND tmp.TMP_GROUP_CODE_").append(inSeq);
			this.strT = strT.append(" = knr1.KNR_CODE_1 ");

			this.strC = strC.append(" ,knr1.KNR_NAME_S_1 ");
			this.strG = strG.append(" , knr1.KNR_NAME_S_1 ");
		}
		else if (inColIndex == 3) {
			this.strT = strT.append(" LEFT OUTER JOIN PC_SET2_MST knr2 ");
			this.strT = strT.append(" ON  tmp.KAI_CODE = knr2.KAI_CODE AND tmp.TMP_GROUP_CODE_").append(inSeq);
			this.strT = strT.append(" = knr2.KNR_CODE_2 ");

			this.strC = strC.append(" ,knr2.KNR_NAME_S_2 ");
			this.strG = strG.append(" ,knr2.KNR_NAME_S_2 ");
		}
		else if (inColIndex == 4) {
			this.strT = strT.append(" LEFT OUTER JOIN PC_SET3_MST knr3 ");
			this.strT = strT.append(" ON  tmp.KAI_CODE = knr3.KAI_CODE AND tmp.TMP_GROUP_CODE_").append(inSeq);
			this.strT = strT.append(" = knr3.KNR_CODE_3 ");

			this.strC = strC.append(",knr3.KNR_NAME_S_3 ");
			this.strG = strG.append(" , knr3.KNR_NAME_S_3 ");
		}
		else {
			// Any other index, such as 0, adds no join but still adds a NULL placeholder. Every
			// branch therefore adds exactly one item, and the three calls always give three group
			// name values.
			this.strC = strC.append(" , NULL ");
			this.strG = strG.append(" , NULL ");
		}
	}

	/**
	 * Copies T2_PC_BALANCE rows for the company and user into T_PC_BALANCE, grouped on every
	 * non-amount column. strColumn must supply three comma-led select items, strTable follows
	 * FROM, and strGroup extends the GROUP BY.
	 */
	protected void insertExtractionData(String curCode, int curDigit, StringBuilder strColumn, StringBuilder strTable,
		String instrKaiCode, String instrUsrCode, StringBuilder strGroup) {
		List args = new LinkedList();
		StringBuilder sql = new StringBuilder();

		sql.append("INSERT INTO T_PC_BALANCE ( ").append("\n");
		sql.append("KAI_CODE,          USR_ID,             TMP_ODR,            TMP_DEP_CODE,");
		sql.append("TMP_DEP_NAME,      TMP_KMK_CODE,       TMP_KMK_NAME,       TMP_HKM_CODE,").append("\n");
		sql.append("TMP_HKM_NAME,      TMP_UKM_CODE,       TMP_UKM_NAME,       ").append("\n");
		sql.append("TMP_GROUP_CODE_1,  TMP_GROUP_CODE_2,   TMP_GROUP_CODE_3,   ").append("\n");
		sql.append("TMP_ZEN_ZAN,       TMP_DR_KIN,         TMP_CR_KIN,         ").append("\n");
		sql.append("TMP_ACC_KIN,   ").append("\n");
		sql.append("TMP_TOU_ZAN,  ").append("\n");
		sql.append("TMP_DC_KBN,        TMP_KMK_SHU,        TMP_SUM_KBN,    TMP_HYJ_KBN,    ").append("\n");
		sql.append("TMP_CUR_CODE,      TMP_DEC_KETA,   ").append("\n");
		sql.append("TMP_GROUP_NAME_1,  TMP_GROUP_NAME_2,   TMP_GROUP_NAME_3 ) ").append("\n");
		sql.append("SELECT                                                    ").append("\n");
		sql.append("tmp.KAI_CODE,          tmp.USR_ID,             tmp.TMP_ODR,            tmp.TMP_DEP_CODE,")
			.append("\n");
		sql.append("tmp.TMP_DEP_NAME,      tmp.TMP_KMK_CODE,       tmp.TMP_KMK_NAME,       tmp.TMP_HKM_CODE,")
			.append("\n");
		sql.append("tmp.TMP_HKM_NAME,      tmp.TMP_UKM_CODE,       tmp.TMP_UKM_NAME,      ").append("\n");
		sql.append("tmp.TMP_GROUP_CODE_1,  tmp.TMP_GROUP_CODE_2,   tmp.TMP_GROUP_CODE_3,  ").append("\n");
		sql.append("SUM(tmp.TMP_ZEN_ZAN),  SUM(tmp.TMP_DR_KIN),    SUM(tmp.TMP_CR_KIN),   ").append("\n");
		// (1 - 2 * TMP_DC_KBN) is 1 when TMP_DC_KBN is 0 and -1 when it is 1. A debit of 500 with
		// a credit of 200 therefore gives 300 or -300.
		sql.append("SUM( (tmp.TMP_DR_KIN - tmp.TMP_CR_KIN) * (1 - 2 * tmp.TMP_DC_KBN) ),  ")
			.append("\n");
		// Adds the same signed movement to the opening balance, so an opening 1000 in the -300
		// case gives 700.
		sql.append("SUM(tmp.TMP_ZEN_ZAN + (tmp.TMP_DR_KIN - tmp.TMP_CR_KIN) * (1 - 2 * tmp.TMP_DC_KBN) ),   ")
			.append("\n");
		sql.append("tmp.TMP_DC_KBN,        tmp.TMP_KMK_SHU,        tmp.TMP_SUM_KBN, tmp.TMP_HYJ_KBN, ").append("\n");
		// These are constant for all rows, so they need no GROUP BY entry.
		sql.append(" ?,").append("\n");
		args.add(curCode);
		sql.append(" ?").append("\n");
		args.add(curDigit);

		sql.append(strColumn);

		sql.append(" FROM T2_PC_BALANCE tmp  ").append("\n");
		sql.append(strTable);

		sql.append(" WHERE tmp.KAI_CODE = ?").append("\n");
		sql.append(" AND   tmp.USR_ID = ?").append("\n");

		sql.append(" GROUP BY ").append("\n");
		sql.append("tmp.KAI_CODE,tmp.USR_ID,tmp.TMP_ODR,tmp.TMP_DEP_CODE,").append("\n");
		sql.append("tmp.TMP_DEP_NAME, tmp.TMP_KMK_CODE, tmp.TMP_KMK_NAME, tmp.TMP_HKM_CODE,").append("\n");
		sql.append("tmp.TMP_HKM_NAME, tmp.TMP_UKM_CODE,tmp.TMP_UKM_NAME,").append("\n");
		sql.append("tmp.TMP_GROUP_CODE_1, tmp.TMP_GROUP_CODE_2, tmp.TMP_GROUP_CODE_3, ").append("\n");
		sql.append("tmp.TMP_DC_KBN, tmp.TMP_KMK_SHU,tmp.TMP_SUM_KBN, tmp.TMP_HYJ_KBN  ").append("\n");
		sql.append(strGroup);

		// Bind values must follow placeholder order: the two select-list values first, then the
		// two WHERE keys.
		DBUtil.execute(sql.toString(), new Object[] { curCode, curDigit, instrKaiCode, instrUsrCode });
	}

	/**
	 * Deletes only the rows for this company and user; other users' rows remain.
	 */
	protected void deleteTempTable(String compCode, String userCode) {
		StringBuilder sql = new StringBuilder();

		sql.append("DELETE FROM T_PC_BALANCE");
		sql.append(" WHERE KAI_CODE = ?");
		sql.append(" AND USR_ID = ?");

		DBUtil.execute(sql.toString(), new Object[] { compCode, userCode });
	}

}
