/*
 * Backs the input-pattern search dialog. SlipInputPatternSarch checks whether a pattern slip
 * exists and whether it may be modified. slipInputList lists the matching patterns. Both send
 * their query to the GL, AP or AR DAO method chosen by the slip code. slipInputList must call
 * converDate first, which stores the date range in firstDate and lastDate, with the end set one
 * day after the last covered day.
 */
package jp.co.zaltefen.trans.account.common.logic.impl;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.common.dao.SlipInputPatternSarchDao;
import jp.co.zaltefen.trans.account.common.entity.ChkSlipNumber;
import jp.co.zaltefen.trans.account.common.logic.CommonSlipInputPatternSarchDialogLogic;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class CommonSlipInputPatternSarchDialogLogicImpl implements CommonSlipInputPatternSarchDialogLogic {

	// 画面連携クラス
	private SlipInputPatternSarchDao Dao_ = null;
	
	// 年月日変換
	private Date	firstDate = null;
	/**
	 * Unlike the cash-flow dialog, converDate resets both fields to null for unrecognized date
	 * lengths, so no range survives from an earlier call.
	 */
	private Date	lastDate  = null;
	
	private static String SLIP_MODIFY = "2";

	/**
	 * コンストラクタ
	 * @param dao
	 */
	public CommonSlipInputPatternSarchDialogLogicImpl(SlipInputPatternSarchDao dao) {
		this.Dao_ = dao;
	}

	/* (非 Javadoc)
	 *入力パターン伝票検索
	 */
	@Override
	public String SlipInputPatternSarch(String swkDataKbn,String slip,String model,String kaiCode,String strSlipNumber,String updateLevel,String departCode,String employerCode) {
		
		// If slip is not "1", "2" or "3", this list stays empty and the result is "1".
		List<Object> lsList = new ArrayList<Object>();
		// 生成元区分
		String swkShrKbn = "";
		// 結果
		String strResult = "0";
		
		// 伝票区分 1.GL、2.AP、3.AR
		if ("1".equals(slip)) {
			lsList = Dao_.chkInputPatternGL(kaiCode,swkDataKbn,strSlipNumber,model,updateLevel,departCode,employerCode);
		}
		else if ("2".equals(slip)) {
			lsList = Dao_.chkInputPatternAP(kaiCode,swkDataKbn,strSlipNumber,model,updateLevel,departCode,employerCode);
		}
		else if ("3".equals(slip)) {
			lsList = Dao_.chkInputPatternAR(kaiCode,swkDataKbn,strSlipNumber,model,updateLevel,departCode,employerCode);
		}
		
		
		// Returns "1" when nothing is found. Returns "2" when model is "2" and the first row's
		// SHR_KBN is "1". Returns "0" otherwise. model must be non-null for the equals call.
		if (!lsList.isEmpty()){
			ChkSlipNumber entity = (ChkSlipNumber) lsList.get(0);
			swkShrKbn = Util.avoidNull(entity.getSWK_SHR_KBN());
			// 修正の場合
			if (model.equals(SLIP_MODIFY) && "1".equals(swkShrKbn)) {
				strResult ="2";
			}
		}else {
			strResult = "1";
		}
		
		return strResult;
	}

	/* (非 Javadoc)
	 * 入力パターン一覧取得処理
	 */
	@Override
	public List<Object> slipInputList(String swkDataKbn,String slip,String model,String kaiCode,String updateLevel,String departCode,String employerCode,String swkDenNo,String inpDate,String swkTek) throws ParseException {

		// 年月日変換
		converDate(inpDate);
		// 部分一致
		swkDenNo = DBUtil.getLikeStatement(swkDenNo, 4);
		// The slip number and the summary pass different second arguments to
		// DBUtil.getLikeStatement.
		swkTek   = DBUtil.getLikeStatement(swkTek, 2);

		// 結果
		List<Object> lsList = new ArrayList<Object>();

		// 伝票区分 1.GL 2.AP 3.AR
		if ("1".equals(slip)) {
			lsList = Dao_.slipInputPatternListGL(kaiCode,swkDataKbn,model,employerCode,departCode,updateLevel,swkDenNo,firstDate,lastDate,swkTek);
		}
		else if ("2".equals(slip)) {
			lsList = Dao_.slipInputPatternListAP(kaiCode,swkDataKbn,model,employerCode,departCode,updateLevel,swkDenNo,firstDate,lastDate,swkTek);
		}
		else if ("3".equals(slip)) {
			lsList = Dao_.slipInputPatternListAR(kaiCode,swkDataKbn,model,employerCode,departCode,updateLevel,swkDenNo,firstDate,lastDate,swkTek);
		}

		return lsList;
	}

	/**
	 * 年月日変換
	 * @throws ParseException
	 */
	private void converDate(String inputDate) throws ParseException {

		if (inputDate.length() == 4) {
			this.firstDate = DateUtil.toYMDDate(inputDate + "/"+"01"+"/"+"01");
			// Example: "2021" gives 2021/01/01, and one day after DateUtil.getLastDate(2021, 12).
			this.lastDate = DateUtil.addDay(DateUtil.getLastDate(Integer.parseInt(inputDate), Integer.parseInt("12")), 1);
		} else if (inputDate.length() == 7) {
			this.firstDate = DateUtil.toYMDDate(inputDate + "/01");
			this.lastDate = DateUtil.addDay(DateUtil.getLastDate(Integer.parseInt(inputDate.substring(0, 4)), Integer.parseInt(inputDate.substring(5, 7))), 1);
		} else if (inputDate.length() == 10) {
			this.firstDate = DateUtil.toYMDDate(inputDate);
			// Example: "2021/03/15" gives the pair 2021/03/15 and 2021/03/16.
			this.lastDate = DateUtil.addDay(this.firstDate, 1);
		} else {
			this.firstDate = null;
			this.lastDate = null;
		}
	}
	
}
