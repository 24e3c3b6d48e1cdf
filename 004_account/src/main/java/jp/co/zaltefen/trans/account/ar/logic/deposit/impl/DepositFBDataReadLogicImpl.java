/*
 * Checks a fixed-width FB deposit file line by line before it is read. getFBData gets FileIO from
 * the Seasar singleton container, takes its file name and lines, and runs checkData: checkFrame
 * tests the sequence of record types (1 header, 2 data, 8 trailer, 9 end), then checkList tests
 * the dates, the bank accounts against the bank master, and the trailer counts and sums. A frame
 * error is left in errorMess; field errors are added to errorList as FBDataLog rows. Both take
 * their text from errorInfoMap under keys "1" to "17". Call seUserInfo first, because loginKaiCode
 * chooses the company for both DAO lookups.
 */
package jp.co.zaltefen.trans.account.ar.logic.deposit.impl;

import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.ar.dao.AR_NHS_MSTDao;
import jp.co.zaltefen.trans.account.ar.dao.ApBankMstDao;
import jp.co.zaltefen.trans.account.ar.entity.AR_NHS_MSTDto;
import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositFBData;
import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositFBDataReadLogic;
import jp.co.zaltefen.trans.account.ar.logic.deposit.FBDataLog;
import jp.co.zaltefen.trans.account.ar.logic.deposit.FBDataRowLog;
import jp.co.zaltefen.trans.account.ar.logic.deposit.FileIO;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class DepositFBDataReadLogicImpl implements DepositFBDataReadLogic {

	/**Logic判別*/
	private boolean fbDataRight = true;

	/**ファイル名*/
	private String fileName = "";

	/**エラー内容*/
	private String errorMess = "";

	/**AP_CBK_MSTDao*/
	private ApBankMstDao apCbkMstDao = null;

	/**AR_NHS_MSTDao*/
	protected AR_NHS_MSTDao arNhsMstDao = null;

	/**
	 * checkList replaces this at its start, so when checkFrame fails it still holds entries from
	 * an earlier run.
	 */
	private List<Object> errorList = new LinkedList<Object>();

	/** エラー情報 */
	private Map<String, String> errorInfoMap = new TreeMap<String, String>();

	/**
	 * 会社
	 */
	private String loginKaiCode = "";

	/**
	 * 入金データ読込結果を取得
	 * @param i 行
	 * @param strError エラー内容
	 * @return FBDataLog
	 */
	public FBDataLog getReadResult(int i,String strError) {
		// The caller passes i + 1, so the row number here is the 1-based line in the file.
		FBDataLog dataLog = new FBDataLog();
		dataLog.m_FBDataRowLog = new FBDataRowLog();
		dataLog.setFileName(fileName);
		dataLog.m_FBDataRowLog.setRowNo(i);
		dataLog.m_FBDataRowLog.setErrorContents(strError);
		return dataLog;
	}

	/**
	 * FBデータを取得
	 * @return DepositFBData
	 */
	public DepositFBData getFBData() throws Exception{
		return mapping();
	}

	/**
	 *　画面上のFBデータを読込
	 * @return DepositFBData
	 */
	private DepositFBData mapping() throws Exception{

		// FileIO is looked up from the container on every call and is not injected.
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		FileIO fileIOImpl = (FileIO) s2Container.getComponent(FileIO.class);
		fileName = fileIOImpl.getFileName();

		List<String> list = new LinkedList<String>();
		list = fileIOImpl.getDataList();

		// The file is read only after every check passes; on null, callers read getErrorMess or
		// getErrorList.
		if (checkData(list)) {
			return fileIOImpl.readFile();
		} else {
			return null ;
		}

	}

	/**
	 * 入金データ読込のチェック
	 * @param dataList
	 * @return boolean
	 * @throws ParseException
	 */
	public boolean checkData(List<String> dataList) throws ParseException {
		// These are reset so the outcome of a previous file cannot carry over.
		fbDataRight = true;
		errorMess = "";
		//全体チェック
		if (!checkFrame(dataList)) {
			// A frame error returns before the field checks run.
			return false;
		}

		//内容チェック
		checkList(dataList);

		//チェック結果によって、逻辑を終了するか
		if (!this.isFBDataRight()) {
			// checkList reports failure only through fbDataRight.
			return false;
		}

		return true;
	}

	/**
	 * FBデータの全体チェック
	 * @param dataList 
	 * @return boolean
	 */
	private boolean checkFrame(List<String> dataList) {
		errorMess = "";
		int lastKbn = 0;
		int currKbn = 0;
		// An empty list throws IndexOutOfBoundsException here, and an empty first line throws on
		// substring.
		String strData = dataList.get(0);
		String strData1 = strData.substring(0,1);
		if (!strData1.equals("1")) {
			errorMess = errorInfoMap.get("1");
			return false;
		}

		// Characters 1-3 of a header hold the type code; "101..." and "103..." pass, while
		// "102..." fails with message key "2".
		if (!strData.substring(1,3).equals("01")) {
			if(!strData.substring(1,3).equals("03")) {
				errorMess = errorInfoMap.get("2");
				return false;
			}
		}

		lastKbn = Integer.parseInt(strData1);

		for (int i = 1; i < dataList.size() - 1; i++) {

			strData = dataList.get(i);
			strData1 = strData.substring(0,1);

			//データにレコードの値は1,2,8,9以外ある場合:エラー
			if (!strData1.equals("1")) {
				if (!strData1.equals("2")) {
					if (!strData1.equals("8")) {
						if (!strData1.equals("9")) {
							errorMess = errorInfoMap.get("3");
							return false;
						}
					}
				}
			}

			// ヘッダレコードの種別コードが01、03以外の場合:エラー
			if (strData1.equals("1")) {
				if (!strData.substring(1,3).equals("01")) {
					if (!strData.substring(1,3).equals("03")) {
						errorMess = errorInfoMap.get("2");
						return false;
					}
				}
			}

			//連番でない場合:エラー
			currKbn = Integer.parseInt(strData1);
			if (!this.compareKBN(lastKbn, currKbn)) {
				errorMess = errorInfoMap.get("4");
				return false;
			}
			lastKbn = currKbn;
		}

		//最後のレコードをチェック
		//区分が連番でない場合:エラー
		if (lastKbn != 8) {
			// Reached when the line before the last one is not a trailer; for a one- or two-line
			// file the loop does not run, so lastKbn stays 1 and the file fails here.
			errorMess = errorInfoMap.get("3");
			return false;
		}

		//最後のレコードは９以外場合:エラー
		strData = dataList.get(dataList.size() - 1);
		// The loop never looks at the last line, and compareKBN rejects any 9 reached from 9 in
		// the body, so an end record is only valid as the final line.
		strData1 = strData.substring(0,1);

		if (!strData1.equals("9")) {
			errorMess = errorInfoMap.get("3");
			return false;
		}
		return true;
	}

	/**
	 * 前レコードの区分に対して現レコードの区分が正しい順序かのチェック
	 * @param lastKbn 前レコードの区分
	 * @param currKbn 現レコードの区分
	 * @return boolean
	 */
	private boolean compareKBN(int lastKbn, int currKbn) {
		// Allowed steps are 1 or 2 to 2 or 8, and 8 to 1 or 9. So a header may have no data
		// records, and several header-trailer groups may follow each other.
		boolean flag = true;
		switch (lastKbn) {
		case 1:
			if (currKbn == 2) {
				flag = true;
			} else if (currKbn == 8) {
				flag = true;
			} else {
				flag = false;
			}
			break;

		case 2:
			if (currKbn == 2) {
				flag = true;
			} else if (currKbn == 8) {
				flag = true;
			} else {
				flag = false;
			}
			break;

		case 8:
			if (currKbn == 1) {
				flag = true;
			} else if (currKbn == 9) {
				flag = true;
			} else {
				flag = false;
			}
			break;
		case 9:
			flag = false;
			break;
		}
		return flag;
	}

	/**
	 * 銀行情報を取得
	 * @param kaiCode
	 * @param bankCode
	 * @param branchCode
	 * @param depositKind
	 * @param accountCode
	 * @param strSyuCode
	 * @return 口座が存在する場合true
	 */
	public boolean getBankInfo(String kaiCode, String bankCode,
			String branchCode, String depositKind, String accountCode, String strSyuCode) {
		boolean exist = false;
		// A non-numeric account code fails before the master is queried.
		if (!Util.isNumber(accountCode)) {
			return false;
		}
		AP_CBK_MST apCbkMst = new AP_CBK_MST();
		List<Object> list = new LinkedList<Object>();
		list = apCbkMstDao.getApBankMstInfoList(kaiCode, bankCode, branchCode,
				depositKind);

		// With no master row for this company, bank, branch and deposit kind, the account does not
		// exist.
		if (list.size() <= 0) {
			return false;
		}
		for (int i = 0; i < list.size(); i++) {
			apCbkMst = (AP_CBK_MST) list.get(i);
			String cbkYknNo = Util.avoidNull(apCbkMst.getCBK_YKN_NO());

			// 0のコード：10桁を満たさない場合、0で追加します。
			if (strSyuCode.equals("03")) {
				// For type 03 the stored number is left-padded to 10 digits to match the
				// 10-character header field: "1234567" becomes "0001234567". For type 01 it is
				// compared as stored with the 7-character field.
				cbkYknNo = this.addZero(cbkYknNo, 10);
			}
			if (!Util.isNullOrEmpty(cbkYknNo)) {
				if (!Util.isNumber(cbkYknNo)) {
					// A non-numeric master number cannot match, so the next row is tried.
					continue;
				}
				if (cbkYknNo.equals(accountCode)) {
					exist = true;
					break;
				}
			}
		}

		return exist;
	}

	/**
	 * 入力した日付が正しいかのチェック
	 * @param strDate
	 * @return boolean
	 * @throws ParseException 
	 */
	private boolean isDate(String strDate) throws ParseException {
		if (Util.isNullOrEmpty(strDate)) {
			return false;
		}
		// Exactly three parts are required; split drops trailing empty parts, so "2020/01/" gives
		// two and fails.
		String[] strDateSlash1 = strDate.split("/");
		int iSlash = strDateSlash1.length;
		if (iSlash != 3) {
			return false;
		}

		String[] strDateSlash2 = strDate.split("/");
		int k = 0;
		k = this.chkDate(strDateSlash2[0], strDateSlash2[1], strDateSlash2[2]);
		if (k != 1) {
			return false;
		}

		// The parsed value is discarded, but a ParseException goes up through checkList to the
		// caller of checkData.
		DateUtil.toYMDDate(strDate);
		return true;
	}

	/**
	 * 銀行支店情報の0追加
	 * @param oldString
	 * @param num
	 * @return String
	 */
	private String addZero(String oldString, int num) {
		String result = "";
		int zeroNums;
		if (oldString == null) {
			oldString = "";
		}
		// When the input is already num characters or longer, zeroNums is zero or negative and the
		// text is returned unchanged.
		zeroNums = num - oldString.length();
		for (int i = 0; i < zeroNums; i++) {
			oldString = "0" + oldString;
		}
		result = oldString;
		return result;
	}

	/**
	 * 日付のチェック
	 * @param sYear
	 * @param sMon
	 * @param sDay
	 * @return int
	 */
	public int chkDate(String sYear, String sMon, String sDay) {

		// The table is built again on every call, so the February change for a leap year does not
		// last beyond the call.
		int[] aTable = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
		Calendar cal = Calendar.getInstance();
		try {
			// Returns 0 when all three parts are empty, 1 for a valid date, and -1 otherwise; null
			// parts throw inside the try and also give -1.
			if (sYear.equals("") && sMon.equals("") && sDay.equals("")) {
				return 0;
			}

			if (sYear.equals("") || sMon.equals("") || sDay.equals("")) {
				return -1;
			}

			int iYear = Integer.parseInt(sYear); // int型へ変換
			if (this.chkYear(sYear) <= 0) {
				return -1;
			}

			if (((GregorianCalendar) cal).isLeapYear(iYear)) // 閏年判定
			{
				aTable[1] = 29;
			}

			// For 2024/02/29 the leap year sets February to 29 and the result is 1; for 2023/02/29
			// it is -1. A month of 13 fails the <= 12 test before the table is indexed.
			if (1 <= Integer.parseInt(sMon)
					&& Integer.parseInt(sMon) <= 12
					&& 1 <= Integer.parseInt(sDay)
					&& Integer.parseInt(sDay) <= aTable[Integer.parseInt(sMon) - 1]) {
				return 1;
			} else {
				return -1;
			}

		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * 年のチェック
	 * @param sYear
	 * @return int
	 */
	public int chkYear(String sYear) {

		int iYear = 0;

		// Returns 0 for empty, -1 for non-numeric text or a year outside 1000-9999, and 1
		// otherwise.
		if (sYear.equals("")) {
			return 0;

		}

		try {

			iYear = Integer.parseInt(sYear);

			if (iYear > 9999 || iYear < 1000) {
				return -1;

			} else {
				return 1;
			}

		} catch (Exception e) {
			return -1;
		}
	}

	/** 数値チェック */
	private boolean isNum(String strNum) {
		try{
			// Long.parseLong accepts a leading sign, so "-5" counts as a number here.
			if (Util.isNullOrEmpty(strNum)) return false;
			Long.parseLong(strNum);
			return true;
		} catch(Exception e){
			return false;
		}

	}

	/**
	 * String引数を時間に変換
	 * @param str
	 * @return String
	 */
	private String formatStr(String str) {

		// The input must have at least six characters or substring throws. The first two go
		// through BizUtil's era conversion to give the year, and then month and day follow as
		// "year/MM/DD".
		String strTemp = "";

		// 和暦から西暦へ変換
		strTemp = BizUtil.convertJapaneseEraToChristianEra(str.substring(0, 2).trim());

		strTemp += "/" + str.substring(2, 4).trim();
		strTemp += "/" + str.substring(4, 6).trim();

		return strTemp;
	}

	/**
	 * 入金データ読込 の各項目のチェック
	 * @param dataList
	 * @throws ParseException 
	 */
	private void checkList(List<String> dataList) throws ParseException {
		String strData = "";
		String strData1 = "";
		String strSyuCode = "";
		int intFuriCount = 0;
		int intInputCount = 0;
		int intInputCountTotal = 0;
		int total = 0;
		long lngFuriKin = 0;
		long lngInputKin = 0;
		String errorStr = "";
		// The company settings are read once per check; for type 01 data records, their
		// NHS_FORMAT_TYPE decides where the amount is read.
		AR_NHS_MSTDto dto = arNhsMstDao.getArNhsMst(loginKaiCode);

		errorList = new LinkedList<Object>();
		fbDataRight = true;

		// Every line is visited here, including the first and last, and checkFrame has already
		// made every first character 1, 2, 8 or 9.
		for (int i = 0; i < dataList.size(); i++) {

			strData = dataList.get(i);
			strData1 = strData.substring(0,1).trim();
			switch (Integer.parseInt(strData1)) {

			//ヘッダレコード
			case 1:

				// A header resets the counters for its group, while total keeps counting across
				// all groups.
				intFuriCount = 0;
				intInputCount = 0;
				intInputCountTotal = 0;
				lngFuriKin = 0;
				lngInputKin = 0;
				// This type code from the latest header controls the field layout of the data and
				// trailer records that follow it.
				strSyuCode = strData.substring(1,3);
				total++;
				// 振替日 チェック
				if(!this.isDate(this.formatStr(strData.substring(4,10).trim()))) {
					fbDataRight = false;
					errorStr = errorInfoMap.get("5");
					errorList.add(this.getReadResult(i + 1,errorStr));
				}
				// 作成日 チェック
				if(!this.isDate(this.formatStr(strData.substring(10,16).trim()))) {
					fbDataRight = false;
					errorStr = errorInfoMap.get("6");
					errorList.add(this.getReadResult(i + 1,errorStr));
				}
				// 引落日 チェック
				if(!this.isDate(this.formatStr(strData.substring(16,22).trim()))) {
					fbDataRight = false;
					errorStr = errorInfoMap.get("7");
					errorList.add(this.getReadResult(i + 1,errorStr));
				}

				// 種別コード１：総合 チェック
				if (strSyuCode.equals("01")) {
					// Type 01 takes bank 22-26, branch 41-44, deposit kind at 59 and a 7-digit
					// account at 60-67. Type 03 takes the deposit kind at 62 and a 10-digit
					// account at 63-73.
					if(!this.getBankInfo(loginKaiCode, strData.substring(22, 26).trim(),
							strData.substring(41, 44).trim(), strData.substring(59, 60).trim(),
							strData.substring(60, 67).trim(),strSyuCode)){
						fbDataRight = false;
						errorStr = errorInfoMap.get("8");
						errorList.add(this.getReadResult(i + 1,errorStr));
					}
				} else {
					if(!this.getBankInfo(loginKaiCode, strData.substring(22, 26).trim(),
							strData.substring(41, 44).trim(), strData.substring(62, 63).trim(),
							strData.substring(63, 73).trim(),strSyuCode)){
						fbDataRight = false;
						errorStr = errorInfoMap.get("8");
						errorList.add(this.getReadResult(i + 1,errorStr));
					}
				}

				break;

				//データレコード
			case 2:

				total++;
				// 種別コード１：総合 チェック
				String strFromDate;
				// The data record's date is at 7-13 for type 01 and at 9-15 for any other type.
				if (strSyuCode.equals("01")) {
					strFromDate = strData.substring(7,13).trim();
				} else {
					strFromDate = strData.substring(9,15).trim();
				}

				if(!this.isDate(this.formatStr(strFromDate))) {
					fbDataRight = false;
					errorStr = errorInfoMap.get("9");
					errorList.add(this.getReadResult(i + 1,errorStr));
				}

				// 種別コード１：総合 チェック
				if (strSyuCode.equals("01")) {

					// When the format type is "0" or empty, only the amount at 19-29 is checked
					// and added to the sum.
					if ((Util.avoidNull(dto.getNHS_FORMAT_TYPE()).equals("0")) || Util.isNullOrEmpty(dto.getNHS_FORMAT_TYPE())) {
						if(!this.isNum(strData.substring(19,29).trim())) {
							fbDataRight = false;
							errorStr = errorInfoMap.get("10");
							errorList.add(this.getReadResult(i + 1,errorStr));
						} else {
							lngFuriKin = lngFuriKin + Long.parseLong(strData.substring(19,29).trim());
							intFuriCount = intFuriCount + 1;
						}
					} else {

						if(!this.isNum(strData.substring(19,29).trim()) || !this.isNum(strData.substring(128,140).trim())) {
							fbDataRight = false;
							errorStr = errorInfoMap.get("10");
							errorList.add(this.getReadResult(i + 1,errorStr));
						} else {

							// A "1" at position 127 leaves the record out of both the count and
							// the sum. Otherwise the amount at 19-29 is used unless it is zero,
							// then the one at 128-140: "0000000000" with "000000005000" adds 5000.
							if (!strData.substring(127,128).trim().equals("1")) {
								if (Long.parseLong(strData.substring(19,29).trim()) != 0 ) {
									lngFuriKin = lngFuriKin + Long.parseLong(strData.substring(19,29).trim());
								} else {
									lngFuriKin = lngFuriKin + Long.parseLong(strData.substring(128,140).trim());
								}
								intFuriCount = intFuriCount + 1;
							}
						}
					}
				} else {
					// For other types, only records with "1" at position 21 add to the flagged
					// count and amount, while intInputCountTotal counts every data record. The
					// flagged count still grows when the amount is not numeric.
					if(!this.isNum(strData.substring(24,36).trim())) {
						fbDataRight = false;
						errorStr = errorInfoMap.get("11");
						errorList.add(this.getReadResult(i + 1,errorStr));
					} else {
						if (strData.substring(21,22).trim().equals("1")) {
							lngInputKin = lngInputKin + Long.parseLong(strData.substring(24,36).trim());
						}
					}
					if (strData.substring(21,22).trim().equals("1")) {
						intInputCount = intInputCount + 1;
					}
					intInputCountTotal = intInputCountTotal +1;
				}
				break;

				//トレイラーレコード
			case 8:
				total++;
				if (strSyuCode.equals("01")) {
					//合計振替件数 チェック
					if ( Integer.parseInt(strData.substring(1,7).trim()) != intFuriCount ) {
						fbDataRight = false;
						errorStr = errorInfoMap.get("12");
						errorList.add(this.getReadResult(i + 1,errorStr));
					}

					//合計振替金額 チェック
					if ( Long.parseLong(strData.substring(7,19).trim()) != lngFuriKin ) {
						fbDataRight = false;
						errorStr = errorInfoMap.get("13");
						errorList.add(this.getReadResult(i + 1,errorStr));
					}
				} else {
					//合計振替件数 チェック
					if ( Integer.parseInt(strData.substring(1,7).trim()) != intInputCount ) {
						fbDataRight = false;
						errorStr = errorInfoMap.get("14");
						errorList.add(this.getReadResult(i + 1,errorStr));
					}

					//合計振替金額 チェック
					if ( Long.parseLong(strData.substring(7,20).trim()) != lngInputKin ) {
						fbDataRight = false;
						errorStr = errorInfoMap.get("15");
						errorList.add(this.getReadResult(i + 1,errorStr));
					}

					//合計振替件数 チェック
					if ( Integer.parseInt(strData.substring(54,61).trim()) != intInputCountTotal) {
						fbDataRight = false;
						errorStr = errorInfoMap.get("16");
						errorList.add(this.getReadResult(i + 1,errorStr));
					}
				}
				break;

				//エンドレコード
			case 9:
				total++;
				if (strSyuCode.equals("03")) {
					//総レコード件数 チェック
					if ( Integer.parseInt(strData.substring(1,11).trim()) != total++ ) {
						fbDataRight = false;
						errorStr = errorInfoMap.get("17");
						errorList.add(this.getReadResult(i + 1,errorStr));
					}
				}
				break;
			}
		}
		return;
	}

	/**
	 * loginKaiCodeを設定
	 * @param kaiCode 会社
	 */
	public void seUserInfo(String kaiCode) {
		// Must be called before getFBData; otherwise both DAO lookups use an empty company code.
		loginKaiCode = kaiCode;
	}

	/**
	 * @return Returns the fbDataRight.
	 */
	public boolean isFBDataRight() {
		return fbDataRight;
	}

	/**
	 * FBデータが正しいかを設定
	 * @param isRightData
	 */
	public void setFBDataRight(boolean isRightData) {
		// checkData sets this back to true when it starts, so a value set here only lasts until
		// the next check.
		this.fbDataRight = isRightData;
	}

	/**
	 * @return Returns the errorMess.
	 */
	public String getErrorMess() {
		return errorMess;
	}

	/**
	 * Holds the FBDataLog rows from the most recent checkList run.
	 */
	public List<Object> getErrorList() {
		return errorList;
	}

	/**
	 * @param apCbkMstDao The apCbkMstDao to set.
	 */
	public void setApCbkMstDao(ApBankMstDao apCbkMstDao) {
		this.apCbkMstDao = apCbkMstDao;
	}

	/**
	 * @param errorInfoMap The errorInfoMap to set.
	 */
	public void setErrorInfoMap(Map<String, String> errorInfoMap) {
		// Any key from "1" to "17" missing from the map leaves a null message.
		this.errorInfoMap = errorInfoMap;
	}

	/**
	 * @param arNhsMstDao 設定する arNhsMstDao
	 */
	public void setArNhsMstDao(AR_NHS_MSTDao arNhsMstDao) {
		this.arNhsMstDao = arNhsMstDao;
	}
}
