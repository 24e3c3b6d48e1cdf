/*
 * Backs a slip search dialog in three parts. It checks one slip number and returns a result code.
 * It lists the slips that match search criteria, sending each query to the GL, AP or AR DAO method
 * chosen by the slip code. It also loads, replaces and clears a stored set of 47 column width
 * settings for each company, user and program. slipInputList must run converDate before its query,
 * because the date range passes between them through the instance fields firstDate and lastDate.
 * The width methods get their DAO from the singleton Seasar container, not from the DAO given to
 * the constructor.
 */
package jp.co.zaltefen.trans.account.common.logic.impl;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.common.dao.SlipInputSeachDialogDao;
import jp.co.zaltefen.trans.account.common.entity.ChkSlipNumber;
import jp.co.zaltefen.trans.account.common.logic.CommonSlipInputCashFlowSeachDialogLogic;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.COL_SLT_MSTDao;
import jp.co.zaltefen.trans.master.entity.COL_SLT_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class CommonSlipInputCashFlowSeachDialogLogicImpl implements CommonSlipInputCashFlowSeachDialogLogic {

	// 画面連携クラス
	private SlipInputSeachDialogDao Dao_ = null;

	// 年月日変換
	private Date firstDate = null;
	/**
	 * Set only by converDate and read by slipInputList. If the input date is not 4, 7 or 10
	 * characters long, both fields keep whatever an earlier call left, which is null on a new
	 * instance.
	 */
	private Date lastDate = null;

	/**
	 * Compared with the modal argument, where "2" is the modify mode and "1" the inquiry mode.
	 */
	private static String SLIP_MODIFY = "2";


	public CommonSlipInputCashFlowSeachDialogLogicImpl(SlipInputSeachDialogDao dao) {
		this.Dao_ = dao;
	}

	/**
	 * Returns "0" when the slip passes, "1" when no slip is found, or "2" to "8" from the first
	 * rule below that matches. The rules are tested strictly in order, so the first match decides
	 * the code.
	 */
	@Override
	public String chkSlipNumber(String strSlipNumber, String swkDataKbn,String slip,String modal,String strKaiCode,String updateLevel,String departCode,String employerCode) {

		// 更新区分
		String swkUpdKbn = "0";
		// 依頼者社員コード
		String swkIraiEmpCode = "";
		// 依頼者部門コード
		String swkIraiDepCode = "";
		// 社員仕訳区分
		String swkShrKbn = "";
		// 結果
		String strResult = "0";

		// slip must be "1", "2" or "3". For any other value lsList stays null and the isEmpty
		// check below throws.
		List lsList = null;

		// 伝票区分 1.GL、2.AP、3.AR
		if ("1".equals(slip)) {
			lsList = Dao_.chkSlipNumberGL(strKaiCode,strSlipNumber,swkDataKbn,modal,employerCode,departCode);
		}
		else if ("2".equals(slip)) {
			lsList = Dao_.chkSlipNumberAP(strKaiCode,strSlipNumber,swkDataKbn,modal,employerCode,departCode);
		}
		else if ("3".equals(slip)) {
			lsList = Dao_.chkSlipNumberAR(strKaiCode,strSlipNumber,swkDataKbn,modal,employerCode,departCode);
		}

		// 存在しない場合
		if (lsList.isEmpty()){
			strResult = "1";
		} else {
			// Only the first returned row is examined. Each of its fields passes through
			// Util.avoidNull before the comparisons below.
			ChkSlipNumber entity = (ChkSlipNumber) lsList.get(0);
			swkUpdKbn = Util.avoidNull(entity.getSWK_UPD_KBN());
			swkIraiEmpCode = Util.avoidNull(entity.getSWK_IRAI_EMP_CODE());
			swkIraiDepCode = Util.avoidNull(entity.getSWK_IRAI_DEP_CODE());
			swkShrKbn = Util.avoidNull(entity.getSWK_SHR_KBN());

			//  社員・部門権限　による　参照範囲チェック
			// 修正の場合
			if (modal.equals(SLIP_MODIFY) && "1".equals(swkShrKbn)) {
				strResult ="2";
			// 照会の場合
			}else if ("1".equals(modal) && !swkIraiEmpCode.equals(employerCode)) {
				// In inquiry mode, a requester code that differs from employerCode wins over the
				// update-kind check. Example: modal "1", requester "E1", employer "E2" and
				// swkUpdKbn "2" give "3".
				strResult = "3";
			// 照会の場合
			}else if ("1".equals(modal) && "2".equals(swkUpdKbn)) {
				strResult ="4";
			// 修正の場合
			}else if ("2".equals(modal) && "4".equals(swkUpdKbn)) {
				// Modify mode with update kind "4" gives "5". Update kinds "2" and "3" fall
				// through to the next rule and give "6".
				strResult ="5";
			// 修正の場合
			}else  if("2".equals(modal) && ("2".equals(swkUpdKbn) || "3".equals(swkUpdKbn))) {
				strResult ="6";
			// 個人
			}else if ("1".equals(updateLevel) && !swkIraiEmpCode.equals(employerCode)) {
				strResult = "7";
			// 部門
			}else if ("2".equals(updateLevel) && !swkIraiDepCode.equals(departCode)) {
				strResult = "8";
			}
		}
		return strResult;
	}

	@Override
	public List slipInputList(String swkDataKbn,String slip,String modal,String kaiCode,String updateLevel,String departCode,String employerCode,String strSlipNumber,String strDenDate,String strTek,String strUpdKbn,String... strSwhKbn) throws ParseException {

		// 年月日変換
		converDate(strDenDate);

		// 部分一致
		strSlipNumber ="%"+strSlipNumber+"%";
		// Wraps both values for partial matching. Example: slip number "123" becomes "%123%". The
		// date range comes from converDate, which has just run.
		strTek ="%"+strTek+"%";

		// If slip is none of the three codes, this empty list is returned unchanged.
		List<Object> lsList = new ArrayList<Object>();

		// 伝票区分 1.GL 2.AP 3.AR
		if ("1".equals(slip)) {
			// firstDate and lastDate are the fields converDate set at the top of this call.
			// Example: "2020/05" gives 2020/05/01 through DateUtil.getLastDate(2020, 5).
			lsList = Dao_.slipInputListGL(kaiCode,swkDataKbn,modal,employerCode,departCode,updateLevel,strSlipNumber,firstDate,lastDate,strTek,strUpdKbn);
		}
		else if ("2".equals(slip)) {
			lsList = Dao_.slipInputListAP(kaiCode,swkDataKbn,modal,employerCode,departCode,updateLevel,strSlipNumber,firstDate,lastDate,strTek,strUpdKbn);
		}
		else if ("3".equals(slip)) {
			lsList = Dao_.slipInputListAR(kaiCode,swkDataKbn,modal,employerCode,departCode,updateLevel,strSlipNumber,firstDate,lastDate,strTek,strUpdKbn);
		}

		return lsList;
	}


	/**
	 * 初始化数据
	 */
	@Override
	public String slipSettingInit(String kaiCode, String userCode, String prgID) {
		S2Container s2Container = null;
		// Builds one flag per width column, 00 to 46, joined by "/". A flag is "1" when that width
		// is non-null and "0" otherwise. Example: if only WIDTH_00 and WIDTH_46 are set, the
		// result is "1", then 45 zeros, then "1", making 47 flags and 46 slashes.
		StringBuffer strResult = new StringBuffer();
        // S2ContainerFactory のインスタンスを取得
		s2Container = SingletonS2ContainerFactory.getContainer();
        COL_SLT_MSTDao dao = (COL_SLT_MSTDao) s2Container.getComponent(COL_SLT_MSTDao.class);
        // The row is looked up by company code, user code and program ID, the same key that
        // updateData and initData delete by.
        COL_SLT_MST entity = dao.getCOL_SLT_MSTByKaicodeUsridPgrid(kaiCode, userCode, prgID);
        if(entity != null) {
        	strResult.append(entity.getWIDTH_00() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_01() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_02() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_03() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_04() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_05() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_06() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_07() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_08() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_09() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_10() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_11() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_12() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_13() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_14() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_15() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_16() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_17() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_18() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_19() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_20() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_21() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_22() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_23() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_24() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_25() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_26() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_27() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_28() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_29() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_30() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_31() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_32() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_33() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_34() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_35() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_36() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_37() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_38() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_39() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_40() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_41() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_42() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_43() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_44() == null ? "0" : "1").append("/");
        	strResult.append(entity.getWIDTH_45() == null ? "0" : "1").append("/");
        	// There is no trailing slash after the last flag, so splitting the result on "/"
        	// yields exactly 47 parts.
        	strResult.append(entity.getWIDTH_46() == null ? "0" : "1");
        }else {
        	// "Empty" is returned in place of the flag string when no row is stored for the key.
        	strResult.append("Empty");
        }
		return strResult.toString();
	}


	/**
	 * 更新数据
	 */
	@Override
	public boolean updateData(String kaiCode, String userCode, String prgID, String widths) {
		S2Container s2Container = null;
		// widths must split into at least 47 parts. Each part is either the literal text "null",
		// which leaves that width unset, or integer text. Fewer parts, or non-numeric text, makes
		// a parse step below throw, and by then the delete has already run.
		String[] array = widths.split("/");

        // S2ContainerFactory のインスタンスを取得
        s2Container = SingletonS2ContainerFactory.getContainer();
        COL_SLT_MSTDao dao = (COL_SLT_MSTDao) s2Container.getComponent(COL_SLT_MSTDao.class);
       	COL_SLT_MST entity = new COL_SLT_MST();
       	entity.setKAI_CODE(kaiCode);
       	entity.setUSR_ID(userCode);
       	entity.setPRG_ID(prgID);
       	// Replaces the row by deleting and then inserting under the same key. The same entity
       	// object is reused for the insert once the widths are filled in.
       	dao.delete(entity);
       	if(!"null".equals(array[0])) entity.setWIDTH_00(Integer.parseInt(array[0]));
       	if(!"null".equals(array[1])) entity.setWIDTH_01(Integer.parseInt(array[1]));
       	if(!"null".equals(array[2])) entity.setWIDTH_02(Integer.parseInt(array[2]));
       	if(!"null".equals(array[3])) entity.setWIDTH_03(Integer.parseInt(array[3]));
       	if(!"null".equals(array[4])) entity.setWIDTH_04(Integer.parseInt(array[4]));
       	if(!"null".equals(array[5])) entity.setWIDTH_05(Integer.parseInt(array[5]));
       	if(!"null".equals(array[6])) entity.setWIDTH_06(Integer.parseInt(array[6]));
       	if(!"null".equals(array[7])) entity.setWIDTH_07(Integer.parseInt(array[7]));
       	if(!"null".equals(array[8])) entity.setWIDTH_08(Integer.parseInt(array[8]));
       	if(!"null".equals(array[9])) entity.setWIDTH_09(Integer.parseInt(array[9]));
       	if(!"null".equals(array[10])) entity.setWIDTH_10(Integer.parseInt(array[10]));
       	if(!"null".equals(array[11])) entity.setWIDTH_11(Integer.parseInt(array[11]));
       	if(!"null".equals(array[12])) entity.setWIDTH_12(Integer.parseInt(array[12]));
       	if(!"null".equals(array[13])) entity.setWIDTH_13(Integer.parseInt(array[13]));
       	if(!"null".equals(array[14])) entity.setWIDTH_14(Integer.parseInt(array[14]));
       	if(!"null".equals(array[15])) entity.setWIDTH_15(Integer.parseInt(array[15]));
       	if(!"null".equals(array[16])) entity.setWIDTH_16(Integer.parseInt(array[16]));
       	if(!"null".equals(array[17])) entity.setWIDTH_17(Integer.parseInt(array[17]));
       	if(!"null".equals(array[18])) entity.setWIDTH_18(Integer.parseInt(array[18]));
       	if(!"null".equals(array[19])) entity.setWIDTH_19(Integer.parseInt(array[19]));
       	if(!"null".equals(array[20])) entity.setWIDTH_20(Integer.parseInt(array[20]));
       	if(!"null".equals(array[21])) entity.setWIDTH_21(Integer.parseInt(array[21]));
       	if(!"null".equals(array[22])) entity.setWIDTH_22(Integer.parseInt(array[22]));
       	if(!"null".equals(array[23])) entity.setWIDTH_23(Integer.parseInt(array[23]));
       	if(!"null".equals(array[24])) entity.setWIDTH_24(Integer.parseInt(array[24]));
       	if(!"null".equals(array[25])) entity.setWIDTH_25(Integer.parseInt(array[25]));
       	if(!"null".equals(array[26])) entity.setWIDTH_26(Integer.parseInt(array[26]));
       	if(!"null".equals(array[27])) entity.setWIDTH_27(Integer.parseInt(array[27]));
       	if(!"null".equals(array[28])) entity.setWIDTH_28(Integer.parseInt(array[28]));
       	if(!"null".equals(array[29])) entity.setWIDTH_29(Integer.parseInt(array[29]));
       	if(!"null".equals(array[30])) entity.setWIDTH_30(Integer.parseInt(array[30]));
       	if(!"null".equals(array[31])) entity.setWIDTH_31(Integer.parseInt(array[31]));
       	if(!"null".equals(array[32])) entity.setWIDTH_32(Integer.parseInt(array[32]));
       	if(!"null".equals(array[33])) entity.setWIDTH_33(Integer.parseInt(array[33]));
       	if(!"null".equals(array[34])) entity.setWIDTH_34(Integer.parseInt(array[34]));
       	if(!"null".equals(array[35])) entity.setWIDTH_35(Integer.parseInt(array[35]));
       	if(!"null".equals(array[36])) entity.setWIDTH_36(Integer.parseInt(array[36]));
       	if(!"null".equals(array[37])) entity.setWIDTH_37(Integer.parseInt(array[37]));
       	if(!"null".equals(array[38])) entity.setWIDTH_38(Integer.parseInt(array[38]));
       	if(!"null".equals(array[39])) entity.setWIDTH_39(Integer.parseInt(array[39]));
       	if(!"null".equals(array[40])) entity.setWIDTH_40(Integer.parseInt(array[40]));
       	if(!"null".equals(array[41])) entity.setWIDTH_41(Integer.parseInt(array[41]));
       	if(!"null".equals(array[42])) entity.setWIDTH_42(Integer.parseInt(array[42]));
       	if(!"null".equals(array[43])) entity.setWIDTH_43(Integer.parseInt(array[43]));
       	if(!"null".equals(array[44])) entity.setWIDTH_44(Integer.parseInt(array[44]));
       	if(!"null".equals(array[45])) entity.setWIDTH_45(Integer.parseInt(array[45]));
       	if(!"null".equals(array[46])) entity.setWIDTH_46(Integer.parseInt(array[46]));
        // Returns true whenever no exception is thrown. The method has no other outcome.
        dao.insert(entity);
		return true;
	}

	/**
	 * 初始化数据
	 */
	@Override
	public boolean initData(String kaiCode, String userCode, String prgID){
		S2Container s2Container = null;

        s2Container = SingletonS2ContainerFactory.getContainer();
        COL_SLT_MSTDao dao = (COL_SLT_MSTDao) s2Container.getComponent(COL_SLT_MSTDao.class);
       	COL_SLT_MST entity = new COL_SLT_MST();
       	entity.setKAI_CODE(kaiCode);
       	entity.setUSR_ID(userCode);
       	entity.setPRG_ID(prgID);
       	// Removes the stored row, so the next slipSettingInit call for this key returns "Empty".
       	// Returns true unconditionally.
       	dao.delete(entity);
		return true;
	}

	/**
	 * 年月日変換
	 * @throws ParseException
	 */
	private void converDate(String inputDate) throws ParseException{

		// Accepts "yyyy", "yyyy/mm" or a full 10-character date. Example: "2021/03" sets firstDate
		// from "2021/03/01", and lastDate from getLastDate(2021, 3) using substring(0, 4) and
		// substring(5, 7). A 10-character date gives a one-day range where first equals last.
		// Other lengths leave the fields untouched, and a null input throws.
		if (inputDate.length() == 4) {
			this.firstDate = DateUtil.toYMDDate(inputDate + "/"+"01"+"/"+"01");
			this.lastDate = DateUtil.getLastDate(Integer.parseInt(inputDate), Integer.parseInt("12"));
		}
		else if (inputDate.length() == 7) {
			this.firstDate = DateUtil.toYMDDate(inputDate + "/01");
			this.lastDate = DateUtil.getLastDate(Integer.parseInt(inputDate.substring(0, 4)), Integer.parseInt(inputDate.substring(5, 7)));
		}
		else if (inputDate.length() == 10) {
			this.firstDate = DateUtil.toYMDDate(inputDate);
			this.lastDate = this.firstDate;
		}
	}

}
