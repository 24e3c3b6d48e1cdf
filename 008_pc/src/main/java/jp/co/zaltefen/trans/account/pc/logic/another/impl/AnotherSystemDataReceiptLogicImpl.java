/*
 * Imports a CSV of interface journal rows, either writing an error record for each failing row or
 * inserting every row once all pass. It also lists and deletes rows and errors by company code,
 * runs a check procedure through a DTO, and starts the balance and journal import.
 * insertIfSwkDatFromCsv reads the file twice. The first pass runs up to three checks per row
 * through a check component fetched from the singleton S2 container. The second pass runs only
 * when no row failed, and rebuilds and inserts each row. Every row is edited into the one pcSwkDat
 * instance field, so that entity must be injected before an import.
 */
package jp.co.zaltefen.trans.account.pc.logic.another.impl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.dao.AnotherSystemDataReceiptDao;
import jp.co.zaltefen.trans.account.pc.dao.ErrDatDao;
import jp.co.zaltefen.trans.account.pc.dao.PC_ERR_DATDao;
import jp.co.zaltefen.trans.account.pc.dao.PC_IF_SWK_DATDao;
import jp.co.zaltefen.trans.account.pc.dao.TPC0300Dao;
import jp.co.zaltefen.trans.account.pc.entity.PC_ERR_DAT;
import jp.co.zaltefen.trans.account.pc.entity.PC_IF_SWK_DAT;
import jp.co.zaltefen.trans.account.pc.logic.another.AnotherSystemDataCheckLogic;
import jp.co.zaltefen.trans.account.pc.logic.another.AnotherSystemDataReceiptLogic;
import jp.co.zaltefen.trans.account.pc.logic.another.JournalBalanceUptakeLogic;
import jp.co.zaltefen.trans.account.pc.logic.another.UptakeDataReceiptLogic;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.file.TCsvReader;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class AnotherSystemDataReceiptLogicImpl implements AnotherSystemDataReceiptLogic {

	// 他システムデータ取込DAO
	private AnotherSystemDataReceiptDao receiptDao = null;

	// 他システムデータ伝票データDAO
	private PC_IF_SWK_DATDao pcSwkDatDao = null;

	// 他システムデータ取込エラーデータDAO
	private ErrDatDao errDatDao = null;

	// 他システムデータ取込エラーデータDAO
	private PC_ERR_DATDao pcErrDatDao = null;

	// 他システムデータ伝票データEntity
	private PC_IF_SWK_DAT pcSwkDat = null;

	// CSVの列数
	private int numColumnsCsv = 22;

	// 他システムデータ取込チェック結果プロシージャDAO
	private TPC0300Dao tpC0300Dao = null;

	/**
	 * 一覧データを取得する
	 * 
	 * @param conditonMap
	 * @return List
	 */
	public List<Object> getDetailList(Map conditonMap) {
		List<Object> lstDate = null;
		String strKaiCode = Util.avoidNull(conditonMap.get("kaiCode"));

		lstDate = receiptDao.getIfSwkDat(strKaiCode);

		return lstDate;
	}

	/**
	 * 残高データの取込を行う
	 * 
	 * @param conditonMap
	 * @return String
	 */
	public String getKrzZanKmk(Map conditonMap) {
		String strReturn = null;

		// The component is fetched by the name JournalBalanceUptakeLogicGL from the singleton
		// container on every call, not injected.
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		JournalBalanceUptakeLogic journalBalanceUptakeLogic = (JournalBalanceUptakeLogic) s2Container.getComponent("JournalBalanceUptakeLogicGL");

		// readBalance runs before readJournal, so an exception in readBalance skips readJournal.
		// Any exception from either is caught and reported as S00001, and null means both calls
		// returned normally.
		try {
			journalBalanceUptakeLogic.readBalance(conditonMap);
			journalBalanceUptakeLogic.readJournal(conditonMap);
		} catch (Exception e) {
			strReturn = "S00001";
		}
		return strReturn;
	}

	/**
	 * 他システムから連携したデータを取得する（常にnullを返す）
	 * 
	 * @param conditonMap
	 * @return List
	 */
	public List getDataFromIfSwkDat(Map conditonMap) {
		return null;
	}

	/**
	 * 他システムの取込エラーのデータを取得する
	 * 
	 * @param conditonMap
	 * @return List
	 */
	public List<Object> getDataFromErrDat(Map conditonMap) {
		List<Object> lstDate = null;
		// Only the kaiCode entry of the map selects the error rows; other keys are ignored.
		String strKaiCode = Util.avoidNull(conditonMap.get("kaiCode"));

		lstDate = errDatDao.getErrDatByKaicode(strKaiCode);

		return lstDate;
	}

	/**
	 * データファイル読込から取込み処理
	 * 
	 * @param file
	 * @param conditionMap
	 * @throws ParseException
	 * @throws IOException
	 * @throws TException
	 */

	public Map<String, Object> insertIfSwkDatFromCsv(File file, Map<String, Object> conditionMap) throws ParseException, IOException,
		TException {

		TCsvReader in = null;
		// returnMap is the caller's conditionMap itself, not a copy. The depCode, denNo, errTxt
		// and lin entries written through either name land in one map, which is what
		// insertCheckErrData reads and what the caller gets back.
		Map<String, Object> returnMap = conditionMap;
		try {
			in = new TCsvReader(file);
			List<String> clmn = null;
			// errFlg stays true only while every row read so far has passed; it gates the insert
			// pass.
			boolean errFlg = true;
			int lin = 0;

			// ファイルの行ループ
			while ((clmn = in.readLineToColumnList()) != null) {
				// 最初のカラムを部門コードとする
				returnMap.put("depCode", clmn.get(0));

				// Only rows with exactly numColumnsCsv (22) columns are checked field by field.
				// Any other width goes to the else branch as error W00204.
				if (numColumnsCsv == clmn.size()) {
					// The column list is copied into an array because the check component takes a
					// String[].
					String[] arr = new String[clmn.size()];
					for (int cnt = 0; cnt < clmn.size(); cnt++) {
						arr[cnt] = clmn.get(cnt);
					}

					S2Container s2Container = SingletonS2ContainerFactory.getContainer();
					AnotherSystemDataCheckLogic anotherSystemDataCheckLogic = (AnotherSystemDataCheckLogic) s2Container.getComponent(AnotherSystemDataCheckLogic.class);

					// テーブルデータ入力チェックを実行する。
					String msg = anotherSystemDataCheckLogic.inputCheck(arr, lin + 1);

					// A non-empty message marks the row as failed. The key denNo is built as
					// column 4 + column 5 + column 0, the same slip number editIfswkdatEntity
					// builds, e.g. "2023", "4", "A1" give "20234A1".
					if (!Util.isNullOrEmpty(msg)) {
						conditionMap.put("denNo", clmn.get(4) + clmn.get(5) + clmn.get(0));
						conditionMap.put("errTxt", msg);
						// Error line numbers are 1-based: the first CSV row is recorded as "1".
						returnMap.put("lin", String.valueOf(lin + 1));
						// Clearing errFlg blocks the insert pass, but the loop keeps checking the
						// remaining rows so each failing row gets its own error record.
						errFlg = false;
						insertCheckErrData(returnMap);
					} else {
						// The entity is built only for rows that passed inputCheck, and the
						// department and subject checks read the entity rather than the raw
						// columns.
						pcSwkDat = editIfswkdatEntity(arr, conditionMap);

						// 部門コード存在チェック
						msg = anotherSystemDataCheckLogic.depBeingCheck(pcSwkDat, lin + 1);
						if (!Util.isNullOrEmpty(msg)) {
							conditionMap.put("denNo", pcSwkDat.getSWK_DEN_NO());
							conditionMap.put("errTxt", msg);
							returnMap.put("lin", String.valueOf(lin + 1));
							errFlg = false;
							insertCheckErrData(returnMap);
						} else {
							// 科目存在チェック
							msg = anotherSystemDataCheckLogic.subjectBeingCheck(pcSwkDat, lin + 1);
							// The subject check runs only when the department check passed, so a
							// row gets at most one error record.
							if (!Util.isNullOrEmpty(msg)) {
								conditionMap.put("denNo", pcSwkDat.getSWK_DEN_NO());
								conditionMap.put("errTxt", msg);
								returnMap.put("lin", String.valueOf(lin + 1));
								errFlg = false;
								insertCheckErrData(returnMap);
							}
						}
					}
				} else {
					// The slip number needs columns 4 and 5, so a row of 5 or fewer columns gets
					// an empty denNo.
					conditionMap.put("denNo", clmn.size() > 5 ? clmn.get(4) + clmn.get(5) + clmn.get(0) : "");
					// The error text carries the 1-based line and the expected width; the third
					// row gives "W00204/ /3/22".
					returnMap.put("errTxt", "W00204/ /" + (lin + 1) + "/22");
					returnMap.put("lin", String.valueOf(lin + 1));
					errFlg = false;
					insertCheckErrData(returnMap);
				}
				// lin counts every row read, passing or failing.
				lin++;
			}

			if (errFlg) {
				// エラーが無ければ 他システムデータ伝票データエンティティ登録
				TCsvReader reader = new TCsvReader(file);
				try {
					// lin is reset so that it counts the rows inserted in this pass.
					lin = 0;
					while ((clmn = reader.readLineToColumnList()) != null) {
						// No width check is needed here: this pass runs only when the first pass
						// found every row to have 22 columns.
						String[] arr = new String[clmn.size()];
						for (int cnt = 0; cnt < clmn.size(); cnt++) {
							arr[cnt] = clmn.get(cnt);
						}

						// The same pcSwkDat object is re-filled and handed to insert for each row.
						pcSwkDat = editIfswkdatEntity(arr, conditionMap);

						pcSwkDatDao.insert(pcSwkDat);
						lin++;
					}
				} finally {
					// The second reader is closed even when an insert throws.
					reader.close();
				}
			}
			// lin can be 0 here only when the file has no rows. If errors occurred, lin still
			// holds the first-pass count, and a passing pass re-reads the same rows. An empty file
			// therefore raises W00203.
			if (lin == 0) {
				throw new TException("W00203");
			}

			return returnMap;

		} catch (FileNotFoundException ex) {
			// A file that cannot be opened is reported as E00021.
			throw new TException("E00021");
		} finally {
			// in stays null when the TCsvReader constructor throws, so the close is guarded.
			if (in != null) {
				in.close();
			}
		}
	}

	/**
	 * 他システムから連携したデータを削除する
	 * 
	 * @param conditonMap
	 */
	public void deleteDataFromIfSwkDat(Map conditonMap) {
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		UptakeDataReceiptLogic uptakeDataReceiptLogic =
			(UptakeDataReceiptLogic) s2Container.getComponent(UptakeDataReceiptLogic.class);
		uptakeDataReceiptLogic.deleteData(conditonMap);
	}

	/**
	 * 他システムの取込エラーのデータを削除する
	 * 
	 * @param conditonMap
	 */
	public void deleteErrDat(Map conditonMap) {

		// Error rows are deleted by the kaiCode entry alone.
		String strKaiCode = Util.avoidNull(conditonMap.get("kaiCode"));

		// 取込エラーのデータを削除する。
		errDatDao.deleteErrDat(strKaiCode);
	}

	/**
	 * ストアドを実行する
	 * 
	 * @param conditonMap
	 * @return Map
	 */
	public Map checkMstData(Map conditonMap) {

		// nenDo is converted before the work table is cleared, so a non-numeric value throws
		// NumberFormatException with nothing deleted.
		BigDecimal nenDo = new BigDecimal(Util.avoidNull(conditonMap.get("nenDo")));
		// loginKaiCode is passed as inCmpCode and kaiCode as inKAI_CODE.
		String loginKaiCode = Util.avoidNull(conditonMap.get("loginKaiCode"));
		String kaiCode = Util.avoidNull(conditonMap.get("kaiCode"));
		String usrCode = Util.avoidNull(conditonMap.get("usrCode"));
		String depCode = Util.avoidNull(conditonMap.get("depCode"));

		/* TPC0300プロシージャチェック結果ワークテーブルの前データを削除します。 */
		tpC0300Dao.delete();

		/* プロシージャの実行 */
		// 他システムのデータをチェック
		AnotherSystemDataReceiptDto receiptDto = new AnotherSystemDataReceiptDto();

		receiptDto.setInNendo(nenDo);

		receiptDto.setInCmpCode(loginKaiCode);

		receiptDto.setInKAI_CODE(kaiCode);

		receiptDto.setInInpUsrCode(usrCode);

		receiptDto.setInInpDepCode(depCode);

		// The output fields start as 0 and "", and whatever they hold after execute is what gets
		// returned.
		receiptDto.setOutStatus(0);

		receiptDto.setOutMsg("");

		receiptDao.execute(receiptDto);

		// プロシージャ実行結果
		Map mapProcedureCheck = new HashMap();

		// The status is returned as text, e.g. 0 becomes "0", under the keys OUTSTATUS and OUTMSG.
		mapProcedureCheck.put("OUTSTATUS", String.valueOf(receiptDto.getOutStatus()));

		mapProcedureCheck.put("OUTMSG", receiptDto.getOutMsg());

		return mapProcedureCheck;
	}

	/**
	 * 挿入処理（常にnullを返す）
	 * 
	 * @param conditonMap
	 * @return Map
	 */
	public Map<String, Object> insert(Map<String, Object> conditonMap) {

		return null;
	}

	/**
	 * @param errDatDao セット errDatDao
	 */
	public void setErrDatDao(ErrDatDao errDatDao) {
		this.errDatDao = errDatDao;
	}

	/**
	 * @param pcSwkDatDao セット pcSwkDatDao
	 */
	public void setPcSwkDatDao(PC_IF_SWK_DATDao pcSwkDatDao) {
		this.pcSwkDatDao = pcSwkDatDao;
	}

	/**
	 * @param pcSwkDat セット pcSwkDat
	 */
	public void setPcSwkDat(PC_IF_SWK_DAT pcSwkDat) {
		// The entity set here is the single object editIfswkdatEntity rewrites for every CSV row.
		this.pcSwkDat = pcSwkDat;
	}

	/**
	 * @param receiptDao セット receiptDao
	 */
	public void setReceiptDao(AnotherSystemDataReceiptDao receiptDao) {
		this.receiptDao = receiptDao;
	}

	/**
	 * @param tpC0300Dao セット tpC0300Dao
	 */
	public void setTpC0300Dao(TPC0300Dao tpC0300Dao) {
		this.tpC0300Dao = tpC0300Dao;
	}

	/**
	 * 他システムデータ伝票データEntity編集
	 */
	private PC_IF_SWK_DAT editIfswkdatEntity(String[] colmn, Map<String, Object> conditonMap) throws ParseException {

		// Columns are passed through Util.avoidNull in place, which changes the caller's array.
		for (int i = 0; i < colmn.length; i++) {
			colmn[i] = Util.avoidNull(colmn[i]);
		}

		pcSwkDat.setKAI_CODE(colmn[0]);
		// An empty column 1 leaves the slip date null instead of parsing it.
		pcSwkDat.setSWK_DEN_DATE(Util.isNullOrEmpty(colmn[1]) ? null : DateUtil.toYMDDate(colmn[1]));
		pcSwkDat.setSWK_DEN_NO(colmn[4] + colmn[5] + colmn[0]);

		// A missing systemDate key throws NullPointerException at toString(). The value then goes
		// through toYMDString and back through toYMDDate before it is stored as the receipt date.
		Date systemDate = DateUtil.toYMDDate(conditonMap.get("systemDate").toString());
		String date = DateUtil.toYMDString(systemDate);
		systemDate = DateUtil.toYMDDate(date);

		pcSwkDat.setSWK_UKE_DATE(systemDate);

		// 年度(入力項目)
		if (!Util.isNullOrEmpty(colmn[4])) {
			// Column 4 becomes the year and column 5 the month. An empty column gives 0, and
			// non-numeric text throws NumberFormatException.
			pcSwkDat.setSWK_NENDO(Integer.parseInt(colmn[4]));
		} else {
			pcSwkDat.setSWK_NENDO(0);
		}

		// 月度(入力項目)
		if (!Util.isNullOrEmpty(colmn[5])) {
			pcSwkDat.setSWK_TUKIDO(Integer.parseInt(colmn[5]));
		} else {
			pcSwkDat.setSWK_TUKIDO(0);
		}

		// The two kind fields are fixed at 1 for every imported row.
		pcSwkDat.setSWK_UPD_KBN(1);
		pcSwkDat.setSWK_KSN_KBN(1);
		// Columns 8 to 13 are copied in order into the department, KMK, HKM, UKM, TRI and CUR
		// codes.
		pcSwkDat.setSWK_DEP_CODE(colmn[8]);
		pcSwkDat.setSWK_KMK_CODE(colmn[9]);
		pcSwkDat.setSWK_HKM_CODE(colmn[10]);
		pcSwkDat.setSWK_UKM_CODE(colmn[11]);
		pcSwkDat.setSWK_TRI_CODE(colmn[12]);
		pcSwkDat.setSWK_CUR_CODE(colmn[13]);

		// 貸借区分
		if (!Util.isNullOrEmpty(colmn[14])) {
			// When column 14 is empty this setter is skipped, so the shared entity keeps the value
			// the previous row set.
			pcSwkDat.setSWK_DC_KBN(Integer.parseInt(colmn[14]));
		}
		// Columns 15 to 20 fill KNR codes 1 to 6 in order.
		pcSwkDat.setSWK_KNR_CODE_1(colmn[15]);
		pcSwkDat.setSWK_KNR_CODE_2(colmn[16]);
		pcSwkDat.setSWK_KNR_CODE_3(colmn[17]);
		pcSwkDat.setSWK_KNR_CODE_4(colmn[18]);
		pcSwkDat.setSWK_KNR_CODE_5(colmn[19]);
		pcSwkDat.setSWK_KNR_CODE_6(colmn[20]);
		// 金額
		pcSwkDat.setSWK_KIN(Util.isNullOrEmpty(colmn[21]) ? null : new BigDecimal(colmn[21]));

		return pcSwkDat;
	}

	/**
	 * 他システムデータチェックエラーをデータベースに挿入する
	 */
	public void insertCheckErrData(Map<String, Object> conditonMap) {
		PC_ERR_DAT pcErrDat = new PC_ERR_DAT();
		try {
			// systemDate is parsed here with toYMDHMSDate; a missing key or a parse failure lands
			// in the catch below.
			Date systemDate = DateUtil.toYMDHMSDate(conditonMap.get("systemDate").toString());

			pcErrDat.setKAI_CODE(Util.avoidNull(conditonMap.get("kaiCode")));
			pcErrDat.setDEP_CODE(Util.avoidNull(conditonMap.get("depCode")));
			pcErrDat.setUKE_DATE(systemDate);
			// A record with an empty lin or an empty errTxt is skipped without any insert.
			if ("".equals(Util.avoidNull(conditonMap.get("lin")))) {
				return;
			}
			pcErrDat.setSEQ(Integer.parseInt(Util.avoidNull(conditonMap.get("lin"))));
			pcErrDat.setDEN_NO(Util.avoidNull(conditonMap.get("denNo")));
			if ("".equals(Util.avoidNull(conditonMap.get("errTxt")))) {
				return;
			}
			pcErrDat.setERR_TXT(Util.avoidNull(conditonMap.get("errTxt")));
			pcErrDat.setINP_DATE(systemDate);
			pcErrDat.setUPD_DATE(systemDate);
			// Every error record is tagged with the fixed program id PC0300.
			pcErrDat.setPRG_ID("PC0300");
			pcErrDat.setUSR_ID(Util.avoidNull(conditonMap.get("usrID")));
			this.pcErrDatDao.insert(pcErrDat);

		} catch (Exception e) {
			// Any exception is passed to ServerErrorHandler.handledException instead of
			// propagating from this method directly.
			ServerErrorHandler.handledException(e);
		}
	}

	/**
	 * @param pcErrDatDao セット pcErrDatDao
	 */
	public void setPcErrDatDao(PC_ERR_DATDao pcErrDatDao) {
		this.pcErrDatDao = pcErrDatDao;
	}
}
