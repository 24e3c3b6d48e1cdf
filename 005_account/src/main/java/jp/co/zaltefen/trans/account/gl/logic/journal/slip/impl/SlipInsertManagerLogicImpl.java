/*
 * Turns an AP or GL slip header and its detail rows into HTML-escaped string arrays, packs them
 * into a condition map, and passes that map to slip-registration logic components taken from the
 * Seasar container. Each public insert method first copies its arguments into the protected
 * fields, and the conversion helpers then read those fields, so the fields must be filled before
 * any helper runs. getSwkDtlData also sets isChange when a detail row's company code differs from
 * its posting company code, and that flag later chooses between insertSlip and
 * companyTransAccount. Nothing after the constructor sets isChange back to false, so the flag
 * carries over between calls on the same instance.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputApSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputTransferSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipApLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipInsertManagerLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.AP_SWK_HDRDao;
import jp.co.zaltefen.trans.master.dao.HKM_MSTDao;
import jp.co.zaltefen.trans.master.dao.KMK_MSTDao;
import jp.co.zaltefen.trans.master.dao.SWK_DTLDao;
import jp.co.zaltefen.trans.master.dao.UKM_MSTDao;
import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.AR_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;
import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.HKM_MST;
import jp.co.zaltefen.trans.master.entity.KMK_MST;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;
import jp.co.zaltefen.trans.master.entity.UKM_MST;

import org.seasar.framework.container.S2Container;

/**
 * 伝票登録を制御するクラス の実装.
 */
public class SlipInsertManagerLogicImpl implements SlipInsertManagerLogic {

	/** 伝票番号 */
	protected String denNo = "";

	/** AP伝票ヘッダー */
	protected AP_SWK_HDR apSwkHdr = null;

	/** AR伝票ヘッダー */
	protected AR_SWK_HDR arSwkHdr = null;

	/** GL伝票ヘッダー */
	protected GL_SWK_HDR glSwkHdr = null;

	/** 科目マスタDao */
	protected KMK_MSTDao kmkMstDao = null;

	/** 補助科目マスタDao */
	protected HKM_MSTDao hkmMstDao = null;

	/** 内訳科目マスタDao */
	protected UKM_MSTDao ukmMstDao = null;

	/** AP伝票ヘッダーDao */
	protected AP_SWK_HDRDao apSwkHdrDao = null;

	/** 伝票明細Dao */
	protected SWK_DTLDao swkDtlDao = null;

	/** 伝票明細リスト */
	protected List<SWK_DTL> swkDtlList = null;

	/** 処理識別 */
	protected String operation = "newSlip";

	/** 付替伝票データかを判断 */
	protected boolean isChange = false;

	/** データ区分 */
	protected String dataKbn = "";

	/** 伝票種別 */
	protected String densyuCode = "";

	/** S2Container */
	protected S2Container container;

	/**
	 * コンストラクタ.
	 *
	 * @param container
	 */
	public SlipInsertManagerLogicImpl(S2Container container) {
		// Resets every piece of per-slip state to the same defaults as the field initializers;
		// only the container comes from outside.
		this.container = container;
		this.apSwkHdr = null;
		this.arSwkHdr = null;
		this.glSwkHdr = null;
		this.swkDtlList = null;
		this.operation = "newSlip";
		this.isChange = false;
		this.dataKbn = "";
		this.densyuCode = "";
		this.denNo = "";
	}

	/**
	 * @param kmkMstDao 設定する kmkMstDao。
	 */
	public void setKmkMstDao(KMK_MSTDao kmkMstDao) {
		this.kmkMstDao = kmkMstDao;
	}

	/**
	 * @param hkmMstDao 設定する hkmMstDao。
	 */
	public void setHkmMstDao(HKM_MSTDao hkmMstDao) {
		this.hkmMstDao = hkmMstDao;
	}

	/**
	 * @param ukmMstDao 設定する ukmMstDao。
	 */
	public void setUkmMstDao(UKM_MSTDao ukmMstDao) {
		this.ukmMstDao = ukmMstDao;
	}

	/**
	 * @param apSwkHdrDao 設定する apSwkHdrDao。
	 */
	public void setApSwkHdrDao(AP_SWK_HDRDao apSwkHdrDao) {
		this.apSwkHdrDao = apSwkHdrDao;
	}

	/**
	 * @param swkDtlDao 設定する swkDtlDao。
	 */
	public void setSwkDtlDao(SWK_DTLDao swkDtlDao) {
		this.swkDtlDao = swkDtlDao;
	}

	/**
	 * @param apSwkHdr 設定する apSwkHdr。
	 */
	public void setApSwkHdr(AP_SWK_HDR apSwkHdr) {
		this.apSwkHdr = apSwkHdr;
	}

	/**
	 * @param arSwkHdr 設定する arSwkHdr。
	 */
	public void setArSwkHdr(AR_SWK_HDR arSwkHdr) {
		this.arSwkHdr = arSwkHdr;
	}

	/**
	 * @param glSwkHdr 設定する glSwkHdr。
	 */
	public void setGlSwkHdr(GL_SWK_HDR glSwkHdr) {
		this.glSwkHdr = glSwkHdr;
	}

	/**
	 * @param swkDtlList 設定する swkDtlList。
	 */
	public void setSwkDtlList(List<SWK_DTL> swkDtlList) {
		this.swkDtlList = swkDtlList;
	}

	/**
	 * @param operation 設定する operation。
	 */
	public void setOperation(String operation) {
		// The stored value is sent unchanged under the "operation" key by every map this class
		// builds.
		this.operation = operation;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipInsertManagerLogic#isTukeSlip()
	 */
	@Override
	public boolean isTukeSlip() {
		// Only meaningful after getSwkDtlData has run on the current detail list; before that it
		// returns the constructor's false.
		return isChange;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipInsertManagerLogic#getDenNo()
	 */
	@Override
	public String getDenNo() {
		// Only insertTransferSlip assigns denNo, so this returns "" until that method has
		// completed on this instance.
		return denNo;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipInsertManagerLogic#insertTmpPaySlip(jp.co.zaltefen.trans.master.entity.AP_SWK_HDR,
	 *      java.util.List, java.lang.String)
	 */
	@Override
	public String insertTmpPaySlip(AP_SWK_HDR _apSwkHdr, List<SWK_DTL> _swkDtlList, String _operation)
			throws TException, ParseException, IOException {

		// protected変数に保持 ＡＰ伝票ヘッダ
		setApSwkHdr(_apSwkHdr);
		// protected変数に保持 伝票明細
		setSwkDtlList(_swkDtlList);
		// 　protected変数に保持 処理識別
		setOperation(_operation);

		// The fields have already been overwritten by the setters above, even when this returns
		// null early.
		String temp = null;
		// A null or empty header or detail list ends the call with null, and nothing is inserted
		// or updated.
		if (Util.isNullOrEmpty(this.apSwkHdr) || Util.isNullOrEmpty(this.swkDtlList)) {
			return temp; //伝票ヘッダ、伝票明細の何でもしないでください。（PG:insertTmpPaySlip）
		}

		// The first three entries that BizUtil returns for the company replace the first row's
		// account, sub-account and breakdown codes. The empty-list check above guarantees that row
		// 0 exists, and the clearing loop below then looks up row 0 by these new codes.
		String[] arryKmk = BizUtil.getAutoSwkItem(apSwkHdr.getKAI_CODE(), 6);
		swkDtlList.get(0).setSWK_KMK_CODE(arryKmk[0]);
		swkDtlList.get(0).setSWK_HKM_CODE(arryKmk[1]);
		swkDtlList.get(0).setSWK_UKM_CODE(arryKmk[2]);

		// 伝票明細(仮払Dr)の社員コードをクリア
		for (SWK_DTL bean : swkDtlList) {
			// 明細行の内訳科目が存在する場合
			if (!Util.isNullOrEmpty(bean.getSWK_UKM_CODE())) {
				// The master is chosen by the most specific code on the row: the breakdown master
				// if a breakdown code is present, else the sub-account master, else the account
				// master.
				UKM_MST ukmMst = ukmMstDao.getUKM_MSTByKaicodeKmkcodeHkmcodeUkmcode(apSwkHdr.getKAI_CODE(), bean
					.getSWK_KMK_CODE(), bean.getSWK_HKM_CODE(), bean.getSWK_UKM_CODE());
				// EMP_CODE_FLG 0 blanks the row's employee code. Any other value leaves it as it
				// is, so getSwkDtlData later copies it into index 20.
				if (ukmMst.getEMP_CODE_FLG() == 0) { // 0の場合
					bean.setSWK_EMP_CODE("");
				}
			} else if (!Util.isNullOrEmpty(bean.getSWK_HKM_CODE())) {
				// 明細行の補助科目が存在する場合
				HKM_MST hkmMst = hkmMstDao.getHKM_MSTByKaicodeKmkcodeHkmcode(apSwkHdr.getKAI_CODE(), bean
					.getSWK_KMK_CODE(), bean.getSWK_HKM_CODE());

				if (hkmMst.getEMP_CODE_FLG() == 0) { // 0の場合
					bean.setSWK_EMP_CODE("");
				}
			} else {
				// 明細行の科目が存在する場合

				KMK_MST kmkData = kmkMstDao.getKMK_MSTByKaicodeKmkcode(apSwkHdr.getKAI_CODE(), bean.getSWK_KMK_CODE());

				if (kmkData.getEMP_CODE_FLG() == 0) { // 0の場合
					bean.setSWK_EMP_CODE("");
				}
			}
		}
		// 配賦データ区分と伝票種別をセット
		apSwkHdr.setSWK_DATA_KBN("21");
		// The header's data kind and slip type must be set before getApSwkHdrData reads them into
		// indexes 21 and 45; the same "21"/"021" pair is forced into each detail array below.
		apSwkHdr.setSWK_DEN_SYU("021");
		// ＳＷ区分をＡＰに設定
		apSwkHdr.setSWK_SYS_KBN("AP");

		// 伝票情報の取得
		String swkHdr = StringUtil.toHTMLEscapeString(this.getApSwkHdrData());

		// 伝票明細 取得
		List<String[]> list = this.getSwkDtlData();
		// getSwkDtlData runs here and decides isChange, so it must run before the branch on
		// isChange further down.
		String[] swkDtlArray = new String[list.size()];

		int rowCount = 0;
		for (String[] swkDtlTmp : list) {
			// Indexes 31 and 54 were copied from each detail entity's own values and are replaced
			// so that every row matches the header.
			swkDtlTmp[31] = "21"; // データ区分
			swkDtlTmp[54] = "021"; // 伝票種別

			// Each row's array becomes one escaped string, and swkDtlArray keeps the list's row
			// order.
			swkDtlArray[rowCount] = StringUtil.toHTMLEscapeString(swkDtlTmp);
			rowCount++;
		}

		// The receiving logic reads these keys; the header and the details travel as escaped
		// strings, not as entities.
		Map<String, Object> mapCondition = new HashMap<String, Object>();
		mapCondition.put("kaiCode", apSwkHdr.getKAI_CODE());
		mapCondition.put("usrId", apSwkHdr.getUSR_ID());
		mapCondition.put("prgId", apSwkHdr.getPRG_ID());
		mapCondition.put("depCode", apSwkHdr.getSWK_IRAI_DEP_CODE());
		mapCondition.put("empCode", apSwkHdr.getSWK_IRAI_EMP_CODE());
		mapCondition.put("operation", operation);
		mapCondition.put("densyuCode", apSwkHdr.getSWK_DEN_SYU());
		mapCondition.put("dataKbn", apSwkHdr.getSWK_DATA_KBN());
		mapCondition.put("apSwkHdr", swkHdr);
		mapCondition.put("swkDtl", swkDtlArray);

		// The AP insert component is looked up from the container on each call.
		InputApSlipListLogic logic = (InputApSlipListLogic) this.container.getComponent(InputApSlipListLogic.class);

		// When any row's company code differs from its posting company code, the slip goes through
		// companyTransAccount instead of insertSlip.
		if (!isChange) {
			logic.insertSlip(mapCondition);
		} else {
			logic.companyTransAccount(mapCondition);
		}

		// The slip number the logic produced after insertion is passed to updateKaridrdenno as
		// both the first and the third argument, with the company code between them.
		apSwkHdrDao.updateKaridrdenno(logic.getStrDenNo(), apSwkHdr.getKAI_CODE(), logic.getStrDenNo());
		// The same number is returned to the caller.
		return logic.getStrDenNo();

	}

	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipInsertManagerLogic#insertExpPayDiffSlip(jp.co.zaltefen.trans.master.entity.AP_SWK_HDR,
	 *      java.util.List, java.lang.String)
	 */
	@Override
	public String insertExpPayDiffSlip(AP_SWK_HDR _apSwkHdr, List<SWK_DTL> _swkDtlList, String _operation)
			throws TException, ParseException, IOException {
		// protected変数に保持 ＡＰ伝票ヘッダ
		setApSwkHdr(_apSwkHdr);
		// protected変数に保持 伝票明細
		setSwkDtlList(_swkDtlList);
		// 　protected変数に保持 処理識別
		setOperation(_operation);

		// Same early exit as insertTmpPaySlip. Unlike that method, this one does not overwrite the
		// first row's codes from BizUtil.
		String temp = null;
		if (Util.isNullOrEmpty(this.apSwkHdr) || Util.isNullOrEmpty(this.swkDtlList)) {
			return temp; //伝票ヘッダ、伝票明細の何でもしないでください。（PG:insertExpPayDiffSlip）
		}
		// 伝票明細(仮払Dr)の社員コードをクリア
		for (SWK_DTL bean : swkDtlList) {
			// 明細行の内訳科目が存在する場合
			if (!Util.isNullOrEmpty(bean.getSWK_UKM_CODE())) {
				UKM_MST ukmMst = ukmMstDao.getUKM_MSTByKaicodeKmkcodeHkmcodeUkmcode(apSwkHdr.getKAI_CODE(), bean
					.getSWK_KMK_CODE(), bean.getSWK_HKM_CODE(), bean.getSWK_UKM_CODE());
				// Same rule as in insertTmpPaySlip: a flag of 0 on the most specific master that
				// matches blanks the row's employee code.
				if (ukmMst.getEMP_CODE_FLG() == 0) { // 0の場合
					bean.setSWK_EMP_CODE("");
				}
			} else if (!Util.isNullOrEmpty(bean.getSWK_HKM_CODE())) {
				// 明細行の補助科目が存在する場合
				HKM_MST hkmMst = hkmMstDao.getHKM_MSTByKaicodeKmkcodeHkmcode(apSwkHdr.getKAI_CODE(), bean
					.getSWK_KMK_CODE(), bean.getSWK_HKM_CODE());

				if (hkmMst.getEMP_CODE_FLG() == 0) { // 0の場合
					bean.setSWK_EMP_CODE("");
				}
			} else {
				// 明細行の科目が存在する場合
				KMK_MST kmkData = kmkMstDao.getKMK_MSTByKaicodeKmkcode(apSwkHdr.getKAI_CODE(), bean.getSWK_KMK_CODE());

				if (kmkData.getEMP_CODE_FLG() == 0) { // 0の場合
					bean.setSWK_EMP_CODE("");
				}
			}
		}
		// 配賦データ区分と伝票種別をセット
		apSwkHdr.setSWK_DATA_KBN("22");
		// The pair "22"/"022" replaces the values the caller set on the header and, below, on each
		// detail array.
		apSwkHdr.setSWK_DEN_SYU("022");
		// ＳＷ区分の設定
		apSwkHdr.setSWK_SYS_KBN("AP");

		// 伝票情報の取得
		String swkHdr = StringUtil.toHTMLEscapeString(this.getApSwkHdrData());

		// 伝票明細 取得
		List<String[]> list = this.getSwkDtlData();
		// isChange is decided inside getSwkDtlData, just before this array is sized.
		String[] swkDtlArray = new String[list.size()];

		int rowCount = 0;
		for (String[] swkDtlTmp : list) {
			// Overwrites the per-row data kind and slip type copied from the entities, as in
			// insertTmpPaySlip.
			swkDtlTmp[31] = "22"; // データ区分
			swkDtlTmp[54] = "022"; // 伝票種別

			swkDtlArray[rowCount] = StringUtil.toHTMLEscapeString(swkDtlTmp);
			rowCount++;
		}

		// Same map layout as insertTmpPaySlip, so the insert logic can treat both slip kinds
		// alike.
		Map<String, Object> mapCondition = new HashMap<String, Object>();
		mapCondition.put("kaiCode", apSwkHdr.getKAI_CODE());
		mapCondition.put("usrId", apSwkHdr.getUSR_ID());
		mapCondition.put("prgId", apSwkHdr.getPRG_ID());
		mapCondition.put("depCode", apSwkHdr.getSWK_IRAI_DEP_CODE());
		mapCondition.put("empCode", apSwkHdr.getSWK_IRAI_EMP_CODE());
		mapCondition.put("operation", operation);
		mapCondition.put("densyuCode", apSwkHdr.getSWK_DEN_SYU());
		mapCondition.put("dataKbn", apSwkHdr.getSWK_DATA_KBN());
		mapCondition.put("apSwkHdr", swkHdr);
		mapCondition.put("swkDtl", swkDtlArray);

		// The same AP insert component as in insertTmpPaySlip, so its getStrDenNo returns the
		// number of the slip just inserted.
		InputApSlipListLogic logic = (InputApSlipListLogic) this.container.getComponent(InputApSlipListLogic.class);

		// Uses the isChange value just set by getSwkDtlData to choose between insertSlip and
		// companyTransAccount.
		if (!isChange) {
			logic.insertSlip(mapCondition);
		} else {
			logic.companyTransAccount(mapCondition);
		}

		// 元伝票取得
		if (!Util.isNullOrEmpty(apSwkHdr.getSWK_KARI_DR_DEN_NO())) {
			// Only when the header names a SWK_KARI_DR_DEN_NO is that earlier slip fetched and
			// linked to the new one.
			SlipApLogic apLogic = (SlipApLogic) container.getComponent(SlipApLogic.class);

			ApSlipParameter param = new ApSlipParameter();

			param.setKaiCode(apSwkHdr.getKAI_CODE());
			param.setDenNo(apSwkHdr.getSWK_KARI_DR_DEN_NO());
			// An empty payment kind is passed, so the lookup relies on the company code and slip
			// number set just above.
			param.setShrKbn("");

			List<ApSlipUnit> lst = apLogic.getApHdr(param);

			// An empty result skips both updates. When rows come back, only the first one is used.
			if (!lst.isEmpty()) {

				AP_SWK_HDR bean = new AP_SWK_HDR();
				bean.setKAI_CODE(lst.get(0).getKAI_CODE());
				bean.setSWK_DEN_NO(lst.get(0).getDEN_NO());
				bean.setSWK_DEN_DATE(lst.get(0).getDEN_DATE());
				bean.setPRG_ID(apSwkHdr.getPRG_ID());
				bean.setUSR_ID(apSwkHdr.getUSR_ID());
				bean.setUPD_DATE(Util.getCurrentDate());
				// The update count is the stored header count plus one; for example, HDR_UPD_CNT 3
				// gives SWK_UPD_CNT 4.
				bean.setSWK_UPD_CNT(lst.get(0).getHDR_UPD_CNT() + 1);
				// The earlier slip records the new difference slip's number as its
				// SWK_KARI_CR_DEN_NO.
				bean.setSWK_KARI_CR_DEN_NO(logic.getStrDenNo()); // 差分伝票番号

				// The detail update entity carries only the key fields (company, slip number, slip
				// date) and the program, user and update date.
				SWK_DTL dtl = new SWK_DTL();

				dtl.setKAI_CODE(lst.get(0).getKAI_CODE());
				dtl.setSWK_DEN_NO(lst.get(0).getDEN_NO());
				dtl.setSWK_DEN_DATE(lst.get(0).getDEN_DATE());
				dtl.setPRG_ID(apSwkHdr.getPRG_ID());
				dtl.setUSR_ID(apSwkHdr.getUSR_ID());
				dtl.setUPD_DATE(Util.getCurrentDate());

				// ＡＰ伝票ヘッダ更新
				apSwkHdrDao.updateApEmpPayData(bean);
				// ＡＰ伝票明細更新
				swkDtlDao.updateDetail(dtl);
			}

		}

		// Returned whether or not an earlier slip was linked; only the early exit returns null.
		return logic.getStrDenNo();
	}

	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipInsertManagerLogic#insertPayAutoSlip(jp.co.zaltefen.trans.master.entity.GL_SWK_HDR,
	 *      java.util.List, java.lang.String)
	 */
	@Override
	public void insertPayAutoSlip(GL_SWK_HDR _glSwkHdr, List<SWK_DTL> _swkDtlList, String _operation)
			throws TException, ParseException, IOException {

		// protected変数に保持 ＧＬ伝票ヘッダ
		setGlSwkHdr(_glSwkHdr);
		// protected変数に保持 伝票明細
		setSwkDtlList(_swkDtlList);
		// 　protected変数に保持 処理識別
		setOperation(_operation);

		// A null or empty header or detail list ends the call without inserting anything.
		if (Util.isNullOrEmpty(this.glSwkHdr) || Util.isNullOrEmpty(this.swkDtlList)) {
			return; //伝票ヘッダ、伝票明細の何でもしないでください。（PG:insertPayAutoSlip）
		}

		// 配賦データ区分と伝票種別をセット
		dataKbn = "24";
		densyuCode = "024";
		// データ区分
		glSwkHdr.setSWK_DATA_KBN(dataKbn);
		// 伝票種別
		glSwkHdr.setSWK_DEN_SYU(densyuCode);

		// ＳＷ区分の設定
		glSwkHdr.setSWK_SYS_KBN("AP");

		// 伝票情報の取得

		String swkHdr = StringUtil.toHTMLEscapeString(this.getGlSwkHdrData());

		// 伝票明細 取得
		List<String[]> list = this.getSwkDtlData();
		String[] swkDtlArray = new String[list.size()];

		int rowCount = 0;
		for (String[] swkDtlTmp : list) {
			swkDtlTmp[31] = dataKbn; // データ区分
			// Index 32 starts as "1" in getSwkDtlData; this path replaces it with the header's
			// SWK_UPD_KBN so each row matches the header.
			swkDtlTmp[32] = String.valueOf(glSwkHdr.getSWK_UPD_KBN()); // 明細の更新区分は、ヘッダのＨDR更新区分と同一
			swkDtlTmp[54] = densyuCode; // 伝票種別

			swkDtlArray[rowCount] = StringUtil.toHTMLEscapeString(swkDtlTmp);
			rowCount++;
		}
		Map<String, Object> mapCondition = new HashMap<String, Object>();
		mapCondition.put("kaiCode", glSwkHdr.getKAI_CODE());
		mapCondition.put("usrId", glSwkHdr.getUSR_ID());
		mapCondition.put("prgId", glSwkHdr.getPRG_ID());
		mapCondition.put("depCode", glSwkHdr.getSWK_IRAI_DEP_CODE());
		mapCondition.put("empCode", glSwkHdr.getSWK_IRAI_EMP_CODE());
		mapCondition.put("operation", operation);
		mapCondition.put("densyuCode", glSwkHdr.getSWK_DEN_SYU());
		mapCondition.put("dataKbn", glSwkHdr.getSWK_DATA_KBN());
		mapCondition.put("glSwkHdr", swkHdr);
		mapCondition.put("swkDtl", swkDtlArray);

		// The insert always goes through insertSlip with the "AP" prefix set first, whatever value
		// getSwkDtlData gave to isChange.
		InputTransferSlipListLogic logic = (InputTransferSlipListLogic) this.container
			.getComponent(InputTransferSlipListLogic.class);
		// プレフィックス
		logic.setPrefix("AP");
		logic.insertSlip(mapCondition);

	}

	/**
	 * Uses glSwkHdr, swkDtlList and operation filled earlier through the setters, plus dataKbn and
	 * densyuCode. In this class only insertPayAutoSlip assigns those two; otherwise they keep the
	 * constructor's "".
	 */
	public void insertTransferSlip() throws TException, ParseException, IOException {
		if (Util.isNullOrEmpty(this.glSwkHdr) || Util.isNullOrEmpty(this.swkDtlList)) {
			return;
		}
		// MapConditionの生成処理をメソッド化
		Map<String, Object> mapCondition = getGlSlipMap();

		// The map was built first, so getSwkDtlData has already settled isChange before it is
		// tested here.
		InputTransferSlipListLogic logic = (InputTransferSlipListLogic) container
			.getComponent(InputTransferSlipListLogic.class);
		if (!isChange) {
			logic.insertSlip(mapCondition);
		} else {
			logic.companyTransAccount(mapCondition);
		}
		// This is the only place denNo is assigned; getDenNo returns it.
		denNo = logic.getStrDenNo();
	}

	/**
	 * MapConditionの生成処理をメソッド化
	 *
	 * @return -- Map
	 */
	protected Map<String, Object> getGlSlipMap() {
		// データ区分
		glSwkHdr.setSWK_DATA_KBN(dataKbn);
		// 伝票種別
		glSwkHdr.setSWK_DEN_SYU(densyuCode);
		// SW区分
		glSwkHdr.setSWK_SYS_KBN("GL");
		// 伝票情報の取得
		String swkHdr = StringUtil.toHTMLEscapeString(this.getGlSwkHdrData());
		// 伝票明細取得
		List<String[]> list = this.getSwkDtlData();
		// Unlike insertPayAutoSlip, index 32 is not overwritten here, so each row keeps the "1"
		// set by getSwkDtlData.
		String[] swkDtlArray = new String[list.size()];
		int rowCount = 0;
		for (String[] swkDtlTmp : list) {
			swkDtlTmp[31] = dataKbn; // データ区分
			swkDtlTmp[54] = densyuCode; // 伝票種別
			swkDtlArray[rowCount] = StringUtil.toHTMLEscapeString(swkDtlTmp);
			rowCount++;
		}
		// The keys match insertPayAutoSlip's map, and the header goes under "glSwkHdr".
		Map<String, Object> mapCondition = new HashMap<String, Object>();
		mapCondition.put("kaiCode", glSwkHdr.getKAI_CODE());
		mapCondition.put("usrId", glSwkHdr.getUSR_ID());
		mapCondition.put("prgId", glSwkHdr.getPRG_ID());
		mapCondition.put("depCode", glSwkHdr.getSWK_IRAI_DEP_CODE());
		mapCondition.put("empCode", glSwkHdr.getSWK_IRAI_EMP_CODE());
		mapCondition.put("operation", operation);
		mapCondition.put("densyuCode", glSwkHdr.getSWK_DEN_SYU());
		mapCondition.put("dataKbn", glSwkHdr.getSWK_DATA_KBN());
		mapCondition.put("glSwkHdr", swkHdr);
		mapCondition.put("swkDtl", swkDtlArray);

		return mapCondition;
	}

	/**
	 * 伝票明細リストから、伝票明細データを取得する
	 *
	 * @return 伝票明細リスト
	 */
	protected List<String[]> getSwkDtlData() {

		// Builds one array per detail row in list order; each array's positions are fixed slots
		// the receiving logic reads by index.
		List<String[]> list = new ArrayList<String[]>();

		for (SWK_DTL dtl : this.swkDtlList) {
			// 会社コードと計上会社コードが異なる場合は付替伝票
			if (!dtl.getKAI_CODE().equals(dtl.getSWK_K_KAI_CODE())) {
				// A single row with differing codes is enough to make the whole slip a transfer
				// slip, and this method never clears the flag.
				isChange = true;
			}

			// Sixty-four slots are allocated, but only indexes 0 to 54 are filled below; the rest
			// stay null.
			String[] swkDtlArrey = new String[64];

			swkDtlArrey[0] = dtl.getKAI_CODE();
			swkDtlArrey[1] = DateUtil.toYMDString(dtl.getSWK_DEN_DATE());
			swkDtlArrey[2] = dtl.getSWK_DEN_NO();
			// A missing row number becomes the string from Util.avoidNull instead of null.
			swkDtlArrey[3] = Util.avoidNull(dtl.getSWK_GYO_NO());
			swkDtlArrey[4] = String.valueOf(dtl.getSWK_NENDO());
			swkDtlArrey[5] = String.valueOf(dtl.getSWK_TUKIDO());
			swkDtlArrey[6] = dtl.getSWK_SEI_NO();
			swkDtlArrey[7] = String.valueOf(dtl.getSWK_DC_KBN());
			swkDtlArrey[8] = dtl.getSWK_KMK_CODE();
			swkDtlArrey[9] = dtl.getSWK_HKM_CODE();
			swkDtlArrey[10] = dtl.getSWK_UKM_CODE();
			swkDtlArrey[11] = dtl.getSWK_DEP_CODE();
			swkDtlArrey[12] = String.valueOf(dtl.getSWK_ZEI_KBN());
			// A null or empty amount is sent as "0"; otherwise its plain string form is used. The
			// same rule applies to the tax amount and tax rate.
			swkDtlArrey[13] = Util.isNullOrEmpty(dtl.getSWK_KIN()) ? "0" : dtl.getSWK_KIN().toPlainString();
			swkDtlArrey[14] = Util.isNullOrEmpty(dtl.getSWK_ZEI_KIN()) ? "0" : dtl.getSWK_ZEI_KIN().toPlainString();
			swkDtlArrey[15] = dtl.getSWK_ZEI_CODE();
			swkDtlArrey[16] = Util.isNullOrEmpty(dtl.getSWK_ZEI_RATE()) ? "0" : dtl.getSWK_ZEI_RATE().toPlainString();
			swkDtlArrey[17] = dtl.getSWK_GYO_TEK_CODE();
			swkDtlArrey[18] = dtl.getSWK_GYO_TEK();
			swkDtlArrey[19] = dtl.getSWK_TRI_CODE();
			swkDtlArrey[20] = dtl.getSWK_EMP_CODE();
			swkDtlArrey[21] = dtl.getSWK_KNR_CODE_1();
			swkDtlArrey[22] = dtl.getSWK_KNR_CODE_2();
			swkDtlArrey[23] = dtl.getSWK_KNR_CODE_3();
			swkDtlArrey[24] = dtl.getSWK_KNR_CODE_4();
			swkDtlArrey[25] = dtl.getSWK_KNR_CODE_5();
			swkDtlArrey[26] = dtl.getSWK_KNR_CODE_6();
			swkDtlArrey[27] = dtl.getSWK_HM_1();
			swkDtlArrey[28] = dtl.getSWK_HM_2();
			swkDtlArrey[29] = dtl.getSWK_HM_3();
			swkDtlArrey[30] = String.valueOf(dtl.getSWK_AUTO_KBN());
			// データ区分
			swkDtlArrey[31] = dtl.getSWK_DATA_KBN();
			// 伝票種別
			swkDtlArrey[54] = dtl.getDEN_SYU_CODE();
			// ＨDR更新区分
			swkDtlArrey[32] = "1";
			// Index 32 is set to "1" just above; insertPayAutoSlip later overwrites it with the
			// header's update kind.
			swkDtlArrey[33] = String.valueOf(dtl.getSWK_KSN_KBN());
			// The counterpart side is the opposite debit/credit kind: a row with DC kind 0 looks
			// for rows with 1, and a row with any other kind looks for rows with 0.
			int reverseDcDivision = (dtl.getSWK_DC_KBN() == 0) ? 1 : 0;
			int reverseDcCount = 0;
			// Scans the whole list, including the current row, which never matches its own
			// opposite kind.
			for (SWK_DTL swkDtlTmpDC : this.swkDtlList) {
				if (swkDtlTmpDC.getSWK_DC_KBN() != reverseDcDivision) {
					continue;
				}
				++reverseDcCount;

				// The first matching row fills slots 34 to 37 with its account, sub-account,
				// breakdown and department.
				swkDtlArrey[34] = swkDtlTmpDC.getSWK_KMK_CODE(); // 相手科目
				swkDtlArrey[35] = swkDtlTmpDC.getSWK_HKM_CODE(); // 相手補助
				swkDtlArrey[36] = swkDtlTmpDC.getSWK_UKM_CODE(); // 相手内訳
				swkDtlArrey[37] = swkDtlTmpDC.getSWK_DEP_CODE(); // 相手部門

				// With exactly one opposite row, its codes stay in place.
				if (reverseDcCount <= 1) {
					continue;
				}

				// 相手行が複数ある場合はクリア
				swkDtlArrey[34] = ""; // 相手科目
				swkDtlArrey[35] = ""; // 相手補助
				swkDtlArrey[36] = ""; // 相手内訳
				swkDtlArrey[37] = ""; // 相手部門
				break;
			}

			// Index 38 is the current date string, while index 39 keeps the entity's own update
			// date.
			swkDtlArrey[38] = Util.getCurrentDateString();
			swkDtlArrey[39] = DateUtil.toYMDString(dtl.getUPD_DATE());
			swkDtlArrey[40] = dtl.getPRG_ID();
			swkDtlArrey[41] = dtl.getUSR_ID();
			swkDtlArrey[42] = dtl.getSWK_K_KAI_CODE();
			swkDtlArrey[43] = dtl.getSWK_CUR_CODE();
			swkDtlArrey[44] = Util.isNullOrEmpty(dtl.getSWK_CUR_RATE()) ? "0" : dtl.getSWK_CUR_RATE().toString();
			swkDtlArrey[45] = Util.isNullOrEmpty(dtl.getSWK_IN_KIN()) ? "0" : dtl.getSWK_IN_KIN().toString();
			// Slot 46 is always sent as "0", whatever the entity holds.
			swkDtlArrey[46] = "0";
			swkDtlArrey[47] = Util.isNullOrEmpty(dtl.getSWK_IN_ZEI_KIN()) ? "0" : dtl.getSWK_IN_ZEI_KIN()
				.toPlainString();
			// Offset-related fields keep the entity's values; dates go through
			// DateUtil.toYMDString like the slip date.
			swkDtlArrey[48] = String.valueOf(dtl.getSWK_KESI_KBN());
			swkDtlArrey[49] = DateUtil.toYMDString(dtl.getSWK_KESI_DATE());
			swkDtlArrey[50] = dtl.getSWK_KESI_DEN_NO();
			swkDtlArrey[51] = dtl.getSWK_SOUSAI_DEN_NO();
			swkDtlArrey[52] = DateUtil.toYMDString(dtl.getSWK_SOUSAI_DATE());
			// Index 53 is the last slot filled; the slip type already sits in 54.
			swkDtlArrey[53] = DateUtil.toYMDString(dtl.getHAS_DATE());

			list.add(swkDtlArrey);
		}
		return list;
	}

	/**
	 * AP伝票データの取得
	 *
	 * @return AP伝票データ
	 */
	protected String[] getApSwkHdrData() {

		// AP伝票情報データ
		String[] apSwkHdrArrey = new String[58];

		// All 58 slots are filled. Indexes 21 and 45 read the data kind and slip type, so callers
		// set those on the header first.
		apSwkHdrArrey[0] = apSwkHdr.getKAI_CODE();
		apSwkHdrArrey[1] = DateUtil.toYMDString(apSwkHdr.getSWK_DEN_DATE());
		apSwkHdrArrey[2] = apSwkHdr.getSWK_DEN_NO();
		apSwkHdrArrey[3] = apSwkHdr.getSWK_KMK_CODE();
		apSwkHdrArrey[4] = apSwkHdr.getSWK_HKM_CODE();
		apSwkHdrArrey[5] = apSwkHdr.getSWK_UKM_CODE();
		apSwkHdrArrey[6] = apSwkHdr.getSWK_DEP_CODE();
		apSwkHdrArrey[7] = apSwkHdr.getSWK_TRI_CODE();
		apSwkHdrArrey[8] = apSwkHdr.getSWK_EMP_CODE();
		apSwkHdrArrey[9] = String.valueOf(apSwkHdr.getSWK_HORYU_KBN());
		apSwkHdrArrey[10] = apSwkHdr.getSWK_SIHA_KBN();
		apSwkHdrArrey[11] = apSwkHdr.getSWK_KARI_DEP_CODE();
		apSwkHdrArrey[12] = apSwkHdr.getSWK_UKE_DEP_CODE();
		apSwkHdrArrey[13] = DateUtil.toYMDString(apSwkHdr.getSWK_SIHA_DATE());
		// A null or empty amount is sent as "0"; otherwise its plain string form is used. The
		// other amount and rate fields below follow the same rule.
		apSwkHdrArrey[14] = Util.isNullOrEmpty(apSwkHdr.getSWK_KARI_KIN()) ? "0" : apSwkHdr.getSWK_KARI_KIN()
			.toPlainString();
		apSwkHdrArrey[15] = Util.isNullOrEmpty(apSwkHdr.getSWK_KEIHI_KIN()) ? "0" : apSwkHdr.getSWK_KEIHI_KIN()
			.toPlainString();
		apSwkHdrArrey[16] = Util.isNullOrEmpty(apSwkHdr.getSWK_SIHA_KIN()) ? "0" : apSwkHdr.getSWK_SIHA_KIN()
			.toPlainString();
		apSwkHdrArrey[17] = apSwkHdr.getSWK_KARI_DR_DEN_NO();
		apSwkHdrArrey[18] = apSwkHdr.getSWK_KARI_CR_DEN_NO();
		// Index 19 is a fixed "0", not read from the header.
		apSwkHdrArrey[19] = "0";
		apSwkHdrArrey[20] = apSwkHdr.getSWK_SEI_NO();

		// データ区分
		apSwkHdrArrey[21] = apSwkHdr.getSWK_DATA_KBN();
		// Index 22 repeats SWK_UKE_DEP_CODE, which is also in index 12.
		apSwkHdrArrey[22] = apSwkHdr.getSWK_UKE_DEP_CODE();
		apSwkHdrArrey[23] = apSwkHdr.getSWK_TEK_CODE();
		apSwkHdrArrey[24] = apSwkHdr.getSWK_TEK();
		apSwkHdrArrey[25] = apSwkHdr.getSWK_BEFORE_DEN_NO();

		// Indexes 26 to 28 are fixed values: "1" and two empty strings.
		apSwkHdrArrey[26] = "1";
		apSwkHdrArrey[27] = "";
		apSwkHdrArrey[28] = "";
		apSwkHdrArrey[29] = apSwkHdr.getSWK_IRAI_EMP_CODE();
		apSwkHdrArrey[30] = apSwkHdr.getSWK_IRAI_DEP_CODE();
		// The current date string is written to both index 31 and index 34.
		apSwkHdrArrey[31] = Util.getCurrentDateString();
		apSwkHdrArrey[32] = "0";
		// 決算区分
		apSwkHdrArrey[33] = String.valueOf(apSwkHdr.getSWK_KSN_KBN());
		// 現在日付
		apSwkHdrArrey[34] = Util.getCurrentDateString();
		apSwkHdrArrey[35] = "";
		apSwkHdrArrey[36] = apSwkHdr.getPRG_ID();
		apSwkHdrArrey[37] = apSwkHdr.getUSR_ID();
		apSwkHdrArrey[38] = apSwkHdr.getSWK_TJK_CODE();
		apSwkHdrArrey[39] = apSwkHdr.getSWK_CUR_CODE();
		apSwkHdrArrey[40] = Util.isNullOrEmpty(apSwkHdr.getSWK_CUR_RATE()) ? "0" : apSwkHdr.getSWK_CUR_RATE()
			.toPlainString();
		apSwkHdrArrey[41] = Util.isNullOrEmpty(apSwkHdr.getSWK_IN_KARI_KIN()) ? "0" : apSwkHdr.getSWK_IN_KARI_KIN()
			.toPlainString();
		apSwkHdrArrey[42] = Util.isNullOrEmpty(apSwkHdr.getSWK_IN_KEIHI_KIN()) ? "0" : apSwkHdr.getSWK_IN_KEIHI_KIN()
			.toPlainString();
		apSwkHdrArrey[43] = Util.isNullOrEmpty(apSwkHdr.getSWK_IN_SIHA_KIN()) ? "0" : apSwkHdr.getSWK_IN_SIHA_KIN()
			.toPlainString();
		// The system kind and slip type come from the header, which the insert methods set just
		// before calling this.
		apSwkHdrArrey[44] = apSwkHdr.getSWK_SYS_KBN();
		apSwkHdrArrey[45] = apSwkHdr.getSWK_DEN_SYU();
		apSwkHdrArrey[46] = String.valueOf(apSwkHdr.getSWK_TUKE_KBN());
		// A missing update count becomes "" rather than "0", unlike the amount fields.
		apSwkHdrArrey[47] = Util.isNullOrEmpty(apSwkHdr.getSWK_UPD_CNT()) ? "" : String.valueOf(apSwkHdr
			.getSWK_UPD_CNT());
		apSwkHdrArrey[48] = apSwkHdr.getSWK_INV_CUR_CODE();
		apSwkHdrArrey[49] = Util.isNullOrEmpty(apSwkHdr.getSWK_INV_CUR_RATE()) ? "0" : apSwkHdr.getSWK_INV_CUR_RATE()
			.toPlainString();
		apSwkHdrArrey[50] = Util.isNullOrEmpty(apSwkHdr.getSWK_INV_KIN()) ? "0" : apSwkHdr.getSWK_INV_KIN()
			.toPlainString();
		apSwkHdrArrey[51] = apSwkHdr.getSWK_CBK_CODE();
		apSwkHdrArrey[52] = DateUtil.toYMDString(apSwkHdr.getSWK_SSY_DATE());
		apSwkHdrArrey[53] = apSwkHdr.getSWK_UTK_NO();
		apSwkHdrArrey[54] = apSwkHdr.getSWK_KARI_CUR_CODE();
		apSwkHdrArrey[55] = Util.isNullOrEmpty(apSwkHdr.getSWK_KARI_CUR_RATE()) ? "0" : apSwkHdr
			.getSWK_KARI_CUR_RATE().toPlainString();
		// Index 56 is always empty; index 57 is the last slot.
		apSwkHdrArrey[56] = "";
		apSwkHdrArrey[57] = apSwkHdr.getSWK_HOH_CODE();

		return apSwkHdrArrey;
	}

	/**
	 * ＧＬ伝票データの取得
	 *
	 * @return ＧＬ伝票データ
	 */
	protected String[] getGlSwkHdrData() {

		// ＧＬ伝票情報データ
		String[] glSwkHdrArrey = new String[36];

		// Fills all 36 slots. Unlike the AP header, missing amounts get no "0" fallback here.
		glSwkHdrArrey[0] = glSwkHdr.getKAI_CODE();
		glSwkHdrArrey[1] = DateUtil.toYMDString(glSwkHdr.getSWK_DEN_DATE());
		glSwkHdrArrey[2] = glSwkHdr.getSWK_DEN_NO();
		glSwkHdrArrey[3] = glSwkHdr.getSWK_SEI_NO();
		glSwkHdrArrey[4] = glSwkHdr.getSWK_KMK_CODE();
		glSwkHdrArrey[5] = glSwkHdr.getSWK_HKM_CODE();
		glSwkHdrArrey[6] = glSwkHdr.getSWK_UKM_CODE();
		glSwkHdrArrey[7] = glSwkHdr.getSWK_DEP_CODE();
		glSwkHdrArrey[8] = glSwkHdr.getSWK_TRI_CODE();
		glSwkHdrArrey[9] = glSwkHdr.getSWK_EMP_CODE();
		// Calls toPlainString directly, so SWK_KIN must be set on the header.
		glSwkHdrArrey[10] = glSwkHdr.getSWK_KIN().toPlainString();

		// データ区分
		glSwkHdrArrey[11] = glSwkHdr.getSWK_DATA_KBN();
		glSwkHdrArrey[12] = glSwkHdr.getSWK_UKE_DEP_CODE();
		glSwkHdrArrey[13] = glSwkHdr.getSWK_TEK_CODE();
		glSwkHdrArrey[14] = glSwkHdr.getSWK_TEK();
		glSwkHdrArrey[15] = glSwkHdr.getSWK_BEFORE_DEN_NO();

		// The header's update kind goes to index 16; insertPayAutoSlip copies the same value into
		// detail index 32.
		glSwkHdrArrey[16] = String.valueOf(glSwkHdr.getSWK_UPD_KBN());
		glSwkHdrArrey[17] = "";
		glSwkHdrArrey[18] = "";
		glSwkHdrArrey[19] = glSwkHdr.getSWK_IRAI_EMP_CODE();
		glSwkHdrArrey[20] = glSwkHdr.getSWK_IRAI_DEP_CODE();
		// Unlike the AP header, index 21 carries the request date from the header rather than the
		// current date.
		glSwkHdrArrey[21] = DateUtil.toYMDString(glSwkHdr.getSWK_IRAI_DATE());
		glSwkHdrArrey[22] = "0";
		// 決算区分
		glSwkHdrArrey[23] = String.valueOf(glSwkHdr.getSWK_KSN_KBN());
		// 現在日付
		glSwkHdrArrey[24] = Util.getCurrentDateString();
		glSwkHdrArrey[25] = "";
		glSwkHdrArrey[26] = glSwkHdr.getPRG_ID();
		glSwkHdrArrey[27] = glSwkHdr.getUSR_ID();

		glSwkHdrArrey[28] = glSwkHdr.getSWK_CUR_CODE();
		// Both the rate and the input amount are dereferenced without a null check.
		glSwkHdrArrey[29] = glSwkHdr.getSWK_CUR_RATE().toPlainString();
		glSwkHdrArrey[30] = glSwkHdr.getSWK_IN_KIN().toPlainString();
		glSwkHdrArrey[31] = glSwkHdr.getSWK_SYS_KBN();
		glSwkHdrArrey[32] = glSwkHdr.getSWK_DEN_SYU();

		// A missing update count becomes "", matching the AP header's handling.
		glSwkHdrArrey[33] = Util.isNullOrEmpty(glSwkHdr.getSWK_UPD_CNT()) ? "" : String.valueOf(glSwkHdr
			.getSWK_UPD_CNT());
		glSwkHdrArrey[34] = String.valueOf(glSwkHdr.getSWK_TUKE_KBN());
		// The last slot holds the reverse slip date, converted like the other dates.
		glSwkHdrArrey[35] = DateUtil.toYMDString(glSwkHdr.getSWK_DEN_DATE_REVERSE());

		return glSwkHdrArrey;
	}
}
